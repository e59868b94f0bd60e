/*
 * Connects a mobads RewardVideoAd to the app's reward ad pipeline. request() checks the slot
 * config and SDK state, reports a request start event, then loads the ad with this object as the
 * SDK listener. onAdLoaded wraps the ad in a LianRewardVideoAd, works out the eCPM and hands the
 * result to the AdRequestListener. Readiness is reported later by onVideoDownloadSuccess or
 * timeOut, keyed by the tk key. After show(), the SDK's playback callbacks are forwarded to the
 * RewardAdInteractionListener that show() stored.
 */
package com.zennora.reader.jinshu.module_ad.plbd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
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

public class BdRewardAdRequestAdapter extends BaseRewardAdRequestAdapter implements RewardVideoAd.RewardVideoAdListener {
    /**
     * Created in request() and null until then; the wrapper's show and isReady read it.
     */
    public RewardVideoAd rewardVideoAd;
    /**
     * A deep copy is taken in the constructor, so later changes to the caller's ReqInfo do not
     * reach this request.
     */
    private ReqInfo mReqInfo;
    private AdRequestListener mRequestListener;
    /**
     * Set by playCompletion and passed to onAdClose, so the close callback tells whether the video
     * played to the end.
     */
    private boolean isComplete = false;
    /**
     * Turns true only after the video material has downloaded and the result was not filtered; a
     * download failure clears it.
     */
    private boolean isReady = false;

    private Context mActivity;
    private RewardAdInteractionListener rewardAdCallBack;
    private String mScenes;

