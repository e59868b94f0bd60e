/*
 * Keeps a per-scene pool of draw express ads for scenes that have no code id configured, and
 * renders ads into a container. For a scene with a code id, preloadAd and hasCachedAd skip the
 * pool and renderAd hands the work to DrawAdManager. Otherwise preloadAd fills the pool through a
 * loader that is created once per scene and reused, and it notifies a registered listener when ads
 * arrive. renderAd first drops ads that are 30 minutes old or more, then takes the oldest pooled
 * ad, or makes a one-off live request if none is left. Rendered ads are recorded so
 * releaseRenderedAd can destroy them.
 */
package com.zennora.reader.jinshu.module_ad.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawAdLoader;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.gromore.DrawAdManager;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

//场景id没有配置广告位时才进行缓存，否则由DrawAdManager直接加载渲染
public class AdDrawCacheManager {
    public static final class SInstanceHolder {
        public final static AdDrawCacheManager instance = new AdDrawCacheManager();
    }

    public static AdDrawCacheManager getInstance() {
        return SInstanceHolder.instance;
    }

    /**
     * One flag shared by all scenes: while any pooled load is in flight, loadAdCache starts no
     * other load, whichever scene asks. Live requests in loadAndRender ignore it.
     */
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * One reusable loader per scene id; loadAdCache creates it, and loadAndRender also asks it to
     * render.
     */
    public final Map<String, IDrawAdLoader> loaders = new ArrayMap<>();

    //key为场景id
    public final Map<String, List<LianDrawExpressAd>> adCache = new HashMap<>();
    /**
     * Latest rendered ad per scene, kept so releaseRenderedAd can destroy it.
     */
    public final Map<String, LianDrawExpressAd> renderedAds = new HashMap<>();
    /**
     * At most one pending listener per scene. A later loadAdCache call replaces it, and it is
     * removed and called once only on a successful load, never on failure.
     */
    private final Map<String, DrawAdCacheStateListener> stateListeners = new HashMap<>();

    /**
     * Passed as it is to every getDrawAdLoader call; nothing in this class changes it from 0.
     */
    public int drawAdCount = 0;

    public interface DrawAdCacheStateListener {
        //广告可以使用了
        void onAdReady();
    }

