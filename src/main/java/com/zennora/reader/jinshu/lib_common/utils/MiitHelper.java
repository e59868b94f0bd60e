/*
 * Reports device ids to the AppIdsUpdater given at construction: getDeviceIds calls it at once, on
 * the caller's thread, with success false and empty oaid, vaid and aaid.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;

/**
 * Asks the MSA OAID provider for the device ids. The MSA SDK is not served and not in this
 * build, so the ids are reported as not available.
 */
public class MiitHelper {
    public interface AppIdsUpdater {
        void onIdsUpdated(boolean success, String oaid, String vaid, String aaid);
    }

    private final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        updater.onIdsUpdated(false, "", "", "");
    }
}
