/*
 * Binds the personal center tab layout: a SmartRefreshLayout wrapping a RecyclerView and a
 * CommonDefaultView. Four State fields of the states holder are observed in slots 0 to 3:
 * pageState and loading drive the default view, listVisible drives load-more and parentLoaded
 * drives refresh. The fragment, presenter, adapter and layout manager are plain variables with one
 * flag each. Setters and State callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears them, then calls only the adapters whose mask is hit. Flag
 * 0x200 means a full refresh and is in every mask.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineFragmentPersonaclCenterTabBindingImpl extends MineFragmentPersonaclCenterTabBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the footer is found by id, at index 3; indexes 0 to 2 come from tagged views.
        sViewsWithIds.put(R.id.classicsFooter, 3);
    }
    // views
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView mboundView2;

    public MineFragmentPersonaclCenterTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MineFragmentPersonaclCenterTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed State slots, 0 to 3, each handled by a case in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[3]
            );
        this.mboundView0 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x200 so the first pass applies every variable, including those that are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough because every mask in executeBindings contains it; for
                // example, 0x280 & 0x200 is nonzero.
                mDirtyFlags = 0x200L;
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
        // The fragment can arrive under two names: fragment feeds the default view's click
        // callback and listener feeds the load-more listener, each with its own field and flag.
        if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment) variable);
        }
        else if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment.PersonalCenterTabFragmentStates) variable);
        }
        else if (BR.listener == variableId) {
            setPresenter((com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment.PersonalCenterTabFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x20 is in the 0x223, 0x224 and 0x228 masks, so a new holder re-reads all four State
            // fields and moves each observer to the new holder's States.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the first argument of updateRegistration; unknown slots return false and
        // request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesDefaultViewType((State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatesDefaultViewVisible((State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesEnableLoadMore((State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesEnableRefresh((State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Flag 0x1, like 0x2 from the loading State, falls inside mask 0x223, so a change to either
     * re-reads both values and re-applies the default view once.
     */
    public final boolean onChangeStatesDefaultViewType(State<java.lang.Integer> StatesDefaultViewType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesDefaultViewVisible(State<java.lang.Boolean> StatesDefaultViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEnableLoadMore(State<java.lang.Boolean> StatesEnableLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEnableRefresh(State<java.lang.Boolean> StatesEnableRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change arriving during the view
            // updates sets bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment fragment = mFragment;
        boolean defaultViewVisibleGet = false;
        int defaultViewTypeGet = 0;
        com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment.PersonalCenterTabFragmentStates states = mStates;
        boolean enableLoadMoreGet = false;
        com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment presenter = mPresenter;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        boolean enableRefreshGet = false;

        // 0x22f is the union of the three State masks, so when only the fragment, presenter,
        // adapter or layout manager changed, no State is read.
        if ((dirtyFlags & 0x22fL) != 0) {


            if ((dirtyFlags & 0x223L) != 0) {
                State<java.lang.Integer> statesDefaultViewType = null;
                State<java.lang.Boolean> statesDefaultViewVisible = null;
                if (states != null) {
                    // read states.defaultViewType
                    statesDefaultViewType = states.pageState;
                    // read states.defaultViewVisible
                    statesDefaultViewVisible = states.loading;
                }
                // Registering even a null State releases the observer on a previous holder's State
                // in that slot.
                updateRegistration(0, statesDefaultViewType);
                updateRegistration(1, statesDefaultViewVisible);
                java.lang.Integer defaultViewTypeValue = statesDefaultViewType != null ? statesDefaultViewType.get() : null;
                java.lang.Boolean defaultViewVisibleValue = statesDefaultViewVisible != null ? statesDefaultViewVisible.get() : null;
                // safeUnbox turns a null Integer into 0 and a null Boolean into false, so a
                // missing holder or State yields type 0 and not visible.
                defaultViewTypeGet = ViewDataBinding.safeUnbox(defaultViewTypeValue);
                defaultViewVisibleGet = ViewDataBinding.safeUnbox(defaultViewVisibleValue);
            }
            if ((dirtyFlags & 0x224L) != 0) {
                State<java.lang.Boolean> statesEnableLoadMore = null;
                if (states != null) {
                    // read states.enableLoadMore
                    statesEnableLoadMore = states.listVisible;
                }
                updateRegistration(2, statesEnableLoadMore);
                enableLoadMoreGet = ViewDataBinding.safeUnbox(statesEnableLoadMore != null ? statesEnableLoadMore.get() : null);
            }
            if ((dirtyFlags & 0x228L) != 0) {
                State<java.lang.Boolean> statesEnableRefresh = null;
                if (states != null) {
                    // read states.enableRefresh
                    statesEnableRefresh = states.parentLoaded;
                }
                updateRegistration(3, statesEnableRefresh);
                enableRefreshGet = ViewDataBinding.safeUnbox(statesEnableRefresh != null ? statesEnableRefresh.get() : null);
            }
        }
        // Each adapter call runs only when its own flag or the full-refresh flag is set; for
        // example, setAdapter sets 0x80, which hits only 0x280, so only the RecyclerView's adapter
        // is replaced.
        if ((dirtyFlags & 0x228L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView0, enableRefreshGet);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView0, enableLoadMoreGet);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // Mask 0x240: only a presenter change or a full refresh rebinds the load-more
            // listener.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindLoadMoreListener(this.mboundView0, presenter);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView1.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView1.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // mFragment, not mPresenter, is passed as the default view's click callback.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindClickCallback(this.mboundView2, fragment);
        }
        if ((dirtyFlags & 0x223L) != 0) {

            // Visibility from loading and type from pageState go into one call, which is why both
            // share mask 0x223.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindViewVisible(this.mboundView2, defaultViewVisibleGet, defaultViewTypeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.defaultViewType
        flag 1 (0x2L): states.defaultViewVisible
        flag 2 (0x4L): states.enableLoadMore
        flag 3 (0x8L): states.enableRefresh
        flag 4 (0x10L): fragment
        flag 5 (0x20L): states
        flag 6 (0x40L): presenter
        flag 7 (0x80L): adapter
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): null
    flag mapping end*/
}
