/*
 * Gson-mapped item in a ranked section: a view type, an item type string, and one book. BookObject
 * carries a book's display fields, such as name, author, cover, counts with their text forms,
 * grade, finish state, tags and rank, plus a rank_list of BookObjectInner. BookObjectInner repeats
 * the same book fields without rank_id, rank_name or rank_list and adds the last updated chapter,
 * so the nesting goes one level deep. NovelRankPageBean reuses BookObject for its list.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonRankItemBean implements Serializable {

    /**
     * Read from the same view_type key as CommonRankBean.viewType, which BookMallRespBean.DataBean
     * uses to look up a section.
     */
    @SerializedName("view_type")
    public int viewType;
    @SerializedName("item_type")
    public String itemType;
    /**
     * Mapped from the JSON key book; the Java name differs from the key.
     */
    @SerializedName("book")
    public BookObject bookObject;


    public static class BookObject implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("audio_flag")
        public int audio_flag;
        @SerializedName("audio_book_id")
        public int audio_book_id;
        @SerializedName("description")
        public String description;
        @SerializedName("cover")
        public String cover;
        @SerializedName("upack_rec_id")
        public String upack;
        @SerializedName("cpack_uni_rec_id")
        public String cpack;
        /**
         * Starts as an empty string, not null, so it stays empty when nothing overwrites it during
         * mapping.
         */
        @SerializedName("author_name")
        public String author_name = "";
        @SerializedName("rank_id")
        public String rank_id;
        @SerializedName("rank_name")
        public String rank_name;
        /**
         * Numbers come as ints beside their text forms such as wordCountCn and read_count_cn; both
         * are read from the server, and nothing here converts between them.
         */
        @SerializedName("chapter_count")
        public int chapterCount;
        @SerializedName("word_count")
        public int wordCount;
        @SerializedName("word_count_cn")
        public String wordCountCn;
        @SerializedName("read_count")
        public int readCount;
        @SerializedName("read_count_cn")
        public String read_count_cn;
        /**
         * The score is read as a float from the grade key, and grade_str carries a separate text
         * form.
         */
        @SerializedName("grade")
        public float score;
        @SerializedName("finish")
        public int finish;
        @SerializedName("finish_cn")
        public String finish_cn;
        @SerializedName("grade_str")
        public String grade_str;
        /**
         * Held as a raw int from is_favorite; no boolean view is given here.
         */
        @SerializedName("is_favorite")
        public int isFavorite;
        @SerializedName("tags")
        public List<CommonRankItemTagBean> tags;
        @SerializedName("provider_id")
        public int provider_id;
        @SerializedName("book_level")
        public int book_level;
        /**
         * A long, so a large timestamp value fits.
         */
        @SerializedName("last_update_timestamp")
        public long last_update_timestamp;


        /**
         * Nested books in this list are BookObjectInner, which has no rank_list of its own.
         */
        @SerializedName("rank_list")
        public List<BookObjectInner> rank_list;
    }

    /**
     * Same keys as BookObject for the shared fields, so the same JSON shape maps to both.
     */
    public static class BookObjectInner implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("audio_flag")
        public int audio_flag;
        @SerializedName("audio_book_id")
        public int audio_book_id;
        @SerializedName("description")
        public String description;
        @SerializedName("cover")
        public String cover;
        @SerializedName("upack_rec_id")
        public String upack;
        @SerializedName("cpack_uni_rec_id")
        public String cpack;
        @SerializedName("author_name")
        public String author_name = "";
        @SerializedName("chapter_count")
        public int chapterCount;
        @SerializedName("word_count")
        public int wordCount;
        @SerializedName("word_count_cn")
        public String wordCountCn;
        @SerializedName("read_count")
        public int readCount;
        @SerializedName("read_count_cn")
        public String read_count_cn;
        @SerializedName("grade")
        public float score;
        @SerializedName("finish")
        public int finish;
        @SerializedName("finish_cn")
        public String finish_cn;
        @SerializedName("grade_str")
        public String grade_str;
        @SerializedName("is_favorite")
        public int isFavorite;
        @SerializedName("tags")
        public List<CommonRankItemTagBean> tags;
        @SerializedName("provider_id")
        public int provider_id;
        @SerializedName("book_level")
        public int book_level;
        @SerializedName("last_update_timestamp")
        public long last_update_timestamp;
        /**
         * Reuses the nested type from the book detail entity, so a change to that type changes
         * this mapping too.
         */
        @SerializedName("last_update_chapter")
        public NovelBookDetailEntity.LastUpdateChapter last_update_chapter;
    }
}
