/*
 * Rank book list response that extends BaseResponse typed to itself. Gson fills mItems from items,
 * and count is a primitive that reads 0 when absent.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 排行榜书籍列表Bean<br/>
 */
public class RankBookParentBean extends BaseResponse<RankBookParentBean> {

    @SerializedName("items")
    public List<RankBookDetailBean> mItems;
    @SerializedName("count")
    public int count;
}
