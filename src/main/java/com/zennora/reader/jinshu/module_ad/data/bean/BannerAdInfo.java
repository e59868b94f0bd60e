/*
 * Plain value holder for banner ad settings: slot id, clickable-area mode, default text and
 * frequency-control interval. It is filled either through the four-argument constructor or through
 * the setters after the no-argument one.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import java.util.Objects;

/**
 * banner广告相关配置信息
 */
public class BannerAdInfo {
    // banner 广告位
    private int slot_id;
    // 点击区域（0：整体可点击，1：仅按钮可点击）
    private int only_button_click;
    // 默认文字
    private String default_desc;
    // 频控时间
    private int freq_interval;

    public BannerAdInfo() {}

    public BannerAdInfo(int slot_id, int only_button_click, String default_desc, int freq_interval) {
        this.slot_id = slot_id;
        this.only_button_click = only_button_click;
        this.default_desc = default_desc;
        this.freq_interval = freq_interval;
    }

    /**
     * Two instances are equal when all four fields match; Objects.equals makes a null default_desc
     * equal to another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BannerAdInfo)) return false;
        BannerAdInfo that = (BannerAdInfo) obj;
        return slot_id==that.slot_id && only_button_click==that.only_button_click
                && freq_interval==that.freq_interval && Objects.equals(default_desc, that.default_desc);
    }

    public String getDefault_desc() {
        return default_desc;
    }

    public int getFreq_interval() {
        return freq_interval;
    }

    public int getOnly_button_click() {
        return only_button_click;
    }

    public int getSlot_id() {
        return slot_id;
    }

    /**
     * Hashes the same four fields that equals compares, keeping the two consistent. Because
     * setters change these fields, the hash changes if an instance is modified while stored in a
     * HashSet or used as a HashMap key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(slot_id, only_button_click, default_desc, freq_interval);
    }

    public void setDefault_desc(String default_desc) {
        this.default_desc = default_desc;
    }

    public void setFreq_interval(int freq_interval) {
        this.freq_interval = freq_interval;
    }

    public void setOnly_button_click(int only_button_click) {
        this.only_button_click = only_button_click;
    }

    public void setSlot_id(int slot_id) {
        this.slot_id = slot_id;
    }
}
