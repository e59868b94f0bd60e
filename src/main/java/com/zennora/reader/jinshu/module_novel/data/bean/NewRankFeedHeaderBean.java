/*
 * Holds the header text shown above a rank feed.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

public class NewRankFeedHeaderBean {
    public String headerText;
}