    /**
     * Source-only marker with no members, placed on scene id parameters; it does no checking at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SceneSource {
    }

    public void preloadAd(@SceneSource String physicalSourceId, Activity activity, DrawAdCacheStateListener stateListener) {
        String codeIdBySceneId = AdConfigHelper.getInstance().getCodeIdBySceneId(physicalSourceId);
        if (!TextUtils.isEmpty(codeIdBySceneId)) { //有配置就不加载了
            return;
        }
        loadAdCache(activity, physicalSourceId, stateListener);
    }

    //到时间清理
    public final void purgeExpiredAds(String physicalSourceId) {
        // Filters the scene's list in place and keeps the same list object, so any reference to it
        // sees the result; an absent or empty list is left untouched.
        List<LianDrawExpressAd> drawAdList = adCache.get(physicalSourceId);
        if (CollectionUtils.isNotEmpty(drawAdList)) {
            List<LianDrawExpressAd> newDrawAdList = new ArrayList<>();
            long currentTimeMillis = System.currentTimeMillis();
            for (LianDrawExpressAd drawExpressAd : drawAdList) {
                if (drawExpressAd != null) {
                    // An ad is kept only if its create time is not in the future and it is less
                    // than 30 minutes old (one made this millisecond stays). Null entries are dropped.
                    if (currentTimeMillis >= drawExpressAd.getCreateTime()) {
                        // An ad created 29 minutes ago passes (1,740,000 < 1,800,000 ms); one
                        // created exactly 30 minutes ago is dropped.
                        if (currentTimeMillis - drawExpressAd.getCreateTime() < 1000 * 60 * 30) {
                            newDrawAdList.add(drawExpressAd);
                        }
                    }
                }
            }
            drawAdList.clear();
            if(CollectionUtils.isNotEmpty(newDrawAdList)) {
                drawAdList.addAll(newDrawAdList);
            }
            adCache.put(physicalSourceId, drawAdList);
        }
    }

    public boolean hasCachedAd(String physicalSourceId) {
        String codeIdBySceneId = AdConfigHelper.getInstance().getCodeIdBySceneId(physicalSourceId);
        if (!TextUtils.isEmpty(codeIdBySceneId)) { //有配置就不加载了
            // A configured scene counts as already served, so loadAdCache returns early and no
            // pool is built for it.
            return true;
        }
        purgeExpiredAds(physicalSourceId);
        return adCache.get(physicalSourceId) != null && adCache.get(physicalSourceId).size() > 0;
    }

    public void renderAd(@SceneSource String physicalSourceId, ViewGroup mContainer, HashMap<String, String> params, AdDrawListener listener) {
        String codeIdBySceneId = AdConfigHelper.getInstance().getCodeIdBySceneId(physicalSourceId);
        if (!TextUtils.isEmpty(codeIdBySceneId)) {
            // Without an Activity context nothing is loaded and the listener is never called.
            if (mContainer != null && mContainer.getContext() instanceof Activity) {
                DrawAdManager.getInstance().loadDrawAd(new WeakReference<>(((Activity) mContainer.getContext())), physicalSourceId, codeIdBySceneId, new WeakReference<>(mContainer), params, listener);
            }
            return;
        }
        purgeExpiredAds(physicalSourceId);
        loadAndRender(mContainer, physicalSourceId, params, listener);
    }

    public final void loadAdCache(Activity activity, String physicalSourceId, DrawAdCacheStateListener stateListener) {
        if (hasCachedAd(physicalSourceId)) {
            return;
        }

        // Each request through this loader asks for one ad.
        AdSlotConfig config = new AdSlotConfig.Builder()
                .setSlotId(physicalSourceId)
                .setAllAcceptMode(true)
                .setAdCount(1)
                .build();

        purgeExpiredAds(physicalSourceId);

        stateListeners.put(physicalSourceId, stateListener);
        IDrawAdLoader loader = loaders.get(physicalSourceId);
        if (loader == null) {
            // The callback captures physicalSourceId, so a loader only ever fills its own scene's
            // pool.
            loader = LianAdSdk.getDrawAdLoader(activity, true, drawAdCount, config, new INativeAdvAdLoadCallBack<List<LianDrawExpressAd>>() {
                @Override
                public void onAdLoadSuccess(List<LianDrawExpressAd> data) {
                    LogUtils.d("AdDrawCacheManagerDrawOak", "信息流Draw广告 onAdLoadSuccess  adsize:" + data.size());
                    List<LianDrawExpressAd> advNativeAds = adCache.get(physicalSourceId);
                    if (advNativeAds == null) {
                        advNativeAds = new ArrayList<>();
                    }
                    advNativeAds.addAll(data);
                    adCache.put(physicalSourceId, advNativeAds);

                    // New ads are appended after existing ones, then the whole list is purged
                    // again.
                    purgeExpiredAds(physicalSourceId);

                    isLoading.set(false);

                    DrawAdCacheStateListener currentListener = stateListeners.remove(physicalSourceId);
                    if (currentListener != null) {
                        currentListener.onAdReady();
                    }
                }

                @Override
                public void onAdLoadFailed(int code, String message) {
                    // On failure only the flag is cleared; the listener stays registered and is
                    // called on a later success.
                    isLoading.set(false);
                    LogUtils.d("AdDrawCacheManagerDrawOak", "信息流Draw广告 onAdLoadFailed  errCode:" + code + " errMsg:" + message);
                }
            });
            loaders.put(physicalSourceId, loader);
        }

        purgeExpiredAds(physicalSourceId);
        // A load starts only if the pool is still empty and no load for any scene is running;
        // compareAndSet makes the check and the claim one step.
        if (CollectionUtils.isEmpty(adCache.get(physicalSourceId))) {
            if (isLoading.compareAndSet(false, true)) {
                loader.loadAds();
            }
        }
    }

    public final void loadAndRender(ViewGroup container, String physicalSourceId, HashMap<String, String> params, AdDrawListener listener) {
        if (hasCachedAd(physicalSourceId)) {
            List<LianDrawExpressAd> lianDrawExpressAdList = adCache.get(physicalSourceId);
            // The oldest pooled ad is taken out of the pool. Nothing here refills it, so callers
            // call preloadAd again to keep ads ready.
            LianDrawExpressAd drawExpressAd = lianDrawExpressAdList.remove(0);

            logCacheState(physicalSourceId);

            drawExpressAd.render(container, physicalSourceId, params, listener);
            IDrawAdLoader iDrawAdLoader = loaders.get(physicalSourceId);
            if (iDrawAdLoader != null) {
                // The scene's stored loader is also given the container, with a null first
                // argument.
                iDrawAdLoader.render(null, container, physicalSourceId);
            }
            renderedAds.put(physicalSourceId, drawExpressAd);
        } else {
            AdSlotConfig config = new AdSlotConfig.Builder()
                    .setSlotId(physicalSourceId)
                    .setAllAcceptMode(true)
                    .setAdCount(1)
                    .build();
            // A live request uses a fresh loader that is neither stored in loaders nor guarded by
            // isLoading; the container's context must be an Activity for this cast.
            LianAdSdk.getDrawAdLoader(((Activity) container.getContext()), false, drawAdCount, config, new INativeAdvAdLoadCallBack<List<LianDrawExpressAd>>() {
                @Override
                public void onAdLoadSuccess(List<LianDrawExpressAd> adList) {
                    LogUtils.d("AdDrawCacheManagerDrawOak", "信息流Draw 广告实时请求 onAdLoadSuccess  adsize:" + adList.size());
                    if (CollectionUtils.isNotEmpty(adList)) {
                        // Only the first returned ad is rendered and recorded; extra ads are not
                        // pooled.
                        adList.get(0).render(container, physicalSourceId, params, listener);
                        renderedAds.put(physicalSourceId, adList.get(0));
                    } else {
                        if (listener != null) {
                            // An empty success is reported as a render failure with code -1.
                            listener.onRenderFail(-1, "实时请求无广告");
                        }
                    }
                }

                @Override
                public void onAdLoadFailed(int code, String message) {
                    if (listener != null) {
                        listener.onAdLoadFail(code, message);
                    }
                    LogUtils.d("AdDrawCacheManagerDrawOak", "信息流Draw广告 广告实时请求 onAdLoadFailed  errCode:" + code + " errMsg:" + message);
                }
            }).loadAds();
        }
    }

    public void releaseRenderedAd(String physicalSourceId) {
        // Destroys this scene's recorded ad, then empties the map for every scene; a scene with no
        // recorded ad leaves the map as it is.
        if (renderedAds.isEmpty()) {
            return;
        }
        LianDrawExpressAd drawExpressAd = renderedAds.get(physicalSourceId);
        if (drawExpressAd != null) {
            drawExpressAd.destroy();
            renderedAds.clear();
        }
    }

    public final void logCacheState(String physicalSourceId) {
        // Logs the remaining pool size for the scene, or that the pool is empty, between separator
        // lines; loadAndRender calls it right after taking an ad, so the count excludes that ad.
        List<LianDrawExpressAd> drawAdList = adCache.get(physicalSourceId);
        LogUtils.d("AdDrawCacheManagerDrawOak", "===========================>");
        if (CollectionUtils.isNotEmpty(drawAdList)) {
            LogUtils.d("AdDrawCacheManagerDrawOak", "缓存池中场景id:" + physicalSourceId + "的广告数："+CollectionUtils.sizeOf(drawAdList));
            for (int i = 0; i < drawAdList.size(); i++) {
                LianDrawExpressAd drawExpressAd = drawAdList.get(i);
                if (drawExpressAd == null) {
                    continue;
                }
            }
        } else {
            LogUtils.d("readerAdBannerHelper短剧", "缓存池中场景id:" + physicalSourceId + "的广告为空！");
        }
        LogUtils.d("readerAdBannerHelper短剧", "<===========================");
    }
}
