/*
 * Keeps a fragment layout's root, refresh layout, page pager and default-state view in step with
 * five variables and eight observable State fields. Setters and State change callbacks only OR
 * bits into mDirtyFlags under the object lock and then ask for a rebind. executeBindings later
 * takes and clears those bits. It re-reads only the State fields whose own bit or whose owning
 * states object changed, re-registers listeners on them, and pushes the values through binding
 * adapters. The constructor sets the full-rebind bit 0x8000, which is in every mask, so the first
 * pass applies every binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.ui.fragment.RecommentFragment;

/**
 * Adds the dirty-bit bookkeeping and the two views that the base class does not expose as fields.
 */
public class WsFragmentRecommentBindingImpl extends WsFragmentRecommentBinding   {

    /**
     * Both stay null in the static block, so mapBindings gets no included layouts and no extra
     * views found by id; only tagged views fill the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * bindings[0], the layout root; only its tag is touched.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * bindings[3], the view that receives the background, click callback and visibility bindings.
     */
    @NonNull
    public final WsDefaultView mboundView3;
    /**
     * Bits 0x1 to 0x200 are the observed State fields (local field ids 0 to 9; 1 and 6 unused). 0x400 to
     * 0x4000 are the five variables, and 0x8000 means rebind everything. The initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -0x1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @SuppressWarnings("unchecked")
    public WsFragmentRecommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slots 0 to 3 hold the root, refresh layout, pager
        // and default view, cast in that order by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentRecommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 sizes the local observable slots 0 to 9 that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 10
            , (SmartRefreshLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags after mapBindings has matched the views leaves them untagged;
        // setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, because the rebind it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8000 alone already selects every block in
                // executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so this is true from construction until the first executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatch goes by the id checks below, not by name: BR.vm goes to setStates, BR.listener
        // to setPresenter and BR.defaultPageClickListener to setFragment. A value of the wrong
        // type throws ClassCastException, and an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.pageListener == variableId) {
            setPageListener((RecommentFragment.OnPageChangeCallbackListener) variable);
        }
        else if (BR.vm == variableId) {
            setStates((RecommentFragment.RecommentFragmentStates) variable);
        }
        else if (BR.listener == variableId) {
            setPresenter((RecommentFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.defaultPageClickListener == variableId) {
            setFragment((RecommentFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setPageListener(@Nullable RecommentFragment.OnPageChangeCallbackListener PageListener) {
        // Each setter stores the value before setting its bit under the lock, so a pass that sees
        // the bit also sees the new value, and only then notifies and schedules the rebind.
        this.mPageListener = PageListener;
        synchronized(this) {
            // 0x400 only appears in mask 0x8c01, so a new page listener re-reads the registration
            // flag and re-runs bindPageChangeCallback.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    public void setStates(@Nullable RecommentFragment.RecommentFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x800 is in every State-reading mask, so replacing the states object re-reads and
            // re-registers all eight State fields.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable RecommentFragment Presenter) {
        this.mPageFragment = Presenter;
        synchronized(this) {
            // 0x1000 only reaches bindRefreshLoadMoreListener, through mask 0x9000.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2000 only reaches setAdapter on the pager.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setFragment(@Nullable RecommentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4000 only reaches bindDefaultClickCallback, through mask 0xc000.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.defaultPageClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. For example, slot 5 sets 0x20;
        // only mask 0x8820 contains it, so only states.isLoading is re-read and only finishRefresh
        // runs. Any other slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onStateRegisterPageCallbackChanged((State<Boolean>) object, fieldId);
            case 2 :
                return onStateEnableLoadMoreChanged((State<Boolean>) object, fieldId);
            case 3 :
                return onStateFinishLoadMoreChanged((State<Boolean>) object, fieldId);
            case 4 :
                return onStateScrollPositionChanged((State<Integer>) object, fieldId);
            case 5 :
                return onStateFinishRefreshChanged((State<Boolean>) object, fieldId);
            case 7 :
                return onStateEnableRefreshChanged((State<Boolean>) object, fieldId);
            case 8 :
                return onStateDefaultViewTypeChanged((State<Integer>) object, fieldId);
            case 9 :
                return onStateShowDefaultViewChanged((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateRegisterPageCallbackChanged(State<Boolean> State, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other property id is ignored and
        // returns false. Each handler below follows the same rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateEnableLoadMoreChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateScrollPositionChanged(State<Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateShowDefaultViewChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFinishRefreshChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateEnableRefreshChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFinishLoadMoreChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateDefaultViewTypeChanged(State<Integer> State, int fieldId) {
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
        // These defaults, false and 0, are what the apply blocks receive when states is null.
        long dirtyFlags = 0;
        boolean statesRegisterPageCallbackGet = false;
        boolean statesEnableLoadMoreGet = false;
        boolean statesFinishLoadMoreGet = false;
        int statesScrollPositionGet = 0;
        boolean statesFinishRefreshGet = false;
        boolean statesEnableRefreshGet = false;
        int statesDefaultViewTypeGet = 0;
        boolean statesShowDefaultViewGet = false;

        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommentFragment.OnPageChangeCallbackListener pageListener = this.mPageListener;
        RecommentFragment.RecommentFragmentStates states = this.mStates;
        RecommentFragment presenter = this.mPageFragment;
        RecyclerView.Adapter adapter = this.mAdapter;
        RecommentFragment fragment = this.mFragment;

        // 0x8fff covers the State bits, the page listener and states bits and the full bit. When
        // only the presenter, adapter or fragment changed, the reads are skipped, and the blocks
        // that would use the defaults stay off because their masks don't match either.
        if ((dirtyFlags & 0x8fffL) != 0) {
            // The page listener bit 0x400 is included so that a new listener is applied together
            // with a freshly read flag.
            if ((dirtyFlags & 0x8c01L) != 0) {
                    ObservableField statesRegisterPageCallback = null;
                    if (states != null) {
                        statesRegisterPageCallback = states.active;
                    }
                    // Registering slot 0 with the current State, or with null when states is null,
                    // replaces the earlier registration in that slot, so a discarded states object
                    // no longer triggers rebinds.
                    updateRegistration(0, statesRegisterPageCallback);
                    // safeUnbox turns a null field or a null value into false.
                    statesRegisterPageCallbackGet = safeUnbox(statesRegisterPageCallback != null ? (Boolean) statesRegisterPageCallback.get() : null);
            }
            if ((dirtyFlags & 0x8804L) != 0) {
                    ObservableField statesEnableLoadMore = null;
                    if (states != null) {
                        statesEnableLoadMore = states.showError;
                    }
                    updateRegistration(2, statesEnableLoadMore);
                    statesEnableLoadMoreGet = safeUnbox(statesEnableLoadMore != null ? (Boolean) statesEnableLoadMore.get() : null);
            }
            if ((dirtyFlags & 0x8808L) != 0) {
                    ObservableField statesFinishLoadMore = null;
                    if (states != null) {
                        statesFinishLoadMore = states.refreshed;
                    }
                    updateRegistration(3, statesFinishLoadMore);
                    statesFinishLoadMoreGet = safeUnbox(statesFinishLoadMore != null ? (Boolean) statesFinishLoadMore.get() : null);
            }
            if ((dirtyFlags & 0x8810L) != 0) {
                    ObservableField statesScrollPosition = null;
                    if (states != null) {
                        statesScrollPosition = states.scrollTarget;
                    }
                    updateRegistration(4, statesScrollPosition);
                    // A null field or value becomes position 0.
                    statesScrollPositionGet = safeUnbox(statesScrollPosition != null ? (Integer) statesScrollPosition.get() : null);
            }
            if ((dirtyFlags & 0x8820L) != 0) {
                    ObservableField statesFinishRefresh = null;
                    if (states != null) {
                        statesFinishRefresh = states.isLoading;
                    }
                    updateRegistration(5, statesFinishRefresh);
                    statesFinishRefreshGet = safeUnbox(statesFinishRefresh != null ? (Boolean) statesFinishRefresh.get() : null);
            }
            if ((dirtyFlags & 0x8880L) != 0) {
                    ObservableField statesEnableRefresh = null;
                    if (states != null) {
                        statesEnableRefresh = states.showContent;
                    }
                    updateRegistration(7, statesEnableRefresh);
                    statesEnableRefreshGet = safeUnbox(statesEnableRefresh != null ? (Boolean) statesEnableRefresh.get() : null);
            }
            // Both fields share one block because bindDefaultViewVisible needs both. A change to
            // either bit, 0x100 or 0x200, re-reads both fields and re-registers both slots.
            if ((dirtyFlags & 0x8b00L) != 0) {
                    ObservableField statesDefaultViewType = null;
                    ObservableField statesShowDefaultView = null;
                    if (states != null) {
                        statesDefaultViewType = states.emptyType;
                        statesShowDefaultView = states.isEmpty;
                    }
                    updateRegistration(8, statesDefaultViewType);
                    updateRegistration(9, statesShowDefaultView);
                    statesDefaultViewTypeGet = safeUnbox(statesDefaultViewType != null ? (Integer) statesDefaultViewType.get() : null);
                    statesShowDefaultViewGet = safeUnbox(statesShowDefaultView != null ? (Boolean) statesShowDefaultView.get() : null);
            }
        }
                // Constant bindings, applied only on a full rebind: the black colour resource and
                // an enabled pager input flag.
                if ((dirtyFlags & 0x8000L) != 0) {
                    WSCommonBindingAdapter.bindDefaultBgColor(this.mboundView3, R.color.ws_black);
                    com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindUserInputEnabled(this.viewPager, true);
                }
                if ((dirtyFlags & 0xc000L) != 0) {
                    WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView3, fragment);
                }
                if ((dirtyFlags & 0x8b00L) != 0) {
                    // For example, if only isEmpty changes (0x200), this call still receives the
                    // current emptyType, because the read block above fetched both.
                    WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView3, statesShowDefaultViewGet, statesDefaultViewTypeGet);
                }
                if ((dirtyFlags & 0x8880L) != 0) {
                    SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, statesEnableRefreshGet);
                }
                if ((dirtyFlags & 0x8804L) != 0) {
                    SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, statesEnableLoadMoreGet);
                }
                if ((dirtyFlags & 0x8820L) != 0) {
                    // The flag comes from states.isLoading, read in the 0x8820 block.
                    SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, statesFinishRefreshGet);
                }
                if ((dirtyFlags & 0x8808L) != 0) {
                    // The flag comes from states.refreshed, read in the 0x8808 block.
                    SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, statesFinishLoadMoreGet);
                }
                if ((dirtyFlags & 0x9000L) != 0) {
                    SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, presenter);
                }
                // 0xa000 is the adapter bit 0x2000 plus 0x8000. It sets the adapter before
                // the pager position is applied below, so it is not applied
                // against an old adapter.
                if ((dirtyFlags & 0xa000L) != 0) {
                    this.viewPager.setAdapter(adapter);
                }
                if ((dirtyFlags & 0x8810L) != 0) {
                    // Runs after setAdapter in the same pass. The false argument is passed through
                    // unchanged to the adapter method.
                    ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, statesScrollPositionGet, false);
                }
                if ((dirtyFlags & 0x8c01L) != 0) {
                    // The listener and the flag from states.active are passed together, so a
                    // change to either one re-runs this call with both current values.
                    ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, statesRegisterPageCallbackGet);
                }
    }

}
