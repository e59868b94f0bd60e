/*
 * Loads a GroMore splash ad through TTAdSdk and adds its view into a caller-supplied container,
 * forwarding its lifecycle to a SplashCacheManager.SplashAdCacheListener. loadSplashAd posts the
 * work through LianAdSdk.runOnMainThread and requires both weak references to hold objects and the
 * SDK to be initialised. It then builds a full-screen slot, reports the request start, and on load
 * installs an interaction listener and attaches the ad view. All reports use the fixed scene id
 * "1" and a null extra map. The listener hears "loaded" only when the ad is shown, and both skip
 * and time-over end as onAdClose.
 */
package com.zennora.reader.jinshu.module_ad.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.jinshu.module_ad.utils.AdUtil;

import java.lang.ref.WeakReference;

public class SplashAdManager {
    /**
     * Set once to 5000 by the private constructor; being final and held by the singleton, every
     * caller reads the same value.
     */
    public final int timeoutMillis;

    private SplashAdManager() {
        timeoutMillis = 5000;
    }

    /**
     * 获取单例
     * @return 启动页单例
     */
    public static SplashAdManager getInstance() {
        return SplashAdManager.ManagerHolder.instance;
    }

    /**
     * 内部类，通过内部类的方式来维持单例
     */
    public static final class ManagerHolder {
        /**
         * Same holder idiom as RewardAdManager: built on first getInstance and shared afterwards.
         */
        public static final SplashAdManager instance = new SplashAdManager();
    }



