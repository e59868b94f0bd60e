/*
 * Gson-mapped page for one rank tab: the tab key, a name, an intro text, a total, and a list of
 * BookObject items. Its getters return the fields as stored.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NovelRankPageBean {

    @SerializedName("intro")
    private String intro;

    @SerializedName("list")
    private List<CommonRankItemBean.BookObject> list;

    @SerializedName("name")
    private String name;

    @SerializedName("tab_key")
    private String tabKey;

    /**
     * An Integer rather than an int, so getTotal() returns null when nothing has set it; unboxing
     * that into an int throws.
     */
    @SerializedName("total")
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
