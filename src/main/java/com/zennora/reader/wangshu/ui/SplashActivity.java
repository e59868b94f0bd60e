/*
 * Runs the cold-start splash screen. It gates startup on privacy consent, then reports analytics,
 * fetches device auth and tab config, and either waits a fixed 2 s or starts a splash-ad wait
 * before opening MainActivity. The ad path starts a 6 s timeout, either at once if the ad SDK is
 * ready or after its init broadcast or a 1 s fallback. Ad callbacks, timers and onResume all
 * converge on goToMainActivity, which clears pending timers and starts the main screen exactly
 * once. A clipboard code and a book id parsed from the channel name are handed to the application
 * for later use.
 */
package com.zennora.reader.wangshu.ui;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kunminx.architecture.ui.page.State;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.SessionPresenter;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.data.bean.CheckChannelTypeBean;
import com.zennora.reader.wangshu.domain.event.Messages;
import com.zennora.reader.wangshu.domain.messenge.SplashMessenger;
import com.zennora.reader.wangshu.domain.request.DeviceAuthRequester;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.activity.MainActivity;
import com.zennora.reader.wangshu.utils.InvestTimerReportHelper;
import com.zennora.reader.wangshu.view.PrivacyPolicyDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.XPopup;

/**
 * Receives splash-ad callbacks from SplashCacheManager; each callback either cancels the timeout
 * or leads to goToMainActivity.
 */
public class SplashActivity extends WsBaseActivity implements SplashCacheManager.SplashAdCacheListener {


    /**
     * Bound to the layout as the vm variable. initDone is set by message 5, timeoutFired by
     * startSplashDelay, and adLoaded by onAdLoaded.
     */
    public static class SplashActivityStates extends StateHolder {
        //闪屏页状态
        //App初始化是否完成
        public final State<Boolean> initDone = new State<>(false);
        //开始广告等待计时后置为true
        public final State<Boolean> timeoutFired = new State<>(false);
        //广告是否加载完成
        public final State<Boolean> adLoaded = new State<>(false);
    }

    public SplashActivityStates states;
    public SplashMessenger messenger;
    public DeviceAuthRequester deviceAuthRequester;
    public WsMainRequester mainRequester;

    /**
     * Holds only the 1 s fallback timer that waits for ad SDK init. It is null once that timer has
     * run or been disposed, and the broadcast receiver relies on this.
     */
    public Disposable timerDisposable;
    /**
     * Collects the 2 s navigation delays and the 6 s ad timeout. Clearing it in goToMainActivity,
     * onAdLoaded or onDestroy cancels whichever is still pending.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    //广告是否被点击
    public boolean adClicked;
    /**
     * Only ever set to true in onPause. Combined with adClicked, it means the user left for the
     * ad's target and has not come back through onResume.
     */
    public boolean paused;
    //广告加载最大时间
    public final int splashTimeout = 6*1000;
    //等待广告SDK初始化的延迟
    public final int delayMillis = 1000;
    //接收广告初始化完成广播
    public final String adInitAction = "com.action.ad_csj_init";
    /**
     * Registered only on the ad path when the ad SDK is not yet initialized; otherwise it stays
     * null.
     */
    public BroadcastReceiver adInitReceiver = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Marks the splash screen as alive; onDestroy writes false to the same key.
        MMKVUtils.getInstance().putBoolean("mmkv_key_ws_splash_create",true);
        LogUtils.d(tag,"Create");
        Window window = getWindow();
        if (window != null) {
            // Full-screen immersive mode with hidden navigation. On API 28+ the layout also
            // extends into the display cutout.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            WindowManager.LayoutParams lp = window.getAttributes();
            //如果是Android 9以上的，需要单独设置，让UI延伸到刘海区
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setAttributes(lp);
        }
        super.onCreate(savedInstanceState);

