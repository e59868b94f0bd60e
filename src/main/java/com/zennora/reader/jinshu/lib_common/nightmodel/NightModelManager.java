package com.zennora.reader.jinshu.lib_common.nightmodel;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

/** The app's day/night mode, kept in MMKV. */
public class NightModelManager {
    private static final String KEY_NIGHT_MODE = "mmkv_common_key_night_mode";
    private static final NightModelManager INSTANCE = new NightModelManager();

    public static NightModelManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return MMKVUtils.getInstance().getBoolean2(KEY_NIGHT_MODE, false);
    }
}
