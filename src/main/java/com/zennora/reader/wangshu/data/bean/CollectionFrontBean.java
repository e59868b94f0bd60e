/*
 * Gson model for the collection front reply. It carries the collection's id, title and cover, the
 * episode count, the watch position, the unlock limit and the history feed id.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Several Java names differ from the wire keys. For example, positionOrder maps history_episode
 * and feedId maps history_feed_id, so check the annotation before matching JSON.
 */
public class CollectionFrontBean extends BaseResponse<CollectionFrontBean> {

    /**
     * 专辑id
     */
    @SerializedName("id")
    public long collectionId;

    /**
     * 专辑标题
     */
    @SerializedName("title")
    public String collectionTitle;

    /**
     * 专辑封面
     */
    @SerializedName("cover")
    public String collectionCover;

    /**
     * 集数
     */
    @SerializedName("episode_number")
    public int episodeNumber;

    /**
     * 看到第*集
     */
    @SerializedName("history_episode")
    public int positionOrder;

    /**
     * 解锁到多少集
     */
    @SerializedName("max_unlock_number")
    public int maxUnlockNumber;

    /**
     * 专辑历史观看的feedId
     */
    @SerializedName("history_feed_id")
    public long feedId;

}
