/*
 * Loads a splash ad through the TTAdSdk library and hands it to the request listener wrapped in a
 * LianSplashAd, then relays the ad's display, click, close and download events. request() checks
 * the slot config and SDK init state, sends a request-start report, and starts loading on the main
 * thread with this adapter as the load listener. When rendering succeeds, onSplashRenderSuccess
 * builds the tracking bean, works out the eCPM, and wraps the ad in an adapter whose show() stores
 * the display listener. After success is delivered, it registers this object for the ad's
 * callbacks. onError sends failures to the request listener before an ad is loaded and to the
 * display listener afterwards, based on the shared mAdLoaded flag.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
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
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class CSJSplashAdRequestAdapter extends BaseSplashAdAdapter implements
        TTAdNative.CSJSplashAdListener,
        CSJSplashAd.SplashAdListener, TTAppDownloadListener {
    /**
     * Passed as the timeout argument of loadSplashAd in request().
     */
    private static final int AD_TIME_OUT = 5000;

    private TTAdNative mTTAdNative;
    /**
     * Set only by the wrapper's show() and cleared by its destroy(); until show() runs, click,
     * close and show callbacks are not forwarded.
     */
    private SplashAdInteractionListener mLoaderListener;
    /**
     * Scene id that reportAdShow receives; show() sets it to the slot id just before the view is
     * attached.
     */
    private String mScene;
    /**
     * Becomes true once a rendered ad has been wrapped; onError reads it to choose between the
     * request-failure path and the show-failure path.
     */
    private AtomicBoolean mAdLoaded = new AtomicBoolean(false);
    private ReqInfo mReqInfo;
    private AdRequestListener mRequestListener;
    private WeakReference<Activity> mActivity;

    public CSJSplashAdRequestAdapter(ReqInfo reqInfo, Activity activity,
                                     AdRequestListener requestListener) {
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mRequestListener = requestListener;
        // Held weakly so this adapter does not keep the Activity reachable.
        mActivity = new WeakReference<>(activity);
    }

    /**
     * One-shot flags, so each download event is reported at most once per adapter even if the SDK
     * fires the callback repeatedly.
     */
    private boolean hasStarted = false;
    private boolean hasCallPaused = false;
    private boolean hasCallFinished = false;
    private boolean hasCallFailed = false;
    private boolean hasCallInstalled = false;

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress callbacks can arrive many times, so only the first one is reported as the
        // download start.
        if (!hasStarted) {
            hasStarted = true;
            new AdReportAssemble(mTkBean, "sdk_ad_download_start").send();
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!hasCallPaused) {
            hasCallPaused = true;
            new AdReportAssemble(mTkBean, "sdk_ad_download_pause").send();
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!hasCallFailed) {
            hasCallFailed = true;

            new AdReportAssemble(mTkBean, "sdk_ad_download_error").send();
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!hasCallFinished) {
            hasCallFinished = true;
            new AdReportAssemble(mTkBean, "sdk_ad_download_finish").send();
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!hasCallInstalled) {
            hasCallInstalled = true;
            new AdReportAssemble(mTkBean, "sdk_ad_download_installed").send();
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        reportAdClick();
        if (hasLoaderListener()) {
            mLoaderListener.onAdClick();
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        if (hasLoaderListener()) {
            // Close is forwarded with false only while isTimeOver is false.
            if (!isTimeOver) {
                mLoaderListener.onAdClose(false);
            }
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        reportAdShow(mScene);

        if (hasLoaderListener()) {
            // isShow makes onAdShow reach the listener at most once, while reportAdShow above runs
            // on every show callback.
            if (!isShow) {
                mLoaderListener.onAdShow(null, mReqInfo.getSlotId());
                isShow = true;
            }
        }
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        // A null error is ignored, so nothing is reported for it.
        if (csjAdError != null) {
            onError(csjAdError.getCode(), csjAdError.getMsg());
        }
    }

    @Override
    public void onSplashLoadSuccess() {
        // Loading alone delivers nothing; the ad is handed over only in onSplashRenderSuccess.
        AdLogUtils.logDebug("穿山甲开屏广告获取成功");
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        if (csjAdError != null) {
            onError(csjAdError.getCode(), csjAdError.getMsg());
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // A null ad is treated as a failure, using the DSP id as the error code.
        if (csjSplashAd == null) {
            onError(AdConstant.DspId.CSJ.getId(), "穿山甲 无广告");
            return;
        }

        // Built first because click, show and download reports and the eCPM rewrite below all use
        // mTkBean.
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, csjSplashAd);

        // With bid type 3 the price comes from the ad's media extra info; otherwise the configured
        // eCPM is used.
        boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        int biddingEcpm = 0;
        if (isBidding) {
            try {
                Map<String, Object> mediaExtraInfo = csjSplashAd.getMediaExtraInfo();
                if (mediaExtraInfo != null) {
                    // A missing or non-Integer price leaves biddingEcpm at 0, since a failed cast
                    // is swallowed by the catch. A negative price is clamped: -5 becomes 0, and
                    // 120 stays 120.
                    Integer eCPMLevel = (Integer) mediaExtraInfo.get("price");
                    if (eCPMLevel != null) {
                        AdLogUtils.logDebug("穿山甲 开屏 需要bidding   " + "ecpm：" + eCPMLevel + " 配置ecpm：" +
                                0 +
                                "  mSlotId：" +
                                mReqInfo.getAdSlot().getAdSlotId());
                        biddingEcpm = eCPMLevel;

                        if (biddingEcpm < 0) {
                            biddingEcpm = 0;
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            biddingEcpm = mReqInfo.getDspSlotInfo().getECPM();
        }

        if (mRequestListener != null) {
            LianSplashAd lianSplashAd =
                    new LianSplashAd<CSJSplashAd>(csjSplashAd, new ISplashAdAdapter<CSJSplashAd>() {
                        // Drops the display listener and detaches the SDK listeners. The download
                        // listener is cleared only for interaction type 4, the same condition
                        // under which it is registered.
                        @Override
                        public void destroy() {
                            if (mLoaderListener != null) {
                                mLoaderListener = null;
                            }
                            if (csjSplashAd != null) {
                                csjSplashAd.setSplashAdListener(null);
                                if (csjSplashAd.getInteractionType() == 4) {
                                    csjSplashAd.setDownloadListener(null);
                                }
                            }
                        }

                        @Override
                        public boolean isReady(CSJSplashAd csjSplashAd) {
                            // Reports ready without asking the SDK.
                            return true;
                        }

                        @Override
                        public void show(ViewGroup container, SplashAdInteractionListener listener) {
                            // With a null container or ad, nothing is shown and mLoaderListener
                            // keeps its previous value.
                            if (container == null) {
                                return;
                            }
                            if (csjSplashAd == null) {
                                return;
                            }
                            mScene = mReqInfo.getSlotId();
                            mLoaderListener = listener;
                            AdLogUtils.logDebug("穿山甲开屏调用展示方法");
                            // Clears the container so the splash view becomes its only content.
                            container.removeAllViews();
                            csjSplashAd.showSplashView(container);
                        }
                    });

            lianSplashAd.setCreateTime(System.currentTimeMillis());
            lianSplashAd.setAdBean(mTkBean);
            lianSplashAd.setQid(mReqInfo.getReqId());
            lianSplashAd.setDspId(mReqInfo.getDspId());
            // From here on, onError takes the show-failure path instead of the request-failure
            // path.
            mAdLoaded.set(true);

            if (isBidding) {
                try {
                    if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
                        JSONObject adContentInfo = mTkBean.getAdContentInfo();
                        if (adContentInfo != null) {
                            // Writes the bid price into the tracking bean's content info so later
                            // reports carry it. For example, a configured ecpm of 50 and a bid of
                            // 120 are stored as 120, and equal values are left alone.
                            int oldEcpm = adContentInfo.optInt("ecpm", 0);
                            if (oldEcpm != biddingEcpm) {
                                adContentInfo.put("ecpm", biddingEcpm);
                                AdLogUtils.logDebug("穿山甲  开屏 bidding   " + "biddingecpm：" +
                                        biddingEcpm + " 配置ecpm：" + oldEcpm + "  " +
                                        "mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }


            // Carries both the bid eCPM and the configured eCPM, plus the bidding flag, so the
            // receiver can compare them.
            AdRequestListener.SuccessResult<Object> successResult =
                    new AdRequestListener.SuccessResult<Object>(mReqInfo,
                            AdConstant.DspId.CSJ.getId(),
                            true, lianSplashAd, biddingEcpm, mReqInfo.getDspSlotInfo().getECPM(),
                            mTkBean, isBidding);

            checkFilter(mReqInfo, successResult, mRequestListener);

            // When isFilter is set after checkFilter, the method returns before onRequestSuccess
            // and before any ad listener is registered, so no show, click or download events reach
            // this adapter.
            if (isFilter) {
                return;
            }

            if (mRequestListener != null) {
                mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), successResult);
            }

            // Listeners are attached only after success has been delivered. Download events are
            // wired only for interaction type 4.
            csjSplashAd.setSplashAdListener(this);
            if (csjSplashAd.getInteractionType() == 4) {
                csjSplashAd.setDownloadListener(this);
            }
        }
    }

    private boolean hasLoaderListener() {
        return mLoaderListener != null;
    }

    private boolean isShow = false;
    private boolean isTimeOver = false;

    @Override
    public void request() {
        // Without an app key the request fails at once. mAdLoaded is still false here, so onError
        // calls onRequestDspFailed, and the start report records the error.
        if (TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14030001,
                    "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(
                            mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100),
                            0,
                            1,
                            11010002, "线上没有配置该广告源",
                            System.currentTimeMillis(), mReqInfo.getLoadId()
                    )
                    .addAdCacheStatus(0).send();
            return;
        }

        // Starts SDK initialization with the slot's app key but still fails this request. Only a
        // later request can load once init has finished.
        if (!CsjSDKModule.isSdkInit()) {
            CsjSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            onError(14030001,
                    "穿山甲 SDK 未初始化");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(
                            mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100),
                            0,
                            1,
                            11010001,
                            "SDK 未初始化",
                            System.currentTimeMillis(), mReqInfo.getLoadId()
                    )
                    .addAdCacheStatus(0).send();
            return;
        }

        // Normal start report, with zero and an empty message in the error fields.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(
                        mReqInfo.getReqType(),
                        mReqInfo.getAdNum(100),
                        0,
                        0,
                        0,
                        "",
                        System.currentTimeMillis(), mReqInfo.getLoadId()
                )
                .addAdCacheStatus(0).send();

        // The native ad object and the load call are created inside this Runnable, which is posted
        // through runOnMainThread.
        LianAdSdk.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                mTTAdNative =
                        TTAdSdk.getAdManager().createAdNative(LianAdSdk.getApplication());
                int screenHeight = ScreenUtils.getScreenHeight();
                int screenWidth = ScreenUtils.getScreenWidth();
                // The express size is given in dp from pxToDp, while the image size below uses raw
                // screen pixels.
                float height = ScreenUtils.pxToDp(screenHeight * 1.0f);
                float width = ScreenUtils.pxToDp(screenWidth * 1.0f);
                LogUtils.d("adGroMoreOak"
                        , "adx请求穿山甲启动页广告 -> 广告位id: " + mReqInfo.getDspSlotInfo().getPlSlotId() + " " +
                                "场景id:" + mReqInfo.getSlotId());
                AdSlot slot = new AdSlot.Builder()
                        .setCodeId(mReqInfo.getDspSlotInfo().getPlSlotId())
                        .setExpressViewAcceptedSize(width, height)
                        .setImageAcceptedSize(screenWidth, screenHeight)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .setUserID(LianAdSdk.getUserId())
                        .build();
                // Passing this adapter routes load and render results to onSplashLoadFail,
                // onSplashLoadSuccess and the render callbacks above.
                mTTAdNative.loadSplashAd(slot, CSJSplashAdRequestAdapter.this,
                        AD_TIME_OUT);
            }

        });
    }

    /**
     * Failure after the ad was loaded: reports it against the tracking bean and tells the display
     * listener only if show() has set one.
     */
    public void onSDKAdShowError(int code, String msg) {
        new AdReportAssemble(mTkBean, "sdk_ad_request_faied")
                .addErrorMsgWithType(1, code, msg)
                .send();
        if (mLoaderListener != null) {
            mLoaderListener.onAdLoadFailed(mReqInfo.getReqId(), code, msg);
        }
    }

    /**
     * Called from the SDK failure callbacks and from request(); mAdLoaded decides whether the
     * failure counts as a show error or a request failure.
     */
    public void onError(int code, String message) {
        if (mAdLoaded.get()) {
            onSDKAdShowError(code, message);
        } else {
            if (mRequestListener != null) {
                mRequestListener.onRequestDspFailed(mReqInfo,
                        AdConstant.DspId.CSJ.getId(), true, code,
                        message);
            }
        }
    }
}
