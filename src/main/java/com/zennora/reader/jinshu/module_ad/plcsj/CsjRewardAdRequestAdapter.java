/*
 * Requests one rewarded video from the TTAdSdk library for one request slot and wraps it for the
 * ad pipeline. request() checks the slot config, makes sure the SDK is initialised, sends a start
 * report and calls loadAd. The SDK answers through onRewardVideoAdLoad, which prices the ad, wraps
 * it in a LianRewardVideoAd and hands a SuccessResult to the AdRequestListener.
 * onRewardVideoCached later marks the material ready. The wrapper's show() registers this object
 * as the playback listener, so the show, click, complete, reward and close callbacks reach the
 * RewardAdInteractionListener given at show time.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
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

import java.util.Map;

import org.json.JSONObject;

/**
 * Both the load callbacks and the playback callbacks of the ad land on this one instance and share
 * its fields.
 */
public class CsjRewardAdRequestAdapter extends BaseRewardAdRequestAdapter implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    private TTAdNative mTTAdNative;

    private AdRequestListener mRequestListener;
    private ReqInfo mReqInfo;
    /**
     * Holds the application context rather than the one passed in, so no Activity is kept here;
     * the Activity used for showing arrives separately through show().
     */
    private Context mActivity;
    /**
     * Set true only in onRewardVideoCached; it is read by the wrapper's isReady and by timeOut.
     */
    private boolean isReady = false;
    /**
     * Cleared at each show and set by onVideoComplete, then passed to onAdClose to say whether the
     * video played to the end.
     */
    private boolean isComplete = false;
    /**
     * Listener from the last show() call that passed a non-null listener; destroy clears it, after
     * which playback callbacks forward nothing.
     */
    private RewardAdInteractionListener rewardAdCallBack;

    /**
     * Placement id from show(), reused by onAdShow for its report and callback.
     */
    private String mScenes;

    public CsjRewardAdRequestAdapter(ReqInfo reqInfo, Context context, AdRequestListener adRequestListener) {
        // Works on a copy, so later changes to the caller's ReqInfo do not reach this request.
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mActivity = context.getApplicationContext();
        this.mRequestListener = adRequestListener;
    }

    /**
     * Builds the slot from the given slot id and the SDK user id and starts an asynchronous load
     * whose result comes back to onRewardVideoAdLoad or onError; mTTAdNative must already exist,
     * as request() ensures.
     */
    private void loadAd(String codeId, int orientation) {
        LogUtils.d("adGroMoreOak", "adx请求穿山甲激励视频广告 ->" + " 广告位id: " + codeId + " 场景id:" + mReqInfo.getSlotId());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(LianAdSdk.getUserId())
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, this);
    }

    @Override
    public void onError(int code, String message) {
        // Calls the inherited cancelEvent before reporting the failure under CSJ's DSP id.
        cancelEvent();
        if (this.mRequestListener != null) {
            this.mRequestListener.onRequestDspFailed(this.mReqInfo, AdConstant.DspId.CSJ.getId(), true, code, message);
        }
    }

    @Override
    @Deprecated
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // A result that checkFilter rejected in onRewardVideoAdLoad reports no cache state.
        if (isFilter) return;
        AdLogUtils.logDebug("csj onRewardVideoCached");
        // Marked ready before reporting, so the reported flag is true and the wrapper's isReady
        // returns true from now on.
        this.isReady = true;
        cancelEvent();
        if (this.mRequestListener != null && mTkBean != null) {
            this.mRequestListener.onRequestMaterialCached(AdConstant.DspId.CSJ.getId(), mTkBean.getKey(), this.isReady);
        }
    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
        // mTkBean is set here; onRewardVideoCached and timeOut report nothing until it exists.
        mTkBean = TKBeanUtil.createTkBean(mReqInfo,ttRewardVideoAd);
        // Bid type 3 takes its price from the ad: ecpm starts at 0 and is replaced by the "price"
        // media extra. Other types use the configured ECPM, e.g. a configured 800 gives ecpm 800
        // with no lookup.
        boolean isNeedBiddingAd = mReqInfo.getDspSlotInfo().getBidType() == 3;
        int ecpm = mReqInfo.getDspSlotInfo().getBidType() == 3 ? 0 : mReqInfo.getDspSlotInfo().getECPM();
        if (isNeedBiddingAd) {
            try {
                Map<String, Object> mediaInfo = ttRewardVideoAd.getMediaExtraInfo();
                if (mediaInfo != null) {
                    // A missing price keeps ecpm at 0; a value that is not an Integer throws
                    // ClassCastException, which the empty catch swallows, also leaving 0.
                    Integer price = (Integer) mediaInfo.get("price");
                    if (price != null) {
                        AdLogUtils.logDebug("穿山甲 激励视频 需要bidding" + "   " + "ecpm：" + price + " 配置ecpm：" + 0 + "  " + "mSlotId：" + this.mReqInfo.getAdSlot().getAdSlotId());
                        ecpm = price;
                    }
                }
            } catch (Exception e) { }
        }

        // The wrapper's adapter closes over this instance's fields, so readiness and listeners are
        // shared with the callbacks below.
        LianRewardVideoAd wfRewardVideoAd = new LianRewardVideoAd<TTRewardVideoAd>(ttRewardVideoAd, new IRewardVideoAdapter<TTRewardVideoAd>() {
            @Override
            public boolean isReady(Object ad) {
                // Ignores its argument and returns the adapter-wide flag set by
                // onRewardVideoCached.
                return isReady;
            }

            @Override
            public void show(LianRewardVideoAd<TTRewardVideoAd> wfBaseRewardVideoAd, Activity ac, String placementId, RewardAdInteractionListener adInteractionListener) {
                // A null listener keeps any earlier one instead of clearing it.
                if (adInteractionListener != null) {
                    rewardAdCallBack = adInteractionListener;
                }
                mScenes = placementId;
                if (ttRewardVideoAd != null && ac != null) {
                    // Cleared for each show so that a close reports completion of this playback
                    // only.
                    isComplete = false;
                    // Registering this object routes onAdShow through onSkippedVideo here; without
                    // it the playback callbacks never reach rewardAdCallBack.
                    ttRewardVideoAd.setRewardAdInteractionListener(CsjRewardAdRequestAdapter.this);
                    ttRewardVideoAd.showRewardVideoAd(ac);
                }
            }

            @Override
            public void destroy(LianRewardVideoAd<TTRewardVideoAd> wfBaseRewardVideoAd) {
                if (ttRewardVideoAd != null) {
                    // Detaching the SDK listener and the forwarding target stops all playback
                    // forwarding once the wrapper is destroyed.
                    ttRewardVideoAd.setRewardAdInteractionListener(null);
                }
                if (rewardAdCallBack != null) {
                    rewardAdCallBack = null;
                }
            }
        });

        wfRewardVideoAd.setDspId(AdConstant.DspId.CSJ.getId());
        wfRewardVideoAd.setKey(mTkBean.getKey());
        wfRewardVideoAd.setTkBean(mTkBean);

        // Writes the bid price into the tracking content when it differs, e.g. a stored 0 and a
        // price of 1200 become 1200; JSON errors are swallowed.
        if (isNeedBiddingAd) {
            try {
                if (mTkBean.getAdContentInfo() != null) {
                    JSONObject adContentInfo = mTkBean.getAdContentInfo();
                    if (adContentInfo != null) {
                        int oldEcpm = adContentInfo.optInt("ecpm", 0);
                        if (oldEcpm != ecpm) {
                            adContentInfo.put("ecpm", ecpm);
                            AdLogUtils.logDebug("穿山甲" + "  " + "激励视频" + " " + "bidding" + "   " + "biddingecpm：" + ecpm + " 配置ecpm：" + oldEcpm + "  " + "mSlotId：" + this.mReqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }

            } catch (Exception e) { }
        }
        // Carries both the effective ecpm and the configured ECPM plus the bidding flag, so the
        // listener can tell a bid price from a configured one.
        AdRequestListener.SuccessResult result = new AdRequestListener.SuccessResult(this.mReqInfo, AdConstant.DspId.CSJ.getId(), true, wfRewardVideoAd, ecpm, mReqInfo.getDspSlotInfo().getECPM(),mTkBean,isNeedBiddingAd);
        // checkFilter may set isFilter; a filtered result gets neither the success call nor the
        // timeout event.
        checkFilter(mReqInfo,result,mRequestListener);
        if (isFilter) return;
        if (this.mRequestListener != null) {
            this.mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), result);
            // The inherited timeout event starts with 30 only after a success has been delivered.
            sendTimeOutEvent(30L);
        }
    }

    @Override
    public void onAdShow() {
        // The show is reported even when no listener is set, and checkAndCreateSkip runs after the
        // callbacks.
        reportAdShow(mScenes);
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_start");
            rewardAdCallBack.onAdShow(null, mScenes);
        }
        checkAndCreateSkip(AdConstant.DspId.CSJ.getId());
    }

    @Override
    public void onAdVideoBarClick() {
        reportAdClick();
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        if (rewardAdCallBack != null) {
            // isComplete is false when the ad closes before onVideoComplete, e.g. after a skip.
            rewardAdCallBack.onAdClose(isComplete);
        }
    }

    @Override
    public void onVideoComplete() {
        isComplete = true;
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_complete");
        }
    }

    @Override
    public void onVideoError() {
        cancelEvent();
        AdLogUtils.logErrorMessage("onVideoError。。。");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        AdLogUtils.logDebug("onRewardVerify: " + rewardVerify + " i: " + rewardAmount + " s:" + rewardName + " i1:" + errorCode + " s1:" + errorMsg);
        // Only a verified reward is forwarded; the amount, name and error details are only logged.
        if (rewardVerify && rewardAdCallBack != null) {
            rewardAdCallBack.onReward();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_exit");
        }
    }

    @Override
    public void timeOut() {
        // Reports the current readiness, which is still false if onRewardVideoCached has not run.
        if (this.mRequestListener != null && mTkBean != null) {
            this.mRequestListener.onRequestMaterialCached(AdConstant.DspId.CSJ.getId(), mTkBean.getKey(), this.isReady);
        }
    }

    @Override
    public void request() {
        // A missing slot info or an empty app key means no source is configured: the request fails
        // at once and a start report carrying a failure code is sent instead of loading.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14030001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(
                            mReqInfo.getReqType()
                            , mReqInfo.getAdNum(100)
                            , 0
                            , 1
                            , 11010002
                            , "线上没有配置该广告源"
                            , System.currentTimeMillis()
                            ,mReqInfo.getLoadId())
                    .addAdCacheStatus(2).send();
            return;
        }

        // When the SDK is not ready, init is started but this request still fails; initSDK sets
        // the flag at once, so a later request passes this check unless the init fail callback has
        // reset it.
        if (!CsjSDKModule.isSdkInit()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                CsjSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                onError(14030001, "穿山甲 SDK 未初始化");
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(
                                mReqInfo.getReqType()
                                , mReqInfo.getAdNum(100)
                                , 0
                                , 1
                                , 11010001
                                , "SDK 未初始化"
                                , System.currentTimeMillis()
                                ,mReqInfo.getLoadId()).addAdCacheStatus(2).send();
                return;
            }
        }

        // Start report for a real load: same fields as the failure reports, but with zero status,
        // zero code and an empty message.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(
                        mReqInfo.getReqType()
                        , mReqInfo.getAdNum(100)
                        , 0
                        , 0
                        , 0
                        , ""
                        , System.currentTimeMillis()
                        ,mReqInfo.getLoadId())
                .addAdCacheStatus(2).send();

        // A fresh TTAdNative is made per request from the application context before loadAd uses
        // it.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        loadAd(mReqInfo.getDspSlotInfo().getPlSlotId(), 1);
    }
}
