/*
 * Data binding adapters for comment lists. One turns off item animations and marks the list as
 * fixed-size before handing the RecyclerView to a RecyclerViewUtil; the other scrolls to a bound
 * index whenever that value changes.
 */
package com.zennora.reader.jinshu.module_comment.bind;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zennora.reader.jinshu.module_comment.utils.RecyclerViewUtil;

public class CommentBindingAdapter {

    @BindingAdapter("bindRecyclerUtil")
    public static void applyRecyclerUtil(RecyclerView recyclerView, RecyclerViewUtil util) {
        recyclerView.setHasFixedSize(true);
        // 取消动画效果
        if (recyclerView.getItemAnimator() != null) {
            // Zero durations make inserts, changes, moves and removals appear at once, and the
            // cast below requires the animator to be a SimpleItemAnimator.
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // With a null util only the size and animation setup applies.
        if (util != null) {
            util.attachRecyclerView(recyclerView);
        }
    }

    @BindingAdapter("fixIndexPosition")
    public static void scrollToFixIndexPosition(RecyclerView recyclerView, int index) {
        // Without a layout manager the index is ignored; with one, scrollToPosition jumps straight
        // there rather than scrolling smoothly.
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().scrollToPosition(index);
        }
    }


}
