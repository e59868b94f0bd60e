/*
 * Detects which vendor Android skin the device runs by reading system properties through
 * reflection on android.os.SystemProperties. Each isX check asks hasAnyProperty whether any of its
 * vendor keys has a non-empty value. It then stores the answer in its own Boolean cache and
 * returns the cached value on later calls. Any exception counts as false, and that false is cached
 * too.
 */
package com.elbebex.push.sysinfo;

import android.text.TextUtils;

import java.lang.reflect.Method;

public final class RomUtils {
    private static Boolean romCache;
    private static Boolean emuiCache;
    private static Boolean miuiCache;
    private static Boolean oppoCache;
    private static Boolean vivoCache;


    /**
     * Every check here is a static synchronized method on the same class lock, so each property
     * lookup runs at most once per process.
     */
    public synchronized static boolean isEmui() {
        if (emuiCache != null) {
            return emuiCache;
        }
        boolean ret = false;
        try {
            ret = hasAnyProperty("ro.build.version.emui");
        } catch (Throwable ignore) {
        }
        emuiCache = ret;
        return ret;
    }

    public synchronized static boolean isMiui() {
        if (miuiCache != null) {
            return miuiCache;
        }
        boolean ret = false;
        try {
            // A match on any one of these three keys is enough.
            ret = hasAnyProperty("ro.miui.ui.version.code", "ro.miui.ui.version.name", "ro.miui.internal.storage");
        } catch (Throwable ignore) {
        }
        miuiCache = ret;
        return ret;
    }

    public synchronized static boolean isColorOs() {
        if (oppoCache != null) {
            return oppoCache;
        }
        boolean ret = false;
        try {
            ret = hasAnyProperty("ro.build.version.opporom");
        } catch (Throwable ignore) {
        }
        oppoCache = ret;
        return ret;
    }

    public synchronized static boolean isFuntouchOs() {
        if (vivoCache != null) {
            return vivoCache;
        }
        boolean ret = false;
        try {
            ret = hasAnyProperty("ro.vivo.os.version");
        } catch (Throwable ignore) {
        }
        vivoCache = ret;
        return ret;
    }

    /**
     * Returns true at the first key whose value is non-empty. A null from the reader, caused by a
     * missing method or a failed call, counts as absent, so if all keys are absent the result is
     * false.
     */
    private static boolean hasAnyProperty(String... propertyNames) {
        if (propertyNames.length == 0) {
            return false;
        }
        // Every call builds a new reader, so the reflective method lookup is repeated each time.
        SystemPropertyReader propertyReader = SystemPropertyReader.getInstance();
        for (String propertyName : propertyNames) {
            String propertyValue = propertyReader.getProperty(propertyName);
            if (!TextUtils.isEmpty(propertyValue)) {
                return true;
            }
        }
        return false;
    }

    public static final class SystemPropertyReader {
        private Method getPropertyMethod;

        private SystemPropertyReader() {
            try {
                getPropertyMethod = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public final String getProperty(String key) {
            try {
                if (getPropertyMethod != null) {
                    // The receiver is null because SystemProperties.get is a static method.
                    Object value = getPropertyMethod.invoke(null, key);
                    if (value != null) {
                        return String.valueOf(value);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * This returns a fresh instance on every call rather than a shared one.
         */
        public static SystemPropertyReader getInstance() {
            return new SystemPropertyReader();
        }
    }
}
