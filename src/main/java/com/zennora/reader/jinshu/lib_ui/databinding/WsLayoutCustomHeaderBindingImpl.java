/*
 * Binds a header layout that has several root views, passed as an array, and exposes its one
 * Lottie animation view to the parent binding. There are no variables or observables. After
 * construction, invalidateAll marks a full rebind and executeBindings only clears the flags.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class WsLayoutCustomHeaderBindingImpl extends WsLayoutCustomHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. The Lottie view is located through its binding tag at slot 0, so
        // one slot is enough.
        sViewsWithIds = null;
    }

    public WsLayoutCustomHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // This constructor takes the whole array of root views, and mapBindings searches all of
        // them for the tagged view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    public WsLayoutCustomHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the base binding's root. setRootTag below still tags every root
        // in the array.
        super(bindingComponent, roots[0], 0
            , (LottieAnimationView) bindings[0]
            );
        // Clears the binding tag mapBindings used to find the view once it is held in the field.
        this.lottieView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a full rebind replaces any pending state, and
                // hasPendingBindings reports true until executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // Bit 0 (0x1L) requests a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
