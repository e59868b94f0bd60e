/*
 * Binds the novel rank screen's layout to its page state: a pull-to-refresh container, a list, a
 * default placeholder view and a top view. Setters and observable-field callbacks only set bits in
 * the shared mDirtyFlags mask under the object lock and ask for a rebind. executeBindings later
 * takes and clears that mask, rereads only the state fields whose bits are set, and pushes the
 * values to the views through binding adapters. Nine observable fields of the states object are
 * registered in slots 0 to 8, and each slot's change callback sets its own bit. invalidateAll sets
 * a bit that every mask in executeBindings contains, so it forces a full pass.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class NovelFragmentRankBindingImpl extends NovelFragmentRankBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the top view's id to binding slot 4; the constructor casts that slot to View and
        // passes it to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ws_home_view_top, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final WsDefaultView defaultView;

    public NovelFragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from the view tree: slots 0 to 3 hold the root, refresh
        // layout, list and default view, and slot 4 holds the id-mapped top view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NovelFragmentRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching cases 0 to 8 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 9
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The views were located through their tags, and those tags are cleared once the
        // references are held.
        this.rootLayout.setTag(null);
        this.defaultView = (WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, since every mask in executeBindings includes the
        // invalidateAll bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are dropped; the invalidateAll
                // bit alone already selects every block in executeBindings.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any setter or field callback has marked a bit that
            // executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids fall through and return false, so the caller learns the variable
        // was not accepted; a known id with an object of the wrong type throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((NovelRankFragment.NovelRankStates) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnRefreshLoadMoreListener) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (BR.itemShowListener == variableId) {
            setItemShowListener((RecyclerViewItemShowListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((NovelRankFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit, notifies observers of that property and
     * schedules a rebind; the value reaches the views only when executeBindings runs.
     */
    public void setStates(@Nullable NovelRankFragment.NovelRankStates States) {
        // Replacing the states object sets bit 0x200, which every state mask (0x10201 to 0x10300)
        // contains, so the next pass rereads all nine fields and moves their registrations to the
        // new object's fields.
        this.mRankStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnRefreshLoadMoreListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener) {
        this.mItemShowListener = itemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setFragment(@Nullable NovelRankFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Only the default view's click callback, under mask 0x18000, depends on this bit.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each slot sets one bit
        // from 0x1 to 0x100; for example, slot 1, which holds the field read from dataLoaded, sets
        // 0x2. Any slot outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesTitleLangJavaLangString((State<String>) object, fieldId);
            case 1 :
                return onChangeStatesRefreshingLangJavaLangBoolean((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesLoadingLangJavaLangBoolean((State<Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesNoMoreLangJavaLangBoolean((State<Boolean>) object, fieldId);
            case 4 :
                return onChangeStatesEmptyLangJavaLangBoolean((State<Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesSortLangJavaLangInteger((State<Integer>) object, fieldId);
            case 6 :
                return onChangeStatesSelectedLangJavaLangBoolean((State<Boolean>) object, fieldId);
            case 7 :
                return onChangeStatesVisibleLangJavaLangBoolean((State<Boolean>) object, fieldId);
            case 8 :
                return onChangeStatesLoadingMoreLangJavaLangBoolean((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesTitleLangJavaLangString(State<String> States, int fieldId) {
        // Only a notification for BR._all marks the bit; a change reported under any other field
        // id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRefreshingLangJavaLangBoolean(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoadingLangJavaLangBoolean(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesNoMoreLangJavaLangBoolean(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEmptyLangJavaLangBoolean(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSortLangJavaLangInteger(State<Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSelectedLangJavaLangBoolean(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesVisibleLangJavaLangBoolean(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoadingMoreLangJavaLangBoolean(State<Boolean> States, int fieldId) {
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
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes that arrive while the
            // views are updated set fresh bits and are handled in a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works from the values present
        // at this read.
        NovelRankFragment.NovelRankStates States = mRankStates;
        OnRefreshLoadMoreListener listener = this.mListener;
        RecyclerView.ItemDecoration itemDecoration = this.mItemDecoration;
        RecyclerViewItemShowListener itemShowListener = this.mItemShowListener;
        RecyclerView.Adapter adapter = this.mAdapter;
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        NovelRankFragment fragment = this.mFragment;

        int defaultBgColor = 0;
        int defaultFontColor = 0;
        // The default view's colors are set only on a full invalidation, because no setter or
        // field callback sets this bit.
        if ((dirtyFlags & 0x10000L) != 0) {
            defaultBgColor = R.color.white;
            defaultFontColor = R.color.color_999999;
        }

        String statesEmptyHint = null;
        boolean statesRefreshing = false;
        boolean statesAddHeaderAndFooter = false;
        boolean statesLoadMoreDone = false;
        boolean statesEnableLoadMore = false;
        int statesPageStatus = 0;
        boolean statesLoading = false;
        boolean pageNotContent = false;
        boolean statesAutoRefreshing = false;
        boolean statesRefreshSignal = false;

        // 0x103ff covers the nine field bits, the states bit and the invalidateAll bit; without
        // any of these, no state field is read.
        if ((dirtyFlags & 0x103ffL) != 0) {

            if ((dirtyFlags & 0x10201L) != 0) {
                ObservableField<String> emptyHint = null;
                if (States != null) {
                    // read States.emptyHint
                    emptyHint = States.emptyHint;
                }
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when states or the field is null, in which case the hint stays null.
                updateRegistration(0, emptyHint);
                if (emptyHint != null) {
                    statesEmptyHint = emptyHint.get();
                }
            }

            if ((dirtyFlags & 0x10202L) != 0) {
                ObservableField<Boolean> refreshing = null;
                if (States != null) {
                    // read States.refreshing
                    refreshing = States.dataLoaded;
                }
                updateRegistration(1, refreshing);
                // safeUnbox turns a null Boolean into false, so a missing states object or an
                // empty field reads as false.
                statesRefreshing = ViewDataBinding.safeUnbox(refreshing != null ? refreshing.get() : null);
            }

            if ((dirtyFlags & 0x10204L) != 0) {
                ObservableField<Boolean> addHeaderAndFooter = null;
                if (States != null) {
                    // read States.addHeaderAndFooter
                    addHeaderAndFooter = States.hasItems;
                }
                updateRegistration(2, addHeaderAndFooter);
                statesAddHeaderAndFooter = ViewDataBinding.safeUnbox(addHeaderAndFooter != null ? addHeaderAndFooter.get() : null);
            }

            if ((dirtyFlags & 0x10208L) != 0) {
                ObservableField<Boolean> loadMoreDone = null;
                if (States != null) {
                    // read States.loadMoreDone
                    loadMoreDone = States.loadMoreDone;
                }
                updateRegistration(3, loadMoreDone);
                statesLoadMoreDone = ViewDataBinding.safeUnbox(loadMoreDone != null ? loadMoreDone.get() : null);
            }

            if ((dirtyFlags & 0x10210L) != 0) {
                ObservableField<Boolean> enableLoadMore = null;
                if (States != null) {
                    // read States.enableLoadMore
                    enableLoadMore = States.pageEnabled;
                }
                updateRegistration(4, enableLoadMore);
                statesEnableLoadMore = ViewDataBinding.safeUnbox(enableLoadMore != null ? enableLoadMore.get() : null);
            }

            // pageStatus and loading are read together because both enableRefresh and the default
            // view's visibility need the pair; mask 0x10260 fires on either field's bit.
            if ((dirtyFlags & 0x10260L) != 0) {
                ObservableField<Integer> pageStatus = null;
                ObservableField<Boolean> loading = null;
                if (States != null) {
                    // read States.pageStatus
                    pageStatus = States.pageStatus;
                    // read States.loading
                    loading = States.loading;
                }
                updateRegistration(5, pageStatus);
                updateRegistration(6, loading);

                statesPageStatus = ViewDataBinding.safeUnbox(pageStatus != null ? pageStatus.get() : null);
                statesLoading = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
                // Example: a pageStatus of 3 sets 0x20000, which makes refresh depend on loading;
                // a pageStatus of 0, or a null field that unboxes to 0, sets 0x40000.
                pageNotContent = statesPageStatus != 3;
                // These bits go only into the local copy to steer the notLoading calculation
                // below; they never reach mDirtyFlags.
                if((dirtyFlags & 0x10260L) != 0) {
                    if(pageNotContent) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }

            if ((dirtyFlags & 0x10280L) != 0) {
                ObservableField<Boolean> autoRefreshing = null;
                if (States != null) {
                    // read States.autoRefreshing
                    autoRefreshing = States.autoRefreshing;
                }
                updateRegistration(7, autoRefreshing);
                statesAutoRefreshing = ViewDataBinding.safeUnbox(autoRefreshing != null ? autoRefreshing.get() : null);
            }

            if ((dirtyFlags & 0x10300L) != 0) {
                ObservableField<Boolean> refreshSignal = null;
                if (States != null) {
                    // read States.refreshSignal
                    refreshSignal = States.refreshSignal;
                }
                updateRegistration(8, refreshSignal);
                statesRefreshSignal = ViewDataBinding.safeUnbox(refreshSignal != null ? refreshSignal.get() : null);
            }
        }

        // with page status 3, refreshing is enabled only while not loading
        boolean notLoading = (dirtyFlags & 0x20000L) != 0 ? !statesLoading : false;
        // This stays false when the pageStatus/loading block did not run, but setEnableRefresh is
        // skipped in that case under the same mask, so the false default is never applied.
        boolean enableRefresh = false;
        if ((dirtyFlags & 0x10260L) != 0) {
            // Trace: with pageStatus 3 and loading true, bit 0x20000 is set and notLoading is
            // false, so enableRefresh is false; with pageStatus 2, bit 0x40000 is set and
            // enableRefresh is true without consulting loading.
            enableRefresh = pageNotContent ? true : notLoading;
        }

        if ((dirtyFlags & 0x10000L) != 0) {
            WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, defaultBgColor);
            WSCommonBindingAdapter.bindDefaultFontColor(this.defaultView, defaultFontColor);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            WSCommonBindingAdapter.bindDefaultEmptyTips(this.defaultView, statesEmptyHint);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x10260L) != 0) {
            // Both calls use the same status and loading pair read above, so the default view and
            // the refresh switch change in the same pass.
            WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, statesLoading, statesPageStatus);
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, enableRefresh);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, listener);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            // finishRefresh uses the value read from dataLoaded in slot 1 and runs on a change to
            // that field, to the states object or on invalidateAll.
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, statesRefreshing);
        }
        if ((dirtyFlags & 0x10208L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, statesLoadMoreDone);
        }
        if ((dirtyFlags & 0x10210L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, statesEnableLoadMore);
        }
        if ((dirtyFlags & 0x10300L) != 0) {
            SmartRefreshLayoutBindingAdapter.autoRefresh(this.refreshLayout, statesRefreshSignal);
        }
        if ((dirtyFlags & 0x10204L) != 0) {
            WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.refreshLayout, statesAddHeaderAndFooter);
        }
        // Each list property is pushed only when its own setter bit or the invalidateAll bit is
        // set, so changing one of them leaves the others untouched.
        if ((dirtyFlags & 0x12000L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            WSCommonBindingAdapter.bindOnScrollListener(this.recyclerView, itemShowListener);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            CommonBindingAdapter.resetItemDecoration(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x10280L) != 0) {
            // Scroll-to-first uses the value read from autoRefreshing in slot 7.
            WSCommonBindingAdapter.bindScrollToFirst(this.recyclerView, statesAutoRefreshing);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.emptyHint
        flag 1 (0x2L): states.refreshing
        flag 2 (0x4L): states.addHeaderAndFooter
        flag 3 (0x8L): states.loadMoreDone
        flag 4 (0x10L): states.enableLoadMore
        flag 5 (0x20L): states.pageStatus
        flag 6 (0x40L): states.loading
        flag 7 (0x80L): states.autoRefreshing
        flag 8 (0x100L): states.refreshSignal
        flag 9 (0x200L): states
        flag 10 (0x400L): listener
        flag 11 (0x800L): itemDecoration
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): layoutManager
        flag 15 (0x8000L): fragment
        flag 16 (0x10000L): invalidateAll
        flag 17 (0x20000L): pageStatus == 3
        flag 18 (0x40000L): pageStatus != 3
    flag mapping end*/
}
