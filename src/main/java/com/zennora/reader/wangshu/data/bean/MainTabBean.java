/*
 * Gson model for a main tab with id, name, icon, url, status, sort and a selection flag. The
 * constructor lets code build a tab directly with its id, name and selection set.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class MainTabBean extends BaseResponse<MainTabBean> {

    @SerializedName("id")
    public int tabId;

    @SerializedName("name")
    public String tabName;

    @SerializedName("icon")
    public String icon;

    @SerializedName("url")
    public String url;

    @SerializedName("status")
    public int status;

    @SerializedName("sort")
    public int sort;

    /**
     * isSelected is an int flag, not a boolean.
     */
    @SerializedName("is_select")
    public int isSelected;

    public MainTabBean(int tabId, String tabName, int isSelected){
        super();
        this.tabId = tabId;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }
}
