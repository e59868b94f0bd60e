/*
 * Maps a layout onto MineCollectionTypeNovelBinding with no expressions to evaluate. mapBindings
 * fills six slots: slot 0 is the root, passed on as rootLayout, and slots 1 to 5 come from the ids
 * in sViewsWithIds. The constructor casts each slot into the parameter of matching order, clears
 * the root's tag, stores the binding on the root and calls invalidateAll. executeBindings only
 * resets the dirty bit, so a pass leaves every view as inflated.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

public class MineCollectionTypeNovelBindingImpl extends MineCollectionTypeNovelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers follow these puts: 1 picNovel, 2 novelTitle, 3 novelCurrentRead, 4
        // novelRemain and 5 novelJumpArea, and the constructor's casts use the same numbers.
        sViewsWithIds.put(R.id.pic_novel, 1);
        sViewsWithIds.put(R.id.novel_title, 2);
        sViewsWithIds.put(R.id.novel_current_read, 3);
        sViewsWithIds.put(R.id.novel_remain, 4);
        sViewsWithIds.put(R.id.novel_jump_area, 5);
    }

    public MineCollectionTypeNovelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MineCollectionTypeNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, and onFieldChange returns false for
        // every id.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No variables are declared, so the id and value are ignored and true is returned for any
        // id.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
