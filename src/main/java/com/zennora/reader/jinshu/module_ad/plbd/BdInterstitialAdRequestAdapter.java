/*
 * Loads a Baidu express interstitial ad and exposes it through the module's reward-video wrapper.
 * request() checks the config and SDK state, reports a request-start event and starts the load
 * with this class as the SDK listener. onADLoaded prices the ad, builds a LianRewardVideoAd whose
 * show() records the scene and display listener, runs checkFilter, and reports success unless the
 * ad is filtered; onAdCacheSuccess then marks the ad ready and reports the cached material. The
 * isReady flag is set only by the cache callback and cleared on exposure or cache failure; the
 * wrapper's isReady checks it together with the SDK's own readiness. Failures at each stage go to
 * onError, which forwards them to the request listener.
 */
package com.zennora.reader.jinshu.module_ad.plbd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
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

import org.json.JSONObject;

public class BdInterstitialAdRequestAdapter extends BaseInterstitialAdRequester implements ExpressInterstitialListener {
    private ReqInfo mReqInfo;
    private AdRequestListener mRequestListener;
    /**
     * Holds the application context taken in the constructor, not the passed context itself.
     */
    private Context mActivity;
    public ExpressInterstitialAd expressInterstitialAd;
    private RewardAdInteractionListener rewardAdCallBack;
    /**
     * True only between a successful cache callback and a later exposure or cache failure.
     */
    private boolean isReady = false;
    private boolean isComplete = false;
    private String mScenes;


    public BdInterstitialAdRequestAdapter(ReqInfo reqInfo, Context activity, AdRequestListener requestListener) {
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mActivity = activity.getApplicationContext();
        mRequestListener = requestListener;
    }

    @Override
    public void request() {

        // Here the listener is notified before the failed start event is sent, and the code given
        // to the listener differs from the code in the report.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14070001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                            1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(2)
                    .send();
            return;
        }

