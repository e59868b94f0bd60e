/*
 * State of an expand row under a top-level comment. It records which parent the row belongs to,
 * how many children remain, the offset for the next child page, and whether a load is running or
 * local children can be shown. The TYPE_MORE_CHILD constants 10 to 12 form a range separate from
 * CommentEntity's item types and are kept in nowType and lastOldType.
 */
package com.zennora.reader.jinshu.module_comment.data.bean;

public class CommentMoreBean extends CommentEntity {

    /**
     * 局部开头
     */
    public static final int TYPE_MORE_CHILD_START = 10;

    /**
     * 局部中间
     */
    public static final int TYPE_MORE_CHILD_MIDDLE = 11;

    /**
     * 局部结尾
     */
    public static final int TYPE_MORE_CHILD_END = 12;

    /**
     * 父 id
     */
    private long parentId;

    /**
     * 当前类型
     */
    private int nowType;

    /**
     * 上一个类型
     */
    private int lastOldType;


    /**
     * 接口返回剩余子评论 数
     */
    private int remainChildNum;

    /**
     * 标识是否能用本地的展开
     */
    private boolean canLocalExpand = false;

    /**
     * 是否正在加载child
     */
    private boolean isLoading = false;

    /**
     * Starts at 0 and changes only through setChildOffset; this class never derives it from
     * remainChildNum.
     */
    private int childOffset = 0;

    public int getChildOffset() {
        return childOffset;
    }

    public int getLastOldType() {
        return lastOldType;
    }

    public int getNowType() {
        return nowType;
    }

    public long getParentId() {
        return parentId;
    }

    public int getRemainChildNum() {
        return remainChildNum;
    }

    public boolean isCanLocalExpand() {
        return canLocalExpand;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setCanLocalExpand(boolean canLocalExpand) {
        this.canLocalExpand = canLocalExpand;
    }

    public void setChildOffset(int childOffset) {
        this.childOffset = childOffset;
    }

    public void setLastOldType(int lastOldType) {
        this.lastOldType = lastOldType;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setNowType(int nowType) {
        this.nowType = nowType;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setRemainChildNum(int remainChildNum) {
        this.remainChildNum = remainChildNum;
    }
}
