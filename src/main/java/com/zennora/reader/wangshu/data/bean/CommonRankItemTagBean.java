/*
 * Gson model for one tag on a video item, with an int id and its display name.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonRankItemTagBean implements Serializable{

    @SerializedName("id")
    public int id;
    @SerializedName("tag_name")
    public String tagName;
}
