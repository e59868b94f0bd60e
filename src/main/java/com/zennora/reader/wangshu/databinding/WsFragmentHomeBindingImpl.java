/*
 * Binds the home screen layout to a states holder, a fragment and a set of adapters, layout
 * managers, decorations and listeners, and pushes their values into the views. Each setter and
 * each observed State field sets its own bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the object lock and writes only the views whose mask
 * matches. The nine fields read from the states holder sit in listener slots 0 to 8, which
 * onFieldChange maps to bits 0x1 through 0x100. Bit 0x100000 means full refresh and is set by
 * invalidateAll, including from the constructor.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsFragmentHomeBindingImpl extends WsFragmentHomeBinding  {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings for this screen.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding tag are found by id and placed at fixed indexes of the bindings
        // array: 8 for the top view and 9 for the collect title. These come after indexes 0 to 7,
        // which the constructor reads for tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ws_home_view_top, 8);
        sViewsWithIds.put(R.id.ws_home_tv_collect_title, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;

    /**
     * Holds the pending-change bits: one per variable, one per observed field and one for full
     * refresh. They are always read and written under synchronized(this), and the constructor
     * replaces the -1 start value through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public WsFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to collect views into an array of 10, which covers indexes 0 to 9 read
        // below, then hands the array to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WsFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 9 reserves the observable slots 0 to 8 that executeBindings fills with
        // updateRegistration and that onFieldChange dispatches on. The cast views become the base
        // class fields, and indexes 8 and 9 are the views found by id.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags from the tagged views now that each one is held in a field.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.moreText.setTag(null);
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        this.recyclerView2 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.recyclerView2.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[7];
        this.defaultView.setTag(null);
        // setRootTag stores this binding on the root view so the library can look it up from the
        // view later.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so every view is written once
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x100000 alone.
                // That is enough because every mask in executeBindings includes this bit.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the full-refresh bit, is still waiting for
            // executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a layout variable id to its typed setter, pairing them by id rather than by name:
        // vm goes to the states holder and listener goes to the fragment. Each cast assumes the
        // matching type, so an object of the wrong type throws ClassCastException. Any id this
        // layout does not declare returns false without changing state.
        boolean variableSet = true;
        if (BR.collectLayoutManager == variableId) {
            setLinearLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (BR.vm == variableId) {
            setHomeFragmentStates((com.zennora.reader.wangshu.ui.fragment.HomeFragment.HomeFragmentStates) variable);
        }
        else if (BR.listener == variableId) {
            setHomeFragment((com.zennora.reader.wangshu.ui.fragment.HomeFragment) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setRecyclerItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.mRecyclerViewItemShowListener == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (BR.adapter == variableId) {
            setRecyclerAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.mCollectRecyclerViewItemShowListener == variableId) {
            // The collect listener ends up in mFooterItemShowListener, and collectAdapter below
            // ends up in mHeaderAdapter. Both are applied to recyclerView, not recyclerView2.
            setNestedItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (BR.collectDecoration == variableId) {
            setNestedItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.layoutManager == variableId) {
            setGridLayoutManager((androidx.recyclerview.widget.GridLayoutManager) variable);
        }
        else if (BR.collectAdapter == variableId) {
            setNestedAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its bit under the lock, notifies observers of this
     * binding and schedules a rebind. This one sets 0x200, which executeBindings uses only to give
     * recyclerView this layout manager.
     */
    public void setLinearLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LinearLayoutManager) {
        this.mLinearLayoutManager = LinearLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.collectLayoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of the mask of every one of the nine State fields, so swapping the holder
     * makes the next pass re-read and re-register all of them. A null holder unregisters them and
     * leaves the false, 0 and null defaults.
     */
    public void setHomeFragmentStates(@Nullable com.zennora.reader.wangshu.ui.fragment.HomeFragment.HomeFragmentStates HomeFragmentStates) {
        this.mStates = HomeFragmentStates;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x800 passes the fragment both to the refresh layout's refresh and load-more listener
     * and to the default view's click callback.
     */
    public void setHomeFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.HomeFragment HomeFragment) {
        this.mFragment = HomeFragment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 resets the item decoration of recyclerView2.
     */
    public void setRecyclerItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration RecyclerItemDecoration) {
        this.mItemDecoration = RecyclerItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 installs this listener as the scroll listener of recyclerView2.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.mRecyclerViewItemShowListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 sets this as the adapter of recyclerView2.
     */
    public void setRecyclerAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RecyclerAdapter) {
        this.mAdapter = RecyclerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 installs this listener on recyclerView, through the same bindOnScrollListener
     * call used for recyclerView2.
     */
    public void setNestedItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener NestedItemShowListener) {
        this.mFooterItemShowListener = NestedItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.mCollectRecyclerViewItemShowListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 resets the item decoration of recyclerView.
     */
    public void setNestedItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration NestedItemDecoration) {
        this.mFooterDecoration = NestedItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.collectDecoration);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 sets this grid manager on recyclerView2.
     */
    public void setGridLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager GridLayoutManager) {
        this.mGridLayoutManager = GridLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 sets this as the adapter of recyclerView.
     */
    public void setNestedAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter NestedAdapter) {
        this.mHeaderAdapter = NestedAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.collectAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 binds this click proxy to titleText.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when an observable held in a slot reports a change. The slot
        // number picks the handler, and a true result makes the library schedule a rebind. Slots
        // match the updateRegistration calls in executeBindings: for example, slot 7 is pageState
        // and slot 8 is hasCollectData.
        switch (localFieldId) {
            case 0 :
                return onBoolStateZeroChanged((State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onBoolStateOneChanged((State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStringStateTwoChanged((State<java.lang.String>) object, fieldId);
            case 3 :
                return onBoolStateThreeChanged((State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onBoolStateFourChanged((State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onBoolStateFiveChanged((State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onBoolStateSixChanged((State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onIntStateSevenChanged((State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onBoolStateEightChanged((State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onBoolStateZeroChanged(State<java.lang.Boolean> StatesRefreshEnabled, int fieldId) {
        // Only a whole-value change, reported with BR._all as ObservableField.set does, marks the
        // field dirty. Any other property id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining slots follow the same pattern, each with its own bit: slot 1 sets 0x2, slot 2
     * sets 0x4, and so on up to slot 8 setting 0x100.
     */
    public final boolean onBoolStateOneChanged(State<java.lang.Boolean> StatesIsShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringStateTwoChanged(State<java.lang.String> StatesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolStateThreeChanged(State<java.lang.Boolean> StatesEmptyEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolStateFourChanged(State<java.lang.Boolean> StatesIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolStateFiveChanged(State<java.lang.Boolean> StatesIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolStateSixChanged(State<java.lang.Boolean> StatesLoadMoreEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which shares mask 0x100490 with isError. A change to either one therefore
     * recomputes the default view's visibility from both current values.
     */
    public final boolean onIntStateSevenChanged(State<java.lang.Integer> StatesPageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolStateEightChanged(State<java.lang.Boolean> StatesHasCollectData, int fieldId) {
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
        // Copies and clears the pending bits in one locked step. A setter or field change that
        // arrives during this pass sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works with one set of values
        // even if a setter runs meanwhile.
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = this.mLinearLayoutManager;
        com.zennora.reader.wangshu.ui.fragment.HomeFragment.HomeFragmentStates states = this.mStates;
        com.zennora.reader.wangshu.ui.fragment.HomeFragment fragment = this.mFragment;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = this.mItemDecoration;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = this.mItemShowListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.mAdapter;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener footerItemShowListener = this.mFooterItemShowListener;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration footerDecoration = this.mFooterDecoration;
        androidx.recyclerview.widget.GridLayoutManager gridLayoutManager = this.mGridLayoutManager;
        androidx.recyclerview.widget.RecyclerView.Adapter headerAdapter = this.mHeaderAdapter;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.mClickProxy;
        // These are the defaults for when the holder or a field is null: safeUnbox turns a null
        // Boolean into false and a null Integer into 0, and the title stays null.
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesRefreshEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsShowLoading = false;
        java.lang.String statesTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesEmptyEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsError = false;
        int androidxDatabindingViewDataBindingSafeUnboxStatesPageState = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesLoadMoreEnabled = false;
        int statesHasCollectDataViewVISIBLEViewGONE = 0;

        // 0x1005ff combines bits 0 to 8 for the nine fields, 0x400 for the holder and 0x100000 for
        // full refresh. A pass with only other variable bits skips every State read.
        if ((dirtyFlags & 0x1005ffL) != 0) {


                // Each block runs when its field bit, the holder bit or the full-refresh bit is
                // set. Example: right after setHomeFragmentStates, dirtyFlags is 0x400, and 0x400
                // & 0x100401 is nonzero, so refreshEnabled is fetched from the new holder and slot
                // 0 is pointed at it.
                if ((dirtyFlags & 0x100401L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> statesRefreshEnabled;
                        if (states != null) {
                                statesRefreshEnabled = states.refreshEnabled;
                        }
                        else {
                                statesRefreshEnabled = null;
                        }
                        // updateRegistration moves listener slot 0 onto the current field and
                        // drops the listener on any earlier one; given null, it only drops it.
                        // Without this call, changes to a new holder's field would never reach
                        // onFieldChange.
                        updateRegistration(0, statesRefreshEnabled);
                        androidxDatabindingViewDataBindingSafeUnboxStatesRefreshEnabled = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshEnabled != null ? statesRefreshEnabled.get() : null);
                }
                if ((dirtyFlags & 0x100402L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> statesIsShowLoading;
                        if (states != null) {
                                statesIsShowLoading = states.isShowLoading;
                        }
                        else {
                                statesIsShowLoading = null;
                        }
                        updateRegistration(1, statesIsShowLoading);
                        androidxDatabindingViewDataBindingSafeUnboxStatesIsShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(statesIsShowLoading != null ? statesIsShowLoading.get() : null);
                }
                if ((dirtyFlags & 0x100404L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> statesTitleField;
                        if (states != null) {
                                statesTitleField = states.title;
                        }
                        else {
                                statesTitleField = null;
                        }
                        updateRegistration(2, statesTitleField);
                        // The title is not unboxed, so a null field or null value reaches setText
                        // on moreText as null.
                        statesTitle = statesTitleField != null ? statesTitleField.get() : null;
                }
                if ((dirtyFlags & 0x100408L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> statesEmptyEnabled;
                        if (states != null) {
                                statesEmptyEnabled = states.emptyEnabled;
                        }
                        else {
                                statesEmptyEnabled = null;
                        }
                        updateRegistration(3, statesEmptyEnabled);
                        androidxDatabindingViewDataBindingSafeUnboxStatesEmptyEnabled = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyEnabled != null ? statesEmptyEnabled.get() : null);
                }
                // isError and pageState are fetched together because the default view's visibility
                // needs both. Mask 0x100490 holds bit 0x10 for slot 4 and bit 0x80 for slot 7.
                if ((dirtyFlags & 0x100490L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> statesIsError;
                        androidx.databinding.ObservableField<java.lang.Integer> statesPageState;
                        if (states != null) {
                                statesIsError = states.isError;
                                statesPageState = states.pageState;
                        }
                        else {
                                statesPageState = null;
                                statesIsError = null;
                        }
                        updateRegistration(4, statesIsError);
                        updateRegistration(7, statesPageState);
                        androidxDatabindingViewDataBindingSafeUnboxStatesIsError = androidx.databinding.ViewDataBinding.safeUnbox(statesIsError != null ? statesIsError.get() : null);
                        androidxDatabindingViewDataBindingSafeUnboxStatesPageState = androidx.databinding.ViewDataBinding.safeUnbox(statesPageState != null ? statesPageState.get() : null);
                }
                if ((dirtyFlags & 0x100420L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> statesIsLoading;
                        if (states != null) {
                                statesIsLoading = states.isLoading;
                        }
                        else {
                                statesIsLoading = null;
                        }
                        updateRegistration(5, statesIsLoading);
                        androidxDatabindingViewDataBindingSafeUnboxStatesIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(statesIsLoading != null ? statesIsLoading.get() : null);
                }
                if ((dirtyFlags & 0x100440L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> statesLoadMoreEnabled;
                        if (states != null) {
                                statesLoadMoreEnabled = states.loadMoreEnabled;
                        }
                        else {
                                statesLoadMoreEnabled = null;
                        }
                        updateRegistration(6, statesLoadMoreEnabled);
                        androidxDatabindingViewDataBindingSafeUnboxStatesLoadMoreEnabled = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadMoreEnabled != null ? statesLoadMoreEnabled.get() : null);
                }
                if ((dirtyFlags & 0x100500L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> statesHasCollectData;
                        if (states != null) {
                                statesHasCollectData = states.hasCollectData;
                        }
                        else {
                                statesHasCollectData = null;
                        }
                        updateRegistration(8, statesHasCollectData);
                        boolean androidxDatabindingViewDataBindingSafeUnboxStatesHasCollectData = androidx.databinding.ViewDataBinding.safeUnbox(statesHasCollectData != null ? statesHasCollectData.get() : null);
                    if((dirtyFlags & 0x100500L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxStatesHasCollectData) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                    }
                    // True maps to View.VISIBLE, and false or null maps to View.GONE; the result
                    // is applied to rootLayout below.
                    statesHasCollectDataViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxStatesHasCollectData ? View.VISIBLE : View.GONE;
                }
        }
        // Each view write tests the same mask as the value it uses, so a local left at its default
        // is never written. Example: a pass with only 0x2000 set updates just the scroll listener
        // on recyclerView2.
        if ((dirtyFlags & 0x100408L) != 0) {
                    com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesEmptyEnabled);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
                    com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, fragment);
                    com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x100440L) != 0) {
                    com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesLoadMoreEnabled);
        }
        if ((dirtyFlags & 0x100401L) != 0) {
                    com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesRefreshEnabled);
        }
        // isShowLoading feeds finishRefresh and isLoading feeds finishLoadMore, each only when its
        // own slot, the holder or a full refresh is dirty.
        if ((dirtyFlags & 0x100402L) != 0) {
                    com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesIsShowLoading);
        }
        if ((dirtyFlags & 0x100420L) != 0) {
                    com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesIsLoading);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
                    this.recyclerView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
                    this.recyclerView2.setLayoutManager(gridLayoutManager);
        }
        // These fixed settings have no variable behind them and are triggered only by the
        // full-refresh bit. They run after invalidateAll, not after later variable changes;
        // safeUnbox of Boolean.TRUE is simply true.
        if ((dirtyFlags & 0x100000L) != 0) {
                    com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.disableItemAnimator(this.recyclerView2, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
                    com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, R.color.ws_white);
                    com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultFontColor(this.defaultView, R.color.ws_black);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
                    com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.resetItemDecoration(this.recyclerView2, itemDecoration);
        }
        if ((dirtyFlags & 0x102000L) != 0) {
                    com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindOnScrollListener(this.recyclerView2, itemShowListener);
        }
        if ((dirtyFlags & 0x100490L) != 0) {
                    com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, androidxDatabindingViewDataBindingSafeUnboxStatesIsError, androidxDatabindingViewDataBindingSafeUnboxStatesPageState);
        }
        if ((dirtyFlags & 0x100500L) != 0) {
                    // rootLayout comes from the base class, and hasCollectData shows or hides it.
                    this.rootLayout.setVisibility(statesHasCollectDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140000L) != 0) {
                    // recyclerView takes headerAdapter, linearLayoutManager, the footer listener
                    // and the footer decoration. recyclerView2 takes the other adapter, the grid
                    // manager, itemShowListener and itemDecoration.
                    this.recyclerView.setAdapter(headerAdapter);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
                    this.recyclerView.setLayoutManager(linearLayoutManager);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
                    com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindOnScrollListener(this.recyclerView, footerItemShowListener);
        }
        if ((dirtyFlags & 0x110000L) != 0) {
                    com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.resetItemDecoration(this.recyclerView, footerDecoration);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
                    // Clicks on titleText go through clickProxy, while moreText below only shows
                    // the holder's title.
                    com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.titleText, clickProxy);
        }
        if ((dirtyFlags & 0x100404L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, statesTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): states.refreshEnabled
        flag 1 (0x2L): states.isShowLoading
        flag 2 (0x4L): states.title
        flag 3 (0x8L): states.emptyEnabled
        flag 4 (0x10L): states.isError
        flag 5 (0x20L): states.isLoading
        flag 6 (0x40L): states.loadMoreEnabled
        flag 7 (0x80L): states.pageState
        flag 8 (0x100L): states.hasCollectData
        flag 9 (0x200L): linearLayoutManager
        flag 10 (0x400L): states
        flag 11 (0x800L): fragment
        flag 12 (0x1000L): itemDecoration
        flag 13 (0x2000L): itemShowListener
        flag 14 (0x4000L): adapter
        flag 15 (0x8000L): footerItemShowListener
        flag 16 (0x10000L): footerDecoration
        flag 17 (0x20000L): gridLayoutManager
        flag 18 (0x40000L): headerAdapter
        flag 19 (0x80000L): clickProxy
        flag 20 (0x100000L): null
        flag 21 (0x200000L): androidx.databinding.ViewDataBinding.safeUnbox(statesHasCollectData) ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): androidx.databinding.ViewDataBinding.safeUnbox(statesHasCollectData) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
