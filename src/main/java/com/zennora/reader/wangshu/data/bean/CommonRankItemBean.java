/*
 * Gson model for one item in a section. It has its own view type, an item type string and a nested
 * video object.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonRankItemBean implements Serializable {

    @SerializedName("view_type")
    public int viewType;
    @SerializedName("video")
    public VideoObject videoObject;
    @SerializedName("item_type")
    public String itemType;

    /**
     * VideoObject maps the video fields: ids, cover, title, level, scores, favorite flag, episode
     * and free counts, and tags. Both score as a float and score_text as a string are mapped.
     */
    public static class VideoObject implements Serializable{

        @SerializedName("upack_rec_id")
        public String upack;
        @SerializedName("id")
        public int id;
        @SerializedName("cover")
        public String cover;
        @SerializedName("type")
        public int type;
        @SerializedName("title")
        public String title;
        /**
         * feed_id is an int here, while CommonCardBean and CollectionFrontBean hold feed ids as
         * long.
         */
        @SerializedName("feed_id")
        public int feedId;
        @SerializedName("score_text")
        public String scoreText;
        @SerializedName("level")
        public String level;
        @SerializedName("cpack_uni_rec_id")
        public String cpack;
        @SerializedName("is_favorite")
        public int isFavorite;
        @SerializedName("episode_number")
        public int episodeNumber;
        @SerializedName("free_number")
        public int freeNumber;
        @SerializedName("score")
        public float score;
        @SerializedName("tags")
        public List<CommonRankItemTagBean> tags;
    }

}
