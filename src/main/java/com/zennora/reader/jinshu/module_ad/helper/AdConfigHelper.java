/*
 * Serves ad configuration to the rest of the app and keeps it current. The config getters read
 * through getCurrentConfig, which returns the in-memory config once a server response has been
 * applied. Until then it falls back to the JSON cached in MMKV, or to createDefaultConfig, and
 * starts a network fetch. fetchConfig hands a successful response to applyConfig, which stores it
 * in adConfig, writes it to the cache and then calls preloadAds. preloadAds returns early unless
 * adConfig is set and TTAdSdk reports a successful init. Getters return fixed defaults whenever a
 * config section is missing.
 */
package com.zennora.reader.jinshu.module_ad.helper;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.data.api.AdService;
import com.zennora.reader.jinshu.module_ad.data.bean.AdConfigBean;
import com.zennora.reader.jinshu.module_ad.gromore.AdGroMoreHelper;
import com.zennora.reader.jinshu.module_ad.gromore.DrawAdManager;
import com.zennora.reader.jinshu.module_ad.gromore.RewardAdManager;

import java.util.ArrayList;
import java.util.List;

public class AdConfigHelper {
    /**
     * Holder idiom: the JVM initializes HelperHolder, and with it the single instance, on the
     * first getInstance call.
     */
    public static final class HelperHolder {
        public static final AdConfigHelper instance = new AdConfigHelper();
    }

    public static AdConfigHelper getInstance() {
        return HelperHolder.instance;
    }

    /**
     * MMKV key under which saveConfigCache stores the config as Gson JSON and loadCachedConfig
     * reads it back.
     */
    public final String cacheKey = "mmkv_ad_config";
    public final Gson gson = new Gson();
    /**
     * Holds the config from the last applyConfig call, or the cached copy if that response was
     * null. While it is null, getCurrentConfig serves the cache or the defaults and refetches.
     */
    public AdConfigBean.DataBean adConfig;
    /**
     * Set by preloadAds before it builds any requests, and nothing in this class clears it, so a
     * second call through this class returns early. volatile makes a write on one thread visible
     * to the others.
     */
    public volatile boolean preloading = false;

    private AdConfigHelper() {
    }

