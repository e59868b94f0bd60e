/*
 * Requests feed ads from the ad SDK for one configured slot and turns the first usable result into
 * a priced native ad for the request listener. request() validates the request info and reports a
 * start event. It then starts an asynchronous load with this object as the callback, and the SDK
 * answers through onFeedAdLoad or onError. Validation failures, empty fills and SDK errors all end
 * in onRequestDspFailed, as long as a listener is set.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseNativeAdvRequester;
import com.zennora.reader.jinshu.module_ad.base.adv.BaseNativeAds;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CSJAdvNativeRequestAdapter extends BaseNativeAdvRequester implements TTAdNative.FeedAdListener {

    private ReqInfo mReqInfo;
    private AdRequestListener<List<LianAdvNativeAd>> mRequestListener;
    private TTAdNative mTTAdNative;

    public CSJAdvNativeRequestAdapter(ReqInfo reqInfo, AdRequestListener<List<LianAdvNativeAd>> adRequestListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        this.mRequestListener = adRequestListener;
    }

    @Override
    public void onError(int code, String message) {
        // Failures carry this SDK's dsp id. A null listener means the failure is dropped without
        // notice.
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.CSJ.getId(), true, code, message);
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list != null && !list.isEmpty()) {
            List result = new ArrayList<>();
            // Bid type 3 means the price comes from the loaded ad itself rather than from the slot
            // configuration.
            boolean needBidEcpm = mReqInfo.getDspSlotInfo().getBidType() == 3;
            TTFeedAd feedAd=null;
            // Only the first non-null ad is wrapped; for example, a list [null, a, b] yields a
            // single native ad for a.
            for (TTFeedAd ad : list) {
                if (ad != null) {
                    feedAd = ad;
                    break;
                }
            }
            if (feedAd != null) {
                // The adapter registers the download listener on the ad. The same adapter is later
                // shared with the media wrapper that getMedia builds.
                BaseNativeAds advNativeFeedAdapter = new CSJAdvNativeAd(new CSJNativeAdvAdapterImpl(TKBeanUtil.createTkBean(mReqInfo, feedAd), 0, feedAd, mReqInfo.getDisplayType()), feedAd);
                advNativeFeedAdapter.setOriginal(feedAd);
                if (needBidEcpm) {
                    try {
                        Map mediaExtraInfo = feedAd.getMediaExtraInfo();
                        if (mediaExtraInfo != null) {
                            // The price must be an Integer under the "price" key. A negative value
                            // is clamped to 0, so -5 becomes 0. Any exception here is swallowed
                            // and leaves the ad's eCPM as it was.
                            Integer price = (Integer) mediaExtraInfo.get("price");
                            if (price != null) {
                                AdLogUtils.logDebug( "穿山甲 原生 需要bidding   ecpm：" + price +
                                        " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId() + " " + mReqInfo.getDspSlotInfo().getPlSlotId());
                                advNativeFeedAdapter.changeECPM(price < 0 ? 0 : price);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    // Without bidding, the configured slot eCPM becomes the ad's price.
                    advNativeFeedAdapter.changeECPM(mReqInfo.getDspSlotInfo().getECPM());
                }
                result.add(advNativeFeedAdapter);
            }
            if (result.size() > 0) {
                // The success result carries the first ad's eCPM and tracking bean, the configured
                // eCPM, and whether the price came from bidding.
                mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), new AdRequestListener.SuccessResult<>(mReqInfo, AdConstant.DspId.CSJ.getId(), true, result, ((LianAdvNativeAd) result.get(0)).getECPM(), mReqInfo.getDspSlotInfo().getECPM(), ((LianAdvNativeAd) result.get(0)).getTKBean(),needBidEcpm));
            } else {
                // Reached when the list held only null entries.
                mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.CSJ.getId(), true, 11100006, "穿山甲 无广告");
            }
        } else {
            onError(11100006, "穿山甲 无广告填充");
        }
    }

    @Override
    public void request() {
        // The checks run in order: missing configuration, then SDK initialization, then an empty
        // slot id. Each failure notifies the listener, sends a start report marked as failed with
        // its own code, and returns before any load is started.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14030001, "线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(),
                    mReqInfo.getAdNum(100), 0, 1,  11010002, "线上没有配置该广告源",
                    System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(0).send();
            return;
        }
        // When the SDK is not ready, initialization is started with the configured app key, but
        // this request still fails instead of waiting for it.
        if (!CsjSDKModule.isSdkInit()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                CsjSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                onError(14030001, "SDK 未初始化");
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(),
                        mReqInfo.getAdNum(100), 0, 1,  11010001, "SDK 未初始化",
                        System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(0).send();
                return;
            }
        }
        String slotId = mReqInfo.getDspSlotInfo().getPlSlotId();
        if (TextUtils.isEmpty(slotId)) {
            onError(14030001, "配置请求的广告位为空");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(),
                    mReqInfo.getAdNum(100), 0, 1,  14030001, "配置为空",
                    System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(0).send();
            return;
        }
        // A successful start is reported only after all three checks have passed.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(),
                mReqInfo.getAdNum(100), 0, 0,  0, "",
                System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(0).send();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(LianAdSdk.getApplication());
        LogUtils.d("adGroMoreOak", "adx请求穿山甲信息流广告 -> 广告位id: " + slotId + " 场景id:" + mReqInfo.getSlotId());
        // Images are requested at 640x320, and deep links are enabled for the slot.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setUserID(LianAdSdk.getUserId())
                .setAdCount(mReqInfo.getAdNum(3))
                .build();
        // This call is asynchronous: results arrive later through onFeedAdLoad or onError on this
        // object.
        mTTAdNative.loadFeedAd(adSlot, this);
    }

}
