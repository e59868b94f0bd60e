/*
 * Builds, once per instance, the mixed serial/parallel request plan for one ad slot. Configured
 * DSP entries whose DSP id is supported are bucketed by priority and, within a priority, by group
 * into FIFO queues. The buckets are sorted by ascending priority and stored, with the filtered
 * list and the slot id, on one AdSlotInfo that every later call returns. The hasOperate flag
 * prevents rebuilding after a successful build.
 */
package com.zennora.reader.jinshu.module_ad.strategy;

import com.zennora.reader.jinshu.module_ad.base.listener.IStrategy;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.strategy.profile.PriorityGroupSlotQueue;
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
 * 混合优先级策略
 */
public class SerialParallelStrategy implements IStrategy {

    // 当前广告位ID
    private String mSlotId;

    private ProfileProperties mProperties;

    private List<Integer> mSupportDsps;

    private String reQid;

    private boolean isSupportReserved;

    private AdSlotInfo currentAdSlotInfo = new AdSlotInfo();

    private AtomicBoolean hasOperate = new AtomicBoolean(false);

    public SerialParallelStrategy(String slotId, ProfileProperties properties, List<Integer> ids, String reQid, boolean isSupportReserved) {
        this.mSlotId = slotId;
        this.mProperties = properties;
        this.mSupportDsps = ids;
        this.reQid = reQid;
        this.isSupportReserved = isSupportReserved;
        // No supported DSPs means no entry can qualify, so the empty plan is final from
        // construction.
        if (mSupportDsps == null || mSupportDsps.size() == 0) {
            hasOperate.set(true);
        }
    }

    @Override
    public AdSlotInfo getStrategy() {
        // Returns the cached AdSlotInfo once it has been built. A null config leaves the flag
        // false, so a later call retries.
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

                List<DspAdSlot> listAdSlots = new ArrayList<>();
                List<PriorityGroupSlotQueue> prioritySlotQueueList = new ArrayList<>();
                Queue<DspAdSlot> queue = new ArrayDeque<>();

                // Entries keep config order inside each group queue. For A(p1,g1), B(p1,g2),
                // C(p1,g1), D(p0,g1), the sorted result is p0 with g1:[D], then p1 with g1:[A, C]
                // and g2:[B].
                for (DspAdSlot dspAdSlot : dspAdSlots) {
                    if (mSupportDsps.contains(dspAdSlot.getDsp_id()) == true) {
                        addPlAdSlotToGroupQueue(prioritySlotQueueList, dspAdSlot);
                        listAdSlots.add(dspAdSlot);
                        queue.offer(dspAdSlot);
                    }
                }

                // 对优先级排序
                Collections.sort(prioritySlotQueueList, new Comparator<PriorityGroupSlotQueue>() {
                    @Override
                    public int compare(PriorityGroupSlotQueue o1, PriorityGroupSlotQueue o2) {
                        return o1.getPriority() - o2.getPriority();
                    }
                });

                currentAdSlotInfo.setAdSlots(listAdSlots);
                currentAdSlotInfo.setPrioritySlotQueueList(prioritySlotQueueList);
                currentAdSlotInfo.setSlotId(mSlotId);
                hasOperate.set(true);
            } else {
                AdLogUtils.logErrorMessage("策略获取对应的广告配置信息为null");
            }
        }
        return currentAdSlotInfo;
    }

    /**
     * Appends the entry to the queue for its priority and group, creating the group queue, or the
     * whole priority bucket, when it is absent. Only the first bucket with a matching priority is
     * used.
     */
    private void addPlAdSlotToGroupQueue(List<PriorityGroupSlotQueue> prioritySlotQueueList, DspAdSlot dspAdSlot) {
        boolean isExist = false;
        for (int i = 0; i < prioritySlotQueueList.size(); i++) {
            if (prioritySlotQueueList.get(i).getPriority() == dspAdSlot.getPriority()) {
                List<PriorityGroupSlotQueue.GroupSlotQueue> groupSlotQueues = prioritySlotQueueList.get(i).getGroupSlotQueueList();
                if (null != groupSlotQueues && groupSlotQueues.size() > 0) {
                    for (int j = 0; j < groupSlotQueues.size(); j++) {
                        if (groupSlotQueues.get(j).getGroup() == dspAdSlot.getGroup()) {
                            prioritySlotQueueList.get(i).getGroupSlotQueueList().get(j).getAdSlotQueue().offer(dspAdSlot);
                            isExist = true;
                            break;
                        }
                    }
                }

                // The priority was found but the group was not, so a new group queue holding only
                // this entry joins that bucket.
                if (!isExist) {
                    PriorityGroupSlotQueue.GroupSlotQueue groupSlotQueue = new PriorityGroupSlotQueue.GroupSlotQueue();
                    Queue<DspAdSlot> adQueue = new ArrayDeque<>();
                    adQueue.offer(dspAdSlot);
                    groupSlotQueue.setGroup(dspAdSlot.getGroup());
                    groupSlotQueue.setAdSlotQueue(adQueue);
                    prioritySlotQueueList.get(i).getGroupSlotQueueList().add(groupSlotQueue);
                    isExist = true;
                }
                break;
            }
        }

        // No bucket has this priority yet, so a new bucket with one group and one entry is
        // appended. Sorting happens later, in getStrategy.
        if (!isExist) {
            PriorityGroupSlotQueue priorityGroupSlotQueue = new PriorityGroupSlotQueue();
            List<PriorityGroupSlotQueue.GroupSlotQueue> groupQueueList = new ArrayList<>();
            PriorityGroupSlotQueue.GroupSlotQueue groupSlotQueue = new PriorityGroupSlotQueue.GroupSlotQueue();
            Queue<DspAdSlot> dspAdSlotQueue = new ArrayDeque<>();
            dspAdSlotQueue.offer(dspAdSlot);
            groupSlotQueue.setGroup(dspAdSlot.getGroup());
            groupSlotQueue.setAdSlotQueue(dspAdSlotQueue);
            groupQueueList.add(groupSlotQueue);
            priorityGroupSlotQueue.setPriority(dspAdSlot.getPriority());
            priorityGroupSlotQueue.setGroupSlotQueueList(groupQueueList);
            prioritySlotQueueList.add(priorityGroupSlotQueue);
        }
    }
}
