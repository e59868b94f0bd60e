/*
 * Concrete binding for the book layout. Static initialisation builds sViewsWithIds, mapping 18
 * view ids to slots 1 to 18. mapBindings fills a 19-slot array with the root in slot 0, and the
 * array constructor casts each slot and hands the views to DiscoverpageFollowTypeBookBinding.
 * There are no variables, so the dirty-flag cycle only tracks whether a pass was requested:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. Every read and write
 * of mDirtyFlags happens under the instance lock.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public class DiscoverpageFollowTypeBookBindingImpl extends DiscoverpageFollowTypeBookBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.publish_time, 3);
        sViewsWithIds.put(R.id.more_btn, 4);
        sViewsWithIds.put(R.id.btn_follow, 5);
        sViewsWithIds.put(R.id.btn_followed, 6);
        sViewsWithIds.put(R.id.pic_book, 7);
        sViewsWithIds.put(R.id.book_title, 8);
        sViewsWithIds.put(R.id.book_description, 9);
        sViewsWithIds.put(R.id.tags_holder, 10);
        sViewsWithIds.put(R.id.tags_holder_inner, 11);
        sViewsWithIds.put(R.id.icon_share_area, 12);
        sViewsWithIds.put(R.id.favor_button, 13);
        sViewsWithIds.put(R.id.favor_count, 14);
        sViewsWithIds.put(R.id.comment_button, 15);
        sViewsWithIds.put(R.id.comment_count, 16);
        sViewsWithIds.put(R.id.star_button, 17);
        sViewsWithIds.put(R.id.star_count, 18);
    }

    public DiscoverpageFollowTypeBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 id slots plus the root slot, and must exceed the highest slot used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in parent-constructor order. For example, bindings[7] holds the R.id.pic_book
     * view, cast to ImageView for picBook. A widget type in the layout that differs from the cast
     * would throw ClassCastException.
     */
    public DiscoverpageFollowTypeBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root view's tag before setRootTag claims the view for this binding.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Requests the first pass after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Issued after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a requested pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any id is accepted and reported as set, and the value
        // is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass, since no view values are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
