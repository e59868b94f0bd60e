/*
 * Loads one interstitial ad through the KsAdSDK load manager for a configured slot, wraps it in a
 * LianRewardVideoAd and reports the outcome to an AdRequestListener. request() checks the copied
 * ReqInfo and sends a request-start report, either with failure values or with zeros. It then
 * calls loadInterstitialAd with this object as the callback. onInterstitialAdLoad takes the first
 * ad, works out its ecpm, builds a success result and runs it through checkFilter before notifying
 * the listener. The wrapper's show() registers this object as the ad's interaction listener, so
 * later show, click, video-end and close callbacks go to the listener given at show time.
 */
package com.zennora.reader.jinshu.module_ad.plks;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseInterstitialAdRequester;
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

public class KsInterstitialAdRequestAdapter extends BaseInterstitialAdRequester implements KsInterstitialAd.AdInteractionListener, KsLoadManager.InterstitialAdListener {
    private Activity mActivity;
    private ReqInfo mReqInfo;
    private AdRequestListener mRequestListener;
    /**
     * Set by the wrapper's show() and cleared by its destroy(), so every playback callback below
     * checks it for null before use.
     */
    private RewardAdInteractionListener rewardAdCallBack;
    private KsInterstitialAd ksInterstitialAd;
    /**
     * Becomes true only after a non-null ad is loaded; it is read by the wrapper's isReady and
     * passed to onRequestMaterialCached.
     */
    private boolean isReady = false;
    /**
     * Set by onVideoPlayEnd and handed to onAdClose, so the close callback can tell whether the
     * video reached its end.
     */
    private boolean isComplete = false;
    /**
     * The scene passed to show(), used later when onAdShow reports the impression.
     */
    private String mScenes;

