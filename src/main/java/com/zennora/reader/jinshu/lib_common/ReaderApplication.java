/*
 * Sets up process-wide state at startup and splits initialisation into two phases. onCreate
 * prepares MMKV storage, routing and utilities, optionally chains a crash-logging handler, and
 * calls the initApp hook. It then runs initAfterPrivacyAgreed, but only in the main process and
 * only when consent is already stored. The consent phase starts the device id request, the stats
 * SDK, push and the initAdSdk hook, guarded so it runs once. A static instance set in onCreate
 * gives other code the shared timers, flags and MMKV-backed install times, and a main-looper
 * Handler drives the free VIP countdown.
 */
package com.zennora.reader.jinshu.lib_common;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.router.RouteTables;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ProcessUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.zmdata.MyZMDataSDKManager;
import com.zennora.reader.jinshu.module_push.PushSDK;

/**
 * Base Application: MMKV, ARouter and the activity tracker are ready before {@link #initApp()};
 * work that needs the user's privacy consent starts in {@link #initAfterPrivacyAgreed()}, at once
 * when consent is already stored, else when the splash page gets it.
 */
public abstract class ReaderApplication extends Application {
    /**
     * MMKV keys: the consent flag is read in onCreate, the free VIP flag is cleared by freeVipEnd,
     * and the two time keys back the install and update getters and setters.
     */
    private static final String KEY_AGREE_PRIVACY = "mmkv_common_key_agree_privacy";
    private static final String KEY_FREE_VIP = "mmkv_key_is_free_vip";
    private static final String KEY_FIRST_INSTALL_TIME = "mmkv_common_key_first_install_time";
    private static final String KEY_LAST_UPDATE_TIME = "mmkv_common_key_last_update_time";

    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs before
     * Application.onCreate.
     */
    private static ReaderApplication instance;

    /** Start times (ms) of the play, read and stay timers the pages keep across each other. */
    public long durationStartTime;
    public long readDurationStartTime;
    public long lastPauseTime;
    public long lastDurationTime;
    /** When the app last went to the background (ms). */
    public long iBackAppTime;

    /**
     * Bound to the main looper, so freeVipEnd runs on the main thread whatever thread starts the
     * countdown.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one field so the same Runnable instance can be found and removed by removeCallbacks
     * when a countdown restarts.
     */
    private final Runnable freeVipEnd = () -> MMKVUtils.getInstance().putBoolean(KEY_FREE_VIP, false);
    private long agreePrivacyTime;
    private String clipboardGuid = "";
    private boolean deviceAuthDone;
    private boolean readingCardShown;
    private boolean consentWorkStarted;

    public static ReaderApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so code triggered by the steps below can already reach
        // getInstance.
        instance = this;
        // MMKV is initialised first because the consent check further down and the install-time
        // getters read from it.
        MMKVUtils.getInstance().init(this);
        RouteTables.register();
        ARouter.init(this);
        Utils.init(this);
        if (isCrashReportEnabled()) {
            // The previous default handler is captured so each crash is still passed on after
            // logging; replacing it without chaining would swallow crashes.
            Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                LogUtils.printStackTrace(e);
                if (next != null) next.uncaughtException(thread, e);
            });
        }
        initApp();
        // Other processes never start consent work here. Without stored consent, the work waits
        // for a later explicit call.
        if (ProcessUtil.isMainProcess(this) && MMKVUtils.getInstance().getBoolean(KEY_AGREE_PRIVACY, false)) {
            initAfterPrivacyAgreed();
        }
    }

    /** App-wide setup that needs no consent; subclasses call super first. */
    public void initApp() {
    }

    /** Starts what needs the user's consent; runs once per process. */
    public void initAfterPrivacyAgreed() {
        if (consentWorkStarted) return;
        // The flag is set before the SDK calls, so if one of them throws, a later call still
        // returns early instead of retrying.
        consentWorkStarted = true;
        DeviceUtils.requestOaid();
        MyZMDataSDKManager.initSdk(this);
        PushSDK.start(this, ChannelUtils.getChannel(), "YOUR_PUSH_AES_IV", "YOUR_PUSH_AES_KEY", "YOUR_PUSH_MD5_KEY", "YOUR_PUSH_APP_ID");
        // The ad hook runs last, after the device id request, stats and push have been started.
        initAdSdk();
    }

    /** Ad SDK setup after consent; subclasses call super first. */
    public void initAdSdk() {
    }

    /** When true, uncaught exceptions are logged before the previous handler runs. */
    public boolean isCrashReportEnabled() {
        return true;
    }

    /** Whether the page that was open at a crash is offered again after restart. */
    public boolean isCrashRestoreDisabled() {
        return false;
    }

    public long getInstallTime() {
        // A stored value above 0 wins. Otherwise the package manager's firstInstallTime is used,
        // and any failure of that lookup gives 0.
        long time = getFirstInstallTime();
        if (time > 0) return time;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    public long getFirstInstallTime() {
        return MMKVUtils.getInstance().getLong(KEY_FIRST_INSTALL_TIME);
    }

    public void setFirstInstallTime(long time) {
        MMKVUtils.getInstance().putLong(KEY_FIRST_INSTALL_TIME, time);
    }

    public long getLastUpdateTime() {
        return MMKVUtils.getInstance().getLong(KEY_LAST_UPDATE_TIME);
    }

    public void setLastUpdateTime(long time) {
        MMKVUtils.getInstance().putLong(KEY_LAST_UPDATE_TIME, time);
    }

    public void setAgreePrivacyTime(long time) {
        agreePrivacyTime = time;
    }

    public String getClipboardGuid() {
        return clipboardGuid;
    }

    public void setClipboardGuid(String guid) {
        // Null is stored as "" so getClipboardGuid never returns null.
        clipboardGuid = guid == null ? "" : guid;
    }

    public void setDeviceAuthDone(boolean done) {
        deviceAuthDone = done;
    }

    /** The continue-reading card shows once per app start: true on every call after the first. */
    public boolean shouldHideReadingCard() {
        // The flag lives only in memory, so a new process shows the card again on its first call.
        boolean hide = readingCardShown;
        readingCardShown = true;
        return hide;
    }

    /** Free VIP (no ads) ends after delayMs; a new call replaces the running countdown. */
    public void startFreeVipCountdown(long delayMs) {
        // Removing the pending runnable first leaves at most one end scheduled. Math.max turns a
        // negative delay into 0: for example, -500 becomes 0, which ends free VIP on the next pass
        // of the main loop.
        handler.removeCallbacks(freeVipEnd);
        handler.postDelayed(freeVipEnd, Math.max(0, delayMs));
    }

    /** Drops pending timers when the app process lifecycle ends. */
    public void release() {
        // A null token removes every callback and message on this handler, including a pending
        // freeVipEnd, so the free VIP flag is then not cleared.
        handler.removeCallbacksAndMessages(null);
    }
}
