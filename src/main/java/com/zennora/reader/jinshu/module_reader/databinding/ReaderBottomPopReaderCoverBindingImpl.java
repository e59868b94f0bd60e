/*
 * Binds the reader cover pop-up layout, which has no variables and no observed fields, so binding
 * only looks up three views. The root is found by tag, and the close button and description are
 * found by id. executeBindings does no view work; it only clears the single invalidation bit.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

public class ReaderBottomPopReaderCoverBindingImpl extends ReaderBottomPopReaderCoverBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array: slot 1 is the close button and slot 2
        // the description, with slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.my_description, 2);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    // state
    public long dirtyFlags = -1L;

    public ReaderBottomPopReaderCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @
            NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    public ReaderBottomPopReaderCoverBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Zero observable field slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it stays set from construction until the
            // first executeBindings, so hasPendingBindings reports true until then.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
