package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import e4.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Both nested classes are Serializable so the whole item can travel in a Bundle; every referenced
 * type must stay Serializable too.
 */
public class CommonRankItemBean implements Serializable {

    @c_2("view_type")
    public int viewType;
    @c_2("item_type")
    public String itemType;
    @c_2("book")
    public BookObject bookObject;


    public static class BookObject implements Serializable {
        @c_2("id")
        public int id;
        @c_2("name")
        public String name;
        @c_2("audio_flag")
        public int audio_flag;
        @c_2("audio_book_id")
        public int audio_book_id;
        @c_2("description")
        public String description;
        @c_2("cover")
        public String cover;
        @c_2("upack_rec_id")
        public String upack;
        @c_2("cpack_uni_rec_id")
        public String cpack;
        /**
         * Defaults to an empty string so the field stays non-null when the payload leaves the key
         * out; an explicit null value may still overwrite it.
         */
        @c_2("author_name")
        public String author_name = "";
        @c_2("rank_id")
        public String rank_id;
        @c_2("rank_name")
        public String rank_name;
        @c_2("chapter_count")
        public int chapterCount;
        @c_2("word_count")
        public int wordCount;
        @c_2("word_count_cn")
        public String wordCountCn;
        @c_2("read_count")
        public int readCount;
        @c_2("read_count_cn")
        public String read_count_cn;
        /**
         * The wire key is grade but the Java field is score; grade_str below carries a text form
         * alongside it.
         */
        @c_2("grade")
        public float score;
        @c_2("finish")
        public int finish;
        @c_2("finish_cn")
        public String finish_cn;
        @c_2("grade_str")
        public String grade_str;
        @c_2("is_favorite")
        public int isFavorite;
        @c_2("tags")
        public List<CommonRankItemTagBean> tags;
        @c_2("provider_id")
        public int provider_id;
        @c_2("book_level")
        public int book_level;
        @c_2("last_update_timestamp")
        public long last_update_timestamp;


        /**
         * Nests BookObjectInner, which has no rank_list of its own, so nesting stops at one level.
         */
        @c_2("rank_list")
        public List<BookObjectInner> rank_list;
    }

    /**
     * Mirrors BookObject without the rank fields and rank_list, but adds last_update_chapter;
     * changes to shared fields must be made in both classes.
     */
    public static class BookObjectInner implements Serializable {
        @c_2("id")
        public int id;
        @c_2("name")
        public String name;
        @c_2("audio_flag")
        public int audio_flag;
        @c_2("audio_book_id")
        public int audio_book_id;
        @c_2("description")
        public String description;
        @c_2("cover")
        public String cover;
        @c_2("upack_rec_id")
        public String upack;
        @c_2("cpack_uni_rec_id")
        public String cpack;
        @c_2("author_name")
        public String author_name = "";
        @c_2("chapter_count")
        public int chapterCount;
        @c_2("word_count")
        public int wordCount;
        @c_2("word_count_cn")
        public String wordCountCn;
        @c_2("read_count")
        public int readCount;
        @c_2("read_count_cn")
        public String read_count_cn;
        @c_2("grade")
        public float score;
        @c_2("finish")
        public int finish;
        @c_2("finish_cn")
        public String finish_cn;
        @c_2("grade_str")
        public String grade_str;
        @c_2("is_favorite")
        public int isFavorite;
        @c_2("tags")
        public List<CommonRankItemTagBean> tags;
        @c_2("provider_id")
        public int provider_id;
        @c_2("book_level")
        public int book_level;
        @c_2("last_update_timestamp")
        public long last_update_timestamp;
        /**
         * Typed as a class from the database entity, so that class must stay Serializable for this
         * bean to serialise.
         */
        @c_2("last_update_chapter")
        public NovelBookDetailEntity.LastUpdateChapter last_update_chapter;
    }
}
