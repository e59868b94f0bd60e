// Stand-in for the Kuaishou ad SDK, which is not served.
package com.kwad.sdk.api;

import android.text.TextUtils;

public class SdkConfig {
    private String appId;
    private KsInitCallback initCallback;

    boolean hasAppId() {
        return !TextUtils.isEmpty(appId);
    }

    KsInitCallback getInitCallback() {
        return initCallback;
    }

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        /**
         * Ignored here, while the Kuaishou SDK turns on its debug logging with it.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            config.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
