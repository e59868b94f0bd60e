/*
 * Binds a collection screen's layout (a refresh layout wrapping a RecyclerView, plus an
 * empty-state view) to a states holder, two fragment callbacks, an item decoration and an adapter.
 * Each setter or observed-field change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views through static binding adapters. Observable fields inside the states
 * holder are watched under local ids 0 to 5, which onFieldChange maps back to bits 0 to 5, so a
 * change to one field re-applies only the views that depend on it.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionNovelFragment;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter;

public class HomepageFragmentCollectionTextBindingImpl extends HomepageFragmentCollectionTextBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array built by mapBindings. Slots 4 to 6 are
        // views found by id, while slots 0 to 3 are the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pop_collection_cover, 4);
        sViewsWithIds.put(R.id.tv_pop_collection_title, 5);
        sViewsWithIds.put(R.id.tv_pop_collection_eispode_number, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView mboundView3;

    /**
     * The 7 passed to mapBindings is the array size, one slot per view, slots 0 to 6.
     */
    public HomepageFragmentCollectionTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomepageFragmentCollectionTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields this binding can watch, matching the
        // registration ids 0 to 5 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so it is not
        // left on the view after binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply every binding, since bit 11 is part of every mask
        // tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than ORs into, the current value, leaving only bit 11 set; that bit
        // alone is enough to make every view update run.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter or field change has not yet been applied by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for ids this layout does not use.
     * BR.itemBinding is routed to setAdapter, so the value passed under that id has to be a
     * RecyclerView.Adapter for the cast to succeed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionNovelFragment.CollectionNovelFragmentStates) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionNovelFragment) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.listFragment == variableId) {
            setListFragment((com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionNovelFragment) variable);
        }
        else if (BR.itemBinding == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, set its bit (here bit 6), notify
     * observers of this binding, then schedule executeBindings. Replacing the states holder also
     * re-reads all six nested fields, because bit 6 is in each of their masks.
     */
    public void setStates(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionNovelFragment.CollectionNovelFragmentStates States) {
        this.fragmentStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionNovelFragment Fragment) {
        this.novelFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.itemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    /**
     * Bit 9 only reaches the empty view's click callback, while setFragment's bit 7 only reaches
     * the refresh and load-more listener, so the two fragments are applied independently.
     */
    public void setListFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionNovelFragment ListFragment) {
        this.pageFragment = ListFragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listFragment);
        super.requestRebind();
    }
    /**
     * Bit 10 re-applies the adapter on the RecyclerView through mask 0xc00, which a full
     * invalidate also matches.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.itemBinding);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesFinishRefreshState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesFinishLoadMoreState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesEnableLoadMoreState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesDefaultTypeState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStatesDefaultVisibleState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesEnableRefreshState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesFinishRefreshState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> FinishRefreshState, int fieldId) {
        // Only a whole-object change marks the field dirty; a notification for any other property
        // id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFinishLoadMoreState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> FinishLoadMoreState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEnableLoadMoreState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> EnableLoadMoreState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesDefaultTypeState(com.kunminx.architecture.ui.page.State<java.lang.Integer> DefaultTypeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesDefaultVisibleState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> DefaultVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEnableRefreshState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> EnableRefreshState, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes made while views are
        // updating set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once so every view update in this pass uses the same
        // values.
        CollectionNovelFragment.CollectionNovelFragmentStates states = fragmentStates;
        CollectionNovelFragment novelFragment = this.novelFragment;
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        CollectionNovelFragment pageFragment = this.pageFragment;
        RecyclerView.Adapter adapter = this.adapter;
        // Defaults used when the states holder or a field is null; safeUnbox also turns a null
        // value into false or 0.
        boolean finishRefresh = false;
        boolean finishLoadMore = false;
        boolean enableLoadMore = false;
        int defaultType = 0;
        boolean defaultVisible = false;
        boolean enableRefresh = false;

        // 0x87f is bits 0 to 6 plus bit 11: any nested field, the holder itself, or a full
        // invalidate means at least one state value must be re-read.
        if ((dirtyFlags & 0x87fL) != 0) {
            // 0x841 is bit 0 (this field), bit 6 (holder replaced) and bit 11 (full invalidate).
            // For example setStates sets 0x40, and 0x40 & 0x841 is 0x40, non-zero, so the new
            // holder's field is read and registered.
            if ((dirtyFlags & 0x841L) != 0) {
                ObservableField<Boolean> finishRefreshState = null;
                if (states != null) {
                    finishRefreshState = states.finishRefreshState;
                }
                // Registering under slot 0 links this field's change events to onFieldChange case
                // 0; passing null drops the earlier registration, so a replaced holder's fields
                // stop causing rebinds.
                updateRegistration(0, finishRefreshState);
                finishRefresh = ViewDataBinding.safeUnbox(finishRefreshState != null ? finishRefreshState.get() : null);
            }
            if ((dirtyFlags & 0x842L) != 0) {
                ObservableField<Boolean> finishLoadMoreState = null;
                if (states != null) {
                    finishLoadMoreState = states.finishLoadMoreState;
                }
                updateRegistration(1, finishLoadMoreState);
                finishLoadMore = ViewDataBinding.safeUnbox(finishLoadMoreState != null ? finishLoadMoreState.get() : null);
            }
            if ((dirtyFlags & 0x844L) != 0) {
                ObservableField<Boolean> enableLoadMoreState = null;
                if (states != null) {
                    enableLoadMoreState = states.enableLoadMoreState;
                }
                updateRegistration(2, enableLoadMoreState);
                enableLoadMore = ViewDataBinding.safeUnbox(enableLoadMoreState != null ? enableLoadMoreState.get() : null);
            }
            // Type and visibility share one mask, 0x858 (bits 3, 4, 6 and 11), because the empty
            // view receives both in one call, so a change to either re-reads the other.
            if ((dirtyFlags & 0x858L) != 0) {
                ObservableField<Integer> defaultTypeState = null;
                ObservableField<Boolean> defaultVisibleState = null;
                if (states != null) {
                    defaultTypeState = states.defaultTypeState;
                    defaultVisibleState = states.defaultVisibleState;
                }
                updateRegistration(3, defaultTypeState);
                updateRegistration(4, defaultVisibleState);
                Integer defaultTypeValue = defaultTypeState != null ? defaultTypeState.get() : null;
                Boolean defaultVisibleValue = defaultVisibleState != null ? defaultVisibleState.get() : null;
                defaultType = ViewDataBinding.safeUnbox(defaultTypeValue);
                defaultVisible = ViewDataBinding.safeUnbox(defaultVisibleValue);
            }
            if ((dirtyFlags & 0x860L) != 0) {
                ObservableField<Boolean> enableRefreshState = null;
                if (states != null) {
                    enableRefreshState = states.enableRefreshState;
                }
                updateRegistration(5, enableRefreshState);
                enableRefresh = ViewDataBinding.safeUnbox(enableRefreshState != null ? enableRefreshState.get() : null);
            }
        }

        // the empty view's colour and icon are passed as resource ids
        int bgColor = 0;
        int emptyIcon = 0;
        // Only a full invalidate sets these; otherwise they stay 0, but the same 0x800 test guards
        // where they are used, so 0 is never applied.
        if ((dirtyFlags & 0x800L) != 0) {
            bgColor = R.color.color_f8f8f8;
            emptyIcon = R.mipmap.common_icon_default_empty;
        }

        // 0xc00 is bit 10 plus bit 11, so the adapter is set when it changes or on a full
        // invalidate.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mboundView2.setAdapter(adapter);
        }
        // 0x900 pairs bit 8 (itemDecoration) with bit 11.
        if ((dirtyFlags & 0x900L) != 0) {
            HomePageCommonBindingAdapter.bindLineItemDecoration(this.mboundView2, itemDecoration);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            CommonDefaultBindingAdapter.bindBgColor(this.mboundView3, bgColor);
            CommonDefaultBindingAdapter.bindEmptyIcon(this.mboundView3, emptyIcon);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            CommonDefaultBindingAdapter.bindClickCallback(this.mboundView3, pageFragment);
        }
        // Visibility uses both the visible flag and the type value read together above.
        if ((dirtyFlags & 0x858L) != 0) {
            CommonDefaultBindingAdapter.bindViewVisible(this.mboundView3, defaultVisible, defaultType);
        }
        // Each refresh layout update uses the same mask that guarded reading its value, so a value
        // is only applied in a pass that also read it.
        if ((dirtyFlags & 0x844L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, enableLoadMore);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, enableRefresh);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, finishLoadMore);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, finishRefresh);
        }
        // 0x880 is bit 7 (fragment) plus bit 11, so the refresh and load-more listener follows
        // setFragment, not setListFragment.
        if ((dirtyFlags & 0x880L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, novelFragment);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.finishRefreshState
        flag 1 (0x2L): states.finishLoadMoreState
        flag 2 (0x4L): states.enableLoadMoreState
        flag 3 (0x8L): states.defaultTypeState
        flag 4 (0x10L): states.defaultVisibleState
        flag 5 (0x20L): states.enableRefreshState
        flag 6 (0x40L): states
        flag 7 (0x80L): fragment
        flag 8 (0x100L): itemDecoration
        flag 9 (0x200L): listFragment
        flag 10 (0x400L): itemBinding
        flag 11 (0x800L): null
    flag mapping end*/
}
