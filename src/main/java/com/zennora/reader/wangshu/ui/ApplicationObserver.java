/*
 * Reacts to background and foreground transitions to schedule and show a hot-start splash ad and
 * to report timing. On pause it stamps the background time and, when ads apply, posts
 * showSplashRunnable after the hot timeout; when that runnable runs, it preloads a splash and sets
 * pendingSplashFlag. On resume it records how long the app was away, then opens
 * HotSplashAdActivity over the top activity if the flag is set and a hot ad slot exists, or else
 * if the splash cache is valid. It then clears the flag and pending callbacks, and onDestroy
 * releases the timer, handler and preload work.
 */
package com.zennora.reader.wangshu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkManager;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.wangshu.utils.InvestTimerReportHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ApplicationObserver implements DefaultLifecycleObserver {
    public final String tag = "SplashAD_ApplicationObserver";
    /**
     * Set only by showSplashRunnable once the app has stayed in the background for the hot
     * timeout. It is cleared on resume when ads apply, and on destroy.
     */
    public final AtomicBoolean pendingSplashFlag = new AtomicBoolean(false);
    public Handler handler = new Handler();

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        LogUtils.i(tag, "===== 应用程序onCreate =====");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        ReaderApplication.getInstance().release();
        pendingSplashFlag.set(false);
        if (handler != null) {
            // Drops the scheduled splash runnable so nothing fires after destruction. The field is
            // then nulled, which the resume path checks before using it.
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(showSplashRunnable);
            handler = null;
        }
        InvestTimerReportHelper.getInstance().releaseTimer();
        WorkManager.getInstance(ReaderApplication.getInstance()).cancelUniqueWork("SplashPreLoadWorker");
        LogUtils.i(tag, "===== 应用程序onDestroy =====");
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // The foreground check makes this block run once per transition, since the flag is cleared
        // here and set again only in onResume.
        if (((WsReaderApplication) ReaderApplication.getInstance()).isAppForeground()) {
            ((WsReaderApplication) ReaderApplication.getInstance()).setAppForeground(false);
            MMKVUtils.getInstance().putLong("mmkv_ws_in_backround_time", System.currentTimeMillis());
            boolean exitWithSplash = MMKVUtils.getInstance().getBoolean("mmkv_key_ws_appexit_with_splash", false);
            LogUtils.i(tag, "===== 应用程序退出到后台 =====exitWithSplash=" + exitWithSplash);
            // A stored exit-with-splash marker is consumed once: it is reset, and no splash is
            // scheduled for this trip to the background.
            if (exitWithSplash) {
                MMKVUtils.getInstance().putBoolean("mmkv_key_ws_appexit_with_splash", false);
            } else {
                //广告展示
                boolean adSplashStatus = AdConfigHelper.getInstance().isHotOpenScreenEnabled();
                LogUtils.i(tag, "===== 应用程序退出到后台 =====adSplashStatus=" + adSplashStatus + "-->isMember=" + UserAccountUtils.isMember());
                if (!ChannelUtils.isNoAdChannel()) {
                    if (AdConfigHelper.getInstance().isHotOpenScreenEnabled() && !UserAccountUtils.isMember()) {
                        long intervalTime = AdConfigHelper.getInstance().getHotTimeout();
                        LogUtils.i(tag, "===== 应用程序退出到后台 =====intervalTime=" + intervalTime);
                        // Example: with a hot timeout of 30000 ms, returning after 10 s finds the
                        // runnable still pending, so onResume removes it and shows a splash only
                        // if the cache is valid. Returning after 40 s finds the flag set instead.
                        handler.postDelayed(showSplashRunnable, intervalTime);
                    }
                }
            }
        }

        // Runs on every pause, not just the first one per transition, but only once privacy
        // consent is stored.
        boolean agreePrivacy = MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false);
        if (agreePrivacy) {
            InvestTimerReportHelper.getInstance().endTimer();
            NewStat.getInstance().reportStats();
        }
    }

    /**
     * 在后台停留超过间隔时间后预加载开屏广告，并标记回到前台时需展示
     */
    public final Runnable showSplashRunnable = new Runnable() {
        @Override
        public void run() {
            SplashCacheManager.getInstance().preload();
            pendingSplashFlag.set(true);
        }
    };

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        boolean agreePrivacy = MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false);
        // Foreground state is set before the consent check, so the next pause does its background
        // bookkeeping even without consent.
        ReaderApplication.getInstance().iBackAppTime = System.currentTimeMillis();
        ((WsReaderApplication) ReaderApplication.getInstance()).setAppForeground(true);
        if (agreePrivacy) {
            InvestTimerReportHelper.getInstance().startTimer();
            boolean splashIsShow = MMKVUtils.getInstance().getBoolean("mmkv_key_ws_splash_create", true);
            // The splash-create flag defaults to true. Zeroing the stamp here means a later resume
            // without that flag reports no stale duration.
            if (splashIsShow) {
                MMKVUtils.getInstance().putLong("mmkv_ws_in_backround_time", 0);
                NewStat.getInstance().recordCustomEvent(null, null, null, "wkr27010624", System.currentTimeMillis(), null);
            } else {
                long time = MMKVUtils.getInstance().getLong("mmkv_ws_in_backround_time");
                // A zero stamp skips the event. For example, a stamp 5000 ms before now records
                // duration "5000" as a string.
                if (time > 0) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("duration", String.valueOf(System.currentTimeMillis() - time));
                    } catch (Exception e) {

                    }
                    NewStat.getInstance().recordCustomEvent(null, null, null, "wkr27010623", System.currentTimeMillis(), jsonObject);
                }
            }
            LogUtils.i(tag, "===== 应用程序出现到前台 =====splashIsShow=" + splashIsShow);
            if (!ChannelUtils.isNoAdChannel()) {
                if (AdConfigHelper.getInstance().isHotOpenScreenEnabled() && !UserAccountUtils.isMember()) {
                    if (!splashIsShow) {
                        // Cancels the unique preload work on every hot return before deciding
                        // whether to show the splash.
                        WorkManager.getInstance(ReaderApplication.getInstance()).cancelUniqueWork("SplashPreLoadWorker");
                        boolean cacheValid = SplashCacheManager.getInstance().isCacheValid();

                        String hotCodeId = AdConfigHelper.getInstance().getCodeIdBySceneId("1");
                        // 有热启动广告位且已到展示时机时直接展示，否则看缓存是否可用
                        boolean shouldTriggerHotSplash = true;
                        // Trace: with a hot code id present and the flag set, the splash shows
                        // without checking the cache. With an empty id or an unset flag, it shows
                        // only if the cache is valid.
                        if (!TextUtils.isEmpty(hotCodeId) && pendingSplashFlag.get()) {
                            LogUtils.d(tag, "开始展示GroMore热启动广告：" + hotCodeId);
                        } else {
                            shouldTriggerHotSplash = cacheValid;
                        }

                        if (shouldTriggerHotSplash) {
                            LogUtils.i(tag, "===== 应用程序出现到前台 =====HotSplashAdActivity Start");
                            Activity activity = ActivityManager.getInstance().getTopActivity();
                            Intent intent = new Intent(activity, HotSplashAdActivity.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                    // 清除标志并移除回调
                    pendingSplashFlag.set(false);
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler.removeCallbacks(showSplashRunnable);
                    }
                }
            }
        }
    }
}
