/*
 * Binds a rank screen layout to observable state. Five views found through mapBindings are held as
 * fields. The setters and setVariable record changed inputs as bits in mDirtyFlags, and
 * onFieldChange sets a bit when one of nine registered observables reports a change. Each setter
 * and invalidateAll calls requestRebind. executeBindings then takes and clears the flags under the
 * object lock, reads only the values whose bits are set, and pushes them through static binding
 * adapters to the refresh layout, the list and the default view. Bit 0x4000, set by invalidateAll,
 * is in every mask, so a full invalidation recomputes and reapplies everything.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Concrete binding whose only own state is mDirtyFlags plus the inherited variable fields. Every
 * read or write of mDirtyFlags after construction happens inside synchronized(this), so setters
 * and executeBindings on different threads see one consistent set of bits.
 */
public class WsFragmentRankBindingImpl extends WsFragmentRankBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression. ws_home_view_top lands in slot 4 of the
        // bindings array and is handed to the superclass as a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ws_home_view_top, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4000
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    public WsFragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array (indices 0 to 4) from the inflated root. By the
        // casts below, slot 0 is the root layout, 1 the refresh layout, 2 the list, 3 the default
        // view and 4 the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WsFragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching the registration ids 0 to 8 used in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 9
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched to find this view; the same is done for the
        // other three bound views.
        this.rootLayout.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings applies the constant colors
        // and every variable, including ones never set, which are read as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x4000 alone falls inside every mask
                // checked in executeBindings, so any pending specific bits add nothing.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. executeBindings zeroes the field when it takes the flags,
            // so this turns false once a pass has started, unless new changes arrive.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by generated BR id: BR.vm goes to setStates and BR.defaultPageClickListener
        // to setFragment. Unknown ids leave the binding untouched and return false. A value of the
        // wrong type fails in the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.RankFragment.RankStates) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnRefreshLoadMoreListener) variable);
        }
        else if (BR.defaultPageClickListener == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.RankFragment) variable);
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
     * Each setter follows the same order: store the inherited field, set its own dirty bit under
     * the lock, notify property observers, then request a rebind. Bit 0x200 is in the masks of all
     * nine observable blocks, so a new states object re-reads and re-registers every field it
     * exposes.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.RankFragment.RankStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnRefreshLoadMoreListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Published as BR.defaultPageClickListener. The stored fragment reaches
     * bindDefaultClickCallback through mask 0x4800.
     */
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.RankFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.defaultPageClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 triggers bindOnScrollListener through mask 0x5000.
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
     * Bit 0x2000 triggers recyclerView.setAdapter through mask 0x6000, and a null adapter is
     * passed straight through.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each handler sets bit 1
        // << id; slot 4, for example, sets 0x10. A true result reports the binding dirty, and ids
        // outside 0 to 8 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesFinishRefresh((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesAddHeaderAndFooter((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesFinishLoadMore((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesEnableLoadMore((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeStatesPageState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeStatesDefaultViewVisible((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeStatesScrollToFirst((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeStatesEmptyTips((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStatesAutoRefresh((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesFinishRefresh(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty; a change reported for a
        // specific property id is ignored and returns false. The eight handlers below follow the
        // same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesAddHeaderAndFooter(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFinishLoadMore(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEnableLoadMore(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesPageState(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        // Slot 4 sets 0x10, which shares mask 0x4230 with slot 5. A change to either slot
        // therefore re-reads both pageState and loading.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesDefaultViewVisible(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesScrollToFirst(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEmptyTips(com.kunminx.architecture.ui.page.State<java.lang.String> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesAutoRefresh(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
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
        // Snapshots and clears the flags in one locked step. A change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so every adapter call in this pass sees the same
        // objects even if a setter runs meanwhile.
        com.zennora.reader.wangshu.ui.fragment.RankFragment.RankStates states = this.mStates;
        OnRefreshLoadMoreListener listener = this.mListener;
        com.zennora.reader.wangshu.ui.fragment.RankFragment fragment = this.mFragment;
        // Defaults (false, 0, null) stand when states or a field is null. Each value is applied
        // only under the same mask that computes it.
        java.lang.String statesEmptyTextValue = null;
        boolean statesDataLoadedValue = false;
        boolean statesHasItemsValue = false;
        boolean statesLoadingValue = false;
        boolean statesLoadingValueJavaLangBooleanFalse = false;
        boolean viewModelPageStateInt3 = false;
        boolean statesLoadingValueJavaLangBoolean = false;
        int viewModelPageState = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.mAdapter;
        boolean statesRefreshingValueJavaLangBooleanTrue = false;
        boolean statesScrollToFirstValue = false;
        boolean statesAutoRefreshValue = false;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = this.mItemShowListener;

        // Covers the nine observable bits, the states bit and the full-invalidate bit. A change to
        // only the adapter, listener, fragment or item listener skips all state reads.
        if ((dirtyFlags & 0x43ffL) != 0) {
            // Re-reads when slot 0 changed, states was replaced or everything was invalidated.
            // updateRegistration moves the slot-0 listener onto the current field, or drops it
            // when states is null. safeUnbox turns a missing field or null value into false.
            if ((dirtyFlags & 0x4201L) != 0) {
                androidx.databinding.ObservableField statesFinishRefresh = null;
                if (states != null) {
                    statesFinishRefresh = states.dataLoaded;
                }
                updateRegistration(0, statesFinishRefresh);
                statesDataLoadedValue = safeUnbox(statesFinishRefresh != null ? (java.lang.Boolean) statesFinishRefresh.get() : null);
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                androidx.databinding.ObservableField statesAddHeaderAndFooter = null;
                if (states != null) {
                    // Slot 1 reads states.loading, the same field that slot 5 reads below. Each
                    // slot keeps its own registration, so one change to loading is reported
                    // through both.
                    statesAddHeaderAndFooter = states.loading;
                }
                updateRegistration(1, statesAddHeaderAndFooter);
                statesLoadingValue = safeUnbox(statesAddHeaderAndFooter != null ? (java.lang.Boolean) statesAddHeaderAndFooter.get() : null);
            }
            if ((dirtyFlags & 0x4204L) != 0) {
                androidx.databinding.ObservableField statesFinishLoadMore = null;
                if (states != null) {
                    // loadMoreFinished is read here and later handed to finishLoadMore.
                    statesFinishLoadMore = states.loadMoreFinished;
                }
                updateRegistration(2, statesFinishLoadMore);
                statesLoadingValueJavaLangBooleanFalse = safeUnbox(statesFinishLoadMore != null ? (java.lang.Boolean) statesFinishLoadMore.get() : null);
            }
            if ((dirtyFlags & 0x4208L) != 0) {
                androidx.databinding.ObservableField statesEnableLoadMore = null;
                if (states != null) {
                    // hasItems is read here and later handed to setEnableLoadMore.
                    statesEnableLoadMore = states.hasItems;
                }
                updateRegistration(3, statesEnableLoadMore);
                statesHasItemsValue = safeUnbox(statesEnableLoadMore != null ? (java.lang.Boolean) statesEnableLoadMore.get() : null);
            }
            if ((dirtyFlags & 0x4230L) != 0) {
                androidx.databinding.ObservableField statesPageState = null;
                androidx.databinding.ObservableField statesDefaultViewVisible = null;
                if (states != null) {
                    statesPageState = states.pageState;
                    statesDefaultViewVisible = states.loading;
                }
                updateRegistration(4, statesPageState);
                updateRegistration(5, statesDefaultViewVisible);
                // A null pageState unboxes to 0 and a null loading to false.
                java.lang.Integer pageStateBoxed = statesPageState != null ? (java.lang.Integer) statesPageState.get() : null;
                java.lang.Boolean defaultViewVisibleBoxed = statesDefaultViewVisible != null ? (java.lang.Boolean) statesDefaultViewVisible.get() : null;
                viewModelPageState = safeUnbox(pageStateBoxed);
                statesLoadingValueJavaLangBoolean = safeUnbox(defaultViewVisibleBoxed);
                // True when the page state is anything other than 3. For example, the 0 produced
                // by a null states object counts as not 3.
                viewModelPageStateInt3 = viewModelPageState != 3;
                if (viewModelPageStateInt3) {
                    // These marker bits are set only in the local copy, never in mDirtyFlags, and
                    // exist for the refresh-enable expression below.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x4240L) != 0) {
                androidx.databinding.ObservableField statesScrollToFirst = null;
                if (states != null) {
                    statesScrollToFirst = states.refreshing;
                }
                updateRegistration(6, statesScrollToFirst);
                statesScrollToFirstValue = safeUnbox(statesScrollToFirst != null ? (java.lang.Boolean) statesScrollToFirst.get() : null);
            }
            if ((dirtyFlags & 0x4280L) != 0) {
                androidx.databinding.ObservableField statesEmptyTips = null;
                if (states != null) {
                    statesEmptyTips = states.emptyText;
                }
                updateRegistration(7, statesEmptyTips);
                // emptyText stays null when states or the field is null, and is passed to
                // bindDefaultEmptyTips as null.
                if (statesEmptyTips != null) {
                    statesEmptyTextValue = (java.lang.String) statesEmptyTips.get();
                }
            }
            if ((dirtyFlags & 0x4300L) != 0) {
                androidx.databinding.ObservableField statesAutoRefresh = null;
                if (states != null) {
                    statesAutoRefresh = states.autoRefreshing;
                }
                updateRegistration(8, statesAutoRefresh);
                statesAutoRefreshValue = safeUnbox(statesAutoRefresh != null ? (java.lang.Boolean) statesAutoRefresh.get() : null);
            }
        }
        // refresh stays enabled unless the page state is 3 while the default view is shown
        if ((dirtyFlags & 0x4230L) != 0) {
            // Worked cases: pageState 5 gives true whatever loading is. pageState 3 with loading
            // false sets 0x8000 and gives !false, which is true. pageState 3 with loading true
            // gives false.
            statesRefreshingValueJavaLangBooleanTrue = viewModelPageStateInt3 ? true : ((dirtyFlags & 0x8000L) != 0 ? !statesLoadingValueJavaLangBoolean : false);
        }

        if ((dirtyFlags & 0x4000L) != 0) {
            // Constant colors, bound only under the full-invalidate bit, so they run in the pass
            // after construction or after any invalidateAll.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, R.color.ws_white);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultFontColor(this.defaultView, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x4280L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultEmptyTips(this.defaultView, statesEmptyTextValue);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x4230L) != 0) {
            // Both calls depend on pageState and loading, so they share mask 0x4230 and run
            // together.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, statesLoadingValueJavaLangBoolean, viewModelPageState);
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.smartRefreshLayout, statesRefreshingValueJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.smartRefreshLayout, listener);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            // statesDataLoadedValue comes from states.dataLoaded, read through slot 0.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.smartRefreshLayout, statesDataLoadedValue);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.smartRefreshLayout, statesLoadingValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x4208L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.smartRefreshLayout, statesHasItemsValue);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            // bindSmartAddHeaderAndFooter receives states.loading as read through slot 1.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.smartRefreshLayout, statesLoadingValue);
        }
        if ((dirtyFlags & 0x4300L) != 0) {
            // Runs whenever slot 8 changed, states changed or everything was invalidated, so a
            // false value is pushed as well as a true one.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.autoRefresh(this.smartRefreshLayout, statesAutoRefreshValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Adapter changes do not depend on states: only the adapter bit or a full invalidate
            // reaches this call.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindOnScrollListener(this.recyclerView, itemShowListener);
        }
        if ((dirtyFlags & 0x4240L) != 0) {
            // bindScrollToFirst receives states.refreshing, read through slot 6.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindScrollToFirst(this.recyclerView, statesScrollToFirstValue);
        }
    }
   /* flag mapping
        flag 0 (0x1L): states.finishRefresh
        flag 1 (0x2L): states.addHeaderAndFooter
        flag 2 (0x4L): states.finishLoadMore
        flag 3 (0x8L): states.enableLoadMore
        flag 4 (0x10L): states.pageState
        flag 5 (0x20L): states.defaultViewVisible
        flag 6 (0x40L): states.scrollToFirst
        flag 7 (0x80L): states.emptyTips
        flag 8 (0x100L): states.autoRefresh
        flag 9 (0x200L): states
        flag 10 (0x400L): listener
        flag 11 (0x800L): fragment
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): null
        flag 15 (0x8000L): page state is 3
        flag 16 (0x10000L): page state is not 3
    flag mapping end*/
}
