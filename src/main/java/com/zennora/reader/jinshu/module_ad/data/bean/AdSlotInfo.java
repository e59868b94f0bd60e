/*
 * Holds the DSP ad slots fetched for one ad position and hands them out one at a time for
 * requests. Slots live in three places: a flat list used for filtering by priority or bid type, a
 * plain queue that getPlAdSlot() drains first, and a list of priority entries whose inner group
 * queues are drained afterwards. getPlAdSlot(int) instead picks one group inside a priority by
 * rotating on the slot's request count, spreading successive requests across groups. Both getters
 * take slots out with poll, so a slot handed out is removed from its queue.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.module_ad.base.RequestCounter;
import com.zennora.reader.jinshu.module_ad.strategy.profile.PriorityGroupSlotQueue;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * 广告的slot内容信息
 */

public class AdSlotInfo {

    private List<DspAdSlot> adSlots;
    private Queue<DspAdSlot> adSlotQueue;
    private List<PriorityGroupSlotQueue> priorityGroupSlotQueueList;
    private String mSlotId;
    private DspAdSlot reservedPlAdSlot;
    private int reqTimeout;
    private int count;
    private int reqMode;

    /**
     * 构造优先级枚举
     */
    public List<Integer> buildPriorityList() {
        // Priorities come back in the order of the priority-entry list, with duplicates kept. An
        // unset or empty list gives an empty result.
        List<Integer> list = new ArrayList<>();
        if (priorityGroupSlotQueueList != null && priorityGroupSlotQueueList.size() > 0) {
            for (int i = 0; i < priorityGroupSlotQueueList.size(); i++) {
                list.add(priorityGroupSlotQueueList.get(i).getPriority());
            }
        }
        return list;
    }

    /**
     * Lazily creates an empty ArrayDeque so callers never get null; a queue passed to
     * setAdSlotQueue replaces it.
     */
    public Queue<DspAdSlot> getAdSlotQueue() {
        if (adSlotQueue == null) {
            adSlotQueue = new ArrayDeque<>();
        }
        return adSlotQueue;
    }

    public List<DspAdSlot> getAdSlots() {
        return adSlots;
    }

    /**
     * Keeps the slots whose bid type equals 3, in list order. A null slot list gives an empty
     * result, and no slot is removed.
     */
    public List<DspAdSlot> getAllBiddingSlot() {
        List<DspAdSlot> slots = new ArrayList<>();
        if (adSlots != null) {
            for (int i = 0; i < adSlots.size(); i++) {
                DspAdSlot adSlot = adSlots.get(i);
                if (adSlot.getBidType() == 3) {
                    slots.add(adSlot);
                }
            }
        }

        return slots;
    }

    public int getCount() {
        return count;
    }

    public DspAdSlot getPlAdSlot() {
        DspAdSlot adSlot = null;
        Queue<DspAdSlot> adSlotQueue = getAdSlotQueue();
        // The plain queue takes precedence: while it holds anything, one slot is polled from it
        // and the priority entries are not touched.
        if (adSlotQueue != null && adSlotQueue.size() > 0) {
            adSlot = adSlotQueue.poll();
        } else {
            // Otherwise only the first group of the first priority entry is used. Once that
            // group's queue becomes empty, the whole priority entry is removed from the list, so
            // the next call moves on to the following priority.
            if (priorityGroupSlotQueueList != null && priorityGroupSlotQueueList.size() > 0) {
                PriorityGroupSlotQueue priorityGroupSlotQueue = priorityGroupSlotQueueList.get(0);
                if (priorityGroupSlotQueue != null && priorityGroupSlotQueue.getGroupSlotQueueList() != null
                        && priorityGroupSlotQueue.getGroupSlotQueueList().size() > 0 &&
                        priorityGroupSlotQueue.getGroupSlotQueueList().get(0).getAdSlotQueue() != null &&
                        priorityGroupSlotQueue.getGroupSlotQueueList().get(0).getAdSlotQueue().size() > 0) {
                    adSlot = priorityGroupSlotQueue.getGroupSlotQueueList().get(0).getAdSlotQueue().poll();
                    if (priorityGroupSlotQueue.getGroupSlotQueueList().get(0).getAdSlotQueue().size() == 0) {
                        priorityGroupSlotQueueList.remove(0);
                    }
                }
            }
        }

        // Null when neither the plain queue nor that first group had a slot to give.
        return adSlot;
    }

    /**
     * Filters the flat list by exact priority, keeping list order; nothing is polled or removed.
     */
    public List<DspAdSlot> getPrioritySlot(int priority) {
        List<DspAdSlot> slots = new ArrayList<>();
        if (adSlots != null) {
            for (int i = 0; i < adSlots.size(); i++) {
                DspAdSlot adSlot = adSlots.get(i);
                if (adSlot.getPriority() == priority) {
                    slots.add(adSlot);
                }
            }
        }

        return slots;
    }

    /**
     * 获取某个优先级的请求超时时间
     */
    public int getPriorityTimeout(int priority) {
        // Takes the timeout of the first slot with this priority whose timeout is positive;
        // matching slots with a zero or negative timeout are skipped.
        if (adSlots != null) {
            for (int i = 0; i < adSlots.size(); i++) {
                DspAdSlot adSlot = adSlots.get(i);
                if (adSlot.getPriority() == priority) {
                    if (adSlot.getTimeout() > 0) {
                        return adSlot.getTimeout();
                    }
                }
            }
        }

        // Fallback when the slot list is unset or no matching slot has a positive timeout.
        return 3000;
    }

