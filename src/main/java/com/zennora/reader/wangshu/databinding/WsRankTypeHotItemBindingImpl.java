/*
 * Concrete binding for a hot-rank grid entry. The id table places nine views in slots 1 to 9 for
 * mapBindings. The root ConstraintLayout fills slot 0 and is kept as mboundView0. The parent
 * receives the nine views in slot order. The flag methods run the library's rebind cycle, but the
 * layout has no expressions, so a rebind only clears the flags.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsRankTypeHotItemBindingImpl extends WsRankTypeHotItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the parent constructor's parameter order, from the cover at 1 to
        // the second tag text at 9.
        sViewsWithIds.put(R.id.recommend_pic, 1);
        sViewsWithIds.put(R.id.hot_rank_indicator, 2);
        sViewsWithIds.put(R.id.hot_rank_title, 3);
        sViewsWithIds.put(R.id.hot_rank_collection, 4);
        sViewsWithIds.put(R.id.score_number_txt, 5);
        sViewsWithIds.put(R.id.rank_first_tag, 6);
        sViewsWithIds.put(R.id.rank_first_tag_txt, 7);
        sViewsWithIds.put(R.id.rank_second_tag, 8);
        sViewsWithIds.put(R.id.rank_second_tag_txt, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll leaves only bit 0x1.
     */
    public long mDirtyFlags = -1;

    public WsRankTypeHotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WsRankTypeHotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapping; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Accepts every id and stores nothing; the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
