/*
 * Adapter item-child clicks reach onNoDoubleClick only when the same 500 ms rule as
 * NoDoubleClickListener lets them through.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Item-child click listener that drops clicks within 500 ms of the last accepted one. */
public abstract class NoDoubleItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * One timestamp per listener, shared by every item, so a click on one item blocks a click on
     * another item within the interval; the negative start lets the first click through.
     */
    private long lastClickTime = -NoDoubleClickListener.MIN_CLICK_INTERVAL;

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= NoDoubleClickListener.MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(adapter, view, position);
        }
    }

    public abstract void onNoDoubleClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
