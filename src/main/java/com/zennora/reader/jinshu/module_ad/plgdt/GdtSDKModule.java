/*
 * Keeps the GDT SDK's process-wide init state: a static atomic flag and the last app key passed
 * in. initSDK stores the key and initializes the SDK only when the flag is unset and the key is
 * non-empty, while initSDKForce re-runs init with the stored key whenever one exists.
 */
package com.zennora.reader.jinshu.module_ad.plgdt;

import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.IModuleInit;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class GdtSDKModule implements IModuleInit {
    private static final AtomicBoolean isSDKInit = new AtomicBoolean(false);
    private static String cacheappkey = "";

    public GdtSDKModule() {
    }

    @Override
    public int getModuleType() {
        return 4;
    }

    public static void initSDK(String appkey) {
        // The key is stored even when the SDK is already initialized, so the next initSDKForce
        // uses it.
        cacheappkey = appkey;
        if (!isSdkInit() && !TextUtils.isEmpty(cacheappkey)) {
            if (isSdkInit()) {
                return;
            }
            GDTAdSdk.init(LianAdSdk.getApplication(), cacheappkey);
            isSDKInit.set(true);
            AdLogUtils.logDebug("广点通初始化成功！！！");
        }
    }

    public static void initSDKForce() {
        if (cacheappkey != null && cacheappkey.length() > 0) {
            AdLogUtils.logDebug("广点通 强制初始化："+cacheappkey);
            GDTAdSdk.init(LianAdSdk.getApplication(), cacheappkey);
            isSDKInit.set(true);
            AdLogUtils.logDebug("广点通 强制初始化成功！！！");
        }
    }

    public static boolean isSdkInit() {
        return isSDKInit.get();
    }
}
