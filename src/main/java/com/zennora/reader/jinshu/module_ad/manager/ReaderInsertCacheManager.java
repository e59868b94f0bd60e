/*
 * Pools interstitial native ads per scene for the reader and hands them out through pollCachedAd.
 * loadInsertAd only fills the pool and reports through AdCacheListener. Scenes with a code id are
 * fetched through NativeAdManager one ad at a time; other scenes use one reusable SDK loader per
 * scene. The isLoading flag, shared by all scenes, lets one SDK request run at a time, and a call
 * that finds it held is dropped rather than queued. Pooled ads expire 30 minutes after creation,
 * checked on every read.
 */
package com.zennora.reader.jinshu.module_ad.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.IAdLoader;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoader;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.gromore.NativeAdManager;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 插屏广告：
 * <p>
 * 广告请求后即加入缓存池，过期后丢弃
 */
public class ReaderInsertCacheManager {

    public final String logTag = "tagReaderElmReaderAdInsertElm";
    /**
     * Held by whichever scene's SDK request is running and cleared by its callbacks or by
     * releaseAdSlot. The code-id path never touches it.
     */
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public final AtomicBoolean isRequesting = new AtomicBoolean(false);
    /**
     * Reusable SDK loader per scene, created by the first non-code-id loadInsertAd for that scene.
     */
    public final Map<String, INativeAdvAdLoader> loaders = new ArrayMap<>();
    /**
     * Unexpired ads per scene, served oldest first by pollCachedAd.
     */
    public final Map<String, List<LianAdvNativeAd>> adCache = new ArrayMap<>();
    public final Map<String, AdCacheListener> cacheListeners = new ArrayMap<>();

    private ReaderInsertCacheManager() {}

    /**
     * Holder class delays creating the singleton until getInstance first reads it.
     */
    public static final class ManagerHolder {
        public static final ReaderInsertCacheManager instance = new ReaderInsertCacheManager();
    }

    public static ReaderInsertCacheManager getInstance() {
        return ReaderInsertCacheManager.ManagerHolder.instance;
    }

    /**
     * Keeps only non-null ads created at or before now and less than 30 minutes (1,800,000 ms)
     * ago, refilling the same list object. An ad stamped with the current millisecond or 29
     * minutes old stays; one exactly 30 minutes old is dropped.
     */
    public final void purgeExpired(String sceneId) {
        List<LianAdvNativeAd> listData = adCache.get(sceneId);
        if (CollectionUtils.isNotEmpty(listData)) {
            List<LianAdvNativeAd> listNew = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (LianAdvNativeAd ad : listData) {
                if (ad != null && now >= ad.getCreateTime() && now - ad.getCreateTime() < 1000 * 60 * 30) {
                    listNew.add(ad);
                }
            }
            listData.clear();
            if (CollectionUtils.isNotEmpty(listNew)) {
                listData.addAll(listNew);
            }
            adCache.put(sceneId, listData);
        }
    }

    public final boolean hasCachedAd(String sceneId) {
        purgeExpired(sceneId);
        return CollectionUtils.isNotEmpty(adCache.get(sceneId));
    }

    /**
     * Removes and returns the oldest unexpired ad, or returns null; the pool is logged before the
     * removal.
     */
    public LianAdvNativeAd pollCachedAd(String sceneId) {
        boolean has = hasCachedAd(sceneId);
        logCacheState(sceneId);
        if (has) {
            return adCache.get(sceneId).remove(0);
        }
        return null;
    }

