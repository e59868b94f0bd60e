/*
 * Concrete binding for the small book card that maps eleven slots by id, hands every view to the
 * base class and then only tracks whether a pass is pending. Unlike the big card, the root at slot
 * 0 is passed on as rootLayout rather than kept in a field here. With no variables and no observed
 * fields, executeBindings does nothing but reset mDirtyFlags.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_search.R;

public class SearchResultBookSmallCardBindingImpl extends SearchResultBookSmallCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 are cast by number in the constructor; for example iv_book at slot 1
        // becomes iconImage and score_num_tv at slot 5 becomes scoreNumTv.
        sViewsWithIds.put(R.id.iv_book, 1);
        sViewsWithIds.put(R.id.ting_bg_iv, 2);
        sViewsWithIds.put(R.id.ting_iv, 3);
        sViewsWithIds.put(R.id.book_name_tv, 4);
        sViewsWithIds.put(R.id.score_num_tv, 5);
        sViewsWithIds.put(R.id.detail_tv, 6);
        sViewsWithIds.put(R.id.tag_rv, 7);
        sViewsWithIds.put(R.id.word_num_tv, 8);
        sViewsWithIds.put(R.id.favor_ll, 9);
        sViewsWithIds.put(R.id.collect_tv, 10);
    }

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    
    public SearchResultBookSmallCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at slot 0 plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SearchResultBookSmallCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, passed on as rootLayout, so its tag is cleared through that
        // field below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until the next pass.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to a view, so the pass only clears the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
