/*
 * Application subclass that pre-initializes analytics and installs itself as the process-wide
 * crash handler. It tracks every created activity in ActivityManager so a crash can finish them
 * all before the process is killed. It holds flags and the open feed shared with the splash
 * screen. It also configures the ad SDK with app and device identifiers and then fetches the ad
 * config.
 */
package com.zennora.reader.wangshu.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.umeng.commonsdk.UMConfigure;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ProcessUtil;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdOptions;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;

public class WsReaderApplication extends ReaderApplication implements Thread.UncaughtExceptionHandler,
        Application.ActivityLifecycleCallbacks {

    public boolean appInited = false;

    @Override
    public void initApp() {
        super.initApp();
        // Only pre-initializes analytics here; the full init waits for privacy consent in
        // SplashActivity.initUmeng.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel());
        appInited = true;
        //设置uncaughtexception处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Keeps the activity stack in ActivityManager from here on, which finishAllActivities
        // relies on.
        registerActivityLifecycleCallbacks(this);

        if (ProcessUtil.isMainProcess(this)) {
            // The process lifecycle observer is added only in the main process.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
        }

    }

    @Override
    public boolean isCrashReportEnabled() {
        return false;
    }

    public RecommentContentBean getOpenFeed() {
        return openFeed;
    }

    public void setOpenFeed(RecommentContentBean openFeed) {
        this.openFeed = openFeed;
    }

    /**
     * Set by SplashActivity from the channel-type result. SplashActivity checks for null here to
     * avoid overwriting it and to skip its own book lookup.
     */
    public RecommentContentBean openFeed;

    public boolean appForeground = true;

    public boolean isAppForeground() {
        return appForeground;
    }

    public void setAppForeground(boolean appForeground) {
        this.appForeground = appForeground;
    }

    public boolean isAppInited() {
        return appInited;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // Writes a crash marker to MMKV before ending the process. The process is killed right
        // after, so this is the last chance to persist it.
        MMKVUtils.getInstance().putBoolean("mmkv_key_ws_is_crash",true);
        ActivityManager.getInstance().finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Every created activity is pushed so a crash can finish it; onActivityDestroyed removes
        // it again.
        ActivityManager.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityManager.getInstance().removeActivity(activity);
    }

    public boolean adSdkReady;

    public boolean getAdSdkReady(){
        return adSdkReady;
    }

    public boolean deviceAuthed;

    public void setAppInited(boolean appInited) {
        this.appInited = appInited;
    }

    public void setDeviceAuthed(boolean deviceAuthed) {
        this.deviceAuthed = deviceAuthed;
    }

    public void setAdSdkReady(boolean adSdkReady) {
        this.adSdkReady = adSdkReady;
    }

    @Override
    public void initAdSdk(){
        super.initAdSdk();
        // Builds the ad SDK options from fixed app values, the channel and device identifiers,
        // with the OAID read from MMKV. The SDK is initialized with the current user id, then the
        // ad config is fetched.
        AdOptions.Builder builder = new AdOptions.Builder();
        builder.setAppVersion("1.0.1");
        builder.setVersionCode(String.valueOf(230616));
        builder.setDebugModel(false);
        builder.setPkgName("com.zennora.reader.xiangting");
        builder.setAppName(getString(R.string.ws_app_name));
        builder.setChannel(ChannelUtils.getChannel());
        builder.setDeviceImei(DeviceUtils.getCachedImei());
        builder.setDeviceMac(DeviceUtils.getMacAddress(this));
        builder.setAndroidId(DeviceUtils.getAndroidId(this));
        builder.setDeviceOaid(MMKVUtils.getInstance().getString("mmkv_common_key_oaid"));
        builder.setChannel(ChannelUtils.getChannel());
        LogUtils.d("adGroMoreOak","lian ad sdk init !!!");
        LianAdSdk.init(this,
                UserAccountUtils.getUserId(),
                builder.build());
        // Fetched after the SDK init; SplashActivity reads the cold-start switch and init state
        // from AdConfigHelper.
        AdConfigHelper.getInstance().fetchConfig();

    }
}
