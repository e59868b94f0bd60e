/*
 * Spaces the cells of a GridLayoutManager list so that the gaps between and around cells come out
 * equal. Each cell gets the full spacing at the end of the scrolling axis, and the first row or
 * column also gets it at the start. Spacing on the other axis is split between neighbouring cells
 * according to span index.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc HomePage: 自定义宫格按照列等分间隔
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 父列表水平等分间隔高度
     */
    public int horizontalSpacing;

    /**
     * 父列表垂直等分间隔高度
     */
    public int verticalSpacing;

    public GridItemDecoration(int horizontalSpacing, int verticalSpacing) {
        super();
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        //首行(列)添加起始间隔, 非整行item按列等分剩余间隔
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // The layout manager and params are cast without checks, so the list must use
        // GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        int orientation = layoutManager.getOrientation();

        if (orientation == RecyclerView.VERTICAL) {
            //第一行添加顶部间隔
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;

            // A cell that spans the whole row takes the full spacing on both sides.
            if (params.getSpanSize() == spanCount) {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            } else {
                // Each cell gets left + right = spacing * (spanCount + 1) / spanCount. Example
                // with spanCount 3 and spacing 30: span 0 gets 30 and 10, span 1 gets 20 and 20,
                // and span 2 gets 10 and 30, so every inner gap and both outer margins are 30. The
                // int casts truncate, so with spacing 10 the gaps come out as 9 and 10.
                float horizontalSpacingFactor = (float) (spanCount - params.getSpanIndex()) / (float) spanCount;
                outRect.left = (int) (horizontalSpacing * horizontalSpacingFactor);
                outRect.right = (int) ((float) horizontalSpacing * (1 + spanCount) / (float) spanCount - outRect.left);
            }
        } else {
            //第一列添加左侧间隔
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.left = horizontalSpacing;
            }

            outRect.right = horizontalSpacing;
            // Horizontal grids mirror the vertical case: the spacing runs along x, and the span
            // share is split between top and bottom.
            if (params.getSpanSize() == spanCount) {
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            } else {
                float verticalSpacingFactor = (float) (spanCount - params.getSpanIndex()) / (float) spanCount;
                outRect.top = (int) (verticalSpacing * verticalSpacingFactor);
                outRect.bottom = (int) ((float) verticalSpacing * (1 + spanCount) / (float) spanCount - outRect.top);
            }
        }
    }
}
