/*
 * Requests one express draw-feed video ad through the TTAdSdk API for a single slot and hands the
 * result to the ad request pipeline. request() checks the copied ReqInfo and SDK state, sends a
 * request-start report, then loadAd builds an AdSlot sized to the screen width at 9:16 and loads
 * it with this object as the SDK listener. onNativeExpressAdLoad wraps the first returned ad in a
 * LianDrawExpressAd, picks its ecpm (the bid price or the configured value), and passes the result
 * through checkFilter to the request listener. Rendering waits until the wrapper's render is
 * called: it stores the container, scene and draw listener in fields that the callbacks from
 * bindAdListener read to forward events and place the rendered view.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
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
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts both as the request adapter driven by the pipeline and as the SDK load listener; the same
 * instance also backs the wrapper returned on success, so its fields are shared across load,
 * render and destroy.
 */
public class CsjDrawAdRequestAdapter extends BaseDrawExpressAdAdapter implements TTAdNative.NativeExpressAdListener {
    private static final String TAG_CSJ_DRAW_ADAPTER = "CsjDrawAdRequestAdapterDrawOak";
    private final ReqInfo mReqInfo;
    /**
     * Held weakly so the adapter does not keep the activity alive; destroy clears it and sets it
     * to null.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Stays null until render supplies a listener, and every callback checks both the reference
     * and its referent before forwarding.
     */
    private WeakReference<AdDrawListener> drawAdCallBack; //渲染回调
    private String mScenes;
    /**
     * Set to true only once a non-null ad has loaded; the wrapper's isReady and timeOut both
     * report it.
     */
    private boolean isReady = false;
    /**
     * Container supplied by render; onRenderSuccess swaps its children for the rendered ad view.
     */
    private WeakReference<ViewGroup> mViewGroup;
    private TTAdNative mTTAdNative;
    /**
     * First ad of the loaded list; the render, destroy and log paths all act on this instance.
     */
    private TTNativeExpressAd ttNativeExpressAd;
    private final AdRequestListener mRequestListener;

    public CsjDrawAdRequestAdapter(ReqInfo reqInfo, Activity activity,
                                   AdRequestListener requestListener) {
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mActivity = new WeakReference<>(activity);
        mRequestListener = requestListener;
    }

