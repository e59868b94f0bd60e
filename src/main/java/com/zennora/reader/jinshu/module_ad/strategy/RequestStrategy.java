/*
 * Turns a caller's ad slot id and AB label into concrete DSP placements to request. Each lookup
 * first maps the slot id through ProfileProperties, then asks a lazily created Strategy for the
 * AdSlotInfo that matches the supported DSP ids. It then copies fields from the chosen DspAdSlot,
 * plus the slot-wide count and request mode, into a new DspSlotInfo, taking the app key from a
 * cached DSP-id-to-key map. The two next methods add a per-instance request budget and an optional
 * DSP filter on top of selection, and mock DSP ids loaded at construction narrow the list returned
 * by supportDspIds.
 */
package com.zennora.reader.jinshu.module_ad.strategy;

import android.text.TextUtils;

import com.zennora.reader.jinshu.module_ad.base.listener.IRequestStrategy;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.AppKeyInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.data.bean.DspSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqStrategyConfBean;
import com.zennora.reader.jinshu.module_ad.strategy.profile.ProfileProperties;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 调度策略实现类
 */
public class RequestStrategy implements IRequestStrategy {

    /**
     * Counts placements handed out by next since the last clearRequestCount; dspNotSupport takes
     * one back.
     */
    private int mReqCount = 0;

    /**
     * Budget for mReqCount; next returns null once the count reaches it. It defaults to 15 and can
     * be changed with setMaxReqCount.
     */
    private int mMaxReqCount = 15;

    private Strategy mStrategy;

    private ProfileProperties mProperties;

    private String reQid;

    private boolean isSupportReserved;

    /**
     * DSP ids that next must skip; null or empty means no filtering.
     */
    private List<Integer> mFilterPls;

    /**
     * When non-empty, only DSP ids that are also in this list survive supportDspIds.
     */
    private List<Integer> mMockDspIds;

    private HashMap<Integer, String> mAppKeyMap;

    /**
     * Mock ids are loaded here so that supportDspIds can use them from the first call.
     */
    public RequestStrategy(String reQid) {
        this.mProperties = new ProfileProperties(reQid);
        this.reQid = reQid;
        coverMockDpsIds();
    }

    // 如果mock dsp有值，则只请求mockdsp中的支持的dsp值。
    private void coverMockDpsIds() {
        // The field starts null and only the constructor calls this method, so the configured mock
        // list is copied exactly once and is not refreshed later.
        if (mMockDspIds == null) {
            mMockDspIds = new ArrayList<>();
            mMockDspIds.addAll(mProperties.getMockDspIdList());
        }
    }

    private String getAppKey(int dspId) {
        return getAppKeyMap().get(dspId);
    }

    private HashMap<Integer, String> getAppKeyMap() {
        // Built on first use from the configured app key list. If two entries share a DSP id, the
        // later one wins, and getAppKey returns null for a DSP with no entry.
        if (mAppKeyMap == null) {
            mAppKeyMap = new HashMap();
            List<AppKeyInfo> appKeyInfos = mProperties.getAppKeyList();
            for (AppKeyInfo appKeyInfo : appKeyInfos) {
                mAppKeyMap.put(appKeyInfo.getDspId(), appKeyInfo.getAppkey());
            }
        }
        return mAppKeyMap;
    }

    private Strategy getStrategy(String slotId) {
        // Only the slot id of the first call is used to build the Strategy. Every later call,
        // whatever slot id it passes, gets the cached instance.
        if (mStrategy == null) {
            mStrategy = new Strategy(slotId, mProperties, reQid);
        }
        return mStrategy;
    }

