/*
 * Requests one draw-feed ad through the Ks ad SDK and hands it to the ad module as a
 * LianDrawExpressAd inside a success result. request() checks the slot config and SDK state and
 * sends a request-start report, then loadAd asks the SDK, which calls back onDrawAdLoad or onError
 * on this object. onDrawAdLoad keeps the ad, builds the tracking bean, works out the price and
 * reports success unless checkFilter sets isFilter. The wrapper's render binds the SDK event
 * listener and attaches the ad view, and destroy detaches them. The fields ksDrawAd,
 * drawAdCallBack, mScenes, mActivity and isReady are shared across these steps.
 */
package com.zennora.reader.jinshu.module_ad.plks;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseDrawExpressAdAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawExpressAdAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public class KsDrawAdRequestAdapter extends BaseDrawExpressAdAdapter implements KsLoadManager.DrawAdListener {
    private static final String TAG_KS_DRAW_ADAPTER = "KsDrawAdRequestAdapterDrawOak";

    /**
     * Set true only when onDrawAdLoad gets a non-null first ad and never reset; timeOut passes it
     * on to say whether material was cached.
     */
    private boolean isReady = false;
    /**
     * Held weakly so the adapter does not keep the activity alive; destroy nulls it, after which
     * bindAdListener does nothing.
     */
    private WeakReference<Activity> mActivity;
    private final ReqInfo mReqInfo;

    private KsDrawAd ksDrawAd;
    /**
     * Assigned by render only when a non-null callback is given, so a later render with null keeps
     * the earlier one; destroy clears it, and every SDK event checks it for null.
     */
    private AdDrawListener drawAdCallBack;
    /**
     * Scene name from the latest render, passed to reportAdShow when the SDK reports a show.
     */
    private String mScenes;
    private final AdRequestListener mRequestListener;

    public KsDrawAdRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener callback) {
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mActivity = new WeakReference<>(activity);
        mRequestListener = callback;
    }

    /**
     * Needs a live activity, otherwise neither the listener nor the view is set. Shows and clicks
     * coming from the SDK are forwarded with -200, while attaching the view below calls onAdShow
     * with 200, so the callback can see onAdShow twice with different codes.
     */
    private void bindAdListener(ViewGroup container, KsDrawAd drawAd) {
        if (drawAd != null && mActivity!=null && mActivity.get()!=null) {
            drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // Reported before the null check, so clicks are counted even when no callback
                    // is set.
                    reportAdClick();
                    LogUtils.d(TAG_KS_DRAW_ADAPTER, printInfo() + " ：onAdClicked");
                    if (drawAdCallBack != null) {
                        drawAdCallBack.onAdClicked(null, -200);
                    }
                }

                @Override
                public void onAdShow() {
                    reportAdShow(mScenes);
                    LogUtils.d(TAG_KS_DRAW_ADAPTER, printInfo() + "：onAdShow");
                    if (drawAdCallBack != null) {
                        drawAdCallBack.onAdShow(null, -200);
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.d(TAG_KS_DRAW_ADAPTER, printInfo() + "onVideoAdStartPlay!!");
                    if (drawAdCallBack != null) {
                        drawAdCallBack.onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoPlayResume() {
                    LogUtils.d(TAG_KS_DRAW_ADAPTER, printInfo() + "onVideoAdContinuePlay!!");
                    if (drawAdCallBack != null) {
                        drawAdCallBack.onVideoAdContinuePlay();
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    LogUtils.d(TAG_KS_DRAW_ADAPTER, printInfo() + "onVideoAdPaused!!");
                    if (drawAdCallBack != null) {
                        drawAdCallBack.onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.d(TAG_KS_DRAW_ADAPTER, printInfo() + "onVideoAdComplete!!");
                    if (drawAdCallBack != null) {
                        drawAdCallBack.onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoPlayError() {
                    LogUtils.d(TAG_KS_DRAW_ADAPTER, printInfo() + "onVideoError: ");
                    if (drawAdCallBack != null) {
                        drawAdCallBack.onVideoError(-1, -200);
                    }
                }
            });

            // The view is added only if it has no parent, so a view already attached elsewhere is
            // not moved and no 200 show fires; removeAllViews clears whatever the container held
            // before.
            View drawView = drawAd.getDrawView(mActivity.get());
            if (null != drawView && drawView.getParent() == null) {
                if (container != null) {
                    container.removeAllViews();
                    container.addView(drawView);
                    if (drawAdCallBack != null) {
                        drawAdCallBack.onAdShow(null, 200);
                    }
                }
            }
        }
    }

    private void loadAd(long posId) {
        // adNum(1) asks for a single ad, matching onDrawAdLoad's use of only the first list
        // element.
        KsScene scene = new KsScene.Builder(posId).adNum(1).build();
        // If the load manager is null, no load callback arrives, so neither success nor failure is
        // reported from here.
        if (KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager().loadDrawAd(scene, this);
        }
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
        // An empty list or a null first element counts as a failure with code -1.
        if (CollectionUtils.isEmpty(list) || list.get(0) == null) {
            onError(-1, printInfo() + "无返回！");
            return;
        }
        LogUtils.d(TAG_KS_DRAW_ADAPTER, printInfo() + "加载成功：" + CollectionUtils.sizeOf(list));
        ksDrawAd = list.get(0);
        isReady = true;
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, ksDrawAd);
        // The wrapper callbacks read the ksDrawAd field, not the list element, and isReady ignores
        // its argument.
        LianDrawExpressAd<KsDrawAd> lianDrawAd = new LianDrawExpressAd<>(ksDrawAd, new IDrawExpressAdAdapter<KsDrawAd>() {
            @Override
            public boolean isReady(Object lianAd) {
                return ksDrawAd != null;
            }

            @Override
            public void render(LianDrawExpressAd<KsDrawAd> lianAd, ViewGroup container, String scene, AdDrawListener callback) {
                if (null != callback) {
                    drawAdCallBack = callback;
                }
                mScenes = scene;
                bindAdListener(container, ksDrawAd);
            }

            @Override
            public void destroy(LianDrawExpressAd<KsDrawAd> lianAd) {
                if (ksDrawAd != null) {
                    LogUtils.d(TAG_KS_DRAW_ADAPTER, "destroy: adSlotId" + mReqInfo.getAdSlot().getAdSlotId());
                    ksDrawAd.setAdInteractionListener(null);
                }
                drawAdCallBack = null;
                mActivity = null;
            }
        });
        // Bid type 3 takes the price from the ad's own ECPM, with negatives clamped to 0; any
        // other type uses the configured ECPM. Example: bidding with getECPM -1 gives 0, and 850
        // gives 850 and is logged; non-bidding with configured 500 gives 500.
        boolean isBiddingRule = mReqInfo.getDspSlotInfo().getBidType() == 3;
        int cacheBiddingPrice = 0;
        if(isBiddingRule){
            cacheBiddingPrice = ksDrawAd.getECPM();
            if (cacheBiddingPrice<0){
                cacheBiddingPrice = 0;
            }else {
                AdLogUtils.logDebug("快手 draw广告 bidding   biddingecpm："+cacheBiddingPrice + " 配置ecpm："+mReqInfo.getDspSlotInfo().getECPM() +"  mSlotId："+mReqInfo.getAdSlot().getAdSlotId());
            }
        }else {
            cacheBiddingPrice = mReqInfo.getDspSlotInfo().getECPM();
        }
        lianDrawAd.setDspId(AdConstant.DspId.KS.getId());
        lianDrawAd.setKey(mTkBean.getKey());
        lianDrawAd.setTkBean(mTkBean);

        // When bidding, the "ecpm" in the ad content JSON is overwritten with the bid price if
        // they differ, for example 600 in the content and a bid of 850 leaves 850. Exceptions are
        // swallowed so the success report below still runs.
        try {
            if (isBiddingRule){
                if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
                    JSONObject adContent = mTkBean.getAdContentInfo();
                    if(adContent != null){
                        int backecpm = adContent.optInt("ecpm", 0);
                        if (backecpm != cacheBiddingPrice) {// 价格不一致时以竞价价格覆盖素材中的 ecpm
                            adContent.put("ecpm", cacheBiddingPrice);
                            AdLogUtils.logDebug("快手 drawAd bidding   biddingecpm："+cacheBiddingPrice + " 配置ecpm："+backecpm + "  mSlotId："+mReqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Carries both the price chosen above and the configured ECPM, plus the bidding flag, so
        // the listener can tell which one set the price.
        AdRequestListener.SuccessResult successResult = new AdRequestListener.SuccessResult<>(mReqInfo, AdConstant.DspId.KS.getId(), true, lianDrawAd, cacheBiddingPrice, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBiddingRule);
        // checkFilter gets the listener too; when it leaves isFilter true this method returns
        // without calling onRequestSuccess.
        checkFilter(mReqInfo,successResult,mRequestListener);
        if(isFilter){
            return;
        }
        if (null != mRequestListener) {
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), successResult);
        }
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d(TAG_KS_DRAW_ADAPTER, printInfo() + "error：" + code + " - " + msg);
        if (null != mRequestListener) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.KS.getId(), true, code, msg);
        }
    }

    public String printInfo() {
        // Uses the platform slot id, or an empty string when slot info is missing; mReqInfo itself
        // must not be null.
        return "Ks模版Draw Ad: " + (mReqInfo.getDspSlotInfo() != null ? mReqInfo.getDspSlotInfo().getPlSlotId() : "") + " ";
    }

    @Override
    public void request() {
        // Each check below reports to the listener with 14060001, sends a request-start event
        // carrying its own error code and returns. A missing app key is logged as 11010003.
        if (mReqInfo == null
                || mReqInfo.getDspSlotInfo() == null
                || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14060001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010003, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
            return;
        }

        // When the SDK is not initialised, init is started with the app key, but this request
        // still fails; only a later request can load.
        if (!KsSDKModule.isSdkInit()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                KsSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            }
            onError(14060001, "快手 SDK 未初始化");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
            return;
        }

        String plposId = mReqInfo.getDspSlotInfo().getPlSlotId();
        // Stays -1 when the id is empty or not a number, since the parse exception is swallowed;
        // "abc" gives -1 and is rejected, "123" gives 123 and loads. Zero and negative ids are
        // rejected too.
        long posId = -1;
        if (!TextUtils.isEmpty(plposId)) {
            try {
                posId = Long.parseLong(plposId);
            } catch (Exception e) {
            }
        }
        if (posId <= 0) {
            onError(14060001, "广告配置不合法");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010003, "广告配置不合法", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
            return;
        }
        KsSDKModule.initSDKForce();
        // A success request-start event, with zero error fields, is sent before the load starts.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
        loadAd(posId);
    }

    @Override
    public void timeOut() {
        // mTkBean is set in onDrawAdLoad, so before a load has succeeded nothing is reported here.
        if (null != mRequestListener && mTkBean != null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.KS.getId(), mTkBean.getKey(), isReady);
        }
    }
}
