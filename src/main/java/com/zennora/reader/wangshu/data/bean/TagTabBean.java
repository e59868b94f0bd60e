/*
 * Selectable tag tab with id, name and selection flag, mapped from tag_ keys and also built
 * directly through its three-argument constructor.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class TagTabBean {


    /**
     * tag_id fills tabId and tag_name fills tabName, so the Java names and the JSON keys differ.
     */
    @SerializedName("tag_id")
    public int tabId;

    @SerializedName("tag_name")
    public String tabName;

    @SerializedName("is_selected")
    public int isSelected;

    public TagTabBean(int tabId, String tabName, int isSelected) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }
}
