/*
 * Keeps one reader banner ad as a process-wide singleton and decides when to swap it. A
 * java.util.Timer ticks once a second on its own thread and counts elapsedSeconds. When the count
 * reaches the refresh interval, it sends a local broadcast asking the UI to call getBannerAds.
 * getBannerAds then takes a fresh ad from BannerCacheManager's cache, or, if the cache is empty,
 * starts a live request with this object as listener. The onAdLoaded and onAdFailed callbacks of
 * that request reset the count. pauseBannerTimer stops the counting but not the thread, and
 * getBannerAds resumes it.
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

//阅读器banner：按刷新间隔计时，到时通知界面刷新，获取时从缓存中取新广告，缓存为空则实时请求
public class BannerAdReaderHelper implements BannerCacheManager.BannerAdListener {
    public boolean keepCurrentAd; //默认不保持当前banner不刷新

    /**
     * The ad currently shown; it may be null before the first ad arrives, and getBannerAds,
     * onAdLoaded and closeCurrentAd destroy it before replacing or dropping it.
     */
    public LianAdvNativeAd bannerAd;
    public Timer timer;
    public TimeCountTask timeCountTask;
    /**
     * Seconds counted by the timer since the last reset; getBannerAds, onAdLoaded, onAdFailed and
     * closeCurrentAd set it, and a value at or above getRefreshInterval marks the ad as due for
     * replacement.
     */
    public int elapsedSeconds;
    /**
     * When true the timer thread keeps ticking, but each tick returns without counting.
     */
    public boolean paused;

    public static final class HelperHolder {
        public static final BannerAdReaderHelper instance = new BannerAdReaderHelper();
    }

    public static BannerAdReaderHelper getInstance() {
        return HelperHolder.instance;
    }

    private BannerAdReaderHelper() {
    }

    public final synchronized int getRefreshInterval() {
        int readerBannerRefreshTime = AdConfigHelper.getInstance().getReaderBannerRefreshTime();
        // A configured value of 0 or below falls back to 30 seconds, so the interval is never
        // zero; a config of -1 gives 30.
        return readerBannerRefreshTime <= 0 ? 30 : readerBannerRefreshTime;
    }

    public final boolean isTimerRunning() {
        // stopTimer nulls both fields, so a timer counts as running only while both are set.
        return timer != null && timeCountTask != null;
    }

    public final void sendRefreshBroadcast() {
        Intent intent = new Intent("com.action.reader_banner.refresh");
        LocalBroadcastManager.getInstance(Utils.getApp())
                .sendBroadcast(intent);
    }

    //计时开关
    public void pauseBannerTimer() {
        LogUtils.d("readerAdBannerHelper阅读器", "暂停banner计时！");
        paused = true;
    }

    public void resumeBannerTimer() {
        LogUtils.d("readerAdBannerHelper阅读器", "重启banner计时！");
        paused = false;
        if (!isTimerRunning()) {
            startTimer();
        }
    }

    public void startTimer() {
        // Cancelling any previous timer first keeps a single ticking thread; two timers would add
        // two seconds to elapsedSeconds each second.
        if (isTimerRunning()) {
            stopTimer();
        }
        timer = new Timer();
        timeCountTask = new TimeCountTask();
        // The first tick runs at once, then one every 1000 ms; elapsedSeconds is not reset here,
        // so counting carries on from its previous value.
        timer.scheduleAtFixedRate(timeCountTask, 0, 1000);
        paused = false;
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timeCountTask != null) {
            timeCountTask.cancel();
            timeCountTask = null;
        }
        // paused stays true after a stop, so counting starts again only through startTimer or
        // resumeBannerTimer.
        paused = true;
    }

    public class TimeCountTask extends TimerTask {
        private TimeCountTask() {
        }

        @Override
        public void run() {
            if (paused) {
                return;
            }
            elapsedSeconds += 1;
            LogUtils.d("readerAdBannerHelper阅读器", "当前广告获取到的秒数" + elapsedSeconds);
            // The interval is read on every tick, so a config change takes effect without
            // restarting the timer.
            int refreshInterval = getRefreshInterval();
            if (elapsedSeconds >= refreshInterval) {
                // A pending request is cleared here and set again just below, so every tick at or
                // past the interval sends another broadcast until something resets elapsedSeconds;
                // with interval 30, ticks 30, 31 and 32 each broadcast.
                if (refreshRequested.get() && elapsedSeconds >= refreshInterval) {
                    LogUtils.d("readerAdBannerHelper阅读器", "超过expireTime的两倍时间没有获取到广告，可以重新获取");
                    refreshRequested.set(false);
                }
                // The broadcast only asks the UI to call getBannerAds. Nothing changes on screen
                // until it does, and refreshRequested stays true until a cached ad is taken or the
                // flag is cleared again.
                if (!refreshRequested.get()) { //注意这只是通知刷新的时间大于刷新时间，需要UI界面配合才能显示出来
                    refreshRequested.set(true);
                    sendRefreshBroadcast();
                    LogUtils.d("readerAdBannerHelper阅读器", "通知获取banner！");
                }
            }
        }
    }

    public void closeCurrentAd() {
        LogUtils.d("readerAdBannerHelper阅读器", "关闭当前广告！");
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
        elapsedSeconds = 0;
    }

    public final AtomicBoolean refreshRequested = new AtomicBoolean(false);

    @Override
    public void onAdFailed(String slotId, int errCode, String errMsg) {
        //失败加载：根据重试时间重新计时
        int refreshInterval = getRefreshInterval();
        // With interval 30 and retry time 10 the count restarts at 20, so the next broadcast comes
        // after 10 more ticks; a retry time of 0 gives 30 and one of 40 gives -10, and both fall
        // back to 0, a full interval.
        int resetElapsedSeconds = getRefreshInterval() - AdConfigHelper.getInstance().getReaderBannerRetryTime();
        if (resetElapsedSeconds < 0 || resetElapsedSeconds >= refreshInterval) {
            resetElapsedSeconds = 0;
        }
        LogUtils.d("readerAdBannerHelper阅读器", "实时获取banner失败，刷新时间重置为: " + resetElapsedSeconds + " - " + errMsg + " - " +errCode);
        elapsedSeconds = resetElapsedSeconds;
    }

    @Override
    public void onAdLoaded(String slotId, LianAdvNativeAd data) {
        LogUtils.d("readerAdBannerHelper阅读器", "实时获取banner成功，通知刷新banner！");
        // The old ad is destroyed before it is replaced. The broadcast makes the UI fetch the new
        // ad through getBannerAds.
        elapsedSeconds = 0;
        LianAdvNativeAd oldBannerAd = bannerAd;
        if(oldBannerAd != null) {
            oldBannerAd.destroy();
        }
        bannerAd = data;
        sendRefreshBroadcast();
    }


    /**
     * Synchronized; the UI calls this after a refresh broadcast. The returned list always holds
     * exactly one element, bannerAd, which can be null when no ad has loaded yet.
     */
    public synchronized List<LianAdvNativeAd> getBannerAds(Activity activity, String slotId) {
        ArrayList<LianAdvNativeAd> advNativeAdArrayList = new ArrayList<>();
        // With keepCurrentAd set, the current ad is returned unchanged and the timer is not
        // resumed.
        if (keepCurrentAd) {
            advNativeAdArrayList.add(bannerAd);
            return advNativeAdArrayList;
        }

        resumeBannerTimer();

        int refreshInterval = getRefreshInterval();
        LogUtils.d("readerAdBannerHelper阅读器", "获取广告时判断刷新时间是否足够-" + (elapsedSeconds >= refreshInterval));
        // A swap happens only when there is no ad or the interval has elapsed. Otherwise the
        // current ad is returned again, as after onAdLoaded, which sets the count to 0.
        if (bannerAd == null || elapsedSeconds >= refreshInterval) {
            LianAdvNativeAd advNativeAd = BannerCacheManager.getInstance().pollCachedAd(slotId);
            if (advNativeAd != null) {
                LogUtils.d("readerAdBannerHelper阅读器", "获得缓存中的新banner广告不为空,adLogo:" + advNativeAd.getAdLogo());
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = advNativeAd;

                elapsedSeconds = 0;
                refreshRequested.set(false);
                // Taking an ad from the cache starts a preload, so the next swap can be served
                // from the cache too.
                BannerCacheManager.getInstance()
                        .preloadAd(new WeakReference<>(activity), slotId, null);
                LogUtils.d("readerAdBannerHelper阅读器", "刷新广告，将倒计时时间置为0");

            } else {
                LogUtils.d("readerAdBannerHelper阅读器", "获得缓存banner广告为空开始实时请求banner！");
                BannerCacheManager.getInstance().loadBannerAd(new WeakReference<>(activity), slotId, true, this);

                // Resetting here restarts the count while the live request is out; the old ad, or
                // null, is returned now, and onAdLoaded broadcasts again when the new ad arrives.
                elapsedSeconds = 0;
            }
        } else {
            LogUtils.d("readerAdBannerHelper阅读器", "当前banner广告不为空且未到刷新时间，不需要替换banner广告");
        }
        advNativeAdArrayList.add(bannerAd);
        return advNativeAdArrayList;
    }
}
