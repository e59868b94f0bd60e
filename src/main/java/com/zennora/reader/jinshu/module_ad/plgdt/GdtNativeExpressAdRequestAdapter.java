/*
 * Requests one GDT template native ad for a single ad request and hands it back to the ad
 * pipeline. request() checks the slot config and SDK state, reports a request-start event, then
 * builds a NativeExpressAD with this object as its listener, so the result arrives in onADLoaded
 * or onNoAD. onADLoaded keeps the first view, works out its eCPM, wraps it with the inner render
 * adapter and sends it through the base filter before reporting success. render() later stores the
 * callback, container and scene in fields that the click, close and exposure callbacks read.
 */
package com.zennora.reader.jinshu.module_ad.plgdt;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseNativeExpressAdAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.BaseAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeExpressAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianNativeExpressAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通模板适配器
 */
public class GdtNativeExpressAdRequestAdapter extends BaseNativeExpressAdAdapter implements NativeExpressAD.NativeExpressADListener {

    private static final String TAG_GDT_NE_ADAPTER = "tagGdtNEAdapterOak";
    private final Activity mActivity;
    private final ReqInfo mReqInfo;
    private ViewGroup mExpressContainer;
    /**
     * The single loaded view, written in onADLoaded and used by the inner adapter for render,
     * readiness and destroy.
     */
    private NativeExpressADView adView;
    /**
     * Set true only in onADLoaded when a non-null view arrived; never reset.
     */
    private boolean isReady = false;
    private final AdRequestListener mRequestListener;
    /**
     * Scene and callback stay null until render() runs, so SDK events before that are only logged.
     */
    private String mScenes;
    private BaseAdInteractionListener rewardAdCallBack;
    /**
     * Kept as a field because TKBeanUtil builds the tracking bean from it in onADLoaded.
     */
    private NativeExpressAD nativeExpressAD;

