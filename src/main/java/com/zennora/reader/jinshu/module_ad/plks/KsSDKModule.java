/*
 * Initialises the kwad SDK on an RxJava io thread and keeps a static flag holding the result of
 * `KsAdSDK.init`. `initSDK` saves the app key and starts init only when the flag is false, while
 * `initSDKForce` runs init again with the saved key whatever the flag says. The flag is set in the
 * background, so `isSdkInit` can still be false right after `initSDK` returns.
 */
package com.zennora.reader.jinshu.module_ad.plks;

import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.IModuleInit;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public class KsSDKModule implements IModuleInit {
    /**
     * Atomic because it is written on the io thread and read by callers on other threads.
     */
    private static final AtomicBoolean isSDKInit = new AtomicBoolean(false);
    /**
     * Last key passed to `initSDK`, saved even when init is skipped. While it is empty,
     * `initSDKForce` does nothing.
     */
    private static String cacheappkey = "";

    private static void doInit(String appId) {
        // The body runs on the io scheduler and emits nothing, so only its side effects, init and
        // the flag, matter.
        Observable.create((ObservableOnSubscribe<Void>) emitter -> {
            SdkConfig config = new SdkConfig.Builder()
                    .appId(appId)
                    .appName(LianAdSdk.getApplication().getPackageName()) //非必填
                    .showNotification(true) //是否显示下载通知，可选
                    .debug(LianAdSdk.getAdOptions().isDebugModel()) // 是否显示debug log
                    .setInitCallback(new KsInitCallback() {
                        @Override
                        public void onFail(int code, String msg) {
                            AdLogUtils.logDebug("快手初始化失败:" + code + "--msg:" + msg);
                        }

                        @Override
                        public void onSuccess() {
                            AdLogUtils.logDebug("快手初始化成功！！");
                        }
                    })
                    .build();
            boolean result = KsAdSDK.init(LianAdSdk.getApplication(), config);
            // The flag follows `init`'s return value. The success and failure callbacks above only
            // log.
            isSDKInit.set(result);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * 校验如果未初始化就初始化SDK
     */
    public static void initSDK(String appId) {
        // The key is saved before the check so `initSDKForce` can reuse it even when the SDK is
        // already up.
        cacheappkey = appId;
        if (!isSdkInit() && !TextUtils.isEmpty(appId)) {
            doInit(appId);
        }
    }

    public static void initSDKForce() {
        if (cacheappkey != null && cacheappkey.length() > 0) {
            AdLogUtils.logDebug("快手 强制初始化：" + cacheappkey);
            doInit(cacheappkey);
        }
    }

    public static boolean isSdkInit() {
        return isSDKInit.get();
    }

    @Override
    public int getModuleType() {
        return 64;
    }
}
