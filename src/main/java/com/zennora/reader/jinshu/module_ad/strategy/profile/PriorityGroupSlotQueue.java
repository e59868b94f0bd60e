/*
 * Holds the ad slots of one priority level, split into groups, with each group keeping its own
 * queue of DspAdSlot. The outer class pairs a priority number with a list of GroupSlotQueue, and
 * each GroupSlotQueue pairs a group number with one queue. Both classes are plain mutable holders.
 * Setters store the given list and queue as they are, and getters return those same objects, so
 * polling a returned queue changes the state held here.
 */
package com.zennora.reader.jinshu.module_ad.strategy.profile;

import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;

import java.util.List;
import java.util.Queue;

/**
 * The slots of one priority layer, queued per group.
 */
public class PriorityGroupSlotQueue {
    private int priority;
    private List<GroupSlotQueue> groupSlotQueueList;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public List<GroupSlotQueue> getGroupSlotQueueList() {
        return groupSlotQueueList;
    }

    public void setGroupSlotQueueList(List<GroupSlotQueue> groupSlotQueueList) {
        this.groupSlotQueueList = groupSlotQueueList;
    }

    public static class GroupSlotQueue {
        private int group;
        private Queue<DspAdSlot> adSlotQueue;

        public int getGroup() {
            return group;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public Queue<DspAdSlot> getAdSlotQueue() {
            return adSlotQueue;
        }

        public void setAdSlotQueue(Queue<DspAdSlot> adSlotQueue) {
            this.adSlotQueue = adSlotQueue;
        }
    }
}
