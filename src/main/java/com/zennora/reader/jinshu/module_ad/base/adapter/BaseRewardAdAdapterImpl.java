/*
 * Loads, caches and shows reward-video ads for one ad slot. loadAds builds a ReqInfo and an
 * anonymous AdRequester. Its callbacks first stage each returned ad in rewardAdCacheMap under the
 * ad's key. onRequestMaterialCached then moves it into the mVideoAds queue, ordered or replaced
 * according to the slot's all-accept and replace modes. showRewardVideoAd polls the queue head
 * into mCurrentAd, and playback callbacks are reposted to the listener on the main thread. A
 * countdown, armed only when setAdTimeOut was called before loadAds, reports a timeout through the
 * requester's failure path; destroy empties both pools and nulls the references.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdRequester;
import com.zennora.reader.jinshu.module_ad.base.DspPlatformHandle;
import com.zennora.reader.jinshu.module_ad.base.callback.RewardAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoader;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.config.SupportPlConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianRewardVideoAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.CountDownTimerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 激励视频广告实现
 */
public class BaseRewardAdAdapterImpl implements RewardAdInteractionListener, IRewardAdLoader {
    /**
     * Floor for setAdTimeOut: negative seconds become 0, and a 0 timeout means loadAds starts no
     * timer, because it only arms one when the millisecond value is above 0.
     */
    private static final int MIN_WAIT = 0;
    /**
     * 上下文
     */
    private Activity mContext;
    /**
     * 缓存广告的策略
     */
    private boolean isCache;
    /**
     * 广告位信息
     */
    private AdSlotConfig mAdSlot;
    /**
     * Ad taken off the queue by the last showRewardVideoAd; getCurrentVideoEcpm and
     * getCurrentVideoPosId read it, and onVideoChanged ignores every event while it is null.
     */
    private LianRewardVideoAd mCurrentAd;

    /**
     * 激励视频广告缓存池
     */
    private BlockingQueue<LianRewardVideoAd> mVideoAds = new ArrayBlockingQueue<>(1024);
    /**
     * Staging area for ads returned by a request, keyed by getKey(); an entry leaves it in
     * onRequestMaterialCached, after it has been queued or skipped, so a key is only ever
     * processed once per arrival.
     */
    private ConcurrentHashMap<String, LianRewardVideoAd> rewardAdCacheMap = new ConcurrentHashMap<>();
    /**
     * Receives every load and playback event; destroy nulls it, so each callback checks for null
     * and drops events after destroy.
     */
    public IRewardAdLoadCallBack adRewordLoaderListener;

    /**
     * Requester from the latest loadAds; each call replaces it, and the timeout timer fails
     * whichever requester is stored here when it fires.
     */
    private AdRequester mAdRequest;
    /**
     * Rebuilt on every loadAds from the slot and the live-request flag.
     */
    public ReqInfo mReqInfo;

    /**
     * Incremented once per loadAds and decremented once per onRequestFailed call, including
     * timeout failures.
     */
    private AtomicInteger mAdRequestCount = new AtomicInteger(0);
    /**
     * Incremented once per handled serial/parallel result and decremented once per ad whose
     * material-cached callback still finds it staged.
     */
    private AtomicInteger mAdCachedCount = new AtomicInteger(0);

    /**
     * Floor price handed, together with isCache, to the requester's serial/parallel result
     * handling.
     */
    private int lowPrice;

    /**
     * Timeout for one load in milliseconds; 0 (the default) means no timer.
     */
    private long mMaxOverTimeMillis = 0;
    /**
     * Reset to false when a timer starts; the timer's compareAndSet lets the timeout failure fire
     * at most once, and its value is forwarded to onRewardCached so the listener knows whether the
     * ad arrived after the timeout.
     */
    private final AtomicBoolean hasTimeOver = new AtomicBoolean(false);
    /**
     * Set when a serial/parallel result had no ads after called() was already consumed, so
     * onRequestFailed, which then sees canCalled() false, still reports that failure once and
     * clears the flag.
     */
    private boolean ignoreCalled = false;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Selects request type 2 instead of 1 in ReqInfo and is also passed to the platform adapter
     * builder.
     */
    private boolean isLiveRequest;



