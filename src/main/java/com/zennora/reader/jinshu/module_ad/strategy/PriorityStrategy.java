/*
 * Builds, once per instance, the single-priority request plan for one ad slot. It reads the slot's
 * configured DSP entries from ProfileProperties, orders them by ascending priority and keeps only
 * those whose DSP id is in the supported list. The result is stored both as a list and as a FIFO
 * queue on one AdSlotInfo. The hasOperate flag limits the build to one success, and every later
 * call returns that same AdSlotInfo object.
 */
package com.zennora.reader.jinshu.module_ad.strategy;

import com.zennora.reader.jinshu.module_ad.base.listener.IStrategy;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.strategy.profile.ProfileProperties;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单优先级策略
 */
public class PriorityStrategy implements IStrategy {
    // 广告位ID
    private String mSlotId;

    private ProfileProperties mProperties;

    private AdSlotInfo currentAdSlotInfo = new AdSlotInfo();

    private List<Integer> mSupportDsps;

    /**
     * Set once the plan is built or known to be empty. While it is false, each getStrategy call
     * reads the config again.
     */
    private AtomicBoolean hasOperate = new AtomicBoolean(false);

    private String reQid;

    private boolean isSupportReserved;

    /**
     * @param properties 广告元信息
     * @param ids        支持的流量
     */
    public PriorityStrategy(String slotId, ProfileProperties properties, List<Integer> ids, String reQid, boolean isSupportReserved) {
        this.mSlotId = slotId;
        this.mProperties = properties;
        this.mSupportDsps = ids;
        this.reQid = reQid;
        this.isSupportReserved = isSupportReserved;
        // With no supported DSPs, no entry can qualify. The plan is marked done here, so
        // getStrategy returns the blank AdSlotInfo.
        if (mSupportDsps == null || mSupportDsps.size() == 0) {
            hasOperate.set(true);
        }
    }

    @Override
    public synchronized AdSlotInfo getStrategy() {
        if (!hasOperate.get()) {
            AdSlotInfo adSlotInfoTemp = mProperties.getDspAdSlotInfo(mSlotId);
            if (adSlotInfoTemp != null) {
                // 策略广告位基础数据
                currentAdSlotInfo.setCount(adSlotInfoTemp.getCount());
                currentAdSlotInfo.setReqMode(adSlotInfoTemp.getReqMode());
                currentAdSlotInfo.setReqTimeout(adSlotInfoTemp.getReqTimeout());
                List<DspAdSlot> dspAdSlots = adSlotInfoTemp.getAdSlots();
                if (dspAdSlots == null || dspAdSlots.isEmpty() == true) {
                    AdLogUtils.logDebug("配置中缺少DSP的列表");
                    // 配置中缺少DSP的列表
                    hasOperate.set(true);
                    return currentAdSlotInfo;
                }

                // 给排序列表排序
                Collections.sort(dspAdSlots, new Comparator<DspAdSlot>() {
                    @Override
                    public int compare(DspAdSlot o1, DspAdSlot o2) {
                        // Sorts by ascending priority: entries with priorities 1, 3, 2 come out as
                        // 1, 2, 3, so smaller numbers are tried first.
                        return o1.getPriority() - o2.getPriority();
                    }
                });

                List<DspAdSlot> adSlotList = new ArrayList<>();
                Queue<DspAdSlot> adSlotQueue = new ArrayDeque<>();

                // Filtering after the sort keeps priority order. Supported DSPs with priorities 3
                // and 1 enter the queue as 1, then 3, and the list holds the same entries in the
                // same order.
                for (DspAdSlot dspAdSlot : dspAdSlots) {
                    if (mSupportDsps.contains(dspAdSlot.getDsp_id()) == true) {
                        adSlotQueue.offer(dspAdSlot);
                        adSlotList.add(dspAdSlot);
                    }
                }

                AdLogUtils.logDebug("策略获取对应的广告配置信息为:" + adSlotQueue);

                currentAdSlotInfo.setAdSlots(adSlotList);
                currentAdSlotInfo.setAdSlotQueue(adSlotQueue);
                hasOperate.set(true);
            } else {
                AdLogUtils.logErrorMessage("策略获取对应的广告配置信息为null");
            }
        }
        return currentAdSlotInfo;
    }
}
