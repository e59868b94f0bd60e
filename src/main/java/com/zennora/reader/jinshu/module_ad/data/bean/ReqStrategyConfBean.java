/*
 * Holds one request strategy setting: a per-request timeout, a request mode, a DSP priority list,
 * a mapped slot id and a reserved slot. An instance counts as usable only when isValid finds a
 * non-empty mapped slot id.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;

import java.util.List;

public class ReqStrategyConfBean {
    private int reqTimeOut;                     //单次请求的超时时间
    private int reqMode;                        //请求方式
    private List<Integer> mPriorityList;       //dsp优先级列表
    private String mapSlotId;
    private DspSlotInfo mReservedPlSlotInfo;

    public String getMapSlotId() {
        return mapSlotId;
    }

    /**
     * Returns null when no list was set; nothing in this class creates one.
     */
    public List<Integer> getPriorityList() {
        return mPriorityList;
    }

    public int getReqMode() {
        return reqMode;
    }

    public int getReqTimeOut() {
        return reqTimeOut;
    }

    /**
     * 获取广告流量配置中的预定流量
     */
    public DspSlotInfo getReservedPlSlotInfo() {
        return mReservedPlSlotInfo;
    }

    public boolean isValid() {
        // Null and empty both count as invalid, and no other field is checked.
        return !TextUtils.isEmpty(mapSlotId);
    }

    public void setMapSlotId(String mapSlotId) {
        this.mapSlotId = mapSlotId;
    }

    public void setPriorityList(List<Integer> priorityList) {
        mPriorityList = priorityList;
    }

    public void setReqMode(int reqMode) {
        this.reqMode = reqMode;
    }

    public void setReqTimeOut(int reqTimeOut) {
        this.reqTimeOut = reqTimeOut;
    }

    public void setReservedPlSlotInfo(DspSlotInfo reservedPlSlotInfo) {
        mReservedPlSlotInfo = reservedPlSlotInfo;
    }
}
