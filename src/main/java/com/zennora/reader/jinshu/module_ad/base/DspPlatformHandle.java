/*
 * Routes each ad request to a platform-specific adapter, and starts platform SDKs. Each build
 * method maps the request's dsp id to an AdConstant.DspId, picks the adapter class for that ad
 * format and platform, and calls request() on it. The adapter then reports back through the given
 * AdRequestListener. A known platform with no adapter for the format is reported as a failure on
 * the listener. When getEnumById returns null, the method returns with no callback at all.
 * initPlatformSDKTask is a separate start-up path, driven by FirmInitManager.
 */
package com.zennora.reader.jinshu.module_ad.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IAdRequester;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.plbd.BDSplashAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plbd.BdInterstitialAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plbd.BdRewardAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plbd.BdSDKModule;
import com.zennora.reader.jinshu.module_ad.plcsj.CSJAdvNativeRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plcsj.CSJSplashAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plcsj.CsjDrawAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plcsj.CsjInterstitialAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plcsj.CsjNativeExpressAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plcsj.CsjRewardAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plcsj.CsjSDKModule;
import com.zennora.reader.jinshu.module_ad.plgdt.GDTSplashAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plgdt.GdtAdvNativeRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plgdt.GdtInterstitialAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plgdt.GdtNativeExpressAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plgdt.GdtRewardAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plgdt.GdtSDKModule;
import com.zennora.reader.jinshu.module_ad.plks.KSSplashAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plks.KsDrawAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plks.KsInterstitialAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plks.KsRewardAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plks.KsSDKModule;
import com.zennora.reader.jinshu.module_ad.plzsly.ZSLYAdvNativeRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plzsly.ZSLYDrawVideoRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plzsly.ZSLYSplashAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plzsly.ZslyRewardVideoRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plzsly.ZslySDKModule;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.List;

/**
 * 描述    : 不同广告平台和类型请求逻辑的封装
 */
public class DspPlatformHandle {

    /**
     * Shared instance. It is volatile so that the double-checked locking in getInstance hands
     * other threads a fully built object.
     */
    private static volatile DspPlatformHandle mInstance = null;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private DspPlatformHandle() {
    }

    public static DspPlatformHandle getInstance() {
        if (mInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (DspPlatformHandle.class) {
                if (mInstance == null) {
                    mInstance = new DspPlatformHandle();
                }
            }
        }
        return mInstance;
    }


    /**
     * 自渲染广告请求
     */
    public void buildAdvNativeAdRequestAdapter(ReqInfo reqInfo, Activity mContext, AdRequestListener<List<LianAdvNativeAd>> requestListener) {

        // reqInfo is read before any check, so callers must pass a non-null request. Unlike the
        // other build methods, this one has no guard on a dsp id of zero or below.
        AdConstant.DspId dspId = AdConstant.DspId.getEnumById(reqInfo.getDspId());

        // An unmapped id ends the request without calling requestListener, so the caller gets
        // neither success nor failure.
        if (dspId == null) {
            return;
        }

        IAdRequester requester = null;

        // Only CSJ, GDT and ZSLY have self-rendered native adapters, and only the ZSLY adapter
        // also receives the Activity.
        switch (dspId) {
            case CSJ:
                requester = new CSJAdvNativeRequestAdapter(reqInfo, requestListener);
                break;
            case GDT:
                requester = new GdtAdvNativeRequestAdapter(reqInfo, requestListener);
                break;
            case ZSLY:
                requester = new ZSLYAdvNativeRequestAdapter(reqInfo, mContext, requestListener);
                break;
            default:
                break;

        }

        if (requester != null) {
            requester.request();
        } else {
            // Reached for a mapped platform without a native adapter, such as KS or BD. It is
            // reported with code 1104002 and false as the third argument.
            requestListener.onRequestDspFailed(reqInfo, reqInfo.getDspId(), false, 1104002, "not support the ad type." );
        }
    }


