package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import e4.c_2;

/**
 * Embeds the database entity directly from the book_detail key, so that entity's mapping decides
 * how it parses.
 */
public class NovelBookShelfBean {
    @c_2("audio_flag")
    public int audioFlag;

    @c_2("book_id")
    public int bookId;

    @c_2("book_detail")
    public NovelBookDetailEntity mBookDetailEntity;

    @c_2("chapter_id")
    public int chapterId;

    @c_2("chapter_name")
    public String chapterName;

    @c_2("content")
    public String content;

    @c_2("cover")
    public String cover;

    /**
     * Held as a long, so it is not truncated to an int.
     */
    @c_2("create_time")
    public long createTime;

    @c_2("current_chapter_no")
    public int currentChapterNo;

    @c_2("feed_type")
    public int feedType;

    @c_2("remain_chapter_num")
    public int remainChapterNum;

    @c_2("title")
    public String title;

    @c_2("total_chapter_num")
    public int totalChapterNum;
}
