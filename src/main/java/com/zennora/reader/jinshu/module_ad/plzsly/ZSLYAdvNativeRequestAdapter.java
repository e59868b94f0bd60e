/*
 * Requests one native ad from the SDK for a configured slot and hands the result to an
 * AdRequestListener. request() checks the configuration, SDK initialisation and slot id in that
 * order and sends a request-start event for each outcome. It then loads with this object as the
 * SDK listener. onNativeAdLoad wraps the first non-null ad, sets its eCPM and reports success or
 * failure, while onError routes failures to the same listener. Later SDK show and click callbacks
 * go through the first stored ad's adapter.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeAdListener;
import com.pelvavik.fusionsdk.model.AdCode;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseNativeAdvRequester;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ZSLYAdvNativeRequestAdapter extends BaseNativeAdvRequester implements NativeAdListener {

    /**
     * Accumulates wrapped ads across load callbacks. Index 0 is the ad whose adapter receives SDK
     * show and click events and whose eCPM and TK bean are reported.
     */
    public List<LianAdvNativeAd> nativeAds = new ArrayList<>();
    private AdRequestListener<List<LianAdvNativeAd>> mRequestListener;
    /**
     * Held weakly so this requester does not keep the Activity alive; if the Activity has been
     * collected, request() passes null to the SDK.
     */
    private WeakReference<Activity> mActivity;
    private ReqInfo mReqInfo;

    public ZSLYAdvNativeRequestAdapter(ReqInfo reqInfo, Activity context, AdRequestListener<List<LianAdvNativeAd>> adLoadListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        this.mRequestListener = adLoadListener;
        this.mActivity = new WeakReference<>(context);
    }

    @Override
    public void onAdClicked(NativeAd nativeAd) {
        // The NativeAd argument is passed on, but the target is always the first stored ad. Before
        // any load has stored an ad, the event is ignored.
        if (nativeAds!= null && nativeAds.size() > 0){
            ZSLYAdvNativeAd firstAd = (ZSLYAdvNativeAd) nativeAds.get(0);
            firstAd.getZslyAdvNativeAdapter().sendClick(nativeAd);
        }
    }

    @Override
    public void onAdShow(NativeAd nativeAd) {
        if (nativeAds != null && nativeAds.size() > 0) {
            ZSLYAdvNativeAd firstAd = (ZSLYAdvNativeAd) nativeAds.get(0);
            firstAd.getZslyAdvNativeAdapter().sendShow(nativeAd);
        }
    }

    /**
     * Uses the code as the type as well, so code 11100006 with message m reaches the listener as
     * code 11100006 and message m_11100006.
     */
    public void onError(int errorCode, String msg) {
        onError(errorCode, errorCode, msg);
    }

    @Override
    public void onError(int type, int code, String msg) {
        try{
            AdLogUtils.logDebug( "onError 掌上乐游 type=" + type + " code:" + code + " msg:" + msg   + " plslotid:" + mReqInfo.getDspSlotInfo().getPlSlotId());
        }catch (Exception e){

        }
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, code, msg + "_" + type);
        }
    }


    @Override
    public void onNativeAdLoad(List<NativeAd> list) {
        if (list == null || list.isEmpty()) {
            onError(11100006, "掌上乐游 无广告填充");
            return;
        }
        NativeAd nativeAd = null;
        // Only the first non-null ad is used. A list holding only nulls leaves nativeAd null and
        // ends in the failure report below, unless an earlier load already stored an ad.
        for (NativeAd candidate : list){
            if (candidate != null){
                nativeAd = candidate;
                break;
            }
        }
        // With bid type 3 the SDK's own eCPM is used, clamped so that a negative value such as -5
        // becomes 0. Otherwise the configured eCPM from the slot info is applied.
        boolean needBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        if (nativeAd != null) {
            ZSLYAdvNativeAdapterImpl zslyAdvNativeAdapter = new ZSLYAdvNativeAdapterImpl(TKBeanUtil.createTkBean(mReqInfo, nativeAd), 0, nativeAd);
            LianAdvNativeAd baseNativeAds = new ZSLYAdvNativeAd(zslyAdvNativeAdapter, nativeAd);
            baseNativeAds.setOriginal(nativeAd);
            nativeAds.add(baseNativeAds);
            if (needBidding) {
                int ecpm = nativeAd.getEcpm();
                if (ecpm < 0) ecpm = 0;
                if(mReqInfo != null && mReqInfo.getDspSlotInfo() != null && mReqInfo.getAdSlot() != null){
                    AdLogUtils.logDebug("掌上乐游 原生 需要bidding   ecpm：" + ecpm + " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId："+ mReqInfo.getAdSlot().getAdSlotId() + " " + mReqInfo.getDspSlotInfo().getPlSlotId());
                }
                baseNativeAds.changeECPM(ecpm);
            } else {
                baseNativeAds.changeECPM(mReqInfo.getDspSlotInfo().getECPM());
            }
        }
        if (nativeAds != null && nativeAds.size() > 0) {
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), new AdRequestListener.SuccessResult<>(mReqInfo,
                    AdConstant.DspId.ZSLY.getId(), true, nativeAds, nativeAds.get(0).getECPM(), mReqInfo.getDspSlotInfo().getECPM(), nativeAds.get(0).getTKBean(), needBidding));
        } else {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, 11100006, "掌上乐游 无广告");
        }
    }

    @Override
    public void request() {
        // Each early exit reports failure through onError and sends a request-start event with
        // failure flag 1 and its own code, then returns without calling the SDK.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14150001,"线上没有配置该广告源");
            if (mReqInfo != null) {
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start"
                ).addRequestEvent( mReqInfo.getReqType(),mReqInfo.getAdNum(100),0, 1,11010002, "线上没有配置该广告源",System.currentTimeMillis(),
                       mReqInfo.getLoadId()).addAdCacheStatus(0).send();
            }
            return;
        }

        // When the SDK is not ready, initialisation is started with the app key, but this request
        // still fails immediately instead of waiting for it.
        if (!ZslySDKModule.isZSLYSDKInit.get()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                ZslySDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            }
            onError(14150001,"SDK 未初始化");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start"
            ).addRequestEvent( mReqInfo.getReqType(),mReqInfo.getAdNum(100),0, 1,11010001, "SDK 未初始化",System.currentTimeMillis(),
                   mReqInfo.getLoadId()).addAdCacheStatus( 0).send();
            return;
        }
        String mSlotId = mReqInfo.getDspSlotInfo().getPlSlotId();
        if(TextUtils.isEmpty(mSlotId)) {
            onError(14150001,"配置请求的广告位为空");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start"
            ).addRequestEvent( mReqInfo.getReqType(),mReqInfo.getAdNum(100),0, 1,14150001, "配置为空",System.currentTimeMillis(),
                   mReqInfo.getLoadId()).addAdCacheStatus( 0).send();
            return;
        }
        // By this point the app key and slot id are known to be non-empty. The request-start event
        // below carries flag 0 and code 0 to mark a started request.
        ZslySDKModule.initSDKForce();
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start"
        ).addRequestEvent( mReqInfo.getReqType(),mReqInfo.getAdNum(100),0, 0,0, "",System.currentTimeMillis(),
               mReqInfo.getLoadId()).addAdCacheStatus( 0).send();
        AdCode adCode = new AdCode.Builder()
                .setCodeId(mSlotId)
                .setImgAcceptedSize(640, 320)
                .setAdCount(1).build();

        // Results arrive on this object's onNativeAdLoad or onError, because it is passed to the
        // SDK as the listener.
        FusionAdSDK.loadNativeAd(mActivity.get(), adCode, this);
    }

}
