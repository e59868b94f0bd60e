/*
 * Gson model for a personal page header, read from the same JSON object as the BaseResponse fields
 * it inherits; a string whose key is absent stays null.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * Header of a user's personal page (v2/usercenter/index/{id}).
 */
public class PersonalInfoBean extends BaseResponse<Object> {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("intro")
    public String intro;
    /**
     * The counts are primitive long, so an absent key leaves 0 instead of null.
     */
    @SerializedName("fans_count")
    public long fansCount;
    @SerializedName("like_count")
    public long likeCount;
    @SerializedName("feed_count")
    public long feedCount;
}
