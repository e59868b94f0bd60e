/*
 * Loads one splash ad through an AdRequester that spreads the request over DSP adapters built by
 * DspPlatformHandle, then either shows the first completed result at once or keeps it for later.
 * loadAds builds the ReqInfo and starts the timed request. The requester's result hook passes the
 * first result to onHandleSplashShow, which runs on the main thread. If the request is live and
 * the activity is alive, it shows the ad in the container. If the activity is gone, it reports a
 * failure. If the request is not live, it stores the result for showSplashAd. The interaction
 * callbacks relay events to the caller's ISplashAdCallBack on the main thread, and destroy nulls
 * that callback so later events are dropped.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdRequester;
import com.zennora.reader.jinshu.module_ad.base.DspPlatformHandle;
import com.zennora.reader.jinshu.module_ad.base.callback.SplashAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdLoader;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.config.SupportPlConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianSplashAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseSplashAdAdapterImpl implements ISplashAdLoader, SplashAdInteractionListener {

    private ISplashAdCallBack mSplashLoaderListener;
    private AdSlotConfig mAdSpace;
    private boolean isLiveRequest;
    private ReqInfo mReqInfo;
    private long mStartTime;

    /**
     * Request timeout in milliseconds, read once by loadAds through setReqTimeOut, so changes must
     * come before loadAds.
     */
    private int mMaxOverTimeMillis = 3000;
    private AdRequester mAdRequest;
    /**
     * The activity is held weakly, and every use first checks get() for null or a finishing state.
     */
    private WeakReference<Activity> mWeakActivity;
    /**
     * Makes onHandleSplashShow act only on the first result; nothing resets it, so a second
     * loadAds on the same instance neither shows nor caches again.
     */
    private final AtomicBoolean hasShowed = new AtomicBoolean(false);
    private ViewGroup adContainer;
    /**
     * Result of a non-live request, kept until showSplashAd consumes it or checkAdExpired destroys
     * it.
     */
    private LianSplashAd cacheWxSplashAd;

    public BaseSplashAdAdapterImpl(Activity activity, ViewGroup adContainer, AdSlotConfig adSpace, boolean isLiveRequest,
                               ISplashAdCallBack splashListener) {
        this.mSplashLoaderListener = splashListener;
        this.mAdSpace = adSpace;
        this.isLiveRequest = isLiveRequest;
        mWeakActivity = new WeakReference<>(activity);
        this.adContainer=adContainer;
    }

    private int getTkBeanEcpm(TKBean tKBean) {
        try {
            return tKBean.getAdContentInfo().optInt("ecpm", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sends a "splash_cont" report with the success flag and the milliseconds since loadAds set
     * mStartTime; the same id fills both reqid and sid. It does nothing before loadAds has created
     * mReqInfo.
     */
    private void uploadTime(boolean isSuccess, String reqId) {
        if (mReqInfo != null) {
            AdReportAssemble adReportAssemble = new AdReportAssemble(mReqInfo, "splash_cont")
                    .addSplash(isSuccess, (System.currentTimeMillis() - mStartTime));
            adReportAssemble.addReqid(reqId);
            adReportAssemble.addSid(reqId);
            adReportAssemble.send();
        }

    }

    @Override
    public boolean checkAdExpired(int maxTime) {
        // Returns true both when nothing is cached and when the cache was just dropped as stale.
        if(cacheWxSplashAd!=null){
            long curr=System.currentTimeMillis();
            // The cache is fresh only if it was created strictly before now and less than maxTime
            // seconds ago. For example, with maxTime 30 and an age of 12000 ms, 12000 < 30000
            // gives false; an age of 31000 ms destroys the ad and returns true.
            if(curr>cacheWxSplashAd.getCreateTime()&&(curr-cacheWxSplashAd.getCreateTime()<maxTime*1000)){
                return false;
            }
            cacheWxSplashAd.destroy();
            cacheWxSplashAd=null;
        }
        return true;
    }

    @Override
    public void destroy() {
        mSplashLoaderListener = null;
        mAdSpace = null;
        mAdRequest = null;
    }

    @Override
    public boolean hasCache() {
        return cacheWxSplashAd!=null;
    }

    @Override
    public void loadAds() {
        // Also throws after destroy, which nulls mAdSpace.
        if (mAdSpace == null) {
            throw new IllegalStateException("params cannot be empty");
        }

        mStartTime = System.currentTimeMillis();
        // Splash request with reserved support and display type 4; the platform list merges the
        // slot's own DSPs with the global splash list.
        mReqInfo = new ReqInfo(AdConstant.AdType.SPLASH.getId()).setSupportReserved(true);
        mReqInfo.setAdSpaceInfo(mAdSpace).setDisplayType(4);
        mReqInfo.setSupportPl(
                SupportPlConfig.mergeList(mAdSpace.getSupportDsps(), SupportPlConfig.getSupportSplashPl()));
        (mAdRequest = new AdRequester<LianSplashAd>(mReqInfo) {
            @Override
            public void onRequestMaterialCached(int dspId, String key, boolean interrupted) {

            }

            @Override
            public void configAdapter(ReqInfo reqInfo) {
                LogUtils.d(RewardCacheManager.logTag, "config adapter: " + reqInfo);
                // Skips building DSP adapters once the activity is gone or finishing, so the
                // request then ends without adapters.
                if (mWeakActivity.get() == null || mWeakActivity.get().isFinishing()) {
                    AdLogUtils.logDebug("自检测是否广告destroy后了，没有重新初始化Loader");
                    return;
                }
                DspPlatformHandle.getInstance()
                        .buildSplashAdRequestAdapter(reqInfo, mWeakActivity.get(), adContainer, this);
            }

            // Synchronized on the requester; called() is set before the hasShowed check, which is
            // the same marker onRequestFailed tests through canCalled().
            private synchronized void onHandleSplashShow(LianSplashAd successResult) {
                called();
                if (!hasShowed.get()) {
                    hasShowed.set(true);
                    LianAdSdk.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (successResult != null) {
                                // Live request: success is reported only while the activity is
                                // alive. If the container is null, success is still reported but
                                // nothing is shown. A dead activity sends a failed timing report
                                // plus error 13010005.
                                if (isLiveRequest) {
                                    if (mWeakActivity != null && (mWeakActivity.get() != null) && !mWeakActivity.get()
                                            .isFinishing()) {
                                        if (mSplashLoaderListener != null) {
                                            mSplashLoaderListener.onAdLoadSuccess();
                                        }
                                        uploadTime(true, successResult.getQid());
                                        if(adContainer!=null)
                                            successResult.show(adContainer, BaseSplashAdAdapterImpl.this);
                                    } else {
                                        uploadTime(false, successResult.getQid());
                                        AdReportAssemble adReportAssemble =
                                                new AdReportAssemble(successResult.getAdBean(),
                                                        "sdk_ad_request_faied");
                                        adReportAssemble.addErrorMsgWithType(1,
                                                13010005,
                                                "开屏被关闭了 dspId:"
                                                        + successResult.getDspId()).send();
                                    }
                                } else {
                                    cacheWxSplashAd = successResult;
                                }
                            }
                        }
                    });

                }

            }

            @Override
            public void onRequestFailed(int errorCode, String errorMsg) {
                super.onRequestFailed(errorCode, errorMsg);
                // Only the first failure, or a failure arriving before a result was handled,
                // reaches the caller.
                if (canCalled()) {
                    called();
                    uploadTime(false, BaseSplashAdAdapterImpl.this.mReqInfo.getReqId());
                    LianAdSdk.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mSplashLoaderListener != null) {
                                mSplashLoaderListener.onAdLoadFailed(errorCode, getErrors());
                            }
                        }
                    });

                }
            }

            @Override
            public void onHandleReqSerialParallelResult() {
                super.onHandleReqSerialParallelResult();
                // Only element 0 of the complete results is used; an empty list or a null first
                // entry becomes failure 11040001.
                if (getCompleteResults() != null && !getCompleteResults().isEmpty()
                        && getCompleteResults().get(0) != null) {
                    onHandleSplashShow(getCompleteResults().get(0));
                } else {
                    onRequestFailed(11040001, "all dsp req failed-11");
                }
            }
        }).setReqTimeOut(mMaxOverTimeMillis).request();
    }

    /**
     * These listener methods only relay to mSplashLoaderListener on the main thread, reading the
     * field at run time, so a listener swapped in by showSplashAd or cleared by destroy takes
     * effect.
     */
    @Override
    public void onAdClick() {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mSplashLoaderListener != null) {
                    mSplashLoaderListener.onAdClick();
                }
            }
        });
    }

    @Override
    public void onAdClose(boolean isActiveClose) {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mSplashLoaderListener != null) {
                    mSplashLoaderListener.onAdClose();
                }
            }
        });
    }

    @Override
    public void onAdLoadFailed(String dspId, int adCode, String error) {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mSplashLoaderListener != null) {
                    mSplashLoaderListener.onAdLoadFailed(adCode, error);
                }
            }
        });
    }

    @Override
    public void onAdLoadSuccess(View view, String dspId) {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mSplashLoaderListener != null) {
                    mSplashLoaderListener.onAdLoadSuccess();
                }
            }
        });
    }

    @Override
    public void onAdShow(View view, String dspId) {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mSplashLoaderListener != null) {
                    mSplashLoaderListener.onAdShow();
                }
            }
        });
    }

    @Override
    public ISplashAdLoader setAdTimeOut(int maxOverTimeMillis) {
        // Values up to 500 are ignored: 400 keeps the default 3000, while 1500 replaces it.
        if (maxOverTimeMillis <= 500) {
            return this;
        }
        mMaxOverTimeMillis = maxOverTimeMillis;
        return this;
    }
    @Override
    public void showSplashAd(ViewGroup adContainer, ISplashAdCallBack listener) {
        // Acts only with a cached ad and a non-null container. The new listener receives later
        // relayed events, and clearing the cache lets each cached ad be shown once.
        if(cacheWxSplashAd!=null&&adContainer!=null){
            mSplashLoaderListener = listener;
            cacheWxSplashAd.show(adContainer,BaseSplashAdAdapterImpl.this);
            cacheWxSplashAd=null;
        }
    }
}
