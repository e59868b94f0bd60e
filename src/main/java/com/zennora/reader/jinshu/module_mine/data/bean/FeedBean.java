/*
 * Gson maps the "list" array onto itemBean as lib_ui DiscoverItemBean objects; a missing key
 * leaves it null.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;

import java.util.List;

/**
 * A page of collected posts (/v2/collect/list).
 */
public class FeedBean {
    @SerializedName("list")
    public List<DiscoverItemBean> itemBean;
}