    public GdtNativeExpressAdRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        this.mActivity = activity;
        this.mRequestListener = requestListener;
    }

    /**
     * 广告尺寸：宽 -2，高 70
     */
    private ADSize getAdSize() {
        return new ADSize(-2, 70);
    }

    private VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS); // 自动播放策略
        builder.setAutoPlayMuted(true); // 自动播放时为静音
        // The detail page plays with sound, unlike the muted inline autoplay.
        builder.setDetailPageMuted(false);
        return builder.build();
    }

    @Override
    public void request() {
        // Missing request, slot info or app key fails at once with 14040001 and reports code
        // 11010002; the ternaries guard against a null mReqInfo because this branch also covers
        // that case.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {

            String errMsg = "线上没有配置该广告源";
            onError(14040001, errMsg);
            new AdReportAssemble(this.mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo != null ? mReqInfo.getReqType() : -1
                            , mReqInfo != null ? mReqInfo.getAdNum(100) : -1
                            , 0
                            , 1
                            , 11010002
                            , errMsg
                            , System.currentTimeMillis()
                            , mReqInfo != null ? mReqInfo.getLoadId() : null)
                    .addAdCacheStatus(2).send();

            return;
        } else if (!GdtSDKModule.isSdkInit()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                GdtSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());

                onError(14040001, "广点通 SDK 未初始化");
                new AdReportAssemble(this.mReqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(mReqInfo.getReqType()
                                , mReqInfo.getAdNum(100)
                                , 0
                                , 1
                                , 11010001
                                , "SDK 未初始化"
                                , System.currentTimeMillis()
                                , mReqInfo.getLoadId())
                        .addAdCacheStatus(2).send();
                return;
            }
        }
        GdtSDKModule.initSDKForce();
        // Reaching here means the checks passed, so the start event carries zero codes and an
        // empty message.
        new AdReportAssemble(this.mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(
                mReqInfo.getReqType()
                , mReqInfo.getAdNum(100)
                , 0
                , 0
                , 0
                , ""
                , System.currentTimeMillis()
                , mReqInfo.getLoadId())
                .addAdCacheStatus(2)
                .send();

        // Passing this as the listener routes the load result to onADLoaded or onNoAD.
        nativeExpressAD = new NativeExpressAD(mActivity, getAdSize(), mReqInfo.getDspSlotInfo().getPlSlotId(), this); // 传入Activity

        VideoOption videoOption = getVideoOption();
        nativeExpressAD.setVideoOption(videoOption);


        // Asks for one ad, matching onADLoaded, which uses only the first list entry.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void onNoAD(AdError adError) {
        // A null adError is reported as code -1 with a default message.
        LogUtils.d(TAG_GDT_NE_ADAPTER, printInfo() + "没有广告：" + (adError!=null?adError.getErrorCode():"") + " - " + (adError!=null?adError.getErrorMsg():""));
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.GDT.getId(), true, adError != null ? adError.getErrorCode() : -1
                    , adError != null ? adError.getErrorMsg() : "gdt native express no ad!");
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // An empty list or a null first entry counts as a failure with code -1.
        if (CollectionUtils.isEmpty(list) || null == list.get(0)) {
            onError(-1, printInfo() + "无返回！");
        } else {
            isReady  = true;
            adView = list.get(0);

            mTkBean = TKBeanUtil.createTkBean(mReqInfo, nativeExpressAD);

            // Bid type 3 means bidding: the eCPM comes from the loaded view, a negative value
            // becomes 0, and if getECPM throws, eCpm stays 0 and the error is only logged. Other
            // bid types use the configured eCPM.
            boolean isBiddingAd = (mReqInfo.getDspSlotInfo().getBidType() == 3);
            int eCpm = 0;
            if (mReqInfo.getDspSlotInfo().getBidType() == 3) {
                //Bidding时获取ECPM
                try {
                    eCpm = adView.getECPM();
                    if (eCpm >= 0) {
                        LogUtils.d(TAG_GDT_NE_ADAPTER, printInfo() + "bidding" + "   biddingecpm：" + eCpm + " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                    } else {
                        eCpm = 0;
                    }
                } catch (Throwable throwable) {
                    AdLogUtils.logThrowableWithStack(throwable);
                }
            } else {
                eCpm = mReqInfo.getDspSlotInfo().getECPM();
            }

            INativeExpressAdapter<NativeExpressADView> nativeExpressAdapter = new NativeExpressAdapter();
            LianNativeExpressAd<NativeExpressADView> adInfo = new LianNativeExpressAd<>(adView, nativeExpressAdapter);
            adInfo.setDspId(AdConstant.DspId.GDT.getId());
            adInfo.setKey(mTkBean.getKey());
            adInfo.setTkBean(mTkBean);
            // For bidding, the "ecpm" entry in the tracking bean's content JSON is set to the
            // actual bid price. For example, configured 500 and bid 820 writes 820; equal values
            // leave the JSON unchanged. Any exception here is ignored.
            if (isBiddingAd) {
                try {
                    if (mTkBean.getAdContentInfo() != null) {
                        JSONObject adContentInfo = mTkBean.getAdContentInfo();
                        if (adContentInfo != null) {
                            int expectedEcpm = adContentInfo.optInt("ecpm", 0);
                            if (expectedEcpm != eCpm) {//更正ECPM
                                adContentInfo.put("ecpm", eCpm);
                                LogUtils.d(TAG_GDT_NE_ADAPTER, printInfo() + "bidding" + "   biddingecpm：" + eCpm + " 配置ecpm：" + expectedEcpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            // The result carries both the actual eCpm and the configured eCPM. When checkFilter
            // leaves isFilter set, the method returns without calling onRequestSuccess.
            AdRequestListener.SuccessResult<NativeExpressADView> result = new AdRequestListener.SuccessResult(mReqInfo, AdConstant.DspId.GDT.getId(), true, adInfo, eCpm, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBiddingAd);
            super.checkFilter(mReqInfo, result, mRequestListener);
            if (isFilter) {
                return;
            }
            if (mRequestListener != null) {
                mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), result);
            }
        }
    }

    /**
     * render, isReady and destroy act on the outer adView and fields, not on the wrapped object
     * they receive.
     */
    private class NativeExpressAdapter implements INativeExpressAdapter<NativeExpressADView> {

        @Override
        public void render(LianNativeExpressAd<NativeExpressADView> lianNativeExpressAd, Activity activity
                , ViewGroup container, String scenes, BaseAdInteractionListener callBack) {
            // The callback, container and scene are stored before the null check, so they are kept
            // even when there is no view to show.
            rewardAdCallBack = callBack;
            mExpressContainer = container;
            mScenes = scenes;
            if (adView == null) {
                return;
            }

            adView.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    LogUtils.d(TAG_GDT_NE_ADAPTER, "NegativeFeedbackListener onComplainSuccess");
                }
            });

            // The container is cleared so only this ad view is shown, and render() runs after the
            // view is attached. A null container means nothing is added or rendered.
            if (null != mExpressContainer) {
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(adView);
                adView.render();
            }
        }

        @Override
        public boolean isReady(Object wrapped) {
            // Ready needs a successful load, a non-null view and the SDK's own isValid check.
            return GdtNativeExpressAdRequestAdapter.this.isReady && (adView != null) && adView.isValid();
        }

        @Override
        public void destroy(LianNativeExpressAd<NativeExpressADView> lianNativeExpressAd) {
            // Destroys the SDK view and drops the callback, so later SDK events are not forwarded.
            if (adView != null) {
                adView.destroy();
            }
            if (rewardAdCallBack != null) {
                rewardAdCallBack = null;
            }
        }
    }



    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        LogUtils.d(TAG_GDT_NE_ADAPTER, printInfo() + "点击!");
        // Clicks reach the app only after render() has stored a callback.
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClick();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        LogUtils.d(TAG_GDT_NE_ADAPTER, printInfo() + "关闭!");
        if (rewardAdCallBack != null) {
            // Always reports the close with true.
            rewardAdCallBack.onAdClose(true);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtils.d(TAG_GDT_NE_ADAPTER, printInfo() + "曝光!");
        if (rewardAdCallBack != null) {
            // Exposure is forwarded with the scene given to render().
            rewardAdCallBack.onAdShow(nativeExpressADView, mScenes);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        LogUtils.d(TAG_GDT_NE_ADAPTER, printInfo() + "离开广告app!");
    }

    /**
     * Render results are only logged and are not forwarded to the callback.
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtils.d(TAG_GDT_NE_ADAPTER, printInfo() + "渲染失败!");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        LogUtils.d(TAG_GDT_NE_ADAPTER, printInfo() + "渲染成功!");
    }

    /**
     * Failure path shared by request() and onADLoaded; every failure is reported under the GDT DSP
     * id with the flag true.
     */
    public void onError(int errCode, String errMsg) {
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.GDT.getId(), true, errCode, errMsg);
        }
    }

    public String printInfo() {
        // Log prefix used by every log line, built from the platform slot id, so it needs a
        // non-null slot info.
        return "广点通模板信息流 " + "" + mReqInfo.getDspSlotInfo().getPlSlotId() + " ";
    }
}
