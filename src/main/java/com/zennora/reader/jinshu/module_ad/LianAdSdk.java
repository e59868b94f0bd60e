/*
 * Static holder for the ad module's shared state, plus a factory for its loaders. init must run
 * first: it stores the Application, user id and options that other module code reads through the
 * getters, then starts the profile update task. Each loader getter only wraps the caller's
 * activity, slot config and callback in a new adapter per call. runOnMainThread lets work from any
 * thread reach the UI thread.
 */
package com.zennora.reader.jinshu.module_ad;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.AdOptions;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseAdvNativeAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseDrawAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseRewardAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseSplashAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawAdLoader;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoader;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoader;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdLoader;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.strategy.profile.ProfileUpdateTask;

import java.util.List;

/**
 * Entry of the ad module: holds the app, the user and the options, starts the profile loop, and
 * hands out the loaders of each ad type.
 */
public class LianAdSdk {
    /**
     * Bound to the main looper once, at class load, so anything posted from any thread runs on the
     * UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static String sUserId;
    private static AdOptions sAdOptions;

    /**
     * The fields are assigned before ProfileUpdateTask.execute, so the task can already read the
     * application, user id and options.
     */
    public static void init(Application application, String userId, AdOptions options) {
        sApplication = application;
        sUserId = userId;
        sAdOptions = options;
        ProfileUpdateTask.execute();
    }

    /**
     * Only the user id changes. The options and the profile task keep their current state.
     */
    public static void updateUserId(String userId) {
        sUserId = userId;
    }

    public static String getUserId() {
        return sUserId;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static AdOptions getAdOptions() {
        return sAdOptions;
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this returns. From other threads it
        // is queued and runs later, so callers cannot assume it has already run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static ISplashAdLoader getSplashAdLoader(Activity activity, ViewGroup container, AdSlotConfig adSlot,
                                                    boolean isLiveRequest, ISplashAdCallBack callBack) {
        return new BaseSplashAdAdapterImpl(activity, container, adSlot, isLiveRequest, callBack);
    }

    /** A loader that fills the cache is a preload; one that does not is a live request. */
    public static IRewardAdLoader getRewardAdLoader(Activity activity, boolean isCache, int lowPrice, AdSlotConfig adSlot,
                                                    IRewardAdLoadCallBack callBack) {
        // For example, isCache true gives a preload with the live flag false, and isCache false
        // gives a live request.
        return new BaseRewardAdAdapterImpl(activity, isCache, lowPrice, adSlot, callBack, !isCache);
    }

    public static INativeAdvAdLoader getNativeAdvAdLoader(Activity activity, AdSlotConfig adSlot,
                                                          INativeAdvAdLoadCallBack<List<LianAdvNativeAd>> callBack) {
        return new BaseAdvNativeAdapterImpl(adSlot, activity, callBack);
    }

    public static IDrawAdLoader getDrawAdLoader(Activity activity, boolean isCache, int adCount, AdSlotConfig adSlot,
                                                INativeAdvAdLoadCallBack<List<LianDrawExpressAd>> callBack) {
        // Unlike the reward loader, this passes no live flag. isCache and adCount go straight to
        // the adapter.
        return new BaseDrawAdAdapterImpl(activity, isCache, adCount, adSlot, callBack);
    }
}
