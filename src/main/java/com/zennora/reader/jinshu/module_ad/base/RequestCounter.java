/*
 * Counts ad requests per slot id in a static map held in memory for the life of the process.
 * addCount increments the count and getCount reads it.
 */
package com.zennora.reader.jinshu.module_ad.base;

import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述    : 按广告位统计请求次数
 */
public class RequestCounter {

    private static Map<String, Integer> slotIdMap = new HashMap<>();

    public static void addCount(String slotId) {
        // A null slot id is counted under the key "fixed", so it shares a count with a real slot
        // named fixed.
        slotId = slotId == null ? "fixed" : slotId;
        Integer num = slotIdMap.get(slotId);
        // A slot's first call stores 1; a slot at 2 becomes 3.
        Integer update = num == null ? 1 : ++num;

        slotIdMap.put(slotId, update);
        AdLogUtils.logDebug("串并行计数: RequestCounter,slotId:"+slotId+" 增加后:"+update);

    }

    public static int getCount(String slotId) {
        slotId = slotId == null ? "fixed" : slotId;
        Integer num = slotIdMap.get(slotId);
        // An unseen slot reads as 0, although the log line below prints null for it.
        int value = num == null ? 0 : num;
        AdLogUtils.logDebug("串并行计数: RequestCounter,slotId:"+slotId+" 读到:"+num);
        return value;
    }

}
