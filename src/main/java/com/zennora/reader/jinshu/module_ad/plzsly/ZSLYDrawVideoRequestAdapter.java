/*
 * Requests one full-screen express video ad from FusionAdSDK for a single DSP slot and hands it to
 * the ad pipeline through AdRequestListener. request() checks the slot config and the SDK init
 * state, sends a request-start event and calls loadAd. The SDK then answers through this object's
 * listener methods, with either onError or onNativeExpressVideoAdLoad. A successful load wraps the
 * ad in a LianDrawExpressAd, whose adapter renders, checks and destroys it, and success is
 * reported unless the inherited filter check rejects it. Show, click and playback events go to the
 * AdDrawListener given at render time, and timeOut reports whether an ad is held.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAdListener;
import com.pelvavik.fusionsdk.model.AdCode;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseDrawExpressAdAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawExpressAdAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;

import java.util.Iterator;
import java.util.List;

/**
 * Acts as both the request adapter and the SDK listener, so the loaded ad, the render-time
 * callback and the ready flag all live on one instance per request.
 */
public class ZSLYDrawVideoRequestAdapter extends BaseDrawExpressAdAdapter implements NativeExpressVideoAdListener {

    private static final String TAG_ZSLY_DRAW_ADAPTER = "ZSLYDrawRequestAdapterDrawOak";
    private String mScenes;
    private final ReqInfo mReqInfo;
    private Activity mActivity;
    /**
     * Holds the first non-null ad from the load callback. The wrapper's render, isReady and
     * destroy all read this field rather than their ad argument.
     */
    private NativeExpressVideoAd nativeExpressVideoAd;
    /**
     * 广告请求回调 包括缓存
     */
    private final AdRequestListener mRequestListener;
    /**
     * Set by the wrapper's render call and cleared by its destroy. Every forwarded SDK event is
     * dropped while it is null, so events before render or after destroy go nowhere.
     */
    private AdDrawListener drawAdCallBack;

    /**
     * Written in the load callback and read in this class only by timeOut.
     */
    private boolean isReady = false;

    public ZSLYDrawVideoRequestAdapter(ReqInfo reqInfo,
                                       Activity activity,
                                       AdRequestListener requestListener) {
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mActivity = activity;
        mRequestListener = requestListener;
    }


    private void loadAd(String codeId) {
        // The accepted size is the screen width by a 16:9 portrait height; for example, a width of
        // 1080 gives 1080 by 1920.
        float screenW = ScreenUtils.getScreenWidth();
        AdCode adCode =
                new AdCode.Builder()
                        .setCodeId(codeId)
                        // 发起请求的时候设定的moudle的宽高值
                        .setExpressViewAcceptedSize(screenW, screenW * 16 / 9)
                        .setAdCount(1)
                        .build();
        // Results come back to this object's NativeExpressVideoAdListener methods.
        FusionAdSDK.loadNativeExpressVideoAd(mActivity, adCode, this);
    }