    /**
     * 模板广告请求
     */
    public void buildNativeExpressRequestAdapter(ReqInfo reqInfo, Activity mContext, AdRequestListener requestListener) {
        // A null request, or a dsp id of zero or below, is dropped without calling the listener.
        if (reqInfo == null || reqInfo.getDspId() <= 0) {
            return;
        }

        IAdRequester requester = null;
        AdConstant.DspId dspId = AdConstant.DspId.getEnumById(reqInfo.getDspId());
        if (dspId == null) return;

        // Template ads are built only for CSJ and GDT. Every other mapped platform falls through
        // to the failure callback below.
        switch (dspId) {
            case CSJ:
                requester = new CsjNativeExpressAdRequestAdapter(reqInfo, mContext, requestListener);
                break;
            case GDT:
                requester = new GdtNativeExpressAdRequestAdapter(reqInfo, mContext, requestListener);
                break;
            default:
                break;
        }

        if (requester != null) {
            requester.request();
        } else {
            requestListener.onRequestDspFailed(reqInfo, reqInfo.getDspId(), false, 1104002, "not support the native express ad type." );
        }

    }

    /**
     * 开屏广告请求
     */
    public void buildSplashAdRequestAdapter(ReqInfo reqInfo, Activity mContext, ViewGroup root, AdRequestListener requestListener) {
        IAdRequester requester = null;
        // There is no null or id guard here, so reqInfo must be non-null. root is passed only to
        // the BD adapter; the others get just the Activity.
        AdConstant.DspId dspId = AdConstant.DspId.getEnumById(reqInfo.getDspId());
        if (dspId == null) return;

        // CSJ, GDT, KS, BD and ZSLY each have a splash adapter, so the failure branch runs only
        // for a DspId constant not matched in these cases.
        switch (dspId) {
            case CSJ:
                requester = new CSJSplashAdRequestAdapter(reqInfo, mContext, requestListener);
                break;
            case GDT:
                requester = new GDTSplashAdRequestAdapter(reqInfo, mContext, requestListener);
                break;
            case KS:
                requester = new KSSplashAdRequestAdapter(reqInfo, mContext, requestListener);
                break;
            case BD:
                requester = new BDSplashAdRequestAdapter(reqInfo, root, mContext, requestListener);
                break;
            case ZSLY:
                requester = new ZSLYSplashAdRequestAdapter(reqInfo, mContext, requestListener);
                break;
            default:
                break;
        }

        if (requester != null) {
            requester.request();
        } else {
            requestListener.onRequestDspFailed(reqInfo, reqInfo.getDspId(), false, 1104002, "not support the ad type." );
        }
    }

    /**
     * 信息流（视频 or 内容）广告请求
     */
    public void buildViewDrawRequestAdapter(ReqInfo reqInfo, Activity mContext, AdRequestListener requestListener) {
        if (reqInfo == null || reqInfo.getDspId() <= 0) {
            return;
        }

        IAdRequester requester = null;

        AdConstant.DspId dspId = AdConstant.DspId.getEnumById(reqInfo.getDspId());

        if (dspId == null) {
            return;
        }

        // Draw feed ads are built for CSJ, KS and ZSLY only. GDT and BD reach the failure callback
        // below.
        switch (dspId) {
            case CSJ:
                LogUtils.d("AdDrawCacheManagerDrawOak","穿山甲 信息流Draw广告");
                requester = new CsjDrawAdRequestAdapter(reqInfo, mContext, requestListener);
                break;
            case KS:
                LogUtils.d("AdDrawCacheManagerDrawOak","快手 信息流Draw广告");
                requester = new KsDrawAdRequestAdapter(reqInfo, mContext, requestListener);
                break;
            case ZSLY:
                LogUtils.d("AdDrawCacheManagerDrawOak","掌上乐游 信息流Draw广告");
                requester = new ZSLYDrawVideoRequestAdapter(reqInfo, mContext, requestListener);
                break;
            default:
                break;
        }

        if (requester != null) {
            requester.request();
        } else {
            requestListener.onRequestDspFailed(reqInfo, reqInfo.getDspId(), false, 1104002, "not support the ad type." );
        }

    }

