/*
 * Applies a search state object and five UI collaborators to a fragment layout. Each setter stores
 * its field, ORs in one dirty bit and requests a rebind. Changes inside the five State fields of
 * the state object arrive through onFieldChange, which ORs in that field's bit. executeBindings
 * takes and clears the bits under the lock and re-reads only the State fields whose own bit or
 * parent bit is set. It re-registers those fields so later changes keep arriving, then pushes the
 * values to the refresh layout, recycler view and default page view. invalidateAll sets only the
 * full-rebind bit, which every mask contains.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;

/**
 * Dirty bits: 0x1 to 0x10 are the five State fields (enableLoadMore, finishLoadMore,
 * enableRefresh, finishRefresh, showNetError), 0x20 states, 0x40 adapter, 0x80 scroll listener,
 * 0x100 click callback, 0x200 layout manager, 0x400 refresh listener, 0x800 the full-rebind bit.
 */
public class SearchResultFragmentBindingImpl extends SearchResultFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the four slots the constructor reads, 0 to 3, are filled by mapBindings from
     * the views the layout marks for binding.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView mboundView3;
    /**
     * mDirtyFlags
     * This is used internally to tell when variables have changed and we'll need to rebind the layout.
     */
    public long mDirtyFlags = -1;

    public SearchResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root at 0, refresh layout at 1, recycler view at 2 and the default page view at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one for each State field that executeBindings
        // registers, with ids 0 to 4.
        super(bindingComponent, root, 5
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This queues the first pass, which applies the colours, the header and footer setup and
        // every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x800 is set, but every mask tested in executeBindings contains 0x800,
                // so the next pass runs every branch.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The vm id routes to setStates, so the layout variable name and the Java field name
        // differ.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_search.domain.states.SearchResultStates) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.scrollListener == variableId) {
            setOnScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) variable);
        }
        else if (BR.clickCallback == variableId) {
            setDefaultPageClickCallback((com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener) variable);
        }
        else {
            // An unknown id changes nothing and returns false. A known id with an object of the
            // wrong type fails at its cast with a ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.module_search.domain.states.SearchResultStates States) {
        this.mStates = States;
        synchronized(this) {
            // A new states object marks 0x20, which is in the mask of all five State reads. For
            // example, flags of 0x20 match 0x821, 0x822, 0x824, 0x828 and 0x830 but not 0x840, so
            // every State field is re-read from the new object while the adapter is left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        // This only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setOnScrollListener(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener OnScrollListener) {
        this.mScrollListener = OnScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.scrollListener);
        super.requestRebind();
    }
    public void setDefaultPageClickCallback(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback DefaultPageClickCallback) {
        this.mDefaultPageClickCallback = DefaultPageClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickCallback);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 enableLoadMore through 4
     * showNetError. Returns true only when the whole field changed (BR._all), which schedules a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot outside 0 to 4 falls through, returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesEnableLoadMore((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesFinishLoadMore((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesEnableRefresh((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesFinishRefresh((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                // Slot 4 holds states.showNetError, and its handler sets bit 0x10.
                return onChangeStatesDefaultEmpty((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The five handlers differ only in the bit they set, 0x1 through 0x10 for slots 0 through 4,
     * and none of them reads the object argument.
     */
    public final boolean onChangeStatesEnableLoadMore(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States_enableLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFinishLoadMore(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States_finishLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEnableRefresh(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States_enableRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFinishRefresh(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States_finishRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesDefaultEmpty(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States_defaultEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter or field change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all branches below use the same value even if a
        // setter runs on another thread meanwhile.
        com.zennora.reader.jinshu.module_search.domain.states.SearchResultStates states = mStates;
        boolean statesEnableLoadMore = false;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener = mScrollListener;
        com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback defaultPageClickCallback = mDefaultPageClickCallback;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener refreshListener = mRefreshListener;
        boolean statesFinishLoadMore = false;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesEnableLoadMore1 = null;
        boolean statesEnableRefresh = false;
        boolean statesFinishRefresh = false;
        boolean statesDefaultEmpty = false;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesFinishLoadMore1 = null;
        // These hold colour resource ids. They stay 0 unless the full-rebind bit is set, which is
        // the only case where they are used.
        int colorColor999999 = 0;
        int white = 0;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesFinishRefresh1 = null;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesDefaultEmpty1 = null;
        com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesEnableRefresh1 = null;
        java.lang.Boolean statesEnableLoadMore2 = null;
        java.lang.Boolean statesFinishLoadMore2 = null;
        java.lang.Boolean statesEnableRefresh2 = null;
        java.lang.Boolean statesFinishRefresh2 = null;
        java.lang.Boolean statesDefaultEmpty2 = null;

        // 0x83f is the five State bits, the states bit 0x20 and the full-rebind bit. Every later
        // State-dependent mask is a subset of it, so when it is clear the locals keep their
        // defaults and go unused.
        if ((dirtyFlags & 0x83fL) != 0) {

            // Worked case: a change in enableLoadMore sets 0x1, and 0x1 & 0x821 is nonzero, so
            // only this read and the setEnableLoadMore call below run.
            if ((dirtyFlags & 0x821L) != 0) {

                // With a null states object the State stays null, and the value below unboxes to
                // false.
                if (states != null) {
                    // read states.enableLoadMore
                    statesEnableLoadMore1 = states.enableLoadMore;
                }
                // Registering on every read keeps slot 0 pointed at the State the current states
                // object holds, so that State's later changes reach onFieldChange as slot 0.
                updateRegistration(0, statesEnableLoadMore1);

                if (statesEnableLoadMore1 != null) {
                    // read states.enableLoadMore.get()
                    statesEnableLoadMore2 = statesEnableLoadMore1.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing State or a missing value
                // disables load more instead of throwing.
                statesEnableLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(statesEnableLoadMore2);
            }
            if ((dirtyFlags & 0x822L) != 0) {

                if (states != null) {
                    // read states.finishLoadMore
                    statesFinishLoadMore1 = states.finishLoadMore;
                }
                // Slot 1 mirrors slot 0 for finishLoadMore, using bit 0x2.
                updateRegistration(1, statesFinishLoadMore1);

                if (statesFinishLoadMore1 != null) {
                    // read states.finishLoadMore.get()
                    statesFinishLoadMore2 = statesFinishLoadMore1.get();
                }
                statesFinishLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(statesFinishLoadMore2);
            }
            if ((dirtyFlags & 0x824L) != 0) {

                if (states != null) {
                    // read states.enableRefresh
                    statesEnableRefresh1 = states.enableRefresh;
                }
                // Slot 2 is enableRefresh, using bit 0x4.
                updateRegistration(2, statesEnableRefresh1);

                if (statesEnableRefresh1 != null) {
                    // read states.enableRefresh.get()
                    statesEnableRefresh2 = statesEnableRefresh1.get();
                }
                statesEnableRefresh = androidx.databinding.ViewDataBinding.safeUnbox(statesEnableRefresh2);
            }
            if ((dirtyFlags & 0x828L) != 0) {

                if (states != null) {
                    // read states.finishRefresh
                    statesFinishRefresh1 = states.finishRefresh;
                }
                // Slot 3 is finishRefresh, using bit 0x8.
                updateRegistration(3, statesFinishRefresh1);

                if (statesFinishRefresh1 != null) {
                    // read states.finishRefresh.get()
                    statesFinishRefresh2 = statesFinishRefresh1.get();
                }
                statesFinishRefresh = androidx.databinding.ViewDataBinding.safeUnbox(statesFinishRefresh2);
            }
            if ((dirtyFlags & 0x830L) != 0) {

                if (states != null) {
                    // read states.showNetError
                    statesDefaultEmpty1 = states.showNetError;
                }
                // Slot 4 reads showNetError, and its value drives the visibility of the default
                // page view below.
                updateRegistration(4, statesDefaultEmpty1);

                if (statesDefaultEmpty1 != null) {
                    // read states.showNetError.get()
                    statesDefaultEmpty2 = statesDefaultEmpty1.get();
                }
                statesDefaultEmpty = androidx.databinding.ViewDataBinding.safeUnbox(statesDefaultEmpty2);
            }
        }
        // The colours are resource ids that nothing else changes, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 0x800L) != 0) {
            colorColor999999 = R.color.color_999999;
            white = R.color.white;
        }

        if ((dirtyFlags & 0x800L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultBgColor(this.mboundView3, white);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultFontColor(this.mboundView3, colorColor999999);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.refreshLayout, true);
        }
        // 0x900 is the click-callback bit 0x100 plus full rebind.
        if ((dirtyFlags & 0x900L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView3, defaultPageClickCallback);
        }
        // Worked case: showNetError changing sets 0x10, and 0x10 & 0x830 is nonzero, so only the
        // default page visibility is updated in that pass.
        if ((dirtyFlags & 0x830L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView3, statesDefaultEmpty, 4);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, statesEnableLoadMore);
        }
        if ((dirtyFlags & 0x824L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, statesEnableRefresh);
        }
        if ((dirtyFlags & 0x822L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, statesFinishLoadMore);
        }
        if ((dirtyFlags & 0x828L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, statesFinishRefresh);
        }
        // 0xc00 is the refresh-listener bit 0x400 plus full rebind. A null set through
        // setRefreshListener is passed on here as null.
        if ((dirtyFlags & 0xc00L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, refreshListener);
        }
        // 0x840, 0xa00 and 0x880 pair the adapter, layout manager and scroll listener bits with
        // full rebind, so each is reapplied only when its own setter ran or on a full rebind.
        if ((dirtyFlags & 0x840L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindOnScrollListener(this.recyclerView, scrollListener);
        }
    }
}
