/*
 * Wraps one loaded SDK feed ad together with its adapter. It builds media views from that ad and
 * releases the ad on destroy.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

/**
 * @description: 穿山甲信息流
 **/
public class CSJAdvNativeAd extends LianAdvNativeAd {
    private CSJNativeAdvAdapterImpl advNativeFeedAdapter;
    private TTFeedAd feedAd;

    public CSJAdvNativeAd(CSJNativeAdvAdapterImpl lianAdapter,TTFeedAd ttFeedAd) {
        super(lianAdapter);
        advNativeFeedAdapter = lianAdapter;
        feedAd = ttFeedAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils.d("tagReaderAdView",  "穿山甲广告回收： " + (feedAd != null));
        // Clearing the video listener before destroying the SDK ad stops video callbacks into the
        // media wrapper. Nulling the field makes a second destroy a no-op.
        if (feedAd != null) {
            feedAd.setVideoAdListener(null);
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public IMedia getMedia(Context context) {
        return new CSJMedia(context, feedAd, advNativeFeedAdapter);
    }
}