    public final void logCacheState(String sceneId) {
        List<LianAdvNativeAd> listData = adCache.get(sceneId);
        LogUtils.d(logTag, "===========================>");
        if (CollectionUtils.isNotEmpty(listData)) {
            LogUtils.d(logTag, "缓存池中场景id:" + sceneId + "的广告数：" + CollectionUtils.sizeOf(listData));
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i) != null) {
                    LogUtils.d(logTag, i + ": " + listData.get(i).getAdSid() + " - " + listData.get(i).getDspId() + " - " + listData.get(i).getPlatformAdId() + " - " + listData.get(i).getECPM());
                }
            }
        } else {
            LogUtils.d(logTag, "缓存池中场景id:" + sceneId + "的广告为空！");
        }
        LogUtils.d(logTag, "<===========================");
    }

    /**
     * Destroys the scene's loader and drops its listener, then frees the shared slot even if
     * another scene's request holds it.
     */
    public void releaseAdSlot(String sceneId) {
        cacheListeners.remove(sceneId);
        IAdLoader loader = loaders.remove(sceneId);
        if (loader != null) {
            loader.destroy();
        }
        isLoading.set(false);
    }

    /**
     * @param activityRef 上下文
     * @param sceneId     场景
     * @param listener    监听器
     */
    public void loadInsertAd(WeakReference<Activity> activityRef, final String sceneId, AdCacheListener listener) {
        // When the activity is gone, the call ends without any listener callback.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        String codeId = AdConfigHelper.getInstance().getCodeIdBySceneId(sceneId);
        // When a code id is configured, ads come from NativeAdManager but are still pooled here. A
        // request is made only if no unexpired ad remains; otherwise the listener is told the cache
        // is ready.
        if (!TextUtils.isEmpty(codeId)) {
            if (listener != null) {
                cacheListeners.put(sceneId, listener);
            }
            // Purged first so that only unexpired ads count as ready.
            purgeExpired(sceneId);
            if (CollectionUtils.isNotEmpty(adCache.get(sceneId))) {
                AdCacheListener cacheListener = cacheListeners.get(sceneId);
                if (cacheListener != null) {
                    cacheListener.onCacheReady(sceneId);
                }
                return;
            }
            // This path has no in-flight guard, so each call made while the pool is empty starts
            // another NativeAdManager request.
            NativeAdManager.getInstance().loadNativeAd(activityRef, sceneId, codeId, new NativeAdManager.OnNativeAdListener() {
                @Override
                public void onError(String adSlotID, int codeError, String messageError) {
                    LogUtils.d("adGroMoreElm","reader insert onAdFailed: "+adSlotID +" - "+codeError + " - "+messageError);
                    // The listener and the pool are looked up by the adSlotID the callback
                    // reports, not by the captured sceneId. The caller's listener fires only when
                    // the two are equal.
                    AdCacheListener cacheListener = cacheListeners.get(adSlotID);
                    if (cacheListener != null) {
                        cacheListener.onCacheFailed(adSlotID);
                    }
                }

                @Override
                public void onNativeAdLoaded(String adSlotID, LianAdvNativeAd lianAdvNativeAd) {
                    LogUtils.d("adGroMoreElm","reader insert onAdSuccess: "+adSlotID +" - "+ (lianAdvNativeAd==null));
                    List<LianAdvNativeAd> listData = adCache.get(adSlotID);
                    if (listData == null) {
                        listData = new ArrayList<>();
                    }
                    // The ad is appended even when null; purgeExpired then drops it, so
                    // onCacheReady can fire while the pool is still empty.
                    listData.add(lianAdvNativeAd);
                    adCache.put(adSlotID, listData);
                    purgeExpired(adSlotID);
                    LogUtils.d("adGroMoreElm","reader inset success: "+CollectionUtils.sizeOf(adCache.get(adSlotID)));
                    AdCacheListener cacheListener = cacheListeners.get(adSlotID);
                    if (cacheListener != null) {
                        cacheListener.onCacheReady(adSlotID);
                    }
                }
            });
            return;
        }
        Activity activity = activityRef.get();
        final AdSlotConfig config = new AdSlotConfig.Builder()
                .setSlotId(sceneId)
                .setMediaExtra(null)
                .setAbTypeStatus("")
                .setAdCount(1)
                .setLiveRequest(true).build();

        // Reused across calls. Its callbacks capture sceneId and read the listener from
        // cacheListeners when they fire, so the newest non-null listener receives the results.
        INativeAdvAdLoader loader = loaders.get(sceneId);
        if (listener != null) {
            cacheListeners.put(sceneId, listener);
        }
        if (loader == null) {
            loader = LianAdSdk.getNativeAdvAdLoader(
                    activity, config,
                    new INativeAdvAdLoadCallBack<List<LianAdvNativeAd>>() {
                        @Override
                        public void onAdLoadSuccess(List<LianAdvNativeAd> lianAdvNativeAds) {
                            List<LianAdvNativeAd> listData = adCache.get(sceneId);
                            if (listData == null) {
                                listData = new ArrayList<>();
                            }
                            // All returned ads are pooled and none is handed to the listener,
                            // which has to call pollCachedAd.
                            listData.addAll(lianAdvNativeAds);
                            adCache.put(sceneId, listData);
                            purgeExpired(sceneId);
                            // The slot is freed before notifying, so the listener can start
                            // another scene's request right away.
                            isLoading.set(false);
                            AdCacheListener cacheListener = cacheListeners.get(sceneId);
                            if (cacheListener != null) {
                                cacheListener.onCacheReady(sceneId);
                            }
                        }

                        @Override
                        public void onAdLoadFailed(int code, String message) {
                            isLoading.set(false);
                            AdCacheListener cacheListener = cacheListeners.get(sceneId);
                            if (cacheListener != null) {
                                cacheListener.onCacheFailed(sceneId);
                            }
                        }
                    });
            loaders.put(sceneId, loader);
        }

        purgeExpired(sceneId);
        List<LianAdvNativeAd> listData = adCache.get(sceneId);
        // A request starts only when the pool is empty and no other scene's SDK request holds the
        // slot. Example: while scene A is loading, a call for empty scene B falls into the else
        // branch with an empty list, so B's listener hears nothing and B must call again later.
        if (CollectionUtils.isEmpty(listData) && isLoading.compareAndSet(false, true)) {
            LogUtils.d(logTag, "插页广告request");
            loader.loadAds();
        } else {
            LogUtils.d(logTag, "插页广告not request");
            // With ads already pooled, the stored listener is told right away and no request is
            // made.
            if (CollectionUtils.isNotEmpty(listData)) {
                LogUtils.d(logTag, "插页广告 has ad");
                AdCacheListener cacheListener = cacheListeners.get(sceneId);
                if (cacheListener != null) {
                    cacheListener.onCacheReady(sceneId);
                }
            }
        }
    }

    public interface AdListener {

    }

    /**
     * Receives fill results only; the ad itself is taken with pollCachedAd.
     */
    public interface AdCacheListener {
        void onCacheReady(String sceneId);

        void onCacheFailed(String sceneId);
    }
}
