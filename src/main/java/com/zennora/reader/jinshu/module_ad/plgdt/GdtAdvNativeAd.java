/*
 * Wraps one GDT native ad data object and its adapter as a LianAdvNativeAd; getMedia builds a
 * GdtMedia from both, and destroy releases the SDK data after the base cleanup.
 */
package com.zennora.reader.jinshu.module_ad.plgdt;

import android.content.Context;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

public class GdtAdvNativeAd extends LianAdvNativeAd {
	private NativeUnifiedADData mData;
	private GdtAdvNativeAdapterImpl mAdapter;

	public GdtAdvNativeAd(GdtAdvNativeAdapterImpl adapter, NativeUnifiedADData data) {
		super(adapter);
		mData = data;
		mAdapter = adapter;
	}

	@Override
	public void destroy() {
        super.destroy();
		LogUtils.d("tagReaderAdView", "广点通广告回收： " + (mData != null));
		// Clearing mData makes destroy run the SDK release once; afterwards getMedia and getmData
		// see null.
		if (mData != null) {
			mData.destroy();
			mData = null;
		}
	}

	@Override
	public IMedia getMedia(Context context) {
		return new GdtMedia(context, mData, mAdapter);
	}

    public NativeUnifiedADData getmData() {
        return mData;
    }
}
