/*
 * An immutable pair of a rank tab's label and id, fixed at construction.
 */
package com.zennora.reader.jinshu.module_search.data;

/** A rank tab: its label and id. */
public class SearchRankTaBean {
    private final String tagName;
    private final int tagId;

    public SearchRankTaBean(String tagName, int tagId) {
        this.tagName = tagName;
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagId() {
        return tagId;
    }
}
