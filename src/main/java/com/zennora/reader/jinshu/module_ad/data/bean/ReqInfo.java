/*
 * Carries the parameters of one ad request: ad type, request id, a load id, the slot
 * configuration, the DspSlotInfo and extra flags. Setters return the same instance so callers can
 * chain them, and deepCopy rebuilds a request through that chain. The getters for the slot config,
 * the DspSlotInfo and the supported list fall back to empty objects. This lets getAdNum, toString
 * and TKBean.buildTKBean read them without null checks.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.module_ad.utils.AdUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReqInfo {
    private int mAdType;                      //当前广告业务类型
    /**
     * Set by the field initializer, so every instance, including one made by deepCopy, gets a
     * fresh load id that no setter can replace.
     */
    private String mLoadId = AdUtil.generateId();                   //广告链路id

    private String mReqId;
    /**
     * Defaults to 2 unless setReqType changes it; TKBean.buildTKBean passes this value on as the
     * cache type.
     */
    private int mReqType = 2;
    private List<Integer> mSupportPl;
    private HashMap<String, String> mExtras;

    private String mapSlotId;           //平台广告业务id
    private int displayType;    //广告展示类型

    private boolean isSupportReserved;      //是否支持预约
    private DspSlotInfo mDspSlotInfo;     //当前流量三方的广告请求信息
    private AdSlotConfig mAdConfigSlot;       //当前流量广告信息
    private long reqTime;

    /**
     * Goes through the two-argument constructor, so the request id is kept. Because of the
     * fallback getters, an unset slot config or DspSlotInfo reaches the copy as an empty object
     * rather than null. The extras map and the supported list are the same instances as the
     * source's.
     */
    public static ReqInfo deepCopy(ReqInfo reqInfo) {
        return new ReqInfo(reqInfo.getAdType(), reqInfo.getReqId())
                .setDisplayType(reqInfo.getDisplayType())
                .setExtras(reqInfo.getExtras())
                .setMapSlotId(reqInfo.getMapSlotId())
                .setSupportPl(reqInfo.getSupportPl())
                .setDspSlotInfo(reqInfo.getDspSlotInfo())
                .setSupportReserved(reqInfo.isSupportReserved())
                .setAdSpaceInfo(reqInfo.getAdSlot())
                .setReqTime(reqInfo.getReqTime());
    }

    /**
     * 获取reqInfo中的广告数量，优先从adSlot中获取
     * @param defaultAdNum 最大的广告数量
     *
     */
    public int getAdNum(int defaultAdNum) {
        int adNum = 1; //至少获取一条广告

        // A positive slot count wins, then a positive DspSlotInfo count, else 1. Example: slot
        // count 0, DspSlotInfo count 3 and defaultAdNum 2 give min(3, 2) = 2. A defaultAdNum of 0
        // gives 0 whatever the counts.
        if (getAdSlot().getAdCount() > 0) {
            adNum = getAdSlot().getAdCount();
        } else {
            if (getDspSlotInfo().getPlAdCount() > 0) {
                adNum = getDspSlotInfo().getPlAdCount();
            }
        }
        return Math.min(adNum, defaultAdNum);
    }

    public ReqInfo(int adType) {
        mAdType = adType;
        mReqId = AdUtil.generateId();
    }

    public ReqInfo(int adType, String reqId) {
        mAdType = adType;
        // A null or empty request id is replaced by a generated one, and no setter changes it
        // afterwards.
        if (TextUtils.isEmpty(reqId)) {
            mReqId = AdUtil.generateId();
        } else {
            mReqId = reqId;
        }
    }

    public AdSlotConfig getAdSlot() {
        // With no config set, each call builds a new placeholder with an empty slot id without
        // storing it, so changes made to the returned object are lost.
        return mAdConfigSlot == null ? new AdSlotConfig.Builder().setSlotId("").build() : mAdConfigSlot;
    }

    public int getAdType() {
        return mAdType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getDspId() {
        return getDspSlotInfo().getDspId();
    }

    public DspSlotInfo getDspSlotInfo() {
        // Same pattern as getAdSlot: an empty DspSlotInfo is built on each call while none is set,
        // and it is not stored.
        return mDspSlotInfo == null ? new DspSlotInfo() : mDspSlotInfo;
    }

    public HashMap<String, String> getExtras() {
        return mExtras;
    }

    public String getLoadId() {
        return mLoadId;
    }

    public String getMapSlotId() {
        return mapSlotId;
    }

    public String getReqId() {
        return mReqId;
    }

    public long getReqTime() {
        return reqTime;
    }

    public int getReqType() {
        return mReqType;
    }

    public String getSlotId() {
        return getAdSlot().getAdSlotId();
    }

    public List<Integer> getSupportPl() {
        // Unlike the two getters above, this stores the new list, so additions through the
        // returned list stay in this request.
        if (mSupportPl == null) {
            mSupportPl = new ArrayList<>();
        }
        return mSupportPl;
    }

    public boolean isSupportReserved() {
        return isSupportReserved;
    }

    public ReqInfo setAdSpaceInfo(@NonNull AdSlotConfig adSlotConfig) {
        this.mAdConfigSlot = adSlotConfig;
        return this;
    }

    public ReqInfo setDisplayType(int displayType) {
        this.displayType = displayType;
        return this;
    }

    public ReqInfo setDspSlotInfo(DspSlotInfo dspSlotInfo) {
        this.mDspSlotInfo = dspSlotInfo;
        return this;
    }

    public ReqInfo setExtras(HashMap<String, String> extras) {
        mExtras = extras;
        return this;
    }

    public ReqInfo setMapSlotId(String mapSlotId) {
        this.mapSlotId = mapSlotId;
        return this;
    }

    public ReqInfo setReqTime(long reqTime) {
        this.reqTime = reqTime;
        return this;
    }

    public ReqInfo setReqType(int reqType) {
        mReqType = reqType;
        return this;
    }

    public ReqInfo setSupportPl(@NonNull List<Integer> supportPl) {
        mSupportPl = supportPl;
        return this;
    }

    public ReqInfo setSupportReserved(boolean isSupportReserved) {
        this.isSupportReserved = isSupportReserved;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // The "null" and -1 placeholders are replaced by the DspSlotInfo values, which come from
        // an empty DspSlotInfo when none was set.
        String slotId = "null";
        int ecpm = -1;
        if(getDspSlotInfo() != null) {
            slotId = getDspSlotInfo().getPlSlotId();
            ecpm = getDspSlotInfo().getECPM();
        }
        return "ReqInfo{" +
                "mSlotId:" + slotId + " ,"+
                "ecpm:" + ecpm +
                '}';
    }
}
