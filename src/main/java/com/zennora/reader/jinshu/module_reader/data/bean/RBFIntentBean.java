/*
 * Mutable holder of the reader page's launch values; the constructor sets every public field once.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/** What the reader page was opened with (route extras). */
public class RBFIntentBean {
    public int bookId;
    public int chapterId;
    public int chapterOffset;
    public String bookName;
    public String chapterContent;
    public int fromType;
    public String chapterName;
    public String feedId;

    public RBFIntentBean(int bookId, int chapterId, int chapterOffset, String bookName, String chapterContent,
                         int fromType, String chapterName, String feedId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterOffset = chapterOffset;
        this.bookName = bookName;
        this.chapterContent = chapterContent;
        this.fromType = fromType;
        this.chapterName = chapterName;
        this.feedId = feedId;
    }

    @Override
    public String toString() {
        // chapterContent, chapterName and feedId are left out, so logs never carry the chapter
        // text.
        return "RBFIntentBean{bookId=" + bookId + ", chapterId=" + chapterId + ", chapterOffset=" + chapterOffset
                + ", bookName=" + bookName + ", fromType=" + fromType + "}";
    }
}
