/*
 * Immutable description of one page to speak: every field is final and set once by the
 * constructor, so moving to another page means building a new instance.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean;

/** A page to read aloud: the chapter and the character range [pageBegin, pageEnd) of the page. */
public class PagePlayBean {
    private final int bookId;
    private final String bookName;
    private final int chapterId;
    private final String chapterName;
    private final int pageBegin;
    private final int pageEnd;

    /**
     * No checks are made: null names and a begin past the end are stored as given.
     */
    public PagePlayBean(int bookId, String bookName, int chapterId, String chapterName, int pageBegin, int pageEnd) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.pageBegin = pageBegin;
        this.pageEnd = pageEnd;
    }

    public int getBookId() { return bookId; }
    public String getBookName() { return bookName; }
    public int getChapterId() { return chapterId; }
    public String getChapterName() { return chapterName; }
    public int getPageBegin() { return pageBegin; }
    public int getPageEnd() { return pageEnd; }
}
