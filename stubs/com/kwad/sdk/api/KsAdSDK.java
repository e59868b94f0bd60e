// Stand-in for the Kuaishou ad SDK, which is not served.
package com.kwad.sdk.api;

import android.content.Context;

/** Init succeeds for a config with an app id; loads fill only after that. */
public class KsAdSDK {
    private static volatile boolean initialized;

    public static boolean init(Context context, SdkConfig config) {
        initialized = config.hasAppId();
        KsInitCallback callback = config.getInitCallback();
        if (callback != null) {
            PlaceholderAds.post(() -> {
                if (initialized) {
                    callback.onSuccess();
                } else {
                    callback.onFail(40001, "app id is empty");
                }
            });
        }
        return initialized;
    }

    static boolean isInitialized() {
        return initialized;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
