/*
 * Binds the child-comment row layout. mapBindings fills a 7-slot array, with the top
 * ConstraintLayout in slot 0 and the six views listed in viewIndexMap in slots 1 to 6, and the
 * constructor passes those six to the base class. The layout declares no variables and no observed
 * fields, so each binding pass only clears a pending flag.
 */
package com.zennora.reader.jinshu.module_comment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_comment.R;

public class CommentItemChildBindingImpl extends CommentItemChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.child_comment_avatar, 1);
        viewIndexMap.put(R.id.child_comment_username, 2);
        viewIndexMap.put(R.id.child_is_author, 3);
        viewIndexMap.put(R.id.child_comment_like, 4);
        viewIndexMap.put(R.id.child_comment_content, 5);
        viewIndexMap.put(R.id.child_comment_time, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommentItemChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }
    public CommentItemChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six views are passed in base-constructor order, not slot order, and 0 local fields
        // means no listeners are ever registered.
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It marks a pass as pending until executeBindings clears
                // it, which keeps hasPendingBindings true meanwhile.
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
        // Nothing is stored, as the layout declares no variables; the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; no view takes a bound value here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
