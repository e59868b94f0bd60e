/*
 * Gson model of one tag; the field has no annotation, so its name tag_name is the JSON key.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

/**
 * A tag of a post under review.
 */
public class PublishTagBean {
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }
}