        // Init is started with the app key but this request still fails; a later request can load
        // once init has completed.
        if (!BdSDKModule.isSdkInit()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                BdSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                onError(14070001, "百度 SDK 未初始化");
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                                1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId())
                        .addAdCacheStatus(2)
                        .send();
                return;
            }
        }
        // Every start event in this class carries cache status 2.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                        0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(2)
                .send();
        String adPlaceId = mReqInfo.getDspSlotInfo().getPlSlotId();
        // Built with the application context and the slot's PlSlotId; setLoadListener(this) routes
        // the SDK callbacks here.
        expressInterstitialAd = new ExpressInterstitialAd(mActivity, adPlaceId);
        expressInterstitialAd.setLoadListener(this);
        expressInterstitialAd.load();

    }

    /**
     * On exposure the show is reported, then the display listener gets a video-start event
     * followed by onAdShow with the stored scene.
     */
    @Override
    public void onADExposed() {
        reportAdShow(mScenes);

        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_start");
            rewardAdCallBack.onAdShow(null, mScenes);
        }
    }

    /**
     * A failed exposure clears readiness and reports code -2 to the request listener.
     */
    @Override
    public void onADExposureFailed() {
        isReady = false;
        onError(-2, "onADExposureFailed");
    }

    @Override
    public void onADLoaded() {
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, expressInterstitialAd);

        int priorityV = 0;
        final boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;

        // The bid price comes from getECPMLevel, with negative values clamped to 0: "-5" gives 0
        // and "150" gives 150. Parse errors are logged and leave 0.
        if (mReqInfo.getDspSlotInfo().getBidType() == 3) {
            try {
                int ecpmlevel = Integer.parseInt(expressInterstitialAd.getECPMLevel());
                priorityV = ecpmlevel;
                AdLogUtils.logDebug("百度 原生 插屏视频 bidding   biddingecpm：" + ecpmlevel + " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                if (ecpmlevel < 0) {
                    priorityV = 0;
                }
            } catch (Throwable e) {
                AdLogUtils.logThrowableWithStack(e);
            }
        } else {
            priorityV = mReqInfo.getDspSlotInfo().getECPM();
        }
        // show() keeps the scene and any non-null listener before displaying, so passing null
        // keeps the earlier listener; destroy only drops the listener.
        LianRewardVideoAd lianAd = new LianRewardVideoAd<>(expressInterstitialAd, new IRewardVideoAdapter<ExpressInterstitialAd>() {
            @Override
            public void show(LianRewardVideoAd<ExpressInterstitialAd> lianAdapter,
                             Activity activity,
                             String scenes,
                             RewardAdInteractionListener rewardAdInteractionListener) {
                mScenes = scenes;
                if (rewardAdInteractionListener != null) {
                    rewardAdCallBack = rewardAdInteractionListener;
                }
                if (expressInterstitialAd != null) {
                    expressInterstitialAd.show();
                }

            }

            @Override
            public boolean isReady(Object lianRewardVideoAd) {
                // Ready only after the cache callback has fired and while the SDK also reports
                // ready.
                if (isReady && expressInterstitialAd != null && expressInterstitialAd.isReady()) {
                    return true;
                }
                return false;
            }

            @Override
            public void destroy(LianRewardVideoAd<ExpressInterstitialAd> lianRewardVideoAd) {
                if (rewardAdCallBack != null) {
                    rewardAdCallBack = null;
                }
            }
        });

        lianAd.setDspId(AdConstant.DspId.BD.getId());
        // mTkBean is dereferenced here without a null check, so createTkBean must return a bean
        // for this path.
        lianAd.setKey(mTkBean.getKey());
        lianAd.setTkBean(mTkBean);

        if (isBidding) {
            try {
                if (mTkBean.getAdContentInfo() != null) {
                    JSONObject object = mTkBean.getAdContentInfo();
                    if (object != null) {
                        int ecpm = object.optInt("ecpm", 0);
                        if (ecpm != priorityV) {
                            object.put("ecpm", priorityV);
                            AdLogUtils.logDebug("百度 插屏 bidding   biddingecpm：" + priorityV + " 配置ecpm：" + ecpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        AdRequestListener.SuccessResult result = new AdRequestListener.SuccessResult<>(mReqInfo,
                AdConstant.DspId.BD.getId(), true, lianAd, priorityV, mReqInfo.getDspSlotInfo().getECPM(),
                mTkBean, isBidding);
        // Marks the result as an interstitial for whoever consumes it.
        result.isInterstitial = true;

        // isFilter, read after checkFilter, decides whether the success reaches the listener;
        // onAdCacheSuccess checks the same flag.
        checkFilter(mReqInfo,result,mRequestListener);

        if (isFilter) {
            return;
        }

        if (mRequestListener != null) {
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), result);
        }
    }

    @Override
    @Deprecated
    public void onVideoDownloadSuccess() {

    }

    @Override
    @Deprecated
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onAdCacheSuccess() {
        // A filtered ad never becomes ready and its cached material is not reported.
        if (isFilter) {
            return;
        }

        AdLogUtils.logDebug("baidu onVideoDownloadSuccess");
        isReady = true;
        // Reports the cached material under the tracking bean's key, with the readiness flag that
        // was just set.
        if (mRequestListener != null && mTkBean != null)
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.BD.getId(), mTkBean.getKey(), isReady);
    }

    @Override
    public void onAdCacheFailed() {
        isReady = false;
        onError(-2, "onVideoDownloadFailed");
    }

    @Override
    public void onAdClick() {
        reportAdClick();

        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClick();
        }
    }

    /**
     * On close the listener always gets onReward first, then onAdClose with isComplete.
     */
    @Override
    public void onAdClose() {
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onReward();
            rewardAdCallBack.onAdClose(isComplete);
        }
    }

    @Override
    public void onLpClosed() {

    }

    /**
     * SDK load failures are forwarded as code -3; the SDK's own code is only logged.
     */
    @Override
    public void onAdFailed(int code, String msg) {
        AdLogUtils.logDebug("百度 插屏 回调广告请求失败code:" + code + ";msg:" + msg);
        onError(-3, msg);
    }

    @Override
    public void onNoAd(int code, String msg) {
        AdLogUtils.logDebug("百度 插屏 回调无广告code:" + code + ";msg:" + msg);
        // No-fill keeps the SDK's own code and message.
        onError(code, msg);
    }

    /**
     * Each failure path in this class ends here; with no request listener the failure is dropped.
     */
    public void onError(int code, String message) {
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.BD.getId(),
                    true, code, message);
        }
    }
}
