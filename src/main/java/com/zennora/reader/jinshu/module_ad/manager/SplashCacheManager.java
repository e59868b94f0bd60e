/*
 * Manages one app-wide splash ad loader for scene "1": preload fills it in the background from the
 * top activity, isCacheValid and showCachedSplash read it, and clearLoader or release drop it.
 * loadSplashAd instead builds a fresh loader bound to a container and forwards its events to a
 * SplashAdCacheListener. preload, loadSplashAd and showCachedSplash first ask AdConfigHelper for a
 * code id; when scene "1" has one, the work goes to SplashAdManager, or for preload nothing is
 * done.
 */
package com.zennora.reader.jinshu.module_ad.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdLoader;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.gromore.SplashAdManager;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;

import java.lang.ref.WeakReference;

public class SplashCacheManager {

    public static SplashCacheManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    /**
     * Cached loader shared by preload, isCacheValid and showCachedSplash; null until preload runs
     * with a top activity present.
     */
    public ISplashAdLoader loader;
    public int expireSeconds = 30 * 60; // 这里缓存过期时间30分钟

    /**
     * Private so the holder's INSTANCE is the only object.
     */
    private SplashCacheManager() {

    }

    public static final class ManagerHolder {
        public static final SplashCacheManager INSTANCE = new SplashCacheManager();
    }

    public boolean isCacheValid() { // 是否已经有了缓存好的广告
        // True only when a loader exists, holds an ad and that ad is under 30 minutes old; no code
        // id check is made here.
        return loader != null && loader.hasCache() && !loader.checkAdExpired(expireSeconds);
    }

    /**
     * synchronized so two concurrent preloads cannot both replace loader and start loading.
     */
    public synchronized void preload() {

        String codeId = AdConfigHelper.getInstance().getCodeIdBySceneId("1");

        if(!TextUtils.isEmpty(codeId)){
            return;
        }
        // A fresh cached ad is kept; an empty or expired one falls through and is discarded below.
        if (loader != null && loader.hasCache() && !loader.checkAdExpired(expireSeconds)) {
            return;
        }

        // Cleared before the activity check, so with no top activity the old loader is still gone
        // and isCacheValid returns false.
        loader = null;

        if (Utils.getTopActivity() == null) {
            return;
        }

        final AdSlotConfig adSlotConfig = new AdSlotConfig.Builder()
                .setSlotId("1")
                .setAllAcceptMode(true)
                .setReplaceMode(true)
                .setAdCount(1)
                .build();

        // No container and no callback: this loader only fills its cache, and display happens
        // later through showCachedSplash.
        loader = LianAdSdk.getSplashAdLoader(Utils.getTopActivity(), null, adSlotConfig, false, null);
        loader.loadAds();
    }

    public final void clearLoader() {
        loader = null;
    }

    /**
     * Each call builds a new loader that is not stored in loader, so it leaves isCacheValid and
     * showCachedSplash unaffected.
     */
    public void loadSplashAd(WeakReference<Activity> activity, WeakReference<ViewGroup> adContainer, SplashAdCacheListener splashAdCacheListener) {
        String codeId = AdConfigHelper.getInstance().getCodeIdBySceneId("1");
        if(!TextUtils.isEmpty(codeId)){
            SplashAdManager.getInstance().loadSplashAd(activity, adContainer, codeId, splashAdCacheListener);
            return;
        }
        AdSlotConfig adSlotConfig = new AdSlotConfig.Builder()
                .setSlotId("1")
                .setAllAcceptMode(true)
                .setReplaceMode(true)
                .setAdCount(1)
                .build();

        ISplashAdLoader splashAdLoader = LianAdSdk.getSplashAdLoader(activity.get(), adContainer.get(), adSlotConfig, true, new ISplashAdCallBack() {
            @Override
            public void onAdClick() {
                if (splashAdCacheListener != null) {
                    splashAdCacheListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (splashAdCacheListener != null) {
                    splashAdCacheListener.onAdClose();
                }
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                if (splashAdCacheListener != null) {
                    splashAdCacheListener.onAdFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onAdLoadSuccess() {
                if (splashAdCacheListener != null) {
                    splashAdCacheListener.onAdLoaded();
                }
            }

            @Override
            public void onAdShow() {

            }
        });
        // This timeout is set only on the real-time loader; preload does not set one on the cached
        // loader.
        splashAdLoader.setAdTimeOut(5000);
        splashAdLoader.loadAds();
    }

    public void showCachedSplash(WeakReference<ViewGroup> adContainer, SplashAdCacheListener splashAdCacheListener) {
        String codeId = AdConfigHelper.getInstance().getCodeIdBySceneId("1");
        if (!TextUtils.isEmpty(codeId)) {
            SplashAdManager.getInstance().loadSplashAd(new WeakReference<Activity>(Utils.getTopActivity()), adContainer, codeId, splashAdCacheListener);
            return;
        }
        // Returns without calling the listener when nothing fresh is cached, so a caller learns of
        // the miss only through isCacheValid.
        if (loader == null || !loader.hasCache() || loader.checkAdExpired(expireSeconds)) {
            return;
        }

        // Events of the cached ad are forwarded one-to-one, except onAdShow, which
        // SplashAdCacheListener has no method for.
        loader.showSplashAd(adContainer.get(), new ISplashAdCallBack() {
            @Override
            public void onAdClick() {
                if (splashAdCacheListener != null) {
                    splashAdCacheListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (splashAdCacheListener != null) {
                    splashAdCacheListener.onAdClose();
                }
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                if (splashAdCacheListener != null) {
                    splashAdCacheListener.onAdFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onAdLoadSuccess() {
                if (splashAdCacheListener != null) {
                    splashAdCacheListener.onAdLoaded();
                }
            }

            @Override
            public void onAdShow() {

            }
        });
    }

    /**
     * Only drops the reference to the cached loader; nothing is called on the loader itself.
     */
    public void release() {
        clearLoader();
    }

    /**
     * Receives events from loadSplashAd and showCachedSplash, and is also passed to
     * SplashAdManager for scenes with a code id.
     */
    public interface SplashAdCacheListener {
        void onAdLoaded();

        void onAdFailed(int errorCode, String errorMsg);

        void onAdClose();

        void onAdClick();
    }
}
