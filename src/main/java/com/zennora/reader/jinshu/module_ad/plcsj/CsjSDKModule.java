/*
 * Starts the TTAdSdk library once per process and keeps a static flag that ad adapters check
 * before they request. initSDK builds the config, including a custom controller that denies the
 * app list on toutiao channels and leaves the other device-data choices to the library defaults,
 * and it turns mediation on. The init callbacks update the flag and send the local
 * "com.action.ad_csj_init" broadcast on both success and failure. Only success also starts ad
 * preloading through AdConfigHelper.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.IModuleInit;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class CsjSDKModule implements IModuleInit {
    /**
     * Static and atomic so every adapter reads one shared state. It is set true as soon as init is
     * started and reset only by the fail callback.
     */
    private static final AtomicBoolean isSDKInit = new AtomicBoolean(false);


    /**
     * Does nothing when the flag is already set or appId is empty, so an empty id leaves the SDK
     * uninitialised and the flag false.
     */
    public static void initSDK(String appId) {
        if (!isSdkInit()) {
            if (!TextUtils.isEmpty(appId)) {
                TTAdSdk.init(LianAdSdk.getApplication(),
                        new TTAdConfig.Builder()
                                .appId(appId)
                                .useTextureView(true) //使用TextureView控件播放视频
                                .appName(LianAdSdk.getApplication().getPackageName())
                                .titleBarTheme(1)
                                .customController(new TTCustomController() {
                                    @Override
                                    public boolean alist() {
                                        // Returning false denies the library the installed app
                                        // list on toutiao channels; other channels get the
                                        // superclass default.
                                        if (ChannelUtils.isToutiaoChannel()) {
                                            //当前是j_toutiao或者w_toutiao渠道，禁止穿山甲获取applist
                                            AdLogUtils.logDebug("当前是j_toutiao或者w_toutiao渠道，禁止穿山甲获取applist");
                                            return false;
                                        } else {
                                            AdLogUtils.logDebug("当前不是是j_toutiao或者w_toutiao渠道，允许穿山甲获取applist");
                                            return super.alist();
                                        }
                                    }

                                    // Each remaining override returns the superclass default, so
                                    // these device-data settings behave as if they were not
                                    // overridden.
                                    @Override
                                    public boolean isCanUsePhoneState() {
                                        return super.isCanUsePhoneState();
                                    }

                                    @Override
                                    public String getDevImei() {
                                        return super.getDevImei();
                                    }

                                    @Override
                                    public boolean isCanUseAndroidId() {
                                        return super.isCanUseAndroidId();
                                    }

                                    @Override
                                    public String getAndroidId() {
                                        return super.getAndroidId();
                                    }

                                    @Override
                                    public boolean isCanUseLocation() {
                                        return super.isCanUseLocation();
                                    }

                                    @Override
                                    public LocationProvider getTTLocation() {
                                        return super.getTTLocation();
                                    }

                                    @Override
                                    public boolean isCanUseWifiState() {
                                        return super.isCanUseWifiState();
                                    }

                                    @Override
                                    public String getMacAddress() {
                                        return super.getMacAddress();
                                    }

                                    @Override
                                    public boolean isCanUseWriteExternal() {
                                        return super.isCanUseWriteExternal();
                                    }

                                    @Override
                                    public String getDevOaid() {
                                        return super.getDevOaid();
                                    }

                                    @Override
                                    public boolean isCanUsePermissionRecordAudio() {
                                        return super.isCanUsePermissionRecordAudio();
                                    }
                                })
                                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                                .debug(LianAdSdk.getAdOptions().isDebugModel()) //调试模式下打开，可以通过日志排查问题
                                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                                .supportMultiProcess(false) //是否支持多进程，true支持

                                .useMediation(true)//是否外部使用了mediation的Adapter
                                .setMediationConfig(new MediationConfig.Builder()
                                        .setMediationConfigUserInfoForSegment(new MediationConfigUserInfoForSegment() {
                                            @Nullable
                                            @Override
                                            public String getUserId() {
                                                return super.getUserId();
                                            }
                                        }).build())

                                .build(), new TTAdSdk.InitCallback() {
                            @Override
                            public void success() {
                                // The flag is set before the broadcast, so receivers that check
                                // isSdkInit see true.
                                isSDKInit.set(true);
                                postCsjAdInit();
                                // Preloading starts only after a successful init.
                                AdConfigHelper.getInstance().preloadAds();
                                AdLogUtils.logDebug("穿山甲初始化成功！！");
                                LogUtils.d("adGroMoreOak", "穿山甲初始化成功!");
                            }

                            @Override
                            public void fail(int code, String msg) {
                                // Failure clears the flag so that a later initSDK call tries
                                // again. The broadcast is still sent, so receivers must check
                                // isSdkInit to tell the two outcomes apart.
                                isSDKInit.set(false);
                                postCsjAdInit();
                                AdLogUtils.logDebug("穿山甲初始化失败： " + code + " - " + msg);
                                LogUtils.d("adGroMoreOak", "穿山甲初始化失败： " + code + " - " + msg);
                            }
                        });
                // Set as soon as init has been called, without waiting for a callback, so calls
                // made in the meantime return early and adapters pass their init check.
                isSDKInit.set(true);
            }
        }
    }


    public static boolean isSdkInit() {
        return isSDKInit.get();
    }

    private static void postCsjAdInit() {
        Intent initIntent = new Intent("com.action.ad_csj_init");
        // LocalBroadcastManager keeps the intent inside this app process; it is bound to
        // Utils.getApp() rather than LianAdSdk's application.
        LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(initIntent);
    }


    @Override
    public int getModuleType() {
        // Fixed module type id reported through IModuleInit.
        return 8;
    }

}
