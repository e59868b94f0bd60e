/*
 * Main tab entry, parsed by Gson from keys for id, name, icon, selection flag, sort order, status
 * and url; it passes itself as the data type of BaseResponse.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class MainTabBean extends BaseResponse<MainTabBean> {

    @SerializedName("id")
    public int tabId;

    @SerializedName("name")
    public String tabName;

    @SerializedName("icon")
    public String icon;

    @SerializedName("is_select")
    public int isSelected;

    @SerializedName("sort")
    public int sort;

    @SerializedName("status")
    public int status;

    @SerializedName("url")
    public String url;

    /**
     * Sets only id, name and selection; icon, sort, status and url keep their defaults, null or 0.
     */
    public MainTabBean(int tabId, String tabName, int isSelected) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }
}
