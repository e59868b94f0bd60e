/*
 * Gson model of a book's details, with a nested record of its newest chapter, and no methods of
 * its own. The "" defaults on name, description, cover and author_name hold only when the JSON
 * lacks those keys, because an explicit null in the JSON still sets the field to null.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Book detail parsed from JSON. It does not implement Parcelable, so HomePageContentBean
 * writes it into its parcel as JSON.
 */
public class NovelBookDetailEntity {
    /**
     * 图书ID
     */
    @SerializedName("id")
    public int id;
    /**
     * 图书名称
     */
    @SerializedName("name")
    public String name = "";
    /**
     * 图书介绍
     */
    @SerializedName("description")
    public String description = "";
    /**
     * 图书封面地址
     */
    @SerializedName("cover")
    public String cover = "";
    /**
     * 作者姓名
     */
    @SerializedName("author_name")
    public String author_name = "";

    @SerializedName("finish")
    public int finish;
    @SerializedName("finish_cn")
    public String finish_cn;

    /**
     * Private, with no accessor in this class. Gson still reads and writes it, so it survives the
     * JSON copy that HomePageContentBean puts into a Parcel.
     */
    @SerializedName("read_count")
    private int read_count;

    @SerializedName("read_count_cn")
    private String read_count_cn;

    @SerializedName("chapter_count")
    public int chapter_count;

    @SerializedName("word_count")
    public int word_count;

    @SerializedName("last_update_timestamp")
    public long last_update_timestamp;

    /**
     * Null when the JSON has no last_update_chapter object.
     */
    @SerializedName("last_update_chapter")
    public LastUpdateChapter last_update_chapter;

    /**
     * Kept as the raw string from the JSON, next to grade_str below.
     */
    @SerializedName("grade")
    public String grade;

    @SerializedName("grade_str")
    public String grade_str;

    @SerializedName("book_level")
    public int book_level;

    @SerializedName("provider_id")
    public int provider_id;

    @SerializedName("audio_flag")
    public int audio_flag; //标记是否为音频书
    @SerializedName("audio_book_id")
    public int audio_book_id;

    /**
     * Filled by Gson from the nested last_update_chapter object. It is static, so Gson can create
     * it without an outer instance.
     */
    public static class LastUpdateChapter{
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("publish_timestamp")
        public long publish_timestamp;
        @SerializedName("timestamp")
        public long timestamp;

    }


}
