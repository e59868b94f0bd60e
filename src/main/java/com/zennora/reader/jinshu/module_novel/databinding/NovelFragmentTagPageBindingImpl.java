/*
 * Keeps a tag page's views in step with its fragment: eight observable state fields and five plain
 * variables drive a refresh layout, a list and a default view. Each change is recorded as a bit in
 * dirtyFlags, either by a setter or by onFieldChange when a registered State fires, and
 * requestRebind then schedules executeBindings. That method takes and clears the bits under the
 * object lock, re-reads only the groups whose mask matches, re-registers the observed fields and
 * pushes the unboxed values to the views. Bit 0x2000 from invalidateAll is part of every mask, so
 * a full invalidation refreshes each view property.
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
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.fragment.NovelTagPageFragment;

public class NovelFragmentTagPageBindingImpl extends NovelFragmentTagPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The four views come from the mapBindings array by index: 0 the root, 1 the refresh layout, 2
     * the list, 3 the default view; executeBindings only updates indices 1 to 3.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout mboundView1;
    @NonNull
    public final RecyclerView mboundView2;
    @NonNull
    public final WsDefaultView mboundView3;

    static {
        // With no included layouts and no id table, all four views are located through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending work: 0x1 to 0x80 are the observed fields with ids 0 to 7 (hasMore,
     * refreshing, showEmpty, refreshEnabled, pageState, loading, loadMoreEnabled, initialized),
     * 0x100 states, 0x200 item show listener, 0x400 fragment, 0x800 item decoration, 0x1000
     * adapter and 0x2000 full invalidation. It starts at -1, with all bits set, until the
     * constructor's invalidateAll replaces it with 0x2000.
     */
    public long dirtyFlags = -1;

    public NovelFragmentTagPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 views, found through the tags the layout puts on them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NovelFragmentTagPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields, matching ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing each layout tag once its view is captured, then setRootTag links the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views reflect defaults even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any pending bits with the single full-refresh
            // bit, which is enough because every mask in executeBindings contains 0x2000.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the variable value
     *
     * @param variableId variable id
     * @param variable   variable value
     * @return true if the variable is set, false if id is unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its typed setter, and the cast throws ClassCastException if the
        // value has another type. The adapter is accepted under BR.ITEM_BINDING. Unknown ids
        // return false, so a caller can tell that the variable is not part of this layout.
        if (BR.states == variableId) {
            setStates((NovelTagPageFragment.NovelTagPageStates) variable);
        } else if (BR.itemShowListener == variableId) {
            setItemShowListener((RecyclerViewItemShowListener) variable);
        } else if (BR.fragment == variableId) {
            setFragment((NovelTagPageFragment) variable);
        } else if (BR.itemDecoration == variableId) {
            setItemDecoration((NovelTagPageFragment.NovelItemDecoration) variable);
        } else if (BR.ITEM_BINDING == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is in every State-field mask, so the next pass re-reads and re-registers all eight
     * fields of the new object. Example: 0x100 & 0x2101 and 0x100 & 0x2180 are nonzero, but 0x100
     * & 0x3000 is zero, so the adapter is left alone.
     */
    public void setStates(@Nullable NovelTagPageFragment.NovelTagPageStates States) {
        this.mStates = States;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is matched only by mask 0x2200, so only the list's scroll listener is rebound.
     */
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is matched only by mask 0x3000, so only setAdapter on the list runs.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.ITEM_BINDING);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is matched only by mask 0x2800, so only resetItemDecoration runs.
     */
    public void setItemDecoration(@Nullable NovelTagPageFragment.NovelItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is matched by mask 0x2400, which rebinds both the refresh and load-more listener
     * and the default view's click callback to this fragment.
     */
    public void setFragment(@Nullable NovelTagPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each case
        // sends it back to that field's handler. Ids outside 0 to 7 return false, reporting no
        // change.
        switch (localFieldId) {
            case 0: {
                return onStateNoMoreData((State<Boolean>) object, fieldId);
            }
            case 1: {
                return onStateAutoRefresh((State<Boolean>) object, fieldId);
            }
            case 2: {
                return onStateDefaultViewVisible((State<Boolean>) object, fieldId);
            }
            case 3: {
                return onStateEnableRefresh((State<Boolean>) object, fieldId);
            }
            case 4: {
                return onStatePageState((State<Integer>) object, fieldId);
            }
            case 5: {
                return onStateFinishLoadMore((State<Boolean>) object, fieldId);
            }
            case 6: {
                return onStateEnableLoadMore((State<Boolean>) object, fieldId);
            }
            case 7: {
                return onStateFinishRefresh((State<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * One handler exists per observed field. Each sets its own bit only when fieldId is BR._all,
     * meaning the whole value changed, and returns true so that a rebind follows; any other field
     * id is ignored. Here 0x1 belongs to the hasMore field registered under id 0.
     */
    public final boolean onStateNoMoreData(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateAutoRefresh(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateDefaultViewVisible(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateEnableRefresh(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the Integer pageState at bit 0x10; because it shares the 0x2114 mask with
     * showEmpty, a change to either one recomputes the default view.
     */
    public final boolean onStatePageState(State<Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFinishLoadMore(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateEnableLoadMore(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFinishRefresh(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mAdapter;
        // The unboxed locals start at false and 0, and safeUnbox also turns a null into those
        // values, so that is what the views receive when states or one of its fields is null.
        int androidxDatabindingViewDataBindingSafeUnboxStatesPageStateGetValue = 0;
        NovelTagPageFragment.NovelItemDecoration itemDecoration = mItemDecoration;
        NovelTagPageFragment fragment = mFragment;
        NovelTagPageFragment.NovelTagPageStates States = mStates;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        ObservableField statesFinishRefresh = null;
        ObservableField statesNoMoreData = null;
        ObservableField statesEnableLoadMore = null;
        ObservableField statesPageState = null;
        ObservableField statesDefaultViewVisible = null;
        Boolean statesDefaultViewVisibleGetValue = null;
        Boolean statesFinishLoadMoreGetValue = null;
        Integer statesPageStateGetValue = null;
        ObservableField statesAutoRefresh = null;
        ObservableField statesEnableRefresh = null;
        Boolean statesAutoRefreshGetValue = null;
        Boolean statesEnableRefreshGetValue = null;
        Boolean statesEnableLoadMoreGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesEnableRefreshGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesNoMoreDataGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesAutoRefreshGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesDefaultViewVisibleGetValue = false;
        Boolean statesFinishRefreshGetValue = null;
        Boolean statesNoMoreDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesEnableLoadMoreGetValue = false;
        ObservableField statesFinishLoadMore = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesFinishRefreshGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesFinishLoadMoreGetValue = false;

        // 0x2101 is the hasMore bit (0x1) plus states (0x100) plus full (0x2000).
        // updateRegistration(0, …) points observer id 0 at the current field, or drops it when the
        // field is null, so later changes reach onStateNoMoreData.
        if ((dirtyFlags & 0x2101L) != 0) {

                if (States != null) {
                    // read States.noMoreData
                    statesNoMoreData = States.hasMore;
                }
                updateRegistration(0, statesNoMoreData);


                if (statesNoMoreData != null) {
                    // read States.noMoreData.get()
                    statesNoMoreDataGetValue = (Boolean) statesNoMoreData.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxStatesNoMoreDataGetValue = ViewDataBinding.safeUnbox(statesNoMoreDataGetValue);
        }
        // The refreshing field, id 1 and bit 0x2, feeds autoRefresh further down.
        if ((dirtyFlags & 0x2102L) != 0) {

                if (States != null) {
                    // read States.autoRefresh
                    statesAutoRefresh = States.refreshing;
                }
                updateRegistration(1, statesAutoRefresh);


                if (statesAutoRefresh != null) {
                    // read States.autoRefresh.get()
                    statesAutoRefreshGetValue = (Boolean) statesAutoRefresh.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxStatesAutoRefreshGetValue = ViewDataBinding.safeUnbox(statesAutoRefreshGetValue);
        }
        // 0x2114 groups showEmpty (0x4) and pageState (0x10) because a single adapter call needs
        // both; a change to either one re-reads and re-registers both, under ids 2 and 4.
        if ((dirtyFlags & 0x2114L) != 0) {

                if (States != null) {
                    // read States.defaultViewVisible
                    statesDefaultViewVisible = States.showEmpty;
                    // read States.pageState
                    statesPageState = States.pageState;
                }
                updateRegistration(2, statesDefaultViewVisible);
                updateRegistration(4, statesPageState);


                if (statesDefaultViewVisible != null) {
                    // read States.defaultViewVisible.get()
                    statesDefaultViewVisibleGetValue = (Boolean) statesDefaultViewVisible.get();
                }
                if (statesPageState != null) {
                    // read States.pageState.get()
                    statesPageStateGetValue = (Integer) statesPageState.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxStatesDefaultViewVisibleGetValue = ViewDataBinding.safeUnbox(statesDefaultViewVisibleGetValue);
                androidxDatabindingViewDataBindingSafeUnboxStatesPageStateGetValue = ViewDataBinding.safeUnbox(statesPageStateGetValue);
        }
        // The refreshEnabled field, id 3 and bit 0x8, feeds setEnableRefresh.
        if ((dirtyFlags & 0x2108L) != 0) {

                if (States != null) {
                    // read States.enableRefresh
                    statesEnableRefresh = States.refreshEnabled;
                }
                updateRegistration(3, statesEnableRefresh);


                if (statesEnableRefresh != null) {
                    // read States.enableRefresh.get()
                    statesEnableRefreshGetValue = (Boolean) statesEnableRefresh.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxStatesEnableRefreshGetValue = ViewDataBinding.safeUnbox(statesEnableRefreshGetValue);
        }
        // The loading field, id 5 and bit 0x20, feeds finishLoadMore.
        if ((dirtyFlags & 0x2120L) != 0) {

                if (States != null) {
                    // read States.finishLoadMore
                    statesFinishLoadMore = States.loading;
                }
                updateRegistration(5, statesFinishLoadMore);


                if (statesFinishLoadMore != null) {
                    // read States.finishLoadMore.get()
                    statesFinishLoadMoreGetValue = (Boolean) statesFinishLoadMore.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxStatesFinishLoadMoreGetValue = ViewDataBinding.safeUnbox(statesFinishLoadMoreGetValue);
        }
        // The loadMoreEnabled field, id 6 and bit 0x40, feeds setEnableLoadMore.
        if ((dirtyFlags & 0x2140L) != 0) {

                if (States != null) {
                    // read States.enableLoadMore
                    statesEnableLoadMore = States.loadMoreEnabled;
                }
                updateRegistration(6, statesEnableLoadMore);


                if (statesEnableLoadMore != null) {
                    // read States.enableLoadMore.get()
                    statesEnableLoadMoreGetValue = (Boolean) statesEnableLoadMore.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxStatesEnableLoadMoreGetValue = ViewDataBinding.safeUnbox(statesEnableLoadMoreGetValue);
        }
        // The initialized field, id 7 and bit 0x80, feeds finishRefresh.
        if ((dirtyFlags & 0x2180L) != 0) {

                if (States != null) {
                    // read States.finishRefresh
                    statesFinishRefresh = States.initialized;
                }
                updateRegistration(7, statesFinishRefresh);


                if (statesFinishRefresh != null) {
                    // read States.finishRefresh.get()
                    statesFinishRefreshGetValue = (Boolean) statesFinishRefresh.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxStatesFinishRefreshGetValue = ViewDataBinding.safeUnbox(statesFinishRefreshGetValue);
        }
        // Each view update is guarded by the same mask as the read that produced its value, so a
        // property is touched only when its input changed, the states object was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x2140L) != 0) {

            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStatesEnableLoadMoreGetValue);
        }
        if ((dirtyFlags & 0x2180L) != 0) {

            SmartRefreshLayoutBindingAdapter.finishRefresh(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStatesFinishRefreshGetValue);
        }
        if ((dirtyFlags & 0x2120L) != 0) {

            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStatesFinishLoadMoreGetValue);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            // The unboxed hasMore is negated before setNoMoreData: true becomes false, and a null
            // states or field unboxes to false, which becomes true.
            SmartRefreshLayoutBindingAdapter.setNoMoreData(this.mboundView1, !androidxDatabindingViewDataBindingSafeUnboxStatesNoMoreDataGetValue);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

            // The same fragment becomes both the refresh layout's refresh and load-more listener
            // and the default view's click callback; a null fragment is passed to both.
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.mboundView1, fragment);
            WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView3, fragment);
        }
        if ((dirtyFlags & 0x2108L) != 0) {

            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStatesEnableRefreshGetValue);
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            SmartRefreshLayoutBindingAdapter.autoRefresh(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStatesAutoRefreshGetValue);
        }
        // Mask 0x3000 is the adapter bit or full invalidation; replacing states does not affect
        // it.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.mboundView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            CommonBindingAdapter.bindOnScrollListener(this.mboundView2, itemShowListener);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            CommonBindingAdapter.resetItemDecoration(this.mboundView2, itemDecoration);
        }
        if ((dirtyFlags & 0x2114L) != 0) {

            // Receives both unboxed values together. For example, a null showEmpty with pageState
            // 3 arrives as (false, 3).
            WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxStatesDefaultViewVisibleGetValue, androidxDatabindingViewDataBindingSafeUnboxStatesPageStateGetValue);
        }
    }
}