    /**
     * Called from the wrapper's render just before ad.render(), so both listeners are attached
     * before any render or video callback can arrive.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoLoad() {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "onVideoLoad!!");
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onVideoLoad();
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "onVideoError: " + errorCode + " - " + extraCode);
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onVideoError(errorCode, extraCode);
            }

            @Override
            public void onVideoAdStartPlay() {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "onVideoAdStartPlay!!");
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onVideoAdStartPlay();
            }

            // Progress ticks are neither logged nor forwarded.
            @Override
            public void onProgressUpdate(long current, long duration) {
            }

            @Override
            public void onVideoAdPaused() {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "onVideoAdPaused!!");
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onVideoAdPaused();
            }

            @Override
            public void onVideoAdContinuePlay() {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "onVideoAdContinuePlay!!");
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onVideoAdContinuePlay();
            }

            @Override
            public void onVideoAdComplete() {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "onVideoAdComplete!!");
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onVideoAdComplete();
            }

            @Override
            public void onClickRetry() {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "onClickRetry!!");
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onClickRetry();
            }
        });
        ad.setCanInterruptVideoPlay(true);

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "点击：" + type);
                // The click is reported to the base class before the draw listener is told.
                reportAdClick();
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onAdClicked(view, type);
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "展示：" + type);
                // The show report uses the scene stored by the last render call.
                reportAdShow(mScenes);
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onAdShow(view, type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "渲染失败：" + msg + " - " + code);
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onRenderFail(code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "渲染成功：" + width + " - " + height);
                LogUtils.d(TAG_CSJ_DRAW_ADAPTER, "on render success: " + ttNativeExpressAd.getMediaExtraInfo().get("price"));
                if (drawAdCallBack != null && drawAdCallBack.get() != null)
                    drawAdCallBack.get().onRenderSuccess(view, width, height);
                // Empties the container first so it ends up holding only this ad view.
                if (mViewGroup != null && mViewGroup.get() != null && mViewGroup.get().getChildCount() > 0)
                    mViewGroup.get().removeAllViews();
                // A view that still has a parent cannot be added elsewhere, so it is detached from
                // any previous container first.
                if (view.getParent() != null)
                    ((ViewGroup) view.getParent()).removeView(view);
                if (mViewGroup != null && mViewGroup.get() != null)
                    mViewGroup.get().addView(view);
            }
        });
    }

    @Override
    public void request() {
        // Without a request, slot info or app key the request fails at once with 14030001, and a
        // request-start event is sent with the failure flag set and code 11010002.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            int code = 14030001;
            String errorMsg = "线上没有配置该广告源";
            onError(code, errorMsg);

            int reqType = mReqInfo == null ? -1 : mReqInfo.getReqType();
            int adSlotSize = mReqInfo == null ? -1 : mReqInfo.getAdNum(100);
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(reqType, adSlotSize, 0, 1, 11010002, errorMsg, System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(2).send();
            return;
        }
        // When the SDK is not yet initialized, initialization is started with the slot's app key,
        // but this request does not wait for it: it fails and reports code 11010001.
        if(!CsjSDKModule.isSdkInit() && mReqInfo.getDspSlotInfo() != null){
            CsjSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            //如果SDK未初始化，直接调用onError回调,并上报
            onError(14030001, "穿山甲 SDK 未初始化");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(2).send();
            return;
        }
        // Normal path: the request-start event carries zero for the failure flag and code and an
        // empty message.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(2).send();

        //SDK已初始化
        //得到创建TTAdNative
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity.get());
        //加载广告
        loadAd(mReqInfo.getDspSlotInfo().getPlSlotId());
        // The base-class timeout is started only after the load has been issued.
        sendTimeOutEvent(30L);
    }

    private void loadAd(String codeId) {
        LogUtils.d("adGroMoreOak", "adx请求穿山甲draw视频广告 -> " + "广告位id: " + codeId + " 场景id:" + mReqInfo.getSlotId());
        // Width is the screen width in dp and height keeps a 9:16 portrait ratio; if pxToDp gives
        // 360, the height is 16 * 360 / 9 = 640.
        float expressViewWidth = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth());
        float expressViewHeight = 16 * expressViewWidth / 9f;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告代码位对应广告id
                .setAdCount(1) //数量
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //设置render的尺寸
                .build();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, this);
    }

    @Override
    public void onError(int code, String message) {
        // Shared by the SDK's load-error callback and the checks in request(); each failure goes
        // to the request listener with the CSJ dsp id.
        LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "error：" + code + " - " + message);
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.CSJ.getId(), true, code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty list or a null first entry counts as a failure with code -1.
        if (CollectionUtils.isEmpty(list) || list.get(0) == null) {
            onError(-1, printInfo() + "无返回！");
            return;
        }
        LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "加载成功：" + CollectionUtils.sizeOf(list));
        ttNativeExpressAd = list.get(0);
        isReady = true;
        // The tk bean is built from the loaded ad and its content ecpm is first set to 0.
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, ttNativeExpressAd);
        mTkBean.setAdContentConfigEcpm(0);
        // A bid type of 3 selects bidding, where the price comes from the ad itself instead of the
        // slot config.
        final boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3 ? true : false;
        int ecpm;
        if (isBidding) {
            try {
                Map<String, Object> mediaExtraInfo = ttNativeExpressAd.getMediaExtraInfo();
                int biddingEcpm = 0;
                if (mediaExtraInfo != null) {
                    // The price must be an Integer: a missing price leaves 0, a negative one is
                    // raised to 0 (e.g. -5 gives 0, 120 stays 120), and a value of another type
                    // throws and is caught, also giving 0.
                    Integer price = (Integer) mediaExtraInfo.get("price");
                    if (price != null) {
                        LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() + "需要bidding " + "  ecpm：" + price + " 配置ecpm：" + 0 + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                        biddingEcpm = price;
                        if (biddingEcpm < 0)
                            biddingEcpm = 0;
                    }
                }
                ecpm = biddingEcpm;
            } catch (Exception ignored) {
                ecpm = 0;
            }
        } else {
            // Without bidding the ecpm is the slot's configured value.
            ecpm = mReqInfo.getDspSlotInfo().getECPM();
        }
        // The wrapper's adapter reads and writes this object's fields, so rendering or destroying
        // the wrapper changes this adapter's state.
        LianDrawExpressAd<TTNativeExpressAd> resultAd = new LianDrawExpressAd<>(ttNativeExpressAd, new IDrawExpressAdAdapter<TTNativeExpressAd>() {
            @Override
            public void destroy(LianDrawExpressAd<TTNativeExpressAd> ad) {
                // Destroys the SDK ad, then drops the draw callback and the activity reference.
                if (ttNativeExpressAd != null) {
                    LogUtils.d(TAG_CSJ_DRAW_ADAPTER, "destroy: adSlotId" + mReqInfo.getAdSlot().getAdSlotId());
                    ttNativeExpressAd.destroy();
                }
                if (drawAdCallBack != null)
                    drawAdCallBack.clear();
                drawAdCallBack = null;
                mActivity.clear();
                mActivity = null;
            }

            @Override
            public boolean isReady(Object o) {
                // Returns the load flag whatever the argument is.
                return isReady;
            }

            @Override
            public void render(LianDrawExpressAd<TTNativeExpressAd> ad, ViewGroup viewGroup, String scenes, AdDrawListener listener) {
                // A null listener keeps any callback set by an earlier render.
                if (listener != null)
                    drawAdCallBack = new WeakReference<>(listener);
                mViewGroup = new WeakReference<>(viewGroup);
                mScenes = scenes;
                bindAdListener(ttNativeExpressAd);
                ttNativeExpressAd.render();
            }
        });
        resultAd.setDspId(AdConstant.DspId.CSJ.getId());
        resultAd.setKey(mTkBean.getKey());
        resultAd.setTkBean(mTkBean);
        // With bidding, the ad content JSON's ecpm is overwritten when it differs from the bid,
        // e.g. a configured 50 with a bid of 80 becomes 80; errors while editing the JSON are
        // swallowed.
        if (isBidding) {
            try {
                if (mTkBean.getAdContentInfo() != null) {
                    JSONObject rewardJson = mTkBean.getAdContentInfo();
                    if (rewardJson != null) {
                        int configEcpm = rewardJson.optInt("ecpm", 0);
                        if (configEcpm != ecpm) {
                            rewardJson.put("ecpm", ecpm);
                            LogUtils.d(TAG_CSJ_DRAW_ADAPTER, printInfo() +
                                    "bidding " + "  biddingecpm：" + ecpm + " 配置ecpm：" + configEcpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }
            } catch (Exception ignored) {
            }

        }
        // The result carries both the ecpm found above and the slot's configured ECPM, along with
        // the bidding flag.
        AdRequestListener.SuccessResult successResult = new AdRequestListener.SuccessResult<>(
                mReqInfo, AdConstant.DspId.CSJ.getId(), true, resultAd, ecpm, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding);
        // checkFilter sets isFilter; a filtered result never reaches onRequestSuccess.
        checkFilter(mReqInfo, successResult, mRequestListener);
        if (isFilter)
            return;
        if (mRequestListener != null) {
            // The slot's request mode is passed with the result.
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), successResult);
        }
    }


    /**
     * When mReqInfo or its slot info is null, the slot id is left empty.
     */
    public String printInfo() {
        // The result is the fixed prefix, a space, the slot id and a trailing space, so the log
        // text that follows can be appended directly.
        return "穿山甲模板Draw" + " " + ((mReqInfo == null || mReqInfo.getDspSlotInfo() == null) ? "" : mReqInfo.getDspSlotInfo().getPlSlotId()) + " ";
    }

    /**
     * Reports to the listener whether the material is cached, using the load flag; nothing is sent
     * until a load has produced a tk bean.
     */
    @Override
    public void timeOut() {
        if (mRequestListener != null) {
            if (mTkBean != null)
                mRequestListener.onRequestMaterialCached(AdConstant.DspId.CSJ.getId(), mTkBean.getKey(), isReady);
        }
    }
}
