package com.zennora.reader.wangshu.data.bean;

import e4.c_2;

import java.io.Serializable;

public class CommonRankItemTagBean implements Serializable{

    @c_2("id")
    public int id;
    @c_2("tag_name")
    public String tagName;
}
