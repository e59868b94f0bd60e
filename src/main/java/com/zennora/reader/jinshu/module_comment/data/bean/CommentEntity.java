/*
 * Common base for every row of the comment list. The itemType field tells rows apart; left unset
 * it stays 0, which matches none of the three TYPE_COMMENT constants. An entity can also carry a
 * list of parent comments and a total count to show, all as plain mutable state with no
 * validation.
 */
package com.zennora.reader.jinshu.module_comment.data.bean;

import java.util.List;

public class CommentEntity {

    /**
     * 一级评论
     */
    public static final int TYPE_COMMENT_PARENT = 1;

    /**
     * 二级评论
     */
    public static final int TYPE_COMMENT_CHILD = 2;

    /**
     * 更多Item类型
     */
    public static final int TYPE_COMMENT_MORE = 3;

    /**
     * 用于分类使用
     */
    private int itemType;

    /**
     * 一级解析list
     */
    private List<ParentCommentBean> mParentCommentBean;

    /**
     * 展示的评论总数
     */
    private long totalCount;

    public int getItemType() {
        return itemType;
    }

    public List<ParentCommentBean> getParentCommentBeans() {
        return mParentCommentBean;
    }


    public long getTotalCount() {
        return totalCount;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setParentCommentBeans(List<ParentCommentBean> mParentCommentBean) {
        this.mParentCommentBean = mParentCommentBean;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }


}
