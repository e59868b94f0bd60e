/*
 * Adds spacing to the items of a staggered grid that follows a run of header items. Items before
 * headerCount get no offsets. Grid items after the first row get a top gap, and every grid item
 * gets horizontal offsets chosen by its span index.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;

public class FeedGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both fields default to 0 and should be set before layout; the cast below also requires a
     * StaggeredGridLayoutManager.
     */
    public int spanCount;
    public int headerCount;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int childLayoutPosition = parent.getChildAdapterPosition(view);

        // Skips the first grid row: with spanCount 2 and headerCount 1, positions 1 and 2 get no
        // top gap and position 3 onward does. A position of RecyclerView.NO_POSITION (-1) gets no
        // offsets at all while headerCount is 0 or more.
        if (childLayoutPosition >= spanCount + headerCount) {
            outRect.top = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp10);
        }

        if (childLayoutPosition >= headerCount) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

            // Span 0 gets ui_dp16 on the left and its negative on the right; every other span uses
            // ui_dp6 the same way.
            if (layoutParams.getSpanIndex() == 0) {
                outRect.left = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp16);
                outRect.right = -Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp16);
            } else {
                outRect.left = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp6);
                outRect.right = -Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp6);
            }
        }

    }
}