    /**
     * Unlike the reward flow, the scene id is fixed inside and extra report parameters are never
     * passed, so callers supply only the ad id and the UI targets.
     */
    public void loadSplashAd(final WeakReference<Activity> activityWeakReference,final WeakReference<ViewGroup> splashRoot,final String adId,
                             final SplashCacheManager.SplashAdCacheListener splashAdCacheListener) {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // If either reference is null or cleared, or the SDK is not initialised, the
                // Runnable returns without calling the listener. In that case the caller gets no
                // callback at all and nothing is reported.
                if (activityWeakReference != null && activityWeakReference.get() != null
                        && splashRoot != null && splashRoot.get() != null) {
                    if (!TTAdSdk.isInitSuccess()) {
                        LogUtils.d("adGroMoreOak", "GroMore启动页广告请求 -> 广告id:" + adId + " - " + "穿山甲广告没有初始化完成");
                        return;
                    } else {
                        LogUtils.d("adGroMoreOak", "GroMore启动页广告请求 -> 广告id:" + adId);
                    }
                    TTAdNative splashAd = TTAdSdk.getAdManager().createAdNative(activityWeakReference.get());
                    // The screen size in pixels is used for the image size, and the same size
                    // converted with ScreenUtils.pxToDp is used for the express view, so both ask
                    // for a full-screen ad.
                    int screenHeight = ScreenUtils.getScreenHeight();
                    int screenWidth = ScreenUtils.getScreenWidth();
                    float expectExpressHeight = ScreenUtils.pxToDp(screenHeight * 1.0f);
                    float expectExpressWidth = ScreenUtils.pxToDp(screenWidth * 1.0f);
                    AdSlot adslot = new AdSlot.Builder()
                            .setCodeId(adId)
                            .setExpressViewAcceptedSize(expectExpressWidth, expectExpressHeight)
                            .setImageAcceptedSize(screenWidth, screenHeight)
                            .setAdLoadType(TTAdLoadType.LOAD) //标注此次广告请求用途为实时加载
                                .setUserID(LianAdSdk.getUserId())//用户id
                            .setMediationAdSlot(new MediationAdSlot.Builder()
                                    .setMuted(true)
                                    .setVolume(0.7f)
                                    .build())
                            .build();

                    // Every splash request reports scene "1", and the null map means no extra
                    // parameters are attached to any splash report.
                    String sceneId = "1";
                    // One id per call, shared by all reports from this load so they can be
                    // matched.
                    String requestId = AdUtil.generateId();

                    AdGroMoreHelper.reportDspRequestStart(requestId,sceneId, adId, null);

                    splashAd.loadSplashAd(adslot, new TTAdNative.SplashAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            // The SDK's own code and message are forwarded; the timeout path below
                            // maps to fixed codes instead.
                            LogUtils.d("adGroMoreOak", "启动页广告 error！ -> 广告id:" + adId  + " - " + code + " - " + msg);

                            AdGroMoreHelper.reportAdError(requestId,sceneId, adId, null, code, msg);

                            if (splashAdCacheListener != null) {
                                splashAdCacheListener.onAdFailed(code, msg);
                            }
                        }

                        @Override
                        public void onTimeout() {
                            LogUtils.d("adGroMoreOak", "启动页广告 timeout! -> 广告id:" + adId);
                            // The report records code -1 with "onTimeout", while the listener gets
                            // -101 with "timeout", so the two codes differ for the same event.
                            AdGroMoreHelper.reportAdError(requestId,sceneId, adId, null, -1, "onTimeout");
                            if (splashAdCacheListener != null) {
                                splashAdCacheListener.onAdFailed(-101, "timeout");
                            }
                        }

                        @Override
                        public void onSplashAdLoad(TTSplashAd ad) {
                            // Request end is recorded before the null check, so a null ad still
                            // counts as a completed request.
                            AdGroMoreHelper.reportDspRequestEnd(requestId,sceneId, adId, null);

                            LogUtils.d("adGroMoreOak", "启动页广告 adLoaded! -> 广告id:" + adId);
                            if (ad != null) {
                                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                                    // Kept per loaded ad, so repeated show or click callbacks
                                    // still produce at most one impression and one click report.
                                    boolean showReported = false;
                                    boolean clickReported = false;

                                    @Override
                                    public void onAdClicked(View view, int type) {
                                        LogUtils.d("adGroMoreOak", "启动页广告点击 -> 广告id:" + adId + " - " + type);
                                        if (splashAdCacheListener != null) {
                                            // The listener is told about every click, while the
                                            // click report is sent only once.
                                            splashAdCacheListener.onAdClick();
                                        }
                                        if (!clickReported && ad != null && ad.getMediationManager() != null) {
                                            clickReported = true;
                                            AdGroMoreHelper.reportAdClick(requestId,sceneId, adId, null, ad.getMediationManager().getShowEcpm());
                                        }
                                    }

                                    @Override
                                    public void onAdShow(View view, int type) {
                                        LogUtils.d("adGroMoreOak", "启动页广告展示 -> 广告id:" + adId + " - " + type);
                                        if (splashAdCacheListener != null) {
                                            // Success is signalled to the listener only when the
                                            // ad is displayed, not when it finishes loading.
                                            splashAdCacheListener.onAdLoaded();
                                        }
                                        if (!showReported && ad != null && ad.getMediationManager() != null) {
                                            showReported = true;
                                            AdGroMoreHelper.reportAdImpl(requestId,sceneId, adId, null, ad.getMediationManager().getShowEcpm());
                                        }
                                    }

                                    @Override
                                    public void onAdSkip() {
                                        LogUtils.d("adGroMoreOak", "启动页广告跳过 -> 广告id:" + adId);
                                        if (splashAdCacheListener != null) {
                                            // Skip and time-over both call onAdClose, so the
                                            // listener cannot tell which one ended the ad.
                                            splashAdCacheListener.onAdClose();
                                        }
                                    }

                                    @Override
                                    public void onAdTimeOver() {
                                        LogUtils.d("adGroMoreOak", "启动页广告时间到 -> 广告id:" + adId);
                                        if (splashAdCacheListener != null) {
                                            splashAdCacheListener.onAdClose();
                                        }
                                    }
                                });

                                // The interaction listener is set first so callbacks fired once
                                // the view is attached reach it. The view is added only while the
                                // container reference still holds a view; otherwise the listener
                                // gets -103.
                                View view = ad.getSplashView();
                                if (view != null && splashRoot != null && splashRoot.get() != null) {
                                    splashRoot.get().addView(view);
                                } else {
                                    LogUtils.d("adGroMoreOak", "splash view is null -> 广告id:" + adId);
                                    if (splashAdCacheListener != null) {
                                        splashAdCacheListener.onAdFailed(-103, "splash view is null");
                                    }
                                }
                            } else {
                                // A null ad gives -102, the same code the reward flow uses for a
                                // missing ad.
                                LogUtils.d("adGroMoreOak", "splash ad is null -> 广告id:" + adId);
                                if (splashAdCacheListener != null) {
                                    splashAdCacheListener.onAdFailed(-102, "ad is null");
                                }
                            }
                        }
                    });
                }
            }
        });
    }

}
