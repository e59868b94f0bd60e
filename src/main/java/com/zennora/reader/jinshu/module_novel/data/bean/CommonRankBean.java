/*
 * One ranked section of the book mall, keyed by a string key and a view type, with a title, an
 * optional more-button, its book items and its tags.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonRankBean implements Serializable {

    @SerializedName("key")
    public String key;

    @SerializedName("view_type")
    public int viewType;

    @SerializedName("title")
    public String title;


    /**
     * An int flag for the more button, paired with the text in hasMoreBtnText.
     */
    @SerializedName("has_more_btn")
    public int hasMoreBtn;

    @SerializedName("has_more_btn_text")
    public String hasMoreBtnText;

    @SerializedName("list")
    public List<CommonRankItemBean> list;

    @SerializedName("tags_list")
    public List<NovelTagBean> tagList;
}
