/*
 * Plain Gson target whose fields take the server's snake_case keys. Numeric fields absent from the
 * JSON stay 0 and string fields stay null.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A collected (or read) novel or audio book.
 */
public class CollectionItemBean {
    @SerializedName("book_id")
    public int bookId;
    @SerializedName("chapter_id")
    public int chapterId;
    @SerializedName("chapter_name")
    public String chapterName;
    @SerializedName("cover")
    public String cover;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("remain_num")
    public int remainNum;
    @SerializedName("audio_flag")
    public int audioFlag;
}
