/*
 * Binds a layout of four novel slots, each a container, an image and a text, plus a "check more"
 * text and a related title, into the parent binding's view fields. The layout has no variables or
 * observable fields. setVariable reports success for any id, onFieldChange ignores every change,
 * and executeBindings only clears the dirty flags. The class's work is finding the views once in
 * the constructor and keeping the pending-binding state the base class asks about.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.R;

public class SearchRecommendNovelRelatedBindingImpl extends SearchRecommendNovelRelatedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the tagged
        // root, so the highest slot, 14, gives the array size of 15 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.something_related, 1);
        sViewsWithIds.put(R.id.check_more, 2);
        sViewsWithIds.put(R.id.novel_1, 3);
        sViewsWithIds.put(R.id.novel_1_image, 4);
        sViewsWithIds.put(R.id.novel_1_text, 5);
        sViewsWithIds.put(R.id.novel_2, 6);
        sViewsWithIds.put(R.id.novel_2_image, 7);
        sViewsWithIds.put(R.id.novel_2_text, 8);
        sViewsWithIds.put(R.id.novel_3, 9);
        sViewsWithIds.put(R.id.novel_3_image, 10);
        sViewsWithIds.put(R.id.novel_3_text, 11);
        sViewsWithIds.put(R.id.novel_4, 12);
        sViewsWithIds.put(R.id.novel_4_image, 13);
        sViewsWithIds.put(R.id.novel_4_text, 14);
    }

    public SearchRecommendNovelRelatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the root at index 0 and the fourteen id'd views at indices 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public SearchRecommendNovelRelatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, not slot order: slot 2
        // goes first and slot 1 goes last. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (QMUIRadiusImageView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (QMUIRadiusImageView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (QMUIRadiusImageView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (QMUIRadiusImageView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate the root, before setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because a full rebind replaces whatever was pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll means a request that arrives during
            // the pass is not half-applied.
            mDirtyFlags = 0;
        }
    }
    // Bit 0 (0x1L) requests a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
