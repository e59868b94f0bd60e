package com.zennora.reader.jinshu.homepage.data.bean;

import e4.c_2;

import java.util.List;

/**
 * Only JSON parsing fills this class; it is not Parcelable, unlike CollectionParentBean.
 */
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


    @c_2(value = "collection_id")
    public long collectionId;
    @c_2(value = "collection_name")
    public String collectionTitle; // 合集标题
    @c_2(value = "collection_type")
    public int collectionType; // 合集类型
    @c_2(value = "episode_number")
    public int episodeNumber; // 合集数量
    @c_2(value = "level")
    public String level; // 收费级别

    @c_2(value = "list")
    public List<CollectionExpisoBean> mCollectionExpisoBean; // 合集

}
