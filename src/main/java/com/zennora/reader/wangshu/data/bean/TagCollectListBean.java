/*
 * Page of collected tag items that Gson fills from a list key and a total key, with CollectItem as
 * the row type. Every field is a reference type, so an absent key reads as null through its
 * getter, and callers change values through the matching setters.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagCollectListBean {

    /**
     * list stays null when the key is absent, since nothing in this class initialises it.
     */
    @SerializedName("list")
    private List<CollectItem> list;
    /**
     * total comes from its own key and is not derived from list.size(), so the two need not agree.
     */
    @SerializedName("total")
    private Integer total;

    public List<CollectItem> getList() {
        return list;
    }

    public void setList(List<CollectItem> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class CollectItem {
        @SerializedName("collection_cover")
        private String collectionCover;
        /**
         * collectionId is a Long while feedId below is an Integer, so the two ids hold different
         * numeric ranges.
         */
        @SerializedName("collection_id")
        private Long collectionId;
        @SerializedName("collection_title")
        private String collectionTitle;
        @SerializedName("episode_number")
        private Integer episodeNumber;
        @SerializedName("feed_id")
        private Integer feedId;
        @SerializedName("feed_video")
        private String feedVideo;
        @SerializedName("position_order")
        private Integer positionOrder;
        /**
         * isCollected is public as well as exposed through isCollected() and setCollected(), so
         * code can read or change it either way.
         */
        @SerializedName("is_collected")
        public Integer isCollected;

        /**
         * Returns the boxed value, which is null when is_collected was absent; unboxing that null
         * throws NullPointerException.
         */
        public Integer isCollected() {
            return isCollected;
        }

        public void setCollected(Integer collected) {
            isCollected = collected;
        }

        public String getCollectionCover() {
            return collectionCover;
        }

        public void setCollectionCover(String collectionCover) {
            this.collectionCover = collectionCover;
        }

        public Long getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(Long collectionId) {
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

        public Integer getFeedId() {
            return feedId;
        }

        public void setFeedId(Integer feedId) {
            this.feedId = feedId;
        }

        public String getFeedVideo() {
            return feedVideo;
        }

        public void setFeedVideo(String feedVideo) {
            this.feedVideo = feedVideo;
        }

        public Integer getPositionOrder() {
            return positionOrder;
        }

        public void setPositionOrder(Integer positionOrder) {
            this.positionOrder = positionOrder;
        }


    }
}
