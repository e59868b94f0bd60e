/*
 * Binds the list screen of MineManageExamineFragment: a SmartRefreshLayout holding a RecyclerView,
 * plus a CommonDefaultView for empty and page states. The MineManageExamineState holder supplies
 * six observed State fields (loading, refreshing, pageState, empty, emptyHint, error), registered
 * under local ids 0 to 5. Changes to those fields, or to the state, adapter, fragment or reload
 * listener set through setVariable, OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the lock, re-reads only the dirty fields and calls the
 * shared binding adapters for just the views those fields feed.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineManageExamineFragment;

public class MineManageExamineFragmentBindingImpl extends MineManageExamineFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The header and footer carry no binding expressions. They are located by id into slots 4 and
     * 5, after the views in slots 0 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classicsHeader, 4);
        sViewsWithIds.put(R.id.classicsFooter, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CommonDefaultView defaultView;

    public MineManageExamineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from the inflated view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MineManageExamineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local ids, matching the cases 0 to 5 in onFieldChange.
        // The views are passed in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 6
            , (ClassicsFooter) bindings[5]
            , (SkinClassicsHeader) bindings[4]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        // Clears the tags mapBindings used to locate the bound views. The header and footer were
        // found by id, so they are not reset.
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The empty and page-state view, driven through CommonDefaultBindingAdapter in
        // executeBindings.
        this.defaultView = (CommonDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x800, and 0x800 alone triggers the
                // default icon and background colour, so this bit makes the next pass set every
                // view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any setter, field change or invalidateAll has left a bit that
        // executeBindings has not yet taken.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps layout variable ids to setters: vm to setState, refreshListener to setFragment,
        // defaultPageClickCallback to setReloadListener, loadMoreListener to setFragmentListener
        // and adapter to setAdapter. Any other id returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setState((MineManageExamineFragment.MineManageExamineState) variable);
        }
        else if (BR.refreshListener == variableId) {
            setFragment((MineManageExamineFragment) variable);
        }
        else if (BR.defaultPageClickCallback == variableId) {
            setReloadListener((MineManageExamineFragment) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setFragmentListener((MineManageExamineFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 feeds only the adapter mask 0xc00, so a new adapter is set on the RecyclerView
     * without re-reading any state.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds the 0x880 mask, which installs this fragment as the refresh and load-more
     * listener.
     */
    public void setFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineManageExamineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    public void setFragmentListener(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineManageExamineFragment FragmentListener) {
        this.mFragmentListener = FragmentListener;
    }
    /**
     * Bit 0x100 feeds the 0x900 mask, which sets the default view's click callback.
     */
    public void setReloadListener(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineManageExamineFragment ReloadListener) {
        this.mReloadListener = ReloadListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.defaultPageClickCallback);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in all six field masks, so a new or null state re-reads and re-registers every
     * field. A null state leaves the booleans false, pageState at 0 and the hint null.
     */
    public void setState(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineManageExamineFragment.MineManageExamineState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateRegistration: 0 loading, 1 refreshing, 2
        // pageState, 3 empty, 4 emptyHint and 5 error. Returning true asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((State<Boolean>) object, fieldId);
            case 1 :
                return onChangeRefreshing((State<Boolean>) object, fieldId);
            case 2 :
                return onChangePageState((State<Integer>) object, fieldId);
            case 3 :
                return onChangeEmpty((State<Boolean>) object, fieldId);
            case 4 :
                return onChangeEmptyHint((State<String>) object, fieldId);
            case 5 :
                return onChangeError((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoading(State<Boolean> MineManageExamineStateLoading, int fieldId) {
        // Only BR._all changes count. The other five handlers repeat this pattern with bits 0x2
        // through 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefreshing(State<Boolean> MineManageExamineStateRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePageState(State<Integer> MineManageExamineStatePageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmpty(State<Boolean> MineManageExamineStateEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyHint(State<String> MineManageExamineStateEmptyHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeError(State<Boolean> MineManageExamineStateError, int fieldId) {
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
        long dirtyFlags;
        // Snapshotting and zeroing the bits under the lock lets a change that arrives mid-pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the pass on one set of variables, even if a setter runs meanwhile.
        MineManageExamineFragment.MineManageExamineState state = mState;
        MineManageExamineFragment fragment = mFragment;
        MineManageExamineFragment reloadListener = mReloadListener;
        RecyclerView.Adapter adapter = mAdapter;
        long defaultsDirty = dirtyFlags & 0x800L;
        int stateEmptyIconRes;
        int stateEmptyBgColorRes;
        // The empty icon and background colour are constants, so they are applied only on a full
        // rebind (0x800) and never by a state change.
        if (defaultsDirty != 0) {
            stateEmptyIconRes = com.zennora.reader.jinshu.lib_ui.R.mipmap.common_icon_default_empty;
            stateEmptyBgColorRes = com.zennora.reader.jinshu.lib_ui.R.color.color_f8f8f8;
        }
        else {
            stateEmptyIconRes = 0;
            stateEmptyBgColorRes = 0;
        }
        boolean MineManageExamineStateLoading;
        int MineManageExamineStatePageState;
        String MineManageExamineStateEmptyHint;
        boolean MineManageExamineStateRefreshing;
        boolean MineManageExamineStateError;
        boolean MineManageExamineStateEmpty;

        // 0x87f covers the six field bits, the state bit 0x40 and the full-rebind bit. It leaves
        // out the adapter and listener bits, so changing only those skips every state read.
        if ((dirtyFlags & 0x87fL) != 0) {

                if ((dirtyFlags & 0x841L) != 0) {
                    ObservableField loading;
                    if (state != null) {
                        loading = state.loading;
                    }
                    else {
                        loading = null;
                    }
                    updateRegistration(0, loading);
                    // safeUnbox turns a null state, field or value into false; the integer fields
                    // below unbox to 0 the same way.
                    MineManageExamineStateLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.get() : null);
                }
                else {
                    MineManageExamineStateLoading = false;
                }
                if ((dirtyFlags & 0x842L) != 0) {
                    ObservableField refreshing;
                    if (state != null) {
                        refreshing = state.refreshing;
                    }
                    else {
                        refreshing = null;
                    }
                    updateRegistration(1, refreshing);
                    MineManageExamineStateRefreshing = ViewDataBinding.safeUnbox(refreshing != null ? (Boolean) refreshing.get() : null);
                }
                else {
                    MineManageExamineStateRefreshing = false;
                }
                // pageState and empty share one mask because bindViewVisible needs both of them.
                // Example: only empty changes, so dirty is 0x8; 0x84c matches, both fields are
                // read, and a null pageState unboxes to 0.
                if ((dirtyFlags & 0x84cL) != 0) {
                        ObservableField pageState;
                        ObservableField empty;
                        if (state != null) {
                            pageState = state.pageState;
                            empty = state.empty;
                        }
                        else {
                            pageState = null;
                            empty = null;
                        }
                        // Both fields are re-registered together, under ids 2 and 3.
                        updateRegistration(2, pageState);
                        updateRegistration(3, empty);
                        Integer pageStateValue = pageState != null ? (Integer) pageState.get() : null;
                        Boolean emptyValue = empty != null ? (Boolean) empty.get() : null;
                        MineManageExamineStatePageState = ViewDataBinding.safeUnbox(pageStateValue);
                        MineManageExamineStateEmpty = ViewDataBinding.safeUnbox(emptyValue);
                }
                else {
                    MineManageExamineStatePageState = 0;
                    MineManageExamineStateEmpty = false;
                }
                if ((dirtyFlags & 0x850L) != 0) {
                        ObservableField emptyHint;
                        if (state != null) {
                            emptyHint = state.emptyHint;
                        }
                        else {
                            emptyHint = null;
                        }
                        updateRegistration(4, emptyHint);
                        if (emptyHint != null) {
                            MineManageExamineStateEmptyHint = (String) emptyHint.get();
                        }
                        else {
                            MineManageExamineStateEmptyHint = null;
                        }
                }
                else {
                    MineManageExamineStateEmptyHint = null;
                }
                if ((dirtyFlags & 0x860L) != 0) {
                        ObservableField error;
                        if (state != null) {
                            error = state.error;
                        }
                        else {
                            error = null;
                        }
                        updateRegistration(5, error);
                        MineManageExamineStateError = ViewDataBinding.safeUnbox(error != null ? (Boolean) error.get() : null);
                }
                else {
                    MineManageExamineStateError = false;
                }
        }
        else {
            MineManageExamineStateEmptyHint = null;
            MineManageExamineStateRefreshing = false;
            MineManageExamineStatePageState = 0;
            MineManageExamineStateError = false;
            MineManageExamineStateEmpty = false;
            MineManageExamineStateLoading = false;
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // The fragment passed as reloadListener becomes the default view's click callback.
        if ((dirtyFlags & 0x900L) != 0) {
            CommonDefaultBindingAdapter.bindClickCallback(this.defaultView, reloadListener);
        }
        // Applies the constant background colour and empty icon chosen above.
        if (defaultsDirty != 0) {
            CommonDefaultBindingAdapter.bindBgColor(this.defaultView, stateEmptyBgColorRes);
            CommonDefaultBindingAdapter.bindEmptyIcon(this.defaultView, stateEmptyIconRes);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            // A null hint is passed through unchanged.
            CommonDefaultBindingAdapter.bindEmptyTips(this.defaultView, MineManageExamineStateEmptyHint);
        }
        if ((dirtyFlags & 0x84cL) != 0) {
            // The default view's visibility is decided from empty and pageState together.
            CommonDefaultBindingAdapter.bindViewVisible(this.defaultView, MineManageExamineStateEmpty, MineManageExamineStatePageState);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            // refreshing is passed to finishLoadMore here, while loading below is passed to
            // finishRefresh.
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.smartRefreshLayout, MineManageExamineStateRefreshing);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.smartRefreshLayout, MineManageExamineStateLoading);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // The same fragment instance serves as both the refresh and the load-more listener. It
            // is set only when the fragment bit or a full rebind is dirty.
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.smartRefreshLayout, fragment);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            // The error flag is the value that feeds setNoMoreData.
            SmartRefreshLayoutBindingAdapter.setNoMoreData(this.smartRefreshLayout, MineManageExamineStateError);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
