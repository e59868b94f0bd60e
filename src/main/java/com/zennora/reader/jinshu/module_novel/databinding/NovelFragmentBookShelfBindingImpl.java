/*
 * Keeps the book shelf screen's views in step with six bindable variables and seven observable
 * State values read from the states object. Setters and State change callbacks only OR a bit into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values into the refresh layout, the list, the default view and
 * the no-more-data container, and wires the click proxy to the title. Bit 13 (0x2000) stands for a
 * full refresh and is part of every mask in executeBindings, so one invalidateAll makes every
 * block run.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelFragmentBookShelfBindingImpl extends NovelFragmentBookShelfBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 6, 7 and 8 of the bindings
     * array, so mapBindings can place the title, the empty icon and the empty tip by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Refresh layout that receives the loading and refresh flags, the enabled flags, no-more-data
     * mode and the fragment as its refresh/load-more listener.
     */
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    /**
     * List that gets its layout manager, adapter and item-show scroll listener from the bound
     * variables.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    /**
     * Default view whose visibility and type come from emptyVisible and emptyType, and whose click
     * callback is the fragment.
     */
    @NonNull
    private final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView mboundView3;
    /**
     * Container whose visibility follows states.noMoreData.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces this with the
     * single full-refresh bit 0x2000. A value of zero means no binding work is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.iv_favorite_empty, 7);
        sViewsWithIds.put(R.id.tv_favorite_empty_tips, 8);
    }

    public NovelFragmentBookShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, with bound views at 0 to 5 and the id-mapped views
        // at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NovelFragmentBookShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, which matches the seven State cases in
        // onFieldChange. Slots 7, 6, 5 and 8 go to the base class as its view fields.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so a lookup from the root view returns it.
        setRootTag(root);
        // Schedules the first pass so every view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: the full-refresh bit already selects every block in
                // executeBindings, so any other pending bit would add nothing.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a State callback that has not
            // yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare leave this false, so a caller that sets variables
        // generically can tell the value was ignored. Known ids go through the typed setters, so a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment.NovelBookShelfFragmentStates) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.GridLayoutManager) variable);
        }
        else if (BR.itemShowListener == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in all seven State masks, so a new states object rereads and re-registers every
     * State field. A null states yields false or 0 for each of them.
     */
    public void setStates(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment.NovelBookShelfFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    /**
     * Bit 0x100 reaches only the 0x2100 block, where the same fragment becomes both the
     * refresh/load-more listener and the default view's click callback.
     */
    public void setFragment(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Bit 0x200 reaches only the list's setLayoutManager call.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    /**
     * Bit 0x400 rebinds only the list's scroll listener.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }

    /**
     * Bit 0x800 reaches only the list's setAdapter call.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 rebinds the title's click handler through mask 0x3000.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesLoadMoreFinished((State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesRefreshFinished((State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesLoadMoreEnabled((State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesRefreshEnabled((State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeStatesEmptyVisible((State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesEmptyType((State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeStatesNoMoreData((State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1. A notification for any other field id
     * returns false and causes no rebind. The six handlers below work the same way with bits 0x2
     * to 0x40.
     */
    private boolean onChangeStatesLoadMoreFinished(State<java.lang.Boolean> StatesLoadMoreFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesRefreshFinished(State<java.lang.Boolean> StatesRefreshFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesLoadMoreEnabled(State<java.lang.Boolean> StatesLoadMoreEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesRefreshEnabled(State<java.lang.Boolean> StatesRefreshEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesEmptyVisible(State<java.lang.Boolean> StatesEmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesEmptyType(State<java.lang.Integer> StatesEmptyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesNoMoreData(State<java.lang.Boolean> StatesNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the dirty bits and clears them under the lock, so a change arriving during the
        // pass sets fresh bits for a later pass instead of being lost. The member variables are
        // copied to locals so the pass works on one consistent set of values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment.NovelBookShelfFragmentStates states = mStates;
        com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment fragment = mFragment;
        androidx.recyclerview.widget.GridLayoutManager layoutManager = mLayoutManager;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        // These defaults stand when states or a State is null: safeUnbox turns a null Boolean into
        // false and a null Integer into 0.
        boolean statesLoadMoreFinishedGet = false;
        boolean statesRefreshFinishedGet = false;
        boolean statesLoadMoreEnabledGet = false;
        boolean statesRefreshEnabledGet = false;
        boolean statesEmptyVisibleGet = false;
        int statesEmptyTypeGet = 0;
        boolean statesNoMoreDataGet = false;

        // 0x20ff covers bits 0 to 7 plus full refresh, meaning any State value or the states
        // object itself. State fields are read only in that case.
        if ((dirtyFlags & 0x20ffL) != 0) {

            // Example: 0x2081 is full refresh 0x2000 with states 0x80 and loadMoreFinished 0x1, so
            // either a new states object or a change in that State reruns this block.
            // updateRegistration(0, …) moves the slot-0 listener to the current State, or drops it
            // when that State is null.
            if ((dirtyFlags & 0x2081L) != 0) {
                State<java.lang.Boolean> statesLoadMoreFinished = null;
                if (states != null) {
                    statesLoadMoreFinished = states.loadMoreFinished;
                }
                updateRegistration(0, statesLoadMoreFinished);
                statesLoadMoreFinishedGet = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadMoreFinished != null ? statesLoadMoreFinished.get() : null);
            }

            if ((dirtyFlags & 0x2082L) != 0) {
                State<java.lang.Boolean> statesRefreshFinished = null;
                if (states != null) {
                    statesRefreshFinished = states.refreshFinished;
                }
                updateRegistration(1, statesRefreshFinished);
                statesRefreshFinishedGet = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshFinished != null ? statesRefreshFinished.get() : null);
            }

            if ((dirtyFlags & 0x2084L) != 0) {
                State<java.lang.Boolean> statesLoadMoreEnabled = null;
                if (states != null) {
                    statesLoadMoreEnabled = states.loadMoreEnabled;
                }
                updateRegistration(2, statesLoadMoreEnabled);
                statesLoadMoreEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadMoreEnabled != null ? statesLoadMoreEnabled.get() : null);
            }

            if ((dirtyFlags & 0x2088L) != 0) {
                State<java.lang.Boolean> statesRefreshEnabled = null;
                if (states != null) {
                    statesRefreshEnabled = states.refreshEnabled;
                }
                updateRegistration(3, statesRefreshEnabled);
                statesRefreshEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshEnabled != null ? statesRefreshEnabled.get() : null);
            }

            if ((dirtyFlags & 0x2090L) != 0) {
                State<java.lang.Boolean> statesEmptyVisible = null;
                if (states != null) {
                    statesEmptyVisible = states.emptyVisible;
                }
                updateRegistration(4, statesEmptyVisible);
                statesEmptyVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyVisible != null ? statesEmptyVisible.get() : null);
            }

            if ((dirtyFlags & 0x20a0L) != 0) {
                State<java.lang.Integer> statesEmptyType = null;
                if (states != null) {
                    statesEmptyType = states.emptyType;
                }
                updateRegistration(5, statesEmptyType);
                statesEmptyTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyType != null ? statesEmptyType.get() : null);
            }

            if ((dirtyFlags & 0x20c0L) != 0) {
                State<java.lang.Boolean> statesNoMoreData = null;
                if (states != null) {
                    statesNoMoreData = states.noMoreData;
                }
                updateRegistration(6, statesNoMoreData);
                statesNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(statesNoMoreData != null ? statesNoMoreData.get() : null);
            }
        }
        // Uses the same mask as the block that read loadMoreFinished, so the value passed here was
        // just reread. The next four calls pair with their blocks in the same way.
        if ((dirtyFlags & 0x2081L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView1, statesLoadMoreFinishedGet);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.mboundView1, statesRefreshFinishedGet);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView1, statesLoadMoreEnabledGet);
        }
        if ((dirtyFlags & 0x2088L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView1, statesRefreshEnabledGet);
        }
        // noMoreData drives two views: the refresh layout's no-more-data mode and the visibility
        // of the mboundView4 container.
        if ((dirtyFlags & 0x20c0L) != 0) {
            SmartRefreshLayoutBindingAdapter.setNoMoreData(this.mboundView1, statesNoMoreDataGet);
            CommonBindingAdapter.setVisible(this.mboundView4, statesNoMoreDataGet);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.mboundView1, fragment);
            WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView3, fragment);
        }
        // 0x2200 is layoutManager 0x200 with full refresh. The next two blocks pair
        // itemShowListener 0x400 and adapter 0x800 with full refresh in the same way.
        if ((dirtyFlags & 0x2200L) != 0) {
            this.mboundView2.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            CommonBindingAdapter.bindOnScrollListener(this.mboundView2, itemShowListener);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.mboundView2.setAdapter(adapter);
        }
        // 0x20b0 joins emptyVisible 0x10, emptyType 0x20, states 0x80 and full refresh, because
        // the default view takes both values in one call.
        if ((dirtyFlags & 0x20b0L) != 0) {
            WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView3, statesEmptyVisibleGet, statesEmptyTypeGet);
        }
        // 0x3000 is clickProxy 0x1000 with full refresh.
        if ((dirtyFlags & 0x3000L) != 0) {
            CommonBindingAdapter.bindOnClick(this.tvTitle, clickProxy);
        }
    }
    /* flag mapping
        flag 0 (0x1L): states.loadMoreFinished
        flag 1 (0x2L): states.refreshFinished
        flag 2 (0x4L): states.loadMoreEnabled
        flag 3 (0x8L): states.refreshEnabled
        flag 4 (0x10L): states.emptyVisible
        flag 5 (0x20L): states.emptyType
        flag 6 (0x40L): states.noMoreData
        flag 7 (0x80L): states
        flag 8 (0x100L): fragment
        flag 9 (0x200L): layoutManager
        flag 10 (0x400L): itemShowListener
        flag 11 (0x800L): adapter
        flag 12 (0x1000L): clickProxy
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
