/*
 * Serializable channel for the category screen. It holds three collections, each given back as
 * stored: titled groups of categories in category_list, a flat list of CategoryBean in cates, and
 * LabelBean labels, each with a string id and name. It also keeps selected and unselected icon
 * strings, an id, a name, and an int icon-mode flag.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelBean implements Serializable {

    private List<CategoryLabelBean> category_list;
    private List<CategoryBean> cates;
    private String icon_selected;
    private String icon_unselected;
    private int id;
    /**
     * Stored as an int but read only through isIs_icon_mode as a boolean.
     */
    private int is_icon_mode;
    private List<LabelBean> labels;
    private String name;

    public List<CategoryLabelBean> getCategory_list() {
        return category_list;
    }

    public List<CategoryBean> getCates() {
        return cates;
    }

    public String getIcon_selected() {
        return icon_selected;
    }

    public String getIcon_unselected() {
        return icon_unselected;
    }

    public int getId() {
        return id;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    /**
     * True only when the stored value is exactly 1, so 0 or 2 give false; the setter still takes
     * any int.
     */
    public boolean isIs_icon_mode() {
        return is_icon_mode == 1;
    }

    public void setCategory_list(List<CategoryLabelBean> category_list) {
        this.category_list = category_list;
    }

    public void setCates(List<CategoryBean> cates) {
        this.cates = cates;
    }

    public void setIcon_selected(String icon_selected) {
        this.icon_selected = icon_selected;
    }

    public void setIcon_unselected(String icon_unselected) {
        this.icon_unselected = icon_unselected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_icon_mode(int is_icon_mode) {
        this.is_icon_mode = is_icon_mode;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * A label keeps its id as a String, unlike the int id of ChannelBean and CategoryBean.
     */
    public static class LabelBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
