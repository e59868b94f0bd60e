package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import e4.c_2;

/**
 * Extends BaseResponse of its own type, so the envelope's data is again a MainTabBean.
 */
public class MainTabBean extends BaseResponse<MainTabBean> {

    @c_2("id")
    public int tabId;

    @c_2("name")
    public String tabName;

    @c_2("icon")
    public String icon;

    @c_2("is_select")
    public int isSelected;

    @c_2("sort")
    public int sort;

    @c_2("status")
    public int status;

    @c_2("url")
    public String url;

    /**
     * Only id, name and selection are set; icon, sort, status and url stay null or 0.
     */
    public MainTabBean(int tabId, String tabName, int isSelected) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }
}
