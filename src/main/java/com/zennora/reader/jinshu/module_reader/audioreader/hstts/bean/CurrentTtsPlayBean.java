/*
 * Describes the segment currently being played: book and chapter identity, one TtsContentItem and
 * two book detail ids. Java serialization of it succeeds only if the held TtsContentItem is
 * serializable too. With no serialVersionUID declared, the runtime derives one from the class
 * shape, so adding or changing fields stops earlier serialized copies from being read back.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean;

import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

import java.io.Serializable;

public class CurrentTtsPlayBean implements Serializable {
    private int bookId;
    private int chapterId;
    private String bookName;
    private String chapterName;
    /**
     * Neither detail id is set by the constructor; both stay 0 until their setters are called.
     */
    private int bookDetailId;
    private int bookDetailTargetId;
    private TtsContentItem ttsContent;

    public int getBookDetailId() {
        return bookDetailId;
    }

    public int getBookDetailTargetId() {
        return bookDetailTargetId;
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

    /**
     * Returns the held item itself, so changes made to it show through this bean.
     */
    public TtsContentItem getTtsContent() {
        return ttsContent;
    }


    public void setBookDetailId(int bookDetailId) {
        this.bookDetailId = bookDetailId;
    }

    public void setBookDetailTargetId(int bookDetailTargetId) {
        this.bookDetailTargetId = bookDetailTargetId;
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

    public void setTtsContent(TtsContentItem ttsContent) {
        this.ttsContent = ttsContent;
    }


    public CurrentTtsPlayBean(int bookId, int chapterId, String bookName, String chapterName, TtsContentItem ttsContent) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.ttsContent = ttsContent;
    }
}
