package com.zennora.reader.jinshu.module_novel.data.bean;

import e4.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * viewType is the key used by DataBean.getCommonRankBeanByViewType to pick a section.
 */
public class CommonRankBean implements Serializable {

    @c_2("key")
    public String key;

    @c_2("view_type")
    public int viewType;

    @c_2("title")
    public String title;


    /**
     * Integer flag rather than boolean, as sent on the wire.
     */
    @c_2("has_more_btn")
    public int hasMoreBtn;

    @c_2("has_more_btn_text")
    public String hasMoreBtnText;

    @c_2("list")
    public List<CommonRankItemBean> list;

    @c_2("tags_list")
    public List<NovelTagBean> tagList;
}