    @Override
    public void onAdClicked(NativeExpressVideoAd nativeExpressVideoAd, View view) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + " ：onAdClicked");
        if (drawAdCallBack != null) {
            drawAdCallBack.onAdClicked(view, -300);
        }
    }

    @Override
    public void onAdShow(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "：onAdShow");
        if (drawAdCallBack != null) {
            drawAdCallBack.onAdShow(null, -300);
        }
    }

    @Override
    public void onError(int errorCode, int dspCode, String msg) {
        // cancelEvent runs before the failure is reported. This path serves both SDK errors and
        // the local config checks in request(), which pass their own codes as dspCode.
        cancelEvent();
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo,
                    AdConstant.DspId.ZSLY.getId(),
                    true,
                    dspCode, msg);
        }
    }

    @Override
    public void onNativeExpressVideoAdLoad(List<NativeExpressVideoAd> list) {
        // A null or empty list becomes an error report, so the listener sees a failure rather than
        // a success with no ad.
        if (CollectionUtils.isEmpty(list)) {
            onError(11100006, 11100006, "掌上乐游 无广告填充");
            return;
        }
        // Keeps the first non-null entry; any null entries in the list are skipped.
        for (Iterator<NativeExpressVideoAd> iterator = list.iterator(); iterator.hasNext(); ) {
            NativeExpressVideoAd current = iterator.next();
            if (current != null) {
                nativeExpressVideoAd = current;
                break;
            }
        }
        // isReady is true only if the field now holds an ad. If every entry was null, the field
        // keeps whatever it held before, which is null on a first load.
        isReady = nativeExpressVideoAd != null;
        LianDrawExpressAd lianDrawFeedAd = new LianDrawExpressAd<>(nativeExpressVideoAd, new IDrawExpressAdAdapter<NativeExpressVideoAd>() {
            // Releases the SDK ad and drops the render callback and the activity, so later SDK
            // events no longer reach the UI. It does nothing if no ad was loaded.
            @Override
            public void destroy(LianDrawExpressAd<NativeExpressVideoAd> ad) {
                if (nativeExpressVideoAd != null) {
                    LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, "destroy: adSlotId"+mReqInfo.getAdSlot().getAdSlotId());
                    nativeExpressVideoAd.destroy();
                    drawAdCallBack = null;
                    mActivity = null;
                }
            }

            @Override
            public boolean isReady(Object o) {
                return nativeExpressVideoAd != null;
            }

            @Override
            public void render(LianDrawExpressAd<NativeExpressVideoAd> ad, ViewGroup container, String scenes, AdDrawListener listener) {
                // A null listener keeps any callback set by an earlier render.
                if (listener != null) {
                    drawAdCallBack = listener;
                }
                mScenes = scenes;
                View drawFeedView = nativeExpressVideoAd.getNativeExpressView();
                // An Android view can have only one parent, so the ad view is detached from any
                // previous container before it is added to the new one.
                if (drawFeedView != null && drawFeedView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) drawFeedView.getParent();
                    parent.removeView(drawFeedView);
                }
                // With a null container the view is only detached, and render() is not called.
                if (container != null) {
                    container.removeAllViews();
                    container.addView(drawFeedView);
                    nativeExpressVideoAd.render();
                }
            }
        });
        lianDrawFeedAd.setDspId(AdConstant.DspId.ZSLY.getId());
        // The key of the inherited mTkBean tags the wrapper; timeOut reuses the same key.
        lianDrawFeedAd.setKey(mTkBean.getKey());
        lianDrawFeedAd.setTkBean(mTkBean);
        // Bid type 3 marks the slot as bidding. The price argument is then 0, while the configured
        // ECPM still goes in the next argument. For example, a configured 500 gives 0 and 500 when
        // bidding, and 500 and 500 otherwise.
        boolean bidding = false;
        if (mReqInfo.getDspSlotInfo().getBidType() == 3) {
            bidding = true;
        }
        int zslyEcpm = bidding ? 0 : mReqInfo.getDspSlotInfo().getECPM();
        AdRequestListener.SuccessResult successResult = new AdRequestListener.SuccessResult<>(
                mReqInfo,
                AdConstant.DspId.ZSLY.getId(),
                true, lianDrawFeedAd,
                zslyEcpm,
                mReqInfo.getDspSlotInfo().getECPM(),
                mTkBean,
                bidding
        );
        // checkFilter is inherited and sets isFilter; a filtered ad is not reported as a success
        // here.
        checkFilter(mReqInfo, successResult, mRequestListener);
        if (isFilter) {
            return;
        }
        if (mRequestListener != null) {
            // The slot's request mode is passed alongside the result.
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), successResult);
        }
    }

    /**
     * Render outcomes are only logged; nothing is forwarded to the draw listener.
     */
    @Override
    public void onRenderFail(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "渲染失败!");
    }

    @Override
    public void onRenderSuccess(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "渲染失败!");

    }

    @Override
    public void onVideoAdComplete(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoAdComplete!!");
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoAdComplete();
        }
    }

    @Override
    public void onVideoAdContinuePlay(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoAdContinuePlay!!");
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoAdContinuePlay();
        }
    }

    @Override
    public void onVideoAdPaused(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoAdPaused!!");
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoAdPaused();

        }
    }

    @Override
    public void onVideoAdStartPlay(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoAdStartPlay!!");
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoAdStartPlay();

        }
    }


    @Override
    public void onVideoError(NativeExpressVideoAd nativeExpressVideoAd, int code, String message) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoError: code:" + code + " message:" + message);
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoError(code, code);
        }
    }

    @Override
    public void onVideoLoad(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoLoad!!");
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoLoad();
        }
    }

    @Override
    public void onVideoProgressUpdate(NativeExpressVideoAd nativeExpressVideoAd, long current, long duration) {
        if (drawAdCallBack != null) {
            drawAdCallBack.onProgressUpdate(current, duration);
        }
    }


    /**
     * Log prefix that names the SDK and the configured slot id.
     */
    public String printInfo() {
        return "掌上乐游 模版Draw Ad: " + mReqInfo.getDspSlotInfo().getPlSlotId() + " ";
    }

    @Override
    public void request() {
        // The checks run in order: missing config or app key, SDK not yet initialised, then an
        // empty slot id. Each failing check reports through onError, sends a failed request-start
        // event and returns before any load.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14150001, 14150001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100), 0, 1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0).send();
            return;
        }
        // When the init flag is unset, init is started with the app key, but this request still
        // fails.
        if (!ZslySDKModule.isZSLYSDKInit.get()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                ZslySDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                onError(14150001, 14150001, "SDK 未初始化");
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100),
                                0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId())
                        .addAdCacheStatus(0).send();
                return;
            }
        }
        String adSlotId = mReqInfo.getDspSlotInfo().getPlSlotId();
        if (TextUtils.isEmpty(adSlotId)) {
            onError(14150001, 14150001, "配置请求的广告位为空");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100), 0, 1, 14150001, "配置为空", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0).send();
            return;
        }
        // initSDKForce runs on every request that passed the checks, before the start event and
        // the load.
        ZslySDKModule.initSDKForce();
        // This start event passes 0 where the failed paths pass 1 and an error code.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(0).send();
        loadAd(adSlotId);

    }

    @Override
    public void timeOut() {
        // Reports the cache state to the listener. isReady is set to true once an ad has been
        // kept from a successful load.
        if (mRequestListener != null && mTkBean != null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.ZSLY.getId(), mTkBean.getKey(), isReady);
        }
    }


}
