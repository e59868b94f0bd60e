/*
 * Keeps one playlet banner ad on screen and swaps it after a configured number of seconds. A
 * java.util.Timer ticks once a second on its own thread and counts how long the current ad has
 * been shown. When the count reaches the refresh interval, it marks a request as pending and sends
 * a local broadcast. getBannerAds then swaps in a cached ad or starts a live load with this helper
 * as the listener. The onAdLoaded and onAdFailed callbacks reset the count and clear the pending
 * flag. The count, the flags and the current ad are shared between the timer thread and callers.
 */
package com.zennora.reader.jinshu.module_ad.helper;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.manager.BannerCacheManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description - 短剧Banner广告策略
 */
public class BannerAdPlayletHelper implements BannerCacheManager.BannerAdListener {
    public static final class HelperHolder {
        public static final BannerAdPlayletHelper instance = new BannerAdPlayletHelper();
    }

    public static BannerAdPlayletHelper getInstance() {
        return BannerAdPlayletHelper.HelperHolder.instance;
    }

    public boolean paused;//是否暂停
    /**
     * Counts seconds since the ad was swapped or a live request began. onAdFailed may move it
     * forward to shorten the wait before a retry.
     */
    public int elapsedSeconds;//当前banner广告已存在的时间
    /**
     * When set, getBannerAds returns the current ad as it is, even if null, without starting the
     * timer or replacing the ad.
     */
    public boolean keepCurrentAd;
    public Timer timer;//定时器
    public TimeCountTask timeCountTask;//定时任务
    public LianAdvNativeAd currentAd;//当前页面展示的广告

    private BannerAdPlayletHelper() {
    }

    @Override
    public void onAdLoaded(String slotId, LianAdvNativeAd ad) {
        LogUtils.d("readerAdBannerHelper短剧", "实时获取banner成功，通知刷新banner！");
        elapsedSeconds = 0;//已存在时间置为0
        requesting.set(false);
        // Destroys the ad being replaced before storing the new one, then broadcasts the refresh
        // action so the new ad can be picked up.
        if (currentAd != null) {
            currentAd.destroy();
        }
        currentAd = ad;
        sendRefreshBroadcast();
    }

    @Override
    public void onAdFailed(String slotId, int errCode, String errMsg) {
        // Moves the count forward so the next refresh comes after the retry time instead of a full
        // interval. Example: refresh 30 and retry 10 give 20, so the timer fires again 10 seconds
        // later. A retry of 0 or less, or one longer than the interval, resets the count to 0 and
        // waits the full interval.
        int refreshTime = getRefreshIntervalSeconds();
        int seconds = getRefreshIntervalSeconds() - AdConfigHelper.getInstance().getPlayletAdRetryTime();
        if (seconds < 0 || seconds >= refreshTime) {
            seconds = 0;
        }
        LogUtils.d("readerAdBannerHelper短剧", "实时获取banner失败，刷新时间重置为: " + seconds + " - " + errMsg + " - " + errCode);
        elapsedSeconds = seconds;
        requesting.set(false);
    }

    /**
     * Leaves requesting untouched, so a load already in progress can still deliver a new ad
     * through onAdLoaded.
     */
    public void closeCurrentAd() {
        LogUtils.d("readerAdBannerHelper短剧", "关闭当前广告！");
        if (currentAd != null) {
            currentAd.destroy();
        }
        currentAd = null;
        elapsedSeconds = 0;
    }

    /**
     * True while a refresh is pending. The timer task sets it; the load callbacks or taking a
     * cached ad clear it.
     */
    public final AtomicBoolean requesting = new AtomicBoolean(false);

