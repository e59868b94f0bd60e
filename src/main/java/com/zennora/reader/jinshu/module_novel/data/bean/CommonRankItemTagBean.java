package com.zennora.reader.jinshu.module_novel.data.bean;

import e4.c_2;

import java.io.Serializable;

/**
 * tagType is passed through as the raw integer from the server.
 */
public class CommonRankItemTagBean implements Serializable {

    @c_2("id")
    public int id;

    @c_2("tag_name")
    public String tagName;

    @c_2("tag_type")
    public int tagType;

}
