/*
 * Keeps per-scene pools of banner native ads and hands them to callers. loadBannerAd serves a
 * caller in one of three ways: through NativeAdManager when the scene has a code id, from the
 * scene's pool when it holds an unexpired ad, or else through a one-off SDK loader whose first ad
 * goes to the listener and whose extra ads go to the pool. preloadAd fills pools in the background
 * with one reusable loader per scene. The shared isLoading flag lets one preload run at a time and
 * queues the rest in pendingScenes until loadNextPending starts them. Ads leave a pool once they
 * are 30 minutes old, checked on each read through purgeExpired.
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
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide cache of banner native ads, keyed by scene id. All maps are plain ArrayMaps. Live
 * requests and their listeners are kept per scene; preloads share one flag, so a preload for
 * another scene is queued until the running one finishes.
 */
public class BannerCacheManager {

    /**
     * Held by whichever preload request is running, whatever its scene. It is taken by
     * compareAndSet in preloadAd or loadNextPending and cleared by either preload callback or by
     * releaseAdSlot.
     */
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Scenes whose uncached loadBannerAd request is in flight. A scene is removed when its request
     * fails or succeeds.
     */
    public final Set<String> requestingScenes = Collections.synchronizedSet(new HashSet<>());
    /**
     * One preload loader per scene, created by the first preloadAd for that scene and reused by
     * later calls and by loadNextPending; loaders made by loadBannerAd are not stored here.
     */
    public final Map<String, INativeAdvAdLoader> loaders = new ArrayMap<>();
    /**
     * Unexpired ads per scene, consumed from index 0 so the oldest inserted ad is served first.
     */
    public final Map<String, List<LianAdvNativeAd>> adCache = new ArrayMap<>();
    /**
     * Latest non-null AdCacheListener passed to preloadAd for each scene; preload callbacks look
     * it up when they fire, not when the request starts.
     */
    public final Map<String, AdCacheListener> cacheListeners = new ArrayMap<>();
    /**
     * Scenes waiting for the preload slot, in the order they were first queued; queueing a scene
     * twice keeps a single entry.
     */
    private final Set<String> pendingScenes = new LinkedHashSet<>();
    /**
     * One listener per scene; each call for that scene that goes to the network replaces it, so a
     * late callback reaches the scene's newest caller.
     */
    public final Map<String, BannerAdListener> bannerListeners = new ArrayMap<>();

    /**
     * Private, so the holder's instance is the only one.
     */
    private BannerCacheManager() {}

    /**
     * The nested holder defers creating the instance until getInstance first reads it, and JVM
     * class initialization runs that creation once.
     */
    public static final class ManagerHolder {
        public static final BannerCacheManager instance = new BannerCacheManager();
    }

    public static BannerCacheManager getInstance() {
        return BannerCacheManager.ManagerHolder.instance;
    }

