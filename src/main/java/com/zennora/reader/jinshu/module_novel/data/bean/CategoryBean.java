/*
 * Serializable description of one category entry, with counts, channel, cover images, hot and
 * audio flags, hierarchy level and parent id, label and rank ids, and style and type codes. It has
 * no serialization annotations, so a name-based JSON mapper would use the underscored field names
 * as keys. isTitle sits apart from these data fields and is set only through setIsTitle.
 * CategoryLabelBean and ChannelBean hold lists of these entries.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {
    private int book_count;
    private int book_type;
    private int channel_id;
    private String cover;
    /**
     * The getter returns this list object itself, so changes a caller makes to it show up here,
     * and no setter exists for it.
     */
    private List<String> covers;
    private int id;
    /**
     * is_audio and is_hot stay raw ints; unlike ChannelBean.isIs_icon_mode, nothing here turns
     * them into booleans.
     */
    private int is_audio;
    private int is_hot;
    private String label_id;
    private int level;
    private String name;
    /**
     * Stored as a plain int next to level; nothing here checks that it names another entry.
     */
    private int parent_id;
    private String rank_id;
    private int style;
    private int type;

    /**
     * Defaults to false; the getter is isTitle() and the setter setIsTitle(), so a name-based bean
     * mapper may not pair them as one property.
     */
    private boolean isTitle;

    public int getBook_count() {
        return book_count;
    }

    public int getBook_type() {
        return book_type;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getCovers() {
        return covers;
    }

    public int getId() {
        return id;
    }

    public int getIs_audio() {
        return is_audio;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public String getLabel_id() {
        return label_id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getRank_id() {
        return rank_id;
    }

    public int getStyle() {
        return style;
    }

    public int getType() {
        return type;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setBook_count(int book_count) {
        this.book_count = book_count;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsTitle(boolean title) {
        isTitle = title;
    }

    public void setIs_audio(int is_audio) {
        this.is_audio = is_audio;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setType(int type) {
        this.type = type;
    }
}
