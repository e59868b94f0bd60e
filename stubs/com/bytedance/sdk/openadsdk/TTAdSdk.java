// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.AdNativeImpl;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;

/** Init succeeds for a config with an app id; ads fill only after that. */
public final class TTAdSdk {
    private static volatile boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        boolean ok = !TextUtils.isEmpty(config.getAppId());
        // This is set at once, before the posted callback runs, while CSJ sets it only when its
        // asynchronous start ends.
        initSuccess = ok;
        AdNativeImpl.post(() -> {
            if (ok) {
                callback.success();
            } else {
                callback.fail(4000, "app id is empty");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static MediationManager getMediationManager() {
        return new MediationManager();
    }
}
