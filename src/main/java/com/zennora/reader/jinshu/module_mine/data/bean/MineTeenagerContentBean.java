/*
 * Gson target for one teenager-mode post. create_time maps to the long field time, and the card_*
 * keys describe a linked preview card. Missing keys leave the strings null and time 0.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One post of the teenager-mode home list: author, text, time and the card it points to.
 */
public class MineTeenagerContentBean {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("create_time")
    public long time;
    @SerializedName("card_preview")
    public String cardPreview;
    @SerializedName("card_title")
    public String cardTitle;
    @SerializedName("card_content")
    public String cardContent;
    @SerializedName("card_tag")
    public String cardTag;
}