    /**
     * 激励广告请求
     */
    public void buildViewRewardRequestAdapter(ReqInfo reqInfo, Activity mContext, AdRequestListener requestListener, boolean isCached) {
        if (reqInfo == null || reqInfo.getDspId() <= 0) {
            return;
        }

        IAdRequester requester = null;

        AdConstant.DspId dspId = AdConstant.DspId.getEnumById(reqInfo.getDspId());

        if (dspId == null) {
            return;
        }

        // For CSJ, GDT, KS and BD, a slot whose custom value is 1 is the interstitial slot of a
        // mixed reward/interstitial bidding group, so it gets the interstitial adapter. Null slot
        // info, or any other custom value, gives the reward adapter. ZSLY always uses its reward
        // adapter and never reads custom.
        switch (dspId) {
            case CSJ:
                // getDspSlotInfo() is null-checked first, so a request without slot info never
                // reads custom and takes the reward branch.
                if (reqInfo.getDspSlotInfo() != null && reqInfo.getDspSlotInfo().getCustom() == 1) {
                    AdLogUtils.logDebug("穿山甲 激励视频插屏混合竞价，当前是插屏广告位");
                    requester = new CsjInterstitialAdRequestAdapter(reqInfo, mContext, requestListener);
                } else {
                    requester = new CsjRewardAdRequestAdapter(reqInfo, mContext, requestListener);
                }
                break;

            case GDT:
                if (reqInfo.getDspSlotInfo() != null && reqInfo.getDspSlotInfo().getCustom() == 1) {
                    AdLogUtils.logDebug("广点通 激励视频插屏混合竞价，当前是插屏广告位");
                    requester = new GdtInterstitialAdRequestAdapter(reqInfo, mContext, requestListener);
                } else {
                    requester = new GdtRewardAdRequestAdapter(reqInfo, mContext, requestListener);
                }
                break;
            case KS:
                if (reqInfo.getDspSlotInfo() != null && reqInfo.getDspSlotInfo().getCustom() == 1) {
                    AdLogUtils.logDebug("快手 激励视频插屏混合竞价，当前是插屏广告位");
                    requester = new KsInterstitialAdRequestAdapter(reqInfo, mContext, requestListener);
                } else {
                    requester = new KsRewardAdRequestAdapter(reqInfo, mContext, requestListener);
                }
                break;
            case BD:
                if (reqInfo.getDspSlotInfo() != null && reqInfo.getDspSlotInfo().getCustom() == 1) {
                    AdLogUtils.logDebug("百度 激励视频插屏混合竞价，当前是插屏广告位");
                    requester = new BdInterstitialAdRequestAdapter(reqInfo, mContext, requestListener);
                } else {
                    requester = new BdRewardAdRequestAdapter(reqInfo, mContext, requestListener);
                }
                break;
            case ZSLY:
                requester = new ZslyRewardVideoRequestAdapter(reqInfo, mContext, requestListener);
                break;
            default:
                break;
        }

        if (requester != null) {
            requester.request();
        } else {
            // Reached only when dspId maps to a constant outside the five cases above.
            requestListener.onRequestDspFailed(reqInfo, reqInfo.getDspId(), false, 1104002, "not support the ad type." );
        }

    }


    /**
     * Starts one platform SDK with its app key; a null platform or an empty key does nothing. Each
     * platform is gated by its AdDspConfig module flag. Every platform except CSJ is also skipped
     * while AdConfigHelper reports isGroMoreOpen(). For example, with isGroMoreOpen() true, a GDT
     * key is ignored, but a CSJ key still calls CsjSDKModule.initSDK when its module flag is on.
     */
    public void initPlatformSDKTask(AdConstant.DspId dspId, String appKey) {
        if (dspId == null || TextUtils.isEmpty(appKey)) {
            return;
        }
        switch (dspId) {
            case CSJ:
                if (AdDspConfig.getInstance().isModuleSdkCSJ()) {
                    CsjSDKModule.initSDK(appKey);
                }
                break;
            case GDT:
                if (!(AdConfigHelper.getInstance().isGroMoreOpen()) && AdDspConfig.getInstance().isModuleSdkGdt()) {
                    GdtSDKModule.initSDK(appKey);
                }
                break;
            case KS:
                if (!(AdConfigHelper.getInstance().isGroMoreOpen()) && AdDspConfig.getInstance().isModuleSdkKS()) {
                    KsSDKModule.initSDK(appKey);
                }
                break;
            case BD:
                if (!(AdConfigHelper.getInstance().isGroMoreOpen()) && AdDspConfig.getInstance().isModuleSdkBD()) {
                    BdSDKModule.initSDK(appKey);
                }
                break;
            case ZSLY:
                if (!(AdConfigHelper.getInstance().isGroMoreOpen()) && AdDspConfig.getInstance().isModuleSdkZsly()) {
                    ZslySDKModule.initSDK(appKey);
                }
                break;
            // Any other platform is ignored silently.
            default:
        }
    }
}
