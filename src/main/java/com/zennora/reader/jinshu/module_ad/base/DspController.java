/*
 * Only logs each native ad show through AdLogUtils with the app slot id, network id and network
 * slot id; it keeps no state.
 */
package com.zennora.reader.jinshu.module_ad.base;

import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

/**
 * Told of every native ad shown, per app slot and network slot.
 */
public class DspController {

    public void adShow(String slotId, int dspId, String plSlotId) {
        AdLogUtils.logInfo("广告展示 slotId:" + slotId + " dspId:" + dspId + " plSlotId:" + plSlotId);
    }
}