    public int getReqMode() {
        return reqMode;
    }

    public int getReqTimeout() {
        return reqTimeout;
    }

    public DspAdSlot getReservedPlAdSlot() {
        return reservedPlAdSlot;
    }

    public String getSlotId() {
        return mSlotId;
    }

    public void setAdSlotQueue(Queue<DspAdSlot> adSlotQueue) {
        this.adSlotQueue = adSlotQueue;
    }

    public void setAdSlots(List<DspAdSlot> adSlots) {
        this.adSlots = adSlots;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrioritySlotQueueList(List<PriorityGroupSlotQueue> priorityGroupSlotQueueList) {
        this.priorityGroupSlotQueueList = priorityGroupSlotQueueList;
    }

    public void setReqMode(int reqMode) {
        this.reqMode = reqMode;
    }

    public void setReqTimeout(int reqTimeout) {
        this.reqTimeout = reqTimeout;
    }

    public void setReservedPlAdSlot(DspAdSlot adSlot) {
        this.reservedPlAdSlot = adSlot;
    }

    public void setSlotId(String slotId) {
        this.mSlotId = slotId;
    }

    /**
     * Polls one slot from the priority entry whose priority matches, choosing the inner group by
     * the slot's request count. Returns null when the priority-entry list is unset or empty.
     */
    public DspAdSlot getPlAdSlot(int priority) {
        DspAdSlot adSlot = null;
        PriorityGroupSlotQueue priorityGroupSlotQueue = null;
        if (priorityGroupSlotQueueList != null && priorityGroupSlotQueueList.size() > 0) {
            for (int i = 0; i < priorityGroupSlotQueueList.size(); i++) {
                priorityGroupSlotQueue = priorityGroupSlotQueueList.get(i);
                if (priorityGroupSlotQueue.getPriority() == priority) {
                    break;
                }
            }

            if (priorityGroupSlotQueue != null && priorityGroupSlotQueue.getGroupSlotQueueList() != null
                    && priorityGroupSlotQueue.getGroupSlotQueueList().size() > 0) {
                //判断是否符合 1，2，3，4这种 数据
                List<PriorityGroupSlotQueue.GroupSlotQueue> groupSlotQueueList = priorityGroupSlotQueue.getGroupSlotQueueList();
                // The group numbers count as usable only if every group is above 0. A single group
                // at 0 or below switches to the fallback of polling the first group.
                boolean hasNormal = true;
                for (int i = 0; i < groupSlotQueueList.size(); i++) {
                    if (groupSlotQueueList.get(i).getGroup() > 0) {
                        //group 大于0
                        hasNormal = true;
                    } else {
                        //存在 group <= 0 的情况 直接改为非正常情况
                        hasNormal = false;
                        break;
                    }
                }

                if (hasNormal) {//group顺序没有问题  分组信息正常
                    // 按照总请求次数请求
                    int count = RequestCounter.getCount(mSlotId);
                    AdLogUtils.logDebug(" \u4e32\u5e76\u884c\u5206\u7ec4 \u4fe1\u606f\u6b63\u5e38 request_count:" + count + " \u5f53\u524dpriority\uff1a" + priority);
                    //取得当前分组数
                    int groupCount = 0;
                    // The group count is the largest group number, not the number of groups, so
                    // groups 1, 2 and 4 give a count of 4.
                    for (int i = 0; i < groupSlotQueueList.size(); i++) {
                        if (groupSlotQueueList.get(i).getGroup() > groupCount) {
                            groupCount = groupSlotQueueList.get(i).getGroup();
                        }
                    }

                    // choose_group = request count mod groupCount, with 0 mapped to groupCount, so
                    // the result runs from 1 to groupCount. With groups 1 to 3, a count of 7 gives
                    // 7 % 3 = 1 and picks group 1, while a count of 6 gives 0 and picks group 3.
                    int choose_group = 0;
                    if (groupCount > 0) {
                        choose_group = count % groupCount;
                    }

                    if (choose_group == 0) {
                        choose_group = groupCount;
                    }
                    AdLogUtils.logDebug(" \u4e32\u5e76\u884c\u5206\u7ec4 choose_group:" + choose_group);
                    // Polls from the first group whose number equals choose_group; if no group
                    // carries that number, adSlot stays null.
                    for (int i = 0; i < groupSlotQueueList.size(); i++) {
                        if (groupSlotQueueList.get(i).getGroup() == choose_group) {
                            AdLogUtils.logDebug(" \u4e32\u5e76\u884c\u5206\u7ec4 choose_group:" + choose_group + " \u53ef\u4ee5\u627e\u5230\u5206\u7ec4");
                            adSlot = groupSlotQueueList.get(i).getAdSlotQueue().poll();
                            break;
                        }
                    }
                } else {
                    //group 信息存在异常，这里直接取一个使用
                    AdLogUtils.logDebug(" \u4e32\u5e76\u884c\u5206\u7ec4 \u4fe1\u606f\u5f02\u5e38\uff0c\u53ea\u53d6\u7b2c\u4e00\u7ec4\u6765\u5904\u7406,\u5f53\u524dpriority:" + priority);
                    // Polls from the first group in list order, whatever its number.
                    PriorityGroupSlotQueue.GroupSlotQueue groupSlotQueue = priorityGroupSlotQueue.getGroupSlotQueueList().get(0);
                    adSlot = groupSlotQueue.getAdSlotQueue().poll();
                }
            }
        }
        return adSlot;
    }
}
