/*
 * Binds the book-collection fragment's layout to its states object and its RecyclerView
 * collaborators. The six setters, reached directly or through setVariable, store a value, set one
 * bit in mDirtyFlags and request a rebind. Changes inside eight observable fields of the states
 * object arrive through onFieldChange and set bits 0x1 to 0x80. executeBindings then takes and
 * clears the flags under the object lock and re-reads only the observables whose own bit, the
 * states bit 0x100 or the full-refresh bit 0x4000 is set. It pushes the results into the refresh
 * layout, the RecyclerView and the default view.
 */
package com.zennora.reader.wangshu.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment;

public class WsFragmentMineBookCollectionBindingImpl extends WsFragmentMineBookCollectionBinding  {

    /**
     * Both tables are null, so mapBindings gets no include or id table and the constructor reads
     * only the tagged views at bindings[0] to bindings[3].
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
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
     * Receives the refresh and load-more listener, the two enable flags, the two finish signals
     * and the header/footer setup.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Its visibility comes from emptyVisible together with emptyType, its tip text from emptyText
     * and its click callback from the fragment.
     */
    @NonNull
    public final WsDefaultView defaultView;

    /**
     * Maps the four bound views from the inflated root (count 4) and passes the resulting array to
     * the three-argument constructor.
     */
    public WsFragmentMineBookCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentMineBookCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields; it matches registration slots 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            );
        // Each view is cast by its index in the mapped array; setTag(null) clears the layout tag
        // that was used to find it.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        this.smartRefreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.defaultView = (WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then replaces the
        // all-ones initial flags with 0x4000, so the first executeBindings applies every binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 14 (0x4000), not all bits: every mask tested in executeBindings includes
     * 0x4000, so this one bit makes every step run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or field change sets a bit until the next executeBindings,
     * which zeroes the flags.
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
     * Routes a BR id to its typed setter, and the BR ids differ from the setter names: vm goes to
     * setStates, listener to setFragment and mRecyclerViewItemShowListener to setItemShowListener.
     * Any other id returns false and changes nothing. A value of the wrong type fails the cast
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((BookMineCollectionFragment.BookMineCollectionStates) variable);
        }
        else if (BR.listener == variableId) {
            setFragment((BookMineCollectionFragment) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((GridLayoutManager) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (BR.mRecyclerViewItemShowListener == variableId) {
            setItemShowListener((RecyclerViewItemShowListener) variable);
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
     * Every setter keeps the same order: store the value, set its own dirty bit under the lock,
     * notify observers of its BR id, then schedule a rebind. The adapter uses bit 13 (0x2000).
     */
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Bit 11 (0x800); the decoration is applied through CommonBindingAdapter.resetItemDecoration.
     */
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    /**
     * Bit 10 (0x400); only this bit or 0x4000 makes the RecyclerView get a new layout manager.
     */
    public void setLayoutManager(@Nullable GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    /**
     * Bit 9 (0x200), reported under BR.listener. The one fragment is bound both as the refresh and
     * load-more listener and as the default view's click callback.
     */
    public void setFragment(@Nullable BookMineCollectionFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Bit 12 (0x1000); the listener is attached to the RecyclerView through bindOnScrollListener.
     */
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener) {
        this.mItemShowListener = itemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.mRecyclerViewItemShowListener);
        super.requestRebind();
    }

    /**
     * Bit 8 (0x100) is in every states mask, so a new states object re-reads all eight observables
     * and moves each registration slot to the new object's fields. A null states yields false, 0
     * and null for all of them.
     */
    public void setStates(@Nullable BookMineCollectionFragment.BookMineCollectionStates states) {
        this.mStates = states;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 refreshFinished,
     * 1 initialLoad, 2 emptyType, 3 emptyVisible, 4 loadMoreFinished, 5 loadMoreEnabled, 6
     * refreshEnabled, 7 emptyText. An unknown slot returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBoolState1Changed((State<Boolean>) object, fieldId);
            case 1 :
                return onBoolState2Changed((State<Boolean>) object, fieldId);
            case 2 :
                return onIntStateChanged((State<Integer>) object, fieldId);
            case 3 :
                return onBoolState8Changed((State<Boolean>) object, fieldId);
            case 4 :
                return onBoolState10Changed((State<Boolean>) object, fieldId);
            case 5 :
                return onBoolState20Changed((State<Boolean>) object, fieldId);
            case 6 :
                return onBoolState40Changed((State<Boolean>) object, fieldId);
            case 7 :
                return onStringStateChanged((State<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0 and returns true to trigger a rebind; any
     * other fieldId is ignored. The seven handlers below repeat this with bits 0x2 through 0x80.
     */
    public final boolean onBoolState1Changed(State<Boolean> StatesBoolState1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolState2Changed(State<Boolean> StatesBoolState2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested together with 0x8 in mask 0x410c, so a change to emptyType alone also
     * re-reads emptyVisible.
     */
    public final boolean onIntStateChanged(State<Integer> StatesIntState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolState8Changed(State<Boolean> StatesBoolState8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolState10Changed(State<Boolean> StatesBoolState10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolState20Changed(State<Boolean> StatesBoolState20, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBoolState40Changed(State<Boolean> StatesBoolState40, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringStateChanged(State<String> StatesStringState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock first, so a change that arrives during
     * binding sets a fresh bit and leads to another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep each setter's value fixed for the rest of this pass.
        BookMineCollectionFragment.BookMineCollectionStates states = mStates;
        BookMineCollectionFragment fragment = mFragment;
        GridLayoutManager layoutManager = mLayoutManager;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        RecyclerView.Adapter adapter = mAdapter;
        boolean viewModelIsRefreshFinished;
        boolean viewModelIsEmptyVisible;
        boolean viewModelIsLoadMoreEnabled;
        boolean viewModelIsRefreshEnabled;
        String viewModelEmptyText;
        boolean viewModelIsLoadMoreFinished;
        boolean viewModelIsFirstLoad;
        int viewModelEmptyType;

        // 0x41ff covers bits 0 to 8 plus 0x4000, so no observable is read when neither the states
        // object nor any of its fields changed. The defaults set in the else branches are never
        // pushed to a view, because each apply step below tests the same mask as its read.
        if ((dirtyFlags & 0x41ffL) != 0) {
            if ((dirtyFlags & 0x4101L) != 0) {
                    // read states.refreshFinished
                    ObservableField<Boolean> statesBoolState1 = states != null ? states.refreshFinished : null;
                    // updateRegistration attaches slot 0 to this field, or drops the slot when it
                    // is null, so later changes reach onFieldChange case 0. safeUnbox turns a null
                    // value into false.
                    updateRegistration(0, statesBoolState1);
                    viewModelIsRefreshFinished = ViewDataBinding.safeUnbox(statesBoolState1 != null ? statesBoolState1.get() : null);
            } else {
                    viewModelIsRefreshFinished = false;
            }
            if ((dirtyFlags & 0x4102L) != 0) {
                    // read states.initialLoad
                    ObservableField<Boolean> statesBoolState2 = states != null ? states.initialLoad : null;
                    updateRegistration(1, statesBoolState2);
                    viewModelIsFirstLoad = ViewDataBinding.safeUnbox(statesBoolState2 != null ? statesBoolState2.get() : null);
            } else {
                    viewModelIsFirstLoad = false;
            }
            // Example: a change to emptyVisible sets 0x8, and 0x8 & 0x410c is nonzero. Both
            // emptyType and emptyVisible are re-read and later passed together to
            // bindDefaultViewVisible. A null emptyType unboxes to 0.
            if ((dirtyFlags & 0x410cL) != 0) {
                    // read states.emptyType and states.emptyVisible
                    ObservableField<Integer> statesIntState = states != null ? states.emptyType : null;
                    ObservableField<Boolean> statesBoolState8 = states != null ? states.emptyVisible : null;
                    updateRegistration(2, statesIntState);
                    updateRegistration(3, statesBoolState8);
                    Integer emptyTypeValue = statesIntState != null ? statesIntState.get() : null;
                    Boolean emptyVisibleValue = statesBoolState8 != null ? statesBoolState8.get() : null;
                    viewModelEmptyType = ViewDataBinding.safeUnbox(emptyTypeValue);
                    viewModelIsEmptyVisible = ViewDataBinding.safeUnbox(emptyVisibleValue);
            } else {
                    viewModelEmptyType = 0;
                    viewModelIsEmptyVisible = false;
            }
            if ((dirtyFlags & 0x4110L) != 0) {
                    // read states.loadMoreFinished
                    ObservableField<Boolean> statesBoolState10 = states != null ? states.loadMoreFinished : null;
                    updateRegistration(4, statesBoolState10);
                    viewModelIsLoadMoreFinished = ViewDataBinding.safeUnbox(statesBoolState10 != null ? statesBoolState10.get() : null);
            } else {
                    viewModelIsLoadMoreFinished = false;
            }
            if ((dirtyFlags & 0x4120L) != 0) {
                    // read states.loadMoreEnabled
                    ObservableField<Boolean> statesBoolState20 = states != null ? states.loadMoreEnabled : null;
                    updateRegistration(5, statesBoolState20);
                    viewModelIsLoadMoreEnabled = ViewDataBinding.safeUnbox(statesBoolState20 != null ? statesBoolState20.get() : null);
            } else {
                    viewModelIsLoadMoreEnabled = false;
            }
            if ((dirtyFlags & 0x4140L) != 0) {
                    // read states.refreshEnabled
                    ObservableField<Boolean> statesBoolState40 = states != null ? states.refreshEnabled : null;
                    updateRegistration(6, statesBoolState40);
                    viewModelIsRefreshEnabled = ViewDataBinding.safeUnbox(statesBoolState40 != null ? statesBoolState40.get() : null);
            } else {
                    viewModelIsRefreshEnabled = false;
            }
            if ((dirtyFlags & 0x4180L) != 0) {
                    // read states.emptyText
                    ObservableField<String> statesStringState = states != null ? states.emptyText : null;
                    updateRegistration(7, statesStringState);
                    // emptyText is not unboxed; a null states object or field passes null on to
                    // bindDefaultEmptyTips.
                    viewModelEmptyText = statesStringState != null ? statesStringState.get() : null;
            } else {
                    viewModelEmptyText = null;
            }
        } else {
            viewModelIsLoadMoreFinished = false;
            viewModelIsRefreshEnabled = false;
            viewModelIsLoadMoreEnabled = false;
            viewModelIsRefreshFinished = false;
            viewModelEmptyType = 0;
            viewModelIsFirstLoad = false;
            viewModelIsEmptyVisible = false;
            viewModelEmptyText = null;
        }
        // Each apply step runs only when a bit for one of its inputs, or 0x4000, is set in the
        // snapshot.
        if ((dirtyFlags & 0x4102L) != 0) {
            WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.smartRefreshLayout, viewModelIsFirstLoad);
        }
        // 0x4200 is the fragment bit or a full refresh; the refresh layout's listener and the
        // default view's click callback are both rebound from the same fragment.
        if ((dirtyFlags & 0x4200L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.smartRefreshLayout, fragment);
            WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x4120L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.smartRefreshLayout, viewModelIsLoadMoreEnabled);
        }
        if ((dirtyFlags & 0x4140L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.smartRefreshLayout, viewModelIsRefreshEnabled);
        }
        // finishRefresh and finishLoadMore get the flag's current value, true or false, on every
        // change of their field.
        if ((dirtyFlags & 0x4101L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.smartRefreshLayout, viewModelIsRefreshFinished);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.smartRefreshLayout, viewModelIsLoadMoreFinished);
        }
        // 0x6000 is the adapter bit 0x2000 plus 0x4000. Example: setAdapter alone sets 0x2000, so
        // this step runs while the layout manager, decoration and listener steps are skipped.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            CommonBindingAdapter.resetItemDecoration(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            WSCommonBindingAdapter.bindOnScrollListener(this.recyclerView, itemShowListener);
        }
        // Only the full-refresh bit applies the fixed colours, so they are set on the first pass
        // and after invalidateAll and never by a single setter.
        if ((dirtyFlags & 0x4000L) != 0) {
            WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, R.color.ws_white);
            WSCommonBindingAdapter.bindDefaultFontColor(this.defaultView, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x4180L) != 0) {
            WSCommonBindingAdapter.bindDefaultEmptyTips(this.defaultView, viewModelEmptyText);
        }
        if ((dirtyFlags & 0x410cL) != 0) {
            WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, viewModelIsEmptyVisible, viewModelEmptyType);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.refreshFinished
        flag 1 (0x2L): states.initialLoad
        flag 2 (0x4L): states.emptyType
        flag 3 (0x8L): states.emptyVisible
        flag 4 (0x10L): states.loadMoreFinished
        flag 5 (0x20L): states.loadMoreEnabled
        flag 6 (0x40L): states.refreshEnabled
        flag 7 (0x80L): states.emptyText
        flag 8 (0x100L): states
        flag 9 (0x200L): fragment
        flag 10 (0x400L): layoutManager
        flag 11 (0x800L): itemDecoration
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): null
    flag mapping end*/
}
