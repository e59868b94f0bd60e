/*
 * Supplies the AdSlotInfo that a request should use next; Strategy calls it on every request.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotInfo;

public interface IStrategy {
    AdSlotInfo getStrategy();
}
