/*
 * Wraps a Baidu splash ad load in the module's adapter contract. request() checks the slot config,
 * starts SDK init if needed, reports a request-start event and then loads on the main thread. This
 * class is the SDK's SplashInteractionListener, so the SDK's callbacks arrive in the methods
 * below. When the ad loads, onADLoaded wraps the SplashAd in a LianSplashAd whose show() stores
 * the caller's listener and scene, so later show, click, dismiss and failure callbacks are
 * forwarded to that listener. mAdLoaded separates failures before load, which go to the request
 * listener, from failures after load, which go to the display listener.
 */
package com.zennora.reader.jinshu.module_ad.plbd;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseSplashAdAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.SplashAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianSplashAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class BDSplashAdRequestAdapter extends BaseSplashAdAdapter implements SplashInteractionListener {
    /**
     * Milliseconds, sent to the SDK as the string extra "timeout".
     */
    private static final int AD_TIME_OUT = 5000;
    private ReqInfo mReqInfo;
    private SplashAd mSplashAd;
    private WeakReference<Activity> mActivity;
    private AdRequestListener mRequestListener;
    private SplashAdInteractionListener mAdSplashListener;
    private String mScene;
    /**
     * Set once the ad has loaded and never cleared; onAdFailed reads it to decide where a failure
     * is routed.
     */
    private AtomicBoolean mAdLoaded = new AtomicBoolean(false);

    public BDSplashAdRequestAdapter(ReqInfo reqInfo, ViewGroup container, Activity activity,
                                    AdRequestListener adRequestListener) {
        // The adapter works on its own instance from ReqInfo.deepCopy rather than on the caller's
        // ReqInfo.
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mRequestListener = adRequestListener;
        // Held weakly so this adapter does not keep the activity alive; loadSplashAd reads it with
        // get() at load time.
        mActivity = new WeakReference<>(activity);
    }

    private void loadSplashAd() {
        // The Baidu placement is the slot's PlSlotId, not the module slot id used later as the
        // scene.
        String placementId = mReqInfo.getDspSlotInfo().getPlSlotId();

        int width = 1080;
        int height = 1920;

        RequestParameters requestParameters = new RequestParameters.Builder()
                .addExtra("timeout", String.valueOf(AD_TIME_OUT))
                .addExtra("displayDownloadInfo", "true")
                .addExtra("use_dialog_frame", "false")
                .setWidth(width)
                .setHeight(height)
                .build();

        // Passing this as the listener routes every load and display callback of this SplashAd
        // into the overrides below.
        mSplashAd = new SplashAd(mActivity.get(), placementId,
                requestParameters, this);
        mSplashAd.load();
    }

    @Override
    public void request() {
        // A missing request, slot info or app key ends the request with no load: a failed start
        // event is reported, then the request listener gets the same code.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                            1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();
            onError(11010002, "线上没有配置该广告源");
            return;
        }

        // When the SDK is not ready, init is started with the app key but this request still
        // fails; a later request can load once isSdkInit returns true.
        if (!BdSDKModule.isSdkInit()) {
            BdSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                            1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();
            onError(11010001, "百度 SDK 未初始化");
            return;
        }
        // The successful start event is sent before loading, with a zero status code and an empty
        // message.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                        0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(0)
                .send();
        // SplashAd creation and load() are posted through LianAdSdk.runOnMainThread instead of
        // running on the calling thread.
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadSplashAd();
            }
        });
    }

    /**
     * Pre-load failures reach the request listener tagged with Baidu's DSP id; with no listener
     * they are dropped.
     */
    private void onError(int code, String msg) {
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo,
                    AdConstant.DspId.BD.getId(), true, code, msg);
        }
    }

    /**
     * The SDK calls this when the splash is displayed; the show is reported with the scene that
     * show() saved.
     */
    @Override
    public void onAdPresent() {
        reportAdShow(mScene);
        if (null != mAdSplashListener) {
            mAdSplashListener.onAdShow(null, mScene);
        }
    }

    @Override
    public void onLpClosed() {

    }

    @Override
    public void onADLoaded() {
        // Without a loaded ad, or a listener to receive it, the load result is discarded.
        if (mSplashAd == null || mRequestListener == null) {
            return;
        }

        mTkBean = TKBeanUtil.createTkBean(mReqInfo, mSplashAd);
        // The wrapper's show() does nothing without a container, otherwise clears it, keeps the
        // listener and the slot id as scene, then lets the SDK render into it; isReady always
        // reports true.
        LianSplashAd lianSplashAd = new LianSplashAd<>(mSplashAd, new ISplashAdAdapter<SplashAd>() {
            @Override
            public void destroy() {
                mAdSplashListener = null;
            }

            @Override
            public void show(ViewGroup container, SplashAdInteractionListener listener) {
                if (container == null || mSplashAd == null) {
                    return;
                }
                container.removeAllViews();
                mAdSplashListener = listener;
                mScene = mReqInfo.getSlotId();
                mSplashAd.show(container);
            }

            @Override
            public boolean isReady(SplashAd ad) {
                return true;
            }
        });
        lianSplashAd.setCreateTime(System.currentTimeMillis());
        lianSplashAd.setAdBean(mTkBean);
        lianSplashAd.setDspId(mReqInfo.getDspId());
        lianSplashAd.setQid(mReqInfo.getReqId());

        // From here on, any onAdFailed is treated as a display failure.
        mAdLoaded.set(true);

        int priorityV = 0;
        // Bid type 3 takes the price from the SDK's eCPM level, otherwise the configured eCPM is
        // used. With bid type 3 and a level of "120", priorityV is 120; a non-numeric level leaves
        // it at 0 because the exception is swallowed.
        final boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        if (isBidding) {
            try {
                priorityV = Integer.parseInt(mSplashAd.getECPMLevel());
                AdLogUtils.logDebug("百度 开屏 需要bidding " +
                        "  ecpm：" + priorityV + "  mSlotId：" +
                        mReqInfo.getDspSlotInfo().getPlSlotId());
            } catch (Throwable e) {
            }
        } else {
            priorityV = mReqInfo.getDspSlotInfo().getECPM();
        }
        // For bidding, the tracking bean's "ecpm" is overwritten with the bid price when they
        // differ, e.g. a stored 80 and a bid of 120 leaves 120; JSON errors are ignored.
        if (isBidding) {
            try {
                if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
                    JSONObject object = mTkBean.getAdContentInfo();
                    if (object != null) {
                        int ecpm = object.optInt("ecpm", 0);
                        if (ecpm != priorityV) {
                            object.put("ecpm", priorityV);
                            AdLogUtils.logDebug("快手 开屏 bidding " +
                                    "  biddingecpm：" + priorityV + " 配置ecpm："
                                    + ecpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // The listener receives both the price used for ranking and the configured eCPM, together
        // with the wrapper and the tracking bean.
        mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(),
                new AdRequestListener.SuccessResult<>(mReqInfo, AdConstant.DspId.BD.getId(), true,
                        lianSplashAd, priorityV, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding));
    }

    @Override
    public void onAdCacheSuccess() {

    }

    @Override
    public void onAdCacheFailed() {

    }

    @Override
    public void onAdClick() {
        reportAdClick();
        if (mAdSplashListener != null) {
            mAdSplashListener.onAdClick();
        }

    }

    /**
     * A dismissal is forwarded as a close with false.
     */
    @Override
    public void onAdDismissed() {
        if (null != mAdSplashListener) {
            mAdSplashListener.onAdClose(false);
        }
    }

    @Override
    public void onAdFailed(String msg) {
        // After a load, the failure is reported against the tracking bean and sent to the display
        // listener; before a load, it fails the request instead.
        if (mAdLoaded.get()) {
            new AdReportAssemble(mTkBean, "sdk_ad_request_faied")
                    .addErrorMsgWithType(1, 14070001, msg)
                    .send();
            if (mAdSplashListener != null) {
                mAdSplashListener.onAdLoadFailed(mReqInfo.getReqId(), 14070001, msg);
            }
        } else {
            onError(14070001, msg);
        }
    }
}
