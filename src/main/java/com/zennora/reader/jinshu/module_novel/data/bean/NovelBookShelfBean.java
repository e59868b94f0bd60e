/*
 * Gson-mapped bookshelf entry: book id, audio flag, cover, title, current chapter and its name,
 * chapter counts, creation time, feed type and content text, plus a nested book detail.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import com.google.gson.annotations.SerializedName;

public class NovelBookShelfBean {
    @SerializedName("audio_flag")
    public int audioFlag;

    @SerializedName("book_id")
    public int bookId;

    /**
     * Read from the book_detail key into the database entity type, so the shelf item carries a
     * full detail object next to its own fields.
     */
    @SerializedName("book_detail")
    public NovelBookDetailEntity mBookDetailEntity;

    @SerializedName("chapter_id")
    public int chapterId;

    @SerializedName("chapter_name")
    public String chapterName;

    @SerializedName("content")
    public String content;

    @SerializedName("cover")
    public String cover;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("current_chapter_no")
    public int currentChapterNo;

    @SerializedName("feed_type")
    public int feedType;

    /**
     * remain_chapter_num and total_chapter_num are separate server values; nothing here derives
     * one from the other or from currentChapterNo.
     */
    @SerializedName("remain_chapter_num")
    public int remainChapterNum;

    @SerializedName("title")
    public String title;

    @SerializedName("total_chapter_num")
    public int totalChapterNum;
}
