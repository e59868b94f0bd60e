/*
 * Carries the same book and chapter identity as CurrentTtsPlayBean, but with a plain int offset
 * instead of a TtsContentItem, and it does not implement Serializable. Every field is set by the
 * constructor and can be replaced through setters, and offset is stored without any range check.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean;

public class CurrentTtsPlayOffsetBean {
    private int bookId;
    private int chapterId;
    private String bookName;
    private String chapterName;
    private int offset;

    public CurrentTtsPlayOffsetBean(int bookId, int chapterId, String bookName, String chapterName, int offset) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.offset = offset;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getOffset() {
        return offset;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
