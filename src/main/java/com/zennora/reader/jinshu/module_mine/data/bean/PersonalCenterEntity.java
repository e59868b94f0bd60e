/*
 * Gson model of a user's posts: the nested DataBean reads the JSON array under "list" into
 * DiscoverItemBean rows, and the outer class holds no fields.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;

import java.util.List;

/**
 * A user's posts on the personal page (/v2/feed/getList).
 */
public class PersonalCenterEntity {

    public static class DataBean {
        @SerializedName("list")
        public List<DiscoverItemBean> list;
    }
}
