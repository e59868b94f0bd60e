/*
 * Requests one splash ad from the GDT SDK and hands it back, wrapped, to an AdRequestListener.
 * request() checks the slot configuration and SDK state, sends a request-start report, then
 * creates a SplashAD that only fetches. The SDK calls back onADLoaded or onNoAD; onADLoaded works
 * out the ecpm and passes a LianSplashAd whose show() stores the caller's
 * SplashAdInteractionListener and puts the ad into a container. Click, close and show callbacks
 * reach the caller only after that show() has run, since until then adSplashListener is null.
 */
package com.zennora.reader.jinshu.module_ad.plgdt;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseSplashAdAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.BaseAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.callback.SplashAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianSplashAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class GDTSplashAdRequestAdapter extends BaseSplashAdAdapter implements SplashADListener {

    private SplashAD splashAD;
    /**
     * Set to true once onADLoaded has wrapped the ad for a non-null request listener.
     */
    private AtomicBoolean mAdLoaded = new AtomicBoolean(false);
    private ReqInfo mReqInfo;
    private AdRequestListener mRequestListener;
    /**
     * Shared by onADExposure and onADPresent so the show report and onAdShow fire once, whichever
     * callback arrives first.
     */
    private boolean hasShown;
    /**
     * Held weakly so the adapter does not keep the activity alive; stays null when the constructor
     * gets no activity.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Filled only when the wrapper's show() runs, so it is null for any show report sent before
     * that.
     */
    private String mScene;
    /**
     * Set by the wrapper's show() and cleared by its destroy(); every callback checks it for null
     * before forwarding.
     */
    private SplashAdInteractionListener adSplashListener;

    public GDTSplashAdRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        // All later reads use the copy from ReqInfo.deepCopy, not the caller's instance.
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mRequestListener = requestListener;
        if (null != activity) {
            mActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void request() {
        // A missing request, missing slot info or empty app key fails the request at once through
        // onNoAD, so the listener hears of it before the report is sent.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            AdError errorCode = new AdError(14040001, "线上没有配置该广告源");
            onNoAD(errorCode);
            //上报
            if (mReqInfo != null) {
            // Sent only when mReqInfo exists; the failure flag is 1 and the error code differs
            // from the one given to onNoAD.
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100),
                            0,
                            1,
                            11010002,
                            errorCode.getErrorMsg(),
                            System.currentTimeMillis(),
                            mReqInfo.getLoadId()).addAdCacheStatus(0).send();
            }
            return;
        }

        // When the SDK is not initialised, initialisation is started with the slot's app key, but
        // this request is still reported and failed instead of waiting.
        if (!GdtSDKModule.isSdkInit()) {
            GdtSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            AdError errorCode = new AdError(14040001, "SDK 未初始化");
            //上报
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100),
                            0,
                            1,
                            11010001,
                            errorCode.getErrorMsg(),
                            System.currentTimeMillis(),
                            mReqInfo.getLoadId()).addAdCacheStatus(0).send();
            //回传失败结果
            onNoAD(errorCode);
            return;
        }

        //上报
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(),
                        mReqInfo.getAdNum(100),
                        0,
                        0,
                        0,
                        "",
                        System.currentTimeMillis(),
                        mReqInfo.getLoadId()).addAdCacheStatus(0).send();
        //初始化SDK
        GdtSDKModule.initSDKForce();

		// Passed to the SplashAD constructor as its fetch delay.
		int fetchdelay = 5000;
		// The activity is null if no activity was given or it has been collected.
		splashAD = new com.qq.e.ads.splash.SplashAD(mActivity != null ? mActivity.get() : null, mReqInfo.getDspSlotInfo().getPlSlotId(), this, fetchdelay);
		// Loads without displaying; the ad appears only when the wrapper's show() calls showAd,
		// and the result comes back through this object's onADLoaded or onNoAD.
		splashAD.fetchAdOnly();
    }

    /**
     * The click report is sent before the caller's listener is told.
     */
    @Override
    public void onADClicked() {
        //点击上报
        reportAdClick();
        if (adSplashListener != null) {
            adSplashListener.onAdClick();
        }
    }

    @Override
    public void onADDismissed() {
        // A dismissal is forwarded as onAdClose(false).
        AdLogUtils.logDebug("GDT onADDismissed");
        if (adSplashListener != null) {
            adSplashListener.onAdClose(false);
        }
    }

    @Override
    public void onADExposure() {
        if (!hasShown) {
            hasShown = true;
            reportAdShow(mScene);
            if (adSplashListener != null) {
                // Passes the slot id directly, which is the same value show() copies into mScene.
                adSplashListener.onAdShow(null,mReqInfo.getSlotId());
            }
        }
    }

    /**
     * The ecpm comes from the SDK's bid when the bid type is 3, with negative values raised to 0
     * (a bid of -1 becomes 0), and from the configured value otherwise.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        //广点通广告请求成功
        //mTkBean 赋值
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, splashAD);
        //是否需要 bidding
        boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        //当前广告的 ecpm
        int ecpm = 0;
        if (isBidding) {
            if (splashAD != null) {
                ecpm = splashAD.getECPM();
                AdLogUtils.logDebug("广点通 开屏 需要bidding   ecpm：" + ecpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                if (ecpm < 0) {
                    ecpm = 0;
                }
            }
        } else {
            ecpm = mReqInfo.getDspSlotInfo().getECPM();
        }
        // With no request listener the loaded ad is not wrapped or reported anywhere.
        if (mRequestListener != null) {
            //回传开屏广告
            LianSplashAd splashAd = new LianSplashAd(splashAD, new ISplashAdAdapter<SplashAD>() {
                @Override
                public void show(ViewGroup containerView, SplashAdInteractionListener adSplashListener) {
                    mScene = mReqInfo.getSlotId();
                    GDTSplashAdRequestAdapter.this.adSplashListener = adSplashListener;
                    AdLogUtils.logDebug("广点通开屏调用展示方法");
                    // Clears the container first so the splash view is its only child.
                    containerView.removeAllViews();
                    splashAD.showAd(containerView);
                }

                @Override
                public void destroy() {
                    GDTSplashAdRequestAdapter.this.adSplashListener = null;
                }

                @Override
                public boolean isReady(com.qq.e.ads.splash.SplashAD adapterData) {
                    // Reports ready whatever the expiry timestamp given to onADLoaded.
                    return true;
                }
            });
            //dsp上报所需数据
            splashAd.setCreateTime(System.currentTimeMillis());
            splashAd.setAdBean(mTkBean);
            splashAd.setDspId(mReqInfo.getDspId());
            splashAd.setQid(mReqInfo.getReqId());
            //标识当前请求的广告已经被加载成功
            mAdLoaded.set(true);

            // Under bidding the "ecpm" entry in the TKBean content is overwritten when it differs:
            // configured 50 and bid 80 leaves 80 there; any exception is swallowed so the success
            // callback below still fires.
            if (isBidding) {
                try {
                    if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
                        JSONObject json = mTkBean.getAdContentInfo();
                        if (json != null) {
                            int jsonECPM = json.optInt("ecpm", 0);
                            if (jsonECPM != ecpm) {
                                json.put("ecpm", ecpm);
                                AdLogUtils.logDebug("广点通  开屏 bidding   biddingecpm：" + ecpm + " 配置ecpm：" + jsonECPM + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            // The result carries both the effective ecpm and the configured ecpm, plus the bidding
            // flag.
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), new AdRequestListener.SuccessResult<LianSplashAd>(mReqInfo,
                    AdConstant.DspId.GDT.getId(), true, splashAd, ecpm, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding));
        }


    }

    @Override
    public void onADPresent() {
        if (!hasShown) {
            hasShown = true;
            reportAdShow(mScene);
            if (adSplashListener != null) {
                // Uses mScene, which holds the slot id once show() has run.
                adSplashListener.onAdShow(null,mScene);
            }
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onNoAD(AdError adError) {
        // A null error is passed on as code -1 with a default message.
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.GDT.getId(), true, adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "无错误信息");
        }
    }
}
