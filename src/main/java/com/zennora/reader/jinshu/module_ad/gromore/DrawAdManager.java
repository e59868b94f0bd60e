/*
 * Loads one draw feed video ad through the ad SDK's mediation layer and shows it in a container
 * supplied by the caller. loadDrawAd builds a slot sized from the screen width and requests the
 * ad. When the load succeeds, it attaches three SDK listeners to the single returned ad and then
 * calls render. The render callback places the ad view into the container. Each call creates one
 * request id that links the start, end, impression, click and error reports sent through
 * AdGroMoreHelper. Lifecycle and progress events go to the caller's AdDrawListener when one is
 * given, and all per-request state lives in the callbacks.
 */
package com.zennora.reader.jinshu.module_ad.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.utils.AdUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless singleton; the private constructor leaves the holder's instance as the only one.
 */
public class DrawAdManager {
    private DrawAdManager() {
    }

    public static DrawAdManager getInstance() {
        return DrawAdManager.ManagerHolder.instance;
    }

    /**
     * The instance is created when this holder class is first initialised, normally on the first
     * getInstance call. JVM class initialisation runs that creation once, even when calls are
     * concurrent.
     */
    public static final class ManagerHolder {
        public static final DrawAdManager instance = new DrawAdManager();
    }

    /**
     * The express size uses the screen width in dp and a height of width × 16 / 9, which is a
     * portrait frame: a 360 dp wide screen asks for 360 × 640 dp. Only one ad is requested.
     */
    public static AdSlot buildAdSlot(String adId) {
        // 申请的广告位宽度，取屏幕宽度
        float screenWidth = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth());
        return new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(screenWidth, screenWidth * 16 / 9)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .build())
                .build();
    }

    /**
     * Both references are weak, so the activity and container can be collected while the request
     * is in flight, and every later use reads them again. If either is already gone when the
     * runnable executes, the method returns without making a request and without calling the
     * listener.
     */
    public void loadDrawAd(WeakReference<Activity> contextActivity, String SCENE, String ad_id, WeakReference<ViewGroup> containerView, HashMap<String, String> params, final AdDrawListener listener) {
        // The whole request runs inside LianAdSdk.runOnMainThread, so the null checks below happen
        // when the runnable executes, not when loadDrawAd is called.
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (contextActivity == null || contextActivity.get() == null) {
                    return;
                }

                if (containerView == null || containerView.get() == null) {
                    return;
                }

                LogUtils.d("adGroMoreOak", "GroMore Draw视频广告请 -> 广告id：" + ad_id + " 场景id：" + SCENE);

                // A new TTAdNative is created from the current activity on every call; nothing is
                // cached between requests.
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(contextActivity.get());
                AdSlot adSlot = buildAdSlot(ad_id);

                // One id is made per call, and this same requestId is passed to every report below
                // so they can be matched to this request.
                String requestId = AdUtil.generateId();
                AdGroMoreHelper.reportDspRequestStart(requestId, SCENE, ad_id, params);
                mTTAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
                    @Override
                    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                        // The end of the request is reported before the result is checked, so an
                        // empty or unusable result still closes the request started above.
                        AdGroMoreHelper.reportDspRequestEnd(requestId, SCENE, ad_id, params);
                        // The ad is usable only if the list has a first element whose mediation
                        // manager reports express (template) rendering. Any other case reaches the
                        // listener as onRenderFail with code -1, not as onAdLoadFail. Only the
                        // first element is examined, which matches the ad count of 1 in
                        // buildAdSlot.
                        if (CollectionUtils.isEmpty(list) || list.get(0) == null || list.get(0).getMediationManager() == null || !list.get(0).getMediationManager().isExpress()) {
                            LogUtils.d("adGroMoreOak", "GroMore Draw视频 实时请求无广告 -> 广告id：" + ad_id + " 场景id：" + SCENE + " - " + CollectionUtils.sizeOf(list));
                            // The nested conditional names the first check that failed, in the
                            // same order as the test above.
                            LogUtils.d("adGroMoreOak", "on draw feed ad load failed: " + (CollectionUtils.isEmpty(list) ? "list is null" : (list.get(0) == null ? "list get first is null" : (list.get(0).getMediationManager() == null ? "mediation manager is null" : (!list.get(0).getMediationManager().isExpress() ? "不是模板渲染" : "bingo")))));
                            if (listener != null) {
                                listener.onRenderFail(-1, "实时请求无广告");
                            }
                            return;
                        }

                        LogUtils.d("adGroMoreOak", "GroMore Draw视频 onDrawFeedAdLoad -> 广告id：" + ad_id + " 场景id：" + SCENE + " - " + CollectionUtils.sizeOf(list));

                        final TTDrawFeedAd drawAd = list.get(0);

                        // All listeners are attached before render() at the end, so callbacks
                        // raised by rendering find them in place.
                        drawAd.setDrawVideoListener(new TTDrawFeedAd.DrawVideoListener() {
                            @Override
                            public void onClick() {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 DrawVideoListener onClick -> 广告id：" + ad_id + " 场景id：" + SCENE);
                            }

                            @Override
                            public void onClickRetry() {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 DrawVideoListener onClickRetry -> 广告id：" + ad_id + " 场景id：" + SCENE);
                                if (listener != null) {
                                    listener.onClickRetry();
                                }
                            }
                        });
                        // Each video callback is forwarded unchanged to the caller's listener; all
                        // except progress updates are also logged.
                        drawAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {

                            @Override
                            public void onProgressUpdate(long current, long duration) {
                                if (listener != null) {
                                    listener.onProgressUpdate(current, duration);
                                }
                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd ad) {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 VideoAdListener onVideoAdComplete -> 广告id：" + ad_id + " 场景id：" + SCENE);
                                if (listener != null) {
                                    listener.onVideoAdComplete();
                                }
                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ad) {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 VideoAdListener onVideoAdContinuePlay -> 广告id：" + ad_id + " 场景id：" + SCENE);
                                if (listener != null) {
                                    listener.onVideoAdContinuePlay();
                                }
                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd ad) {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 VideoAdListener onVideoAdPaused -> 广告id：" + ad_id + " 场景id：" + SCENE);
                                if (listener != null) {
                                    listener.onVideoAdPaused();
                                }
                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ad) {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 VideoAdListener onVideoAdStartPlay -> 广告id：" + ad_id + " 场景id：" + SCENE);
                                if (listener != null) {
                                    listener.onVideoAdStartPlay();
                                }
                            }

                            @Override
                            public void onVideoError(int what, int extra) {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 VideoAdListener onVideoError -> 广告id：" + ad_id + " 场景id：" + SCENE + " - " + what + " - " + extra);
                                if (listener != null) {
                                    listener.onVideoError(what, extra);
                                }
                            }

                            @Override
                            public void onVideoLoad(TTFeedAd ad) {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 VideoAdListener onVideoLoad -> 广告id：" + ad_id + " 场景id：" + SCENE);
                                if (listener != null) {
                                    listener.onVideoLoad();
                                }
                            }
                        });
                        // showReported and clickReported belong to this listener instance, that
                        // is, to this one ad. A repeated onAdShow or onAdClick still reaches the
                        // caller but is reported to AdGroMoreHelper at most once.
                        drawAd.setExpressRenderListener(new MediationExpressRenderListener() {
                            boolean showReported = false;
                            boolean clickReported = false;

                            @Override
                            public void onAdClick() {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 MediationExpressRenderListener onAdClick -> 广告id：" + ad_id + " 场景id：" + SCENE);
                                if (listener != null) {
                                    listener.onAdClicked(containerView != null ? containerView.get() : null, 0);
                                }


                                // The eCPM sent with the report is read from the mediation manager
                                // at click time. Without a manager, the click is not reported and
                                // the flag stays false, so a later click can still report.
                                if (!clickReported && drawAd != null && drawAd.getMediationManager() != null) {
                                    clickReported = true;
                                    AdGroMoreHelper.reportAdClick(requestId, SCENE, ad_id, params, drawAd.getMediationManager().getShowEcpm());
                                }
                            }

                            @Override
                            public void onAdShow() {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 MediationExpressRenderListener onAdShow -> 广告id：" + ad_id + " 场景id：" + SCENE);
                                if (listener != null) {
                                    listener.onAdShow(containerView != null ? containerView.get() : null, 0);
                                }

                                // Same once-only guard as for clicks: the first show that has a
                                // mediation manager records an impression with its eCPM.
                                if (!showReported && drawAd != null && drawAd.getMediationManager() != null) {
                                    showReported = true;
                                    AdGroMoreHelper.reportAdImpl(requestId, SCENE, ad_id, params, drawAd.getMediationManager().getShowEcpm());
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 MediationExpressRenderListener onRenderFail -> 广告id：" + ad_id + " 场景id：" + SCENE + " - " + msg + " - " + code);
                                // Render failures are reported as ad errors, with the message
                                // prefixed "onRenderFail:" to set them apart from load errors sent
                                // from onError.
                                AdGroMoreHelper.reportAdError(requestId, SCENE, ad_id, params, code, "onRenderFail:" + msg);
                                if (listener != null) {
                                    listener.onRenderFail(code, msg);
                                }
                            }

                            // The view argument is only logged; the view placed on screen is the
                            // one returned by drawAd.getAdView().
                            @Override
                            public void onRenderSuccess(View view, float adWidth, float adHeight, boolean adH) {
                                LogUtils.d("adGroMoreOak", "GroMore Draw视频 MediationExpressRenderListener onRenderSuccess -> 广告id：" + ad_id + " 场景id：" + SCENE + " - " + adWidth + " - " + adHeight + " - " + adH + " - " + (view != null));
                                View adView = drawAd.getAdView();
                                // A missing ad view reaches the caller as a render failure with
                                // code -1, and nothing is reported to AdGroMoreHelper in this
                                // case.
                                if (adView == null) {
                                    if (listener != null) {
                                        listener.onRenderFail(-1, "adView is null!");
                                    }
                                    return;
                                }

                                // The container is cleared first so that it holds only this ad,
                                // for example when a container is reused for another request.
                                if (containerView != null && containerView.get() != null && containerView.get().getChildCount() > 0) {
                                    containerView.get().removeAllViews();
                                }
                                // An Android view can have only one parent, and addView throws if
                                // the view is still attached elsewhere, so the ad view is first
                                // detached from any previous parent.
                                if (adView.getParent() != null) {
                                    ((ViewGroup) adView.getParent()).removeView(adView);
                                }
                                // If the container has been collected by this point, the view is
                                // not added, but onRenderSuccess below is still called.
                                if (containerView != null && containerView.get() != null) {
                                    containerView.get().addView(adView);
                                }

                                if (listener != null) {
                                    listener.onRenderSuccess(adView, adWidth, adHeight);
                                }
                            }
                        });

                        // Starts template rendering; the result arrives through onRenderSuccess or
                        // onRenderFail above.
                        drawAd.render();
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.d("adGroMoreOak", "loadDrawFeedAd onError -> 广告id：" + ad_id + " 场景id：" + SCENE + " - " + code + " - " + message);

                        // Load errors are reported with the SDK's code and message and passed to
                        // the caller as onAdLoadFail. No request-end report is sent on this path.
                        AdGroMoreHelper.reportAdError(requestId, SCENE, ad_id, params, code, message);
                        if (listener != null) {
                            listener.onAdLoadFail(code, message);
                        }
                    }
                });
            }
        });
    }
}
