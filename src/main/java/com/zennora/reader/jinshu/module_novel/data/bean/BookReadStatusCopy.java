/*
 * Gson-mapped record of a reader's place in one book, with chapter id, sequence, offset and
 * progress for reading, plus separate chapter id, sequence and offset fields for listening.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

public class BookReadStatusCopy {
    @SerializedName("book_id")
    public int bookId;
    @SerializedName("chapter_id")
    public int chapterId;
    @SerializedName("seq_id")
    public int seqId;
    @SerializedName("chapter_offset")
    public int chapterOffset;
    @SerializedName("chapter_count")
    public int chapterCount;
    @SerializedName("chapter_name")
    public String chapterName;
    @SerializedName("last_read_time")
    public String lastReadTime;
    /**
     * progress is a float and percent an int, read from separate keys; nothing here derives one
     * from the other.
     */
    @SerializedName("progress")
    public float progress;
    @SerializedName("percent")
    public int percent;
    @SerializedName("ting_chapter_id")
    public int tingChapterId;
    @SerializedName("ting_chapter_seq_id")
    public int ting_chapter_seq_id;
    /**
     * A long, unlike the int chapterOffset, so a listening offset beyond the int range still fits.
     */
    @SerializedName("ting_chapter_offset")
    public long tingChapterOffset;
}