    //获取当前要展示的banner广告
    public synchronized List<LianAdvNativeAd> getBannerAds(Activity activity, String slotId) {
        List<LianAdvNativeAd> adsData = new ArrayList<>();
        if (keepCurrentAd) {
            adsData.add(currentAd);
            return adsData;
        }
        // Clears paused on every call, and creates a timer only if none exists.
        resumeBannerTimer();//启动定时
        int refreshTime = getRefreshIntervalSeconds();
        LogUtils.d("readerAdBannerHelper短剧", "获取广告时判断刷新时间是否足够-" + (elapsedSeconds >= refreshTime));
        // Keeps the ad until it has been shown for the full interval.
        if (currentAd != null && elapsedSeconds < refreshTime) {
            LogUtils.d("readerAdBannerHelper短剧", "当前banner广告不为空且未到刷新时间，不需要替换banner广告");
        } else {
            LianAdvNativeAd ad = BannerCacheManager.getInstance().pollCachedAd(slotId);
            if (ad != null) {
                LogUtils.d("readerAdBannerHelper短剧", "获得缓存中的新banner广告不为空,adLogo:" + ad.getAdLogo());
                if (currentAd != null) {
                    currentAd.destroy();
                }
                currentAd = ad;
                elapsedSeconds = 0;//已经存在时间置为0
                requesting.set(false);
                // After taking a cached ad, asks the cache to load another one for the next swap.
                BannerCacheManager.getInstance().preloadAd(new WeakReference<>(activity), slotId, null);
                LogUtils.d("readerAdBannerHelper短剧", "刷新广告，将倒计时时间置为0");
            } else {
                LogUtils.d("readerAdBannerHelper短剧", "获得缓存banner广告为空开始实时请求banner！");
                BannerCacheManager.getInstance().loadBannerAd(new WeakReference<>(activity), slotId, true, this);
                // With no cached ad, the old one stays shown while the live request runs, and the
                // count restarts. The returned list may hold null when no ad exists yet.
                elapsedSeconds = 0;
            }
        }
        adsData.add(currentAd);
        return adsData;
    }

    public final synchronized int getRefreshIntervalSeconds() {
        int seconds = AdConfigHelper.getInstance().getPlayletAdRefreshTime();
        // Non-positive config values fall back to 30 seconds, so the refresh threshold is never
        // zero or negative.
        if (seconds <= 0) {
            seconds = 30;
        }
        return seconds;
    }

    public final boolean isTimerRunning() {
        return timer != null && timeCountTask != null;
    }

    public final void sendRefreshBroadcast() {
        //通知刷新banner
        Intent intent = new Intent("com.action.playlet_banner.refresh");
        LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
    }

    /**
     * 暂停banner定时
     */
    public void pauseBannerTimer() {
        LogUtils.d("readerAdBannerHelper短剧", "暂停banner计时！");
        paused = true;
    }

    /**
     * 重新开始banner定时
     */
    public void resumeBannerTimer() {
        LogUtils.d("readerAdBannerHelper短剧", "重启banner计时！");
        paused = false;
        if (!isTimerRunning()) {
            startBannerTimer();
        }
    }

    /**
     * 开启banner定时
     */
    public void startBannerTimer() {
        if (isTimerRunning()) {
            stopBannerTimer();
        }
        timer = new Timer();
        timeCountTask = new TimeCountTask();
        // First tick runs immediately, then one every 1000 ms.
        timer.scheduleAtFixedRate(timeCountTask, 0, 1000);
        paused = false;
    }

    /**
     * 关闭banner定时
     */
    public void stopBannerTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timeCountTask != null) {
            timeCountTask.cancel();
            timeCountTask = null;
        }
        // paused stays true after stopping. resumeBannerTimer clears it and starts a new timer.
        paused = true;
    }

    public class TimeCountTask extends TimerTask {
        private TimeCountTask() {
        }

        @Override
        public void run() {
            // Pausing only skips ticks; the Timer thread keeps running.
            if (paused) {
                return;
            }
            elapsedSeconds++;
            LogUtils.d("readerAdBannerHelper短剧", "当前广告获取到的秒数" + elapsedSeconds);
            int expireTime = getRefreshIntervalSeconds();
            if (elapsedSeconds >= expireTime) {
                // A request pending for twice the interval (60 s at the default 30) is treated as
                // lost. The flag is cleared so a new broadcast can go out.
                if (requesting.get() && elapsedSeconds >= expireTime * 2) {
                    LogUtils.d("readerAdBannerHelper短剧", "超过expireTime的两倍时间没有获取到广告，可以重新获取");
                    requesting.set(false);
                }
                // The flag limits the broadcast to once per pending request instead of once every
                // tick.
                if (!requesting.get()) {
                    requesting.set(true);
                    sendRefreshBroadcast();
                    LogUtils.d("readerAdBannerHelper短剧", "通知获取banner！");
                }
            }
        }
    }
}
