/*
 * Gson model of one suggested user. user_id is read as a long, and the JSON key is_follow fills
 * the field named following.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A user suggested to follow.
 */
public class GuessPeopleBean {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("fans")
    public int fans;
    @SerializedName("is_follow")
    public int following;
}
