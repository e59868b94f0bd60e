/*
 * Immutable option for the background picker; fields are public and final, with one getter for the
 * title.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/** One of the "more backgrounds": its image, title and background index. */
public class MoreReaderBgBean {
    public final int bgRes;
    public final String title;
    public final int bgIndex;

    public MoreReaderBgBean(int bgRes, String title, int bgIndex) {
        this.bgRes = bgRes;
        this.title = title;
        this.bgIndex = bgIndex;
    }

    public String getTitle() {
        return title;
    }
}
