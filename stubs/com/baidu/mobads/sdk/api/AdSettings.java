// Stand-in for the Baidu ad SDK, which is not served.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    /**
     * A fixed text, where the Baidu SDK returns its version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }
}
