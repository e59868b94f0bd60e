/*
 * getReqAdSpace builds the concrete IStrategy lazily, on the first call that finds the slot's
 * AdSlotInfo in the profile, and afterwards only delegates to it. The method is synchronized, so
 * concurrent first calls create one strategy. supportDsps and isSupportReserved are used only when
 * that strategy is built; arguments on later calls are ignored.
 */
package com.zennora.reader.jinshu.module_ad.strategy;

import com.zennora.reader.jinshu.module_ad.base.listener.IStrategy;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotInfo;
import com.zennora.reader.jinshu.module_ad.strategy.profile.ProfileProperties;

import java.util.List;

/**
 * Picks the strategy of a mapped slot by its request mode: mode 8 (serial-parallel layers) uses
 * SerialParallelStrategy, any other mode the single-priority queue. Built once, it keeps its queues
 * for the rest of the request.
 */
public class Strategy {
    private final String mSlotId;
    private final ProfileProperties mProperties;
    private final String reQid;
    /**
     * Stays null while the slot is missing from the profile, so every such call returns null and
     * looks the slot up again.
     */
    private IStrategy mStrategy;

    public Strategy(String slotId, ProfileProperties properties, String reQid) {
        this.mSlotId = slotId;
        this.mProperties = properties;
        this.reQid = reQid;
    }

    public synchronized AdSlotInfo getReqAdSpace(List<Integer> supportDsps, boolean isSupportReserved) {
        if (mStrategy == null) {
            AdSlotInfo info = mProperties.getDspAdSlotInfo(mSlotId);
            if (info == null) {
                return null;
            }
            mStrategy = info.getReqMode() == 8
                    ? new SerialParallelStrategy(mSlotId, mProperties, supportDsps, reQid, isSupportReserved)
                    : new PriorityStrategy(mSlotId, mProperties, supportDsps, reQid, isSupportReserved);
            AdSlotInfo slotInfo = mStrategy.getStrategy();
            // The profile's reserved slot is copied onto the first result only; later results come
            // straight from the strategy.
            if (isSupportReserved) {
                slotInfo.setReservedPlAdSlot(info.getReservedPlAdSlot());
            }
            return slotInfo;
        }
        return mStrategy.getStrategy();
    }
}
