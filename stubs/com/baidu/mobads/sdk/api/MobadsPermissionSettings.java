// Stand-in for the Baidu ad SDK, which is not served.
package com.baidu.mobads.sdk.api;

/** The stand-in reads no device data, so these switches have nothing to guard. */
public class MobadsPermissionSettings {
    /**
     * The body is empty here, while Baidu applies this permission flag.
     */
    public static void setPermissionReadDeviceID(boolean allow) {
    }

    public static void setPermissionLocation(boolean allow) {
    }

    public static void setPermissionStorage(boolean allow) {
    }

    public static void setPermissionAppList(boolean allow) {
    }
}
