/*
 * Requests native ads from the GDT SDK and returns at most one of them to an AdRequestListener.
 * request() checks the slot configuration and SDK state, sends a request-start report and starts a
 * NativeUnifiedAD load. onADLoaded keeps the first non-null item, wraps it in a
 * GdtAdvNativeAdapterImpl and a GdtAdvNativeAd, sets its ecpm, and reports success, or failure if
 * no item was usable. onNoAD forwards SDK errors to the listener.
 */
package com.zennora.reader.jinshu.module_ad.plgdt;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseNativeAdvRequester;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.util.ArrayList;
import java.util.List;

public class GdtAdvNativeRequestAdapter extends BaseNativeAdvRequester implements NativeADUnifiedListener {

    private ReqInfo mReqInfo;
    private NativeUnifiedAD mAdManager;
    private AdRequestListener<List<LianAdvNativeAd>> mRequestListener;

    /**
     * Replaced with a new list on every non-empty load; it holds the adapter built for the one ad
     * kept.
     */
    private List<GdtAdvNativeAdapterImpl> gdtSdkNativeAdapters;

    public GdtAdvNativeRequestAdapter(ReqInfo reqInfo, AdRequestListener<List<LianAdvNativeAd>> listener) {
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mRequestListener = listener;
    }

    @Override
    public void request() {
        // A missing request, missing slot info or empty app key fails at once through onNoAD and
        // is then reported with failure flag 1.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            AdError errorCode = new AdError(14030001, "线上没有配置该广告源");
            onNoAD(errorCode);
            //上报
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100),
                            0,
                            1,
                            11010002,
                            errorCode.getErrorMsg(),
                            System.currentTimeMillis(),
                            mReqInfo.getLoadId()).addAdCacheStatus(0).send();
            return;
        }

        // When the SDK is not initialised, initialisation is started with the slot's app key, but
        // this request is reported and failed instead of waiting.
        if (!GdtSDKModule.isSdkInit()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                GdtSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                AdError errorCode = new AdError(14030001, "SDK 未初始化");
                //上报
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(mReqInfo.getReqType(),
                                mReqInfo.getAdNum(100),
                                0,
                                1,
                                11010001,
                                errorCode.getErrorMsg(),
                                System.currentTimeMillis(),
                                mReqInfo.getLoadId()).addAdCacheStatus(0).send();
                //回传失败结果
                onNoAD(errorCode);
                return;
            }
        }

        //初始化SDK
        GdtSDKModule.initSDKForce();
        //通知API开始请求
        //上报
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(),
                        mReqInfo.getAdNum(100),
                        0,
                        0,
                        0,
                        "",
                        System.currentTimeMillis(),
                        mReqInfo.getLoadId()).addAdCacheStatus(0).send();

        // Built with the application from LianAdSdk rather than an activity, with this object as
        // the SDK listener.
        mAdManager = new NativeUnifiedAD(LianAdSdk.getApplication(), mReqInfo.getDspSlotInfo().getPlSlotId(), this);
        // Sets the SDK's maximum video duration to 60.
        mAdManager.setMaxVideoDuration(60);
        // The count requested comes from getAdNum(10); however many arrive, onADLoaded keeps one.
        mAdManager.loadData(mReqInfo.getAdNum(10));
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {

        // A null or empty list, or no listener, means neither success nor failure is reported.
        if (mRequestListener != null && list != null && list.size() > 0) {
            gdtSdkNativeAdapters = new ArrayList<>();
            List<LianAdvNativeAd> lianAdvNativeAds = new ArrayList<>();
            boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
            NativeUnifiedADData targetData = null;
            // Only the first non-null item is used; the rest of the list is dropped.
            for(NativeUnifiedADData data:list){
                if(data!=null){
                    targetData = data;
                    break;
                }
            }
            //当前广告的 ecpm
            int ecpm = 0;
            // If every item is null, nothing is wrapped and the failure branch below runs.
            if(targetData!=null) {
                GdtAdvNativeAdapterImpl nativeAdapter = new GdtAdvNativeAdapterImpl(TKBeanUtil.createTkBean(mReqInfo, targetData), targetData, 0);
                gdtSdkNativeAdapters.add(nativeAdapter);
                LianAdvNativeAd lianAdvNativeAd = new GdtAdvNativeAd(nativeAdapter, targetData);
                lianAdvNativeAds.add(lianAdvNativeAd);
                // Under bidding the SDK's ecpm is used with negatives raised to 0, so -5 becomes
                // 0; otherwise the configured ecpm is used, and either way it is written onto the
                // wrapped ad.
                if (isBidding) {
                    ecpm = targetData.getECPM();
                    AdLogUtils.logDebug("广点通 原生 需要bidding   ecpm：" + ecpm +" 配置ecpm："+mReqInfo.getDspSlotInfo().getECPM()+ "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                    if (ecpm < 0) {
                        ecpm = 0;
                    }
                    lianAdvNativeAd.changeECPM(ecpm);
                }else{
                    ecpm = mReqInfo.getDspSlotInfo().getECPM();
                    lianAdvNativeAd.changeECPM(ecpm);
                }
            }

            if (lianAdvNativeAds.size() > 0) {
                // The result's TKBean comes from the first wrapped ad, the only one in the list.
                mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), new AdRequestListener.SuccessResult<List<LianAdvNativeAd>>(mReqInfo,
                        AdConstant.DspId.GDT.getId(), true,
                        lianAdvNativeAds, ecpm,
                        mReqInfo.getDspSlotInfo().getECPM(),
                        lianAdvNativeAds.get(0).getTKBean(), isBidding));
            } else {
                // Reached only when the list held nothing but null items.
                mRequestListener.onRequestDspFailed(mReqInfo,
                        AdConstant.DspId.GDT.getId(), true, 11100006, "请求广告长度位0");
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (mRequestListener != null) {
            // Passes on the SDK's error code and message unchanged.
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.GDT.getId(), true, adError.getErrorCode(), adError.getErrorMsg());
        }
    }
}
