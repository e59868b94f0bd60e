/*
 * Connects the KsAdSDK splash screen ad to the app's splash pipeline. request() checks the slot
 * config, makes sure the SDK is initialised, reports a request-start event and asks the SDK's load
 * manager for a splash ad, with this object as the callback. When the ad arrives,
 * onSplashScreenAdLoad builds a tracking bean, wraps the ad's view in a LianSplashAd whose show()
 * attaches it to a container, picks an ecpm and passes the result to the AdRequestListener. After
 * show(), the SDK's click, start, end, error and skip callbacks report and forward to the
 * interaction listener that show() stored. That listener field is shared state: show sets it,
 * destroy clears it, and before show or after destroy no callback reaches a listener.
 */
package com.zennora.reader.jinshu.module_ad.plks;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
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

import org.json.JSONObject;

/**
 * Serves as the SDK's load callback for one request and as the interaction callback for the view
 * it produces.
 */
public class KSSplashAdRequestAdapter extends BaseSplashAdAdapter implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {


    /**
     * Weak, so this adapter does not keep the activity reachable; show() treats a cleared or
     * finishing activity as a failure.
     */
    private WeakReference<Activity> mWeakActivity;
    private ReqInfo mReqInfo;
    /**
     * Set only inside show() and cleared by destroy(), so every callback must null-check it.
     */
    private SplashAdInteractionListener mLoaderListener;
    private AdRequestListener mRequestListener;
    /**
     * Holds the slot id once show() runs and goes with each show report.
     */
    private String mScene;
    private boolean hasClickAd = false;


