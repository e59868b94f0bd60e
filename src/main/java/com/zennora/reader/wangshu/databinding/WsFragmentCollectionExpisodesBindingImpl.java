/*
 * Binds one RecyclerView to four variables and one observed boolean field of the state holder.
 * Setters and the field callback OR bits into dirtyFlags and request a rebind: 0x1 is the field,
 * 0x2 states, 0x4 the adapter, 0x8 the layout manager, 0x10 the item decoration and 0x20 a full
 * rebind. executeBindings takes and clears the mask under lock and updates only the list
 * properties whose bits are set.
 */
package com.zennora.reader.wangshu.databinding;

import com.zennora.reader.wangshu.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment;

public class WsFragmentCollectionExpisodesBindingImpl extends WsFragmentCollectionExpisodesBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views, so mapBindings fills just two slots: the root at 0 and the list at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // local fields
    public long dirtyFlags = -1L;
    public WsFragmentCollectionExpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WsFragmentCollectionExpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the clicked field of the state holder.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask in executeBindings, so this pass applies the adapter,
                // decoration, nested scrolling and layout manager.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false; vm is routed to setStates.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setStates((CollectionExpisodesFragment.CollectionExpisodesStates) variable);
            }
            else if (BR.adapter == variableId) {
                setAdapter((RecyclerView.Adapter) variable);
            }
            else if (BR.layoutManager == variableId) {
                setLayoutManager((GridLayoutManager) variable);
            }
            else if (BR.itemDecoration == variableId) {
                setItemDecoration((RecyclerView.ItemDecoration) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x2 lies in mask 0x23, so a new states object re-reads and re-registers clicked. Null
     * states unregisters it and turns nested scrolling off.
     */
    public void setStates(@Nullable CollectionExpisodesFragment.CollectionExpisodesStates States) {
        this.mStates = States;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable GridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onClickedChanged((State<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for whole-value notifications (BR._all); mask 0x23 then re-reads clicked
     * and re-applies nested scrolling.
     */
    public final boolean onClickedChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectionExpisodesFragment.CollectionExpisodesStates states = this.mStates;
        RecyclerView.Adapter adapter = this.mAdapter;
        GridLayoutManager layoutManager = this.mLayoutManager;
        RecyclerView.ItemDecoration itemDecoration = this.mItemDecoration;
        boolean nestedScrollingEnabledGet = false;

        // For example, onClickedChanged sets 0x1: 0x1 & 0x23 is nonzero, so clicked is re-read,
        // while 0x24, 0x30 and 0x28 do not match, leaving the adapter, decoration and layout
        // manager untouched.
        if ((dirtyFlags & 0x23L) != 0) {
                ObservableField statesClicked = null;
                if (states != null) {
                    // read states.clicked
                    statesClicked = states.clicked;
                }
                // Registering slot 0 lets onFieldChange case 0 see later changes to this field; a
                // null moves no observer onto a new field and removes the old one.
                updateRegistration(0, statesClicked);


                // read clicked.get()
                nestedScrollingEnabledGet = ViewDataBinding.safeUnbox(statesClicked != null ? (Boolean) statesClicked.get() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // Runs only on the adapter bit or a full rebind.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only on the decoration bit or a full rebind.
            CommonBindingAdapter.resetItemDecoration(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The value of clicked decides nested scrolling; a null field or null value gives
            // false.
            this.recyclerView.setNestedScrollingEnabled(nestedScrollingEnabledGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs only on the layout-manager bit or a full rebind.
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
