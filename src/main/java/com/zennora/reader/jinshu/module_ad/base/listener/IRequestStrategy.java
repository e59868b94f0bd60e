/*
 * Chooses which network slots a slot request tries, per slot id and abType. next walks the slots
 * by level with excluded or supported networks, bidding and plain slot lists come by level or
 * priority, and it also answers per-level timeouts and config checks. The setters tune the
 * filtered networks, the max request count and reserved support, and clearRequestCount resets the
 * request count.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.data.bean.DspSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqStrategyConfBean;

import java.util.List;

public interface IRequestStrategy {
    DspSlotInfo buildDspSlotInfo(String slotId, String abType, List<Integer> dspIds, int level, DspAdSlot requestedDspAdSlot);
    void clearRequestCount();
    void dspNotSupport();
    List<DspAdSlot> getBiddingDspAdSlots(String slotId, String abType, List<Integer> curSupportDspIds, int level);
    List<DspAdSlot> getPlAdSlots(String slotId, String abType, List<Integer> supportDspIds, int priority);
    int getPriorityTimeout(String slotId, String abType, List<Integer> adSourceTypes, int level);
    boolean hasConfig(String slotId, String abType);
    DspSlotInfo next(String slotId, String abType, List<Integer> exSupportDspIds, int level);
    DspSlotInfo next(String slotId, String abType, List<Integer> curSupportDspIds);
    ReqStrategyConfBean reqStrategyConf(String slotId, String type, List<Integer> curSupportDspIds);
    /**
     * Takes network ids as varargs, so a call with none is allowed.
     */
    void setFilterDsps(int... exFilterPlIds);
    void setMaxReqCount(int maxReqCount);
    void setSupportReserved(boolean isSupportReserved);
    List<Integer> supportDspIds(List<Integer> exDspIds);
}