    public KSSplashAdRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        mWeakActivity = new WeakReference<>(activity);
        this.mRequestListener = requestListener;
    }


    /**
     * 表示用户点击了广告
     */
    @Override
    public void onAdClicked() {
        hasClickAd = true;
        reportAdClick();
        if (mLoaderListener != null) {
            mLoaderListener.onAdClick();
        }
    }

    /**
     * 表示广告展示结束
     */
    @Override
    public void onAdShowEnd() {
        // Show end, playback error and skip all close the splash with false, so the caller handles
        // a failed playback like a normal end.
        if (mLoaderListener != null) {
            mLoaderListener.onAdClose(false);
        }
    }

    /**
     * 表示广告播放出错
     */
    @Override
    public void onAdShowError(int code, String msg) {
        if (mLoaderListener != null) {
            mLoaderListener.onAdClose(false);
        }
    }

    /**
     * 表示开始播放广告了
     */
    @Override
    public void onAdShowStart() {
        // mScene is filled in by show() before the SDK can start playback, so this report carries
        // the slot id.
        reportAdShow(mScene);
        if (mLoaderListener != null) {
            mLoaderListener.onAdShow(null, mScene);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Besides SDK load errors, request() routes its config failures here, so every failure
        // before loading reaches the request listener under the KS dsp id.
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.KS.getId(),
                    true, code, msg);
        }
    }

    @Override
    public void onRequestResult(int adNumber) {
        AdLogUtils.logDebug("开屏\u2f34告请求填充 " + adNumber);
    }

    /**
     * Has no override, so the SDK does not call it; show() uses it when the activity is gone or
     * the view is missing.
     */
    public void onSDKAdShowError(int code, String msg) {
        new AdReportAssemble(mTkBean, "sdk_ad_request_faied")
                .addErrorMsgWithType(1, code, msg).send();
        // Reads the field once, so the null check and the call act on the same listener even if
        // destroy() clears the field in between.
        SplashAdInteractionListener mLoaderListener = this.mLoaderListener;
        if (mLoaderListener != null) {
            mLoaderListener.onAdLoadFailed(mReqInfo.getReqId(), code, msg);
        }
    }

    @Override
    public void onSkippedAd() {
        if (mLoaderListener != null) {
            mLoaderListener.onAdClose(false);
        }
    }


    /** 下面的3个方法都是 下载广告时，弹出确认下载弹窗 展示/隐藏/取消调用的方法。**/
    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogShow() {

    }


    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
        // With no ad or no request listener it returns quietly, and the request listener hears
        // neither success nor failure.
        if (ksSplashScreenAd == null || null == mRequestListener) {
            return;
        }
        // Built at load time so the show and click reports and the success result all share this
        // bean.
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, ksSplashScreenAd);
        // The view is created once, against the activity held at load time; show() only attaches
        // it.
        View adView = ksSplashScreenAd.getView(mWeakActivity.get(), this);
        LianSplashAd lianSplashAd = new LianSplashAd(ksSplashScreenAd, new ISplashAdAdapter<KsSplashScreenAd>() {
            @Override
            public void destroy() {
                mLoaderListener = null;
            }

            @Override
            public boolean isReady(KsSplashScreenAd splashScreenAd) {
                return true;
            }

            @Override
            public void show(ViewGroup container, SplashAdInteractionListener listener) {
                if (ksSplashScreenAd == null || container == null) {
                    return;
                }

                // Emptying the container first leaves the splash view as its only child.
                container.removeAllViews();
                if (mWeakActivity == null || mWeakActivity.get() == null
                        || mWeakActivity.get().isFinishing() || adView == null) {
                    // Reports through onSDKAdShowError, which sends a request-failed event and
                    // calls onAdLoadFailed on the listener passed to this show.
                    mLoaderListener = listener;
                    onSDKAdShowError(13010005, "开屏被关闭了 dspId:" + mReqInfo.getDspId());
                    return;
                }
                mScene = mReqInfo.getSlotId();
                // Stored only after the activity and view checks pass, so callbacks are forwarded
                // only for a view that was really added.
                mLoaderListener = listener;
                AdLogUtils.logDebug("广点通开屏调用展示方法");
                container.addView(adView);

            }
        });
        // For bidding, the SDK's ecpm is used and floored at zero: -1 becomes 0, 850 stays 850.
        // Otherwise the configured ecpm is used and the SDK value is ignored.
        int ecpm = 0;
        boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        if (isBidding) {
            ecpm = ksSplashScreenAd.getECPM();
            AdLogUtils.logDebug("快手 开屏 需要bidding   ecpm：" + ksSplashScreenAd.getECPM() + " 配置ecpm：" +
                    mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
            if (ecpm < 0) {
                ecpm = 0;
            }
        } else {
            ecpm = mReqInfo.getDspSlotInfo().getECPM();
        }

        lianSplashAd.setCreateTime(System.currentTimeMillis());
        lianSplashAd.setAdBean(mTkBean);
        lianSplashAd.setDspId(mReqInfo.getDspId());
        lianSplashAd.setQid(mReqInfo.getReqId());

        // Keeps the tracking content in line with the bid. With a configured 500 and a bid of 850,
        // "ecpm" is rewritten to 850. A failed put is dropped, and success is still reported.
        if (isBidding && mTkBean != null && mTkBean.getAdContentInfo() != null) {
            try {
                JSONObject content = mTkBean.getAdContentInfo();
                if (content != null) {
                    int oldEcpm = content.optInt("ecpm", 0);
                    if (oldEcpm != ecpm) {
                        content.put("ecpm", ecpm);
                        AdLogUtils.logDebug("快手 开屏 bidding   biddingecpm：" + ecpm + " 配置ecpm：" +
                                oldEcpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                    }
                }
            } catch (Exception e) {
            }
        }
        // Passes both the chosen ecpm and the configured one, with isBidding, so the caller can
        // tell bid prices from fixed ones.
        mRequestListener.onRequestSuccess(
                mReqInfo.getDspSlotInfo().getReqMode(),
                new AdRequestListener.SuccessResult(mReqInfo, AdConstant.DspId.KS.getId(),
                        true, lianSplashAd, ecpm,
                        mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding));
    }

    @Override
    public void request() {
        // With no slot config or app key it reports a failed start event and fails before touching
        // the SDK.
        if(mReqInfo==null||mReqInfo.getDspSlotInfo()==null|| TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())){
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                            1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();
            onError(11010002,"线上没有配置该广告源");
            return;
        }

        // 初始化
        if(!KsSDKModule.isSdkInit()){
            // Starts initialisation but still fails this request; only a later request can go on
            // once the SDK reports itself initialised.
            KsSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());

            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                            1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();
            onError(11010001,"SDK 未初始化");
            return;
        }

        long slotIdNum = -1;
        try {
            // A slot id that won't parse keeps -1, so "abc", "0" and "-5" are all rejected below.
            slotIdNum = Long.parseLong(mReqInfo.getDspSlotInfo().getPlSlotId());
        } catch (Exception e) {

        }
        if(TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlSlotId())|| slotIdNum <= 0){
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                            1, 11010002, "slot id is invalid", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();
            onError(11010002, "slot id is invalid");
            return;
        }

        KsSDKModule.initSDKForce();

        // Records a successful start with zero codes before the load is issued.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0,
                        0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(0)
                .send();


        KsScene scene = new KsScene.Builder(slotIdNum).build();


        // The result comes back through onSplashScreenAdLoad or onError on this object.
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, this);
    }


}
