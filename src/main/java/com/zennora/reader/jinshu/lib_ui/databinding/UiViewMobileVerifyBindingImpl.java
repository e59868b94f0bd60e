/*
 * Finds the root, the input edit and the item-list container of the mobile-verify view layout, and
 * accepts a Count variable. setVariable routes BR.Count to setCount, which only stores the value.
 * executeBindings has no view to update, so after construction the dirty flags just move from
 * invalidateAll's full-rebind bit back to zero.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.BR;
import com.zennora.reader.jinshu.lib_ui.R;

public class UiViewMobileVerifyBindingImpl extends UiViewMobileVerifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The edit and the list container are found by id at slots 1 and 2. The tagged root is
        // slot 0, which gives the array size of 3.
        sViewsWithIds.put(R.id.ui_et_mobile_verify_input, 1);
        sViewsWithIds.put(R.id.ui_frame_mobile_verify_item_list, 2);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public UiViewMobileVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UiViewMobileVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // The root is held by this class rather than the parent binding, and its binding tag is
        // cleared before setRootTag stores this binding on the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's full-rebind bit, assigned rather than OR-ed so it replaces
                // any pending state.
                mDirtyFlags = 0x2L;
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
        // Only BR.Count is accepted. Any other id returns false so the caller knows the variable
        // belongs elsewhere.
        if (BR.Count == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(@Nullable Integer Count) {
        // Stores the value only. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the field.
        this.mCount = Count;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the pass clears the flags and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // Bit 1 (0x2L) requests a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
