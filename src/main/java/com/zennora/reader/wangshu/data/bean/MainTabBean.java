package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import e4.c_2;

public class MainTabBean extends BaseResponse<MainTabBean> {

    @c_2("id")
    public int tabId;

    @c_2("name")
    public String tabName;

    @c_2("icon")
    public String icon;

    @c_2("url")
    public String url;

    @c_2("status")
    public int status;

    @c_2("sort")
    public int sort;

    /**
     * An int flag from the server; the constructor sets it along with id and name.
     */
    @c_2("is_select")
    public int isSelected;

    /**
     * Local build for default tabs; icon, url, status and sort stay null or 0.
     */
    public MainTabBean(int tabId, String tabName, int isSelected){
        super();
        this.tabId = tabId;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }
}
