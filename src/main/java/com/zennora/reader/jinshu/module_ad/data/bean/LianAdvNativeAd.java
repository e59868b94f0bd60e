/*
 * Native ad wrapper whose adapter is handed to BaseNativeAds, plus an interaction listener and a
 * media listener set by callers. getMedia builds image media when the ad has no video and native
 * media otherwise, passing this ad to either. destroy only drops the interaction listener.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.content.Context;

import com.zennora.reader.jinshu.module_ad.base.adv.BaseAdImageMedia;
import com.zennora.reader.jinshu.module_ad.base.adv.BaseAdNativeMedia;
import com.zennora.reader.jinshu.module_ad.base.adv.BaseNativeAds;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdapter;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;

public class LianAdvNativeAd extends BaseNativeAds {
    private OnNativeAdListener mAdListener;
    private NativeAdMediaListener mAdMediaListener;

    public LianAdvNativeAd(INativeAdapter creator) {
        super(creator);
    }

    public void destroy() {
        if (mAdListener != null) {
            mAdListener = null;
        }
    }

    public NativeAdMediaListener getAdMediaListener() {
        return mAdMediaListener;
    }

    public INativeAdapter getINativeAdapter() {
        return mNativeAdapter;
    }

    /**
     * Creates a new media object on each call; nothing is cached here.
     */
    public IMedia getMedia(Context context) {
        if(!hasVideo()) {
            return new BaseAdImageMedia(context, this);
        }
        return new BaseAdNativeMedia(context, this);
    }

    public OnNativeAdListener getOnNativeAdListener() {
        return mAdListener;
    }

    public void setAdMediaListener(NativeAdMediaListener listener) {
        mAdMediaListener = listener;
    }

    public void setOnNativeAdListener(OnNativeAdListener listener) {
        this.mAdListener = listener;
    }
}
