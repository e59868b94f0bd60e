/*
 * Gson model of a top-level comment with its content, like state, author and reply count. The
 * children list starts empty and stays empty when the key is absent, but a JSON null replaces it
 * with null. Nothing here keeps childrenNum equal to that list's size.
 */
package com.zennora.reader.jinshu.module_comment.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ParentCommentBean extends CommentEntity {

    /**
     * 评论 id
     */
    @SerializedName("id")
    public long commentId;

    /**
     * 评论内容
     */
    @SerializedName("content")
    public String content;

    /**
     * 评论 IP
     */
    @SerializedName("ip")
    public String ipAddress;

    /**
     * 当前用户是否对该评论点赞
     */
    @SerializedName("is_like")
    public boolean isLike;

    /**
     * 回复时间
     */
    @SerializedName("create_time")
    public long createTime;

    /**
     * 点赞数
     */
    @SerializedName("like_num")
    public int likeNum;

    /**
     * 子评论数
     */
    @SerializedName("children_num")
    public int childrenNum;

    @SerializedName("author")
    public AuthorBean mAuthorBean;

    /**
     * 一级评论可能包含二级评论
     */
    @SerializedName("children")
    public List<ChildCommentBean> mChildCommentBean = new ArrayList<>();

}
