package com.zennora.reader.jinshu.module_novel.data.bean;

import e4.c_2;

import java.util.List;

public class NovelRankPageBean {

    @c_2("intro")
    private String intro;

    @c_2("list")
    private List<CommonRankItemBean.BookObject> list;

    @c_2("name")
    private String name;

    @c_2("tab_key")
    private String tabKey;

    /**
     * Boxed Integer, so it is null when the key is absent; unboxing it without a check throws.
     */
    @c_2("total")
    private Integer total;

    public String getIntro() {
        return intro;
    }

    public List<CommonRankItemBean.BookObject> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getTabKey() {
        return tabKey;
    }

    public Integer getTotal() {
        return total;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setList(List<CommonRankItemBean.BookObject> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTabKey(String tabKey) {
        this.tabKey = tabKey;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
