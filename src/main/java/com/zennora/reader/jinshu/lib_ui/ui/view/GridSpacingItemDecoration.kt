/*
 * Sets only the right and bottom offsets, from each item's spanIndex and the manager's
 * orientation, so the grid's leading edges stay flush and the last span gets no cross-axis gap.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Gap of [spacing] px after each item along the scroll and between the [spanCount] spans of a staggered grid. */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Both casts require a StaggeredGridLayoutManager.
        val span = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        // With a spanCount of 3, spans 0 and 1 get the cross-axis gap and span 2 gets none.
        val lastSpan = span >= spanCount - 1
        if ((parent.layoutManager as StaggeredGridLayoutManager).orientation == RecyclerView.HORIZONTAL) {
            outRect.right = spacing
            outRect.bottom = if (lastSpan) 0 else spacing
        } else {
            outRect.bottom = spacing
            outRect.right = if (lastSpan) 0 else spacing
        }
    }
}
