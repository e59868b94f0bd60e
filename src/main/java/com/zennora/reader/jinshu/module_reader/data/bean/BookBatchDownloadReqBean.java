/*
 * Write-only request: setters fill fields named as the server expects, and there are no getters.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/** Body of the whole-book download request. */
public class BookBatchDownloadReqBean {
    private int book_id;
    private int limit;
    private int seq_id;

    public void setBook_id(int book_id) { this.book_id = book_id; }
    public void setLimit(int limit) { this.limit = limit; }
    public void setSeq_id(int seq_id) { this.seq_id = seq_id; }
}
