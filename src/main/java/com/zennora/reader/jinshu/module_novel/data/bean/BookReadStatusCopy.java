package com.zennora.reader.jinshu.module_novel.data.bean;

import e4.c_2;

/**
 * Every field is bound by its wire key, so renaming a Java field is harmless but changing a key
 * string breaks parsing.
 */
public class BookReadStatusCopy {
    @c_2("book_id")
    public int bookId;
    @c_2("chapter_id")
    public int chapterId;
    @c_2("seq_id")
    public int seqId;
    @c_2("chapter_offset")
    public int chapterOffset;
    @c_2("chapter_count")
    public int chapterCount;
    @c_2("chapter_name")
    public String chapterName;
    @c_2("last_read_time")
    public String lastReadTime;
    @c_2("progress")
    public float progress;
    @c_2("percent")
    public int percent;
    @c_2("ting_chapter_id")
    public int tingChapterId;
    /**
     * Unlike its neighbours this field keeps the wire spelling as its Java name.
     */
    @c_2("ting_chapter_seq_id")
    public int ting_chapter_seq_id;
    /**
     * Held as a long while the reading offset above is an int.
     */
    @c_2("ting_chapter_offset")
    public long tingChapterOffset;
}
