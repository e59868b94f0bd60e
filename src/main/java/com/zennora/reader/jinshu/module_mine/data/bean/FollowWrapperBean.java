/*
 * Gson-mapped followed user with an id, name and avatar. A nested follow_item object holds the fan
 * count and an is_follow int flag.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One followed user.
 */
public class FollowWrapperBean {
    @SerializedName("id")
    public long id;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    /**
     * Null when a row has no follow_item object.
     */
    @SerializedName("follow_item")
    public FollowItemBean followItemBean;

    public static class FollowItemBean {
        @SerializedName("fans_num")
        public long fansNum;
        @SerializedName("is_follow")
        public int isFollow;
    }
}