    /**
     * 获取最长一次解锁，单位小时
     */
    public int getAgainMaxHour() {
        // The again_* values come from unlock_reward_conf. They are 0 when that section is absent.
        // createDefaultConfig fills only low_price in that section.
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getUnlock_reward_conf() != null) {
            return cfg.getUnlock_reward_conf().getAgain_max_hour();
        }
        return 0;
    }

    /**
     * 获取最短一次解锁，单位小时
     */
    public int getAgainMinHour() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getUnlock_reward_conf() != null) {
            return cfg.getUnlock_reward_conf().getAgain_min_hour();
        }
        return 0;
    }

    /**
     * 获取显示广告次数
     */
    public int getAgainShowTimes() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getUnlock_reward_conf() != null) {
            return cfg.getUnlock_reward_conf().getAgain_show_times();
        }
        return 0;
    }

    /**
     * 获取解锁总次数
     */
    public int getAgainTotalUnlockTimes() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getUnlock_reward_conf() != null) {
            return cfg.getUnlock_reward_conf().getAgain_total_unlock_times();
        }
        return 0;
    }

    /**
     * 是否开启冷启动开屏广告
     */
    public boolean isColdOpenScreenEnabled() {
        // A missing open-screen section counts as enabled, so splash ads show by default.
        // createDefaultConfig builds an AdScreenConf but never sets it on the result, so the
        // default config also takes this branch. Once the section exists, only a status of exactly
        // 1 enables it.
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg == null || cfg.getAd_openscreen_info() == null) {
            return true;
        }
        return cfg.getAd_openscreen_info().getCold_status() == 1;
    }

    /**
     * 是否开启热启动开屏广告
     */
    public boolean isHotOpenScreenEnabled() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg == null || cfg.getAd_openscreen_info() == null) {
            return true;
        }
        return cfg.getAd_openscreen_info().getHot_status() == 1;
    }

    /**
     * 是否开启聚合广告
     */
    public boolean isGroMoreOpen() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        // Off unless a gromore_ad section exists with on_off equal to 1. The default config has no
        // such section, so GroMore stays off until the cache or the server supplies one.
        boolean open = false;
        if (cfg != null) {
            AdConfigBean.GroMoreAdBean gromore = cfg.getGromore_ad();
            if (gromore != null && gromore.getOn_off() == 1) {
                open = true;
            }
        }
        LogUtils.d("adGroMoreOak", "is open GroMore:" + open);
        return open;

    }


    /**
     * 获取热启动毫秒数
     */
    public long getHotTimeout() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_openscreen_info() != null) {
            return cfg.getAd_openscreen_info().getHot_timeout();
        }
        // Falls back to 20 * 60 * 1000 = 1,200,000 ms, that is 20 minutes, the same hot_timeout
        // value used in createDefaultConfig.
        return 20 * 60 * 1000;
    }


    /**
     * 获取底部广告展示高度
     */
    public float getAdBottomHeight() {
        // Read from a dimen resource rather than from the server config. getDimension returns the
        // size in pixels for the current display.
        return ReaderApplication.getInstance().getResources().getDimension(R.dimen.ad_bottom_height);
    }

    /**
     * 获取从第几章开始展示阅读页底部广告
     */
    public int getReaderBannerNoAdChapters() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getReader_banner_ad() != null) {
            return cfg.getReader_banner_ad().getNo_ad_chapters();
        }
        // Fallbacks like this 3 match the values createDefaultConfig puts in each section. The
        // result is the same whether one section is missing from a real config or the whole config
        // is replaced by defaults.
        return 3;
    }

    /**
     * 获取阅读页插屏广告开关
     */
    public boolean isReaderInsertEnabled() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        // All three must hold: on_off equal to 1, an interval above zero, and a user who is not a
        // member. With the default config (on_off 1, interval 3), a non-member gets true.
        boolean onOff = cfg != null
                && cfg.getReader_insert_ad() != null
                && cfg.getReader_insert_ad().getOn_off() == 1;
        return onOff
                && getReaderInsertAdInterval() > 0
                && !UserAccountUtils.isMember();
    }

    /**
     * 获取阅读页插屏广告间隔章节数
     */
    public int getReaderInsertAdInterval() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getReader_insert_ad() != null) {
            return cfg.getReader_insert_ad().getAd_interval();
        }
        return 3;
    }

    /**
     * 插屏 异常重试时间
     */
    public int getReaderInsertAdRetryTime() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getReader_insert_ad() != null) {
            return cfg.getReader_insert_ad().getAd_retry_time();
        }
        // Retry and refresh fallbacks are 10 and 30, the same numbers the default config sets for
        // reader banner, reader insert and playlet banner.
        return 10;
    }

    /**
     * 插屏 无广告章节数
     */
    public int getReaderInsertNoAdChapters() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getReader_insert_ad() != null) {
            return cfg.getReader_insert_ad().getNo_ad_chapters();
        }
        return 3;
    }

    /**
     * 阅读页底部广告开关
     */
    public boolean isReaderBannerEnabled() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        // Unlike the open-screen checks, a missing section here means disabled. Members always get
        // false.
        return cfg != null
                && cfg.getReader_banner_ad() != null
                && cfg.getReader_banner_ad().getOn_off() == 1
                && !UserAccountUtils.isMember();
    }

    /**
     * banner广告开关
     */
    public boolean isPlayletBannerEnabled() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        return cfg != null
                && cfg.getPlaylet_banner_conf() != null
                && cfg.getPlaylet_banner_conf().getOn_off() == 1
                && !UserAccountUtils.isMember();
    }

    /**
     * 获取从第几集开始展示banner广告
     */
    public int getPlayletNoAdVideos() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getPlaylet_banner_conf() != null) {
            return cfg.getPlaylet_banner_conf().getNo_ad_videos();
        }
        return 3;
    }

    /**
     * banner广告异常重试时间
     */
    public int getPlayletAdRetryTime() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getPlaylet_banner_conf() != null) {
            return cfg.getPlaylet_banner_conf().getAd_retry_time();
        }
        return 10;
    }

    /**
     * banner广告刷新时间
     */
    public int getPlayletAdRefreshTime() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getPlaylet_banner_conf() != null) {
            return cfg.getPlaylet_banner_conf().getAd_refresh_time();
        }
        return 30;
    }


    /**
     * 阅读页底部广告刷新时间
     */
    public int getReaderBannerRefreshTime() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getReader_banner_ad() != null) {
            return cfg.getReader_banner_ad().getAd_refresh_time();
        }
        return 30;
    }

    /**
     * 阅读页底部广告异常重试时间
     */
    public int getReaderBannerRetryTime() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getReader_banner_ad() != null) {
            return cfg.getReader_banner_ad().getAd_retry_time();
        }
        return 10;
    }

    /**
     * 低价点广告金额
     */
    public int getUnlockLowPrice() {
        // Stays 0 when there is no unlock_reward_conf. The default config sets low_price to 0
        // explicitly, so both paths agree.
        int lowPrice = 0;
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getUnlock_reward_conf() != null) {
            lowPrice = cfg.getUnlock_reward_conf().getLow_price();
        }
        return lowPrice;
    }

    /**
     * 短剧合集 信息流、插屏轮播 开关
     *
     * @return 接口返回原始值
     */
    public int getTheaterCollectionSwitch() {
        // This getter and the theater and novel getters below return raw ad_draw_config fields, or
        // 0 when the section is absent. No range check is applied.
        int realStartNumber = 0;
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            realStartNumber = cfg.getAd_draw_config().theaterCollectionSwitch;
        }
        return realStartNumber;
    }

    /**
     * 短剧合集 信息流、插屏轮播 频率
     *
     * @return 接口返回原始值
     */
    public int getTheaterCollectionRate() {
        int realTotalNumber = 0;
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            realTotalNumber = cfg.getAd_draw_config().theaterCollectionRate;
        }
        return realTotalNumber;
    }

    /**
     * 短剧推荐 信息流、插屏轮播 开关
     *
     * @return 接口返回原始值
     */
    public int getTheaterRecommentSwitch() {
        int realStartNumber = 0;
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            realStartNumber = cfg.getAd_draw_config().theaterRecommentSwitch;
        }
        return realStartNumber;
    }

    /**
     * 短剧推荐 信息流、插屏轮播 频率
     *
     * @return 接口返回原始值
     */
    public int getTheaterRecommentRate() {
        int realTotalNumber = 0;
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            realTotalNumber = cfg.getAd_draw_config().theaterRecommentRate;
        }
        return realTotalNumber;
    }

    /**
     * 小说 信息流、插屏轮播 开关
     *
     * @return 接口返回原始值
     */
    public int getNovelRecommentSwitch() {
        int realStartNumber = 0;
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            realStartNumber = cfg.getAd_draw_config().novelRecommentSwitch;
        }
        return realStartNumber;
    }

    /**
     * 小说 信息流、插屏轮播 频率
     *
     * @return 接口返回原始值
     */
    public int getNovelRecommentRate() {
        int realTotalNumber = 0;
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            realTotalNumber = cfg.getAd_draw_config().novelRecommentRate;
        }
        return realTotalNumber;
    }

    /**
     * 信息流（插屏）广告不展示的次数
     */
    public int getNotDisplayAdNumber() {
        // The default config has no ad_draw_config, so this and the free-page getters below return
        // 0 until a server or cached config provides one.
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            return cfg.getAd_draw_config().notDisplayAdNumber;
        }
        return 0;
    }

    /**
     * 限免页信息流广告开关
     */
    public int getFreeAdDrawSwitch() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            return cfg.getAd_draw_config().freeAdDrawSwitch;
        }
        return 0;
    }

    /**
     * 限免页广告展示比率
     */
    public int getFreeAdDrawShowRate() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            return cfg.getAd_draw_config().freeAdDrawShowRate;
        }
        return 0;
    }

    /**
     * 限免页广告数量限制
     */
    public int getFreeAdDrawLimitNumber() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            return cfg.getAd_draw_config().freeAdDrawLimitNumber;
        }
        return 0;
    }


    /**
     * 限免页广告分钟数
     */
    public int getFreePageAdMinute() {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null && cfg.getAd_draw_config() != null) {
            return cfg.getAd_draw_config().freePageAdMinute;
        }
        return 0;
    }

    /**
     * Returns the code id of the first non-null adx entry whose scene_id equals sceneId, so later
     * entries with the same scene are ignored. An empty string covers every miss: no config, no
     * gromore section, a switch not equal to 1, an empty sceneId, an empty adx list, or no match.
     */
    public String getCodeIdBySceneId(String sceneId) {
        AdConfigBean.DataBean cfg = getCurrentConfig();
        if (cfg != null) {
            AdConfigBean.GroMoreAdBean gromore = cfg.getGromore_ad();
            if (gromore == null) {
                return "";
            }

            if (gromore.getOn_off() != 1) {
                return "";
            }

            if (TextUtils.isEmpty(sceneId)) {
                return "";
            }

            if (CollectionUtils.isEmpty(gromore.getAdx())) {
                return "";
            }

            for (AdConfigBean.AdxBean adxBean : gromore.getAdx()) {
                if (adxBean == null) {
                    continue;
                }

                if (sceneId.equals(adxBean.getScene_id())) {
                    return adxBean.getCode_id();
                }
            }
        }
        return "";
    }

    /**
     * Builds a new object on every call. getCurrentConfig returns it without storing it, so each
     * call made while no cached or fetched config exists gets a fresh copy.
     */
    public final AdConfigBean.DataBean createDefaultConfig() {
        AdConfigBean.DataBean adConfig = new AdConfigBean.DataBean();
        AdConfigBean.UnlockRewardConf unlockRewardConf = new AdConfigBean.UnlockRewardConf();
        unlockRewardConf.setLow_price(0);
        adConfig.setUnlock_reward_conf(unlockRewardConf);

        AdConfigBean.PlayletBannerConf playletBannerConf = new AdConfigBean.PlayletBannerConf();
        playletBannerConf.setAd_retry_time(10);
        playletBannerConf.setNo_ad_videos(3);
        playletBannerConf.setOn_off(1);
        playletBannerConf.setAd_refresh_time(30);
        adConfig.setPlaylet_banner_conf(playletBannerConf);

        AdConfigBean.AdScreenConf adScreenInfo = new AdConfigBean.AdScreenConf();
        adScreenInfo.setHot_status(1);
        adScreenInfo.setCold_status(1);
        adScreenInfo.setHot_timeout(20 * 60 * 1000);

        AdConfigBean.ReaderBannerConf readerBannerConf = new AdConfigBean.ReaderBannerConf();
        readerBannerConf.setAd_retry_time(10);
        readerBannerConf.setNo_ad_chapters(3);
        readerBannerConf.setOn_off(1);
        readerBannerConf.setAd_refresh_time(30);
        adConfig.setReader_banner_ad(readerBannerConf);

        AdConfigBean.ReaderInsertAdBean readerInsertAdBean = new AdConfigBean.ReaderInsertAdBean();
        readerInsertAdBean.setAd_interval(3);
        readerInsertAdBean.setAd_retry_time(10);
        readerInsertAdBean.setOn_off(1);
        readerInsertAdBean.setNo_ad_chapters(3);
        adConfig.setReader_insert_ad(readerInsertAdBean);

        return adConfig;
    }

    /**
     * While adConfig is null, each call re-reads the cache and starts another fetchConfig before
     * returning. The cached or default object is not stored in adConfig, so every getter call made
     * before applyConfig succeeds triggers a request.
     */
    public final AdConfigBean.DataBean getCurrentConfig() {
        if (adConfig == null) {
            AdConfigBean.DataBean cached = loadCachedConfig();
            fetchConfig();
            if (cached != null) {
                LogUtils.d("tagReaderAdBannerConf", "当前广告配置本地配置：" + cached);
                return cached;
            }
            cached = createDefaultConfig();
            LogUtils.d("tagReaderAdBannerConf", "当前广告配置默认配置：" + cached);
            return cached;
        } else {
            LogUtils.d("tagReaderAdBannerConf", "当前广告配置：" + adConfig);
        }
        return adConfig;
    }

    public final AdConfigBean.DataBean loadCachedConfig() {
        try {
            // A missing key or an empty string yields null. Any parse error is swallowed and also
            // yields null, so an unreadable cache falls through to the defaults.
            String cacheJson = MMKVUtils.getInstance().getString(cacheKey);
            if (!TextUtils.isEmpty(cacheJson)) {
                return gson.fromJson(cacheJson, AdConfigBean.DataBean.class);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public final void saveConfigCache(AdConfigBean.DataBean config) {
        // Null is ignored, so a null argument never overwrites the stored JSON.
        if (config == null) {
            return;
        }
        MMKVUtils.getInstance().putString(cacheKey, gson.toJson(config));
    }

    public void preloadAds() {
        // Checks adConfig itself, so the defaults from getCurrentConfig never start a preload;
        // only a fetched config, or a cached one loaded by applyConfig, does.
        if (!TTAdSdk.isInitSuccess() || adConfig == null) {
            return;
        }
        if (preloading) {
            return;
        }
        // The flag is set before the try block, so it stays set on every path that follows,
        // including the early returns.
        preloading = true;
        try {
            if (!TTAdSdk.isInitSuccess()) {
                return;
            }
            // Reads the field once, so the whole loop works on one config even if applyConfig
            // replaces adConfig meanwhile.
            AdConfigBean.DataBean cfg = adConfig;
            if (cfg == null || cfg.getGromore_ad() == null || cfg.getGromore_ad().getOn_off() != 1
                    || !CollectionUtils.isNotEmpty(cfg.getGromore_ad().getAdx())) {
                return;
            }
            List<MediationPreloadRequestInfo> pairs = new ArrayList<>();
            for (AdConfigBean.AdxBean adxBean : cfg.getGromore_ad().getAdx()) {
                // Entries without a code id or a scene id are skipped. Scene ids other than the
                // three matched below add no request.
                if (adxBean == null || TextUtils.isEmpty(adxBean.getCode_id()) || TextUtils.isEmpty(adxBean.getScene_id())) {
                    continue;
                }
                //draw广告场景
                if ("66".equals(adxBean.getScene_id())) {
                    // Each request carries a one-element list holding only that entry's own code
                    // id.
                    List<String> ecpms = new ArrayList<>();
                    ecpms.add(adxBean.getCode_id());
                    pairs.add(new MediationPreloadRequestInfo(9, DrawAdManager.buildAdSlot(adxBean.getCode_id()), ecpms));
                    continue;
                }
                //draw广告场景
                if ("68".equals(adxBean.getScene_id())) {
                    List<String> ecpms = new ArrayList<>();
                    ecpms.add(adxBean.getCode_id());
                    pairs.add(new MediationPreloadRequestInfo(9, DrawAdManager.buildAdSlot(adxBean.getCode_id()), ecpms));
                    continue;
                }
                //激励视频场景
                if ("64".equals(adxBean.getScene_id())) {
                    List<String> ecpms = new ArrayList<>();
                    ecpms.add(adxBean.getCode_id());
                    pairs.add(new MediationPreloadRequestInfo(7, RewardAdManager.createRewardSlot(adxBean.getCode_id()), ecpms));
                }
            }
            // preload is only called with at least one request. Any exception from building slots
            // or from preloading is swallowed.
            if (CollectionUtils.isNotEmpty(pairs)) {
                LogUtils.d("adGroMoreOak", "广告预加载==== ");
                TTAdSdk.getMediationManager().preload(
                        Utils.getApp(),
                        pairs,
                        2,
                        2);

            }
        } catch (Throwable ignored) {
        }

    }

    public boolean isAdSdkInitialized() {
        return TTAdSdk.isInitSuccess();
    }

    private void applyConfig(AdConfigBean.DataBean respData) throws Exception {
        LogUtils.d("tagReaderAdBannerConf", "请求广告配置：" + (respData != null ? respData : "null"));
        if (respData != null) {
            // adConfig must be assigned before preloadAds, which returns early while it is null.
            adConfig = respData;
            saveConfigCache(respData);
            // Runs before preloadAds, so any re-init triggered by the new config happens ahead of
            // the preload requests.
            if (AdGroMoreHelper.needReInit) {
                AdGroMoreHelper.reInitKsGdtIfNeeded();
            }
            preloadAds();
            return;
        }
        // A null response falls back to the cached copy. That copy may itself be null, and then
        // the next getCurrentConfig call fetches again.
        adConfig = loadCachedConfig();
    }

    /**
     * Only logs. adConfig keeps its previous value, so if it is still null the next
     * getCurrentConfig call retries the fetch.
     */
    public static void onConfigError(Throwable error) throws Exception {
        LogUtils.d("tagReaderAdBannerConf", "请求广告配置报错： " + error.getMessage());
    }

    public void fetchConfig() {
        // Success goes to applyConfig and errors go to onConfigError. Both declare throws
        // Exception so they fit as method references for the subscriber callbacks.
        RetrofitClient.getInstance()
                .createService(AdService.class)
                .getAdConfig()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(
                        this::applyConfig,
                        AdConfigHelper::onConfigError
                );
    }
}
