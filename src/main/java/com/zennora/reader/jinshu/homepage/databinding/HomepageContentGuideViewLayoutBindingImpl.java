/*
 * Binds the guide overlay layout, which holds a vertical, a left and a right guide point plus a
 * submit point, each built from a container, images and a tip text. The static table gives every
 * named view a fixed slot in the bindings array, and the second constructor passes those slots to
 * the parent's view fields. The layout has no variables and no expressions, so the dirty flag only
 * records that a first pass is pending, and executeBindings just clears it.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.homepage.R;

public class HomepageContentGuideViewLayoutBindingImpl extends HomepageContentGuideViewLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 19, with one per named view, and slot 0 is kept for the root, which gives
        // the 20-slot array requested by the first constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_guide_point_vertical, 1);
        sViewsWithIds.put(R.id.iv_vertical_top, 2);
        sViewsWithIds.put(R.id.iv_vertical_bottom, 3);
        sViewsWithIds.put(R.id.iv_vertical_point, 4);
        sViewsWithIds.put(R.id.tv_vertical_tips, 5);
        sViewsWithIds.put(R.id.cl_guide_point_left, 6);
        sViewsWithIds.put(R.id.iv_arrow_left, 7);
        sViewsWithIds.put(R.id.iv_point_left, 8);
        sViewsWithIds.put(R.id.tv_left_tips, 9);
        sViewsWithIds.put(R.id.cl_guide_point_right, 10);
        sViewsWithIds.put(R.id.iv_point_right, 11);
        sViewsWithIds.put(R.id.iv_arrow_right, 12);
        sViewsWithIds.put(R.id.tv_right_tips, 13);
        sViewsWithIds.put(R.id.cl_guide_point_submit, 14);
        sViewsWithIds.put(R.id.cl_help_submit, 15);
        sViewsWithIds.put(R.id.iv_submit_center, 16);
        sViewsWithIds.put(R.id.iv_submit_point_left, 17);
        sViewsWithIds.put(R.id.tv_submit_tips, 18);
        sViewsWithIds.put(R.id.tv_submit_button, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomepageContentGuideViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills the array, using the table above to
        // place each view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public HomepageContentGuideViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 6, the
        // left guide container, comes first and slot 1, the vertical container, fourth. Reordering
        // one list without the other hands a view to the wrong field or throws ClassCastException.
        // The 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once it is held in a field.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the pending pass, and executeBindings resets it to 0 without
                // touching any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, because the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, since this class holds no
        // variable fields.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
