/*
 * Gson model for collection detail: id, name, cover, unlock count, and the episode list as
 * RecommentContentBean items.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionParentBean extends BaseResponse<CollectionParentBean> {

    /**
     * Here the collection id arrives as a String, while CollectionFrontBean holds it as a long.
     */
    @SerializedName("collection_id")
    public String id;

    @SerializedName("unlock_feed_num")
    public int unLockFeedNum;

    @SerializedName("collection_name")
    public String title;

    @SerializedName("cover")
    public String cover;

    @SerializedName("list")
    public List<RecommentContentBean> mCollectionList;


}
