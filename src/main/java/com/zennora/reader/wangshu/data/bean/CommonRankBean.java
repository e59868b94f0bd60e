/*
 * Gson model for one book mall section. It has a view type that BookMallRespBean matches on to
 * find sections, a title, a key, a more-button flag and text, and its items.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonRankBean  implements Serializable {


    @SerializedName("list")
    public List<CommonRankItemBean> list;

    @SerializedName("has_more_btn")
    public int hasMoreBtn;
    @SerializedName("view_type")
    public int viewType;
    @SerializedName("key")
    public String key;
    @SerializedName("title")
    public String title;
    @SerializedName("has_more_btn_text")
    public String hasMoreBtnText;
}
