/*
 * Paged list reply for history and favorites. last_id and has_more come back with each page of
 * CommonCardBean items.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonCardDataBean {

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("last_id")
    public int lastId;

    @SerializedName("list")
    public List<CommonCardBean> list;
}
