/*
 * Keeps one reward-video loader per scene that preloads and caches ads. It plays an ad from that
 * cache, or through a one-off real-time request when nothing is cached. preload creates the
 * scene's loader on first use, stores it in loaders and starts a load only when its pool is empty.
 * showReward later takes from that same loader and registers the caller's RewardListener in
 * listeners, so the loader's shared callback can reach it; it can then start the next preload.
 * Scenes that have a code id from AdConfigHelper skip this cache and go to RewardAdManager. The
 * three AtomicBoolean flags are shared by all scenes and coordinate preloading, real-time requests
 * and display.
 */
package com.zennora.reader.jinshu.module_ad.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoader;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.gromore.RewardAdManager;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RewardCacheManager {
    public static final String logTag = RewardCacheManager.class.getSimpleName() + "ReaderAdOak";
    /**
     * Keyed by scene: the cache loader created by preload, reused by every later preload, expiry
     * check and show of that scene.
     */
    public final Map<String, IRewardAdLoader> loaders = new ArrayMap<>();
    /**
     * Per-scene show callbacks, filled by showReward and removed when the cached ad closes, or
     * when a load fails while nothing is showing or being requested.
     */
    public final Map<String, RewardListener> listeners = new ArrayMap<>();
    /**
     * Per-scene listeners told when the cached loader stores an ad; this class only adds or
     * replaces entries and never removes them.
     */
    public final Map<String, RewardCacheStateListener> cacheStateListeners = new ArrayMap<>();
    /**
     * Passed to LianAdSdk when a loader is created; it is reassigned from AdConfigHelper right
     * before each creation here, so the initial 600 is not what gets passed.
     */
    public int loadTimeout = 600;
    /**
     * Together with posId, a snapshot of the cached loader's values taken in showReward just
     * before playback, reported back through onAdVideoPlay of the cache callback.
     */
    public int ecpm = 0;
    public String posId = "";
    /**
     * Listener for the real-time path only; a later showReward that falls into that path
     * overwrites it, even while a request is still in flight.
     */
    public RewardListener listener;

    public interface RewardCacheStateListener {

        void onCached();
    }

    public interface RewardListener {

        void onAdFailed(int errorCode, String errorMsg);

        void onAdVideoPlay(String ecpm, String codeId);

        void onAdClose(boolean playCompleted);

        void onReward();
    }

    /**
     * Set while a cache preload runs; one flag for all scenes, so only one preload load is started
     * at a time.
     */
    public final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Set while a real-time request is in flight; a showReward without cache during that time only
     * swaps listener and starts no second request.
     */
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * True from display start until close or failure; it stops the real-time onRewardCached from
     * showing twice and keeps cache load failures from being reported during display.
     */
    public final AtomicBoolean showing = new AtomicBoolean(false);
    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes it a single instance.
     */
    public static final class SInstanceHolder {
        public static final RewardCacheManager INSTANCE = new RewardCacheManager();
    }

    public static RewardCacheManager getInstance() {
        return SInstanceHolder.INSTANCE;
    }

    /**
     * Preloads only scenes without a code id; scenes with one are loaded by RewardAdManager at
     * show time, so nothing is cached here for them.
     */
    public void preloadAd(String scene,Activity activity, RewardCacheStateListener listener) {

        String codeId = AdConfigHelper.getInstance().getCodeIdBySceneId(scene);

        if(!TextUtils.isEmpty(codeId)){
            return;
        }
        getInstance().preload(activity, scene, listener);
    }

    /**
     * Drops cached ads older than 1800 seconds for the scene; called before cache checks, shows
     * and preloads so stale ads are not counted.
     */
    public final void removeExpiredAds(String scene){
        getInstance().checkAndRemoveExpired(scene, 1800); // 30分钟过期
    }

    /**
     * Returns false when the scene has no loader yet, otherwise whatever the loader reports from
     * its expiry sweep.
     */
    public final boolean checkAndRemoveExpired(String scene, int expiredTimeSeconds) {
        IRewardAdLoader loader = loaders.get(scene);
        if (loader != null) {
            return loader.checkAndRemoveExpireAd(expiredTimeSeconds);
        }
        return false;
    }

    /**
     * Expires old ads first, so an ad cached 31 minutes ago makes this return false.
     */
    public final boolean hasCachedAd(String scene){
        removeExpiredAds(scene);
        return getInstance().isCached(scene);
    }

    public final boolean isCached(String scene) {
        IRewardAdLoader loader = loaders.get(scene);
        if (loader != null) {
            // Cached means at least one ad in the loader's pool; a scene with no loader is never
            // cached.
            return loader.rewardAdCachedSize() > 0;
        }
        return false;
    }

    /**
     * Plays from cache when the scene's loader holds a fresh ad, otherwise starts one real-time
     * load whose callback shows the ad as soon as it is cached.
     */
    public final void showReward(Activity mActivity, HashMap<String, String> map, String scene, RewardListener listener, boolean loadNextReward) {
        IRewardAdLoader loader = loaders.get(scene);
        // Reset first so the real-time onRewardCached can claim the flag with compareAndSet; a
        // leftover true from an earlier ad would block that show.
        showing.set(false);
        if (loader != null && hasCachedAd(scene)) {
            // A null listener keeps whatever listener was stored for this scene earlier.
            if (listener != null) {
                listeners.put(scene, listener);
            }
            // Captured before playback because the cache callback reports these fields in
            // onAdVideoPlay.
            ecpm = loader.getEcpm();
            posId = loader.getPosId();
            showing.set(true);
            loader.showRewardVideoAd(mActivity, map, scene);
            // Rechecked after playback starts; when the pool is now empty, a preload runs with a
            // null cache state listener, which keeps any listener registered earlier.
            if(loadNextReward && !hasCachedAd(scene)){
                LogUtils.d(logTag, "重新请求下一个激励视频缓存");
                preload(mActivity, scene, null);
            }
        } else {
            // 无缓存时实时请求，缓存完成后立即展示
            this.listener = listener;
            // Only the first caller starts a request; the flag is cleared on load success or
            // failure, and callers in between only replace listener.
            if (requesting.compareAndSet(false, true)) {
                // Each event reads RewardCacheManager.this.listener at the moment it fires, so a
                // listener replaced by a later call receives this request's events.
                IRewardAdLoadCallBack callBack = new IRewardAdLoadCallBack() {

                    @Override
                    public void onAdClick() {
                        LogUtils.d(logTag, "实时请求 onAdClick");
                    }

                    @Override
                    public void onAdClose(boolean playCompleted) {
                        LogUtils.d(logTag, "实时请求 onAdClose:" + playCompleted);
                        if(RewardCacheManager.this.listener != null)
                            RewardCacheManager.this.listener.onAdClose(playCompleted);
                        showing.set(false);
                    }

                    @Override
                    public void onAdLoadFailed(int errorCode, String errorMsg) {
                        LogUtils.d(logTag, "实时请求 onAdLoadFailed:" + errorCode + " errMsg:" + errorMsg + " 场景=" + scene);
                        requesting.set(false);
                        showing.set(false);
                        if(RewardCacheManager.this.listener != null)
                            RewardCacheManager.this.listener.onAdFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onAdLoadSuccess(String message) {
                        LogUtils.d(logTag, "实时请求 onAdLoadSuccess:" + message);
                        // Only ends the request; the ad is shown later, from onRewardCached.
                        requesting.set(false);
                    }

                    @Override
                    public void onAdShow() {
                        showing.set(true);
                        LogUtils.d(logTag, "实时请求 onAdShow:");
                    }

                    @Override
                    public void onAdVideoPlay() {
                        LogUtils.d(logTag, "实时请求 onAdVideoPlay, ecpm=" + realtimeLoader.getCurrentVideoEcpm());
                        showing.set(true);
                        if(RewardCacheManager.this.listener != null)
                            RewardCacheManager.this.listener.onAdVideoPlay("" + realtimeLoader.getCurrentVideoEcpm(), realtimeLoader.getCurrentVideoPosId());
                        LogUtils.d(logTag, "实时播放开始后也要请求缓存");
                    }

                    @Override
                    public void onAdVideoStop() {
                        LogUtils.d(logTag, "实时请求 onAdVideoStop");
                    }

                    @Override
                    public void onReward() {
                        LogUtils.d(logTag, "实时请求 onReward");
                        if(RewardCacheManager.this.listener != null)
                            RewardCacheManager.this.listener.onReward();
                    }

                    @Override
                    public void onRewardCached(String name, boolean isVideo) {
                        LogUtils.d(logTag, "实时请求 onRewardCached:" + name + " hasTimeOver:" + isVideo + " 场景=" + scene);
                        // Shows only if no ad is marked as displaying; when showing is already
                        // true the freshly cached ad is neither shown nor reported.
                        if(showing.compareAndSet(false, true)){
                            // realtimeLoader is the field assigned below, before loadAds, so it
                            // refers to this request's loader.
                            if(realtimeLoader != null && realtimeLoader.isReady()){
                                realtimeLoader.showRewardVideoAd(mActivity, map, scene);
                            }else{
                                showing.set(false);
                                if(RewardCacheManager.this.listener != null)
                                    RewardCacheManager.this.listener.onAdFailed(-1, "onRewardCachedFailed");
                            }
                        }
                    }
                };
                // Single-ad request in all-accept mode, the same slot settings preload uses.
                AdSlotConfig adSlotConfig = new AdSlotConfig.Builder().setSlotId(scene).setAllAcceptMode(true).setAdCount(1).build();
                loadTimeout = AdConfigHelper.getInstance().getUnlockLowPrice();
                LogUtils.d(logTag, "没有缓存广告，场景：" + scene + " 进行实时请求");
                realtimeLoader = LianAdSdk.getRewardAdLoader(mActivity, false, loadTimeout, adSlotConfig, callBack);
                realtimeLoader.loadAds();
            }
        }
    }

    /**
     * Loader of the latest real-time request; its callbacks read readiness, ecpm and position id
     * from it.
     */
    public IRewardAdLoader realtimeLoader = null;

    /**
     * Scenes with a code id are handed to RewardAdManager with a weak activity reference; all
     * others go through the cache path after old ads are expired.
     */
    public void showRewardAd(String scene, Activity activity, HashMap<String, String> map, RewardListener rewardListener, boolean loadNextReward) {
        String codeId = AdConfigHelper.getInstance().getCodeIdBySceneId(scene);
        if(!TextUtils.isEmpty(codeId)){
            RewardAdManager.getInstance().loadRewardAd(new WeakReference<Activity>(activity), scene, codeId, map, rewardListener);
            return;
        }
        removeExpiredAds(scene);
        getInstance().showReward(activity, map, scene, rewardListener, loadNextReward);

    }

    /**
     * Creates the scene's cache loader on first call, then loads only when its pool is empty and
     * no preload is running for any scene.
     */
    public final void preload(Activity mActivity, String scene, RewardCacheStateListener cacheStateListener) {
        AdSlotConfig adSlotConfig = new AdSlotConfig.Builder()
                .setSlotId(scene)
                .setAllAcceptMode(true)
                .setAdCount(1)
                .build();
        // Registered before loading so a cache completion from this call reaches it; null keeps
        // the earlier listener.
        if (cacheStateListener != null) {
            cacheStateListeners.put(scene, cacheStateListener);
        }
        removeExpiredAds(scene);
        IRewardAdLoader loader = loaders.get(scene);
        if(loader == null){
            loadTimeout = AdConfigHelper.getInstance().getUnlockLowPrice();
            // Callbacks look up listeners by the captured scene when each event fires, so the
            // listener from the latest showReward for that scene is used.
            loader = LianAdSdk.getRewardAdLoader(mActivity, true, loadTimeout, adSlotConfig, new IRewardAdLoadCallBack() {
                @Override
                public void onAdClick() {
                    LogUtils.d(logTag, "激励视频点击");
                }

                @Override
                public void onAdClose(boolean playCompleted) {
                    LogUtils.d(logTag, "激励视频关闭:" + playCompleted);
                    RewardListener rewardListener = listeners.get(scene);
                    if(rewardListener != null){
                        rewardListener.onAdClose(playCompleted);
                    }
                    // Removing after close makes each show listener single-use; the next
                    // showReward must register again.
                    listeners.remove(scene);
                    showing.set(false);
                }

                @Override
                public void onAdLoadFailed(int errorCode, String errorMsg) {
                    preloading.set(false);
                    // A failed refill is reported only when no ad is showing and no real-time
                    // request runs, so a preload started during playback does not fail the
                    // viewer's session.
                    if(!showing.get() && !requesting.get()){
                        RewardListener rewardListener = listeners.get(scene);
                        if(rewardListener != null){
                            rewardListener.onAdFailed(errorCode, errorMsg);
                        }
                        listeners.remove(scene);
                    }
                }

                @Override
                public void onAdLoadSuccess(String message) {
                    LogUtils.d(logTag, "激励视频加载成功:" + message);
                    preloading.set(false);
                }

                @Override
                public void onAdShow() {
                    showing.set(true);
                    LogUtils.d(logTag, "激励视频开始展示");
                }

                @Override
                public void onAdVideoPlay() {
                    showing.set(true);
                    LogUtils.d(logTag, "激励视频开始播放");
                    RewardListener rewardListener = listeners.get(scene);
                    if(rewardListener != null){
                        // ecpm and posId are shared fields holding the values from the most recent
                        // cached show.
                        rewardListener.onAdVideoPlay("" + ecpm, posId);
                    }
                }

                @Override
                public void onAdVideoStop() {
                    LogUtils.d(logTag, "激励视频停止播放");
                }

                @Override
                public void onReward() {
                    LogUtils.d(logTag, "激励视频下发奖励");
                    RewardListener rewardListener = listeners.get(scene);
                    if(rewardListener != null){
                        rewardListener.onReward();
                    }
                }

                @Override
                public void onRewardCached(String name, boolean hasTimeOver) {
                    LogUtils.d(logTag, "激励视频已缓存:" + name + " hasTimeOver:" + hasTimeOver + " 场景=" + scene);
                    // onCached fires on every cache completion for the scene, because the listener
                    // stays registered.
                    if(RewardCacheManager.this.cacheStateListeners.containsKey(scene)){
                        RewardCacheStateListener sceneListener = RewardCacheManager.this.cacheStateListeners.get(scene);
                        if(sceneListener != null)
                            sceneListener.onCached();
                    }
                }
            });
            loaders.put(scene, loader);
        }
        if(loader != null){
            LogUtils.d("激励视频广告开始检查预加载! 场景：" + scene + " 当前缓存池大小：" + loader.rewardAdCachedSize());
            loader.printAdCacheInfo();
        }
        // compareAndSet is evaluated last, so the flag is taken only when a load will start: pool
        // size 0 with the flag false starts loading, while pool size 2 leaves the flag unchanged.
        if(loader != null && loader.rewardAdCachedSize() <= 0 && preloading.compareAndSet(false, true)){
            LogUtils.d("激励视频广告开始预加载!");
            loader.loadAds();
        }else{
            if(loader != null){
                if(loader.rewardAdCachedSize() <= 0){
                    LogUtils.d("激励视频广告正在预加载!");
                }else{
                    LogUtils.d("激励视频广告已有缓存!");
                }
            }
        }
    }
}