        recordInstallTime();
        SessionPresenter.getInstance().startSession(sourceId);
        // If consent was given in an earlier run, it goes straight to agreePrivacy(false), which
        // skips the app-wide post-consent init. Otherwise the dialog's agree paths call
        // agreePrivacy(true).
        if(MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy",false)){
            agreePrivacy(false);
        }else{
            showPrivacyDialog();
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Passes the states holder as vm and this activity as listener into the splash layout.
        return new DataBindingConfig(R.layout.ws_activity_splash, BR.vm, states)
                .addBindingParam(BR.listener, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SplashActivityStates.class);
        messenger = getActivityScopeViewModel(SplashMessenger.class);
        deviceAuthRequester = getActivityScopeViewModel(DeviceAuthRequester.class);
        mainRequester = getActivityScopeViewModel(WsMainRequester.class);

        // Registering the requesters as lifecycle observers ties their work to this activity's
        // lifecycle.
        getLifecycle().addObserver(deviceAuthRequester);
        getLifecycle().addObserver(mainRequester);
    }

    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void initObserver() {
        // Messages from the messenger are delivered to onMessageReceived while this activity is
        // the lifecycle owner.
        messenger.output(this, this::onMessageReceived);

        // observeForever has no lifecycle owner, so the observer removes itself on its first
        // delivery. Only the first channel-type result is used.
        deviceAuthRequester.getChannelTypeResult().observeForever(new Observer<DataResult<CheckChannelTypeBean>>() {
            @Override
            public void onChanged(DataResult<CheckChannelTypeBean> checkChannelTypeBeanDataResult) {
                if(deviceAuthRequester!=null&&deviceAuthRequester.getChannelTypeResult()!=null){
                    deviceAuthRequester.getChannelTypeResult().removeObserver(this);
                }
                LogUtils.d("自动打开书","返回的id类型："+
                        (checkChannelTypeBeanDataResult.getData()!=null&&checkChannelTypeBeanDataResult.getData().getOpen_feed()!=null?
                                checkChannelTypeBeanDataResult.getData().getOpen_feed().itemType:0));

                // Stores open_feed only when the application has none yet, so an earlier value is
                // never overwritten.
                if (checkChannelTypeBeanDataResult.getData()!=null&&checkChannelTypeBeanDataResult.getData().getOpen_feed()!=null&&
                        ((WsReaderApplication) ReaderApplication.getInstance()).getOpenFeed()==null){
                    ((WsReaderApplication) ReaderApplication.getInstance()).setOpenFeed(checkChannelTypeBeanDataResult.getData().getOpen_feed());
                    LogUtils.d("自动打开书","返回的数据book_id："+checkChannelTypeBeanDataResult.getData().getOpen_feed().bookId+",collection_id:"+checkChannelTypeBeanDataResult.getData().getOpen_feed().collectionId);
                }
            }
        });
    }


    //--------------------------------------------------------------------------------------------
    //函数回调
    //--------------------------------------------------------------------------------------------
    //接受消息
    private void onMessageReceived(Messages msg){
        // Code 5 is posted by agreePrivacy as its last step.
        switch (msg.eventCode){
            //APP初始化完成
            case 5:
                states.initDone.set(true);
                break;
        }
    }

    /**
     * Runs 2 s after consent on the first-consent path and opens the main screen.
     */
    private void onNeedInitialDevice(Boolean needed){
        LogUtils.d(tag,"isNeedInitialDevice");
        goToMainActivity();
    }

    /**
     * Runs 2 s after consent on the returning-user path when no splash ad is shown.
     */
    private void onDeviceChecked(Boolean checked){
        LogUtils.d(tag,"isNeedInitialDevice");
        goToMainActivity();
    }

    /**
     * Fallback after 1 s when no init broadcast has arrived. It drops the receiver and starts the
     * ad timeout anyway. Because disposeTimer nulls timerDisposable, a later broadcast no longer
     * restarts the timeout.
     */
    private void onAdInitDelay(Integer delay){
        disposeTimer();
        unregisterAdReceiver();
        startSplashDelay();
    }

    /**
     * Fires 6 s after startSplashDelay unless onAdLoaded cleared it first. The cached splash ad is
     * released before leaving.
     */
    private void onSplashTimeout(Boolean fired){
        LogUtils.d(tag,"not isNeedInitialDevice");
        SplashCacheManager.getInstance().release();
        goToMainActivity();
    }

