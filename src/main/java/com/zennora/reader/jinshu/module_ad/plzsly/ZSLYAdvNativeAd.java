/*
 * Wraps one SDK native ad together with its adapter as a LianAdvNativeAd, so the shared ad layer
 * can render it through ZSLYMedia and release the SDK ad when it is done. The adapter is passed to
 * the superclass and also kept here so the request adapter can reach it.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.content.Context;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

public class ZSLYAdvNativeAd extends LianAdvNativeAd {

    public ZSLYAdvNativeAdapterImpl zslyAdvNativeAdapter;
    public NativeAd nativeAd;
    public ZSLYAdvNativeAd(ZSLYAdvNativeAdapterImpl zslyAdvNativeAdapter, NativeAd nativeAd){
        super(zslyAdvNativeAdapter);
        this.zslyAdvNativeAdapter = zslyAdvNativeAdapter;
        this.nativeAd = nativeAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils.d("tagReaderAdView","乐游广告回收： " + (nativeAd != null));
        // Nulling the field after destroying it makes a second destroy call a no-op for the SDK
        // ad.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public IMedia getMedia(Context context) {
        return new ZSLYMedia(context, nativeAd, zslyAdvNativeAdapter);
    }

    public ZSLYAdvNativeAdapterImpl getZslyAdvNativeAdapter() {
        return zslyAdvNativeAdapter;
    }
}
