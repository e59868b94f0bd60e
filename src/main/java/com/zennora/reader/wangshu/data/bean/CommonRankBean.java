package com.zennora.reader.wangshu.data.bean;

import e4.c_2;

import java.io.Serializable;
import java.util.List;

public class CommonRankBean  implements Serializable {


    @c_2("list")
    public List<CommonRankItemBean> list;

    /**
     * An int flag sent by the server, with its label in hasMoreBtnText.
     */
    @c_2("has_more_btn")
    public int hasMoreBtn;
    @c_2("view_type")
    public int viewType;
    @c_2("key")
    public String key;
    @c_2("title")
    public String title;
    @c_2("has_more_btn_text")
    public String hasMoreBtnText;
}
