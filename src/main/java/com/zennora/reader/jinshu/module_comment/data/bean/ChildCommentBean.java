/*
 * Gson model of one reply under a top-level comment, holding its content, like state, author and
 * the user it answers. Extending CommentEntity gives it the itemType used to mix it into one list
 * with the other entity kinds.
 */
package com.zennora.reader.jinshu.module_comment.data.bean;

import com.google.gson.annotations.SerializedName;

public class ChildCommentBean extends CommentEntity {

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
     * 评论IP
     */
    @SerializedName("ip")
    public String ipAddress;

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
     * Null when the JSON has no author object or sends it as null.
     */
    @SerializedName("author")
    public AuthorBean mAuthorBean;

    /**
     * Holds the user being replied to; it stays null if the reply_user key is absent.
     */
    @SerializedName("reply_user")
    public ReplyUserBean replyUserBean;

    /**
     * 当前用户是否点赞
     */
    @SerializedName("is_like")
    public boolean isLike;

    /**
     * 所属一级评论
     */
    @SerializedName("parent_id")
    public long parentId;

    /**
     * 所回复的评论
     */
    @SerializedName("reply_comment_id")
    public long replyCommentId;




}
