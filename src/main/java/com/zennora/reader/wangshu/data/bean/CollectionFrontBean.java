package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import e4.c_2;

/**
 * Extends BaseResponse of itself, so the same class serves as the envelope and as the data.
 */
public class CollectionFrontBean extends BaseResponse<CollectionFrontBean> {

    /**
     * 专辑id
     */
    @c_2("id")
    public long collectionId;

    /**
     * 专辑标题
     */
    @c_2("title")
    public String collectionTitle;

    /**
     * 专辑封面
     */
    @c_2("cover")
    public String collectionCover;

    /**
     * 集数
     */
    @c_2("episode_number")
    public int episodeNumber;

    /**
     * 看到第*集
     */
    @c_2("history_episode")
    public int positionOrder;

    /**
     * 解锁到多少集
     */
    @c_2("max_unlock_number")
    public int maxUnlockNumber;

    /**
     * 专辑历史观看的feedId
     */
    @c_2("history_feed_id")
    public long feedId;

}
