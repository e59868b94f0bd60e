/*
 * Loads one rewarded video from the Fusion ad SDK, wraps it as a LianRewardVideoAd, and passes it
 * through checkFilter before reporting success to the AdRequestListener. request() checks the
 * config and SDK state, sends a start report, and calls loadAd, with this adapter as the SDK
 * listener. After the wrapper's show() stores the interaction listener and scene, the SDK
 * callbacks for show, click, video complete, reward and close are sent on to it. isReady and
 * mTkBean, both set on load, also feed timeOut's cache report. isComplete is recorded by
 * onVideoComplete and passed to onAdClose.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAdListener;
import com.pelvavik.fusionsdk.model.AdCode;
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

import org.json.JSONObject;

public class ZslyRewardVideoRequestAdapter extends BaseRewardAdRequestAdapter implements RewardVideoAdListener {
    private ReqInfo mReqInfo;
    /**
     * A strong reference used for loading, and as the fallback activity when show() is given none.
     */
    private final Activity mActivity;
    private final AdRequestListener mRequestListener;
    private RewardAdInteractionListener rewardAdCallBack;
    /**
     * Becomes true only in onRewardVideoAdLoad and is never reset here. The wrapper's isReady and
     * both material-cached reports read it.
     */
    private boolean isReady = false;
    private String mScenes;
    /**
     * Set by onVideoComplete and passed to onAdClose, so a close before the video ends reports
     * false.
     */
    private boolean isComplete = false;

    public ZslyRewardVideoRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        this.mActivity = activity;
        this.mRequestListener = requestListener;
    }

    @Override
    public void request() {
        if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null && !TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            //SDK没初始化，先初始化，本次请求按失败处理
            if (!ZslySDKModule.isSdkInit()) {
                if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                    ZslySDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                    // Unlike the splash adapter, the failure goes to the listener before the start
                    // event is reported. Both reports still happen before the return.
                    onError(14150001, "掌上乐游 SDK 未初始化");
                    new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                            .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId())
                            .addAdCacheStatus(2)
                            .send();
                    return;
                }
            }
            // Runs the SDK init again with the cached key before each load, even when the SDK is
            // already flagged as initialized.
            ZslySDKModule.initSDKForce();
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(2)
                    .send();

            // mActivity is passed on without a null check, unlike the splash adapter.
            loadAd(mReqInfo.getDspSlotInfo().getPlSlotId());
        } else {
            onError(14150001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010003, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(2)
                    .send();
        }
    }

    private void loadAd(String codeId) {
        AdCode adCode = new AdCode.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .build();
        // Requests exactly one ad, and this adapter receives the load and playback callbacks.
        FusionAdSDK.loadRewardVideoAd(mActivity, adCode, this);
    }

    /**
     * Shared failure path for config errors, init errors and SDK errors. cancelEvent runs before
     * the listener hears of the failure.
     */
    public void onError(int dspErrorCode, String dspErrorMessage) {
        cancelEvent();
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, dspErrorCode, dspErrorMessage);
        }
    }

    @Override
    public void timeOut() {
        // Tells the listener whether loaded material is ready, keyed by the tracking bean key.
        // Nothing is sent before a load, because mTkBean is still null then.
        if (mRequestListener != null && mTkBean != null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.ZSLY.getId(), mTkBean.getKey(), isReady);
        }
    }

    @Override
    public void onAdClicked() {
        reportAdClick();
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClick();
        }
    }

    @Override
    public void onAdClosed() {
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClose(isComplete);
        }
    }

    @Override
    public void onAdShow() {
        // Reported on each SDK show callback with no once-only guard. The video-start change is
        // sent before onAdShow, and checkAndCreateSkip runs even without a listener.
        reportAdShow(mScenes);
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_start");
            rewardAdCallBack.onAdShow(null, mScenes);
        }
        checkAndCreateSkip(AdConstant.DspId.ZSLY.getId());
    }

    @Override
    public void onError(int type, int code, String msg) {
        // Only the SDK's code and message go on to the failure path. The type is dropped.
        onError(code, msg);
    }

    @Override
    public void onReward(String transId) {
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onReward();
        }
    }

    @Override
    public void onRewardVideoAdLoad(final RewardVideoAd rewardVideoAd) {
        // Set first, so the wrapper and the cached report built below see the ad as loaded.
        isReady = true;
        this.mTkBean = TKBeanUtil.createTkBean(this.mReqInfo, rewardVideoAd);

        boolean isBidding = this.mReqInfo.getDspSlotInfo().getBidType() == 3;
        int adECPM = 0;
        if (mReqInfo.getDspSlotInfo().getBidType() == 3) { // 竞价广告
            try {
                // If getEcpm throws, adECPM stays 0 and the throwable is logged. A negative price
                // is clamped to 0.
                adECPM = rewardVideoAd.getEcpm();
                if (adECPM >= 0) {
                    AdLogUtils.logDebug("掌上乐游 激励视频 bidding"
                            + "  biddingecpm：" + adECPM
                            + " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM()
                            + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId()
                    );
                } else {
                    adECPM = 0;
                }
            } catch (Throwable e) {
                AdLogUtils.logThrowableWithStack(e);
            }
        } else { //非竞价广告 统一是把广告源配置的cpm 设置为成本
            adECPM = mReqInfo.getDspSlotInfo().getECPM();
        }

        final LianRewardVideoAd<RewardVideoAd> rewardAd = new LianRewardVideoAd<>(rewardVideoAd, new IRewardVideoAdapter<RewardVideoAd>() {
            @Override
            public boolean isReady(Object o) {
                // Ready only once loaded and while the SDK still reports the ad as valid.
                return isReady && rewardVideoAd != null && rewardVideoAd.isValid();
            }

            @Override
            public void show(LianRewardVideoAd<RewardVideoAd> ad, Activity activity, String scenes, RewardAdInteractionListener rewardAdInteractionListener) {
                // A null listener keeps the one stored by an earlier show.
                if (rewardAdInteractionListener != null) {
                    rewardAdCallBack = rewardAdInteractionListener;
                }
                mScenes = scenes;
                Activity showActivity = activity != null ? activity : mActivity;
                if (rewardVideoAd != null && showActivity != null) {
                    // An invalid ad or a missing activity makes show a silent no-op, and no
                    // callback follows.
                    if (rewardVideoAd.isValid()) {
                        // The ad is shown on the activity passed to show(), or on the activity
                        // given to the constructor when none is passed.
                        rewardVideoAd.show(showActivity);
                    }
                }
            }


            @Override
            public void destroy(LianRewardVideoAd<RewardVideoAd> ad) {
                // Only drops the interaction listener. The SDK ad object itself is not destroyed
                // here.
                if (rewardAdCallBack != null) {
                    rewardAdCallBack = null;
                }
            }
        });
        rewardAd.setDspId(AdConstant.DspId.ZSLY.getId());
        // Reads mTkBean without a null check, so this relies on createTkBean returning a bean.
        rewardAd.setKey(mTkBean.getKey());
        rewardAd.setTkBean(mTkBean);

        if (isBidding) {
            try {
                if (mTkBean.getAdContentInfo() != null) {
                    JSONObject jsonObject = mTkBean.getAdContentInfo();
                    if (jsonObject != null) {
                        int oldECPM = jsonObject.optInt("ecpm", 0);
                        if (oldECPM != adECPM) {
                            jsonObject.put("ecpm", adECPM);

                            AdLogUtils.logDebug("掌上乐游  激励视频 bidding " +
                                    "  biddingecpm：" + adECPM + " 配置ecpm：" + oldECPM
                                    + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId()
                            );
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        final AdConstant.DspId dspId = AdConstant.DspId.ZSLY;
        AdRequestListener.SuccessResult successResult = new AdRequestListener.SuccessResult<>(mReqInfo, dspId.getId(), true, rewardAd, adECPM, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding);
        // checkFilter may set isFilter. A filtered ad then gets neither the success report nor the
        // material-cached report.
        checkFilter(mReqInfo, successResult, mRequestListener);
        if (isFilter) return;

        if (mRequestListener != null) {
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), successResult);
        }

        // Sent right after success, so the listener gets both the result and the ready state for
        // the same key.
        if (mRequestListener != null && mTkBean != null) {
            mRequestListener.onRequestMaterialCached(dspId.getId(), mTkBean.getKey(), isReady);
        }

    }

    @Override
    public void onVideoComplete() {
        // Set before the listener is told, so a close after this point reports completion.
        isComplete = true;
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_complete");
        }
    }
}