    public BdRewardAdRequestAdapter(ReqInfo reqinfo, Context activity, AdRequestListener requestListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqinfo);
        // Keeps the application context rather than the context passed in; request() builds the
        // RewardVideoAd from it.
        this.mActivity = activity.getApplicationContext();
        this.mRequestListener = requestListener;

    }

    @Override
    public void onAdShow() {
        // Uses the scene that show() recorded; if the SDK reports a show before show() runs, the
        // scene is null.
        reportAdShow(mScenes);
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_start");
            rewardAdCallBack.onAdShow(null,mScenes);
        }
        checkAndCreateSkip(AdConstant.DspId.BD.getId());
    }

    @Override
    public void onAdClick() {
        reportAdClick();
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClick();
        }
    }

    /**
     * Each failure path ends here: missing config, SDK not ready, load failure and download
     * failure all report BD as the failed DSP with their own code.
     */
    public void onError(int code, String msg) {
        cancelEvent();
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.BD.getId(), true, code, msg);
        }
    }

    @Override
    public void onAdLoaded() {
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, rewardVideoAd);
        // Bidding slots (bid type 3) start at 0 and take the SDK's ECPM level; other slots use the
        // configured eCPM. With a configured 500 on a bidding slot, an SDK level of "320" gives
        // 320, "-5" gives 0, and an unparsable level leaves 0.
        final boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        int biddingecpm = mReqInfo.getDspSlotInfo().getBidType() == 3 ? 0 : mReqInfo.getDspSlotInfo().getECPM();
        if (mReqInfo.getDspSlotInfo().getBidType() == 3) {
            try {
                biddingecpm = Integer.parseInt(rewardVideoAd.getECPMLevel());

                AdLogUtils.logDebug("百度 原生 激励视频 bidding  " + " biddingecpm：" + biddingecpm + " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                if (biddingecpm < 0) {
                    biddingecpm = 0;
                }
            } catch (Throwable e) {
                AdLogUtils.logThrowableWithStack(e);
            }
        }
        // The anonymous adapter closes over this object, so show() and destroy() change the same
        // fields the SDK callbacks read.
        LianRewardVideoAd<RewardVideoAd> rewardVideoLianAd = new LianRewardVideoAd<RewardVideoAd>(rewardVideoAd, new IRewardVideoAdapter<RewardVideoAd>() {
            @Override
            public void destroy(LianRewardVideoAd<RewardVideoAd> ad) {
                if (rewardAdCallBack != null) {
                    rewardAdCallBack = null;
                }
            }

            @Override
            public void show(LianRewardVideoAd<RewardVideoAd> ad, Activity activity, String scene, RewardAdInteractionListener rewardAdInteractionListener) {
                // Stored so that onAdShow can report the scene once the SDK shows the ad.
                mScenes = scene;
                // A null listener leaves any earlier listener in place.
                if (rewardAdInteractionListener != null) {
                    rewardAdCallBack = rewardAdInteractionListener;
                }
                if (rewardVideoAd != null && activity != null) {
                    rewardVideoAd.show();
                }
            }

            @Override
            public boolean isReady(Object o) {
                // Both the download flag and the SDK's own check must hold, so before
                // onVideoDownloadSuccess this returns false even if the SDK says ready.
                if (isReady && rewardVideoAd != null) {
                    return rewardVideoAd.isReady();
                } else {
                    return false;
                }
            }
        });
        rewardVideoLianAd.setDspId(AdConstant.DspId.BD.getId());
        rewardVideoLianAd.setKey(mTkBean.getKey());
        rewardVideoLianAd.setTkBean(mTkBean);
        // For bidding, the ecpm in the tk content info is made equal to the bid value and is
        // written only when it differs.
        if (isBidding) {
            try {
                if (mTkBean.getAdContentInfo() != null) {
                    JSONObject contentInfo = mTkBean.getAdContentInfo();
                    if (contentInfo != null) {
                        int oldEcpm = contentInfo.optInt("ecpm", 0);
                        if (oldEcpm != biddingecpm) {
                            contentInfo.put("ecpm", biddingecpm);
                            AdLogUtils.logDebug("百度  激励视频 bidding  " + " biddingecpm：" + biddingecpm + " 配置ecpm：" + oldEcpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                        }

                    }

                }

            } catch (Exception e) {

            }

        }
        // The result carries both the bid eCPM and the configured eCPM, plus whether this was a
        // bidding slot.
        AdRequestListener.SuccessResult<LianRewardVideoAd<RewardVideoAd>> successResult = new AdRequestListener.SuccessResult(
                mReqInfo,
                AdConstant.DspId.BD.getId(),
                true,
                rewardVideoLianAd,
                biddingecpm,
                mReqInfo.getDspSlotInfo().getECPM(),
                mTkBean,
                isBidding
        );

        // When checkFilter sets isFilter, the listener is never told of success, and
        // onVideoDownloadSuccess returns early too.
        checkFilter(mReqInfo, successResult,mRequestListener);
        if (isFilter) {
            return;
        }
        if (mRequestListener != null) {
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), successResult);
            // After success, a timeout of 30 is scheduled; if timeOut runs first, it reports
            // caching with whatever isReady holds then.
            sendTimeOutEvent(30L);
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        // Cleared first so that the wrapper's isReady returns false for this ad.
        isReady = false;
        cancelEvent();
        // Code -2 marks a download failure, apart from -3 for a load failure in onAdFailed.
        onError(-2, "onVideoDownloadFailed");

    }

    @Override
    public void playCompletion() {
        isComplete = true;
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_complete");
        }
    }

    @Override
    public void request() {
        // A missing slot or an empty app key fails at once; the report event carries its own error
        // code, 11010002, unlike the 14070001 given to onError.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14070001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),mReqInfo.getAdNum(100), 0, 1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId()
                    )
                    .addAdCacheStatus(2)
                    .send();
            return;
        }

        // When the SDK is not ready, initialisation is started with the slot's app key but this
        // request still fails; the ready flag is set only in the SDK's init success callback, so a
        // later request can go ahead.
        if (!BdSDKModule.isSdkInit()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                BdSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            }
            onError(14070001, "百度 SDK 未初始化");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId()
                    )
                    .addAdCacheStatus(2)
                    .send();
            return;
        }

        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(),mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(2)
                .send();
        String slotId = mReqInfo.getDspSlotInfo().getPlSlotId();
        // The SDK calls back into this object, so onAdLoaded, onAdFailed and the download
        // callbacks drive the rest of the flow.
        rewardVideoAd = new RewardVideoAd(mActivity, slotId, this);
        rewardVideoAd.load();
    }

    @Override
    public void timeOut() {
        // Guarded on mTkBean because it is set only in onAdLoaded.
        if (mRequestListener != null && mTkBean != null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.BD.getId(), mTkBean.getKey(), isReady);
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        // A filtered result never reports caching, and isReady stays false.
        if (isFilter) {
            return;
        }
        AdLogUtils.logDebug("baidu onVideoDownloadSuccess");
        isReady = true;
        cancelEvent();
        if (mRequestListener != null && mTkBean != null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.BD.getId(), mTkBean.getKey(), isReady);
        }

    }

    @Override
    public void onRewardVerify(boolean verified) {
        AdLogUtils.logDebug("onRewardVerify: " + verified);
        if (rewardAdCallBack != null) {
            // The reward is passed on whatever the verify flag says; verified is only logged.
            rewardAdCallBack.onReward();
        }
    }


    @Override
    public void onAdFailed(String msg) {
        AdLogUtils.logDebug("百度 激励视频 回调请求广告失败msg:" + msg);
        onError(-3, msg);
    }

    @Override
    public void onAdSkip(float playProgress) {
        // A skip only reports the exit video change; the close callback comes separately through
        // onAdClose.
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_exit");
        }
    }

    @Override
    public void onAdClose(float playProgress) {
        // isComplete stays false unless playCompletion ran, so a skipped or early-closed video
        // closes with false.
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClose(isComplete);
        }
    }
}
