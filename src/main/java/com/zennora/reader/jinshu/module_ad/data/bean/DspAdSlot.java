/*
 * Read-only Gson model of one network slot in the profile; it has only getters, so every value
 * comes from JSON. Fields without SerializedName, such as dsp_id, custom, group, priority, shake,
 * weight and timeout, bind to keys of the same name. Numbers missing from the JSON read as 0 and
 * strings as null.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One network slot of a strategy profile entry (see ProfileProperties).
 */
public class DspAdSlot {
    @SerializedName("ad_slot_id")
    private String adSlotId;
    /**
     * Network id, matching an AdConstant.DspId id.
     */
    private int dsp_id;
    @SerializedName("pl_slot_id")
    private String plSlotId;
    @SerializedName("again_pl_slot_id")
    private String againPlSlotId;
    @SerializedName("bid_type")
    private int bidType;
    private int custom;
    @SerializedName("deal_price")
    private int dealPrice;
    private int group;
    private int priority;
    @SerializedName("render_type")
    private int renderType;
    private int shake;
    private int weight;
    private int timeout;

    public String getAdSlotId() {
        return adSlotId;
    }

    public int getDsp_id() {
        return dsp_id;
    }

    public String getPlSlotId() {
        return plSlotId;
    }

    public String getAgainPlSlotId() {
        return againPlSlotId;
    }

    public int getBidType() {
        return bidType;
    }

    public int getCustom() {
        return custom;
    }

    public int getDealPrice() {
        return dealPrice;
    }

    public int getGroup() {
        return group;
    }

    public int getPriority() {
        return priority;
    }

    public int getRenderType() {
        return renderType;
    }

    public int getShake() {
        return shake;
    }

    public int getWeight() {
        return weight;
    }

    public int getTimeout() {
        return timeout;
    }

    @Override
    public String toString() {
        // Shows only the network, the network slot, the priority and the group, which keeps log
        // lines short.
        return "DspAdSlot{dsp_id=" + dsp_id + ", plSlotId=" + plSlotId + ", priority=" + priority + ", group=" + group + "}";
    }
}