    /**
     * Rebuilds the scene's list in place, keeping only non-null ads created strictly before now
     * and less than 30 minutes (1,800,000 ms) ago. An ad 29 minutes old stays; one exactly 30
     * minutes old is dropped. The same list object is kept, so anyone holding it sees the pruned
     * contents. An absent or empty list is left untouched.
     */
    public final void purgeExpired(String sceneId) {
        List<LianAdvNativeAd> listData = adCache.get(sceneId);
        if (CollectionUtils.isNotEmpty(listData)) {
            List<LianAdvNativeAd> listNew = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (LianAdvNativeAd ad : listData) {
                if (ad != null && now > ad.getCreateTime() && now - ad.getCreateTime() < 1000 * 60 * 30) {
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

    /**
     * Purges first, so an ad that expired while pooled never counts.
     */
    public final boolean hasCachedAd(String sceneId) {
        purgeExpired(sceneId);
        return CollectionUtils.isNotEmpty(adCache.get(sceneId));
    }

    /**
     * Removes and returns the scene's oldest unexpired ad, or returns null when none remains; the
     * pool is logged before the removal.
     */
    public LianAdvNativeAd pollCachedAd(String sceneId) {
        boolean has = hasCachedAd(sceneId);
        logCacheState(sceneId);
        if (has) {
            return adCache.get(sceneId).remove(0);
        }
        return null;
    }

    /**
     * Debug dump of the scene's pool: its size, then the id, DSP, platform id and eCPM of each
     * non-null entry.
     */
    public final void logCacheState(String sceneId) {
        List<LianAdvNativeAd> listData = adCache.get(sceneId);
        LogUtils.d("readerAdBannerHelper阅读器", "===========================>");
        if (CollectionUtils.isNotEmpty(listData)) {
            LogUtils.d("readerAdBannerHelper阅读器", "缓存池中场景id:" + sceneId + "的广告数：" + CollectionUtils.sizeOf(listData));
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i) != null) {
                    LogUtils.d("readerAdBannerHelper阅读器", i + ": " + listData.get(i).getAdSid() + " - " + listData.get(i).getDspId() + " - " + listData.get(i).getPlatformAdId() + " - " + listData.get(i).getECPM());
                }
            }
        } else {
            LogUtils.d("readerAdBannerHelper阅读器", "缓存池中场景id:" + sceneId + "的广告为空！");
        }
        LogUtils.d("readerAdBannerHelper阅读器", "<===========================");
    }

    /**
     * Destroys and forgets the scene's preload loader and listener. The shared isLoading flag is
     * cleared no matter which scene held it, so the next preloadAd can start. Queued pendingScenes
     * entries are not started here, and once their loader is gone loadNextPending drops them.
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
     * @param sceneId     场景id
     * @param isPreload   是否开启预加载
     * @param listener    监听器
     */
    public void loadBannerAd(WeakReference<Activity> activityRef, final String sceneId, boolean isPreload, BannerAdListener listener) {
        // When the activity is gone, the listener is never called.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        String codeId = AdConfigHelper.getInstance().getCodeIdBySceneId(sceneId);
        // A configured code id sends the request through NativeAdManager, bypassing the cache and
        // the requestingScenes guard; isPreload is ignored on this path.
        if (!TextUtils.isEmpty(codeId)) {
            bannerListeners.put(sceneId, listener);
            NativeAdManager.getInstance().loadNativeAd(activityRef, sceneId, codeId, new NativeAdManager.OnNativeAdListener() {
                @Override
                public void onError(String adSlotID, int codeError, String messageError) {
                    BannerAdListener bannerListener = bannerListeners.get(sceneId);
                    if (bannerListener != null) {
                        bannerListener.onAdFailed(adSlotID, codeError, messageError);
                    }
                }

                @Override
                public void onNativeAdLoaded(String adSlotID, LianAdvNativeAd lianAdvNativeAd) {
                    BannerAdListener bannerListener = bannerListeners.get(sceneId);
                    if (bannerListener != null) {
                        bannerListener.onAdLoaded(adSlotID, lianAdvNativeAd);
                    }
                }
            });
            return;
        }

        Activity activity = activityRef.get();
        // On the cached path the listener gets the pool's oldest ad before this method returns,
        // and bannerListeners is left as it is.
        if (hasCachedAd(sceneId)) {
            // 有缓存
            if (listener != null && CollectionUtils.isNotEmpty(adCache.get(sceneId))) {
                // Takes the ad straight out of the pool; hasCachedAd has already purged expired
                // entries.
                listener.onAdLoaded(sceneId, adCache.get(sceneId).remove(0));
            }

            // Refilling goes only through preloadAd. It starts a request only when the pool has
            // emptied; with ads left it just reports ready to any listener already stored for the
            // scene.
            if (isPreload) {
                // 看看是否需要预加载
                preloadAd(activityRef, sceneId, null);
            }
        } else {
            // 无缓存加载广告
            bannerListeners.put(sceneId, listener);
            // Only the scene's first caller starts a request. Concurrent callers for the same
            // scene just replace its listener and wait for that single result.
            if (requestingScenes.add(sceneId)) {
                // A fresh loader per request, asking for one live ad. It is not kept in loaders,
                // so releaseAdSlot does not destroy it.
                INativeAdvAdLoader iNativeAdvAdLoader = LianAdSdk.getNativeAdvAdLoader(
                        activity, new AdSlotConfig.Builder()
                                .setSlotId(sceneId)
                                .setMediaExtra(null)
                                .setAbTypeStatus("")
                                .setAdCount(1)
                                .setLiveRequest(true).build(),
                        new INativeAdvAdLoadCallBack<List<LianAdvNativeAd>>() {
                            @Override
                            public void onAdLoadSuccess(List<LianAdvNativeAd> lianAdvNativeAds) {
                                // A null or empty result delivers nothing to any listener. The
                                // scene is still removed from requestingScenes below, so the next
                                // call can retry.
                                if (CollectionUtils.isNotEmpty(lianAdvNativeAds)) {
                                    BannerAdListener bannerListener = bannerListeners.get(sceneId);
                                    if (bannerListener != null) {
                                        // The first ad goes straight to the scene's newest
                                        // listener. remove(0) takes it out of the returned list so
                                        // only the rest is pooled; for example, three returned ads
                                        // mean one is delivered and two are appended to the pool.
                                        bannerListener.onAdLoaded(sceneId, lianAdvNativeAds.remove(0));
                                    }

                                    if (CollectionUtils.isNotEmpty(lianAdvNativeAds)) {
                                        List<LianAdvNativeAd> listData = adCache.get(sceneId);
                                        if (listData == null) {
                                            listData = new ArrayList<>();
                                        }
                                        listData.addAll(lianAdvNativeAds);
                                        adCache.put(sceneId, listData);
                                        // Purging after the append drops extras or older entries
                                        // that have already expired.
                                        purgeExpired(sceneId);
                                    }

                                    // isPreload comes from the call that started the request;
                                    // later callers that only replaced the listener do not change
                                    // it.
                                    if (isPreload) {
                                        preloadAd(activityRef, sceneId, null);
                                    }
                                }
                                requestingScenes.remove(sceneId);
                            }

                            @Override
                            public void onAdLoadFailed(int code, String message) {
                                // A failure reaches only the scene's current listener and pools
                                // nothing; clearing requestingScenes lets the next call retry.
                                BannerAdListener bannerListener = bannerListeners.get(sceneId);
                                if (bannerListener != null) {
                                    bannerListener.onAdFailed(sceneId, code, message);
                                }
                                requestingScenes.remove(sceneId);
                            }
                        });

                iNativeAdvAdLoader.loadAds();
            }
        }
    }

    /**
     * Fills the scene's pool in the background. Scenes with a code id are skipped, because
     * loadBannerAd serves them through NativeAdManager without the pool. If an unexpired ad is
     * already pooled, the stored listener is told at once and no request is made.
     */
    public void preloadAd(WeakReference<Activity> activityRef, final String sceneId, AdCacheListener listener) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        String codeId = AdConfigHelper.getInstance().getCodeIdBySceneId(sceneId);
        if (!TextUtils.isEmpty(codeId)) {
            return;
        }
        Activity activity = activityRef.get();
        // Built on every call, but used only when this call creates the scene's loader.
        final AdSlotConfig config = new AdSlotConfig.Builder()
                .setSlotId(sceneId)
                .setMediaExtra(null)
                .setAbTypeStatus("")
                .setAdCount(1)
                .setLiveRequest(true).build();

        INativeAdvAdLoader loader = loaders.get(sceneId);
        // A null listener keeps the scene's earlier one.
        if (listener != null) {
            cacheListeners.put(sceneId, listener);
        }
        // The callbacks capture sceneId once and read the listener from cacheListeners when they
        // fire, so reusing this loader for later calls still notifies the newest listener.
        if (loader == null) {
            loader = LianAdSdk.getNativeAdvAdLoader(
                    activity, config,
                    new INativeAdvAdLoadCallBack<List<LianAdvNativeAd>>() {
                        @Override
                        public void onAdLoadSuccess(List<LianAdvNativeAd> lianAdvNativeAds) {
                            // Every returned ad is pooled and none is handed over directly;
                            // callers take them with pollCachedAd or loadBannerAd.
                            List<LianAdvNativeAd> listData = adCache.get(sceneId);
                            if (listData == null) {
                                listData = new ArrayList<>();
                            }
                            listData.addAll(lianAdvNativeAds);
                            adCache.put(sceneId, listData);
                            purgeExpired(sceneId);
                            // The flag is cleared before notifying and before draining the queue.
                            // A listener that calls preloadAd for another scene can therefore take
                            // the slot first, and loadNextPending then finds it held and leaves
                            // the queue untouched.
                            isLoading.set(false);
                            AdCacheListener cacheListener = cacheListeners.get(sceneId);
                            if (cacheListener != null) {
                                cacheListener.onCacheReady(sceneId);
                            }
                            loadNextPending();
                        }

                        @Override
                        public void onAdLoadFailed(int code, String message) {
                            // A failure frees the slot and drains the queue the same way, so one
                            // scene's failure does not stall the others.
                            isLoading.set(false);
                            AdCacheListener cacheListener = cacheListeners.get(sceneId);
                            if (cacheListener != null) {
                                cacheListener.onCacheFailed(sceneId);
                            }
                            loadNextPending();
                        }
                    });
            loaders.put(sceneId, loader);
        }

        purgeExpired(sceneId);
        List<LianAdvNativeAd> listData = adCache.get(sceneId);
        // Example: a preload for A is running when B and C arrive with empty pools. Both are
        // queued; A's callback lets loadNextPending start B, and B's callback later starts C.
        if (CollectionUtils.isEmpty(listData)) {
            // While any preload is in flight, the scene is queued and loaded when that preload
            // finishes.
            if (isLoading.compareAndSet(false, true)) {
                loader.loadAds();
            } else {
                pendingScenes.add(sceneId);
            }
        } else if (CollectionUtils.isNotEmpty(listData)) {
            AdCacheListener cacheListener = cacheListeners.get(sceneId);
            if (cacheListener != null) {
                cacheListener.onCacheReady(sceneId);
            }
        }
    }

    /**
     * Takes queued scenes oldest first and starts at most one. A scene is removed without a
     * request if its loader was released, its pool has refilled since it was queued, or the slot
     * is taken. For example, with queue [A, B] and A's pool no longer empty, A is discarded and B
     * starts.
     */
    private void loadNextPending() {
        while (!isLoading.get() && !pendingScenes.isEmpty()) {
            String next = pendingScenes.iterator().next();
            pendingScenes.remove(next);
            INativeAdvAdLoader pending = loaders.get(next);
            if (pending != null && !hasCachedAd(next) && isLoading.compareAndSet(false, true)) {
                pending.loadAds();
                return;
            }
        }
    }

    /**
     * Reports preload results; onCacheReady also fires without any request when the pool already
     * holds an ad.
     */
    public interface AdCacheListener {
        void onCacheReady(String sceneId);

        void onCacheFailed(String sceneId);
    }

    /**
     * Reports loadBannerAd results; each success carries a single ad, taken either from the pool
     * or from the network result.
     */
    public interface BannerAdListener {
        void onAdLoaded(String sceneId, LianAdvNativeAd lianAdvNativeAd);

        void onAdFailed(String sceneId, int code, String message);
    }
}
