package com.zennora.reader.wangshu.data.bean;

import e4.c_2;

import java.io.Serializable;
import java.util.List;

public class CommonRankItemBean implements Serializable {

    @c_2("view_type")
    public int viewType;
    @c_2("video")
    public VideoObject videoObject;
    @c_2("item_type")
    public String itemType;

    public static class VideoObject implements Serializable{

        /**
         * The recommendation ids upack and cpack are strings kept apart from the numeric id.
         */
        @c_2("upack_rec_id")
        public String upack;
        @c_2("id")
        public int id;
        @c_2("cover")
        public String cover;
        @c_2("type")
        public int type;
        @c_2("title")
        public String title;
        /**
         * Here feedId is an int, while CommonCardBean keeps feed_id as a long.
         */
        @c_2("feed_id")
        public int feedId;
        @c_2("score_text")
        public String scoreText;
        @c_2("level")
        public String level;
        @c_2("cpack_uni_rec_id")
        public String cpack;
        @c_2("is_favorite")
        public int isFavorite;
        @c_2("episode_number")
        public int episodeNumber;
        @c_2("free_number")
        public int freeNumber;
        @c_2("score")
        public float score;
        @c_2("tags")
        public List<CommonRankItemTagBean> tags;
    }

}
