/*
 * Gson target for one page; FollowListActivity treats a null list as an empty page.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of v3/user/getFollowingList.
 */
public class FollowBean {
    @SerializedName("list")
    public List<FollowWrapperBean> list;
}
