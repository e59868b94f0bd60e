/*
 * Snaps a horizontal RecyclerView to pages of rows times columns adapter positions. findSnapView
 * picks the visible page-start child nearest the padded start, calculateDistanceToFinalSnap gives
 * the x distance needed to align it, and findTargetSnapPosition moves a fling one page from there,
 * clamped to existing pages.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Pages a horizontal grid list by rows x columns items: a fling moves one page, and the list
 * settles with a page's first column at the start.
 */
public class GridPagerSnapHelper extends SnapHelper {

    /**
     * For 2 rows and 4 columns this is 8, so pages start at positions 0, 8 and 16.
     */
    private final int pageSize;
    private OrientationHelper helper;

    /**
     * rows and columns must be positive, because a zero product makes the % and / below divide by
     * zero.
     */
    public GridPagerSnapHelper(int rows, int columns) {
        pageSize = rows * columns;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        OrientationHelper h = helper(layoutManager);
        return new int[]{h.getDecoratedStart(targetView) - h.getStartAfterPadding(), 0};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper h = helper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (layoutManager.getPosition(child) % pageSize != 0) continue;
            int distance = Math.abs(h.getDecoratedStart(child) - h.getStartAfterPadding());
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View snap = findSnapView(layoutManager);
        int count = layoutManager.getItemCount();
        if (snap == null || count == 0) return RecyclerView.NO_POSITION;
        int page = layoutManager.getPosition(snap) / pageSize;
        int offset = helper(layoutManager).getDecoratedStart(snap) - helper(layoutManager).getStartAfterPadding();
        // A forward fling advances only if this page's start is at or before the padding;
        // otherwise it settles back on this page. A backward fling works the reverse way.
        if (velocityX > 0 && offset <= 0) page++;
        else if (velocityX < 0 && offset >= 0) page--;
        // With 20 items and a pageSize of 8, lastPage is 2, so targets never pass position 16.
        int lastPage = (count - 1) / pageSize;
        return Math.max(0, Math.min(page, lastPage)) * pageSize;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }
}
