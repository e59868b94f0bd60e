/*
 * Binds the tag list screen: a TagListStates object, a TagListFragment, a scroll listener and an
 * adapter drive a ConstraintLayout that holds a SmartRefreshLayout, a RecyclerView and a
 * WsDefaultView. Each setter stores its variable, sets its own dirty bit and asks for a rebind.
 * Seven observable fields read from the states object are registered under local ids 0 to 6, and
 * their changes set bits 0x1 to 0x40 through onFieldChange. executeBindings snapshots and clears
 * the dirty bits, re-reads only the values whose bits are set, and pushes them to the views
 * through static binding adapters. Setters, field callbacks and executeBindings touch the bits
 * only while holding this binding's lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.ui.fragment.TagListFragment;

/**
 * Everything executeBindings refreshes is decided by one long of dirty bits: bits 0 to 6 for
 * observed fields, 8 to 11 for the four variables that schedule a rebind, and 12 for constant
 * values applied on a full invalidation.
 */
public class WsFragmentTagListBindingImpl extends WsFragmentTagListBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view here is reached through its binding tag, so no id-to-slot
     * entry is needed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Receives the header/footer setup, the refresh and load-more listener, both enable flags and
     * the two finish calls from executeBindings.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Its colors, click callback and visibility are all set from executeBindings.
     */
    @NonNull
    public final WsDefaultView defaultView;

    /**
     * Inflation entry point; mapBindings walks the root and fills a four-slot array with the
     * tagged views, which the second constructor then unpacks.
     */
    public WsFragmentTagListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentTagListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots the base class keeps, matching ids 0 to 6
        // used with updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 7
            );
        // Slot indexes must match the order mapBindings assigned; a view of another type in a slot
        // would fail its cast here at construction.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.smartRefreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.smartRefreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, so the first executeBindings pass finds
        // all views ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones field initializer, which has
                // already run by now, with bit 12 alone; every branch mask in executeBindings
                // contains 0x1000, so this one bit forces every read, registration and view
                // update.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True from a setter or field change until executeBindings clears the bits.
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
     * Routes a layout variable id to its setter, with vm going to setStates and listener to
     * setFragment; unknown ids return false so the caller knows the value was not taken, and a
     * value of the wrong type fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onViewAttachStateChangeListener == variableId) {
            setOnViewAttachStateChangeListener((BaseQuickAdapter.OnViewAttachStateChangeListener) variable);
        }
        else if (BR.vm == variableId) {
            setStates((TagListFragment.TagListStates) variable);
        }
        else if (BR.listener == variableId) {
            setFragment((TagListFragment) variable);
        }
        else if (BR.onScrollListener == variableId) {
            setOnScrollListener((RecyclerView.OnScrollListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in every field block's mask, so a new states object makes the next pass re-read
     * and re-register all seven fields, replacing the registrations held for the old object's
     * fields.
     */
    public void setStates(@Nullable TagListFragment.TagListStates States) {
        this.mTagListStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged informs observers of this binding that vm changed; requestRebind
        // then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x200 re-runs only the block that hands the fragment to both the refresh/load-more
     * listener binding and the default view click callback.
     */
    public void setFragment(@Nullable TagListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x400 re-runs only bindOnScrollListener on the RecyclerView.
     */
    @Override
    public void setOnScrollListener(@Nullable RecyclerView.OnScrollListener OnScrollListener) {
        this.mScrollListener = OnScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onScrollListener);
        super.requestRebind();
    }
    /**
     * Bit 0x800 re-runs only recyclerView.setAdapter; a null adapter is passed through unchanged.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setOnViewAttachStateChangeListener(@Nullable BaseQuickAdapter.OnViewAttachStateChangeListener attachStateListener) {
        this.mOnViewAttachStateChangeListener = attachStateListener;
    }

    /**
     * Dispatches by the local id under which updateRegistration stored the observable, and the id
     * decides the bit, e.g. id 5 is the loadState field and sets 0x20; a true result makes the
     * base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onState0Changed((State<Boolean>) object, fieldId);
            case 1 :
                return onState1Changed((State<Boolean>) object, fieldId);
            case 2 :
                return onState2Changed((State<Boolean>) object, fieldId);
            case 3 :
                return onState3Changed((State<Boolean>) object, fieldId);
            case 4 :
                return onState4Changed((State<Boolean>) object, fieldId);
            case 5 :
                return onState5Changed((State<Integer>) object, fieldId);
            case 6 :
                return onState6Changed((State<Boolean>) object, fieldId);
        }
        // Ids outside 0 to 6 are never registered here, so false means no rebind.
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is BR._all, the id sent when the observable field's whole
     * value is set; any other property id is ignored and returns false.
     */
    public final boolean onState0Changed(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState1Changed(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState2Changed(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState3Changed(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState4Changed(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Integer counterpart registered as id 5; bit 0x20 re-runs the block that also re-reads
     * loadingFlag, since both feed one call.
     */
    public final boolean onState5Changed(State<Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 leads only to setEnableRefresh.
     */
    public final boolean onState6Changed(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass: each observed field is read, registered and unboxed
     * only when its own bit, the states bit 0x100 or the full bit 0x1000 is set, then each view
     * update runs only for the bits it depends on.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter or field change arriving during the pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when states is null: the fields stay null, and safeUnbox turns a
        // null Boolean into false and a null Integer into 0.
        ObservableField<Boolean> states1Loading = null;
        Boolean states1LoadingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStates1LoadingGet = false;
        ObservableField<Boolean> states2InitialLoading = null;
        java.lang.Boolean states2InitialLoadingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStates2InitialLoadingGet = false;
        ObservableField<Boolean> statesLoadingFlag = null;
        Boolean statesLoadingFlagGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesLoadingFlagGet = false;
        ObservableField<Boolean> states3Refreshing = null;
        Boolean states3RefreshingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStates3RefreshingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> states4HasMoreData = null;
        java.lang.Boolean states4HasMoreDataGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStates4HasMoreDataGet = false;
        ObservableField<Integer> states5LoadState = null;
        Integer states5LoadStateGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxStates5LoadStateGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> states6HasContent = null;
        java.lang.Boolean states6HasContentGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStates6HasContentGet = false;
        // Variables are copied once, so all uses in this pass see the same objects even if a
        // setter replaces them meanwhile.
        com.zennora.reader.wangshu.ui.fragment.TagListFragment.TagListStates states = mTagListStates;
        com.zennora.reader.wangshu.ui.fragment.TagListFragment fragment = mFragment;
        RecyclerView.OnScrollListener scrollListener = mScrollListener;
        RecyclerView.Adapter adapter = mAdapter;

        // 0x117f is bits 0x1 to 0x40, the states bit 0x100 and 0x1000; a change to only the
        // fragment, adapter or scroll listener skips every field read.
        if ((dirtyFlags & 0x117fL) != 0) {


            // 0x1101 is field bit 0x1, states 0x100 and full 0x1000. After setStates dirtyFlags is
            // 0x100, 0x100 & 0x1101 is nonzero and this block runs; after only loadState changes
            // dirtyFlags is 0x20 and it is skipped.
            if ((dirtyFlags & 0x1101L) != 0) {

                    // Reads the loadingMore field; its unboxed value later goes to finishRefresh.
                    if (states != null) {
                        // read states.loading
                        states1Loading = states.loadingMore;
                    }
                    // Registers even when the field is null, which drops the watch on whatever was
                    // held at id 0 before.
                    updateRegistration(0, states1Loading);


                    if (states1Loading != null) {
                        // read states.loading.get()
                        states1LoadingGet = states1Loading.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.loading.get())
                    androidxDatabindingViewDataBindingSafeUnboxStates1LoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(states1LoadingGet);
            }
            // Same pattern for initialLoading at id 1, whose value picks the header/footer setup
            // of the refresh layout.
            if ((dirtyFlags & 0x1102L) != 0) {

                    if (states != null) {
                        // read states.initialLoading
                        states2InitialLoading = states.initialLoading;
                    }
                    updateRegistration(1, states2InitialLoading);


                    if (states2InitialLoading != null) {
                        // read states.initialLoading.get()
                        states2InitialLoadingGet = states2InitialLoading.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.initialLoading.get())
                    androidxDatabindingViewDataBindingSafeUnboxStates2InitialLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(states2InitialLoadingGet);
            }
            // refreshing at id 3; its unboxed value goes to finishLoadMore.
            if ((dirtyFlags & 0x1108L) != 0) {

                    if (states != null) {
                        // read states.refreshing
                        states3Refreshing = states.refreshing;
                    }
                    updateRegistration(3, states3Refreshing);


                    if (states3Refreshing != null) {
                        // read states.refreshing.get()
                        states3RefreshingGet = states3Refreshing.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.refreshing.get())
                    androidxDatabindingViewDataBindingSafeUnboxStates3RefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(states3RefreshingGet);
            }
            // hasMoreData at id 4, feeding setEnableLoadMore.
            if ((dirtyFlags & 0x1110L) != 0) {

                    if (states != null) {
                        // read states.hasMoreData
                        states4HasMoreData = states.hasMoreData;
                    }
                    updateRegistration(4, states4HasMoreData);


                    if (states4HasMoreData != null) {
                        // read states.hasMoreData.get()
                        states4HasMoreDataGet = states4HasMoreData.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.hasMoreData.get())
                    androidxDatabindingViewDataBindingSafeUnboxStates4HasMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(states4HasMoreDataGet);
            }
            // hasContent at id 6, feeding setEnableRefresh.
            if ((dirtyFlags & 0x1140L) != 0) {

                    if (states != null) {
                        // read states.hasContent
                        states6HasContent = states.hasContent;
                    }
                    updateRegistration(6, states6HasContent);


                    if (states6HasContent != null) {
                        // read states.hasContent.get()
                        states6HasContentGet = states6HasContent.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.hasContent.get())
                    androidxDatabindingViewDataBindingSafeUnboxStates6HasContentGet = androidx.databinding.ViewDataBinding.safeUnbox(states6HasContentGet);
            }
            // 0x1124 joins bit 0x4 for loadingFlag and bit 0x20 for loadState, because both are
            // arguments of one bindDefaultViewVisible call; a change to either re-reads both, so
            // the call never gets a stale partner value.
            if ((dirtyFlags & 0x1124L) != 0) {

                    if (states != null) {
                        // read states.loadingFlag
                        statesLoadingFlag = states.loadingFlag;
                    }
                    if (states != null) {
                        // read states.loadState
                        states5LoadState = states.loadState;
                    }
                    // Ids 2 and 5 must match the onFieldChange cases, where case 2 casts to
                    // State<Boolean> and case 5 to State<Integer>.
                    updateRegistration(2, statesLoadingFlag);
                    updateRegistration(5, states5LoadState);


                    if (statesLoadingFlag != null) {
                        // read states.loadingFlag.get()
                        statesLoadingFlagGet = statesLoadingFlag.get();
                    }
                    if (states5LoadState != null) {
                        // read states.loadState.get()
                        states5LoadStateGet = states5LoadState.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.loadingFlag.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesLoadingFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadingFlagGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.loadState.get())
                    androidxDatabindingViewDataBindingSafeUnboxStates5LoadStateGet = androidx.databinding.ViewDataBinding.safeUnbox(states5LoadStateGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1102L) != 0) {

                // Each update below uses a mask equal to the one under which its value was read
                // above, so a value is only passed in a pass that also read it.
                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.smartRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxStates2InitialLoadingGet);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

                // Both adapters receive the fragment itself as their callback target; a null
                // fragment is passed on unchanged.
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.smartRefreshLayout, fragment);
                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x1110L) != 0) {

                // Load-more is enabled from hasMoreData, which falls back to false when states or
                // the field is null.
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.smartRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxStates4HasMoreDataGet);
        }
        if ((dirtyFlags & 0x1140L) != 0) {

                // Pull-to-refresh is enabled from hasContent, with the same null-to-false
                // fallback.
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.smartRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxStates6HasContentGet);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

                // finishRefresh receives the loadingMore value read in the 0x1101 block.
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.smartRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxStates1LoadingGet);
        }
        if ((dirtyFlags & 0x1108L) != 0) {

                // finishLoadMore receives the refreshing value read in the 0x1108 block.
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.smartRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxStates3RefreshingGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

                this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindOnScrollListener(this.recyclerView, scrollListener);
        }
        // Only a full invalidation applies the fixed white background and black text colors;
        // setter and field changes never repeat these calls.
        if ((dirtyFlags & 0x1000L) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, com.zennora.reader.wangshu.R.color.ws_white);
                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultFontColor(this.defaultView, com.zennora.reader.wangshu.R.color.ws_black);
        }
        if ((dirtyFlags & 0x1124L) != 0) {

                // Visibility is chosen from both values together; with states null it receives
                // false and 0.
                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, androidxDatabindingViewDataBindingSafeUnboxStatesLoadingFlagGet, androidxDatabindingViewDataBindingSafeUnboxStates5LoadStateGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): States.loading
        flag 1 (0x2L): States.initialLoading
        flag 2 (0x4L): States.loadingFlag
        flag 3 (0x8L): States.refreshing
        flag 4 (0x10L): States.hasMoreData
        flag 5 (0x20L): States.loadState
        flag 6 (0x40L): States.hasContent
        flag 8 (0x100L): States
        flag 9 (0x200L): Fragment
        flag 10 (0x400L): OnScrollListener
        flag 11 (0x800L): Adapter
        flag 12 (0x1000L): null
        flagMapping end*/
}
