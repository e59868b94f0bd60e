/*
 * Classifies the active connection into one of four int codes and reads the Wi-Fi MAC;
 * isNetworkConnected is getNetworkType on the app context and is false before the app is
 * available.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

public class NetworkUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 4;
    public static final int TYPE_OTHER = 9;

    public static boolean isNetworkConnected() {
        return Utils.getApp() != null && getNetworkType(Utils.getApp()) != TYPE_NONE;
    }

    /** {@link #TYPE_NONE}, {@link #TYPE_WIFI}, {@link #TYPE_MOBILE} or {@link #TYPE_OTHER}. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return TYPE_NONE;
        // From API 23 the capabilities of the active network are read; older systems use the
        // deprecated NetworkInfo of the active connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // Null when there is no active network.
            if (caps == null) return TYPE_NONE;
            // Wi-Fi is checked before cellular, so a network offering both counts as TYPE_WIFI;
            // any other transport, such as Ethernet, gives TYPE_OTHER.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return TYPE_WIFI;
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return TYPE_MOBILE;
            return TYPE_OTHER;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Below API 23, a network that exists but is not connected counts as none.
        if (info == null || !info.isConnected()) return TYPE_NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return TYPE_WIFI;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return TYPE_MOBILE;
        return TYPE_OTHER;
    }

    /** The Wi-Fi MAC in colon form, or "" when the system does not give it. */
    @SuppressWarnings("deprecation")
    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception from the lookup yields the empty result.
            String mac = wm == null ? null : wm.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}
