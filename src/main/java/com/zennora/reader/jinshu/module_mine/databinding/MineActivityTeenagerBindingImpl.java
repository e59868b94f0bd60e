/*
 * Binds the teenager-mode screen. A RecyclerView gets its adapter and layout manager, and the
 * title view gets a click binding from the proxy. Each setter except setState ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits and runs just
 * the calls whose mask matches; 0x10 forces all three. Every view is located by binding tag, none
 * by ID.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;

public class MineActivityTeenagerBindingImpl extends MineActivityTeenagerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three slots come from the layout's binding tags rather than IDs.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public MineActivityTeenagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 for the root, 1 for the title and 2 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MineActivityTeenagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, which each mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // BR.vm routes to setState. BR.adapter, BR.layoutManager and BR.click route to their own
        // setters. Unknown IDs return false.
        if (BR.vm == variableId) {
            setState((com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerActivity.MineTeenagerStates) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.zennora.reader.jinshu.module_mine.ui.adapter.MineTeenagerContentListAdapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerActivity.MineTeenagerStates State) {
        // Only stores the state. It sets no bit, sends no notification and requests no rebind, and
        // executeBindings never reads mState.
        this.mState = State;
    }
    public void setAdapter(@Nullable com.zennora.reader.jinshu.module_mine.ui.adapter.MineTeenagerContentListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 matches only mask 0x12, so only the adapter call reruns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // 0x4 matches only mask 0x14, so only the layout manager call reruns.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Example: 0x8 & 0x12 and 0x8 & 0x14 are zero, but 0x8 & 0x18 is not. Only the title
            // click binding reruns.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps bits that a setter sets during this pass for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_mine.ui.adapter.MineTeenagerContentListAdapter adapter = mAdapter;
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;

        // On a full pass the adapter is set before the layout manager.
        if ((dirtyFlags & 0x12L) != 0) {
            // read adapter
            this.mboundView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read layoutManager
            this.mboundView2.setLayoutManager(layoutManager);
        }
        // Passes the proxy object itself to bindOnClick, not a listener taken from it.
        if ((dirtyFlags & 0x18L) != 0) {
            // read clickProxy
            CommonBindingAdapter.bindOnClick(this.titleView, clickProxy);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): adapter
        flag 2 (0x4L): layoutManager
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
