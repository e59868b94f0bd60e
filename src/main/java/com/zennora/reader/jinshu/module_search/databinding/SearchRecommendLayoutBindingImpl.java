/*
 * Keeps the search recommend views in step with a SearchStates object and seven other bound
 * variables, without touching views on each change. Each setter, and each change to an observed
 * field of states, only ORs a bit into mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears all bits at once and writes only to the views whose bits
 * are set. Each pass also registers the three observable fields of the current states under ids 0
 * to 2, and onFieldChange maps those ids back to bits. The constructor ends with invalidateAll, so
 * the first pass applies every value.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.adapter.SearchBindingAdapter;
import com.zennora.reader.jinshu.module_search.data.SearchRankTaBean;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;

import java.util.List;

/**
 * Binds the search recommend layout: history list, recommend list, rank tabs and pager, and a
 * group shown only while states.hasGuess is true. Bits 0x1, 0x2 and 0x4 mark the observed states
 * fields; 0x8 to 0x400 mark the eight variables; 0x800 is the full-rebind bit set by
 * invalidateAll.
 */
public class SearchRecommendLayoutBindingImpl extends SearchRecommendLayoutBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound value take slots 8 to 12 of the bindings array; slots 0 to
        // 7 hold the bound views, which the constructor casts by slot number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 8);
        sViewsWithIds.put(R.id.guess_title_tv, 9);
        sViewsWithIds.put(R.id.rank_bg_view, 10);
        sViewsWithIds.put(R.id.rank_bg_top_view, 11);
        sViewsWithIds.put(R.id.rank_ll, 12);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;
    /**
     * Group in slot 5; its visibility is the only thing written to it, and only when 0x811 is
     * dirty.
     */
    @NonNull
    public final Group mboundView5;
    // listeners
    public OnClickListenerImpl mClickProxyOnClickAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
     * any pass runs; after construction every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public SearchRecommendLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root and seven other bound views at 0 to 7, plus the five id-only views at
        // 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * This form takes an array already filled by mapBindings; the casts below depend on the slot
     * numbers, so a view moved to another slot must be moved in both places.
     */
    public SearchRecommendLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: hasGuess, rankTabs and historyState, registered
        // as ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.zennora.reader.jinshu.module_search.view.MaxHeightRecyclerView) bindings[1]
            );
        // mapBindings located the bound views through their tags; the tags are cleared once the
        // views are held in fields.
        this.titleTv.setTag(null);
        this.recommendRv.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.clearHistoryTv.setTag(null);
        this.rankTabLayout.setTag(null);
        this.rankViewPager.setTag(null);
        this.historyRv.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, which applies every variable and observed field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits collapse into the single
                // full-rebind bit; every mask in executeBindings includes 0x800, so each view is
                // written.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not use leaves variableSet false, so the caller can tell the
        // variable was not taken. BR.vm goes to setStates, and the two guess ids go to the
        // recommend setters.
        boolean variableSet = true;
        if (BR.historyAdapter == variableId) {
            setHistoryAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_search.domain.states.SearchStates) variable);
        }
        else if (BR.historyLayoutManager == variableId) {
            setHistoryLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.guessLayoutManager == variableId) {
            setRecommendLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.rankTabSelectedListener == variableId) {
            setRankTabSL((com.google.android.material.tabs.TabLayout.OnTabSelectedListener) variable);
        }
        else if (BR.rankAdapter == variableId) {
            setRankAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.guessAdapter == variableId) {
            setRecommendAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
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
     * Each setter follows the same order: store the field, OR its bit under the lock, notify
     * listeners of its BR id, then schedule a rebind; views change only later, in executeBindings.
     */
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setRecommendAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RecommendAdapter) {
        this.mRecommendAdapter = RecommendAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.guessAdapter);
        super.requestRebind();
    }
    @Override
    public void setRecommendLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager RecommendLayoutManager) {
        this.mRecommendLayoutManager = RecommendLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.guessLayoutManager);
        super.requestRebind();
    }
    @Override
    public void setHistoryAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter HistoryAdapter) {
        this.mHistoryAdapter = HistoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.historyAdapter);
        super.requestRebind();
    }

    @Override
    public void setHistoryLayoutManager(@Nullable RecyclerView.LayoutManager HistoryLayoutManager) {
        this.mHistoryLayoutManager = HistoryLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.historyLayoutManager);
        super.requestRebind();
    }

    @Override
    public void setRankTabSL(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener RankTabSL) {
        this.mRankTabListener = RankTabSL;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.rankTabSelectedListener);
        super.requestRebind();
    }

    @Override
    public void setRankAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RankAdapter) {
        this.mRankAdapter = RankAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.rankAdapter);
        super.requestRebind();
    }

    @Override
    public void setStates(@Nullable com.zennora.reader.jinshu.module_search.domain.states.SearchStates states) {
        this.mStates = states;
        synchronized(this) {
            // Bit 0x10 is part of the 0x811, 0x812 and 0x814 masks, so a new states object makes
            // the next pass re-read all three of its observable fields and move their
            // registrations off the old object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids come from the updateRegistration calls in executeBindings: 0 for hasGuess, 1 for
        // rankTabs, 2 for historyState; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesEmptyState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesResultList((com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.jinshu.module_search.data.SearchRankTaBean>>) object, fieldId);
            case 2 :
                return onChangeStatesCount((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets the bit; returning true makes the base binding
     * schedule a rebind, while other field ids return false and leave the binding idle.
     */
    public final boolean onChangeStatesEmptyState(State<Boolean> StatesEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the handler above, setting 0x2 for rankTabs.
     */
    public final boolean onChangeStatesResultList(State<List<SearchRankTaBean>> StatesResultList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting 0x4 for historyState.
     */
    public final boolean onChangeStatesCount(State<Integer> StatesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so every view in this pass sees the same values
        // even if a setter runs at the same time.
        RecyclerView.Adapter historyAdapter = mHistoryAdapter;
        SearchStates states = mStates;
        RecyclerView.LayoutManager historyLayoutManager = mHistoryLayoutManager;
        RecyclerView.LayoutManager recommendLayoutManager = mRecommendLayoutManager;
        TabLayout.OnTabSelectedListener rankTabListener = mRankTabListener;
        RecyclerView.Adapter rankAdapter = mRankAdapter;
        RecyclerView.Adapter recommendAdapter = mRecommendAdapter;
        ClickProxy clickProxy = mClickProxy;
        OnClickListenerImpl proxyOnClickAndroidViewViewOnClickListener = null;
        int historyCount;
        boolean hasHistory;
        int statesEmptyStateVisibility;
        List statesResultListGetValue;

        // Example: only hasGuess changed, so dirtyFlags is 0x1. 0x1 & 0x817 is non-zero and 0x1 &
        // 0x811 is non-zero, so hasGuess is read. The rankTabs and historyState branches take
        // their defaults, and the group's visibility is the only view write.
        if ((dirtyFlags & 0x817L) != 0) {
            long emptyStateDirtyFlags = dirtyFlags & 0x811L;
            if (emptyStateDirtyFlags != 0) {
                ObservableField statesEmptyState;
                if (states != null) {
                    // read states.hasGuess
                    statesEmptyState = states.hasGuess;
                } else {
                    statesEmptyState = null;
                }
                // Registering id 0 on the current field, or on null, moves the listener off any
                // field registered before, so an old states object no longer marks bits.
                updateRegistration(0, statesEmptyState);
                // safeUnbox turns a missing field or null value into false, which makes the group
                // GONE.
                boolean statesEmptyStateGetValue = ViewDataBinding.safeUnbox(statesEmptyState != null ? (Boolean) statesEmptyState.get() : null);
                if (emptyStateDirtyFlags != 0) {
                    dirtyFlags |= statesEmptyStateGetValue ? 0x2000L : 0x1000L;
                }
                // the group is only shown while states.hasGuess is true
                if (!statesEmptyStateGetValue) {
                    statesEmptyStateVisibility = View.GONE;
                } else {
                    statesEmptyStateVisibility = View.VISIBLE;
                }
            } else {
                // Only reached when just rankTabs or historyState changed; the visibility is then not
                // applied, because 0x811 is clear.
                statesEmptyStateVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x812L) != 0) {
                ObservableField statesResultList;
                if (states != null) {
                    // read states.rankTabs
                    statesResultList = states.rankTabs;
                } else {
                    statesResultList = null;
                }
                // Id 1 must match case 1 in onFieldChange, or rankTabs changes would not mark bit
                // 0x2.
                updateRegistration(1, statesResultList);
                // A missing field passes a null list on to bindRankTabLayout rather than skipping
                // the call.
                if (statesResultList != null) {
                    statesResultListGetValue = (List) statesResultList.get();
                } else {
                    statesResultListGetValue = null;
                }
            } else {
                statesResultListGetValue = null;
            }

            if ((dirtyFlags & 0x814L) != 0) {
                ObservableField statesCount;
                if (states != null) {
                    // read states.historyState
                    statesCount = states.historyState;
                } else {
                    statesCount = null;
                }
                updateRegistration(2, statesCount);
                // A missing historyState unboxes to 0; the history list is hidden only when the historyState is
                // exactly -1, so 0 still leaves it visible.
                historyCount = ViewDataBinding.safeUnbox(statesCount != null ? (Integer) statesCount.get() : null);
                hasHistory = historyCount != -1;
            } else {
                // Defaults used when historyState is not dirty; they are not applied, because the 0x814
                // check below fails.
                historyCount = 0;
                hasHistory = false;
            }
        } else {
            // Nothing that depends on states is dirty; these defaults are never applied, because
            // the three state-dependent writes below test the same bits.
            statesResultListGetValue = null;
            historyCount = 0;
            statesEmptyStateVisibility = View.VISIBLE;
            hasHistory = false;
        }

        // Each mask pairs one variable's bit with 0x800, so a setter updates only its own view,
        // and a full rebind updates all of them.
        long historyLayoutManagerFlags = dirtyFlags & 0x820L;
        long recommendLayoutManagerFlags = dirtyFlags & 0x840L;
        long rankTabListenerFlags = dirtyFlags & 0x880L;
        long rankAdapterFlags = dirtyFlags & 0x900L;
        long recommendAdapterFlags = dirtyFlags & 0xa00L;
        long clickProxyFlags = dirtyFlags & 0xc00L;

        // When clickProxy is null this block is skipped and the listener stays null, so both text
        // views are bound with a null listener below.
        if (clickProxyFlags != 0 && clickProxy != null) {
            // The wrapper is created once and only pointed at the new proxy on later passes.
            OnClickListenerImpl listener = mClickProxyOnClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mClickProxyOnClickAndroidViewViewOnClickListener = listener;
            }
            proxyOnClickAndroidViewViewOnClickListener = listener.setValue(clickProxy);
        }
        if (clickProxyFlags != 0) {
            // titleTv and clearHistoryTv share one listener, so the proxy tells them apart by the
            // view it receives.
            CommonBindingAdapter.bindOnClick(this.titleTv, proxyOnClickAndroidViewViewOnClickListener);
            CommonBindingAdapter.bindOnClick(clearHistoryTv, proxyOnClickAndroidViewViewOnClickListener);
        }
        if (recommendAdapterFlags != 0) {
            recommendRv.setAdapter(recommendAdapter);
        }
        if (recommendLayoutManagerFlags != 0) {
            recommendRv.setLayoutManager(recommendLayoutManager);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.mboundView5.setVisibility(statesEmptyStateVisibility);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            // clearHistoryTv receives the raw historyState value, while historyRv receives only
            // the derived flag: historyState -1 passes false, and 3 or 0 passes true.
            SearchBindingAdapter.setHistoryState(clearHistoryTv, historyCount);
            CommonBindingAdapter.setVisible(this.historyRv, hasHistory);
        }
        if (rankTabListenerFlags != 0) {
            SearchBindingAdapter.setTabSelectedListener(this.rankTabLayout, rankTabListener);
        }
        if (rankAdapterFlags != 0) {
            rankViewPager.setAdapter(rankAdapter);
        }
        // Runs whenever rankTabs or states changes, after the pager adapter has been set above,
        // even if the new list is null.
        if ((dirtyFlags & 0x812L) != 0) {
            SearchBindingAdapter.bindRankTabLayout(rankViewPager, statesResultListGetValue);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // 0x808 pairs the history adapter bit 0x8 with the full-rebind bit.
            this.historyRv.setAdapter(historyAdapter);
        }
        if (historyLayoutManagerFlags != 0) {
            this.historyRv.setLayoutManager(historyLayoutManager);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy that clicks are forwarded to; it is replaced on each pass that has a non-null
         * click proxy.
         */
        public ClickProxy value;
        /**
         * Returns null for a null proxy, so callers bind no listener, and otherwise returns this
         * same instance.
         */
        public OnClickListenerImpl setValue(ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view on unchanged.
            this.value.onClick(view);
        }
    }
}
