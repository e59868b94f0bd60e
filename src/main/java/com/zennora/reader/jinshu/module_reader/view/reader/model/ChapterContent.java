/*
 * Carries one loaded chapter's text together with its load source and the server response data, so
 * callers can tell where the text came from. contentExtra is fixed at construction and can only be
 * read through getContentExtra.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.model;

import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;

/** A loaded chapter text; loadSource 1 = entity or server, 2 = memory cache, 3 = chapter file. */
public class ChapterContent {
    public String text;
    public int loadSource;
    public BookReadRespBean.DataBean data;
    private final Object contentExtra;

    public ChapterContent(String text, int loadSource, BookReadRespBean.DataBean data, Object contentExtra) {
        this.text = text;
        this.loadSource = loadSource;
        this.data = data;
        this.contentExtra = contentExtra;
    }

    public Object getContentExtra() {
        return contentExtra;
    }
}
