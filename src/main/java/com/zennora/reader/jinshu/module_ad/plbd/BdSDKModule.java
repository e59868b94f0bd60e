/*
 * Initialises the mobads SDK with the app's package name, debug flag and a given app key, and
 * exposes whether that succeeded. initSDK does nothing when the flag is already set or the key is
 * empty. The flag turns true only in the SDK's success callback, so callers such as the reward
 * adapter check isSdkInit before loading and call initSDK when it is false.
 */
package com.zennora.reader.jinshu.module_ad.plbd;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.IModuleInit;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class BdSDKModule implements IModuleInit {

    /**
     * Static and atomic, so the SDK init callback and the request code read the same value.
     */
    private static final AtomicBoolean isSDKInit = new AtomicBoolean(false);

    public static void initSDK(String plAppKey) {
        // The flag changes only in the success callback, so calling initSDK again before that
        // callback runs starts another init.
        if (isSdkInit() || TextUtils.isEmpty(plAppKey)) {
            return;
        }
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName(LianAdSdk.getAdOptions().getPkgName())
                .setAppsid(plAppKey)
                .setDialogParams(
                        new BDDialogParams.Builder()
                                .setDlDialogType(0) // 配置 应用下载弹窗 类型
                                .setDlDialogAnimStyle(0) // 配置 应用下载弹窗 动画
                                .build())
                .setDebug(LianAdSdk.getAdOptions().isDebugModel())
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        AdLogUtils.logDebug("百度初始化成功！！！" + AdSettings.getSDKVersion());
                        isSDKInit.set(true);
                    }

                    @Override
                    public void fail() {
                        // A failed init leaves the flag false, so the next request that finds the
                        // SDK not ready calls initSDK again.
                        AdLogUtils.logDebug("百度初始化失败！！！");
                        // 初始化失败
                        isSDKInit.set(false);
                    }
                }).build(LianAdSdk.getApplication());

        bdAdConfig.init();


        // These grants for device ID, location, storage and app list are set again on each init
        // attempt.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
    }

    public static boolean isSdkInit() {
        return isSDKInit.get();
    }


    @Override
    public int getModuleType() {
        return 128;
    }
}
