/*
 * Given a resource id, returns its day or night twin: it reads the entry name and looks up the
 * matching name in the same type and package.
 */
package com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom;

import android.content.res.Resources;

import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.utils.Utils;

/** Maps a resource to its skin variant: "<name>_night" in night mode, the plain name by day. */
public class SkinHelper {
    private static final String NIGHT = "_night";

    public static int getSkinResId(int resId) {
        // Id 0 is returned as it is, because looking up a name for 0 would throw.
        if (resId == 0) {
            return 0;
        }
        Resources res = Utils.getApp().getResources();
        String name = res.getResourceEntryName(resId);
        boolean night = NightModelManager.getInstance().isNightMode();
        // The id already fits the mode when the night suffix is there in night mode and missing by
        // day.
        if (night == name.endsWith(NIGHT)) {
            return resId;
        }
        // For example, "bg_card" becomes "bg_card_night" at night, and "bg_card_night" loses its 6
        // suffix characters by day to become "bg_card".
        String skinName = night ? name + NIGHT : name.substring(0, name.length() - NIGHT.length());
        int skinId = res.getIdentifier(skinName, res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        // getIdentifier gives 0 when no twin exists, and then the original id is kept.
        return skinId != 0 ? skinId : resId;
    }
}
