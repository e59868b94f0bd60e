/*
 * Concrete binding for the six-cover rank block. It maps the 25 id'd views into an array by fixed
 * index and passes them to the parent: the title first, then four views per cell. It keeps the
 * root LinearLayout and one dirty bit. No variable or observable is bound, so a rebind changes no
 * view.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsRankTypeSixCoverBindingImpl extends WsRankTypeSixCoverBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 1 is the title. Index 0 is the root.
        sViewsWithIds.put(R.id.tv_rank_title, 1);
        // Cell n uses the four consecutive indices starting at 4n-2, in the order container,
        // cover, name, episode. For example, cell 3 gets 10, 11, 12 and 13, and cell 6 ends at 25.
        sViewsWithIds.put(R.id.layout_item_1, 2);
        sViewsWithIds.put(R.id.iv_cover_1, 3);
        sViewsWithIds.put(R.id.tv_name_1, 4);
        sViewsWithIds.put(R.id.tv_episode_1, 5);
        sViewsWithIds.put(R.id.layout_item_2, 6);
        sViewsWithIds.put(R.id.iv_cover_2, 7);
        sViewsWithIds.put(R.id.tv_name_2, 8);
        sViewsWithIds.put(R.id.tv_episode_2, 9);
        sViewsWithIds.put(R.id.layout_item_3, 10);
        sViewsWithIds.put(R.id.iv_cover_3, 11);
        sViewsWithIds.put(R.id.tv_name_3, 12);
        sViewsWithIds.put(R.id.tv_episode_3, 13);
        sViewsWithIds.put(R.id.layout_item_4, 14);
        sViewsWithIds.put(R.id.iv_cover_4, 15);
        sViewsWithIds.put(R.id.tv_name_4, 16);
        sViewsWithIds.put(R.id.tv_episode_4, 17);
        sViewsWithIds.put(R.id.layout_item_5, 18);
        sViewsWithIds.put(R.id.iv_cover_5, 19);
        sViewsWithIds.put(R.id.tv_name_5, 20);
        sViewsWithIds.put(R.id.tv_episode_5, 21);
        sViewsWithIds.put(R.id.layout_item_6, 22);
        sViewsWithIds.put(R.id.iv_cover_6, 23);
        sViewsWithIds.put(R.id.tv_name_6, 24);
        sViewsWithIds.put(R.id.tv_episode_6, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 so the binding counts as pending. The constructor then sets it to 0x1.
     */
    public long mDirtyFlags = -1;

    public WsRankTypeSixCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root, plus the title, plus 6 cells of 4 views each (1 + 1 + 24). It must stay
        // one above the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public WsRankTypeSixCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is watched, so the local field count is 0. The casts rely on each index
        // holding the view type listed for it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag from the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library, outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
