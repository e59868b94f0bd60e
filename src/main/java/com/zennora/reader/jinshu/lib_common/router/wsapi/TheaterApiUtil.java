/*
 * Looks up the TheaterApi provider through RouterHelper and hands the drama JSON to its
 * addFavorite; when no provider is registered, the call simply does nothing.
 */
package com.zennora.reader.jinshu.lib_common.router.wsapi;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

/**
 * Static access to TheaterApi; does nothing when the module is absent.
 */
public class TheaterApiUtil {

    /** Stores a drama (its JSON) as a local favourite. */
    public static void saveTheaterDetail(String json) {
        TheaterApi api = RouterHelper.getInstance().navigation(TheaterApi.class);
        if (api != null) {
            api.addFavorite(json);
        }
    }
}
