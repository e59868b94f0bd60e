/*
 * Binds the browsing-history screen's layout to a HistoryAllActivityStates object and to a
 * listener, layout manager, activity and adapter passed in through setVariable. Each setter and
 * each observed-field callback ORs a bit into mDirtyFlags under the object's lock, and most of
 * them then request a rebind. executeBindings takes a snapshot of the flags and clears them, reads
 * only the observables whose bits are set, and re-registers those observables so that later
 * changes reach onFieldChange. It then pushes the values into the refresh layout, recycler view
 * and default view through binding adapters. Bit 0x1000 means everything is stale, and every mask
 * tested includes it.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineActivityHistoryBindingImpl extends MineActivityHistoryBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 4 to 8 of bindings. Slots 0 to 3 are filled from the views the
     * layout tags for binding.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedback_title, 4);
        sViewsWithIds.put(R.id.button_back, 5);
        sViewsWithIds.put(R.id.button_clear_history, 6);
        sViewsWithIds.put(R.id.classics_header, 7);
        sViewsWithIds.put(R.id.classics_footer, 8);
    }

    /**
     * Starts at -1, so every bit is set until invalidateAll narrows it to 0x1000. The bits mean:
     * 0x1 loading, 0x2 refreshing, 0x4 emptyState, 0x8 pageCount, 0x10 hasMore, 0x20 title, 0x40
     * the state object, 0x80 listener, 0x100 layout manager, 0x200 activity, 0x400 adapter and
     * 0x1000 all. Bits 0x2000 and 0x4000 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView defaultView;

    public MineActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root at slot 0 plus eight views in slots 1 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MineActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching cases 0 to 5 in onFieldChange and
        // the registration ids used in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[8]
            , (com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root keeps the plain tag "main_root", while the other tagged views below have their
        // tags cleared to null.
        this.rootLayout.setTag("main_root");
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are replaced by the all-bit, and since
                // every mask in executeBindings contains that bit, no pending update is skipped.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any bit is set. executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setState((com.zennora.reader.jinshu.module_mine.HistoryAllActivity.HistoryAllActivityStates) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.zennora.reader.jinshu.module_mine.HistoryAllActivity) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that this layout does not use the given variable id.
            return variableSet;
    }

    /**
     * Setting 0x40 marks the state object itself as changed. That bit is in the mask of all six
     * observables, so the next bind re-reads and re-registers every one of its fields.
     */
    public void setState(@Nullable com.zennora.reader.jinshu.module_mine.HistoryAllActivity.HistoryAllActivityStates ViewStates) {
        this.mViewStates = ViewStates;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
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
    public void setActivity(@Nullable com.zennora.reader.jinshu.module_mine.HistoryAllActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Only stores the proxy: no dirty bit is set, no change is notified and no rebind is
     * requested.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRefreshingChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEmptyStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPageCountChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onHasMoreChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTitleChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true so the base class
     * schedules a rebind. Any other field id is ignored. The five handlers below follow the same
     * pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    public final boolean onLoadingChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ViewStatesloading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshingChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ViewStatesrefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ViewStatesEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPageCountChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ViewStatespageCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHasMoreChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ViewStateshasMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(com.kunminx.architecture.ui.page.State<java.lang.String> ViewStatestitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the bind
        // therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so one pass works from a consistent set of
        // values.
        com.zennora.reader.jinshu.module_mine.HistoryAllActivity.HistoryAllActivityStates ViewStates = mViewStates;
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener Listener = mListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager = mLayoutManager;
        com.zennora.reader.jinshu.module_mine.HistoryAllActivity Activity = mActivity;
        androidx.recyclerview.widget.RecyclerView.Adapter Adapter = mAdapter;
        java.lang.String ViewStatesTitleGet = null;
        boolean ViewStatesLoadingGet;
        boolean ViewStatesRefreshingGet;
        boolean ViewStatesEmptyStateGet;
        int ViewStatesPageCountGet;
        boolean ViewStatesHasMoreGet;
        boolean ViewStatesPageCountNotThree;

        // 0x107f is the all-bit, the state bit and the six observable bits. If none of them is
        // set, the else branch gives every derived value its default.
        if ((dirtyFlags & 0x107fL) != 0) {
            if ((dirtyFlags & 0x1041L) != 0) {
                androidx.databinding.ObservableField ViewStatesLoading;
                if (ViewStates != null) {
                    ViewStatesLoading = ViewStates.loading;
                } else {
                    ViewStatesLoading = null;
                }
                // Points slot 0's listener at the current loading field, or at nothing when there
                // is no state. Later changes to that field then arrive as onFieldChange(0, ...).
                updateRegistration(0, ViewStatesLoading);
                // safeUnbox turns a null Boolean (no state, no field or no value) into false.
                ViewStatesLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewStatesLoading != null ? (java.lang.Boolean) ViewStatesLoading.get() : null);
            } else {
                ViewStatesLoadingGet = false;
            }
            if ((dirtyFlags & 0x1042L) != 0) {
                androidx.databinding.ObservableField ViewStatesRefreshing;
                if (ViewStates != null) {
                    ViewStatesRefreshing = ViewStates.refreshing;
                } else {
                    ViewStatesRefreshing = null;
                }
                updateRegistration(1, ViewStatesRefreshing);
                ViewStatesRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewStatesRefreshing != null ? (java.lang.Boolean) ViewStatesRefreshing.get() : null);
            } else {
                ViewStatesRefreshingGet = false;
            }
            if ((dirtyFlags & 0x1044L) != 0) {
                androidx.databinding.ObservableField ViewStatesEmptyState;
                if (ViewStates != null) {
                    ViewStatesEmptyState = ViewStates.emptyState;
                } else {
                    ViewStatesEmptyState = null;
                }
                updateRegistration(2, ViewStatesEmptyState);
                ViewStatesEmptyStateGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewStatesEmptyState != null ? (java.lang.Boolean) ViewStatesEmptyState.get() : null);
            } else {
                ViewStatesEmptyStateGet = false;
            }
            // 0x1058 covers pageCount, hasMore, the state object and the all-bit. The two fields
            // are read together because both feed the default view and EnableRefresh.
            if ((dirtyFlags & 0x1058L) != 0) {
                androidx.databinding.ObservableField ViewStatespageCount;
                androidx.databinding.ObservableField ViewStatesHasMore;
                if (ViewStates != null) {
                    ViewStatespageCount = ViewStates.pageCount;
                    ViewStatesHasMore = ViewStates.hasMore;
                } else {
                    ViewStatespageCount = null;
                    ViewStatesHasMore = null;
                }
                updateRegistration(3, ViewStatespageCount);
                updateRegistration(4, ViewStatesHasMore);
                java.lang.Integer ViewStatesPageCountValue = ViewStatespageCount != null ? (java.lang.Integer) ViewStatespageCount.get() : null;
                java.lang.Boolean ViewStatesHasMoreValue = ViewStatesHasMore != null ? (java.lang.Boolean) ViewStatesHasMore.get() : null;
                // A missing page count unboxes to 0, which counts as not three, so refresh ends up
                // enabled.
                ViewStatesPageCountGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewStatesPageCountValue);
                ViewStatesHasMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewStatesHasMoreValue);
                // Example: pageCount 3 sets 0x2000, so EnableRefresh becomes !hasMore. pageCount 2
                // sets 0x4000, so EnableRefresh is true whatever hasMore holds.
                ViewStatesPageCountNotThree = ViewStatesPageCountGet != 3;
                if ((dirtyFlags & 0x1058L) != 0) {
                    if (ViewStatesPageCountNotThree) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                ViewStatesPageCountGet = 0;
                ViewStatesHasMoreGet = false;
                ViewStatesPageCountNotThree = false;
            }
            // Bits 0x20, 0x40 and 0x1000. If there is no state or no title field,
            // ViewStatesTitleGet stays null and bindEmptyTips receives null.
            if ((dirtyFlags & 0x1060L) != 0) {
                androidx.databinding.ObservableField ViewStatesTitle;
                if (ViewStates != null) {
                    ViewStatesTitle = ViewStates.title;
                } else {
                    ViewStatesTitle = null;
                }
                updateRegistration(5, ViewStatesTitle);
                if (ViewStatesTitle != null) {
                    ViewStatesTitleGet = (java.lang.String) ViewStatesTitle.get();
                }
            }
        } else {
            ViewStatesTitleGet = null;
            ViewStatesPageCountGet = 0;
            ViewStatesHasMoreGet = false;
            ViewStatesLoadingGet = false;
            ViewStatesRefreshingGet = false;
            ViewStatesEmptyStateGet = false;
            ViewStatesPageCountNotThree = false;
        }
        // refresh stays enabled unless the page count is 3 and more data is available
        boolean EnableRefresh = (dirtyFlags & 0x1058L) != 0 ? (ViewStatesPageCountNotThree ? true : ((dirtyFlags & 0x2000L) != 0 ? !ViewStatesHasMoreGet : false)) : false;
            // Each block below runs only when its mask has a bit set. Because every mask includes
            // 0x1000, a full bind applies all of them.
            if ((dirtyFlags & 0x1060L) != 0) {
                com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindEmptyTips(this.defaultView, ViewStatesTitleGet);
            }
            if ((dirtyFlags & 0x1200L) != 0) {
                // Hands the activity to the default view as its click callback whenever the
                // activity variable (0x200) changes.
                com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindClickCallback(this.defaultView, Activity);
            }
            if ((dirtyFlags & 0x1058L) != 0) {
                // The default view's visibility depends on both hasMore and pageCount, so both
                // values are passed together.
                com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindViewVisible(this.defaultView, ViewStatesHasMoreGet, ViewStatesPageCountGet);
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, EnableRefresh);
            }
            if ((dirtyFlags & 0x1080L) != 0) {
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, Listener);
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                // loading is passed to finishRefresh, refreshing to finishLoadMore and emptyState
                // to setEnableLoadMore, each guarded by its own bit.
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, ViewStatesLoadingGet);
            }
            if ((dirtyFlags & 0x1042L) != 0) {
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, ViewStatesRefreshingGet);
            }
            if ((dirtyFlags & 0x1044L) != 0) {
                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, ViewStatesEmptyStateGet);
            }
            if ((dirtyFlags & 0x1100L) != 0) {
                // A layout manager or adapter that was never set is passed through as null.
                this.recyclerView.setLayoutManager(LayoutManager);
            }
            if ((dirtyFlags & 0x1400L) != 0) {
                this.recyclerView.setAdapter(Adapter);
            }
    }
}
