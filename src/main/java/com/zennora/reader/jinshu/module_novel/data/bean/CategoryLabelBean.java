/*
 * Groups a list of CategoryBean entries under one title; ChannelBean keeps a list of these as its
 * category_list, and both getters return what was stored.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryLabelBean implements Serializable {

    private List<CategoryBean> list;
    private String title;

    public List<CategoryBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
