/*
 * One recommended feed entry that Gson fills from JSON: book and collection ids, feed type, unlock
 * counts, a list of extra recommendation cards and a nested VideoBean of short videos. Two private
 * fields without @SerializedName, an ad insert index and an ad scene source, are read and written
 * from outside only through their getters and setters.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommentContentBean extends BaseResponse<RecommentContentBean> {

    /**
     * bookId and collectionId start at 0, which is what they hold when nothing assigns them.
     */
    @SerializedName("book_id")
    public int bookId = 0;

    @SerializedName("book_cover")
    public String bookCover;

    @SerializedName("collection_cover")
    public String collectionCover;

    @SerializedName("collection_id")
    public long collectionId = 0;

    @SerializedName("collection_title")
    public String collectionTitle;

    /**
     * The JSON key episode_number fills episodeTotalNumber, so the Java name and the key differ.
     */
    @SerializedName("episode_number")
    public int episodeTotalNumber;

    @SerializedName("feed_id")
    public long feedId;

    /**
     * Filled from the feed_type key, not from a key named after itemType.
     */
    @SerializedName("feed_type")
    public int itemType;

    @SerializedName("position_order")
    public int positionOrder;

    @SerializedName("recommend_slogan")
    public String recommendSlogan;

    @SerializedName("recommend_extra")
    public List<RecommendExtra> recommendExtra;

    @SerializedName("is_collect")
    public int isCollect;

    /**
     * The Java name adUnlockTimes differs from the JSON key vip_pop_unlock_count that fills it.
     */
    @SerializedName("vip_pop_unlock_count")
    public int adUnlockTimes;

    @SerializedName("unlock_max_seqid")
    public int unlockMaxSeqid;

    @SerializedName("video")
    public VideoBean mVideoBean;

    // 插入位置
    private int insertAdDrawIndex;

    // 广告来源
    private String adSceneSource;

    public String getAdSceneSource() {
        return adSceneSource;
    }

    public int getInsertAdDrawIndex() {
        return insertAdDrawIndex;
    }

    public void setAdSceneSource(String adSceneSource) {
        this.adSceneSource = adSceneSource;
    }

    public void setInsertAdDrawIndex(int insertAdDrawIndex) {
        this.insertAdDrawIndex = insertAdDrawIndex;
    }

    public class RecommendExtra {
        /**
         * The JSON key id fills bookId; both numeric fields here are boxed and stay null when
         * their keys are absent.
         */
        @SerializedName("id")
        public Long bookId;
        @SerializedName("type")
        public Integer type;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
    }
}