    public final void disposeTimer(){
        if(timerDisposable!=null){
            if(!timerDisposable.isDisposed()){
                timerDisposable.dispose();
            }
            // Nulling the field lets the receiver tell that the fallback timer has already run or
            // been cancelled.
            timerDisposable = null;
        }
    }


    /**
     * One-shot guard; after the first navigation, later calls only clear timers.
     */
    public boolean needGoMainActivity = true;

    /**
     * Reached from timers, ad close or failure, and onResume after an ad click. Clearing
     * disposables first cancels any other pending path. The guard makes sure MainActivity starts
     * and this activity finishes only once.
     */
    public final void goToMainActivity(){
        disposables.clear();
        LogUtils.d(tag,"goToMainActivity needGoMainActivity="+needGoMainActivity);
        if(needGoMainActivity){
            LogUtils.d(tag,"goToMainActivity");
            needGoMainActivity = false;
            NewStat.getInstance().recordCustomEvent(sourceId,null,null,"wkr27010847",System.currentTimeMillis(),null);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    //--------------------------------------------------------------------------------------------
    //广告回调
    //--------------------------------------------------------------------------------------------

    @Override
    public void onAdLoaded() {
        // Clearing disposables cancels the 6 s timeout so a loaded ad is not cut off. From here,
        // navigation comes only from close, failure or the onResume case.
        disposables.clear();
        states.adLoaded.set(true);
    }

    @Override
    public void onAdClick() {
        adClicked = true;
    }

    @Override
    public void onAdClose() {
        LogUtils.d(tag,"ad onAdClose");
        // The user clicked the ad and left the screen. Navigation waits for onResume, so the ad's
        // target page is not interrupted.
        if(adClicked&&paused){
            return;
        }
        goToMainActivity();
    }

    @Override
    public void onAdFailed(int reason, String msg) {
        goToMainActivity();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from an ad the user clicked moves on to the main screen.
        if(adClicked&&paused){
            goToMainActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        //尚未同意隐私政策，不进行上报
        if(MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy",false)&&agreePrivacyTime!=-1) {
            long pauseTime = System.currentTimeMillis();
            NewStat.getInstance().recordPageClose(sourceId, getPageCode(), agreePrivacyTime, pauseTime, pauseTime - agreePrivacyTime);
        }
    }

    public String tag = "SplashAD_SplashActivity";

    /**
     * 检测手机剪切板是否有以app_开头的内容
     */
    public void checkClipboard() {
        try {
            String appComeFromGuid = "";
            ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    final int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        CharSequence clipboardContent = clip.getItemAt(i).getText();
                        if (clipboardContent.toString().startsWith("app_")) {
                            appComeFromGuid = clipboardContent.toString();
                            if (appComeFromGuid.length() > 200) {
                                appComeFromGuid = appComeFromGuid.substring(0, 200);
                            }

                            if(MMKVUtils.getInstance().getString("mmkv_common_key_guid_book_clipboard").equals(appComeFromGuid)){
                                //重复内容，不使用
                                appComeFromGuid = "";
                            }
                            break;
                        }
                    }
                }
            }
            // On the normal path this is always called, with an empty string when no new code was
            // found.
            ReaderApplication.getInstance().setClipboardGuid(appComeFromGuid);
        }catch (Throwable throwable){
        }
    }

