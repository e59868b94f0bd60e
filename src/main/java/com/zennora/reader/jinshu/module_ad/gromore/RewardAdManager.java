/*
 * Loads a GroMore-mediated rewarded video through TTAdSdk, shows it as soon as it is cached, and
 * passes its lifecycle to a RewardCacheManager.RewardListener. loadRewardAd posts the work through
 * LianAdSdk.runOnMainThread and builds the slot with createRewardSlot. It then reports the request
 * start under a newly generated requestId and waits for the cached callback. That callback reports
 * the request end, checks that the ad is ready, installs an interaction listener and shows the ad
 * in the activity. The singleton holds no fields, so all per-request state lives in the captured
 * locals and the listener's two flags.
 */
package com.zennora.reader.jinshu.module_ad.gromore;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.utils.AdUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class RewardAdManager {

    /**
     * Builds a slot for exactly one ad (setAdCount(1)) tagged with the current user id, with
     * 1080x1920 image size, orientation value 1 and a muted mediation slot at volume 0.7. It reads
     * no instance state, so it can be called without the singleton.
     */
    public static AdSlot createRewardSlot(String adId) {
        return new AdSlot.Builder()
                .setCodeId(adId) //广告位id
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(LianAdSdk.getUserId()) //用户id
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .build())
                .build();
    }

    /**
     * The private constructor means only ManagerHolder creates an instance, so getInstance always
     * returns that one object.
     */
    private RewardAdManager() {
    }

    /**
     * 获取单例
     * @return 激励视频单例
     */
    public static RewardAdManager getInstance() {
        return ManagerHolder.instance;
    }

    /**
     * 内部类，通过内部类的方式来维持单例
     */
    public static final class ManagerHolder {
        /**
         * Created when ManagerHolder is first initialised, which first happens on the first
         * getInstance call. The JVM runs class initialisation once, so concurrent first calls
         * still share one instance.
         */
        public static final RewardAdManager instance = new RewardAdManager();
    }

    /**
     * 加载激励视频广告
     *
     * @param activityWeakReference 上下文
     * @param sceneId      场景id
     * @param adId          广告id
     * @param map 上报用的附加参数
     * @param listener      激励视频广告回调
     */
    public void loadRewardAd(final WeakReference<Activity> activityWeakReference, final String sceneId, final String adId,final HashMap<String, String> map,
                             final RewardCacheManager.RewardListener listener) {
        // loadRewardAd returns before the request starts, because the whole request runs inside
        // this posted Runnable. Failures therefore reach the caller only through
        // listener.onAdFailed, never as exceptions.
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("adGroMoreOak", "GroMore开始请求激励视频广告 -> 广告id：" + adId + " 场景id：" + sceneId);
                // The activity is read from the weak reference here to create the native loader.
                // The cached callback reads it again before showing, because it may be cleared
                // while the ad loads.
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activityWeakReference.get());
                AdSlot adSlot = createRewardSlot(adId);
                // One id per loadRewardAd call, captured by every callback below. Start, end,
                // error, impression and click reports for this load all carry it, so they can be
                // matched up.
                String requestId = AdUtil.generateId();
                AdGroMoreHelper.reportDspRequestStart(requestId, sceneId, adId, map);
                // The SDK ends with either onError or the cached callback that receives the ad.
                // Only that cached callback continues the flow: it both finishes loading and
                // starts playback, so the caller has no separate show step.
                adNative.loadRewardVideoAd(adSlot,
                        new TTAdNative.RewardVideoAdListener() {

                            @Override
                            public void onError(int code, String msg) {
                                LogUtils.d("adGroMoreOak", "GroMore激励视频请求失败 -> 广告id:" + adId + " 场景id：" + sceneId + " - " + code + " - " + msg);
                                // This path sends no request-end report, only the error. The SDK's
                                // code and message reach the listener unchanged.
                                AdGroMoreHelper.reportAdError(requestId,sceneId, adId, map, code, msg);
                                if (listener != null) {
                                    listener.onAdFailed(code, msg);
                                }
                            }

                            @Override
                            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                                // Only logs; the ad is not shown here but waits for
                                // onRewardVideoCached(TTRewardVideoAd), so playback starts from a
                                // cached video.
                                LogUtils.d("adGroMoreOak", "onRewardVideoAdLoad! -> 广告id:" + adId + " 场景id：" + sceneId);
                            }

                            @Override
                            public void onRewardVideoCached() {
                                LogUtils.d("adGroMoreOak", "onRewardVideoCached! -> 广告id:" + adId + " 场景id：" + sceneId);
                            }

                            @Override
                            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                                LogUtils.d("adGroMoreOak", "onRewardVideoCached:  -> 广告id:" + adId + " 场景id：" + sceneId + " - " + (ttRewardVideoAd != null));
                                // Request end is reported before any null or readiness check, so
                                // it is recorded even when the load then fails with -102.
                                AdGroMoreHelper.reportDspRequestEnd(requestId,sceneId, adId, map);
                                if (ttRewardVideoAd != null) {
                                    // A missing or not-ready mediation manager produces the same
                                    // -102 "ad is null" failure as a null ad, so the listener
                                    // cannot tell the two apart. The return skips listener setup
                                    // and showing.
                                    if (ttRewardVideoAd.getMediationManager() == null || !ttRewardVideoAd.getMediationManager().isReady()) {
                                        LogUtils.d("adGroMoreOak",  "ad is null! -> 广告id:" + adId + " 场景id：" + sceneId);
                                        if (listener != null) {
                                            listener.onAdFailed(-102, "ad is null");
                                        }
                                        return;
                                    }
                                    // The interaction listener is attached before
                                    // showRewardVideoAd, so show and reward callbacks triggered by
                                    // showing reach it.
                                    ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                        // These flags live per loaded ad. If the SDK repeats
                                        // onAdShow or onAdVideoBarClick, impression and click are
                                        // still reported once. onAdVideoPlay still fires every
                                        // time.
                                        boolean showReported = false;
                                        boolean clickReported = false;

                                        @Override
                                        public void onAdShow() {
                                            // Falls back to the string "-1" when the mediation
                                            // manager or its show eCPM is missing. The string goes
                                            // to listener.onAdVideoPlay on every onAdShow, not
                                            // only the first.
                                            String ecpm = ttRewardVideoAd != null
                                                    && ttRewardVideoAd.getMediationManager() != null
                                                    && ttRewardVideoAd.getMediationManager().getShowEcpm() != null
                                                    ? ttRewardVideoAd.getMediationManager().getShowEcpm().getEcpm() : "-1";
                                            LogUtils.d("adGroMoreOak", "GroMore激励视频广告展示 -> 广告id:" + adId + " 场景id：" + sceneId + " - " + "ecpm: " + ecpm + " - " + hashCode());

                                            LogUtils.d("adGroMoreOak", "当前激励视频信息 onShow 1： " + new Gson().toJson(ttRewardVideoAd.getMediaExtraInfo()));
                                            LogUtils.d("adGroMoreOak", "当前激励视频信息 onShow 2： ");
                                            // Passes the mediation manager to AdGroMoreHelper
                                            // again at show time, after the same call made just
                                            // before showing.
                                            AdGroMoreHelper.setupManager(ttRewardVideoAd.getMediationManager());
                                            if (listener != null) {
                                                listener.onAdVideoPlay(ecpm,adId);
                                            }

                                            if (!showReported && ttRewardVideoAd != null && ttRewardVideoAd.getMediationManager() != null) {
                                                showReported = true;
                                                // The report receives the ShowEcpm object rather
                                                // than the ecpm string, so the "-1" fallback is seen
                                                // only by the listener.
                                                AdGroMoreHelper.reportAdImpl(requestId,sceneId, adId, map, ttRewardVideoAd.getMediationManager().getShowEcpm());
                                            }
                                        }

                                        @Override
                                        public void onAdVideoBarClick() {
                                            LogUtils.d("adGroMoreOak", "GroMore激励视频广告点击  -> 广告id:" + adId + " 场景id：" + sceneId + " - " + hashCode());

                                            // Clicks are only reported; the RewardListener gets no
                                            // click callback on this path.
                                            if (!clickReported && ttRewardVideoAd != null && ttRewardVideoAd.getMediationManager() != null) {
                                                clickReported = true;
                                                AdGroMoreHelper.reportAdClick(requestId,sceneId, adId, map, ttRewardVideoAd.getMediationManager().getShowEcpm());
                                            }
                                        }

                                        @Override
                                        public void onAdClose() {
                                            LogUtils.d("adGroMoreOak", "GroMore激励视频广告关闭 -> 广告id:" + adId + " 场景id：" + sceneId);
                                            if (listener != null) {
                                                // Always passes true, whether or not a reward
                                                // arrived; reward status reaches the listener only
                                                // through onReward.
                                                listener.onAdClose(true);
                                            }
                                        }

                                        @Override
                                        public void onVideoComplete() {
                                            LogUtils.d("adGroMoreOak", "GroMore激励视频广告完成 -> 广告id:" + adId + " 场景id：" + sceneId);
                                        }

                                        @Override
                                        public void onVideoError() {
                                            LogUtils.d("adGroMoreOak", "GroMore激励视频广告异常 -> 广告id:" + adId + " 场景id：" + sceneId);
                                            // A playback error is reported with code -1 and
                                            // message "onVideoError", but the listener gets no
                                            // callback here.
                                            AdGroMoreHelper.reportAdError(requestId,sceneId, adId, map, -1, "onVideoError");
                                        }

                                        @Override
                                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                            // Only logs the verification result; granting the
                                            // reward depends solely on onRewardArrived.
                                            LogUtils.d("adGroMoreOak", "onRewardVerify -> 广告id:" + adId + " 场景id：" + sceneId
                                                    + " b:" + rewardVerify + " i:" + rewardAmount
                                                    + " s:" + rewardName + " i1:" + errorCode + " s1:" + errorMsg);
                                        }

                                        @Override
                                        public void onSkippedVideo() {
                                            LogUtils.d("adGroMoreOak", "onSkippedVideo! -> 广告id:" + adId + " 场景id：" + sceneId);
                                        }

                                        @Override
                                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                            LogUtils.d("adGroMoreOak", "onRewardArrived -> 广告id:" + adId + " 场景id：" + sceneId
                                                    + " 奖励是否下发:" + isRewardValid);
                                            // The reward is passed on only when the SDK marks it
                                            // valid; rewardType and extraInfo are not used.
                                            if (isRewardValid) {
                                                if (listener != null) {
                                                    listener.onReward();
                                                }
                                            }
                                        }
                                    });

                                    // If the activity was released while the ad loaded, the ad is
                                    // never shown and the listener gets -103. Request end has
                                    // already been reported by then.
                                    if (activityWeakReference == null || activityWeakReference.get() == null) {
                                        LogUtils.d("adGroMoreOak", "activity is null! -> 广告id:" + adId + " 场景id：" + sceneId);
                                        if (listener != null) {
                                            listener.onAdFailed(-103, "activity is null");
                                        }
                                    } else {
                                        LogUtils.d("adGroMoreOak", "当前激励视频信息1： " + new Gson().toJson(ttRewardVideoAd.getMediaExtraInfo()));
                                        LogUtils.d("adGroMoreOak", "当前激励视频信息2： ");

                                        // The mediation manager is handed to AdGroMoreHelper
                                        // before showing and again in onAdShow.
                                        AdGroMoreHelper.setupManager(ttRewardVideoAd.getMediationManager());

                                        ttRewardVideoAd.showRewardVideoAd(activityWeakReference.get());
                                    }
                                } else {
                                    // A null ad from the SDK gives the same -102 code as the
                                    // not-ready case above.
                                    LogUtils.d("adGroMoreOak", "ad is null! -> 广告id:" + adId + " 场景id：" + sceneId);
                                    if (listener != null) {
                                        listener.onAdFailed(-102, "ad is null");
                                    }
                                }
                            }
                        });
            }
        });
    }

}
