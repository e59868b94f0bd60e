/*
 * Subclasses handle clicks in onNoDoubleClick; the final onClick filters them by elapsed real
 * time.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.os.SystemClock;
import android.view.View;

/** Click listener that drops clicks arriving within {@link #MIN_CLICK_INTERVAL} ms of the last accepted one. */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starting at -500 lets the first click pass; after a click accepted at 1000 ms, one at 1400
     * is dropped and one at 1500 passes.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
