package com.zennora.reader.jinshu.homepage.data.bean;

import json.JsonName;

/**
 * Book detail parsed from JSON only. It does not implement Parcelable, which is why
 * HomePageContentBean leaves it out of its parcel.
 */
public class NovelBookDetailEntity {
    /**
     * 图书ID
     */
    @JsonName("id")
    public int id;
    /**
     * 图书名称
     */
    @JsonName("name")
    public String name = "";
    /**
     * 图书介绍
     */
    @JsonName("description")
    public String description = "";
    /**
     * 图书封面地址
     */
    @JsonName("cover")
    public String cover = "";
    /**
     * 作者姓名
     */
    @JsonName("author_name")
    public String author_name = "";

    /**
     * The numeric form is in finish and the display text is in finish_cn. The server supplies
     * both, and neither is derived from the other here.
     */
    @JsonName("finish")
    public int finish;
    @JsonName("finish_cn")
    public String finish_cn;

    /**
     * Private with no accessor here, so it is readable only if the JSON library sets and reads
     * fields reflectively.
     */
    @JsonName("read_count")
    private int read_count;

    @JsonName("read_count_cn")
    private String read_count_cn;

    @JsonName("chapter_count")
    public int chapter_count;

    @JsonName("word_count")
    public int word_count;

    /**
     * A long, unlike the int fields, so that timestamps fit.
     */
    @JsonName("last_update_timestamp")
    public long last_update_timestamp;

    @JsonName("last_update_chapter")
    public LastUpdateChapter last_update_chapter;

    @JsonName("grade")
    public String grade;

    @JsonName("grade_str")
    public String grade_str;

    @JsonName("book_level")
    public int book_level;

    @JsonName("provider_id")
    public int provider_id;

    @JsonName("audio_flag")
    public int audio_flag; //标记是否为音频书
    @JsonName("audio_book_id")
    public int audio_book_id;

    /**
     * Latest chapter summary. It holds both a publish time and a separate timestamp, as given by
     * the server.
     */
    public static class LastUpdateChapter{
        @JsonName("id")
        public int id;
        @JsonName("name")
        public String name;
        @JsonName("publish_timestamp")
        public long publish_timestamp;
        @JsonName("timestamp")
        public long timestamp;

    }


}
