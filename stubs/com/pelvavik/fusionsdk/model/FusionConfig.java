// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk.model;

public class FusionConfig {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final FusionConfig config = new FusionConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public FusionConfig build() {
            return config;
        }
    }
}
