/*
 * Write-only: setters fill the book, chapter and sequence ids, and there are no getters.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/** Body of the chapter text request. */
public class BookReadReqBean {
    private int book_id;
    private int chapter_id;
    private int seq_id;

    public void setBook_id(int book_id) { this.book_id = book_id; }
    public void setChapter_id(int chapter_id) { this.chapter_id = chapter_id; }
    public void setSeq_id(int seq_id) { this.seq_id = seq_id; }
}
