/*
 * Connects the publish-management screen's layout to a state holder, a fragment, an adapter and a
 * click proxy, and pushes their values into a title view, a RecyclerView, an empty-state view and
 * a SmartRefreshLayout. Setters and observable-field callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads only the sources whose bits are set, and calls the binding adapters whose masks match.
 * Seven observable fields of the state are registered under local ids 0 to 6, which match dirty
 * bits 0 to 6, so a change to one field updates only the views that depend on it.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineHandlePublishFragmentBindingImpl extends MineHandlePublishFragmentBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the header and footer view ids to binding slots 5 and 6. Slots 1 to 4 are found through
     * their layout tags instead, because they carry binding expressions.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.classicsHeader, 5);
        sViewsWithIds.put(R.id.classicsFooter, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view in binding slot 3. It receives the empty-state background colour, icon, tips text,
     * visibility and click callback in executeBindings.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView mboundView3;

    public MineHandlePublishFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array. The slots are
        // indices 0 to 6, and the footer at slot 6 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MineHandlePublishFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 7 is the number of observable fields this binding can register. These are the local
        // ids 0 to 6 used by updateRegistration and dispatched in onFieldChange, not the view
        // count.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[6]
            , (com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view, so they do not linger
        // on the views.
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets bit 13 so the first executeBindings pass runs every branch, including the
        // resource-id branch that only a full rebind triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 13 on its own is enough. Every mask tested
                // in executeBindings includes 0x2000, so all branches run.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still unapplied, including a bit set by a field callback that
            // has not been through executeBindings yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for the six known variable ids. It becomes false for any other id, so a
        // caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The "vm" variable is stored as mViewModel, and its setter marks bit 7 so every
            // State field is read again and re-registered.
            setViewModel((com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment.MineHandlePublishState) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment) variable);
        }
        else if (BR.pageFragment == variableId) {
            setPageFragment((com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment) variable);
        }
        else if (BR.parentFragment == variableId) {
            setParentFragment((com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment) variable);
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
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment.MineHandlePublishState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        // Requests a later executeBindings pass. Bits set by several setters before that pass runs
        // are applied together in one pass.
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setPageFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment PageFragment) {
        this.mPageFragment = PageFragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.pageFragment);
        super.requestRebind();
    }
    public void setParentFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment ParentFragment) {
        this.mParentFragment = ParentFragment;
    }
    /**
     * Bit 11 sits in mask 0x2800, so the next pass calls recyclerView.setAdapter with this value,
     * or with null.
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
     * Bit 12 sits in mask 0x3000, so the next pass reads clickListener from this proxy and binds
     * it to the title view.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 loadFinished, 1
        // refreshFinished, 2 pageState, 3 showEmptyView, 4 hasMore, 5 emptyText, 6 emptyVisible.
        // Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onLoadFinishedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRefreshFinishedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPageStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onShowEmptyViewChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onHasMoreChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onEmptyTextChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 6 :
                return onEmptyVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets this field's bit and returns true, which asks for a
     * rebind. Any other property id returns false, and the view keeps its current value.
     */
    public final boolean onLoadFinishedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshFinishedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 shares mask 0x2094 with hasMore's bit 4, so a pageState change also re-reads hasMore
     * for the same adapter call.
     */
    public final boolean onPageStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowEmptyViewChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHasMoreChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyTextChanged(com.kunminx.architecture.ui.page.State<java.lang.String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and zeroes them inside the lock. A setter or field callback that fires
        // while this pass runs sets fresh bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each source is read once into a local, so every adapter in this pass sees the same
        // object even if a setter runs meanwhile.
        com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment.MineHandlePublishState ViewModel = mViewModel;
        com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment Fragment = mFragment;
        com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment PageFragment = mPageFragment;
        androidx.recyclerview.widget.RecyclerView.Adapter Adapter = mAdapter;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        // These defaults (0, false, null) stay as they are when a branch is skipped. They are only
        // passed to adapters guarded by the same mask as the branch that fills them.
        int emptyIcon = 0;
        int emptyBgColor = 0;
        int pageStateValue = 0;
        boolean emptyVisibleValue = false;
        java.lang.String emptyTextValue = null;
        boolean loadFinishedValue = false;
        java.lang.Boolean showEmptyViewValue = null;
        boolean refreshFinishedValue = false;
        boolean hasMoreValue = false;
        android.view.View.OnClickListener clickProxyClickListener = null;

        // resource ids are only applied on a full rebind
        if ((dirtyFlags & 0x2000L) != 0) {
            emptyIcon = com.zennora.reader.jinshu.lib_ui.R.mipmap.common_icon_default_empty;
            emptyBgColor = com.zennora.reader.jinshu.lib_ui.R.color.color_f8f8f8;
        }
        // Mask 0x20ff covers the full-rebind bit, the seven field bits and the vm bit 7. The whole
        // block is skipped when only the fragment, page fragment, adapter or click proxy changed.
        if ((dirtyFlags & 0x20ffL) != 0) {
            // For example, a loadFinished change sets 0x1, and 0x1 & 0x2081 is non-zero, so only
            // this field is re-read among the seven. A new vm (0x80) or a full rebind (0x2000)
            // also matches.
            if ((dirtyFlags & 0x2081L) != 0) {
                androidx.databinding.ObservableField loadFinished = null;
                if (ViewModel != null) {
                    loadFinished = ViewModel.loadFinished;
                }
                // Moves the listener for local id 0 onto the current State object, or drops it
                // when the field is null, so later changes reach onLoadFinishedChanged.
                updateRegistration(0, loadFinished);
                // safeUnbox turns a null value, from a missing vm or an unset field, into false.
                loadFinishedValue = androidx.databinding.ViewDataBinding.safeUnbox(loadFinished != null ? (java.lang.Boolean) loadFinished.get() : null);
            }
            if ((dirtyFlags & 0x2082L) != 0) {
                androidx.databinding.ObservableField refreshFinished = null;
                if (ViewModel != null) {
                    refreshFinished = ViewModel.refreshFinished;
                }
                updateRegistration(1, refreshFinished);
                refreshFinishedValue = androidx.databinding.ViewDataBinding.safeUnbox(refreshFinished != null ? (java.lang.Boolean) refreshFinished.get() : null);
            }
            // pageState and hasMore are read and registered together because bindViewVisible needs
            // both. If only hasMore changes (0x10), 0x10 & 0x2094 is non-zero, so both are fetched
            // again.
            if ((dirtyFlags & 0x2094L) != 0) {
                androidx.databinding.ObservableField pageState = null;
                androidx.databinding.ObservableField hasMore = null;
                if (ViewModel != null) {
                    pageState = ViewModel.pageState;
                    hasMore = ViewModel.hasMore;
                }
                updateRegistration(2, pageState);
                updateRegistration(4, hasMore);
                java.lang.Integer pageStateGet = pageState != null ? (java.lang.Integer) pageState.get() : null;
                java.lang.Boolean hasMoreGet = hasMore != null ? (java.lang.Boolean) hasMore.get() : null;
                // A null Integer becomes 0 and a null Boolean becomes false before they are handed
                // to bindViewVisible.
                pageStateValue = androidx.databinding.ViewDataBinding.safeUnbox(pageStateGet);
                hasMoreValue = androidx.databinding.ViewDataBinding.safeUnbox(hasMoreGet);
            }
            if ((dirtyFlags & 0x2088L) != 0) {
                androidx.databinding.ObservableField showEmptyView = null;
                if (ViewModel != null) {
                    showEmptyView = ViewModel.showEmptyView;
                }
                updateRegistration(3, showEmptyView);
                // Kept boxed, unlike the other flags. setVisible can therefore receive null when
                // there is no vm or the field holds no value.
                if (showEmptyView != null) {
                    showEmptyViewValue = (java.lang.Boolean) showEmptyView.get();
                }
            }
            if ((dirtyFlags & 0x20a0L) != 0) {
                androidx.databinding.ObservableField emptyText = null;
                if (ViewModel != null) {
                    emptyText = ViewModel.emptyText;
                }
                updateRegistration(5, emptyText);
                if (emptyText != null) {
                    emptyTextValue = (java.lang.String) emptyText.get();
                }
            }
            if ((dirtyFlags & 0x20c0L) != 0) {
                androidx.databinding.ObservableField emptyVisible = null;
                if (ViewModel != null) {
                    emptyVisible = ViewModel.emptyVisible;
                }
                updateRegistration(6, emptyVisible);
                emptyVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(emptyVisible != null ? (java.lang.Boolean) emptyVisible.get() : null);
            }
        }
        // Runs on a click-proxy change or a full rebind. With a null proxy the listener stays null
        // and is passed to bindOnClick that way.
        if ((dirtyFlags & 0x3000L) != 0) {
                if (clickProxy != null) {
                    // read clickProxy.clickListener
                    clickProxyClickListener = clickProxy.clickListener;
                }
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.titleText, clickProxyClickListener);
        }
        if ((dirtyFlags & 0x2088L) != 0) {
            // The title view's visibility follows showEmptyView and shares mask 0x2088 with the
            // read above.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.titleText, showEmptyViewValue);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // A null adapter is passed straight to setAdapter, which leaves the RecyclerView with
            // no adapter.
            this.recyclerView.setAdapter(Adapter);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            // Bit 9 hands the page fragment to the empty-state view as its click callback.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindClickCallback(this.mboundView3, PageFragment);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Uses the colour and icon resource ids filled only on a full rebind. Both calls share
            // the 0x2000 guard with that assignment.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindBgColor(this.mboundView3, emptyBgColor);
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindEmptyIcon(this.mboundView3, emptyIcon);
        }
        if ((dirtyFlags & 0x20a0L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindEmptyTips(this.mboundView3, emptyTextValue);
        }
        if ((dirtyFlags & 0x2094L) != 0) {
            // Takes the values read in the 0x2094 branch, so the same bits that triggered the read
            // trigger the call.
            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.bindViewVisible(this.mboundView3, hasMoreValue, pageStateValue);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            // Bit 1 (refreshFinished) feeds finishLoadMore here, and bit 0 (loadFinished) feeds
            // finishRefresh just below.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, refreshFinishedValue);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, loadFinishedValue);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // Bit 8 passes the fragment as the refresh and load-more listener of the refresh
            // layout.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, Fragment);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {
            // emptyVisible, read under mask 0x20c0, is passed to setEnableRefresh.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, emptyVisibleValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.loadFinished
        flag 1 (0x2L): state.refreshFinished
        flag 2 (0x4L): state.pageState
        flag 3 (0x8L): state.showEmptyView
        flag 4 (0x10L): state.hasMore
        flag 5 (0x20L): state.emptyText
        flag 6 (0x40L): state.emptyVisible
        flag 7 (0x80L): state
        flag 8 (0x100L): fragment
        flag 9 (0x200L): pageFragment
        flag 10 (0x400L): parentFragment
        flag 11 (0x800L): adapter
        flag 12 (0x1000L): clickProxy
        flag 13 (0x2000L): null
    flag mapping end*/
}
