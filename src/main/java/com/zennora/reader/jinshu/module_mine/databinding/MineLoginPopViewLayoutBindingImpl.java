/*
 * Concrete binding for the login popup. mapBindings walks the inflated RelativeLayout and fills an
 * eleven-slot array: slot 0 for the root and slots 1 to 10 for the ids listed in sViewsWithIds.
 * The private constructor then casts each slot to its view type for the base class. Nothing is
 * bound from data, so the dirty flags only record that a rebind was asked for, and executeBindings
 * clears them.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Maps the views by id; no variables, so executeBindings has nothing to apply.
 */
public class MineLoginPopViewLayoutBindingImpl extends MineLoginPopViewLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's slot number decides which constructor argument gets that view. Adding an id
        // means raising the size 11 passed to mapBindings as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pop_view_close, 1);
        sViewsWithIds.put(R.id.number_layer, 2);
        sViewsWithIds.put(R.id.number_textview, 3);
        sViewsWithIds.put(R.id.hit_text, 4);
        sViewsWithIds.put(R.id.login_btn, 5);
        sViewsWithIds.put(R.id.btn_to_phone_login, 6);
        sViewsWithIds.put(R.id.lav_loading, 7);
        sViewsWithIds.put(R.id.apply_layer, 8);
        sViewsWithIds.put(R.id.apply_check, 9);
        sViewsWithIds.put(R.id.hit_check, 10);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MineLoginPopViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MineLoginPopViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the layout's view for an id has a different type
        // than the one cast here, for example if login_btn were not a Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules the first pass.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable is registered, as the field count 0
        // given to super shows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