    private boolean hasFilterRule() {
        // True only for a non-null, non-empty filter list.
        if (mFilterPls != null && mFilterPls.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 产出合适的DpsSlotInfo，执行具体某个广告响应的实现,单优先级
     * @param innerSlotId 请求参数中的广告位id
     * @param abExtra     请求参数中的ab实验
     * @param exSupportDsps        参数中的SupportDsp
     */
    private DspSlotInfo selectPl(String innerSlotId, String abExtra, List<Integer> exSupportDsps) {
        // Single-priority selection takes the next placement from getPlAdSlot with no level. It
        // returns null when the slot id has no mapping, no AdSlotInfo is found, or no placement is
        // left.
        String mapSlotId = mProperties.getMapSlotId(innerSlotId, abExtra);
        AdLogUtils.logInfo("mapSlotId: " + mapSlotId);
        if (!TextUtils.isEmpty(mapSlotId)) {

            AdSlotInfo adSlotInfo = getStrategy(mapSlotId).getReqAdSpace(exSupportDsps, isSupportReserved);

            if (adSlotInfo != null) {
                DspAdSlot dspAdSlot = adSlotInfo.getPlAdSlot();
                //构造新的DspSlotInfo
                DspSlotInfo dspSlotInfo = new DspSlotInfo();
                if (dspAdSlot != null) {
                    // Unlike the level variant, priority and group are not copied here.
                    dspSlotInfo.setPlSlotId(dspAdSlot.getPlSlotId());
                    dspSlotInfo.setPlAppKey(getAppKey(dspAdSlot.getDsp_id()));
                    dspSlotInfo.setECPM(dspAdSlot.getDealPrice());
                    dspSlotInfo.setDspId(dspAdSlot.getDsp_id());
                    dspSlotInfo.setPlAdCount(adSlotInfo.getCount());
                    dspSlotInfo.setRenderType(dspAdSlot.getRenderType());
                    dspSlotInfo.setReqMode(adSlotInfo.getReqMode());
                    dspSlotInfo.setAbTypeStatus(abExtra);
                    dspSlotInfo.setWeight(dspAdSlot.getWeight());
                    dspSlotInfo.setBidType(dspAdSlot.getBidType());
                    dspSlotInfo.setShake(dspAdSlot.getShake());
                    dspSlotInfo.setAgainPlSlotId(dspAdSlot.getAgainPlSlotId());
                    dspSlotInfo.setCustom(dspAdSlot.getCustom());
                } else {
                    return null;
                }
                return dspSlotInfo;
            } else {
                AdLogUtils.logDebug("策略模块未找到配置信息:" + innerSlotId + " mapSlotId: " + mapSlotId + " adSlotInfo: " + adSlotInfo);
            }
        } else {
            AdLogUtils.logDebug("策略模块各广告平台都未命中:" + innerSlotId + " dspIds: " + exSupportDsps);
        }
        return null;
    }

    /**
     * 产出合适的DpsSlotInfo，执行具体某个广告响应的实现,多优先级
     *
     * @param innerSlotId 广告位ID
     * @param abExtra     AB标签
     * @param exSupportDsps       curSupportDspIds 支持广告源列表
     * @param level       当前广告位优先级层级
     */
    private DspSlotInfo selectPl(String innerSlotId, String abExtra, List<Integer> exSupportDsps, int level) {
        //查找广告位映射的内部ID
        String mapSlotId = mProperties.getMapSlotId(innerSlotId, abExtra);
        AdLogUtils.logInfo("mapSlotId: " + mapSlotId);
        if (!TextUtils.isEmpty(mapSlotId)) {
            AdSlotInfo adSlotInfo = getStrategy(mapSlotId).getReqAdSpace(exSupportDsps, isSupportReserved);

            if (adSlotInfo != null) {
                // The placement is taken for the given level, and its priority and group are
                // copied as well. A null at any step makes the method return null.
                DspAdSlot dspAdSlot = adSlotInfo.getPlAdSlot(level);
                //构造新的DspSlotInfo
                DspSlotInfo dspSlotInfo = new DspSlotInfo();
                if (dspAdSlot != null) {
                    dspSlotInfo.setPlSlotId(dspAdSlot.getPlSlotId());
                    dspSlotInfo.setPlAppKey(getAppKey(dspAdSlot.getDsp_id()));
                    dspSlotInfo.setECPM(dspAdSlot.getDealPrice());
                    dspSlotInfo.setDspId(dspAdSlot.getDsp_id());
                    dspSlotInfo.setPlAdCount(adSlotInfo.getCount());
                    dspSlotInfo.setRenderType(dspAdSlot.getRenderType());
                    dspSlotInfo.setReqMode(adSlotInfo.getReqMode());
                    dspSlotInfo.setAbTypeStatus(abExtra);
                    dspSlotInfo.setWeight(dspAdSlot.getWeight());
                    dspSlotInfo.setPriority(dspAdSlot.getPriority());
                    dspSlotInfo.setBidType(dspAdSlot.getBidType());
                    dspSlotInfo.setGroup(dspAdSlot.getGroup());
                    dspSlotInfo.setShake(dspAdSlot.getShake());
                    dspSlotInfo.setAgainPlSlotId(dspAdSlot.getAgainPlSlotId());
                    dspSlotInfo.setCustom(dspAdSlot.getCustom());
                } else {
                    return null;
                }
                return dspSlotInfo;
            } else {
                AdLogUtils.logDebug("策略模块未找到配置信息:" + innerSlotId + " mapSlotId: " + mapSlotId + " adSlotInfo: " + adSlotInfo);
            }
        } else {
            AdLogUtils.logDebug("策略模块各广告平台都未命中:" + innerSlotId + " dspIds: " + exSupportDsps);
        }
        return null;
    }

    /**
     * @param slotId 广告位ID
     * @param level  请求层级
     */
    @Override
    public DspSlotInfo buildDspSlotInfo(String slotId, String abType, List<Integer> dspIds, int level, DspAdSlot requestedDspAdSlot) {
        // Wraps a placement the caller already chose instead of selecting one. The mapping and
        // AdSlotInfo lookup only supply the slot-wide ad count and request mode, but they also act
        // as a gate: a missing mapping or AdSlotInfo returns null even when requestedDspAdSlot is
        // given.
        String mapSlotId = mProperties.getMapSlotId(slotId, abType);
        //查找广告位映射的内部ID
        AdLogUtils.logInfo("mapSlotId: " + mapSlotId);

        if (!TextUtils.isEmpty(mapSlotId)) {
            AdSlotInfo adSlotInfoReq = getStrategy(mapSlotId).getReqAdSpace(dspIds, isSupportReserved);
            if (adSlotInfoReq != null) {

                DspSlotInfo dspSlotInfo = new DspSlotInfo();
                if (requestedDspAdSlot != null) {
                    dspSlotInfo.setPlSlotId(requestedDspAdSlot.getPlSlotId());
                    dspSlotInfo.setPlAppKey(getAppKey(requestedDspAdSlot.getDsp_id()));
                    dspSlotInfo.setECPM(requestedDspAdSlot.getDealPrice());
                    dspSlotInfo.setDspId(requestedDspAdSlot.getDsp_id());
                    dspSlotInfo.setPlAdCount(adSlotInfoReq.getCount());
                    dspSlotInfo.setRenderType(requestedDspAdSlot.getRenderType());
                    dspSlotInfo.setReqMode(adSlotInfoReq.getReqMode());
                    dspSlotInfo.setAbTypeStatus(abType);
                    dspSlotInfo.setWeight(requestedDspAdSlot.getWeight());
                    dspSlotInfo.setBidType(requestedDspAdSlot.getBidType());
                    dspSlotInfo.setPriority(requestedDspAdSlot.getPriority());
                    dspSlotInfo.setGroup(requestedDspAdSlot.getGroup());
                    dspSlotInfo.setShake(requestedDspAdSlot.getShake());
                    dspSlotInfo.setAgainPlSlotId(requestedDspAdSlot.getAgainPlSlotId());
                    dspSlotInfo.setCustom(requestedDspAdSlot.getCustom());
                } else {
                    return null;
                }
                return dspSlotInfo;

            } else {
                AdLogUtils.logDebug("策略模块未找到配置信息:" + slotId + " mapSlotId: " + mapSlotId + " adSlotInfo: " + adSlotInfoReq);
            }
        } else {
            AdLogUtils.logDebug("策略模块各广告平台都未命中:" + slotId + " dspIds: " + dspIds);
        }
        return null;
    }

    @Override
    public void clearRequestCount() {
        // Resets the budget shared by both next methods.
        mReqCount = 0;
    }

    @Override
    public void dspNotSupport() {
        // Gives back one unit of the next budget, so one more placement can be handed out.
        mReqCount--;
    }

    @Override
    public List<DspAdSlot> getBiddingDspAdSlots(String slotId, String abType, List<Integer> curSupportDspIds, int level) {
        String mapSlotId = mProperties.getMapSlotId(slotId, abType);
        AdLogUtils.logInfo("读取所有bidding广告位 mapSlotId: " + mapSlotId);
        if (!TextUtils.isEmpty(mapSlotId)) {
            // Returns null when no AdSlotInfo is found, as selectPl does.
            AdSlotInfo adSlotInfo = getStrategy(mapSlotId).getReqAdSpace(curSupportDspIds, isSupportReserved);
            return adSlotInfo != null ? adSlotInfo.getAllBiddingSlot() : null;
        } else {
            return null;
        }
    }

    /**
     * 获取当前层级下的广告位列表
     * @param slotId 外部广告位ID
     * @param abType AB标签
     * @param supportDspIds 支持广告源列表
     * @param priority 当前广告位优先级层级
     */
    @Override
    public List<DspAdSlot> getPlAdSlots(String slotId, String abType, List<Integer> supportDspIds, int priority) {
        String mapSlotId = mProperties.getMapSlotId(slotId, abType);
        AdLogUtils.logInfo("读取当前层级广告位 mapSlotId: " + mapSlotId + " 层级：" + priority);
        if (!TextUtils.isEmpty(mapSlotId)) {
            AdSlotInfo adSlotInfo = getStrategy(mapSlotId).getReqAdSpace(supportDspIds, isSupportReserved);
            // Returns null when the mapping or AdSlotInfo is missing; otherwise it returns
            // AdSlotInfo's list for that priority.
            return adSlotInfo != null ? adSlotInfo.getPrioritySlot(priority) : null;
        } else {
            return null;
        }
    }

    @Override
    public int getPriorityTimeout(String slotId, String abType, List<Integer> adSourceTypes, int level) {
        // Falls back to 3000 when the slot id has no mapping and when any exception is thrown,
        // including one from dereferencing a null AdSlotInfo in the chain below.
        try {
            String mapSlotId = mProperties.getMapSlotId(slotId, abType);
            if (!TextUtils.isEmpty(mapSlotId)) {
                return getStrategy(mapSlotId).getReqAdSpace(adSourceTypes, isSupportReserved).getPriorityTimeout(level);
            }
            return 3000;
        } catch (Exception ex) {
            return 3000;
        }
    }

    @Override
    public boolean hasConfig(String slotId, String abType) {
        // Checks the raw config for the mapped id without building a Strategy or filtering by
        // supported DSPs, so it can return true while selection finds nothing.
        String mapSlotId = mProperties.getMapSlotId(slotId, abType);
        if (TextUtils.isEmpty(mapSlotId)) {
            return false;
        }
        AdSlotInfo adSlotInfoTemp = mProperties.getDspAdSlotInfo(mapSlotId);
        if (adSlotInfoTemp != null) {
            return true;
        }
        return false;
    }

    @Override
    public DspSlotInfo next(String slotId, String abType, List<Integer> exSupportDspIds, int level) {
        // Budget check: with the default of 15, the sixteenth call after clearRequestCount logs
        // and returns null.
        if (mReqCount < mMaxReqCount) {
            if (hasFilterRule()) {
                // A filtered DSP is skipped by calling next again without counting it. A null
                // selection also ends the call without counting.
                DspSlotInfo dspSlotInfo = selectPl(slotId, abType, exSupportDspIds, level);
                if (dspSlotInfo == null) {
                    AdLogUtils.logDebug("策略模块无平台可请求广告");
                    return null;
                }
                if (mFilterPls.contains(dspSlotInfo.getDspId())) {
                    return next(slotId, abType, exSupportDspIds, level);
                }
                mReqCount++;
                return dspSlotInfo;
            } else {
                // Without a filter, the count goes up even when selectPl returns null.
                DspSlotInfo dspSlotInfo = selectPl(slotId, abType, exSupportDspIds, level);
                mReqCount++;
                return dspSlotInfo;
            }
        } else {
            AdLogUtils.logDebug("策略模块请求次数超过限制:" + mMaxReqCount);
        }
        return null;
    }

    @Override
    public DspSlotInfo next(String slotId, String abType, List<Integer> curSupportDspIds) {
        // Same budget and filter rules as the level variant, but selection goes through the
        // single-priority selectPl.
        if (mReqCount < mMaxReqCount) {
            if (hasFilterRule()) {
                DspSlotInfo dspSlotInfo = selectPl(slotId, abType, curSupportDspIds);
                if (dspSlotInfo == null) {
                    AdLogUtils.logDebug("策略模块无平台可请求广告");
                    return null;
                }
                if (mFilterPls.contains(dspSlotInfo.getDspId())) {
                    return next(slotId, abType, curSupportDspIds);
                }
                mReqCount++;
                return dspSlotInfo;
            } else {
                DspSlotInfo dspSlotInfo = selectPl(slotId, abType, curSupportDspIds);
                mReqCount++;
                return dspSlotInfo;
            }
        } else {
            AdLogUtils.logDebug("策略模块请求次数超过限制:" + mMaxReqCount);
        }
        return null;
    }

    @Override
    public ReqStrategyConfBean reqStrategyConf(String slotId, String type, List<Integer> curSupportDspIds) {
        // A bean is always returned; when the slot has no mapping or no AdSlotInfo, its fields
        // stay at their defaults.
        ReqStrategyConfBean reqStrategyConfBean = new ReqStrategyConfBean();
        String mapSlotId = mProperties.getMapSlotId(slotId, type);
        if (!TextUtils.isEmpty(mapSlotId)) {
            AdSlotInfo adSlotInfo = getStrategy(mapSlotId).getReqAdSpace(curSupportDspIds, isSupportReserved);

            if (adSlotInfo != null) {
                reqStrategyConfBean.setReqMode(adSlotInfo.getReqMode());
                reqStrategyConfBean.setMapSlotId(mapSlotId);
                reqStrategyConfBean.setReqTimeOut(adSlotInfo.getReqTimeout());
                // The reserved placement carries only the slot id, app key, price, DSP id, count,
                // render type, request mode, AB label and weight. Priority, group and bid type are
                // left unset.
                if (adSlotInfo.getReservedPlAdSlot() != null) {
                    //构造新的DspSlotInfo
                    DspSlotInfo reservedDspSlotInfo = new DspSlotInfo();

                    reservedDspSlotInfo.setPlSlotId(adSlotInfo.getReservedPlAdSlot().getPlSlotId());
                    reservedDspSlotInfo.setPlAppKey(getAppKey(adSlotInfo.getReservedPlAdSlot().getDsp_id()));
                    reservedDspSlotInfo.setECPM(adSlotInfo.getReservedPlAdSlot().getDealPrice());
                    reservedDspSlotInfo.setDspId(adSlotInfo.getReservedPlAdSlot().getDsp_id());
                    reservedDspSlotInfo.setPlAdCount(adSlotInfo.getCount());
                    reservedDspSlotInfo.setRenderType(adSlotInfo.getReservedPlAdSlot().getRenderType());
                    reservedDspSlotInfo.setReqMode(adSlotInfo.getReqMode());
                    reservedDspSlotInfo.setAbTypeStatus(type);
                    reservedDspSlotInfo.setWeight(adSlotInfo.getReservedPlAdSlot().getWeight());
                    reqStrategyConfBean.setReservedPlSlotInfo(reservedDspSlotInfo);
                }

                reqStrategyConfBean.setPriorityList(adSlotInfo.buildPriorityList());
            }
        }
        return reqStrategyConfBean;
    }

    @Override
    public void setFilterDsps(int... exFilterPlIds) {
        // Each call replaces the filter. Calling with no ids leaves an empty list, which
        // hasFilterRule treats as no filter.
        mFilterPls = new ArrayList<>();
        if (null != exFilterPlIds && exFilterPlIds.length > 0) {
            for (Integer plId : exFilterPlIds) {
                mFilterPls.add(plId);
            }
        }
    }

    @Override
    public void setMaxReqCount(int maxReqCount) {
        this.mMaxReqCount = maxReqCount;
    }

    @Override
    public void setSupportReserved(boolean isSupportReserved) {
        // Applies to every getReqAdSpace call made after this one.
        this.isSupportReserved = isSupportReserved;
    }

    @Override
    public List<Integer> supportDspIds(List<Integer> exDspIds) {

        // With no mock ids, the caller's own list is returned as is. Otherwise a new list holds
        // the caller's ids that are also mock ids, in the caller's order: [1, 2, 3] with mocks [3,
        // 1] gives [1, 3].
        if (mMockDspIds == null || mMockDspIds.isEmpty() == true) {
            return exDspIds;
        } else {
            List<Integer> ids = new ArrayList<>();
            ids.addAll(exDspIds);
            ids.retainAll(mMockDspIds);
            return ids;
        }
    }
}
