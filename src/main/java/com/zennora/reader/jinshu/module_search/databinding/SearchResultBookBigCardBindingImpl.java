/*
 * Concrete binding for the big book card that locates its views and clears its pending state, with
 * no variables and no observed fields. The constructor maps sixteen slots by id, passes fifteen
 * views to the base class and keeps the root layout itself. It then calls invalidateAll, so a
 * first pass runs, and that pass only resets the bits.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_search.R;

public class SearchResultBookBigCardBindingImpl extends SearchResultBookBigCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot, and the constructor casts by these numbers: for example
        // iv_book at slot 1 becomes iconImage, and tag_rv at slot 7 becomes tagRecycler.
        sViewsWithIds.put(R.id.iv_book, 1);
        sViewsWithIds.put(R.id.ting_bg_iv, 2);
        sViewsWithIds.put(R.id.ting_iv, 3);
        sViewsWithIds.put(R.id.book_name_tv, 4);
        sViewsWithIds.put(R.id.word_num_tv, 5);
        sViewsWithIds.put(R.id.read_num_tv, 6);
        sViewsWithIds.put(R.id.tag_rv, 7);
        sViewsWithIds.put(R.id.core_num_tv, 8);
        sViewsWithIds.put(R.id.favor_ll, 9);
        sViewsWithIds.put(R.id.collect_tv, 10);
        sViewsWithIds.put(R.id.line_1, 11);
        sViewsWithIds.put(R.id.title_tv, 12);
        sViewsWithIds.put(R.id.detail_tv, 13);
        sViewsWithIds.put(R.id.detail_cover_view, 14);
        sViewsWithIds.put(R.id.read_tv, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts at -1 and is set to 0x1 by invalidateAll in the constructor; the single bit only
     * marks that a pass is pending.
     */
    public long mDirtyFlags = -1L;
    
    public SearchResultBookBigCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 for the root plus the fifteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SearchResultBookBigCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other fifteen views come from sViewsWithIds ids.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings runs.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only clears the flags, because no view reads a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
