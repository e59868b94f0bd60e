package com.zennora.reader.jinshu.module_comment.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 对应的回复对象
 */
public class ReplyUserBean {

    /**
     * 用户 id
     */
    @SerializedName("id")
    public long replyUserId;

    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    public String replyUserNickName;

    /**
     * 用户 头像
     */
    @SerializedName("avatar")
    public String replyUserAvatar;

    /**
     * 是否已关注
     */
    @SerializedName("is_follow")
    public boolean isFollow;

    /**
     * 是否是自己的评论
     */
    @SerializedName("is_me")
    public boolean isMelf;
}
