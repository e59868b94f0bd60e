/*
 * Loads and shows one reward video ad through the kwad SDK and reports each step to the ad
 * module's listeners and reporting. `request()` checks the slot config, makes sure the SDK is
 * initialised, sends a request-start report and asks the SDK load manager for an ad, with this
 * adapter as the load listener. `onRewardVideoResult` wraps the first returned ad in a
 * `LianRewardVideoAd` and works out its eCPM. After the base-class filter it hands the result to
 * `onRequestSuccess`. When the caller later calls `show`, this adapter becomes the SDK's playback
 * listener, so clicks, play events, rewards and closes reach the caller's
 * `RewardAdInteractionListener`. Every failure goes through `onError` to `onRequestDspFailed`.
 */
package com.zennora.reader.jinshu.module_ad.plks;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseRewardAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.RewardAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardVideoAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianRewardVideoAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * One object serves as both the SDK load listener and the playback listener for the same ad, so
 * load results and play events share the fields below.
 */
public class KsRewardAdRequestAdapter extends BaseRewardAdRequestAdapter implements KsLoadManager.RewardVideoAdListener, KsRewardVideoAd.RewardAdInteractionListener {
    /**
     * Built with `ReqInfo.deepCopy` of the caller's request and used in every report, failure and
     * success result this adapter sends.
     */
    private ReqInfo mReqInfo;
    private Activity mActivity;
    private AdRequestListener mRequestListener;  //请求监听
    /**
     * Taken from the first element of the load result, then read by the wrapper's `isReady`,
     * `show` and `destroy` and by `timeOut`.
     */
    public KsRewardVideoAd mRewardVideoAd;
    /**
     * Set only by the wrapper's `show` when it is given a non-null listener, and cleared by
     * `destroy`, so callbacks before `show` or after `destroy` are dropped.
     */
    private RewardAdInteractionListener rewardAdCallBack;
    /**
     * Becomes true at play end and nothing in this class sets it back, so both close paths report
     * whether the video reached its end.
     */
    private boolean isComplete = false;
    /**
     * Stored by `show` so the show report and `onAdShow` at play start carry the scene the caller
     * passed.
     */
    private String mScenes;

    public KsRewardAdRequestAdapter(ReqInfo mReqInfo, Activity mActivity, AdRequestListener mRequestListener) {
        this.mReqInfo = ReqInfo.deepCopy(mReqInfo);
        this.mActivity = mActivity;
        this.mRequestListener = mRequestListener;
    }