    /**
     * Only stores the arguments; nothing is requested until loadAds runs.
     */
    public BaseRewardAdAdapterImpl(Activity context, boolean isCache, int lowPrice, AdSlotConfig adSlot, IRewardAdLoadCallBack adRewordLoaderListener, boolean isLiveRequest) {
        this.mContext = context;
        this.mAdSlot = adSlot;
        this.lowPrice = lowPrice;
        this.isCache = isCache;
        this.adRewordLoaderListener = adRewordLoaderListener;
        this.isLiveRequest = isLiveRequest;
    }

    /**
     * Cancels and nulls the timer, so repeated calls are harmless; it runs before a new timer
     * starts, on a reported failure, when an ad is cached and on destroy.
     */
    private void cancelCountDownTimer() {
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    /**
     * Reads the "ecpm" integer from the ad's content JSON; a null ad, bean or JSON, a missing key
     * or any exception give 0, and negatives are clamped, e.g. -5 becomes 0, so unpriced ads rank
     * lowest.
     */
    private int getEcpm(LianRewardVideoAd lianRewardVideoAd) {
        int ecpm = 0;
        try {
            if (null != lianRewardVideoAd && lianRewardVideoAd.getTkBean() != null) {
                if (lianRewardVideoAd.getTkBean().getAdContentInfo() != null) {
                    JSONObject jsonObject = lianRewardVideoAd.getTkBean().getAdContentInfo();
                    if (jsonObject != null) {
                        ecpm = jsonObject.optInt("ecpm", 0);
                    }
                }
            }
        } catch (Exception e) {
        }
        if (ecpm < 0) ecpm = 0;
        return ecpm;
    }

    /**
     * Returns the bean's request id only when content info is present; otherwise, or on any
     * exception, an empty string.
     */
    private String getQid(LianRewardVideoAd lianRewardVideoAd) {
        if (null != lianRewardVideoAd && lianRewardVideoAd.getTkBean() != null
                && lianRewardVideoAd.getTkBean().getAdContentInfo() != null) {
            try {
                return lianRewardVideoAd.getTkBean().getReqId();
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Title from the content JSON for log lines; optString yields an empty string when the key is
     * absent, and any missing object also leaves it empty.
     */
    private String getTitle(LianRewardVideoAd lianRewardVideoAd) {
        String ecpm = "";
        try {
            if (null != lianRewardVideoAd && lianRewardVideoAd.getTkBean() != null) {
                if (lianRewardVideoAd.getTkBean().getAdContentInfo() != null) {
                    JSONObject jsonObject = lianRewardVideoAd.getTkBean().getAdContentInfo();
                    if (jsonObject != null) {
                        ecpm = jsonObject.optString("title");
                    }
                }
            }
        } catch (Exception e) {
        }
        return ecpm;
    }


    /**
     * Rebuilds the queue, keeping only ads whose age in milliseconds is strictly between 0 and the
     * limit and destroying the rest. With a 1800 s limit, an ad created 10 minutes ago has delta
     * 600000 < 1800000 and stays, while one stamped now or in the future has delta <= 0 and is
     * removed. Returns true if any ad was dropped.
     */
    @Override
    public boolean checkAndRemoveExpireAd(int expireTimeInSeconds) {
        boolean isRemoved = false;
        if (mVideoAds.size() > 0) {
            List<LianRewardVideoAd> usefulAdList = new ArrayList<>();
            long timeNow = System.currentTimeMillis();
            for (LianRewardVideoAd wxRewardVideoAd : mVideoAds) {
                long delta = timeNow - wxRewardVideoAd.getCreateTime();
                if (delta > 0 && delta < expireTimeInSeconds * 1000) {
                    usefulAdList.add(wxRewardVideoAd);
                } else {
                    isRemoved = true;
                    try {
                        AdLogUtils.logDebug("清理过期激励视频广告,标题：" + getTitle(wxRewardVideoAd) + " ecpm:" + getEcpm(wxRewardVideoAd) + " 广告创建时间:" + wxRewardVideoAd.getCreateTime());
                        wxRewardVideoAd.destroy();
                    } catch (Exception e) {
                    }
                }
            }
            // Clearing and re-offering the survivors in iteration order keeps their original queue
            // order.
            mVideoAds.clear();
            for (int i = 0; i < usefulAdList.size(); i++) {
                mVideoAds.offer(usefulAdList.get(i));
            }
            return isRemoved;
        }
        return isRemoved;
    }

    /**
     * Destroys queued and staged ads, cancels the timer and nulls context, slot, listener and
     * requester, so a later loadAds reports the missing-slot failure; any throwable is swallowed.
     */
    @Override
    public void destroy() {
        try {
            if (mVideoAds != null && mVideoAds.size() > 0) {
                Iterator<LianRewardVideoAd> videoAdIterator = mVideoAds.iterator();
                while (videoAdIterator.hasNext()) {
                    LianRewardVideoAd lianRewardVideoAd = videoAdIterator.next();
                    lianRewardVideoAd.destroy();
                }
                mVideoAds.clear();
            }
            if (rewardAdCacheMap != null && rewardAdCacheMap.size() > 0) {
                Iterator<Map.Entry<String, LianRewardVideoAd>> mapIterator = rewardAdCacheMap.entrySet().iterator();
                while (mapIterator.hasNext()) {
                    Map.Entry<String, LianRewardVideoAd> entry = mapIterator.next();
                    if (entry != null && entry.getValue() != null) {
                        entry.getValue().destroy();
                    }
                }
                rewardAdCacheMap.clear();
            }
            if (null != mContext) {
                mContext = null;
            }
            cancelCountDownTimer();
            mAdSlot = null;
            mCurrentAd = null;
            adRewordLoaderListener = null;
            mAdRequest = null;
        } catch (Throwable e) {
        }
    }

    /**
     * Builds a report string for the queue head only when it is ready; an empty queue or an
     * unready head gives an empty string.
     */
    @Override
    public String getAdInfo() {
        AdLogUtils.logDebug("激励视频广告信息 进入获取");
        if (mVideoAds != null && mVideoAds.peek() != null && mVideoAds.peek().isReady()) {
            LianRewardVideoAd lianRewardVideoAd = mVideoAds.peek();
            if (null != lianRewardVideoAd && lianRewardVideoAd.getTkBean() != null) {
                String reportInfo = new AdReportAssemble(lianRewardVideoAd.getTkBean(), "sdk_third_ad")
                        .addAdContent(lianRewardVideoAd.getTkBean().getAdContentInfo()).buildString();
                AdLogUtils.logDebug("激励视频广告信息：" + reportInfo);
                return reportInfo;
            }
        }
        return "";
    }

    @Override
    public int getCurrentVideoEcpm() {
        return getEcpm(mCurrentAd);
    }

    /**
     * Slot id of the ad being shown, or an empty string when none is shown or the id is empty.
     */
    @Override
    public String getCurrentVideoPosId() {
        return mCurrentAd != null && mCurrentAd.getTkBean() != null && !TextUtils.isEmpty(mCurrentAd.getTkBean().getPlSlotId()) ? mCurrentAd.getTkBean().getPlSlotId() : "";
    }

    /**
     * Same as getCurrentVideoPosId but for the queue head, i.e. the next ad to be shown, and only
     * when that head is ready.
     */
    @Override
    public String getPosId() {
        if (mVideoAds != null && mVideoAds.peek() != null && mVideoAds.peek().isReady()) {
            LianRewardVideoAd lianRewardVideoAd = mVideoAds.peek();
            if (null != lianRewardVideoAd && lianRewardVideoAd.getTkBean() != null && !TextUtils.isEmpty(lianRewardVideoAd.getTkBean().getPlSlotId())) {
                return lianRewardVideoAd.getTkBean().getPlSlotId();
            }
        }
        return "";
    }

    /**
     * Checks only the head; later queued ads are not inspected, and synchronization is shared with
     * showRewardVideoAd so the head cannot be polled mid-check.
     */
    @Override
    public synchronized boolean isReady() {
        return mVideoAds != null && mVideoAds.peek() != null && mVideoAds.peek().isReady();
    }

    @Override
    public void loadAds() {
        // Also true after destroy, which nulls both fields.
        if (mAdSlot == null || mContext == null) {
            if (adRewordLoaderListener != null) {
                adRewordLoaderListener.onAdLoadFailed(11000016, "请添加广告位ID");
            }
            return;
        }

        //广告申请
        mReqInfo = new ReqInfo(AdConstant.AdType.REWARD_VIDEO.getId())
                .setAdSpaceInfo(mAdSlot)
                .setReqType(isLiveRequest ? 2 : 1)
                .setDisplayType(2)
                .setSupportPl(SupportPlConfig.mergeList(mAdSlot.getSupportDsps(), SupportPlConfig.getSupportRewardVideoPl()));

        // Anonymous requester whose overrides move results into this adapter's staging map and
        // queue; it reads the outer fields directly, so they must stay set until the request ends.
        mAdRequest = new AdRequester<LianRewardVideoAd>(mReqInfo) {
            @Override
            public void configAdapter(ReqInfo reqInfo) {
                // Platform adapters are built for this requester only while a context exists;
                // after destroy the request simply builds nothing.
                LogUtils.d(RewardCacheManager.logTag, "config adapter: " + reqInfo);
                //视频广告对象加载实例化
                if (mContext != null) {
                    DspPlatformHandle.getInstance().buildViewRewardRequestAdapter(reqInfo, mContext, this, isLiveRequest);
                } else {
                    AdLogUtils.logErrorMessage("自检测是否广告destroy后了，没有重新初始化Loader");
                }
            }

            @Override
            public int getCacheMaxEcpm(String key) {
                // Ignores the key and returns the ecpm of this adapter's ready queue head, 0 when
                // empty or not ready, so the requester compares bids against the best cached ad.
                int ecpm = BaseRewardAdAdapterImpl.this.getEcpm();
                AdLogUtils.logDebug("大并大串：激励视频读取当前缓存池最高价格=" + ecpm);
                return ecpm;
            }

            @Override
            public void onHandleReqSerialParallelResult() {
                // Super runs first with the floor price; canCalled()/called() then make only the
                // first outcome of a request reach the listener.
                super.onHandleReqSerialParallelResult(lowPrice, isCache);
                if (canCalled()) {
                    called();
                    mAdCachedCount.incrementAndGet();
                    AdLogUtils.logDebug("新串并行： onHandleReqSerialParallelResult");
                    // With all-accept every result is handled, otherwise only the first. A ready
                    // ad with a new key is staged, success is posted and onRequestMaterialCached
                    // runs right away to queue it. An unready ad, or one whose key is already
                    // staged, is staged and reported but stays in the map until
                    // onRequestMaterialCached is called for its key.
                    if (getCompleteResults() != null && !getCompleteResults().isEmpty()) {
                        //表示允许加载多条
                        if (mAdSlot != null && mAdSlot.getAllAcceptMode()) {
                            for (int i = 0; i < getCompleteResults().size(); i++) {
                                LianRewardVideoAd wxRewardVideoAd = getCompleteResults().get(i);
                                if (wxRewardVideoAd.isReady() && !rewardAdCacheMap.containsKey(wxRewardVideoAd.getKey())) {
                                    AdLogUtils.logDebug("onHandleReqCompleteResult-1: dspid:" + wxRewardVideoAd.getDspId() + " key" + wxRewardVideoAd.getKey());
                                    rewardAdCacheMap.put(wxRewardVideoAd.getKey(), wxRewardVideoAd);
                                    // Success is posted to the main thread while
                                    // onRequestMaterialCached runs synchronously below, so the ad
                                    // may already be queued before the listener hears of the load.
                                    LianAdSdk.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (adRewordLoaderListener != null) {
                                                AdLogUtils.logDebug("新串并行： onAdLoadSuccess 单个上报");
                                                adRewordLoaderListener.onAdLoadSuccess(wxRewardVideoAd.getKey());
                                            }
                                        }
                                    });
                                    onRequestMaterialCached(wxRewardVideoAd.getDspId(), wxRewardVideoAd.getKey(), true);
                                } else {
                                    AdLogUtils.logDebug("onHandleReqCompleteResult-2: dspid:" + wxRewardVideoAd.getDspId() + " key" + wxRewardVideoAd.getKey());
                                    rewardAdCacheMap.put(wxRewardVideoAd.getKey(), wxRewardVideoAd);
                                    LianAdSdk.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (adRewordLoaderListener != null) {
                                                adRewordLoaderListener.onAdLoadSuccess(wxRewardVideoAd.getKey());
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            //单个条
                            LianRewardVideoAd wxRewardVideoAd = getCompleteResults().get(0);
                            AdLogUtils.logDebug("新串并行：onHandleReqSerialParallelResult，单个召回模式");
                            if (wxRewardVideoAd.isReady() && !rewardAdCacheMap.containsKey(wxRewardVideoAd.getKey())) {
                                AdLogUtils.logDebug("onHandleReqCompleteResult-1: dspid:" + wxRewardVideoAd.getDspId() + " key" + wxRewardVideoAd.getKey());
                                rewardAdCacheMap.put(wxRewardVideoAd.getKey(), wxRewardVideoAd);
                                LianAdSdk.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdLogUtils.logDebug("新串并行： onAdLoadSuccess 只上报一个");
                                        if (adRewordLoaderListener != null) {
                                            adRewordLoaderListener.onAdLoadSuccess(wxRewardVideoAd.getKey());
                                        }
                                    }
                                });
                                onRequestMaterialCached(wxRewardVideoAd.getDspId(), wxRewardVideoAd.getKey(), true);
                            } else {
                                AdLogUtils.logDebug("onHandleReqCompleteResult-2: dspid:" + wxRewardVideoAd.getDspId() + " key" + wxRewardVideoAd.getKey());
                                rewardAdCacheMap.put(wxRewardVideoAd.getKey(), wxRewardVideoAd);
                                LianAdSdk.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adRewordLoaderListener != null) {
                                            adRewordLoaderListener.onAdLoadSuccess(wxRewardVideoAd.getKey());
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // called() was already consumed above, so this flag is what lets the
                        // following onRequestFailed still reach the listener.
                        ignoreCalled = true;
                        onRequestFailed(11040001, "all dsp req failed-1");
                    }
                }
            }

            @Override
            public void onRequestFailed(final int errCode, String msg) {
                // Super first, then the counter; getErrors() used in the report is read on the
                // main thread when the posted task runs.
                super.onRequestFailed(errCode, msg);
                mAdRequestCount.decrementAndGet();
                if (canCalled()) {
                    called();
                    LianAdSdk.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (adRewordLoaderListener != null) {
                                cancelCountDownTimer();
                                adRewordLoaderListener.onAdLoadFailed(errCode, getErrors());
                            }
                        }
                    });
                } else {
                    // Without this branch an empty result after called() would never be reported,
                    // since canCalled() is already false.
                    if (ignoreCalled) {
                        ignoreCalled = false;
                        LianAdSdk.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adRewordLoaderListener != null) {
                                    cancelCountDownTimer();
                                    adRewordLoaderListener.onAdLoadFailed(errCode, getErrors());
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onRequestMaterialCached(final int dspId, final String key, boolean ready) {
                AdLogUtils.logDebug(dspId + " ¬激励视频物料-onRequestMaterialCached--1:" + ready + " key: " + key);
                if (rewardAdCacheMap != null && rewardAdCacheMap.containsKey(key)) {
                    //缓存完成的数量减1

                    mAdCachedCount.decrementAndGet();
                    if (ready) {
                        final LianRewardVideoAd wxRewardVideoAd = rewardAdCacheMap.get(key);
                        // If the ad itself is not ready it is not queued, but onRewardCached below
                        // still fires.
                        if (wxRewardVideoAd.isReady()) {
                            boolean isAllAccept = false;
                            boolean isReplaceMode = false;
                            if (mAdSlot != null) {
                                try {
                                    isAllAccept = mAdSlot.getAllAcceptMode();
                                    AdLogUtils.logDebug("激励视频 allaccept:" + isAllAccept + " 已有缓存大小：" + mVideoAds.size() + " 召回的广告，" + " title：" + getTitle(wxRewardVideoAd) + " ecpm:" + getEcpm(wxRewardVideoAd));
                                    isReplaceMode = mAdSlot.getReplaceMode();
                                } catch (Exception e) {
                                }
                            }
                            // All-accept merges the queue with the new ad and sorts by descending
                            // ecpm, so the head is the best bid. Example: queue [300, 100] plus
                            // new 200 becomes [300, 200, 100].
                            if (isAllAccept) {
                                List<LianRewardVideoAd> lianRewardVideoAds = new ArrayList<>();
                                if (mVideoAds.size() > 0) {
                                    Iterator<LianRewardVideoAd> videoAdIterator = mVideoAds.iterator();
                                    while (videoAdIterator.hasNext()) {
                                        LianRewardVideoAd lianRewardVideoAd = videoAdIterator.next();
                                        lianRewardVideoAds.add(lianRewardVideoAd);
                                    }
                                    lianRewardVideoAds.add(wxRewardVideoAd);
                                    mVideoAds.clear();
                                    Collections.sort(lianRewardVideoAds, new Comparator<LianRewardVideoAd>() {
                                        @Override
                                        public int compare(LianRewardVideoAd o1, LianRewardVideoAd o2) {
                                            if (getEcpm(o1) < getEcpm(o2)) {
                                                return 1;
                                            }
                                            return -1;
                                        }
                                    });

                                    AdLogUtils.logDebug("激励视频 排序结果:" + lianRewardVideoAds.size());
                                    for (int j = 0; j < lianRewardVideoAds.size(); j++) {
                                        mVideoAds.offer(lianRewardVideoAds.get(j));
                                        AdLogUtils.logDebug("激励视频index:" + j + " ecpm:" + getEcpm(lianRewardVideoAds.get(j)) + " title:" + getTitle(lianRewardVideoAds.get(j)));
                                    }
                                } else {
                                    mVideoAds.offer(wxRewardVideoAd);
                                }
                            } else {
                                // Replace mode keeps a single ad: the new one replaces the head
                                // when its ecpm is greater or equal, e.g. head 150 and new 150
                                // replaces, new 120 leaves the old one and the new ad is not
                                // queued.
                                if (isReplaceMode) {
                                    if (mVideoAds.size() > 0) {
                                        LianRewardVideoAd current = mVideoAds.peek();
                                        int currentEcpm = getEcpm(current);
                                        int newEcpm = getEcpm(wxRewardVideoAd);
                                        AdLogUtils.logDebug("新来的激励视频价格：" + newEcpm + " 当前缓存池的价格:" + currentEcpm);
                                        if (newEcpm >= currentEcpm) {
                                            AdLogUtils.logDebug("新来的大于等于老的，替换缓存广告");
                                            mVideoAds.clear();
                                            mVideoAds.offer(wxRewardVideoAd);
                                        } else {
                                            AdLogUtils.logDebug("新来的价格不高，不变");
                                        }
                                    } else {
                                        mVideoAds.offer(wxRewardVideoAd);
                                    }
                                } else {
                                    // Neither mode: plain FIFO append, so showRewardVideoAd takes
                                    // the oldest cached ad first.
                                    mVideoAds.offer(wxRewardVideoAd);
                                }

                            }
                            AdLogUtils.logErrorMessage(dspId + " 激励视频物料-onRequestMaterialCached--2: ready true" + mVideoAds + " map: " + rewardAdCacheMap);
                        } else {
                            AdLogUtils.logErrorMessage(dspId + " 激励视频物料-onRequestMaterialCached--3: ready fasle" + mVideoAds + " map: " + rewardAdCacheMap);
                        }
                        // Also cancels the timer, so a timeout can no longer fire once any ad has
                        // been cached.
                        onRewardCached(key, hasTimeOver.get());
                    }
                    // Removal happens for ready and not-ready arrivals alike, which is what makes
                    // later callbacks for the same key hit the logged branch.
                    rewardAdCacheMap.remove(key);
                } else {
                    AdLogUtils.logErrorMessage(dspId + " 激励视频物料-onRequestMaterialCached--4");
                }
            }

            @Override
            public void onRequestSuccess(int requestType, final AdRequestListener.SuccessResult<LianRewardVideoAd> successResult) {
                // Nothing beyond super and a log; caching is driven by the serial/parallel result
                // and material callbacks.
                super.onRequestSuccess(requestType, successResult);
                LogUtils.d(RewardCacheManager.logTag, "激励视频广告返回： " + requestType + " - " + successResult);
            }
        };
        mAdRequestCount.incrementAndGet();

        try {
            // Any earlier load's timer is cancelled first so it cannot fail this new request.
            cancelCountDownTimer();
            if (mMaxOverTimeMillis > 0) {
                hasTimeOver.set(false);
                // Ticks every 100 ms; on finish it posts to the main thread, where the null
                // listener check skips it after destroy and compareAndSet lets it fire once. If
                // canCalled() is already consumed and ignoreCalled is false, the timeout failure
                // is not reported.
                countDownTimerUtils = CountDownTimerUtils.getCountDownTimer().setMillisInFuture(mMaxOverTimeMillis).setCountDownInterval(100).setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        LianAdSdk.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adRewordLoaderListener != null &&
                                        hasTimeOver.compareAndSet(false, true)) {
                                    if (mAdRequest != null) {
                                        mAdRequest.onRequestFailed(11000012, "reward_time_out");
                                    }
                                }
                            }
                        });
                    }
                }).start();
            }
        } catch (Throwable e) {
            AdLogUtils.logThrowableWithStack(e);
        }
        // Issued after the timer is armed, so the timeout covers the whole request.
        mAdRequest.request();
    }

    /**
     * Playback callbacks from the shown ad, which receives this object in showRewardVideoAd, are
     * reposted to the main thread; after destroy the null listener drops them.
     */
    @Override
    public void onAdClick() {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != adRewordLoaderListener) {
                    adRewordLoaderListener.onAdClick();
                }
            }
        });
    }

    /**
     * Forwards whether playback completed, unchanged.
     */
    @Override
    public void onAdClose(boolean isPlayCompletion) {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != adRewordLoaderListener) {
                    adRewordLoaderListener.onAdClose(isPlayCompletion);
                }
            }
        });
    }

    /**
     * The view and scene are not forwarded; the listener only learns that the ad was shown.
     */
    @Override
    public void onAdShow(View contentView, String scene) {
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (adRewordLoaderListener != null) {
                    adRewordLoaderListener.onAdShow();
                }
            }
        });
    }

    @Override
    public void onReward() {

        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != adRewordLoaderListener) {
                    adRewordLoaderListener.onReward();
                }
            }
        });
    }

    /**
     * Cancels the timer on the calling thread before posting, so the cancellation does not wait
     * for the main thread.
     */
    public void onRewardCached(final String relationKey, final boolean hasTimeOver) {
        cancelCountDownTimer();
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != adRewordLoaderListener) {
                    adRewordLoaderListener.onRewardCached(relationKey, hasTimeOver);
                }
            }
        });
    }

    /**
     * Video start maps to onAdVideoPlay; complete and exit both map to onAdVideoStop; other method
     * names are only logged, and nothing is forwarded while no ad is being shown.
     */
    @Override
    public void onVideoChanged(String method) {
        LogUtils.d(RewardCacheManager.logTag, "onVideoChanged: " + method);
        if (mCurrentAd == null) {
            return;
        }
        switch (method) {
            case "sdk_ad_video_start":
                LianAdSdk.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adRewordLoaderListener != null) {
                            adRewordLoaderListener.onAdVideoPlay();
                        }
                    }
                });
                break;
            case "sdk_ad_video_complete":
            case "sdk_ad_video_exit":
                LianAdSdk.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adRewordLoaderListener != null) {
                            adRewordLoaderListener.onAdVideoStop();
                        }
                    }
                });
                break;
            default:
                break;
        }
        AdLogUtils.logDebug("激励视频状态改变：" + method);
    }

    /**
     * Lists the queue only when its head is ready; otherwise it logs the pool as empty even if
     * unready ads remain.
     */
    @Override
    public void printAdCacheInfo() {
        if (isReady() && mVideoAds.size() > 0) {
            AdLogUtils.logDebug("当前缓存池:\n============>");
            for (LianRewardVideoAd lianAd : mVideoAds) {
                AdLogUtils.logDebug("激励视频： " + lianAd.getKey() + " - " + lianAd.getDspId() + " - " + lianAd.getTkBean());
            }
            AdLogUtils.logDebug("<============");
        } else {
            AdLogUtils.logDebug("当前激励视频缓存池为空");
        }
    }

    /**
     * Destroys queued and staged ads but, unlike destroy, leaves the queue, staging map, timer,
     * context and listener in place.
     */
    @Override
    public void release() {
        if (mVideoAds != null && mVideoAds.size() > 0) {
            AdLogUtils.logDebug("激励视频物料-release--111");
            Iterator<LianRewardVideoAd> videoAdIterator = mVideoAds.iterator();
            while (videoAdIterator.hasNext()) {
                LianRewardVideoAd lianRewardVideoAd = videoAdIterator.next();
                lianRewardVideoAd.destroy();
            }
        }
        if (rewardAdCacheMap != null && rewardAdCacheMap.size() > 0) {
            Iterator<Map.Entry<String, LianRewardVideoAd>> mapIterator = rewardAdCacheMap.entrySet().iterator();
            while (mapIterator.hasNext()) {
                Map.Entry<String, LianRewardVideoAd> entry = mapIterator.next();
                if (entry != null && entry.getValue() != null) {
                    entry.getValue().destroy();
                }
            }
        }
    }

    /**
     * Whole queue size, but only when the head is ready; an unready head yields 0 regardless of
     * the other entries.
     */
    @Override
    public int rewardAdCachedSize() {
        if (isReady()) {
            return mVideoAds.size();
        }
        return 0;
    }

    /**
     * Takes effect on the next loadAds only; e.g. 5 gives 5000 ms and -3 gives 0, meaning no
     * timer. Returns this for chaining.
     */
    @Override
    public IRewardAdLoader setAdTimeOut(int timeInSeconds) {
        // Converts the value from seconds to the milliseconds that the timer reads.
        this.mMaxOverTimeMillis = Math.max(timeInSeconds, MIN_WAIT) * 1000L;
        return this;
    }

    /**
     * Polls the ready head, so every ad is shown at most once, and copies only feed_id,
     * collection_id and book_id from the map into its bean, skipping empty keys or values. It
     * passes this as the interaction listener so playback callbacks return here.
     */
    @Override
    public synchronized void showRewardVideoAd(Activity activity, HashMap<String, String> map, String scene) {
        if (isReady()) {
            mCurrentAd = mVideoAds.poll();
            if (mCurrentAd != null) {
                AdLogUtils.logDebug("展示激励视频广告: " + mCurrentAd.getKey());
                AdLogUtils.logDebug("展示激励视频广告, title:" + getTitle(mCurrentAd) + " ecpm:" + getEcpm(mCurrentAd));
                if (map != null && CollectionUtils.isNotEmpty(map.entrySet()) && mCurrentAd.getTkBean() != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                            if ("feed_id".equals(entry.getKey())) {
                                mCurrentAd.getTkBean().setFeedId(entry.getValue());
                            } else if ("collection_id".equals(entry.getKey())) {
                                mCurrentAd.getTkBean().setCollectionId(entry.getValue());
                            } else if ("book_id".equals(entry.getKey())) {
                                mCurrentAd.getTkBean().setBookId(entry.getValue());
                            }
                        }
                    }
                }
                mCurrentAd.show(activity, scene, this);
            } else {
                AdLogUtils.logDebug("队列取出为空,无可展示广告");
            }
        } else {
            AdLogUtils.logDebug("无可展示广告");
        }
    }

    /**
     * Ecpm of the queue head when it is ready, otherwise 0; the requester's getCacheMaxEcpm relies
     * on this value.
     */
    @Override
    public int getEcpm() {
        if (mVideoAds != null && mVideoAds.peek() != null && mVideoAds.peek().isReady()) {
            return getEcpm(mVideoAds.peek());
        } else {
            return 0;
        }
    }
}
