/*
 * Shifts grid cells sideways by span index without changing their width.
 */
package com.zennora.reader.jinshu.module_mine.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;

public class HistoryGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The casts need GridLayoutManager layout params, or they throw ClassCastException.
        int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // A cell spanning 3 columns keeps zero offsets.
        if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() == 3) {
            return;
        } else {
            if (spanIndex == 0) {
                // A left offset with an equal negative right offset moves the cell right by
                // ui_dp20 and keeps its width; span 1 moves by ui_dp10, and any other span index
                // is left as is.
                outRect.left = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp20);
                outRect.right = -Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp20);
            } else if (spanIndex == 1) {
                outRect.left = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp10);
                outRect.right = -Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp10);
            }
        }
    }
}
