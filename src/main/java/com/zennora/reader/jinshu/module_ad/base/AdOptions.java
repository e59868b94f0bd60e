/*
 * Carries the app version, version code, debug flag, package name, channel and device identifiers
 * as an immutable value built through the nested Builder. Callers chain Builder setters in any
 * order and then call build(), which copies every builder field into the final fields once, so
 * later builder changes never reach an AdOptions already built. Any setter that is not called
 * leaves its field null, or false for the debug flag.
 */
package com.zennora.reader.jinshu.module_ad.base;

/**
 * The app and device facts the ad networks are initialised and asked with.
 */
public class AdOptions {
    private final String appVersion;
    private final String versionCode;
    private final boolean debugModel;
    private final String pkgName;
    private final String channel;
    private final String imei;
    private final String androidId;
    private final String deviceOaid;

    /**
     * Private, so instances come only from Builder.build(); it reads each builder field at that
     * moment.
     */
    private AdOptions(Builder builder) {
        appVersion = builder.appVersion;
        versionCode = builder.versionCode;
        debugModel = builder.debugModel;
        pkgName = builder.pkgName;
        channel = builder.channel;
        imei = builder.imei;
        androidId = builder.androidId;
        deviceOaid = builder.deviceOaid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public boolean isDebugModel() {
        return debugModel;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getChannel() {
        return channel;
    }

    public String getImei() {
        return imei;
    }

    /**
     * Returns the value given to Builder.setAndroidId.
     */
    public String getAndroid_id() {
        return androidId;
    }

    public String getDeviceOaid() {
        return deviceOaid;
    }

    /**
     * Mutable and not synchronized. Each setter returns the same builder so calls can chain, and
     * one builder can build several AdOptions that each snapshot its fields at build time.
     */
    public static class Builder {
        private String appVersion;
        private String versionCode;
        private boolean debugModel;
        private String pkgName;
        private String channel;
        private String imei;
        private String androidId;
        private String deviceOaid;

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setDebugModel(boolean debugModel) {
            this.debugModel = debugModel;
            return this;
        }

        public Builder setPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDeviceImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            return this;
        }

        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder setDeviceOaid(String deviceOaid) {
            this.deviceOaid = deviceOaid;
            return this;
        }

        public AdOptions build() {
            return new AdOptions(this);
        }
    }
}
