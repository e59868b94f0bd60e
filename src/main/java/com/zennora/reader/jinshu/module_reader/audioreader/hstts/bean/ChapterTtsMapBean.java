/*
 * Holds the result of ChapterTtsHelper.buildChapterTtsMap: book and chapter identity plus the
 * ordered TtsContentItem segments, whose offsets are counted in the chapter text with paragraph
 * markers removed. The list is stored and returned by reference, so changes made through either
 * side show in both.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean;

import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

import java.util.List;

public class ChapterTtsMapBean {
    private int bookId;
    private int chapterId;
    /**
     * The "" defaults only survive the no-arg constructor; the full constructor overwrites them
     * with whatever is passed, null included.
     */
    private String bookName = "";
    private String chapterName = "";
    private List<TtsContentItem> ttsContents;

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

    public List<TtsContentItem> getTtsContents() {
        return ttsContents;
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

    public void setTtsContents(List<TtsContentItem> ttsContents) {
        this.ttsContents = ttsContents;
    }


    public ChapterTtsMapBean(int bookId, int chapterId, String bookName, String chapterName, List<TtsContentItem> ttsContents) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.ttsContents = ttsContents;
    }

    /**
     * Leaves ttsContents null until setTtsContents is called.
     */
    public ChapterTtsMapBean() {
    }
}
