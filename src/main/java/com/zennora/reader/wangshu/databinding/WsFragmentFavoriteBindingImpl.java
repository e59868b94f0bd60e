/*
 * Binds the favorites screen layout to its fragment, a FavoriteFragmentStates holder, a
 * RecyclerView adapter, a grid layout manager, an item-show listener and a click proxy. Setters
 * and observed-field callbacks only record work as bits in mDirtyFlags, under the object lock, and
 * ask for a rebind. executeBindings later takes a snapshot of those bits and pushes only the
 * affected values into the refresh layout, list, default view, empty layout and text view. The
 * constructor maps the views and calls invalidateAll before any pass. Nine state fields are
 * observed through registration slots 0 to 8, which executeBindings renews whenever their masks
 * match.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.ui.fragment.FavoriteFragment;

/**
 * The variables mStates, mFragment, mLayoutManager, mAdapter, mItemShowListener and mClickProxy,
 * and the textView view, are not declared here and are inherited from WsFragmentFavoriteBinding.
 */
public class WsFragmentFavoriteBindingImpl extends WsFragmentFavoriteBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each id maps to the slot that
        // mapBindings fills in the bindings array, here slots 6 and 7, which are then handed to
        // the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_favorite_empty, 6);
        sViewsWithIds.put(R.id.tv_favorite_empty_tips, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;

    public WsFragmentFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 8-slot array (indices 0 to 7) using the layout's
        // binding tags and sViewsWithIds; the three-argument constructor then takes every view
        // from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WsFragmentFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count: one registration slot per observed state field, numbered 0
        // to 8 to match onFieldChange and the updateRegistration calls; slots 6, 5 and 7 go to the
        // superclass as an image view and two text views.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the view; the same is done for
        // each bound view below, including the inherited textView.
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.emptyLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.textView.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Starts with a full rebind: this replaces the all-ones initial mDirtyFlags with flag 15
        // only, which every mask in executeBindings includes, so the first pass applies every
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 alone is enough for a full refresh because every test in executeBindings
                // includes it in its mask, e.g. 0x8201 and 0xc000.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a field change or
            // invalidateAll; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a layout variable id to its setter; the ids do not match the setter names
        // (listener sets the fragment, vm sets the states). A value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.listener == variableId) {
            setFragment((FavoriteFragment) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.GridLayoutManager) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.FavoriteFragment.FavoriteFragmentStates) variable);
        }
        else if (BR.mRecyclerViewItemShowListener == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable is not declared in this
            // layout; nothing is marked dirty.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of this binding, then request a rebind. The bit must be set before
     * requestRebind so the coming pass sees it. Here bit 0x400 drives the refresh listener and the
     * default-view click binding.
     */
    public void setFragment(@Nullable FavoriteFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x800 reruns only setLayoutManager on the RecyclerView.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 reruns only setAdapter; the adapter, null included, is passed straight to the
     * RecyclerView.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of every states mask, so replacing the holder, or setting it to null,
     * re-reads and re-registers all nine observed fields in the next pass.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.FavoriteFragment.FavoriteFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 reruns only the scroll-listener binding.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.mRecyclerViewItemShowListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 re-reads clickProxy.clickListener and rebinds the text view's click.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so slot 3 is the Integer
        // emptyType and the others are Boolean fields; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onStateFieldChanged0((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStateFieldChanged1((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStateFieldChanged2((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onStateFieldChanged3((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onStateFieldChanged4((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onStateFieldChanged5((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onStateFieldChanged6((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onStateFieldChanged7((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onStateFieldChanged8((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1, and returning true makes the base class
     * schedule a rebind; any other property id is ignored. Slots 1 to 8 below do the same with
     * bits 0x2 through 0x100, one bit per slot.
     */
    public final boolean onStateFieldChanged0(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFieldChanged1(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFieldChanged2(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the Integer emptyType field; its bit 0x8 shares the 0x8218 mask with
     * emptyState, so both are read together.
     */
    public final boolean onStateFieldChanged3(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFieldChanged4(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFieldChanged5(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFieldChanged6(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFieldChanged7(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFieldChanged8(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero the flags in one locked step; a change that arrives during this pass sets
        // fresh bits and gets its own pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so it is used consistently for the rest of the
        // pass; the defaults below (false, 0, null) are what a skipped or null source yields.
        com.zennora.reader.wangshu.ui.fragment.FavoriteFragment.FavoriteFragmentStates states = mStates;
        com.zennora.reader.wangshu.ui.fragment.FavoriteFragment fragment = mFragment;
        androidx.recyclerview.widget.GridLayoutManager layoutManager = mLayoutManager;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        android.view.View.OnClickListener clickProxyClickListener = null;
        boolean statesRefreshingGet = false;
        boolean statesLoadingStateGet = false;
        boolean statesEditingGet = false;
        int statesEmptyTypeGet = 0;
        boolean statesEmptyStateGet = false;
        boolean statesMoreLoadingGet = false;
        boolean statesHasDataGet = false;
        java.lang.Boolean statesFirstPageEmptyGet = null;
        boolean statesCanLoadMoreGet = false;

        // Mask 0x8201 = full rebind (0x8000) | states replaced (0x200) | refreshing changed (0x1).
        // Example: a new value in states.refreshing sets only 0x1, so this block and the
        // finishRefresh call run while blocks for other fields are skipped.
        if ((dirtyFlags & 0x8201L) != 0) {
            androidx.databinding.ObservableField statesRefreshing = null;
            // When states is null the field stays null; updateRegistration then drops the old
            // observer in slot 0, and safeUnbox turns null into false.
            if (states != null) {
                // read states.refreshing
                statesRefreshing = states.refreshing;
            }
            updateRegistration(0, statesRefreshing);
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.refreshing.get())
            statesRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshing != null ? (java.lang.Boolean) statesRefreshing.get() : null);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            androidx.databinding.ObservableField statesLoadingState = null;
            if (states != null) {
                // read states.loadingState
                statesLoadingState = states.loadingState;
            }
            updateRegistration(1, statesLoadingState);
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.loadingState.get())
            statesLoadingStateGet = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadingState != null ? (java.lang.Boolean) statesLoadingState.get() : null);
        }
        if ((dirtyFlags & 0x8204L) != 0) {
            androidx.databinding.ObservableField statesEditing = null;
            if (states != null) {
                // read states.editing
                statesEditing = states.editing;
            }
            updateRegistration(2, statesEditing);
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.editing.get())
            statesEditingGet = androidx.databinding.ViewDataBinding.safeUnbox(statesEditing != null ? (java.lang.Boolean) statesEditing.get() : null);
        }
        // emptyType and emptyState are read together because bindDefaultViewVisible needs both; a
        // null source gives 0 and false.
        if ((dirtyFlags & 0x8218L) != 0) {
            androidx.databinding.ObservableField statesEmptyType = null;
            androidx.databinding.ObservableField statesEmptyState = null;
            if (states != null) {
                // read states.emptyType
                statesEmptyType = states.emptyType;
                // read states.emptyState
                statesEmptyState = states.emptyState;
            }
            updateRegistration(3, statesEmptyType);
            updateRegistration(4, statesEmptyState);
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.emptyType.get())
            statesEmptyTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyType != null ? (java.lang.Integer) statesEmptyType.get() : null);
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.emptyState.get())
            statesEmptyStateGet = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyState != null ? (java.lang.Boolean) statesEmptyState.get() : null);
        }
        if ((dirtyFlags & 0x8220L) != 0) {
            androidx.databinding.ObservableField statesMoreLoading = null;
            if (states != null) {
                // read states.moreLoading
                statesMoreLoading = states.moreLoading;
            }
            updateRegistration(5, statesMoreLoading);
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.moreLoading.get())
            statesMoreLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(statesMoreLoading != null ? (java.lang.Boolean) statesMoreLoading.get() : null);
        }
        if ((dirtyFlags & 0x8240L) != 0) {
            androidx.databinding.ObservableField statesHasData = null;
            if (states != null) {
                // read states.hasData
                statesHasData = states.hasData;
            }
            updateRegistration(6, statesHasData);
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.hasData.get())
            statesHasDataGet = androidx.databinding.ViewDataBinding.safeUnbox(statesHasData != null ? (java.lang.Boolean) statesHasData.get() : null);
        }
        if ((dirtyFlags & 0x8280L) != 0) {
            androidx.databinding.ObservableField statesFirstPageEmpty = null;
            if (states != null) {
                // read states.firstPageEmpty
                statesFirstPageEmpty = states.firstPageEmpty;
            }
            updateRegistration(7, statesFirstPageEmpty);
            // firstPageEmpty is not unboxed: when states, the field or its value is null, null is
            // passed on to setVisible.
            if (statesFirstPageEmpty != null) {
                // read states.firstPageEmpty.get()
                statesFirstPageEmptyGet = (java.lang.Boolean) statesFirstPageEmpty.get();
            }
        }
        if ((dirtyFlags & 0x8300L) != 0) {
            androidx.databinding.ObservableField statesCanLoadMore = null;
            if (states != null) {
                // read states.canLoadMore
                statesCanLoadMore = states.canLoadMore;
            }
            updateRegistration(8, statesCanLoadMore);
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.canLoadMore.get())
            statesCanLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(statesCanLoadMore != null ? (java.lang.Boolean) statesCanLoadMore.get() : null);
        }
        // clickProxy is not observed; its listener is read only when the proxy is replaced or on a
        // full rebind, so assigning a new clickListener inside the same proxy has no effect until
        // then.
        if ((dirtyFlags & 0xc000L) != 0) {
                if (clickProxy != null) {
                    // read clickProxy.clickListener
                    clickProxyClickListener = clickProxy.clickListener;
                }
        }
        // Each refresh-layout adapter below runs under the same mask as the value it takes, so it
        // reruns only when that value may have changed.
        if ((dirtyFlags & 0x8204L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.autoRefresh(this.refreshLayout, statesEditingGet);
        }
        if ((dirtyFlags & 0x8240L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, statesHasDataGet);
        }
        if ((dirtyFlags & 0x8300L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, statesCanLoadMoreGet);
        }
        if ((dirtyFlags & 0x8220L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, statesMoreLoadingGet);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, statesRefreshingGet);
        }
        // The fragment serves both as the refresh/load-more listener and as the default view's
        // click callback; both rebind on 0x400 or on a full rebind.
        if ((dirtyFlags & 0x8400L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, fragment);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.refreshLayout, statesLoadingStateGet);
        }
        // 0xa000 = full rebind | adapter bit; 0x8800 and 0x9000 likewise pair the full-rebind bit
        // with the layout manager bit and the item-show listener bit.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindOnScrollListener(this.recyclerView, itemShowListener);
        }
        // These colours have no variable behind them, so they are applied only on a full rebind
        // (flag 15 alone).
        if ((dirtyFlags & 0x8000L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, R.color.ws_white);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultFontColor(this.defaultView, R.color.ws_color_999999);
        }
        // Visibility depends on both emptyState and emptyType, which are read in the 0x8218 block.
        if ((dirtyFlags & 0x8218L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, statesEmptyStateGet, statesEmptyTypeGet);
        }
        if ((dirtyFlags & 0x8280L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.emptyLayout, statesFirstPageEmptyGet);
        }
        // A null clickProxy yields a null listener here.
        if ((dirtyFlags & 0xc000L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.textView, clickProxyClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.refreshing
        flag 1 (0x2L): states.loadingState
        flag 2 (0x4L): states.editing
        flag 3 (0x8L): states.emptyType
        flag 4 (0x10L): states.emptyState
        flag 5 (0x20L): states.moreLoading
        flag 6 (0x40L): states.hasData
        flag 7 (0x80L): states.firstPageEmpty
        flag 8 (0x100L): states.canLoadMore
        flag 9 (0x200L): states
        flag 10 (0x400L): fragment
        flag 11 (0x800L): layoutManager
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): clickProxy
        flag 15 (0x8000L): null
    flag mapping end*/
}
