/*
 * Extends BaseResponse with itself as the type argument, so an instance inherits whatever
 * BaseResponse declares alongside the collection id, title, cover, position order, episode count
 * and feed_video string that Gson fills.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class CollectionHeightLossBean extends BaseResponse<CollectionHeightLossBean> {
    @SerializedName(value = "collection_id")
    public long collectionId;
    @SerializedName(value = "collection_title")
    public String collectionTitle;
    @SerializedName(value = "collection_cover")
    public String collectionCover;
    @SerializedName(value = "position_order")
    public int positionOrder;
    @SerializedName(value = "episode_number")
    public int episodeNumber;
    @SerializedName(value = "feed_video")
    public String feedVideo;

}
