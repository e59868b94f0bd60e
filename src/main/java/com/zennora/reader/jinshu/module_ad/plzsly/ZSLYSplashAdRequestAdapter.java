/*
 * Loads one splash ad from the Fusion ad SDK for a single request and hands it to an
 * AdRequestListener as a LianSplashAd. request() checks the slot config and the SDK init state,
 * and sends a request-start report. It then sizes an AdCode to the screen and calls
 * FusionAdSDK.loadSplashAd2 with this adapter as the listener. The SDK then calls onSplashAdLoad
 * or onError. After the wrapper's show() runs, the SDK's show, click and close callbacks go to the
 * interaction listener that show() stored. mSplashAd, mScene and adSplashListener are shared
 * between the wrapper's closures and those callbacks.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2Listener;
import com.pelvavik.fusionsdk.model.AdCode;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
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

public class ZSLYSplashAdRequestAdapter extends BaseSplashAdAdapter implements SplashAd2Listener {
    /**
     * Held weakly and left null when the constructor gets no activity. request() then fails with
     * the "Activity 为空" error instead of loading.
     */
    private WeakReference<Activity> mActivity;

    private ReqInfo mReqInfo;
    private AtomicBoolean mAdLoaded = new AtomicBoolean(false);
    private AdRequestListener mRequestListener;
    /**
     * Keeps the show report and the onAdShow callback to one time per adapter, even if the SDK
     * reports the show more than once.
     */
    private boolean hasShown;
    private String mScene;
    /**
     * Set by the wrapper's show() and cleared by its destroy(). SDK callbacks that arrive before
     * show or after destroy reach no listener.
     */
    private SplashAdInteractionListener adSplashListener;
    private SplashAd2 mSplashAd;


    public ZSLYSplashAdRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        this.mRequestListener = requestListener;
        if (activity != null) {
            mActivity = new WeakReference<>(activity);
        }

    }

    @Override
    public void request() {
        // A missing DspSlotInfo or an empty app key sends the request down the else branch, which
        // fails with report code 11010002.
        if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null && !TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            //SDK没初始化，先初始化，本次请求按失败处理
            if (!ZslySDKModule.isSdkInit()) {
                if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                    ZslySDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                    // The start event is sent with failure status 1 and code 11010001. onError
                    // then tells the listener, and this request ends without a load, even though
                    // initSDK has just started the SDK.
                    new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                            .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId())
                            .addAdCacheStatus(0)
                            .send();
                    onError(14150001, "掌上乐游 SDK 未初始化");
                    return;
                }
            }

            // The successful start event (status 0, code 0) is sent before the activity check. A
            // collected activity therefore gives a start event followed by a failure.
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();

            // Runs the SDK init again with the cached app key on each request, even when the SDK
            // is already flagged as initialized.
            ZslySDKModule.initSDKForce();
            // 当前设备的屏幕宽度和高度，单位：px
            int screenHeight = ScreenUtils.getScreenHeight();
            int screenWidth = ScreenUtils.getScreenWidth();
            // 转换为 dp 的宽高
            float dpHeight = ScreenUtils.pxToDp(screenHeight * 1.0f);
            float dpWidth = ScreenUtils.pxToDp(screenWidth * 1.0f);
            // The express view size is given in the dp values from pxToDp, and the image size in
            // raw screen pixels.
            AdCode adCode = new AdCode.Builder()
                    .setCodeId(mReqInfo.getDspSlotInfo().getPlSlotId())
                    .setExpressViewAcceptedSize(dpWidth, dpHeight)
                    .setImgAcceptedSize(screenWidth, screenHeight)
                    .build();
            // The activity may have been garbage-collected since construction, so the weak
            // reference is read only now.
            Activity activity = mActivity != null ? mActivity.get() : null;
            if (activity == null) {
                onError(14150001, "Activity 为空");
                return;
            }
            FusionAdSDK.loadSplashAd2(activity, adCode, this);
        } else {
            onError(14150001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();
        }
    }

    /**
     * Passes the same code as both the type and the code of the three-argument onError.
     */
    private void onError(int dspErrorCode, String dspErrorMessage) {
        this.onError(dspErrorCode, dspErrorCode, dspErrorMessage);
    }


    @Override
    public void onAdClicked() {
        // The click is reported before the listener is told, so the report is sent even when
        // show() was never called.
        reportAdClick();
        if (adSplashListener != null) {
            adSplashListener.onAdClick();
        }
    }

    @Override
    public void onAdClosed() {
        // Always reports a close with false, because this adapter has no skip or complete state to
        // pass.
        if (adSplashListener != null) {
            adSplashListener.onAdClose(false);
        }
    }

    @Override
    public void onAdShow() {
        if (!hasShown) {
            hasShown = true;
            reportAdShow(mScene);
            if (adSplashListener != null) {
                adSplashListener.onAdShow(null, mReqInfo.getSlotId());
            }
        }
    }

    /**
     * Receives errors from the SDK and from this adapter's own checks. Both kinds end in one
     * onRequestDspFailed call.
     */
    @Override
    public void onError(int type, int code, String msg) {
        AdLogUtils.logDebug("乐游  开屏 onError：type=" + type + " code=：" + code + "  msg=" + msg);
        if (mRequestListener != null) {
            // The SDK's error type is only logged. The listener gets the code and the
            // message.
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, code, msg);
        }
    }

    @Override
    public void onSplashAdLoad(SplashAd2 splashAd) {
        // Stored so that the wrapper's show and destroy closures act on this exact ad instance.
        mSplashAd = splashAd;
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, splashAd);
        // A bid type of 3 takes the price from the loaded ad. Any other type uses the configured
        // eCPM as the cost.
        boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        int adECPM = 0;
        if (isBidding) { // 竞价广告
            if (mSplashAd != null) {
                adECPM = mSplashAd.getEcpm();
                AdLogUtils.logDebug("乐游 开屏 需要bidding   ecpm：" + adECPM
                        + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId()
                );
                // A negative SDK price is clamped, so an ecpm of -1 becomes 0.
                if (adECPM < 0) {
                    adECPM = 0;
                }
            }
        } else { //非竞价广告 统一是把广告源配置的cpm 设置为成本
            adECPM = mReqInfo.getDspSlotInfo().getECPM();
        }

        // With no listener, nothing is wrapped and mAdLoaded stays false.
        if (mRequestListener != null) {
            final LianSplashAd<SplashAd2> ad = new LianSplashAd<>(mSplashAd, new ISplashAdAdapter<SplashAd2>() {
                @Override
                public void show(ViewGroup container, SplashAdInteractionListener listener) {
                    mScene = mReqInfo.getSlotId();
                    adSplashListener = listener;
                    AdLogUtils.logDebug("乐游开屏调用展示方法");
                    // The container is emptied first, so the SDK renders the splash into a blank
                    // view.
                    container.removeAllViews();
                    mSplashAd.showAd(container);
                }

                @Override
                public void destroy() {
                    adSplashListener = null;
                    if (mSplashAd != null) {
                        mSplashAd.destroy();
                    }
                }

                @Override
                public boolean isReady(SplashAd2 ad) {
                    // Reports ready no matter the ad's state, so readiness is not checked again
                    // before show.
                    return true;
                }
            });
            ad.setCreateTime(System.currentTimeMillis());
            ad.setAdBean(mTkBean);
            ad.setDspId(mReqInfo.getDspId());
            ad.setQid(mReqInfo.getReqId());
            mAdLoaded.set(true);

            // For bidding, the tracking bean's content JSON gets the real price. If its "ecpm" is
            // 500 (or missing, read as 0) and the SDK bid is 800, it is rewritten to 800.
            // Exceptions are swallowed so that success is still reported.
            if (isBidding) {
                try {
                    if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
                        JSONObject jsonObject = mTkBean.getAdContentInfo();
                        if (jsonObject != null) {
                            int oldECPM = jsonObject.optInt("ecpm", 0);
                            if (oldECPM != adECPM) {
                                jsonObject.put("ecpm", adECPM);

                                AdLogUtils.logDebug("乐游  开屏 bidding " +
                                        "  biddingecpm：" + adECPM + " 配置ecpm：" + oldECPM
                                        + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId()
                                );
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
            // The result carries both the bid price (adECPM) and the configured eCPM, together
            // with the bidding flag, so the listener can compare them.
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(),
                    new AdRequestListener.SuccessResult<>(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, ad, adECPM, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding));
        }
    }

}
