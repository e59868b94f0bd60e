/*
 * Gson target for the collection catalog response that HomePageService returns inside
 * BaseResponse: collection id, name, type, episode count, charge level and the list of episode
 * entries. Unlike CollectionParentBean it has no Parcel support, so it cannot be placed in a
 * Bundle as it is.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionExpisoParentBean{

    /**
     *
     *"collection_id": 2,
     *         "collection_name": "汉末帝王养成计划",
     *         "collection_type": 4,
     *         "episode_number": 2,
     *         "level": "VIP",
     *         "list": [
     */


    @SerializedName(value = "collection_id")
    public long collectionId;
    @SerializedName(value = "collection_name")
    public String collectionTitle; // 合集标题
    @SerializedName(value = "collection_type")
    public int collectionType; // 合集类型
    @SerializedName(value = "episode_number")
    public int episodeNumber; // 合集数量
    @SerializedName(value = "level")
    public String level; // 收费级别

    @SerializedName(value = "list")
    public List<CollectionExpisoBean> mCollectionExpisoBean; // 合集

}
