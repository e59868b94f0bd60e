package com.zennora.reader.wangshu.data.bean;

import e4.c_2;

public class CommonCardBean {

    @c_2("collection_id")
    public long collectionId;

    @c_2("collection_cover")
    public String collectionCover;

    @c_2("collection_title")
    public String collectionTitle;

    @c_2("episode_number")
    public int episodeNumber;//剧集总共多少集

    @c_2("position_order")
    public int positionOrder;//正片状态观看到第几集

    @c_2("unlock_max_seqid")
    public int unlockMaxSeqId;//解锁到第几集

    @c_2("feed_id")
    public long feedId;//正片状态的feedId


}
