/*
 * Runs the grid's layout pass inside a try, so an IndexOutOfBoundsException from it is logged and
 * the pass is abandoned instead of ending the app.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A grid layout that survives a list changed under it (the inconsistency is logged, not thrown). */
public class WKGridLayoutManager extends GridLayoutManager {
    public WKGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            android.util.Log.e("WKGridLayoutManager", "layout of a changed list", e);
        }
    }
}
