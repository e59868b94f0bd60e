/*
 * Mirrors a book detail under the novel module's JSON keys so Gson can write it in that module's
 * format. It has only setters, so the object is filled field by field and read back only as JSON.
 */
package com.zennora.reader.jinshu.module_search.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * JSON copy of the novel module's local book detail (same wire keys), handed to it through
 * NovelApiUtil.
 */
public class BookDetailCopy {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("cover")
    private String cover;
    @SerializedName("finish")
    private int finish;
    /**
     * The SerializedName strings fix the keys. A Java field can be renamed safely, but changing an
     * annotation string changes what the receiving side sees.
     */
    @SerializedName("read_count")
    private int read_count;
    @SerializedName("chapter_count")
    private int chapter_count;
    @SerializedName("audio_flag")
    private int audio_flag;
    @SerializedName("audio_book_id")
    private int audio_book_id;
    @SerializedName("word_count")
    private int word_count;
    /**
     * This is the only long field, so values beyond int range survive the round trip.
     */
    @SerializedName("last_update_timestamp")
    private long last_update_timestamp;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public void setAudio_flag(int audio_flag) {
        this.audio_flag = audio_flag;
    }

    public void setAudio_book_id(int audio_book_id) {
        this.audio_book_id = audio_book_id;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public void setLast_update_timestamp(long last_update_timestamp) {
        this.last_update_timestamp = last_update_timestamp;
    }
}
