/*
 * Each check compares Build.MANUFACTURER, ignoring case, with a group of maker names, so
 * sub-brands such as Honor, Realme or Redmi count as their group.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.os.Build;

/** Phone maker checks, by Build.MANUFACTURER. */
public class SystemUtil {
    private static boolean maker(String... names) {
        for (String name : names) {
            // Whole-name match, not prefix.
            if (name.equalsIgnoreCase(Build.MANUFACTURER)) return true;
        }
        return false;
    }

    public static boolean isHuawei() {
        return maker("huawei", "honor");
    }

    public static boolean isOppo() {
        return maker("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return maker("vivo");
    }

    public static boolean isXiaomi() {
        return maker("xiaomi", "redmi");
    }
}
