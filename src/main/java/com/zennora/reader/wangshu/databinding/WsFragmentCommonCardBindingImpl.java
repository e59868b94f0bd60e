/*
 * Connects a card list screen to its views: a root ConstraintLayout holding a SmartRefreshLayout,
 * a RecyclerView and a WsDefaultView. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. The seven observable State fields of the states object report their
 * changes through onFieldChange, which sets bits 0 to 6. executeBindings takes and clears the
 * flags under the lock, re-reads only the State values whose bits are set, re-registers their
 * observers, and then pushes the values into the views through binding adapters. invalidateAll
 * sets bit 13, which every mask contains, so the first pass applies every binding.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsFragmentCommonCardBindingImpl extends WsFragmentCommonCardBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; all four views come from their binding tags at
     * indices 0 to 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Refresh container that receives the refresh listener, the enable flags, the finish calls and
     * the header/footer setting in executeBindings.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    /**
     * List view that receives the adapter, layout manager, item decoration and scroll listener,
     * each under its own dirty bit.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;
    /**
     * Default page view whose click callback, fixed colours and visibility are all set in
     * executeBindings.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView mboundView3;

    /**
     * mapBindings walks root and returns an array of 4 views indexed by their binding tags, and
     * the second constructor then casts them into fields.
     */
    public WsFragmentCommonCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentCommonCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves seven local field ids, one for each State observable that executeBindings
        // registers (ids 0 to 6).
        super(bindingComponent, root, 7);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each binding tag is cleared once its view has been cast into a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Assigns bit 13 instead of OR-ing it in; every mask in executeBindings contains 0x2000, so
     * the next pass rebinds every view and re-reads every State anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Pending exactly when any dirty bit is set; this binding has no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter, and a value of the wrong type throws ClassCastException
     * at the cast. The ids differ from the setter names: vm goes to setStates, listener to
     * setFragment and mRecyclerViewItemShowListener to setItemShowListener. Any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setStates((com.zennora.reader.wangshu.ui.fragment.CommonCardFragment.CommonCardFragmentStates) variable);
            }
            else if (BR.listener == variableId) {
                setFragment((com.zennora.reader.wangshu.ui.fragment.CommonCardFragment) variable);
            }
            else if (BR.layoutManager == variableId) {
                setLayoutManager((androidx.recyclerview.widget.GridLayoutManager) variable);
            }
            else if (BR.itemDecoration == variableId) {
                setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
            }
            else if (BR.mRecyclerViewItemShowListener == variableId) {
                setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
            }
            else if (BR.adapter == variableId) {
                setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets bit 7, which all six State masks contain, so swapping the states object re-reads all
     * seven State fields and moves every observer registration to the new object.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.CommonCardFragment.CommonCardFragmentStates states) {
        this.mStates = states;
        // The field is written first, and the bit is then set under the same lock that
        // executeBindings uses to take the flags, so the next pass sees both.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 8 drives only the 0x2100 block, which hands the fragment to both the refresh/load-more
     * listener and the default view click callback.
     */
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.CommonCardFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 9 reaches only the setLayoutManager call on the list.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 10 reaches only resetItemDecoration on the list.
     */
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    /**
     * Bit 11 reaches only bindOnScrollListener on the list.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener) {
        this.mItemShowListener = itemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.mRecyclerViewItemShowListener);
        super.requestRebind();
    }
    /**
     * Bit 12 matches the 0x3000 block, which calls setAdapter on the list.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that executeBindings passed to updateRegistration: 0 finishRefresh, 1
     * contentReady, 2 pageState, 3 emptyOrError, 4 loadComplete, 5 finishLoadMore and 6
     * enableRefresh. An unknown id returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateField0Changed((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStateField1Changed((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStateField2Changed((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onStateField3Changed((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onStateField4Changed((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onStateField5Changed((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onStateField6Changed((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the bit and returns true, which tells
     * ViewDataBinding to schedule a rebind; changes reported under any other field id are ignored.
     * The handlers for bits 1 to 6 below follow the same rule.
     */
    public final boolean onStateField0Changed(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField1Changed(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the only Integer-typed State, and its bit 2 shares the 0x208c block with bit 3.
     */
    public final boolean onStateField2Changed(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField3Changed(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField4Changed(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField5Changed(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField6Changed(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during the pass
     * sets fresh bits for another pass rather than being lost. The locals start as false, 0 or
     * null, and these are what the views receive when states is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are snapshotted once, so a setter running during the pass affects only the
        // next pass.
        com.zennora.reader.wangshu.ui.fragment.CommonCardFragment.CommonCardFragmentStates states = mStates;
        com.zennora.reader.wangshu.ui.fragment.CommonCardFragment fragment = mFragment;
        androidx.recyclerview.widget.GridLayoutManager layoutManager = mLayoutManager;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        boolean loadingDone = false;
        boolean loadMoreComplete = false;
        boolean emptyOrError = false;
        boolean firstLoadDone = false;
        boolean hasMore = false;
        boolean refreshComplete = false;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesLoadingDone = null;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesLoadMoreComplete = null;
        java.lang.Integer statesPageStateGet = null;
        com.kunminx.architecture.ui.page.State<java.lang.Integer> statesPageState = null;
        java.lang.Boolean statesEmptyOrErrorGet = null;
        int pageState = 0;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesFirstLoadDone = null;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesEmptyOrError = null;
        java.lang.Boolean statesLoadingDoneGet = null;
        java.lang.Boolean statesLoadMoreCompleteGet = null;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesRefreshComplete = null;
        java.lang.Boolean statesHasMoreGet = null;
        java.lang.Boolean statesFirstLoadDoneGet = null;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesHasMore = null;
        java.lang.Boolean statesRefreshCompleteGet = null;

        // 0x20ffL covers bits 0 to 7 plus bit 13, meaning any State change, a new states object or
        // a full invalidation; otherwise no State is read.
        if ((dirtyFlags & 0x20ffL) != 0) {


            // Example: if only contentReady changed, the flags are 0x2, so 0x2081 & 0x2 is 0 and
            // this block is skipped, while the 0x2082 block below matches.
            if ((dirtyFlags & 0x2081L) != 0) {

                    // The local named loadingDone takes states.finishRefresh and feeds the
                    // finishRefresh adapter below.
                    if (states != null) {
                        // read states.loadingDone
                        statesLoadingDone = states.finishRefresh;
                    }
                    // Moves the observer for local field 0 to the current State, or drops it when
                    // the State is null, so later changes arrive at onStateField0Changed.
                    updateRegistration(0, statesLoadingDone);


                    // safeUnbox turns a missing State or a null value into false.
                    if (statesLoadingDone != null) {
                        // read states.loadingDone.get()
                        statesLoadingDoneGet = statesLoadingDone.get();
                    }


                    // read safeUnbox(states.loadingDone.get())
                    loadingDone = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadingDoneGet);
            }
            if ((dirtyFlags & 0x2082L) != 0) {

                    // contentReady feeds loadMoreComplete, which goes to
                    // bindSmartAddHeaderAndFooter.
                    if (states != null) {
                        // read states.loadMoreComplete
                        statesLoadMoreComplete = states.contentReady;
                    }
                    updateRegistration(1, statesLoadMoreComplete);


                    if (statesLoadMoreComplete != null) {
                        // read states.loadMoreComplete.get()
                        statesLoadMoreCompleteGet = statesLoadMoreComplete.get();
                    }


                    // read safeUnbox(states.loadMoreComplete.get())
                    loadMoreComplete = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadMoreCompleteGet);
            }
            // pageState and emptyOrError are read together because the default view's visibility
            // uses both, so a change to either bit 2 or bit 3 re-reads both.
            if ((dirtyFlags & 0x208cL) != 0) {

                    if (states != null) {
                        // read states.pageState
                        statesPageState = states.pageState;
                        // read states.emptyOrError
                        statesEmptyOrError = states.emptyOrError;
                    }
                    // Ids 2 and 3 must match the pageState and emptyOrError cases in
                    // onFieldChange.
                    updateRegistration(2, statesPageState);
                    updateRegistration(3, statesEmptyOrError);


                    // A null pageState unboxes to 0 and a null emptyOrError to false.
                    if (statesPageState != null) {
                        // read states.pageState.get()
                        statesPageStateGet = statesPageState.get();
                    }
                    if (statesEmptyOrError != null) {
                        // read states.emptyOrError.get()
                        statesEmptyOrErrorGet = statesEmptyOrError.get();
                    }


                    // read safeUnbox(states.pageState.get())
                    pageState = androidx.databinding.ViewDataBinding.safeUnbox(statesPageStateGet);
                    // read safeUnbox(states.emptyOrError.get())
                    emptyOrError = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyOrErrorGet);
            }
            if ((dirtyFlags & 0x2090L) != 0) {

                    // loadComplete feeds firstLoadDone, which goes to the finishLoadMore adapter.
                    if (states != null) {
                        // read states.firstLoadDone
                        statesFirstLoadDone = states.loadComplete;
                    }
                    updateRegistration(4, statesFirstLoadDone);


                    if (statesFirstLoadDone != null) {
                        // read states.firstLoadDone.get()
                        statesFirstLoadDoneGet = statesFirstLoadDone.get();
                    }


                    // read safeUnbox(states.firstLoadDone.get())
                    firstLoadDone = androidx.databinding.ViewDataBinding.safeUnbox(statesFirstLoadDoneGet);
            }
            if ((dirtyFlags & 0x20a0L) != 0) {

                    // finishLoadMore feeds hasMore, which goes to setEnableLoadMore.
                    if (states != null) {
                        // read states.hasMore
                        statesHasMore = states.finishLoadMore;
                    }
                    updateRegistration(5, statesHasMore);


                    if (statesHasMore != null) {
                        // read states.hasMore.get()
                        statesHasMoreGet = statesHasMore.get();
                    }


                    // read safeUnbox(states.hasMore.get())
                    hasMore = androidx.databinding.ViewDataBinding.safeUnbox(statesHasMoreGet);
            }
            if ((dirtyFlags & 0x20c0L) != 0) {

                    // enableRefresh feeds refreshComplete, which goes to setEnableRefresh.
                    if (states != null) {
                        // read states.refreshComplete
                        statesRefreshComplete = states.enableRefresh;
                    }
                    updateRegistration(6, statesRefreshComplete);


                    if (statesRefreshComplete != null) {
                        // read states.refreshComplete.get()
                        statesRefreshCompleteGet = statesRefreshComplete.get();
                    }


                    // read safeUnbox(states.refreshComplete.get())
                    refreshComplete = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshCompleteGet);
            }
        }
        // Each view update uses the same mask as the read block that filled its value, and every
        // such mask lies inside 0x20ff, so the value pushed was computed in this pass and is not
        // the initial default.
        if ((dirtyFlags & 0x2082L) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.mboundView1, loadMoreComplete);
        }
        // The one fragment serves as both the refresh/load-more listener and the click callback of
        // the default view.
        if ((dirtyFlags & 0x2100L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.mboundView1, fragment);
                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView3, fragment);
        }
        if ((dirtyFlags & 0x20a0L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView1, hasMore);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView1, refreshComplete);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.mboundView1, loadingDone);
        }
        if ((dirtyFlags & 0x2090L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView1, firstLoadDone);
        }
        // Runs on an adapter change or a full invalidation; a null adapter clears the list's
        // adapter.
        if ((dirtyFlags & 0x3000L) != 0) {

                this.mboundView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

                this.mboundView2.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.resetItemDecoration(this.mboundView2, itemDecoration);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindOnScrollListener(this.mboundView2, itemShowListener);
        }
        // Bit 13 alone: the fixed colour resources are applied only on a full invalidation, never
        // by setters or State changes.
        if ((dirtyFlags & 0x2000L) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultBgColor(this.mboundView3, R.color.ws_white);
                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultFontColor(this.mboundView3, R.color.ws_color_999999);
        }
        // Visibility depends on both emptyOrError and the integer pageState, read together in the
        // 0x208c block.
        if ((dirtyFlags & 0x208cL) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView3, emptyOrError, pageState);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.loadingDone
        flag 1 (0x2L): states.loadMoreComplete
        flag 2 (0x4L): states.pageState
        flag 3 (0x8L): states.emptyOrError
        flag 4 (0x10L): states.firstLoadDone
        flag 5 (0x20L): states.hasMore
        flag 6 (0x40L): states.refreshComplete
        flag 7 (0x80L): states
        flag 8 (0x100L): fragment
        flag 9 (0x200L): layoutManager
        flag 10 (0x400L): itemDecoration
        flag 11 (0x800L): itemShowListener
        flag 12 (0x1000L): adapter
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
