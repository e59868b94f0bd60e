/*
 * Loads native feed ads for one slot and hands them to a list callback. loadAds builds a
 * native-type ReqInfo and creates an anonymous AdRequester whose configAdapter has
 * DspPlatformHandle build the platform adapters for the still-live activity. Each success result
 * is screened on its first ad with the same filters used in BaseAdAdapter. A filtered result is
 * reported and dropped; others go on to the base requester. When the serial/parallel flow
 * finishes, all completed lists are flattened and posted to the listener on the main thread, or a
 * failure is posted instead, with canCalled and called gating delivery.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdRequester;
import com.zennora.reader.jinshu.module_ad.base.DspPlatformHandle;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoader;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.config.SupportPlConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdFilterUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告适配实现类
 */
public class BaseAdvNativeAdapterImpl implements INativeAdvAdLoader {

    /**
     * 广告上下文
     */
    private WeakReference<Activity> activity;
    /**
     * 广告位信息
     */
    private AdSlotConfig mAdSlot;
    /**
     * 对应一个loader的处理实例
     */
    private AdRequester mAdRequest;

    /***加载监听*/
    private INativeAdvAdLoadCallBack<List<LianAdvNativeAd>> mLoaderlistener;

    /**
     * When true, onRequestFailed notifies the listener even if canCalled says no; it is cleared
     * right after that use.
     */
    private boolean feedAdCallFlag = false;

