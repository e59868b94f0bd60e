/*
 * Base for reward video adapters, built on the timeout timer; its one hook only logs the DspId
 * enum found for the given id when the video starts showing.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

public abstract class BaseRewardAdRequestAdapter extends TimeOutAdAdapter {

    /** Called once the network's reward video is on screen. */
    public void checkAndCreateSkip(int dspId) {
        AdLogUtils.logDebug("激励视频开始展示 dsp:" + AdConstant.DspId.getEnumById(dspId));
    }
}
