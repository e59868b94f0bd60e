/*
 * Gson maps the response's "list" array onto itemBean; a missing key leaves it null.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of collected books (/v2/collect/list).
 */
public class BookBean {
    @SerializedName("list")
    public List<CollectionItemBean> itemBean;
}
