/*
 * Reads channel settings from the app's manifest meta-data, loaded once and cached in a static
 * Bundle. Each getter falls back to a default when its key is missing: getChannelId falls back to
 * the channel name, which in turn falls back to "official".
 */
package com.zennora.reader.jinshu.lib_common.channel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zennora.reader.jinshu.lib_common.utils.Utils;

/**
 * The distribution channel, read from the manifest meta-data: UMENG_CHANNEL (name), CHANNEL_ID,
 * NO_AD_CHANNEL and NEED_INITIAL_DEVICE (booleans).
 */
public class ChannelUtils {
    private static final String DEFAULT_CHANNEL = "official";
    private static Bundle metaData;

    private static Bundle metaData() {
        if (metaData == null) {
            try {
                ApplicationInfo info = Utils.getApp().getPackageManager()
                        .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
                // A manifest with no meta-data is cached as an empty Bundle, so the lookup isn't
                // repeated.
                metaData = info.metaData != null ? info.metaData : new Bundle();
            } catch (Exception e) {
                // On failure an empty Bundle is returned for this call only and nothing is cached,
                // so the next call tries the lookup again.
                return new Bundle();
            }
        }
        return metaData;
    }

    public static String getChannel() {
        Object channel = metaData().get("UMENG_CHANNEL");
        // String.valueOf lets non-string meta-data work too; for example, an integer 123 becomes
        // "123".
        return channel != null ? String.valueOf(channel) : DEFAULT_CHANNEL;
    }

    public static String getChannelId() {
        Object id = metaData().get("CHANNEL_ID");
        return id != null ? String.valueOf(id) : getChannel();
    }

    public static boolean isToutiaoChannel() {
        // A case-insensitive prefix test: "Toutiao_01" matches, "mytoutiao" does not.
        return getChannel().toLowerCase().startsWith("toutiao");
    }

    public static boolean isNoAdChannel() {
        return metaData().getBoolean("NO_AD_CHANNEL", false);
    }

    public static boolean needInitialDevice() {
        return metaData().getBoolean("NEED_INITIAL_DEVICE", false);
    }
}
