/*
 * Requests one template feed ad from the TTAdSdk ad SDK and turns the SDK's callbacks into this
 * module's request-result and interaction callbacks. request() checks the slot config and SDK
 * state and sends a start report. It then builds a TTAdNative and loads through loadAd, and the
 * SDK answers on onNativeExpressAdLoad or onError. A loaded ad is priced, wrapped in a
 * LianNativeExpressAd and passed to the request listener unless checkFilter filters it. Calling
 * the wrapper's render later stores the interaction callback, container and scene in shared
 * fields, then binds the listeners that read them and starts the SDK render.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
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
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * desc: 穿山甲模板广告适配器
 */
public class CsjNativeExpressAdRequestAdapter extends BaseNativeExpressAdAdapter implements TTAdNative.NativeExpressAdListener {

    /**
     * Log tag shared by every log line of this adapter and its anonymous listeners.
     */
    private static final String TAG_CSJ_NE_ADAPTER = "tagCsjNEAdapterOak";

    /**
     * 请求信息
     */
    private final ReqInfo mReqInfo;
    /**
     * 广告次级回调
     */
    private final AdRequestListener mRequestListener;
    /**
     * 穿山甲广告请求对象
     */
    private TTAdNative mTTAdNative;
    /**
     * 活动
     */
    private final Activity mActivity;
    /**
     * 广告对象
     */
    private TTNativeExpressAd ttNativeExpressAd;

    /**
     * 广告就绪
     */
    private boolean isReady = false;

    /**
     * Set by the wrapper's render and cleared by its destroy; click, show and dislike-close events
     * reach the caller only while it is non-null.
     */
    private BaseAdInteractionListener rewardAdCallBack;

    /**
     * Scene string from render, handed back to the caller in onAdShow.
     */
    private String mScenes;
    /**
     * Container from render; onRenderSuccess puts the rendered view into it and a dislike
     * selection empties it.
     */
    private ViewGroup mExpressContainer;

