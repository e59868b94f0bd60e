/*
 * Gson model of a comment's author, mapping the JSON keys id, nickname, avatar, is_follow and
 * is_me onto public fields; keys missing from the JSON leave the Java defaults.
 */
package com.zennora.reader.jinshu.module_comment.data.bean;

import com.google.gson.annotations.SerializedName;

public class AuthorBean {

    /**
     * 用户id
     */
    @SerializedName("id")
    public long userId;

    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    public String nickName;

    @SerializedName("avatar")
    public String avatar;

    /**
     * 是否已关注
     */
    @SerializedName("is_follow")
    public boolean isFollow;

    /**
     * 是否是自己的评论
     */
    @SerializedName("is_me")
    public boolean isMySelf;
}
