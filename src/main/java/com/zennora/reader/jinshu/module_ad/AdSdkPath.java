/*
 * Returns the module's directory under the app's internal files dir. It reads the Application
 * stored by LianAdSdk.init, so it needs init to have run.
 */
package com.zennora.reader.jinshu.module_ad;

import com.zennora.reader.jinshu.module_ad.utils.AdPathUtils;

import java.io.File;

/**
 * The module's own directory in the app's files dir (its task locks live there).
 */
public class AdSdkPath {

    public static String getPath() {
        return new File(LianAdSdk.getApplication().getFilesDir(), AdPathUtils.SDK_DIR_NAME).getPath();
    }
}
