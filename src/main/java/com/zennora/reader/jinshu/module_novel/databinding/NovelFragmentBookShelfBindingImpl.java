package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment;

/**
 * 小说书架Frag
 */
public class NovelFragmentBookShelfBindingImpl extends NovelFragmentBookShelfBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;

    /**
     * Starts with every bit set so that hasPendingBindings reports true before the constructor's
     * invalidateAll narrows it to the single full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings puts them at these fixed
        // slots, 6 to 8, which the constructor casts back out of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.iv_favorite_empty, 7);
        sViewsWithIds.put(R.id.tv_favorite_empty_tips, 8);
    }

    public NovelFragmentBookShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of view slots: 0 to 5 for bound views and 6 to 8 for the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public NovelFragmentBookShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot order used by mapBindings, so a layout change that reorders
        // the views must keep these indexes in step.
        super(bindingComponent, root, 9, (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.widget.TextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the data binding tags so the views look like plain views once they have been
        // mapped.
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.emptyLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is the full-rebind bit. Every guard in executeBindings includes it, so a
            // single bit makes every binding run again.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because setters and field callbacks may set bits from another
            // thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so that a caller passing a variable this layout does not
        // declare can tell it was ignored. Note that ITEM_BINDING feeds the adapter and VIEW_MODEL
        // feeds the click proxy.
        if (BR.STATES == variableId) {
            setStates((com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment.NovelBookShelfFragmentStates) variable);
        } else if (BR.FRAGMENT == variableId) {
            setFragment((com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment) variable);
        } else if (BR.LAYOUT_MANAGER == variableId) {
            setLayoutManager((androidx.recyclerview.widget.GridLayoutManager) variable);
        } else if (BR.ITEM_SHOW_LISTENER == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        } else if (BR.ITEM_BINDING == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else if (BR.VIEW_MODEL == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Each setter sets only its own bit, so executeBindings re-applies just the views that
            // depend on this input.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.ITEM_BINDING);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    public void setLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.LAYOUT_MANAGER);
        super.requestRebind();
    }

    public void setFragment(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.FRAGMENT);
        super.requestRebind();
    }

    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.ITEM_SHOW_LISTENER);
        super.requestRebind();
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment.NovelBookShelfFragmentStates States) {
        this.mStates = States;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.STATES);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots passed to updateRegistration in executeBindings. Case
        // n must stay matched with registration n and with dirty bit 1<<n.
        switch (localFieldId) {
            case 0:
                return onEditModeChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1:
                return onHasDataChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2:
                return onHasMoreChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3:
                return onCheckedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4:
                return onSelectAllChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5:
                return onLoadingChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 6:
                return onRefreshingChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7:
                return onCountChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 8:
                return onEmptyChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onEditModeChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> EditMode, int fieldId) {
        // Only a whole-value change (BR.ALL) marks the field dirty; any other property id is
        // reported as not handled.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHasDataChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> HasData, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHasMoreChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> HasMore, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> Checked, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectAllChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> SelectAll, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshingChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> Refreshing, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> Count, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> Empty, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a copy of the flags and clears them in one locked step, so any change made
            // during the rebind schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelBookShelfFragment.NovelBookShelfFragmentStates states = mStates;
        NovelBookShelfFragment fragment = mFragment;
        GridLayoutManager layoutManager = mLayoutManager;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        RecyclerView.Adapter adapter = mAdapter;
        ClickProxy clickProxy = mClickProxy;
        int whiteColor = 0;
        int grayColor = 0;
        boolean statesEditModeGet = false;
        boolean statesHasDataGet = false;
        boolean statesHasMoreGet = false;
        boolean statesCheckedGet = false;
        int statesCountGet = 0;
        boolean statesSelectAllGet = false;
        boolean statesLoadingMoreGet = false;
        java.lang.Boolean statesRefreshingGet = null;
        boolean statesEmptyVisibleGet = false;
        View.OnClickListener clickProxyClickListener = null;

        if ((dirtyFlags & 0x8000L) != 0) {
            whiteColor = R.color.white;
            grayColor = R.color.color_999999;
        }
        // 0x83ff covers every states-derived bit (0 to 9) plus the full rebind. For example,
        // setStates sets 0x200, which enters this block and every inner block, because each inner
        // mask includes 0x200.
        if ((dirtyFlags & 0x83ffL) != 0) {
            if ((dirtyFlags & 0x8201L) != 0) {
                ObservableField<java.lang.Boolean> statesEditMode = null;
                if (states != null) {
                    // read states.editMode
                    statesEditMode = states.editMode;
                }
                // Registering null when states or the field is absent drops the listener on the
                // old field, so an old states object cannot dirty this binding.
                updateRegistration(0, statesEditMode);

                // read states.editMode.get()
                statesEditModeGet = safeUnbox(statesEditMode != null ? statesEditMode.get() : null);
            }
            if ((dirtyFlags & 0x8202L) != 0) {
                ObservableField<java.lang.Boolean> statesHasData = null;
                if (states != null) {
                    // read states.hasData
                    statesHasData = states.hasData;
                }
                updateRegistration(1, statesHasData);

                // read states.hasData.get()
                statesHasDataGet = safeUnbox(statesHasData != null ? statesHasData.get() : null);
            }
            if ((dirtyFlags & 0x8204L) != 0) {
                ObservableField<java.lang.Boolean> statesHasMore = null;
                if (states != null) {
                    // read states.hasMore
                    statesHasMore = states.hasMore;
                }
                updateRegistration(2, statesHasMore);

                // read states.hasMore.get()
                statesHasMoreGet = safeUnbox(statesHasMore != null ? statesHasMore.get() : null);
            }
            // checked and count share a block because bindState needs both values. A change in
            // either one (0x8 or 0x80) re-reads both.
            if ((dirtyFlags & 0x8288L) != 0) {
                ObservableField<java.lang.Boolean> statesChecked = null;
                ObservableField<java.lang.Integer> statesCount = null;
                if (states != null) {
                    // read states.checked
                    statesChecked = states.checked;
                    // read states.count
                    statesCount = states.count;
                }
                updateRegistration(3, statesChecked);
                // Registered to slot 7, matching case 7 in onFieldChange and the bit 0x80.
                updateRegistration(7, statesCount);

                // read states.checked.get()
                statesCheckedGet = safeUnbox(statesChecked != null ? statesChecked.get() : null);
                // read states.count.get()
                statesCountGet = safeUnbox(statesCount != null ? statesCount.get() : null);
            }
            if ((dirtyFlags & 0x8210L) != 0) {
                ObservableField<java.lang.Boolean> statesSelectAll = null;
                if (states != null) {
                    // read states.selectAll
                    statesSelectAll = states.selectAll;
                }
                updateRegistration(4, statesSelectAll);

                // read states.selectAll.get()
                statesSelectAllGet = safeUnbox(statesSelectAll != null ? statesSelectAll.get() : null);
            }
            if ((dirtyFlags & 0x8220L) != 0) {
                ObservableField<java.lang.Boolean> statesLoadingMore = null;
                if (states != null) {
                    // read states.loadingMore
                    statesLoadingMore = states.loadingMore;
                }
                updateRegistration(5, statesLoadingMore);

                // read states.loadingMore.get()
                statesLoadingMoreGet = safeUnbox(statesLoadingMore != null ? statesLoadingMore.get() : null);
            }
            if ((dirtyFlags & 0x8240L) != 0) {
                ObservableField<java.lang.Boolean> statesRefreshing = null;
                if (states != null) {
                    // read states.refreshing
                    statesRefreshing = states.refreshing;
                }
                updateRegistration(6, statesRefreshing);

                // read states.refreshing.get()
                statesRefreshingGet = statesRefreshing != null ? statesRefreshing.get() : null;
            }
            if ((dirtyFlags & 0x8300L) != 0) {
                ObservableField<java.lang.Boolean> statesEmptyVisible = null;
                if (states != null) {
                    // read states.emptyVisible
                    statesEmptyVisible = states.emptyVisible;
                }
                updateRegistration(8, statesEmptyVisible);

                // read states.emptyVisible.get()
                statesEmptyVisibleGet = safeUnbox(statesEmptyVisible != null ? statesEmptyVisible.get() : null);
            }
        }
        // 0xc000 is the clickProxy bit plus the full-rebind bit. A null proxy leaves the listener
        // null, which is passed on to tvTitle as is.
        if ((dirtyFlags & 0xc000L) != 0) {
            if (clickProxy != null) {
                // read clickProxy.clickListener
                clickProxyClickListener = clickProxy.clickListener;
            }
        }

        if ((dirtyFlags & 0x8220L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindLoadingMore(this.refreshLayout, statesLoadingMoreGet);
        }
        if ((dirtyFlags & 0x8300L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindEmptyVisible(this.refreshLayout, statesEmptyVisibleGet);
        }
        if ((dirtyFlags & 0x8210L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindSelectAll(this.refreshLayout, statesSelectAllGet);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindEditMode(this.refreshLayout, statesEditModeGet);
        }
        // The same fragment is handed to the listener bindings of both the refresh layout and the
        // default view.
        if ((dirtyFlags & 0x8400L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, fragment);
            WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x8204L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindHasMore(this.refreshLayout, statesHasMoreGet);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindHasData(this.refreshLayout, statesHasDataGet);
        }
        // 0xa000 means the adapter bit or the full rebind.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // These constant bindings run only on a full rebind, because no settable input affects
            // them.
            CommonBindingAdapter.disableItemAnimator(this.recyclerView, safeUnbox(java.lang.Boolean.TRUE));
            WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, whiteColor);
            WSCommonBindingAdapter.bindDefaultFontColor(this.defaultView, grayColor);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            WSCommonBindingAdapter.bindOnScrollListener(this.recyclerView, itemShowListener);
        }
        if ((dirtyFlags & 0x8288L) != 0) {
            WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, statesCheckedGet, statesCountGet);
        }
        if ((dirtyFlags & 0x8240L) != 0) {
            // The empty layout's visibility follows the refreshing state, not emptyVisible.
            // emptyVisible goes to the refresh layout instead.
            CommonBindingAdapter.setVisible(this.emptyLayout, statesRefreshingGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            CommonBindingAdapter.bindOnClick(this.tvTitle, clickProxyClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): states.editMode
        flag 1 (0x2L): states.hasData
        flag 2 (0x4L): states.hasMore
        flag 3 (0x8L): states.checked
        flag 4 (0x10L): states.selectAll
        flag 5 (0x20L): states.loadingMore
        flag 6 (0x40L): states.refreshing
        flag 7 (0x80L): states.count
        flag 8 (0x100L): states.emptyVisible
        flag 9 (0x200L): states
        flag 10 (0x400L): fragment
        flag 11 (0x800L): layoutManager
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): clickProxy
        flag 15 (0x8000L): null
    flag mapping end*/
}
