/*
 * Mutable holder filled through setters, unlike the Gson-only DspAdSlot. Next to the slot fields
 * they share, it carries the network app key, an eCPM, an ad count, a request mode and an A/B
 * status string. Until a setter runs, every int reads 0 and every String null.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

/**
 * The network slot a request goes to: app key, slot id, price and how it is bid.
 */
public class DspSlotInfo {
    private String abTypeStatus;
    private String againPlSlotId;
    private int bidType;
    private int custom;
    /**
     * Network id, matching an AdConstant.DspId id.
     */
    private int dspId;
    /**
     * Read and written through getECPM and setECPM, whose capital E differs from the field name.
     */
    private int eCPM;
    private int group;
    private int plAdCount;
    private String plAppKey;
    private String plSlotId;
    private int priority;
    private int renderType;
    private int reqMode;
    private int shake;
    private int weight;

    public String getAbTypeStatus() {
        return abTypeStatus;
    }

    public void setAbTypeStatus(String abTypeStatus) {
        this.abTypeStatus = abTypeStatus;
    }

    public String getAgainPlSlotId() {
        return againPlSlotId;
    }

    public void setAgainPlSlotId(String againPlSlotId) {
        this.againPlSlotId = againPlSlotId;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public int getDspId() {
        return dspId;
    }

    public void setDspId(int dspId) {
        this.dspId = dspId;
    }

    public int getECPM() {
        return eCPM;
    }

    public void setECPM(int eCPM) {
        this.eCPM = eCPM;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getPlAdCount() {
        return plAdCount;
    }

    public void setPlAdCount(int plAdCount) {
        this.plAdCount = plAdCount;
    }

    public String getPlAppKey() {
        return plAppKey;
    }

    public void setPlAppKey(String plAppKey) {
        this.plAppKey = plAppKey;
    }

    public String getPlSlotId() {
        return plSlotId;
    }

    public void setPlSlotId(String plSlotId) {
        this.plSlotId = plSlotId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public int getReqMode() {
        return reqMode;
    }

    public void setReqMode(int reqMode) {
        this.reqMode = reqMode;
    }

    public int getShake() {
        return shake;
    }

    public void setShake(int shake) {
        this.shake = shake;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