    public KsInterstitialAdRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        mActivity = activity;
        mRequestListener = requestListener;
    }

    @Override
    public void request() {
        // With no request info, no slot info or an empty app key, the request fails at once: the
        // listener gets onError and a failure start report is sent.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14060001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").
                addRequestEvent(
                    mReqInfo.getReqType(),
                    mReqInfo.getAdNum(100),
                    0,
                    1,
                    11010002,
                    "线上没有配置该广告源",
                    System.currentTimeMillis(),
                    mReqInfo.getLoadId()).addAdCacheStatus(2).send();
            return;
        }
        // When the SDK is not yet initialised, initialisation is started with the app key, but
        // this request still fails and reports; it does not wait for initialisation to finish.
        if (!KsSDKModule.isSdkInit() && mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
            KsSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            onError(14060001, "快手 SDK 未初始化");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").
                addRequestEvent(
                    mReqInfo.getReqType(),
                    mReqInfo.getAdNum(100),
                    0, 1,
                    11010001,
                    "SDK 未初始化",
                    System.currentTimeMillis(),
                    mReqInfo.getLoadId()).addAdCacheStatus(2).send();

            return;
        }
        String plSlotId = mReqInfo.getDspSlotInfo().getPlSlotId();
        // -1 stays whenever the slot id is empty or unparseable, because the parse error is
        // swallowed. For example, "abc" leaves -1 and "0" gives 0, and both are rejected by the
        // check below.
        long mPosId = -1;
        if (!TextUtils.isEmpty(plSlotId)) {
            try {
                mPosId = Long.parseLong(plSlotId);
            } catch (Exception e) {

            }
        }
        if (mPosId <= 0) {
            onError(14060001, "广告配置不合法");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").
                addRequestEvent(
                    mReqInfo.getReqType(),
                    mReqInfo.getAdNum(100),
                    0,
                    1,
                    11010003,
                    "广告配置不合法",
                    System.currentTimeMillis(),
                    mReqInfo.getLoadId()).addAdCacheStatus(2).send();
            return;
        }
        // Reached only after every check passes, so the start report that follows carries zero
        // failure fields and an empty message.
        KsSDKModule.initSDKForce();
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").
            addRequestEvent(
                mReqInfo.getReqType(),
                mReqInfo.getAdNum(100),
                0,
                0,
                0,
                "",
                System.currentTimeMillis(),
                mReqInfo.getLoadId()).addAdCacheStatus(2).send();

        KsScene scene = new KsScene.Builder(mPosId)
                .build();
        // If the load manager is null, no load starts and neither the load callback nor onError
        // runs.
        if (KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager().loadInterstitialAd(scene, this);
        }
    }

    /**
     * Shared by the guards in request() and by the empty-load branch. It forwards to
     * onRequestDspFailed with the KS dsp id.
     */
    @Override
    public void onError(int code, String message) {
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.KS.getId(), true, code, message);
        }
    }


    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ksInterstitialAds) {
        // Only the first ad in the list is used; any further ads are ignored.
        if (ksInterstitialAds != null && ksInterstitialAds.size() > 0 && ksInterstitialAds.get(0) != null) {
            isReady = true;
            ksInterstitialAd = ksInterstitialAds.get(0);
            mTkBean = TKBeanUtil.createTkBean(mReqInfo, ksInterstitialAd);
            boolean isBidding = false;
            int mEcpm = 0;
            // Bid type 3 takes the price from the loaded ad, and any other type uses the
            // configured ecpm. A getECPM of 120 gives mEcpm 120, while a negative value or a
            // thrown error leaves it at 0.
            if (mReqInfo.getDspSlotInfo().getBidType() == 3) {
                isBidding = true;
                try {
                    int biddingEcpm = ksInterstitialAd.getECPM();
                    if (biddingEcpm >= 0) {
                        mEcpm = biddingEcpm;
                        AdLogUtils.logDebug("快手 原生 插屏 bidding   biddingecpm：" +
                            biddingEcpm + " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                    }
                } catch (Throwable e) {
                    AdLogUtils.logThrowableWithStack(e);
                }
            } else {
                mEcpm = mReqInfo.getDspSlotInfo().getECPM();
            }
            // The anonymous adapter reads this object's fields, so its isReady and show() see the
            // state kept by this request adapter.
            LianRewardVideoAd lianRewardVideoAd = new LianRewardVideoAd(ksInterstitialAd,
                new IRewardVideoAdapter<KsInterstitialAd>() {
                    @Override
                    public boolean isReady(Object o) {
                        return isReady && ksInterstitialAd != null;
                    }

                    @Override
                    public void show(LianRewardVideoAd<KsInterstitialAd> rewardVideoAd,
                                     Activity activity,
                                     String scene,
                                     RewardAdInteractionListener listener) {
                        // The guard checks the activity passed in, on which the ad is shown.
                        if (ksInterstitialAd == null || activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (listener != null) {
                            // A null listener keeps any callback set by an earlier show().
                            rewardAdCallBack = listener;
                        }
                        mScenes = scene;
                        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                        // Registering this object before showing is what routes the SDK's
                        // interaction callbacks to the methods below.
                        ksInterstitialAd.setAdInteractionListener(KsInterstitialAdRequestAdapter.this);
                        ksInterstitialAd.showInterstitialAd(activity, config);
                    }

                    @Override
                    public void destroy(LianRewardVideoAd<KsInterstitialAd> rewardAd) {
                        if (rewardAdCallBack != null) {
                            rewardAdCallBack = null;
                        }
                    }
                });

            lianRewardVideoAd.setDspId(AdConstant.DspId.KS.getId());
            lianRewardVideoAd.setKey(mTkBean.getKey());
            lianRewardVideoAd.setTkBean(mTkBean);
            // For bidding, the "ecpm" in the tk bean's content info is overwritten when it differs
            // from the bid price, so later reports carry that price. Content 0 with mEcpm 120
            // becomes 120; any exception here is ignored.
            if (isBidding) {
                try {
                    // 调整 tkbean 上的ecpm，做bidding的上报
                    if (mTkBean.getAdContentInfo() != null) {
                        JSONObject object = mTkBean.getAdContentInfo();
                        if (object != null) {
                            int dspEcpm = object.optInt("ecpm", 0);
                            if (dspEcpm != mEcpm) {
                                object.put("ecpm", mEcpm);
                                AdLogUtils.logDebug("快手  插屏 bidding   biddingecpm：" +
                                    mEcpm + " 配置ecpm：" + dspEcpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            AdRequestListener.SuccessResult successResult = new AdRequestListener.SuccessResult(mReqInfo,
                AdConstant.DspId.KS.getId(),
                true, lianRewardVideoAd,
                mEcpm,
                mReqInfo.getDspSlotInfo().getECPM(),
                mTkBean, isBidding);
            successResult.isInterstitial = true;
            // checkFilter may set isFilter; when it does, neither onRequestSuccess nor
            // onRequestMaterialCached is called for this ad.
            checkFilter(mReqInfo, successResult, mRequestListener);
            if (isFilter) {
                return;
            }
            if (mRequestListener != null) {
                mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), successResult);
            }
            if (mRequestListener != null && mTkBean != null) {
                // The cache event uses the dsp id from the slot info, while the success result
                // uses the KS constant.
                mRequestListener.onRequestMaterialCached(mReqInfo.getDspSlotInfo().getDspId(), mTkBean.getKey(), isReady);
            }
        } else {
            AdLogUtils.logDebug("快手插屏 无广告返回");
            // An empty or null list, or a null first element, is reported through onError with
            // code -1.
            onError(-1, "快手插屏 无广告返回");
        }
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onAdClicked() {
        // The click is reported even when no listener is set. A listener gets onReward before
        // onAdClick, so a click counts as a reward here.
        reportAdClick();
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onReward();
            rewardAdCallBack.onAdClick();
        }
    }

    @Override
    public void onPageDismiss() {

    }

    @Override
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoPlayEnd() {
        // Recorded even without a listener, so a later close still reports completion.
        isComplete = true;
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_complete");
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {

    }

    @Override
    public void onSkippedAd() {

    }

    @Override
    public void onAdClosed() {
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClose(isComplete);
        }
    }

    @Override
    public void onAdShow() {
        // The impression is reported with the scene stored by show(). The listener then receives a
        // video-complete change before onAdShow, which is called with a null first argument.
        reportAdShow(mScenes);
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_complete");
            rewardAdCallBack.onAdShow(null, mScenes);
        }
    }
}
