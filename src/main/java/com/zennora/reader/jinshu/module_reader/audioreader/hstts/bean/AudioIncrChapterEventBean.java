/*
 * Mutable holder for a book id, a chapter id and an int isFreeAudio value, filled by the
 * constructor and replaceable through setters, with no checks on any field.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean;

public class AudioIncrChapterEventBean {
    private int bookId;
    private int chapterId;
    private int isFreeAudio;

    public AudioIncrChapterEventBean(int bookId, int chapterId, int isFreeAudio) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.isFreeAudio = isFreeAudio;
    }

    public int getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getIsFreeAudio() {
        return isFreeAudio;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setIsFreeAudio(int isFreeAudio) {
        this.isFreeAudio = isFreeAudio;
    }

    /**
     * Prints all three fields in a "AudioIncrChapterEventBean{bookId=..., chapterId=...,
     * isFreeAudio=...}" form for logging.
     */
    @Override
    public String toString() {
        return "AudioIncrChapterEventBean{" +
                "bookId=" + bookId +
                ", chapterId=" + chapterId +
                ", isFreeAudio=" + isFreeAudio +
                '}';
    }
}
