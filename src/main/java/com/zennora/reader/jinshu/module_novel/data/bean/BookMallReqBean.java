/*
 * Request body for a paged book-mall query, holding a channel key and a page number with plain
 * getters and setters.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import java.io.Serializable;

public class BookMallReqBean implements Serializable {


    private int channel_key;

    public void setChannel_key(int channel_key) {
        this.channel_key = channel_key;
    }

    public int getChannel_key() {
        return channel_key;
    }

    /**
     * 分页
     */
    private int page;

    /**
     * No range check is made here, so zero or a negative page is stored as given.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

}
