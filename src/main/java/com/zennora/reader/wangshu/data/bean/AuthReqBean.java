/*
 * Mutable holder for identity and install data: channel, clipboard text, device and user ids,
 * external source, pass-through info, install time, first-open and real-IMEI flags, and platform.
 * Each field is private, with a plain getter and setter and no annotations. Any name-based JSON
 * mapping would therefore use the Java field names themselves as keys.
 */
package com.zennora.reader.wangshu.data.bean;

import java.io.Serializable;

public class AuthReqBean implements Serializable {

    /**
     * 安装渠道号
     */
    private String channel;

    /**
     * 剪切板信息
     */
    private String clipboardString;

    /**
     * 设备id
     */
    private String device_id;


    /**
     * 外部来源渠道
     */
    private String ext_source_id;

    /**
     * 透传信息
     */

    private String info;

    /**
     * 安装时间
     */
    private long install_time;

    /**
     * 是否首次打开
     */
    private boolean is_first_open;

    /**
     * 是否获取了真实imei
     */
    private int is_true_imei;

    /**
     * 平台号
     */
    private String platform;

    /**
     * 用户id
     */
    private String uuid;

    /**
     * 用户dhid
     */
    private String wk_dhid;

    public String getChannel() {
        return channel;
    }

    public String getClipboardString() {
        return clipboardString;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getExt_source_id() {
        return ext_source_id;
    }

    public String getInfo() {
        return info;
    }

    /**
     * The value is stored as a long exactly as given, and nothing here converts its unit.
     */
    public long getInstall_time() {
        return install_time;
    }

    /**
     * This is an int flag, not a boolean, so any integer value is stored and returned unchanged.
     */
    public int getIs_true_imei() {
        return is_true_imei;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWk_dhid() {
        return wk_dhid;
    }

    /**
     * The JavaBean is-prefix for booleans is added to the field's own is_ prefix, which gives
     * isIs_first_open and setIs_first_open.
     */
    public boolean isIs_first_open() {
        return is_first_open;
    }

    /**
     * The setters store values as given, with no null or range checks.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * This is the only camelCase field name, so name-based mapping gives it the key
     * clipboardString rather than a snake_case key.
     */
    public void setClipboardString(String clipboardString) {
        this.clipboardString = clipboardString;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setExt_source_id(String ext_source_id) {
        this.ext_source_id = ext_source_id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInstall_time(long install_time) {
        this.install_time = install_time;
    }

    public void setIs_first_open(boolean is_first_open) {
        this.is_first_open = is_first_open;
    }

    public void setIs_true_imei(int is_true_imei) {
        this.is_true_imei = is_true_imei;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWk_dhid(String wk_dhid) {
        this.wk_dhid = wk_dhid;
    }
}
