/*
 * Keeps the Fusion ad SDK's app key and an init flag shared by the ad adapters. initSDK caches the
 * key and runs a first init. initSDKForce runs the init again with the cached key, and does
 * nothing until initSDK has stored a non-empty key. Either init result sets
 * AdGroMoreHelper.needReInit and calls reInitKsGdtIfNeeded.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.text.TextUtils;

import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.IFusionAdSDKListener;
import com.pelvavik.fusionsdk.model.FusionConfig;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.module_ad.base.listener.IModuleInit;
import com.zennora.reader.jinshu.module_ad.gromore.AdGroMoreHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class ZslySDKModule implements IModuleInit {
    /**
     * Overwritten by every initSDK call, even with an empty key or when the SDK is already
     * flagged.
     */
    private static String cacheappkey = "";
    public static AtomicBoolean isZSLYSDKInit = new AtomicBoolean(false);

    public static void initSDKForce() {
        if (!TextUtils.isEmpty(cacheappkey) && cacheappkey.length() > 0) {
            AdLogUtils.logDebug("掌上乐游SDK 强制初始化：" + cacheappkey);

            doInit(cacheappkey);

        }
    }

    public static void initSDK(String appkey) {
        cacheappkey = appkey;
        if (!isSdkInit() && !TextUtils.isEmpty(appkey)) {
            doInit(appkey);
            // Set right after init is called, not in the success callback. isSdkInit therefore
            // turns true even when init later fails.
            isZSLYSDKInit.set(true);
        }
    }

    private static void doInit(String appkey) {
        AdLogUtils.logDebug("掌上乐游SDK 初始化：" + appkey);
        FusionConfig config = new FusionConfig.Builder()
                .appId(appkey)
                .build();
        FusionAdSDK.init(ReaderApplication.getInstance(), config, new IFusionAdSDKListener() {
            @Override
            public void onSdkInitFail() {
                AdLogUtils.logDebug("掌上乐游SDK初始化失败！！！");
                // Success and failure both take the same re-init step in AdGroMoreHelper.
                AdGroMoreHelper.needReInit = true;
                AdGroMoreHelper.reInitKsGdtIfNeeded();
            }

            @Override
            public void onSdkInitSuccess() {
                AdLogUtils.logDebug("掌上乐游SDK初始化成功！！！");
                AdGroMoreHelper.needReInit = true;
                AdGroMoreHelper.reInitKsGdtIfNeeded();
            }
        });
    }

    public static boolean isSdkInit() {
        return isZSLYSDKInit.get();
    }

    @Override
    public int getModuleType() {
        return 2048;
    }
}