    @Override
    public void onAdClicked() {
        // The click is reported even when no caller listener is set.
        reportAdClick();
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClick();
        }
    }

    @Override
    public void onPageDismiss() {
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClose(isComplete);
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLogUtils.logDebug("快手激励视频广告播放失败：" + "code" + code + " extra:" + extra);
        if (rewardAdCallBack != null) {
            // A play error is passed on as a close, with the current completion flag, so the
            // caller gets a close even when playback fails.
            rewardAdCallBack.onAdClose(isComplete);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        // Set before the callback so a later dismiss reports `onAdClose(true)`.
        isComplete = true;
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_complete");
        }
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
    }

    @Override
    public void onVideoPlayStart() {
        AdLogUtils.logDebug("快手 激励视频广告开始播放");
        // The show is reported at play start, not when `show` is called, using the scene stored by
        // `show`.
        reportAdShow(mScenes);
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_start");
            rewardAdCallBack.onAdShow(null, mScenes);
        }
        checkAndCreateSkip(AdConstant.DspId.KS.getId());
    }

    @Override
    public void onRewardVerify() {
        AdLogUtils.logDebug("快手激励视频广告获取激励");
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onReward();
        }
    }

    @Override
    public void onExtraRewardVerify(int rewardType) {
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
    }

    @Override
    public void onError(int code, String msg) {
        // Every failure in this adapter comes here: missing config, SDK not initialised, bad slot
        // id, empty or disabled result, and load errors from the SDK. All are reported with the
        // true flag and the given code and message.
        cancelEvent();
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.KS.getId(), true, code, msg);
        }
    }

    @Override
    public void timeOut() {
        // Acts only once a successful result has created `mTkBean`, and reports under that bean's
        // key whether the loaded ad is still enabled.
        if (mRequestListener != null && mTkBean != null) {
            boolean enable = mRewardVideoAd.isAdEnable();
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.KS.getId(), mTkBean.getKey(), enable);
        }
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {

    }

    /**
     * Only the first ad in the list is used. An empty or null list, or an ad that is not enabled,
     * is reported as a failure through onError.
     */
    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
        if (adList != null && !adList.isEmpty()) {
            mRewardVideoAd = adList.get(0);
            if (mRewardVideoAd.isAdEnable()) {
                // The bean built here gives the key stored on the wrapper and later used by
                // `timeOut`.
                mTkBean = TKBeanUtil.createTkBean(mReqInfo, mRewardVideoAd);
                int ecpm;
                boolean isBidding = false;
                // Bid type 3 marks a bidding slot. That choice decides whether the eCPM comes from
                // the ad itself or from the slot config.
                if (mReqInfo.getDspSlotInfo().getBidType() == 3) {
                    isBidding = true;
                }
                if (mReqInfo.getDspSlotInfo().getBidType() == 3) {
                    ecpm = 0;
                    try {
                        // A negative bid becomes 0, and if `getECPM` throws, `ecpm` keeps the 0
                        // set just above. For example, -1 gives 0 and 1200 gives 1200.
                        ecpm = mRewardVideoAd.getECPM();
                        if (ecpm >= 0) {
                            AdLogUtils.logDebug("快手 原生 激励视频 bidding " + "  biddingecpm：" + ecpm + " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                        } else {
                            ecpm = 0;
                        }
                    } catch (Throwable tr) {
                        AdLogUtils.logThrowableWithStack(tr);
                    }
                } else {
                    // For slots that are not bidding, the configured eCPM is used as is.
                    ecpm = mReqInfo.getDspSlotInfo().getECPM();
                }
                LianRewardVideoAd<KsRewardVideoAd> rsp = new LianRewardVideoAd<KsRewardVideoAd>(mRewardVideoAd, new IRewardVideoAdapter<KsRewardVideoAd>() {
                    @Override
                    public boolean isReady(Object adSource) {
                        // `adSource` is ignored, and readiness is read from the current ad field.
                        return mRewardVideoAd != null && mRewardVideoAd.isAdEnable();
                    }

                    @Override
                    public void show(LianRewardVideoAd<KsRewardVideoAd> ad, Activity activity, String scenes, RewardAdInteractionListener l) {
                        if (l != null) {
                            // A null listener keeps any listener set earlier.
                            rewardAdCallBack = l;
                        }
                        mScenes = scenes;
                        if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
                            // 设置视频竖屏播放
                            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                            // Registering this adapter here sends the SDK's playback callbacks to
                            // the methods above. If the ad is no longer enabled, nothing is shown
                            // and no callback fires.
                            mRewardVideoAd.setRewardAdInteractionListener(KsRewardAdRequestAdapter.this);
                            mRewardVideoAd.showRewardVideoAd(activity, config);
                        }
                    }

                    @Override
                    public void destroy(LianRewardVideoAd<KsRewardVideoAd> ad) {
                        if (mRewardVideoAd != null) {
                            // Detaching the listener stops later SDK callbacks from reaching the
                            // caller through this adapter.
                            mRewardVideoAd.setRewardAdInteractionListener(null);
                        }
                        if (rewardAdCallBack != null) {
                            rewardAdCallBack = null;
                        }
                    }
                });
                rsp.setDspId(AdConstant.DspId.KS.getId());
                rsp.setKey(mTkBean.getKey());
                rsp.setTkBean(mTkBean);
                // For bidding, the bid eCPM replaces the `"ecpm"` value in the bean's ad content
                // when the two differ. For example, 500 stored and 800 bid gives 800. JSON errors
                // are ignored.
                if (isBidding) {
                    try {
                        if (mTkBean.getAdContentInfo() != null) {
                            JSONObject adContentInfo = mTkBean.getAdContentInfo();
                            if (adContentInfo != null) {
                                int oldecpm = adContentInfo.optInt("ecpm", 0);
                                if (oldecpm != ecpm) {
                                    adContentInfo.put("ecpm", ecpm);
                                    AdLogUtils.logDebug("快手 " + " 激励视频 " + "bidding " + "  biddingecpm：" + ecpm + " 配置ecpm：" + oldecpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                                }
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
                // The result carries the effective eCPM and the configured eCPM side by side, plus
                // the bidding flag.
                AdRequestListener.SuccessResult<LianRewardVideoAd<KsRewardVideoAd>>
                        result = new AdRequestListener.SuccessResult<LianRewardVideoAd<KsRewardVideoAd>>
                        (mReqInfo, AdConstant.DspId.KS.getId(), true,
                                rsp, ecpm, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding);
                // `isFilter` is read right after `checkFilter`. When it is true the method returns
                // with no success callback and no timeout event.
                checkFilter(mReqInfo, result, mRequestListener);
                if (isFilter) {
                    return;
                }
                if (mRequestListener != null) {
                    mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), result);
                    // The timeout event is scheduled only after the success has been delivered.
                    sendTimeOutEvent(5L);
                }
            } else {
                // A disabled ad and an empty list share the failure code `14060001` and differ
                // only in message.
                onError(14060001, "快手激励视频广告不可用");
            }
        } else {
            onError(14060001, "快手激励视频广告返回为空");
        }
    }

    @Override
    public void request() {
        // The checks run in order: config with app key, then SDK init, then slot id. Each failure
        // calls `onError`, sends a request-start report with status 1 and its own code, and
        // returns.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14060001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo,
                    "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100), 0,
                            1, 11010003, "线上没有配置该广告源",
                            System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(2)
                    .send();
            return;
        }
        // When the SDK is not ready, init is started with the slot's app key, but this request
        // still fails. Because init runs in the background, a later request can pass this check.
        if (!KsSDKModule.isSdkInit()) {
            if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null) {
            } else {
                KsSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                onError(14060001, "快手 SDK 未初始化");
                new AdReportAssemble(mReqInfo,
                        "sdk_ad_dsp_request_start")
                        .addRequestEvent(mReqInfo.getReqType(),
                                mReqInfo.getAdNum(100), 0,
                                1, 11010001, "SDK 未初始化",
                                System.currentTimeMillis(), mReqInfo.getLoadId())
                        .addAdCacheStatus(2)
                        .send();
                return;
            }
        }
        // For example, "123" parses to 123, while "abc", an empty id or "0" leave -1 or 0 and are
        // rejected below.
        long adSlot = -1;
        String plSlotId = mReqInfo.getDspSlotInfo().getPlSlotId();
        if (!TextUtils.isEmpty(plSlotId)) {
            try {
                adSlot = Long.parseLong(plSlotId);
            } catch (Exception e) {
                adSlot = -1;
            }
        }
        if (adSlot <= 0) {
            onError(14060001, "广告配置不合法");
            new AdReportAssemble(mReqInfo,
                    "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100), 0,
                            1, 11010002, "广告配置不合法",
                            System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(2)
                    .send();
            return;
        }
        // Each valid request runs init again with the cached app key before it reports and loads.
        KsSDKModule.initSDKForce();
        // The success-path report uses status 0, code 0 and an empty message.
        new AdReportAssemble(mReqInfo,
                "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(),
                        mReqInfo.getAdNum(100), 0,
                        0, 0, "",
                        System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(2)
                .send();
        KsScene scene = new KsScene.Builder(adSlot)
                .build();
        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        if (mLoadManager != null) {
            // The adapter is its own load listener, so results arrive in `onRewardVideoResult` or
            // `onError`.
            mLoadManager.loadRewardVideoAd(scene, this);
        }
        return;
    }
}
