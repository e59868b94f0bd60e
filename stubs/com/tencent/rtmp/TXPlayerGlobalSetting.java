// Stand-in for the Tencent player SDK (LiteAV), which is not served: global cache settings
// (kept; the stand-in caches nothing).
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {
    static String cacheFolderPath;
    static int maxCacheSizeMb;

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static void setMaxCacheSize(int sizeMb) {
        maxCacheSizeMb = sizeMb;
    }
}
