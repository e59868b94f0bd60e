/*
 * Plain Gson-mapped data for one recommended video collection, read and written through getter and
 * setter pairs. Each numeric field is a boxed Integer, so a key missing from the JSON leaves it
 * null rather than 0.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class QuitRecommendVideoBean {
    @SerializedName("collection_cover")
    private String collectionCover;
    /**
     * collectionId is an Integer here, while RecommentContentBean holds it as long and
     * TagCollectListBean as Long.
     */
    @SerializedName("collection_id")
    private Integer collectionId;
    @SerializedName("collection_title")
    private String collectionTitle;
    @SerializedName("episode_number")
    private Integer episodeNumber;
    @SerializedName("feed_video")
    private String feedVideo;
    /**
     * isCollect is boxed, so unboxing it after the key was absent throws NullPointerException;
     * check it for null before comparing it as an int.
     */
    @SerializedName("is_collect")
    private Integer isCollect;
    /**
     * positionOrder is likewise boxed and stays null when position_order is missing from the JSON.
     */
    @SerializedName("position_order")
    private Integer positionOrder;

    public String getCollectionCover() {
        return collectionCover;
    }

    public void setCollectionCover(String collectionCover) {
        this.collectionCover = collectionCover;
    }

    public Integer getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Integer collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionTitle() {
        return collectionTitle;
    }

    public void setCollectionTitle(String collectionTitle) {
        this.collectionTitle = collectionTitle;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getFeedVideo() {
        return feedVideo;
    }

    public void setFeedVideo(String feedVideo) {
        this.feedVideo = feedVideo;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getPositionOrder() {
        return positionOrder;
    }

    public void setPositionOrder(Integer positionOrder) {
        this.positionOrder = positionOrder;
    }
}
