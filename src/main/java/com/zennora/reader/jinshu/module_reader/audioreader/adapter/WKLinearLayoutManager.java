/*
 * Vertical list layout, the default orientation for this constructor, whose layout pass logs an
 * IndexOutOfBoundsException and drops it instead of letting it propagate.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list layout that survives a list changed under it (the inconsistency is logged, not thrown). */
public class WKLinearLayoutManager extends LinearLayoutManager {
    public WKLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            android.util.Log.e("WKLinearLayoutManager", "layout of a changed list", e);
        }
    }
}
