/*
 * Request payload for the book mall, holding a category key and a page number as plain ints.
 */
package com.zennora.reader.wangshu.data.bean;

import java.io.Serializable;

public class BookMallReqBean implements Serializable {

    /**
     * 分类id
     */
    private int channel_key;
    /**
     * 分页页数
     */

    private int page;

    public int getChannel_key() {
        return channel_key;
    }

    public int getPage() {
        return page;
    }

    /**
     * There is no range check, so values such as 0 or negatives are stored as given.
     */
    public void setChannel_key(int channel_key) {
        this.channel_key = channel_key;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
