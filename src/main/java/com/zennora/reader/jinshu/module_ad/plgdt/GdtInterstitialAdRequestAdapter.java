/*
 * Loads one interstitial ad through the SDK's UnifiedInterstitialAD and hands it to the ad
 * pipeline wrapped in a LianRewardVideoAd. This class registers itself as both the load listener
 * and the media listener, so every SDK callback lands on this instance. request() starts the load,
 * and onADReceive then builds the result and passes it to the request listener. onVideoCached
 * marks the ad ready, and the wrapper's show() stores the reward callback and scene that the
 * exposure, click, complete and close callbacks later read. The fields isReady, isComplete, iad
 * and rewardAdCallBack are shared between these callbacks and the wrapper's show, isReady and
 * destroy methods.
 */
package com.zennora.reader.jinshu.module_ad.plgdt;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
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

import java.util.Locale;

import org.json.JSONObject;

public class GdtInterstitialAdRequestAdapter extends BaseInterstitialAdRequester implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    private Activity mActivity;

    /**
     * Set by the wrapper's show() only when a non-null callback is passed, and cleared by
     * destroy(). Until show() runs, every forwarding callback skips it.
     */
    private RewardAdInteractionListener rewardAdCallBack;
    private String mScenes;
    private AdRequestListener mRequestListener;
    private ReqInfo mReqInfo;
    /**
     * Becomes true only in onVideoCached for an ad that was not filtered, and the wrapper's
     * isReady() reads it.
     */
    private boolean isReady = false;
    /**
     * Set by onVideoComplete and passed to onAdClose, so the close callback can tell whether the
     * video played to its end.
     */
    private boolean isComplete = false;
    /**
     * Created in request() and set to null by the wrapper's destroy(); after that, show() does
     * nothing and isReady() returns false.
     */
    private UnifiedInterstitialAD iad;

    public GdtInterstitialAdRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        // Keeps the result of ReqInfo.deepCopy rather than the caller's object, so later reads of
        // slot, ECPM and load id use this adapter's own instance.
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        this.mActivity = activity;
        this.mRequestListener = requestListener;
    }

    @Override
    public void request() {
        // With no slot info or an empty app key, the listener gets a failure and a request-start
        // event is sent with its failure flag set. The method then returns before any SDK object
        // is created.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14040001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType()
                    , mReqInfo.getAdNum(100)
                    , 0
                    , 1
                    , 11010002
                    , "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
            return;
        }
        // An SDK that is not initialised starts initialisation with the slot's app key, but this
        // request still fails at once instead of waiting. A later request may then find the SDK
        // ready.
        if (!GdtSDKModule.isSdkInit()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                GdtSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                onError(14040001, "广点通 SDK 未初始化");
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType()
                        , mReqInfo.getAdNum(100)
                        , 0
                        , 1
                        , 11010001
                        , "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
                return;
            }
        }
        GdtSDKModule.initSDKForce();
        // A request-start event with zero error fields marks that a real load is about to begin.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType()
                        , mReqInfo.getAdNum(100)
                        , 0
                        , 0
                        , 0
                        , ""
                        , System.currentTimeMillis()
                        , mReqInfo.getLoadId())
                .addAdCacheStatus(2).send();
        iad = new UnifiedInterstitialAD(mActivity,
                mReqInfo.getDspSlotInfo().getPlSlotId(),
                this);
        VideoOption vo = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .build();
        iad.setVideoOption(vo);
        iad.setMediaListener(this);
        // The same custom == 2 test decides between full-screen and normal mode here and again in
        // show(), so the load and the show always use the same mode.
        if (isFullScreenInterstitial()) {
            iad.loadFullScreenAD();
        } else {
            iad.loadAD();
        }
    }

    private boolean isFullScreenInterstitial() {
        return mReqInfo.getDspSlotInfo().getCustom() == 2;
    }

    @Override
    public void onADReceive() {
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, iad);
        // With bid type 3 (bidding), the price comes from the SDK's getECPMLevel string. For
        // example, "150" gives 150, "-1" is clamped to 0, and a non-numeric string throws, is
        // logged, and leaves 0. Any other bid type uses the configured slot ECPM.
        boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        int ecpm;
        if (mReqInfo.getDspSlotInfo().getBidType() == 3) {
            ecpm = 0;
            try {
                ecpm = Integer.parseInt(iad.getECPMLevel());
                if (ecpm >= 0) {
                    AdLogUtils.logDebug("广点通 原生 插屏 bidding " + "  biddingecpm：" + ecpm + " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                } else {
                    ecpm = 0;
                }
            } catch (Throwable throwable) {
                AdLogUtils.logThrowableWithStack(throwable);
            }
        } else {
            ecpm = mReqInfo.getDspSlotInfo().getECPM();
        }

        LianRewardVideoAd<UnifiedInterstitialAD> lianRewardVideoAd = new LianRewardVideoAd<>(iad, new IRewardVideoAdapter<UnifiedInterstitialAD>() {
            @Override
            public void show(LianRewardVideoAd<UnifiedInterstitialAD> ad, Activity activity, String scenes, RewardAdInteractionListener rewardCallBack) {
                // Shows only when the ad exists, is still valid and the activity is not finishing;
                // otherwise the call does nothing and neither the callback nor the scene is
                // stored. The SDK show call itself is posted to the main thread.
                if (iad != null && activity != null && !activity.isFinishing() && iad.isValid()) {
                    if (rewardCallBack != null) {
                        rewardAdCallBack = rewardCallBack;
                    }
                    mScenes = scenes;
                    LianAdSdk.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFullScreenInterstitial()) {
                                iad.showFullScreenAD(activity);
                            } else {
                                iad.show(activity);
                            }
                        }
                    });

                }
            }

            @Override
            public boolean isReady(Object arg) {
                // Both conditions are needed: the video must have been cached (isReady) and the
                // SDK object must still report itself valid.
                return isReady && iad != null && iad.isValid();
            }

            @Override
            public void destroy(LianRewardVideoAd<UnifiedInterstitialAD> ad) {
                if (rewardAdCallBack != null) {
                    rewardAdCallBack = null;
                }
                // The callback is dropped first, so SDK callbacks that arrive after destroy
                // forward nothing.
                if (iad != null) {
                    iad.close();
                    iad.destroy();
                    iad = null;
                }

            }
        });
        lianRewardVideoAd.setDspId(AdConstant.DspId.GDT.getId());
        lianRewardVideoAd.setKey(mTkBean.getKey());
        lianRewardVideoAd.setTkBean(mTkBean);
        // In bidding, the "ecpm" value in the tracking bean's content JSON is overwritten with the
        // bid price when they differ. For example, a content value of 100 and a bid of 150 stores
        // 150. Any exception here is swallowed.
        if (isBidding) {
            try {
                if (mTkBean.getAdContentInfo() != null) {
                    JSONObject adObj = mTkBean.getAdContentInfo();
                    if (adObj != null) {
                        int srcEcpm = adObj.optInt("ecpm", 0);
                        if (srcEcpm != ecpm) {
                            adObj.put("ecpm", ecpm);
                            AdLogUtils.logDebug("广点通  插屏 bidding " + "  biddingecpm：" + ecpm + " 配置ecpm：" + srcEcpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // The result carries both the resolved price (the bid or the configured value) and the
        // configured slot ECPM.
        AdRequestListener.SuccessResult result = new AdRequestListener.SuccessResult<>(mReqInfo,
                AdConstant.DspId.GDT.getId(),
                true,
                lianRewardVideoAd,
                ecpm,
                mReqInfo.getDspSlotInfo().getECPM(),
                mTkBean, isBidding);
        result.isInterstitial = true;
        // checkFilter may set isFilter. A filtered ad is never reported as a success, and
        // onVideoCached skips it as well.
        checkFilter(mReqInfo, result, mRequestListener);
        if (isFilter) {
            return;
        }
        if (mRequestListener != null) {
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), result);
        }
    }

    /**
     * Used both by the guards in request() and by onNoAD. A null listener makes the failure
     * silent.
     */
    public void onError(int errCode, String msg) {
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.GDT.getId(), true, errCode, msg);
        }
    }

    @Override
    public void onADExposure() {
        // The show is reported with the scene stored by show(), and then the callback gets the
        // video-start event followed by onAdShow.
        reportAdShow(mScenes);
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_start");
            rewardAdCallBack.onAdShow(null, mScenes);
        }
    }

    @Override
    public void onADClicked() {
        reportAdClick();
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClick();
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADClosed() {
        // onReward is always called before onAdClose, whether or not the video completed.
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onReward();
            rewardAdCallBack.onAdClose(isComplete);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        AdLogUtils.logDebug(String.format(Locale.getDefault(), "广点通 onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
        onError(adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onVideoCached() {
        // A filtered ad never becomes ready and never reports cached material.
        if (isFilter) {
            return;
        }
        AdLogUtils.logDebug("广点通插屏视频下载成功");
        isReady = true;
        // mTkBean is set only in onADReceive, so a cache event before it is received is not
        // forwarded.
        if (mRequestListener != null && mTkBean != null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.GDT.getId(), mTkBean.getKey(), isReady);
        }
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady(long videoDuration) {
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {
        isComplete = true;
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_complete");
        }
    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }

}
