/*
 * Keeps a list layout in step with its variables: each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind, while the six observable fields of the FeedItemStates object
 * report changes through onFieldChange, which sets their own bits. executeBindings takes and
 * clears the bits under the lock and pushes only the values whose bits are set into the
 * CommonDefaultView, the SmartRefreshLayout and the RecyclerView, re-registering the observable
 * fields as it reads them. mDirtyFlags is the state these paths share, and every access to it is
 * guarded by synchronized(this). invalidateAll sets 0x1000, a bit that every mask in
 * executeBindings includes, so it forces a full pass.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineBookItemListFragmentBindingImpl extends MineBookItemListFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the header and footer are looked up by id, and they take slots 4 and 5 of the bindings
     * array after slots 0 to 3, which the constructor casts to the ConstraintLayout root, the
     * SmartRefreshLayout, the RecyclerView and the CommonDefaultView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.classics_header, 4);
        sViewsWithIds.put(R.id.classics_footer, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the empty text, click callback and visibility bindings; it has no field in the
     * abstract class, so only this class reaches it.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView mboundView3;

    /**
     * mapBindings walks the view tree from root into a six-slot array, one slot per view listed
     * above.
     */
    public MineBookItemListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super counts observable fields, indices 0 to 5 in updateRegistration and
     * onFieldChange, not the six view slots; the casts fix which slot becomes which abstract-class
     * parameter.
     */
    public MineBookItemListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[5]
            , (com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        this.selectRecyclerview.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full pass
        // so every view gets its starting value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x1000 already matches every mask in
                // executeBindings, so any other bits would add nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; executeBindings zeroes the field, which turns this
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id, and the ids differ from the field names: BR.vm goes to
     * setPageState, BR.refreshListener to setListener and BR.pageCallback to setBookItemFragment.
     * An unknown id returns false, and a value of the wrong type fails the cast with
     * ClassCastException before anything is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.vm == variableId) {
            setPageState((com.zennora.reader.jinshu.module_mine.ui.fragment.FeedItemFragment.FeedItemStates) variable);
        }
        else if (BR.refreshListener == variableId) {
            setListener((com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener) variable);
        }
        else if (BR.pageCallback == variableId) {
            setBookItemFragment((com.zennora.reader.jinshu.module_mine.ui.fragment.BookItemFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * property observers, request a rebind. The field is written outside the lock, and
     * executeBindings copies it only after taking the flags. Here the bit is 0x800, matched by the
     * 0x1800 mask that calls RecyclerView.setAdapter.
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
     * Bit 0x400 under BR.pageCallback; only the click callback of the CommonDefaultView depends on
     * it.
     */
    public void setBookItemFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.BookItemFragment BookItemFragment) {
        this.mBookItemFragment = BookItemFragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.pageCallback);
        super.requestRebind();
    }
    /**
     * Bit 0x40; the next pass hands the decoration, null included, to resetItemDecoration.
     */
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    /**
     * Overrides the abstract setter; bit 0x100 under BR.refreshListener re-installs the listener
     * on the refresh layout.
     */
    @Override
    public void setListener(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    /**
     * Bit 0x200; the next pass calls setLayoutManager on the RecyclerView with this value, even
     * when it is null.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of every page-state mask (0x1081, 0x1082, 0x1084, 0x1098, 0x10a0), so
     * replacing the object re-reads all six of its fields and moves each registration to the new
     * object's fields, or drops it when the new value is null.
     */
    public void setPageState(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.FeedItemFragment.FeedItemStates PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings: 0 refreshDone, 1
     * loadMoreDone, 2 showContent, 3 pageState, 4 showLoadingView, 5 emptyText; any other index
     * yields false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageStateRefreshDone((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePageStateLoadMoreDone((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePageStateShowContent((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePageStatePageState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePageStateShowLoadingView((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePageStateEmptyText((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts. It sets bit 0x1, and returning true lets the base class
     * schedule a rebind; in that pass only the 0x1081 mask among the view calls matches, so
     * finishRefresh alone is re-run. Any other field id marks nothing.
     */
    public final boolean onChangePageStateRefreshDone(com.kunminx.architecture.ui.page.State<java.lang.Boolean> PageStateRefreshDone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePageStateLoadMoreDone(com.kunminx.architecture.ui.page.State<java.lang.Boolean> PageStateLoadMoreDone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePageStateShowContent(com.kunminx.architecture.ui.page.State<java.lang.Boolean> PageStateShowContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls under the 0x1098 mask, so a change here recomputes both the CommonDefaultView
     * visibility and whether refresh is enabled.
     */
    public final boolean onChangePageStatePageState(com.kunminx.architecture.ui.page.State<java.lang.Integer> PageStatePageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePageStateShowLoadingView(com.kunminx.architecture.ui.page.State<java.lang.Boolean> PageStateShowLoadingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only bindEmptyTips.
     */
    public final boolean onChangePageStateEmptyText(com.kunminx.architecture.ui.page.State<java.lang.String> PageStateEmptyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing happen in one locked step, so a setter or field change that lands
        // during the pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals after the flags are taken, so the whole pass
        // works on one set of values.
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        com.zennora.reader.jinshu.module_mine.ui.fragment.FeedItemFragment.FeedItemStates pageState = mPageState;
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener listener = mListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.zennora.reader.jinshu.module_mine.ui.fragment.BookItemFragment bookItemFragment = mBookItemFragment;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.String pageStateEmptyTextGet = null;
        boolean pageStateRefreshDoneGet;
        boolean pageStateLoadMoreDoneGet;
        boolean pageStateShowContentGet;
        int pageStatePageStateGet;
        boolean pageStateShowLoadingViewGet;
        boolean isNotPageState3;

        // 0x10bf joins the page-state bits (0x1 to 0x20 and 0x80) with 0x1000. When none is set,
        // the else branch fills defaults that no view call below uses, because each view call is
        // guarded by a narrower mask.
        if ((dirtyFlags & 0x10bfL) != 0) {
            if ((dirtyFlags & 0x1081L) != 0) {
                androidx.databinding.ObservableField pageStateRefreshDone;
                if (pageState != null) {
                    // read pageState.refreshDone
                    pageStateRefreshDone = pageState.refreshDone;
                } else {
                    pageStateRefreshDone = null;
                }
                // Registering at index 0 moves the change listener to the current field, and a
                // null field just removes the old registration, so a replaced pageState stops
                // reporting through its old fields.
                updateRegistration(0, pageStateRefreshDone);
                // read pageState.refreshDone.get()
                pageStateRefreshDoneGet = ViewDataBinding.safeUnbox(pageStateRefreshDone != null ? (java.lang.Boolean) pageStateRefreshDone.get() : null);
            } else {
                pageStateRefreshDoneGet = false;
            }
            if ((dirtyFlags & 0x1082L) != 0) {
                androidx.databinding.ObservableField pageStateLoadMoreDone;
                if (pageState != null) {
                    // read pageState.loadMoreDone
                    pageStateLoadMoreDone = pageState.loadMoreDone;
                } else {
                    pageStateLoadMoreDone = null;
                }
                updateRegistration(1, pageStateLoadMoreDone);
                // read pageState.loadMoreDone.get()
                pageStateLoadMoreDoneGet = ViewDataBinding.safeUnbox(pageStateLoadMoreDone != null ? (java.lang.Boolean) pageStateLoadMoreDone.get() : null);
            } else {
                pageStateLoadMoreDoneGet = false;
            }
            if ((dirtyFlags & 0x1084L) != 0) {
                androidx.databinding.ObservableField pageStateShowContent;
                if (pageState != null) {
                    // read pageState.showContent
                    pageStateShowContent = pageState.showContent;
                } else {
                    pageStateShowContent = null;
                }
                updateRegistration(2, pageStateShowContent);
                // read pageState.showContent.get()
                pageStateShowContentGet = ViewDataBinding.safeUnbox(pageStateShowContent != null ? (java.lang.Boolean) pageStateShowContent.get() : null);
            } else {
                pageStateShowContentGet = false;
            }
            if ((dirtyFlags & 0x1098L) != 0) {
                androidx.databinding.ObservableField pageStatePageState;
                androidx.databinding.ObservableField pageStateShowLoadingView;
                if (pageState != null) {
                    // read pageState.pageState and pageState.showLoadingView
                    pageStatePageState = pageState.pageState;
                    pageStateShowLoadingView = pageState.showLoadingView;
                } else {
                    pageStatePageState = null;
                    pageStateShowLoadingView = null;
                }
                updateRegistration(3, pageStatePageState);
                updateRegistration(4, pageStateShowLoadingView);
                java.lang.Integer pageStatePageStateValue = pageStatePageState != null ? (java.lang.Integer) pageStatePageState.get() : null;
                java.lang.Boolean pageStateShowLoadingViewValue = pageStateShowLoadingView != null ? (java.lang.Boolean) pageStateShowLoadingView.get() : null;
                // safeUnbox turns a missing value into 0 or false, so a null pageState gives state
                // 0 and no loading view.
                pageStatePageStateGet = ViewDataBinding.safeUnbox(pageStatePageStateValue);
                pageStateShowLoadingViewGet = ViewDataBinding.safeUnbox(pageStateShowLoadingViewValue);
                // read !(pageState.pageState.get() == 3)
                isNotPageState3 = pageStatePageStateGet != 3;
                if((dirtyFlags & 0x1098L) != 0) {
                    // The outcome is kept only in the local copy, as bit 0x4000 (state not 3) or
                    // 0x2000 (state 3), and the refreshEnabled expression reads it. For example,
                    // state 1 gives true, state 3 with showLoadingView false gives true, state 3
                    // with it true gives false, and a null pageState gives state 0 and so true.
                    if(isNotPageState3) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                // These defaults only fill unread values; with 0x1098 clear, neither
                // bindViewVisible nor setEnableRefresh runs.
                pageStatePageStateGet = 0;
                pageStateShowLoadingViewGet = false;
                isNotPageState3 = false;
            }
            if ((dirtyFlags & 0x10a0L) != 0) {
                androidx.databinding.ObservableField pageStateEmptyText;
                if (pageState != null) {
                    // read pageState.emptyText
                    pageStateEmptyText = pageState.emptyText;
                } else {
                    pageStateEmptyText = null;
                }
                updateRegistration(5, pageStateEmptyText);
                // A null field leaves the text null, and it is passed to bindEmptyTips as is.
                if (pageStateEmptyText != null) {
                    // read pageState.emptyText.get()
                    pageStateEmptyTextGet = (java.lang.String) pageStateEmptyText.get();
                }
            }
        } else {
            pageStateEmptyTextGet = null;
            pageStatePageStateGet = 0;
            pageStateShowLoadingViewGet = false;
            pageStateRefreshDoneGet = false;
            pageStateLoadMoreDoneGet = false;
            pageStateShowContentGet = false;
            isNotPageState3 = false;
        }
        // refreshing stays enabled unless page state 3 is shown together with the loading view
        boolean refreshEnabled = (dirtyFlags & 0x1098L) != 0
                ? (isNotPageState3 ? true : ((dirtyFlags & 0x2000L) != 0 ? !pageStateShowLoadingViewGet : false))
                : false;
        if ((dirtyFlags & 0x10a0L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindEmptyTips(this.mboundView3, pageStateEmptyTextGet);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // Only a change of bookItemFragment (0x400) or a full pass re-binds the click
            // callback; page-state changes leave it alone.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindClickCallback(this.mboundView3, bookItemFragment);
        }
        if ((dirtyFlags & 0x1098L) != 0) {
            // Visibility and refresh enabling share the 0x1098 mask because both depend on
            // pageState.pageState and showLoadingView.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindViewVisible(this.mboundView3, pageStateShowLoadingViewGet, pageStatePageStateGet);
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, refreshEnabled);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, listener);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            // finishRefresh and finishLoadMore receive the current boolean whenever their field or
            // pageState changes, false included when pageState is null.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, pageStateRefreshDoneGet);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, pageStateLoadMoreDoneGet);
        }
        if ((dirtyFlags & 0x1084L) != 0) {
            // Load-more is enabled exactly when showContent is true; a missing value unboxes to
            // false and disables it.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, pageStateShowContentGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.selectRecyclerview.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.selectRecyclerview.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.resetItemDecoration(this.selectRecyclerview, itemDecoration);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageState.refreshDone
        flag 1 (0x2L): pageState.loadMoreDone
        flag 2 (0x4L): pageState.showContent
        flag 3 (0x8L): pageState.pageState
        flag 4 (0x10L): pageState.showLoadingView
        flag 5 (0x20L): pageState.emptyText
        flag 6 (0x40L): itemDecoration
        flag 7 (0x80L): pageState
        flag 8 (0x100L): listener
        flag 9 (0x200L): layoutManager
        flag 10 (0x400L): bookItemFragment
        flag 11 (0x800L): adapter
        flag 12 (0x1000L): null
        flag 13 (0x2000L): pageState.pageState.get() == 3
        flag 14 (0x4000L): pageState.pageState.get() != 3
    flag mapping end*/
}
