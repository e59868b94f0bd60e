package com.zennora.reader.jinshu.homepage.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import e4.c_2;

/**
 * Extends BaseResponse of itself, so the response wrapper fields sit beside the collection fields
 * in one object.
 */
public class CollectionHeightLossBean extends BaseResponse<CollectionHeightLossBean> {
    @c_2(value = "collection_id")
    public long collectionId;
    @c_2(value = "collection_title")
    public String collectionTitle;
    @c_2(value = "collection_cover")
    public String collectionCover;
    @c_2(value = "position_order")
    public int positionOrder;
    @c_2(value = "episode_number")
    public int episodeNumber;
    @c_2(value = "feed_video")
    public String feedVideo;

}
