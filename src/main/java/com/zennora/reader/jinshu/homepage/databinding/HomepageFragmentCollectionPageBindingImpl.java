/*
 * Binds the collection page layout (a root ConstraintLayout with a status bar, an image button, a
 * SmartRefreshLayout, a ViewPager2 and a CommonDefaultView) to a fragment's states holder and
 * callbacks. The six setters store a variable and set its dirty bit. The eleven observed state
 * fields report their changes through onFieldChange, which sets their own bits. executeBindings
 * snapshots and clears the bits under the lock, re-reads only the state fields whose bits are set,
 * and pushes each value to its view through a binding adapter. invalidateAll sets a bit that every
 * mask includes, so the first pass after construction applies everything.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;

public class HomepageFragmentCollectionPageBindingImpl extends HomepageFragmentCollectionPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Only the status bar is found by
     * id (slot 5); the views in slots 0 to 4 are found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CommonDefaultView defaultView;
    /**
     * Holds one bit per tracked input, as the flag map at the end lists. It starts as all ones,
     * but the constructor's call to invalidateAll replaces it with 0x20000 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.common_startus_bar, 5);
    }

    public HomepageFragmentCollectionPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the root, 1 the refresh layout, 2 the pager, 3 the default
        // view, 4 the image view and 5 the status bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HomepageFragmentCollectionPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 11 is the number of local observed fields, ids 0 to 10, matching the ids used by
        // updateRegistration in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 11, (CommonStatusBar) objects[5], (AppCompatImageView) objects[4], (SmartRefreshLayout) objects[1], (ViewPager2) objects[2]);
        // Clears the tag values that mapping used to find each view, so they are not left on the
        // views.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.defaultView = (CommonDefaultView) objects[3];
        this.defaultView.setTag(null);
        this.refreshLayout.setTag(null);
        this.viewPager.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any other pending bits. Nothing is lost, because
            // 0x20000 is part of every mask that executeBindings tests, so every block runs.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included child bindings exist here, so the dirty bits alone decide whether work
            // is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, so the caller can tell that the variable is not used by
        // this layout. A value of the wrong type fails at its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.pageListener == variableId) {
            setPageListener((com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment.OnPageChangeCallbackListener) variable);
        }
        else if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment.CollectionPageFragmentStates) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.pageFragment == variableId) {
            setPageFragment((com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageListener(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment.OnPageChangeCallbackListener PageListener) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // observers of this binding, then schedule a rebind that runs executeBindings.
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    public void setStates(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment.CollectionPageFragmentStates States) {
        // Bit 0x1000 is part of every state-field mask. A new holder therefore causes all eleven
        // fields to be re-read and re-registered against that holder's fields, which releases the
        // listeners on the old ones.
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setPageFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment PageFragment) {
        this.mPageFragment = PageFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.pageFragment);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was given to updateRegistration, and each case sets the
        // bit listed for that field. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesIsActive((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesShowNextTip((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesIsFirstLoad((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesRefreshing((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeStatesHasMoreData((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesSelectedPosition((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeStatesLoadMoreFinished((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeStatesLoadStatus((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeStatesContentVisible((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeStatesEmptyType((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeStatesShowEmpty((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesIsActive(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        // Only BR._all counts, which is the id that ObservableField.set reports. Any other
        // property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesShowNextTip(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesIsFirstLoad(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRefreshing(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesHasMoreData(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSelectedPosition(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoadMoreFinished(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoadStatus(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEmptyType(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        // emptyType and showEmpty (bit 0x400) share the 0x21600 block, so a change to either one
        // re-reads both and calls bindViewVisible once.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesShowEmpty(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesContentVisible(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        // This method is listed last, but its field is local id 8, so it sets bit 0x100.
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
            // Reading and clearing in one locked step means a setter that runs during this pass
            // marks fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when states or one of its fields is null: safeUnbox turns a null
        // Boolean into false and a null Integer into 0, and those values reach the adapters.
        java.lang.Integer statesSelectedPositionGet = null;
        java.lang.Integer statesEmptyTypeGet = null;
        java.lang.Boolean statesRefreshingGet = null;
        java.lang.Boolean statesIsFirstLoadGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesLoadMoreFinished = false;
        java.lang.Boolean statesIsActiveGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> statesEmptyType = null;
        java.lang.Integer statesLoadStatusGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesHasMoreData = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesContentVisible = false;
        androidx.databinding.ObservableField<java.lang.Boolean> statesContentVisible = null;
        com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment.OnPageChangeCallbackListener pageListener = this.mPageListener;
        java.lang.Boolean statesContentVisibleGet = null;
        com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment.CollectionPageFragmentStates states = this.mStates;
        androidx.databinding.ObservableField<java.lang.Boolean> statesRefreshing = null;
        androidx.databinding.ObservableField<java.lang.Integer> statesSelectedPosition = null;
        androidx.databinding.ObservableField<java.lang.Boolean> statesHasMoreData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> statesLoadMoreFinished = null;
        int androidxDatabindingViewDataBindingSafeUnboxStatesSelectedPositionGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStatesEmptyTypeGet = 0;
        com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment fragment = this.mFragment;
        androidx.databinding.ObservableField<java.lang.Integer> statesLoadStatus = null;
        com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment pageFragment = this.mPageFragment;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.mAdapter;
        java.lang.Boolean statesShowEmptyGet = null;
        java.lang.Boolean statesHasMoreDataGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> statesIsActive = null;
        androidx.databinding.ObservableField<java.lang.Boolean> statesIsFirstLoad = null;
        java.lang.Boolean statesLoadMoreFinishedGet = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.mClickProxy;
        androidx.databinding.ObservableField<java.lang.Boolean> statesShowNextTip = null;
        int androidxDatabindingViewDataBindingSafeUnboxStatesLoadStatusGet = 0;
        java.lang.Boolean statesShowNextTipGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> statesShowEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsFirstLoad = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesShowNextTip = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesRefreshing = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsActive = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesShowEmpty = false;
        View.OnClickListener clickProxyClickListener = null;

        // 0x21fff covers bits 0 to 12 plus the invalidateAll bit. A change to only the adapter
        // (0x4000) or the clickProxy skips every state read.
        if ((dirtyFlags & 0x21fffL) != 0) {

                // For example, isActive changes and onFieldChange sets 0x1. Then 0x1 & 0x21801 is
                // not zero, so this block runs, and the later block that uses the pageListener
                // (0x800) runs for the same reason.
                if ((dirtyFlags & 0x21801L) != 0) {
                    // read states.isActive
                    statesIsActive = (states != null) ? states.isActive : null;
                    // Registering attaches a listener to this field, so its later changes arrive
                    // as onFieldChange(0, ...). Registering a different or null field first drops
                    // the listener from the one held before.
                    updateRegistration(0, statesIsActive);
                    // read states.isActive.get()
                    statesIsActiveGet = (statesIsActive != null) ? statesIsActive.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.isActive.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesIsActive = androidx.databinding.ViewDataBinding.safeUnbox(statesIsActiveGet);
                }
                if ((dirtyFlags & 0x21002L) != 0) {
                    // read states.showNextTip
                    statesShowNextTip = (states != null) ? states.showNextTip : null;
                    updateRegistration(1, statesShowNextTip);
                    // read states.showNextTip.get()
                    statesShowNextTipGet = (statesShowNextTip != null) ? statesShowNextTip.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.showNextTip.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesShowNextTip = androidx.databinding.ViewDataBinding.safeUnbox(statesShowNextTipGet);
                }
                if ((dirtyFlags & 0x21004L) != 0) {
                    // read states.isFirstLoad
                    statesIsFirstLoad = (states != null) ? states.isFirstLoad : null;
                    updateRegistration(2, statesIsFirstLoad);
                    // read states.isFirstLoad.get()
                    statesIsFirstLoadGet = (statesIsFirstLoad != null) ? statesIsFirstLoad.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.isFirstLoad.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesIsFirstLoad = androidx.databinding.ViewDataBinding.safeUnbox(statesIsFirstLoadGet);
                }
                if ((dirtyFlags & 0x21008L) != 0) {
                    // read states.refreshing
                    statesRefreshing = (states != null) ? states.refreshing : null;
                    updateRegistration(3, statesRefreshing);
                    // read states.refreshing.get()
                    statesRefreshingGet = (statesRefreshing != null) ? statesRefreshing.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.refreshing.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshingGet);
                }
                if ((dirtyFlags & 0x21010L) != 0) {
                    // read states.hasMoreData
                    statesHasMoreData = (states != null) ? states.hasMoreData : null;
                    updateRegistration(4, statesHasMoreData);
                    // read states.hasMoreData.get()
                    statesHasMoreDataGet = (statesHasMoreData != null) ? statesHasMoreData.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.hasMoreData.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesHasMoreData = androidx.databinding.ViewDataBinding.safeUnbox(statesHasMoreDataGet);
                }
                if ((dirtyFlags & 0x21020L) != 0) {
                    // read states.selectedPosition
                    statesSelectedPosition = (states != null) ? states.selectedPosition : null;
                    updateRegistration(5, statesSelectedPosition);
                    // read states.selectedPosition.get()
                    statesSelectedPositionGet = (statesSelectedPosition != null) ? statesSelectedPosition.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.selectedPosition.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesSelectedPositionGet = androidx.databinding.ViewDataBinding.safeUnbox(statesSelectedPositionGet);
                }
                if ((dirtyFlags & 0x21040L) != 0) {
                    // read states.loadMoreFinished
                    statesLoadMoreFinished = (states != null) ? states.loadMoreFinished : null;
                    updateRegistration(6, statesLoadMoreFinished);
                    // read states.loadMoreFinished.get()
                    statesLoadMoreFinishedGet = (statesLoadMoreFinished != null) ? statesLoadMoreFinished.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.loadMoreFinished.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesLoadMoreFinished = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadMoreFinishedGet);
                }
                if ((dirtyFlags & 0x21080L) != 0) {
                    // read states.loadStatus
                    statesLoadStatus = (states != null) ? states.loadStatus : null;
                    updateRegistration(7, statesLoadStatus);
                    // read states.loadStatus.get()
                    statesLoadStatusGet = (statesLoadStatus != null) ? statesLoadStatus.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.loadStatus.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesLoadStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadStatusGet);
                }
                if ((dirtyFlags & 0x21100L) != 0) {
                    // read states.contentVisible
                    statesContentVisible = (states != null) ? states.contentVisible : null;
                    updateRegistration(8, statesContentVisible);
                    // read states.contentVisible.get()
                    statesContentVisibleGet = (statesContentVisible != null) ? statesContentVisible.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.contentVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesContentVisible = androidx.databinding.ViewDataBinding.safeUnbox(statesContentVisibleGet);
                }
                // Both fields are read together because bindViewVisible needs both values in the
                // same call.
                if ((dirtyFlags & 0x21600L) != 0) {
                    // read states.emptyType and states.showEmpty
                    statesEmptyType = (states != null) ? states.emptyType : null;
                    statesShowEmpty = (states != null) ? states.showEmpty : null;
                    updateRegistration(9, statesEmptyType);
                    updateRegistration(10, statesShowEmpty);
                    // read states.emptyType.get()
                    statesEmptyTypeGet = (statesEmptyType != null) ? statesEmptyType.get() : null;
                    // read states.showEmpty.get()
                    statesShowEmptyGet = (statesShowEmpty != null) ? statesShowEmpty.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.emptyType.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesEmptyTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyTypeGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.showEmpty.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesShowEmpty = androidx.databinding.ViewDataBinding.safeUnbox(statesShowEmptyGet);
                }
        }
        // Example: setAdapter alone leaves dirtyFlags at 0x4000. Then 0x4000 & 0x24000 is not
        // zero, so only this call and no other block runs.
        if ((dirtyFlags & 0x24000L) != 0) {
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x30000L) != 0) {

                // A null clickProxy leaves the listener null, and that null is passed on to
                // bindOnClick.
                if (clickProxy != null) {
                    // read clickProxy.clickListener
                    clickProxyClickListener = clickProxy.clickListener;
                }


                com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.imageView, clickProxyClickListener);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            // This block runs on bit 0x8000 (pageFragment), which is kept apart from the fragment
            // variable used for the refresh listeners.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindClickCallback(this.defaultView, pageFragment);
        }
        if ((dirtyFlags & 0x21600L) != 0) {
            // Both arguments come from the 0x21600 block, which runs under this same mask, so they
            // are never stale defaults here.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindViewVisible(this.defaultView, androidxDatabindingViewDataBindingSafeUnboxStatesShowEmpty, androidxDatabindingViewDataBindingSafeUnboxStatesEmptyTypeGet);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            // This block uses the same 0x21002 mask as the showNextTip read, so each showNextTip
            // change reaches autoLoadMore.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.autoLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesShowNextTip);
        }
        if ((dirtyFlags & 0x21100L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesContentVisible);
        }
        if ((dirtyFlags & 0x21008L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesRefreshing);
        }
        if ((dirtyFlags & 0x21040L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesLoadMoreFinished);
        }
        if ((dirtyFlags & 0x21010L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesHasMoreData);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            // Uses the fragment variable (bit 0x2000), not pageFragment, so setting only one of
            // the two leaves the other binding unchanged.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, fragment);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.addHeaderAndFooter(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxStatesIsFirstLoad);
        }
        if ((dirtyFlags & 0x21080L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindOffscreenPageLimit(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxStatesLoadStatusGet);
        }
        if ((dirtyFlags & 0x21020L) != 0) {
            // The second argument is always the constant false.
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxStatesSelectedPositionGet, androidx.databinding.ViewDataBinding.safeUnbox(false));
        }
        if ((dirtyFlags & 0x21801L) != 0) {
            // Runs again when the listener, the states holder or isActive changes, and passes the
            // current listener together with the unboxed isActive value.
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, androidxDatabindingViewDataBindingSafeUnboxStatesIsActive);
        }
    }
}
// Flag mapping
// flag 0 (0x1L): states.isActive
// flag 1 (0x2L): states.showNextTip
// flag 2 (0x4L): states.isFirstLoad
// flag 3 (0x8L): states.refreshing
// flag 4 (0x10L): states.hasMoreData
// flag 5 (0x20L): states.selectedPosition
// flag 6 (0x40L): states.loadMoreFinished
// flag 7 (0x80L): states.loadStatus
// flag 8 (0x100L): states.contentVisible
// flag 9 (0x200L): states.emptyType
// flag 10 (0x400L): states.showEmpty
// flag 11 (0x800L): pageListener
// flag 12 (0x1000L): states
// flag 13 (0x2000L): fragment
// flag 14 (0x4000L): adapter
// flag 15 (0x8000L): pageFragment
// flag 16 (0x10000L): clickProxy
// flag 17 (0x20000L): invalidateAll
// flag mapping end
