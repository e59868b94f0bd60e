/*
 * Smooth scroll that always ends with the target item aligned to the list's start edge, on both
 * axes, rather than the nearest edge.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that stops with the target item at the top (start) of the list.
 */
public class TopLinearSmoothScroller extends LinearSmoothScroller {

    public TopLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // SNAP_TO_START scrolls the item's top to the parent's top even when it is already fully
        // visible.
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