    /**
     * The activity is held weakly so a pending request does not keep it alive; configAdapter
     * checks that it still exists.
     */
    public BaseAdvNativeAdapterImpl(AdSlotConfig adSlot, Activity activity,
                                    INativeAdvAdLoadCallBack<List<LianAdvNativeAd>> listener) {
        this.mAdSlot = adSlot;
        this.mLoaderlistener = listener;
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Clears the slot, listener and requester. A later loadAds then throws, and callbacks still in
     * flight find a null listener and do nothing.
     */
    @Override
    public void destroy() {
        mAdSlot = null;
        mLoaderlistener = null;
        mAdRequest = null;
    }

    @Override
    public void loadAds() {
        // The slot is required because the request info and the cached eCPM both come from it.
        if (mAdSlot == null) {
            throw new IllegalStateException("params cannot be empty");
        }
        // Display type 3 marks a native request. The supported DSPs come from merging the slot's
        // own list with the native list in SupportPlConfig.
        ReqInfo reqInfo = new ReqInfo(AdConstant.AdType.NATIVE_AD.getId()).setAdSpaceInfo(mAdSlot)
                .setDisplayType(3)
                .setSupportPl(SupportPlConfig.mergeList(mAdSlot.getSupportDsps(), SupportPlConfig.getSupportNativeAdvPl()));

        mAdRequest = new AdRequester<List<LianAdvNativeAd>>(reqInfo) {
            @Override
            public void configAdapter(ReqInfo info) {
                // If the activity is gone or finishing, no platform adapters are built and the
                // request gets nothing to run.
                if (activity == null || activity.get() == null || activity.get().isFinishing()) {
                    AdLogUtils.logErrorMessage("z自检测是否广告destroy后了，没有重新初始化Loader");
                    return;
                }
                DspPlatformHandle.getInstance().buildAdvNativeAdRequestAdapter(info, activity.get(), this);
            }

            @Override
            public int getCacheMaxEcpm(String positionId) {
                int ecpm = 0;
                if (mAdSlot != null) {
                    // 从对应点位中获取缓存中最高的价格
                    ecpm = mAdSlot.getCacheMaxEcpm();
                    AdLogUtils.logDebug("新串并行：信息流读取当前缓存池最高价格="
                            + ecpm + " sceneId:" + positionId);
                }
                return ecpm;
            }


            @Override
            public void onHandleReqSerialParallelResult() {
                // The base handling runs first. After that, delivery goes ahead only when
                // canCalled allows it, and called is invoked before anything is posted.
                super.onHandleReqSerialParallelResult();
                if (canCalled()) {
                    called();
                    if (getCompleteResults() != null && !getCompleteResults().isEmpty()) {
                        LianAdSdk.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Flattens the per-request lists in order and skips null lists.
                                // For example, [[a,b],null,[c]] becomes [a,b,c].
                                List<List<LianAdvNativeAd>> data = getCompleteResults();
                                // 请求结果合并后回传
                                List<LianAdvNativeAd> results = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i) != null) {
                                        for (int j = 0; j < data.get(i).size(); j++) {
                                            results.add(data.get(i).get(j));
                                        }
                                    }
                                }
                                if (mLoaderlistener != null) {
                                    mLoaderlistener.onAdLoadSuccess(results);
                                }
                                AdLogUtils.logDebug("新串并行 上报 " + results.size() + "个广告");
                            }
                        });
                    } else {
                        // With no completed results, code 11040001 goes through onRequestFailed,
                        // and onAdLoadFailed is also posted to the listener on the main thread.
                        onRequestFailed(11040001, "all dsp req failed-4");
                        LianAdSdk.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoaderlistener != null) {
                                    mLoaderlistener.onAdLoadFailed(11040001, "all dsp req failed-5");
                                }
                            }
                        });
                        AdLogUtils.logDebug("新串并行 ### 无广告上报。。。");
                    }
                }
            }

            @Override
            public void onRequestFailed(int reqCode, String msg) {
                super.onRequestFailed(reqCode, msg);
                // The failure is forwarded on the main thread when canCalled allows it or the flag
                // is set. Each case first calls called and clears the flag.
                if (canCalled() || feedAdCallFlag) {
                    called();
                    feedAdCallFlag = false;
                    LianAdSdk.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLoaderlistener != null) {
                                mLoaderlistener.onAdLoadFailed(reqCode, msg);
                            }
                        }
                    });
                }
            }

            // Notices about cached material are ignored for native loads.
            @Override
            public void onRequestMaterialCached(int code, String msg, boolean isSmooth) {

            }

            @Override
            public void onRequestSuccess(int reqMode, AdRequestListener.SuccessResult<List<LianAdvNativeAd>> successResult) {
                String ecpmFilterReason;
                // Only the first ad's bean is screened, and a filter match drops the whole list.
                // An empty list skips the screening and goes straight to the base class.
                if (successResult.ads.size() > 0) {
                    String keywordFilterReason = AdFilterUtils.matchKeyword(successResult.ads.get(0).getTKBean());
                    // 匹配过包名黑白名单
                    String packageNameFilterReason = AdFilterUtils.matchPackageName(successResult.ads.get(0).getTKBean());
                    // 匹配过图片地址黑白名单
                    String imageUrlFilterReason = AdFilterUtils.matchImageUrl(successResult.ads.get(0).getTKBean());
                    // 匹配过点击地址黑白名单
                    String actionUrlFilterReason = AdFilterUtils.matchActionUrl(successResult.ads.get(0).getTKBean());
                    // 匹配过视频地址黑白名单
                    String videoUrlFilterReason = AdFilterUtils.matchVideoUrl(successResult.ads.get(0).getTKBean());
                    // 匹配过封面图地址黑白名单
                    String videoCoverFilterReason = AdFilterUtils.matchVideoCoverUrl(successResult.ads.get(0).getTKBean());
                    // The eCPM reason is fixed to empty here, so price never filters native
                    // results and the type 7 branch below cannot be taken.
                    ecpmFilterReason = "";

                    if (!(TextUtils.isEmpty(packageNameFilterReason)
                            && TextUtils.isEmpty(keywordFilterReason)
                            && TextUtils.isEmpty(imageUrlFilterReason)
                            && TextUtils.isEmpty(actionUrlFilterReason)
                            && TextUtils.isEmpty(videoUrlFilterReason)
                            && TextUtils.isEmpty(videoCoverFilterReason)
                            && TextUtils.isEmpty(ecpmFilterReason)
                    )) {
                        String filterContent = null;
                        int filterType = -1;
                        // Same priority order and type codes as BaseAdAdapter.checkFilter, so both
                        // paths report alike.
                        if (!TextUtils.isEmpty(packageNameFilterReason)) {
                            filterContent = packageNameFilterReason;
                            // 0 包名黑名单
                            filterType = 0;
                        } else if (!TextUtils.isEmpty(keywordFilterReason)) {
                            filterContent = keywordFilterReason;
                            // 1 关键字黑名单
                            filterType = 1;
                        } else if (!TextUtils.isEmpty(imageUrlFilterReason)) {
                            filterContent = imageUrlFilterReason;
                            // 2 图片地址黑名单
                            filterType = 2;
                        } else if (!TextUtils.isEmpty(actionUrlFilterReason)) {
                            filterContent = actionUrlFilterReason;
                            // 3 点击地址黑名单
                            filterType = 3;
                        } else if (!TextUtils.isEmpty(videoUrlFilterReason)) {
                            filterContent = videoUrlFilterReason;
                            // 5 视频地址黑名单
                            filterType = 5;
                        } else if (!TextUtils.isEmpty(videoCoverFilterReason)) {
                            filterContent = videoCoverFilterReason;
                            // 6 封面图地址黑名单
                            filterType = 6;
                        } else if (!TextUtils.isEmpty(ecpmFilterReason)) {
                            filterContent = ecpmFilterReason;
                            // 7 ecpm 价格黑名单
                            filterType = 7;
                        }

                        // 上传被过滤的广告
                        uploadFilterCode(successResult.reqInfo,
                                successResult.ads,
                                successResult.ecpm,
                                true,
                                12010006,
                                successResult.ads.get(0).getTKBean(),
                                filterType,
                                filterContent);

                        // After uploading the filter code, the result is reported as filtered. The
                        // return below keeps it from ever reaching the base onRequestSuccess.
                        onRequestResultFilter(successResult.reqInfo,
                                successResult.dspId,
                                11040006,
                                "ad filter by key or package",
                                successResult);

                        return;
                    }
                }

                AdLogUtils.logDebug("WxAdvNativeAdImpl 准备调用基类，reqMode:" + reqMode);
                // Results that pass the screening are handed to the base requester.
                super.onRequestSuccess(reqMode, successResult);
            }
        };
        // Starts the request flow; results arrive later through the overridden callbacks above.
        mAdRequest.request();
    }
}
