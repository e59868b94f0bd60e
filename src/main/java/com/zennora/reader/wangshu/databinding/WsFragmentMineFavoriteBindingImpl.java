/*
 * Binds a favorites list screen made of a ConstraintLayout root, a SmartRefreshLayout, a
 * RecyclerView and a WsDefaultView. A states object of observable fields drives it, along with
 * five variables set directly. Setters and observable-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock
 * and pushes only the affected values into the views through static binding adapters. Bits 0–7
 * track the states object's eight observable fields, bits 8–13 the variables, and bit 14 a full
 * rebind.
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
import com.zennora.reader.wangshu.ui.fragment.MineFavoriteFragment;

public class WsFragmentMineFavoriteBindingImpl extends WsFragmentMineFavoriteBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects only the four tagged views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These four views are taken from the mapBindings array by index 0 to 3, in the order the
     * constructor casts them.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout mboundView1;
    @NonNull
    public final RecyclerView mboundView2;
    @NonNull
    public final WsDefaultView mboundView3;

    public WsFragmentMineFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the Object[] that mapBindings fills by scanning the root for tagged
        // views; the second constructor relies on indexes 0 to 3 being present.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentMineFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 8 is the number of observable local fields, matching ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag was only needed to find it, so it is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Marking everything dirty at construction makes the first executeBindings apply every
        // value, including the constant colors that only bit 14 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings includes
                // 0x4000, so this one bit makes every block run and any other pending bits add
                // nothing.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the full-rebind bit set by the
            // constructor before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for ids this layout does not use, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.MineFavoriteFragment.MineFavoriteFragmentStates) variable);
        }
        else if (BR.listener == variableId) {
            // The listener variable is stored through setFragment, so it lands in mFragment and
            // sets the fragment bit 0x200.
            setFragment((com.zennora.reader.wangshu.ui.fragment.MineFavoriteFragment) variable);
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
     * Each setter stores its value, sets its own bit (states 0x100, fragment 0x200, layout manager
     * 0x400, decoration 0x800, item-show listener 0x1000, adapter 0x2000), notifies observers of
     * the binding property, and schedules a rebind. A new states object sets 0x100, which every
     * states block in executeBindings tests, so all eight fields are re-read and their observers
     * move to the new object.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.MineFavoriteFragment.MineFavoriteFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.MineFavoriteFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.mRecyclerViewItemShowListener);
        super.requestRebind();
    }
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
        // localFieldId is the id given to updateRegistration in executeBindings, from 0 to 7; any
        // other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onStateBoolZeroChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStateBoolOneChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStateIntChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onStateBoolThreeChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onStateBoolFourChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onStateBoolFiveChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onStateBoolSixChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onStateStringChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the eight handlers sets its field's bit (0x1 through 0x80) only when fieldId is 0
     * and returns true. Any other fieldId returns false and leaves the flags unchanged.
     */
    public final boolean onStateBoolZeroChanged(State<Boolean> States_zero, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onStateBoolOneChanged(State<Boolean> States_one, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onStateIntChanged(State<Integer> States_int, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onStateBoolThreeChanged(State<Boolean> States_three, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onStateBoolFourChanged(State<Boolean> States_four, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    public final boolean onStateBoolFiveChanged(State<Boolean> States_five, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    public final boolean onStateBoolSixChanged(State<Boolean> States_six, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    public final boolean onStateStringChanged(State<String> States_str, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // executeBindings takes a snapshot of the dirty bits and resets them under the same lock
        // the setters use. A change that arrives during this pass therefore sets fresh bits for
        // another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once here, so the whole pass uses the values present at its start
        // even if a setter runs meanwhile.
        MineFavoriteFragment.MineFavoriteFragmentStates states = mStates;
        MineFavoriteFragment fragment = mFragment;
        GridLayoutManager layoutManager = mLayoutManager;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        RecyclerView.Adapter adapter = mAdapter;
        // These defaults (false, 0, null) are what the views receive when states or one of its
        // fields is null.
        boolean statesRefreshState = false;
        boolean statesPageEnabled = false;
        int statesEmptyType = 0;
        boolean statesEmptyVisible = false;
        boolean statesLoadMoreState = false;
        boolean statesLoadMoreEnabled = false;
        boolean statesRefreshEnabled = false;
        String statesEmptyText = null;

        // 0x41ff covers bits 0–8 and bit 14, so states fields are read only when one of them, the
        // states object, or a full rebind is dirty.
        if ((dirtyFlags & 0x41ffL) != 0) {
            // For example, a change to emptyText alone sets only 0x80, so among these blocks only
            // the 0x4180 one runs and the other fields are neither re-read nor re-registered.
            if ((dirtyFlags & 0x4101L) != 0) {
                ObservableField refreshState = null;
                if (states != null) {
                    // read states.refreshState
                    refreshState = states.refreshState;
                }
                // updateRegistration observes the given field under id 0, replacing whatever was
                // observed under that id before; passing null just drops the observer.
                updateRegistration(0, refreshState);
                // safeUnbox turns a missing Boolean into false, so a null states object leaves
                // refresh finishing with false.
                statesRefreshState = ViewDataBinding.safeUnbox(refreshState != null ? (Boolean) refreshState.get() : null);
            }
            if ((dirtyFlags & 0x4102L) != 0) {
                ObservableField pageEnabled = null;
                if (states != null) {
                    // read states.pageEnabled
                    pageEnabled = states.pageEnabled;
                }
                updateRegistration(1, pageEnabled);
                statesPageEnabled = ViewDataBinding.safeUnbox(pageEnabled != null ? (Boolean) pageEnabled.get() : null);
            }
            // Bits 2 and 3 are tested together because emptyType and emptyVisible both feed the
            // single bindDefaultViewVisible call at the end.
            if ((dirtyFlags & 0x410cL) != 0) {
                ObservableField emptyType = null;
                ObservableField emptyVisible = null;
                if (states != null) {
                    // read states.emptyType
                    emptyType = states.emptyType;
                    // read states.emptyVisible
                    emptyVisible = states.emptyVisible;
                }
                updateRegistration(2, emptyType);
                updateRegistration(3, emptyVisible);
                // A null Integer becomes 0 through safeUnbox at the next step, and a null Boolean
                // becomes false.
                Integer emptyTypeValue = emptyType != null ? (Integer) emptyType.get() : null;
                Boolean emptyVisibleValue = emptyVisible != null ? (Boolean) emptyVisible.get() : null;
                statesEmptyType = ViewDataBinding.safeUnbox(emptyTypeValue);
                statesEmptyVisible = ViewDataBinding.safeUnbox(emptyVisibleValue);
            }
            if ((dirtyFlags & 0x4110L) != 0) {
                ObservableField loadMoreState = null;
                if (states != null) {
                    // read states.loadMoreState
                    loadMoreState = states.loadMoreState;
                }
                updateRegistration(4, loadMoreState);
                statesLoadMoreState = ViewDataBinding.safeUnbox(loadMoreState != null ? (Boolean) loadMoreState.get() : null);
            }
            if ((dirtyFlags & 0x4120L) != 0) {
                ObservableField loadMoreEnabled = null;
                if (states != null) {
                    // read states.loadMoreEnabled
                    loadMoreEnabled = states.loadMoreEnabled;
                }
                updateRegistration(5, loadMoreEnabled);
                statesLoadMoreEnabled = ViewDataBinding.safeUnbox(loadMoreEnabled != null ? (Boolean) loadMoreEnabled.get() : null);
            }
            if ((dirtyFlags & 0x4140L) != 0) {
                ObservableField refreshEnabled = null;
                if (states != null) {
                    // read states.refreshEnabled
                    refreshEnabled = states.refreshEnabled;
                }
                updateRegistration(6, refreshEnabled);
                statesRefreshEnabled = ViewDataBinding.safeUnbox(refreshEnabled != null ? (Boolean) refreshEnabled.get() : null);
            }
            if ((dirtyFlags & 0x4180L) != 0) {
                ObservableField emptyText = null;
                if (states != null) {
                    // read states.emptyText
                    emptyText = states.emptyText;
                }
                updateRegistration(7, emptyText);
                // If the field is null, the text stays null and is passed unchanged to
                // bindDefaultEmptyTips.
                if (emptyText != null) {
                    statesEmptyText = (String) emptyText.get();
                }
            }
        }

        // Each view update below uses the same mask as the read block that produced its value, so
        // a value is pushed only when it was just recomputed.
        if ((dirtyFlags & 0x4102L) != 0) {
            WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.mboundView1, statesPageEnabled);
        }
        // The fragment bit drives two bindings: the refresh and load-more listener on the refresh
        // layout, and the click callback on the default view.
        if ((dirtyFlags & 0x4200L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.mboundView1, fragment);
            WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView3, fragment);
        }
        if ((dirtyFlags & 0x4120L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView1, statesLoadMoreEnabled);
        }
        if ((dirtyFlags & 0x4140L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView1, statesRefreshEnabled);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.mboundView1, statesRefreshState);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView1, statesLoadMoreState);
        }
        // 0x6000 is the adapter bit 13 or the full-rebind bit 14.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mboundView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.mboundView2.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            CommonBindingAdapter.resetItemDecoration(this.mboundView2, itemDecoration);
        }
        // 0x5000 is the item-show listener bit 12 or bit 14; the listener goes to
        // bindOnScrollListener on the RecyclerView.
        if ((dirtyFlags & 0x5000L) != 0) {
            WSCommonBindingAdapter.bindOnScrollListener(this.mboundView2, itemShowListener);
        }
        // The colors are constants, so they are applied only on a full rebind, after construction
        // or invalidateAll, and never on ordinary changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            WSCommonBindingAdapter.bindDefaultBgColor(this.mboundView3, R.color.ws_white);
            WSCommonBindingAdapter.bindDefaultFontColor(this.mboundView3, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x4180L) != 0) {
            WSCommonBindingAdapter.bindDefaultEmptyTips(this.mboundView3, statesEmptyText);
        }
        // Visibility and type are applied in one call whenever either field, the states object or
        // a full rebind is dirty.
        if ((dirtyFlags & 0x410cL) != 0) {
            WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView3, statesEmptyVisible, statesEmptyType);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): states.refreshState
        flag 1 (0x2L): states.pageEnabled
        flag 2 (0x4L): states.emptyType
        flag 3 (0x8L): states.emptyVisible
        flag 4 (0x10L): states.loadMoreState
        flag 5 (0x20L): states.loadMoreEnabled
        flag 6 (0x40L): states.refreshEnabled
        flag 7 (0x80L): states.emptyText
        flag 8 (0x100L): states
        flag 9 (0x200L): fragment
        flag 10 (0x400L): layoutManager
        flag 11 (0x800L): itemDecoration
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
