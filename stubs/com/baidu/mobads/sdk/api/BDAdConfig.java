// Stand-in for the Baidu ad SDK, which is not served.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

/** Init succeeds for a config with an app sid; loads fill only after that. */
public class BDAdConfig {
    private String appsid;
    private BDAdInitListener initListener;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public void init() {
        boolean ok = !TextUtils.isEmpty(appsid);
        PlaceholderAds.initialized = ok;
        if (initListener != null) {
            PlaceholderAds.post(() -> {
                if (ok) {
                    initListener.success();
                } else {
                    initListener.fail();
                }
            });
        }
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        /**
         * setAppName, setDialogParams and setDebug drop their values and build ignores its
         * Context, whereas the Baidu SDK keeps them for init.
         */
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            config.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            config.initListener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
