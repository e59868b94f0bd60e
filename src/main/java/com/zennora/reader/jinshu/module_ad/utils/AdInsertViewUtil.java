package com.zennora.reader.jinshu.module_ad.utils;

import android.widget.FrameLayout;

public class AdInsertViewUtil {
    /**
     * These layout parameters start at 0 by 0 size. The type itself probably lets a view be
     * identified by its class.
     */
    public static class GdtSdkLogoLayoutParams extends FrameLayout.LayoutParams {

        public GdtSdkLogoLayoutParams() {
            super(0,0);
        }
    }

}
