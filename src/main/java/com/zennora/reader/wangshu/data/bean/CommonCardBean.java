/*
 * Gson model for one card in the history or favorites list. It ties a collection's id, title and
 * cover to its episode count, watch position, unlock limit and the feed id of the episode being
 * watched.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class CommonCardBean {

    @SerializedName("collection_id")
    public long collectionId;

    @SerializedName("collection_cover")
    public String collectionCover;

    @SerializedName("collection_title")
    public String collectionTitle;

    @SerializedName("episode_number")
    public int episodeNumber;//剧集总共多少集

    @SerializedName("position_order")
    public int positionOrder;//正片状态观看到第几集

    @SerializedName("unlock_max_seqid")
    public int unlockMaxSeqId;//解锁到第几集

    @SerializedName("feed_id")
    public long feedId;//正片状态的feedId


}
