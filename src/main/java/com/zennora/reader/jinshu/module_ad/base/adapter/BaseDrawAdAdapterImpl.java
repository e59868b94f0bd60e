/*
 * Builds a native-ad request for the slot with display type 3 and a support list merged from the
 * slot's networks and the draw-capable ones, then runs it through an anonymous AdRequester.
 * configAdapter asks DspPlatformHandle for draw adapters only while the activity is alive. When
 * the serial/parallel round ends, up to adCount non-null ads are delivered on the main thread, or
 * failure code 11040001 with the collected errors; both result paths check canCalled() and mark
 * called() before delivering.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdRequester;
import com.zennora.reader.jinshu.module_ad.base.DspPlatformHandle;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawAdLoader;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.config.SupportPlConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Draw (full-screen video feed) loader: runs the strategy over the draw adapters and hands the ads
 * of every network that answered to the callback. A caching loader loads again after each render.
 */
public class BaseDrawAdAdapterImpl implements IDrawAdLoader {
    /**
     * Weak, so a pending request does not keep the activity alive; once it is collected or
     * finishing, no adapters are configured.
     */
    private final WeakReference<Activity> activity;
    private final boolean isCache;
    /**
     * Upper bound on ads handed back; values below 1 count as 1, so 0 still allows one ad.
     */
    private final int mAdCount;
    private final AdSlotConfig mAdSlot;
    private final INativeAdvAdLoadCallBack<List<LianDrawExpressAd>> mLoaderListener;

    public BaseDrawAdAdapterImpl(Activity activity, boolean isCache, int adCount, AdSlotConfig adSlot,
                                 INativeAdvAdLoadCallBack<List<LianDrawExpressAd>> listener) {
        this.activity = new WeakReference<>(activity);
        this.isCache = isCache;
        this.mAdCount = adCount;
        this.mAdSlot = adSlot;
        this.mLoaderListener = listener;
    }

    @Override
    public void loadAds() {
        ReqInfo reqInfo = new ReqInfo(AdConstant.AdType.NATIVE_AD.getId()).setAdSpaceInfo(mAdSlot)
                .setDisplayType(3)
                .setSupportPl(SupportPlConfig.mergeList(mAdSlot.getSupportDsps(), SupportPlConfig.getSupportDrawPl()));
        new AdRequester<LianDrawExpressAd>(reqInfo) {
            @Override
            public void configAdapter(ReqInfo info) {
                if (activity.get() != null && !activity.get().isFinishing()) {
                    DspPlatformHandle.getInstance().buildViewDrawRequestAdapter(info, activity.get(), this);
                }
            }

            @Override
            public void onHandleReqSerialParallelResult() {
                super.onHandleReqSerialParallelResult();
                if (!canCalled()) {
                    return;
                }
                // Marks the request answered before the list is built.
                called();
                List<LianDrawExpressAd> results = new ArrayList<>();
                for (LianDrawExpressAd ad : getCompleteResults()) {
                    // Keeps the order of getCompleteResults, skips nulls and stops adding at
                    // max(adCount, 1); e.g. adCount 2 with [a, null, b, c] gives [a, b].
                    if (ad != null && results.size() < Math.max(mAdCount, 1)) {
                        results.add(ad);
                    }
                }
                // results is not changed after this point, so the lambda can read it safely once
                // posted to the main thread.
                LianAdSdk.runOnMainThread(() -> {
                    if (results.isEmpty()) {
                        // The fixed code 11040001 is reported with getErrors() when no ad survived
                        // the collection.
                        mLoaderListener.onAdLoadFailed(11040001, getErrors());
                    } else {
                        mLoaderListener.onAdLoadSuccess(results);
                    }
                });
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                super.onRequestFailed(code, msg);
                if (canCalled()) {
                    called();
                    LianAdSdk.runOnMainThread(() -> mLoaderListener.onAdLoadFailed(code, msg));
                }
            }
        }.request();
    }

    @Override
    public void render(LianDrawExpressAd ad, ViewGroup container, String tag) {
        if (ad != null) {
            ad.render(container, tag, null, null);
        }
        // A caching loader starts a fresh load after every render, even when ad was null, so the
        // next ad is fetched while this one shows.
        if (isCache) {
            loadAds();
        }
    }
}
