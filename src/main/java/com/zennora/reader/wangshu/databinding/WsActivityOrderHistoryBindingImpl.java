/*
 * Binds the order history screen: a back button with a click proxy, a SmartRefreshLayout around
 * the order list, and a default view shown for loading, error or empty pages. These are driven by
 * a states holder and two activity references. Setters and State changes OR bits into mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock, re-reads and
 * re-registers only the State values whose bits are dirty, and passes each value to its view
 * through binding adapters. Six observable slots are tracked, ids 0 to 5, with the same loading
 * State registered twice. Construction ends with invalidateAll so the first pass binds everything.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.ui.OrderHistoryActivity;

public class WsActivityOrderHistoryBindingImpl extends WsActivityOrderHistoryBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_startus_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout mboundView2;
    @NonNull
    public final RecyclerView mboundView3;
    @NonNull
    public final WsDefaultView mboundView4;

    public WsActivityOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WsActivityOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable local fields match ids 0 to 5 in onFieldChange; slot 1 is the back
        // button, and each cast must match the view type at its slot.
        super(bindingComponent, root, 6
            , (CommonStatusBar) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        // Clears the binding tags on each expression-bound view, then setRootTag links this
        // binding to the root.
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (WsDefaultView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings, so this bit alone reruns all
                // bindings, including the colour block that tests only 0x800.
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else if (BR.listener == variableId) {
            // The listener variable becomes the refresh activity and defaultPageClickListener
            // becomes the empty activity; both accept an OrderHistoryActivity.
            setRefreshActivity((OrderHistoryActivity) variable);
        }
        else if (BR.defaultPageClickListener == variableId) {
            setEmptyActivity((OrderHistoryActivity) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setStates((OrderHistoryActivity.OrderHistoryActivityStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x400, tested with 0x800 as mask 0xc00, rebinds the back button's click.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setRefreshActivity(@Nullable OrderHistoryActivity RefreshActivity) {
        this.mRefreshActivity = RefreshActivity;
        synchronized(this) {
            // Bit 0x80 forms refreshActivityFlags (0x880), which rebinds the refresh and load-more
            // listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setEmptyActivity(@Nullable OrderHistoryActivity EmptyActivity) {
        this.mEmptyActivity = EmptyActivity;
        synchronized(this) {
            // Bit 0x100 forms emptyActivityFlags (0x900), which rebinds the default view's click
            // callback.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.defaultPageClickListener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x200 forms adapterFlags (0xa00), which reinstalls the list adapter.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setStates(@Nullable OrderHistoryActivity.OrderHistoryActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x40 is part of every State mask (0x841, 0x842, 0x84c, 0x850, 0x860), so a new
            // states holder re-reads and re-registers all six slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 dataLoaded, 1 loading, 2 pageState, 3 loading
        // again, 4 emptyText, 5 loadMoreEnabled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onRefreshStateChanged((State<Boolean>) object, fieldId);
            case 1 :
                return onLoadingStateChanged((State<Boolean>) object, fieldId);
            case 2 :
                return onCountStateChanged((State<Integer>) object, fieldId);
            case 3 :
                return onEmptyStateChanged((State<Boolean>) object, fieldId);
            case 4 :
                return onTitleStateChanged((State<String>) object, fieldId);
            case 5 :
                return onFlagStateChanged((State<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-value change, sets bit 0x1, which reruns finishLoadMore.
     */
    public final boolean onRefreshStateChanged(State<Boolean> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the setEnableRefresh call.
     */
    public final boolean onLoadingStateChanged(State<Boolean> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the default view's visibility binding.
     */
    public final boolean onCountStateChanged(State<Integer> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 shares mask 0x84c with 0x4, so a change to either value recomputes the default
     * view's visibility from both.
     */
    public final boolean onEmptyStateChanged(State<Boolean> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 reruns only the empty-page tips.
     */
    public final boolean onTitleStateChanged(State<String> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the load-more switch.
     */
    public final boolean onFlagStateChanged(State<Boolean> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderHistoryActivity.OrderHistoryActivityStates states = mStates;
        OrderHistoryActivity refreshActivity = mRefreshActivity;
        OrderHistoryActivity emptyActivity = mEmptyActivity;
        RecyclerView.Adapter adapter = mAdapter;
        ClickProxy clickProxy = mClickProxy;
        boolean statesRefreshGet;
        boolean statesLoadingGet;
        int statesCountGet;
        boolean statesEmptyGet;
        String statesTitleGet;
        boolean statesFlagGet;

        // 0x87f covers bits 0x1 to 0x20, the states bit 0x40 and the full bit. When none of them
        // is set, every value keeps its default and none of the view calls that read them run.
        if ((dirtyFlags & 0x87fL) != 0) {
            if ((dirtyFlags & 0x841L) != 0) {
                State<Boolean> StatesRefresh = null;
                if (states != null) {
                    // read states.refresh
                    StatesRefresh = states.dataLoaded;
                }
                // Slot 0 holds the dataLoaded State; its value becomes the finishLoadMore
                // argument, and null reads as false.
                updateRegistration(0, StatesRefresh);
                statesRefreshGet = ViewDataBinding.safeUnbox(StatesRefresh != null ? StatesRefresh.get() : null);
            } else {
                statesRefreshGet = false;
            }
            if ((dirtyFlags & 0x842L) != 0) {
                State<Boolean> StatesLoading = null;
                if (states != null) {
                    // read states.loading
                    StatesLoading = states.loading;
                }
                // Slot 1 registers loading for the refresh toggle, separately from slot 3 below.
                updateRegistration(1, StatesLoading);
                statesLoadingGet = ViewDataBinding.safeUnbox(StatesLoading != null ? StatesLoading.get() : null);
            } else {
                statesLoadingGet = false;
            }
            // For example, a pageState change sets only 0x4, yet this block re-reads both
            // pageState and loading, because the visibility call below needs both values.
            if ((dirtyFlags & 0x84cL) != 0) {
                State<Integer> StatesCount = null;
                State<Boolean> StatesEmpty = null;
                if (states != null) {
                    // read states.count and states.empty: pageState and loading. The page keeps
                    // loading true while the default view shows (loading, error or empty page).
                    StatesCount = states.pageState;
                    StatesEmpty = states.loading;
                }
                // Loading is registered under ids 1 and 3 as two separate listeners, so one change
                // sets both 0x2 and 0x8 and reruns the refresh toggle and the visibility binding.
                updateRegistration(2, StatesCount);
                updateRegistration(3, StatesEmpty);
                Integer countValue = StatesCount != null ? StatesCount.get() : null;
                Boolean emptyValue = StatesEmpty != null ? StatesEmpty.get() : null;
                // A missing holder or a null value becomes 0 or false.
                statesCountGet = ViewDataBinding.safeUnbox(countValue);
                statesEmptyGet = ViewDataBinding.safeUnbox(emptyValue);
            } else {
                statesCountGet = 0;
                statesEmptyGet = false;
            }
            if ((dirtyFlags & 0x850L) != 0) {
                State<String> StatesTitle = null;
                if (states != null) {
                    // read states.title
                    StatesTitle = states.emptyText;
                }
                // Slot 4 holds the emptyText State; a null holder or value passes null on to
                // bindDefaultEmptyTips.
                updateRegistration(4, StatesTitle);
                if (StatesTitle != null) {
                    statesTitleGet = StatesTitle.get();
                } else {
                    statesTitleGet = null;
                }
            } else {
                statesTitleGet = null;
            }
            if ((dirtyFlags & 0x860L) != 0) {
                State<Boolean> StatesFlag = null;
                if (states != null) {
                    // read states.flag
                    StatesFlag = states.loadMoreEnabled;
                }
                // Slot 5 holds loadMoreEnabled, and null reads as false.
                updateRegistration(5, StatesFlag);
                statesFlagGet = ViewDataBinding.safeUnbox(StatesFlag != null ? StatesFlag.get() : null);
            } else {
                statesFlagGet = false;
            }
        } else {
            statesCountGet = 0;
            statesEmptyGet = false;
            statesRefreshGet = false;
            statesLoadingGet = false;
            statesFlagGet = false;
            statesTitleGet = null;
        }
        // Each variable's bit is paired with 0x800, so a full invalidation also rebinds it.
        long refreshActivityFlags = dirtyFlags & 0x880L;
        long emptyActivityFlags = dirtyFlags & 0x900L;
        long adapterFlags = dirtyFlags & 0xa00L;
        if ((dirtyFlags & 0xc00L) != 0) {
            CommonBindingAdapter.bindOnClick(this.backButton, clickProxy);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView2, statesFlagGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            // Pull-to-refresh is set off with a constant false whenever loading, the states holder
            // or a full invalidation is dirty.
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView2, false);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView2, statesRefreshGet);
        }
        if (refreshActivityFlags != 0) {
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.mboundView2, refreshActivity);
        }
        if (adapterFlags != 0) {
            this.mboundView3.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The colours are fixed resources, so they are applied only when the full-invalidation
            // bit is set, which only invalidateAll and the initial all-ones value do.
            WSCommonBindingAdapter.bindDefaultBgColor(this.mboundView4, R.color.white);
            WSCommonBindingAdapter.bindDefaultFontColor(this.mboundView4, R.color.color_999999);
        }
        if (emptyActivityFlags != 0) {
            WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView4, emptyActivity);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            WSCommonBindingAdapter.bindDefaultEmptyTips(this.mboundView4, statesTitleGet);
        }
        if ((dirtyFlags & 0x84cL) != 0) {
            // Passes the loading value first and the pageState value second.
            WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView4, statesEmptyGet, statesCountGet);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x800.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