    /**
     * Stays -1 until consent; onPause uses it as the start of the reported page duration.
     */
    public long agreePrivacyTime = -1;
    /**
     * Records consent, reads the clipboard, may request the channel's book, starts analytics, then
     * picks a navigation path. The final message sets initDone. needAnalytics is true only when
     * consent was just given through the dialog.
     */
    public final void agreePrivacy(boolean needAnalytics){
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy",true);
        agreePrivacyTime = System.currentTimeMillis();


        NewStat.getInstance().recordPageOpen(sourceId,"wkr325",agreePrivacyTime);
        NewStat.getInstance().recordCustomEvent(sourceId,getPageCode(),null,"wkr270106",agreePrivacyTime,null);
        ReaderApplication.getInstance().setAgreePrivacyTime(agreePrivacyTime);

        checkClipboard();

        // Only on a run where the first-run flag is still unset or true, and only when no open
        // feed is held yet.
        if (MMKVUtils.getInstance().getBoolean("mmkv_ws_key_first_run_app",true)&& ((WsReaderApplication)ReaderApplication.getInstance()).getOpenFeed()==null){
                autoOpenBook();
        }

        if(needAnalytics){
            ReaderApplication.getInstance().initAfterPrivacyAgreed();
        }
        // Runs the analytics init on an io thread so it does not block the main thread.
        Observable.create(SplashActivity::initUmeng).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        deviceAuthRequester.fetchAuth();
        mainRequester.loadTabConfig();

        if(needAnalytics) {
            NewStat.getInstance().recordCustomEvent(null,null,null,"wkr27010624",System.currentTimeMillis(),null);

            // Fresh consent always waits a fixed 2 s and then opens the main screen, with no
            // splash ad.
            Disposable needInitialDeviceDisposable = Observable.just(
                    Objects.equals(states.initDone.get(),true)
            ).delay(2, TimeUnit.SECONDS)
                    .subscribe(this::onNeedInitialDevice);
            disposables.add(needInitialDeviceDisposable);
        }else{
            // Skips the splash ad when the channel needs device setup, when the cold-start ad is
            // disabled in config, or when the user is a member. Each of these waits 2 s instead.
            if(ChannelUtils.needInitialDevice()|| !AdConfigHelper.getInstance().isColdOpenScreenEnabled()||UserAccountUtils.isMember()){
                Disposable needInitialDeviceDisposable = Observable.just(
                        Objects.equals(states.initDone.get(),true)
                ).delay(2, TimeUnit.SECONDS)
                        .subscribe(this::onDeviceChecked);
                disposables.add(needInitialDeviceDisposable);
            }else{
                // Resets the click flag before a new ad cycle, so an earlier click cannot satisfy
                // the onAdClose or onResume checks.
                adClicked = false;
                if(AdConfigHelper.getInstance().isAdSdkInitialized()){
                    //广告SDK已初始化，直接开始计时
                    startSplashDelay();
                }else{
                    //等待广告SDK初始化完成的广播
                    adInitReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context c, Intent intent) {
                            // Restarts the timeout only while the 1 s fallback is still pending.
                            // After the fallback has run, timerDisposable is null and the
                            // broadcast is ignored.
                            if(intent!=null&& Objects.equals(intent.getAction(),adInitAction)){
                                if(timerDisposable!=null){
                                    disposeTimer();
                                    startSplashDelay();
                                }
                            }
                        }
                    };
                    IntentFilter intentFilter=new IntentFilter(adInitAction);
                    // Registered on the application context through LocalBroadcastManager, so only
                    // in-process broadcasts with this action reach it.
                    LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(adInitReceiver, intentFilter);
                    //1秒后也开始计时
                    timerDisposable = Observable.just(1)
                            .delay(delayMillis, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onAdInitDelay);
                }
            }
        }

        // Posted after every branch has been set up; onMessageReceived turns it into initDone =
        // true.
        messenger.input(new Messages(5));
    }

    public final void autoOpenBook(){
        //获取当前的渠道
        String channel = ChannelUtils.getChannel();
        LogUtils.d("自动打开书","当前的channel:"+channel);
        if(TextUtils.isEmpty(channel)) return;
        if(channel.contains("_book")){
            try {
                int index = channel.indexOf("_book");
                LogUtils.d("自动打开书","当前索引位置:"+index);
                // Returns when nothing follows "_book". For "ch_book", the index is 2 and the
                // length is 7, so 2 >= 7 - 5 and the method stops.
                if(index<0||channel.length()<=5||index>=channel.length()-5) return;
                String feedIdStr = channel.substring(index+5);//定位
                LogUtils.d("自动打开书","截取出来的feedId:"+feedIdStr);
                if(TextUtils.isEmpty(feedIdStr)) return;
                // A non-numeric suffix throws NumberFormatException, which the catch below
                // swallows, so no request is made.
                long feedId = Long.parseLong(feedIdStr.trim());
                LogUtils.d("自动打开书","解析出来的feedId:"+feedId);
                // Ids of zero or below are not requested.
                if(feedId>0){
                    //发起请求
                    deviceAuthRequester.checkChannelType(String.valueOf(feedId));
                }
            }catch (Exception e){
            }
        }
    }

    /**
     * Reads the package's install and update times from PackageManager only when the cached values
     * are missing (<= 0). Any failure leaves the cache unchanged.
     */
    public final void recordInstallTime(){
        try{
            long firstInstallTime = ReaderApplication.getInstance().getFirstInstallTime();
            long lastUpdateTime = ReaderApplication.getInstance().getLastUpdateTime();

            if(firstInstallTime<=0||lastUpdateTime<=0){
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                firstInstallTime = info.firstInstallTime;
                lastUpdateTime = info.lastUpdateTime;

                ReaderApplication.getInstance().setLastUpdateTime(lastUpdateTime);
                ReaderApplication.getInstance().setFirstInstallTime(firstInstallTime);
            }
        }catch (Exception ignored){

        }
    }

    /**
     * Subscribed inside Observable.create on an io thread by agreePrivacy, so the analytics SDK
     * only starts after consent.
     */
    public static void initUmeng(ObservableEmitter<Object> e) throws Exception {
        //隐私政策同意之后初始化
        UMConfigure.init(ReaderApplication.getInstance(), "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * The dialog cannot be dragged or closed by back or an outside touch, so the user must choose.
     * Declining opens a second prompt that can still lead to consent.
     */
    public final void showPrivacyDialog(){
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(SplashActivity.this);
        dialog.setListener(new PrivacyPolicyDialog.OnPrivatePolicyClickListener() {
            @Override
            public void onDecline() {
                dialog.dismiss();

                CommonDialogUtils.showCancelableCenterDialog(
                        SplashActivity.this, "温馨提示",
                        SplashActivity.this.getString(R.string.ws_privacy_second_content_tips), "同意", "不同意", false,
                        new CommonCenterDialogConfirm.OnConfirmListener() {
                            @Override
                            public void onConfirm(CommonCenterDialogConfirm dialog) {
                                // Confirming this second prompt closes the splash screen without
                                // consent.
                                dialog.dismiss();
                                SplashActivity.this.finish();
                            }

                            @Override
                            public void onCancel(CommonCenterDialogConfirm dialog) {
                                // Cancelling this second prompt records consent just like onAgree.
                                dialog.dismiss();
                                agreePrivacy(true);
                                InvestTimerReportHelper.getInstance().startTimer();
                            }
                        });
            }

            @Override
            public void onAgree() {
                dialog.dismiss();
                // The invest timer starts only on fresh consent, never from the returning-user
                // path in onCreate.
                agreePrivacy(true);
                InvestTimerReportHelper.getInstance().startTimer();
            }
        });

        new XPopup.Builder(SplashActivity.this)
                .hasShadowBg(true)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * Errors while unregistering are swallowed, so onAdInitDelay and onDestroy can both call this.
     */
    public final void unregisterAdReceiver(){
        try {
            if(adInitReceiver!=null) {
                LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(adInitReceiver);
            }
        }catch (Throwable ignored){

        }
    }

    /**
     * 开始广告加载时长计时
     */
    public final void startSplashDelay(){
        // Cancels the fallback timer first, so only one timeout chain is pending. After 6000 ms,
        // onSplashTimeout navigates away unless an ad loads first.
        disposeTimer();
        states.timeoutFired.set(true);
        Disposable adTimeoutDisposable = Observable.just(
                Objects.equals(states.initDone.get(),true)
        ).delay(splashTimeout, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSplashTimeout);
        disposables.add(adTimeoutDisposable);
    }

    @Override
    public void finish() {
        super.finish();
        adClicked = false;
    }

    @Override
    public void onDestroy() {
        // Cancels every timer and drops the receiver, so no callback navigates from a destroyed
        // activity.
        super.onDestroy();
        MMKVUtils.getInstance().putBoolean("mmkv_key_ws_splash_create",false);
        disposables.clear();
        disposeTimer();
        unregisterAdReceiver();
    }

    @Override
    public String getPageCode() {
        return "wkr325";
    }
}
