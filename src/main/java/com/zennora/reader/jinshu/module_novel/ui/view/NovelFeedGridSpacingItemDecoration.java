/*
 * Adjusts the horizontal offsets of non-full-span items in a staggered grid. Because left and
 * right are equal and opposite, each item keeps its width and is only shifted right: by 16dp in
 * the first column and by 4dp in the others.
 */
package com.zennora.reader.jinshu.module_novel.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Description: 瀑布流布局的左右间隔控制
 */
public class NovelFeedGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes the RecyclerView uses StaggeredGridLayoutManager, otherwise the cast throws;
        // full-span items keep zero offsets.
        if (!((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).isFullSpan()) {
            if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                outRect.left = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp16);
                outRect.right = -Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp16);
            } else {
                outRect.left = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp4);
                outRect.right = -Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp4);
            }
        }
    }
}
