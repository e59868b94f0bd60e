/*
 * Wraps one TTFeedAd with its adapter as the app's native ad. destroy clears the video listener
 * before destroying the feed ad and then nulls the field, so a second call skips it. getMedia
 * builds a new CSJGroMoreMedia from the current feed ad on each call.
 */
package com.zennora.reader.jinshu.module_ad.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

public class CSJGroMoreAdNativeAd extends LianAdvNativeAd {

    public TTFeedAd feedAd;
    public CSJGroMoreNativeAdvAdapterImpl adapter;

    public CSJGroMoreAdNativeAd(CSJGroMoreNativeAdvAdapterImpl adapter, TTFeedAd feedAd) {
        super(adapter);
        this.adapter = adapter;
        this.feedAd = feedAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils.d("tagReaderAdView", "穿山甲广告回收： " + (this.feedAd != null));
        if (feedAd != null) {
            feedAd.setVideoAdListener(null);
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public IMedia getMedia(Context context) {
        return new CSJGroMoreMedia(context, feedAd, adapter);
    }
}