    public CsjNativeExpressAdRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        // Later code reads only this copy, including the tk bean built from it and every report.
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        this.mActivity = activity;
        this.mRequestListener = requestListener;
    }

    /**
     * Also called inside this class for an empty load result (code -1) and for config or SDK-init
     * failures in request(), so all failures take the same listener path with the CSJ dsp id.
     */
    @Override
    public void onError(int code, String message) {
        LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "error：" + code + " - " + message);
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.CSJ.getId(), true, code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list, or a null first element, counts as a failed load rather than a
        // success with no ad.
        if (CollectionUtils.isEmpty(ads) || ads.get(0) == null) {
            onError(-1, printInfo() + "无返回！");
            return;
        }

        LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "加载成功：" + CollectionUtils.sizeOf(ads));

        // Only the first ad is used, which matches the ad count of 1 that loadAd asks for.
        this.ttNativeExpressAd = ads.get(0);
        isReady = true;

        mTkBean = TKBeanUtil.createTkBean(mReqInfo, ttNativeExpressAd);
        // 是否需要报动态价格
        boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        int realECPM = 0;

        // The price is read from the media extra map under "price". If the map or key is missing,
        // or the cast throws, realECPM stays 0. A negative price such as -5 is clamped to 0.
        if (isBidding) {
            try {
                Map<String, Object> extraInfo = ttNativeExpressAd.getMediaExtraInfo();
                if (extraInfo != null) {
                    Integer tempPrice = (Integer) extraInfo.get("price");
                    if (tempPrice != null) {
                        realECPM = tempPrice;

                        LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "需要bidding " +
                                "  ecpm：" + tempPrice +
                                " 配置ecpm：" + 0 +
                                "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());

                        // 若获取到的sdk内部ecpm 小于0, 则保护成0
                        if (realECPM < 0) {
                            realECPM = 0;
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        } else {
            // Non-bidding slots report the configured eCPM, e.g. a configured 80 gives realECPM
            // 80.
            realECPM = mReqInfo.getDspSlotInfo().getECPM();
        }

        // The wrapper defers display: the caller holds lianAd and later calls render, isReady or
        // destroy through these callbacks.
        LianNativeExpressAd<TTNativeExpressAd> lianAd = new LianNativeExpressAd<>(ttNativeExpressAd, new INativeExpressAdapter<TTNativeExpressAd>() {
            @Override
            public void destroy(LianNativeExpressAd<TTNativeExpressAd> data) {
                // Releases the SDK ad and drops the caller's callback, so later SDK events are
                // only logged.
                if (ttNativeExpressAd != null) {
                    ttNativeExpressAd.destroy();
                }
                if (rewardAdCallBack != null) {
                    rewardAdCallBack = null;
                }
            }

            @Override
            public boolean isReady(Object currentContext) {
                // The context argument is ignored; the flag is set once an ad has loaded.
                return isReady;
            }

            @Override
            public void render(LianNativeExpressAd<TTNativeExpressAd> data, Activity activity,
                               ViewGroup expressContainer, String scenes, BaseAdInteractionListener adInteractionListener) {
                // The callback, container and scene are stored before the listeners are bound and
                // render() is called, because the listeners read these fields when the SDK fires.
                rewardAdCallBack = adInteractionListener;

                mExpressContainer = expressContainer;
                mScenes = scenes;

                bindAdListener(ttNativeExpressAd);

                // The rendered view arrives asynchronously in onRenderSuccess, not as a return
                // value here.
                ttNativeExpressAd.render();
            }
        });

        lianAd.setDspId(AdConstant.DspId.CSJ.getId());
        lianAd.setKey(mTkBean.getKey());
        lianAd.setTkBean(mTkBean);

        // For bidding, the ecpm in the tk bean's ad content is replaced with the dynamic price so
        // reports carry it. For example, a stored 120 and a realECPM of 150 make the stored value
        // 150; equal values are left alone.
        if (isBidding) {
            try {
                // 对bid广告汇报时，把第三方的ecpm 改成动态计算出来的ecpm
                if (null != mTkBean.getAdContentInfo()) {
                    JSONObject adContentInfo = mTkBean.getAdContentInfo();
                    if (adContentInfo != null) {
                        int bidEcpm = adContentInfo.optInt("ecpm", 0);
                        if (bidEcpm != realECPM) {
                            adContentInfo.put("ecpm", realECPM);
                            LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "bidding   biddingecpm：" + realECPM +
                                    " 配置ecpm：" + bidEcpm + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }

        // 成功
        AdRequestListener.SuccessResult result = new AdRequestListener.SuccessResult<>(mReqInfo,
                AdConstant.DspId.CSJ.getId(),
                true,
                lianAd,
                realECPM,
                mReqInfo.getDspSlotInfo().getECPM(),
                mTkBean, isBidding);
        // checkFilter may set isFilter, in which case the success is not passed on here.
        checkFilter(mReqInfo, result, mRequestListener);
        if (isFilter) return;
        if (mRequestListener != null) {
            // The result carries both the real eCPM and the configured eCPM, plus the bidding
            // flag.
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), result);
        }
    }

    /**
     * Called from the wrapper's render, so it runs once for each render call. It attaches the
     * interaction, video, dislike and, for download ads only, download listeners.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "点击：" + type);
                if (rewardAdCallBack != null) {
                    rewardAdCallBack.onAdClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "展示：" + type);
                if (rewardAdCallBack != null) {
                    // The view argument is passed as null; only the scene from render goes back.
                    rewardAdCallBack.onAdShow(null,mScenes);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures are only logged; no failure callback reaches the caller.
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "渲染失败：" + msg + " - " +code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "渲染成功：" + width + " - " + height);

                // Replaces whatever the container held with the rendered view. With no container
                // the view is never attached.
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(view);
                }
                // Reads the ad's media extra price again, for logging only.
                Map<String, Object> extraInfo = ttNativeExpressAd.getMediaExtraInfo();
                LogUtils.d(TAG_CSJ_NE_ADAPTER, "on render success: " + (extraInfo == null ? null : extraInfo.get("price")));
            }
        });
        // Video events are logged only and are not forwarded to the caller.
        ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {

            @Override
            public void onClickRetry() {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onClickRetry!!");
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onProgressUpdate: " + current + " - " + duration);
            }

            @Override
            public void onVideoAdComplete() {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onVideoAdComplete!!");
            }

            @Override
            public void onVideoAdContinuePlay() {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onVideoAdContinuePlay!!");
            }

            @Override
            public void onVideoAdPaused() {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onVideoAdPaused!!");
            }

            @Override
            public void onVideoAdStartPlay() {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onVideoAdStartPlay!!");
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onVideoError: " + errorCode + " - " + extraCode);
            }

            @Override
            public void onVideoLoad() {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onVideoLoad!!");
            }
        });

        // Dislike uses the activity given to the constructor, not the one passed to render.
        bindDislike(mActivity, ad);

        // 仅下载类广告监听下载状态
        if (ad.getInteractionType() != 4) {
            return;
        }
        // Download progress is logged only; it is bound when the interaction type is 4, as the
        // comment above says.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onDownloadActive: " + totalBytes + " - " + currBytes + " - " + fileName + " - " + appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onDownloadPaused: " + totalBytes + " - " + currBytes + " - " + fileName + " - " + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onDownloadFailed: " + totalBytes + " - " + currBytes + " - " + fileName + " - " + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onDownloadFinished: " + totalBytes + " - " + fileName + " - " + appName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onInstalled: " + fileName + " - " + appName);
            }

            @Override
            public void onIdle() {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "onIdle!!");
            }
        });
    }

    /**
     * When the user picks a dislike reason, the ad's view is removed and the caller gets
     * onAdClose(true); show and cancel are only logged.
     */
    private void bindDislike(Activity activity, TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "dislike onShow!!");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "dislike onSelected: " + position + " - " + value + " - " + enforce);

                // 用户选择不喜欢原因后，移除广告展示
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
                if (rewardAdCallBack != null) {
                    rewardAdCallBack.onAdClose(true);
                }
            }

            @Override
            public void onCancel() {
                LogUtils.d(TAG_CSJ_NE_ADAPTER, printInfo() + "dislike onCancel!!");
            }
        });
    }

    /**
     * Builds a slot for one preloaded template ad with an accepted size of 320 by 70 and deep-link
     * support. This adapter is the listener, so the result comes back through
     * onNativeExpressAdLoad or onError.
     */
    private void loadAd(String codeId) {
        // 广告位ID
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                // 模板广告的个数
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 70)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // 请求广告
        mTTAdNative.loadNativeExpressAd(adSlot, this);
    }

    /**
     * Has three outcomes. With a missing slot config or app key, it fails with 14030001 and
     * reports 11010002. With the SDK not initialised, it starts initialisation, fails this request
     * with 14030001 and reports 11010001. Otherwise it reports a clean start and loads the ad.
     */
    @Override
    public void request() {
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null
                || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14030001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo == null ? -1 : mReqInfo.getReqType(),
                            mReqInfo == null ? -1 : mReqInfo.getAdNum(100),
                            0, 1,
                            11010002, "线上没有配置该广告源",
                            System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(2)
                    .send();
            return;
        }
        if (!CsjSDKModule.isSdkInit() && mReqInfo.getDspSlotInfo() != null) {
            // Initialisation is only started here; this request still fails at once, so a later
            // request can find the SDK ready.
            CsjSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            onError(14030001, "穿山甲 SDK 未初始化");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100),
                            0, 1,
                            11010001, "SDK 未初始化",
                            System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(2)
                    .send();
            return;
        }
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(),
                        mReqInfo.getAdNum(100),
                        0, 0,
                        0, "",
                        System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(2)
                .send();
        // 初始化
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        // The platform slot id becomes the SDK code id; creating mTTAdNative above must come
        // first, since loadAd calls it.
        loadAd(mReqInfo.getDspSlotInfo().getPlSlotId());
    }


    /**
     * 打印信息
     *
     * @return 信息
     */
    public String printInfo() {
        // A missing mReqInfo or slot info is printed as null, so the early failure in request()
        // can call this through onError.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null) {
            return "穿山甲模板信息流 null ";
        }
        // Every log line starts with the platform slot id, so lines from different slots can be
        // told apart.
        return "穿山甲模板信息流 " + mReqInfo.getDspSlotInfo().getPlSlotId() + " ";
    }
}
