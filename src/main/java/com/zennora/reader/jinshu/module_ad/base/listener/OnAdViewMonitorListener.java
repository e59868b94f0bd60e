/*
 * Told once per ad when ViewVisibleControl finds the given view at least half on screen.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.View;

public interface OnAdViewMonitorListener {
    void onAdViewShow(View view);
}
