/*
 * Binds the tag page: a TagPageStates object, a TagPageFragment, a tab selection listener and an
 * adapter drive a WsDefaultView and a ViewPager2. Four observable fields read from the states
 * object are registered under local ids 0 to 3 and set bits 0x1 to 0x8 on change, while setters
 * set bits 0x10 to 0x100 and invalidateAll sets 0x200. executeBindings snapshots and clears the
 * bits under the lock, re-reads only the fields whose masks match, and calls static binding
 * adapters in a fixed order.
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

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.ui.fragment.TagPageFragment;

import java.util.List;

/**
 * Every branch mask in executeBindings includes 0x200, so invalidateAll alone re-runs all reads
 * and view updates.
 */
public class WsFragmentTagPageBindingImpl extends WsFragmentTagPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The TabLayout has no binding tag, so mapBindings finds it by its id and stores it in
        // slot 3.
        sViewsWithIds.put(R.id.ws_tab_tag, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final WsDefaultView defaultView;

    /**
     * Four slots: 0 the root ConstraintLayout, 1 the ViewPager2, 2 the default view, 3 the
     * TabLayout found by id.
     */
    public WsFragmentTagPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentTagPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots, matching ids 0 to 3 used with updateRegistration.
        super(bindingComponent, root, 4
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[2];
        this.defaultView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Runs after all views are assigned and replaces the all-ones field initializer with
        // 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // vm routes to setStates, listener to setFragment and tagTabLayoutMediator to setMediator;
        // unknown ids return false and a value of the wrong type fails its cast.
        if (BR.vm == variableId) {
            setStates((TagPageFragment.TagPageStates) variable);
        }
        else if (BR.listener == variableId) {
            setFragment((TagPageFragment) variable);
        }
        else if (BR.tagTabLayoutMediator == variableId) {
            setMediator((TabLayoutMediator) variable);
        }
        else if (BR.tabSelectedListener == variableId) {
            setTabSelectedListener((TabLayout.OnTabSelectedListener) variable);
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
     * Bit 0x10 is in the masks of all three field blocks, so a new states object re-reads and
     * re-registers all four fields.
     */
    public void setStates(@Nullable TagPageFragment.TagPageStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x20 re-runs only bindDefaultClickCallback.
     */
    public void setFragment(@Nullable TagPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setMediator(@Nullable TabLayoutMediator Mediator) {
        this.mMediator = Mediator;
    }
    /**
     * Bit 0x80 sits in the tabs mask 0x294 because bindTagTabLayout takes both the tab list and
     * this listener; changing the listener re-reads the tabs so the call gets both current values.
     */
    @Override
    public void setTabSelectedListener(@Nullable TabLayout.OnTabSelectedListener TabSelectedListener) {
        this.mTabSelectedListener = TabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tabSelectedListener);
        super.requestRebind();
    }
    /**
     * Bit 0x100 re-runs only viewPager.setAdapter.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Id 2 holds the tab list field, hence the State<List<TagTabBean>> cast; each id must match
     * its updateRegistration call in executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onState0Changed((State<Integer>) object, fieldId);
            case 1 :
                return onState1Changed((State<Boolean>) object, fieldId);
            case 2 :
                return onState2Changed((State<List<TagTabBean>>) object, fieldId);
            case 3 :
                return onState3Changed((State<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for BR._all, the whole-value change of the selectedIndex field; a true
     * result makes the base class request a rebind.
     */
    public final boolean onState0Changed(State<Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState1Changed(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-runs the tabs block and with it bindTagTabLayout.
     */
    public final boolean onState2Changed(State<List<TagTabBean>> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState3Changed(State<Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> states1Loading = null;
        androidx.databinding.ObservableField<java.lang.Integer> states0SelectedIndex = null;
        java.lang.Boolean states1LoadingGet = null;
        java.lang.Integer states0SelectedIndexGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxStates0SelectedIndexGet = 0;
        boolean states1LoadingGetViewDataBindingSafeUnboxStates1LoadingGet = false;
        java.util.List<com.zennora.reader.wangshu.data.bean.TagTabBean> states2TabsGet = null;
        com.zennora.reader.wangshu.ui.fragment.TagPageFragment.TagPageStates states = mStates;
        com.zennora.reader.wangshu.ui.fragment.TagPageFragment fragment = mFragment;
        TabLayout.OnTabSelectedListener tabSelectedListener = mTabSelectedListener;
        RecyclerView.Adapter adapter = mAdapter;
        int statesStatusGetViewDataBindingSafeUnboxStates3StatusGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> states3Status = null;
        ObservableField<List<TagTabBean>> states2Tabs = null;
        java.lang.Integer states3StatusGet = null;

        // 0x29f covers bits 0x1 to 0x8, states 0x10, listener 0x80 and 0x200; a change to only the
        // fragment or adapter skips every field read.
        if ((dirtyFlags & 0x29fL) != 0) {


            // 0x211 is selectedIndex, states or full. Example: selectedIndex set to 2 marks 0x1,
            // 0x1 & 0x211 is nonzero, 2 is unboxed here and later passed to bindCurrentItem.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (states != null) {
                        // read states.selectedIndex
                        states0SelectedIndex = states.selectedIndex;
                    }
                    updateRegistration(0, states0SelectedIndex);


                    if (states0SelectedIndex != null) {
                        // read states.selectedIndex.get()
                        states0SelectedIndexGet = states0SelectedIndex.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.selectedIndex.get())
                    androidxDatabindingViewDataBindingSafeUnboxStates0SelectedIndexGet = androidx.databinding.ViewDataBinding.safeUnbox(states0SelectedIndexGet);
            }
            // loading and status share one block because bindDefaultViewVisible takes both; null
            // fields unbox to false and 0.
            if ((dirtyFlags & 0x21aL) != 0) {

                    if (states != null) {
                        // read states.loading
                        states1Loading = states.loading;
                    }
                    if (states != null) {
                        // read states.status
                        states3Status = states.status;
                    }
                    updateRegistration(1, states1Loading);
                    updateRegistration(3, states3Status);


                    if (states1Loading != null) {
                        // read states.loading.get()
                        states1LoadingGet = states1Loading.get();
                    }
                    if (states3Status != null) {
                        // read states.status.get()
                        states3StatusGet = states3Status.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.loading.get())
                    states1LoadingGetViewDataBindingSafeUnboxStates1LoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(states1LoadingGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.status.get())
                    statesStatusGetViewDataBindingSafeUnboxStates3StatusGet = androidx.databinding.ViewDataBinding.safeUnbox(states3StatusGet);
            }
            // The list is passed without unboxing; it stays null when states or the field is null,
            // and that null reaches bindTagTabLayout.
            if ((dirtyFlags & 0x294L) != 0) {

                    if (states != null) {
                        // read states.tabs
                        states2Tabs = states.tabs;
                    }
                    updateRegistration(2, states2Tabs);


                    if (states2Tabs != null) {
                        // read states.tabs.get()
                        states2TabsGet = states2Tabs.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

                // Only a full invalidation applies the fixed white background and black text
                // colors.
                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, com.zennora.reader.wangshu.R.color.ws_white);
                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultFontColor(this.defaultView, com.zennora.reader.wangshu.R.color.ws_black);
        }
        if ((dirtyFlags & 0x220L) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x21aL) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, states1LoadingGetViewDataBindingSafeUnboxStates1LoadingGet, statesStatusGetViewDataBindingSafeUnboxStates3StatusGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // Runs before bindTagTabLayout and bindCurrentItem in the same pass, so when the
                // adapter changes together with the tabs or the index, those calls see the new
                // adapter.
                this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x294L) != 0) {

                // Receives the ViewPager2 together with the tab list and the selection listener.
                com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.bindTagTabLayout(this.viewPager, states2TabsGet, tabSelectedListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {

                // safeUnbox(Boolean.TRUE) is always true, so the last argument is fixed to true on
                // every call.
                com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxStates0SelectedIndexGet, androidx.databinding.ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): States.selectedIndex
        flag 1 (0x2L): States.loading
        flag 2 (0x4L): States.tabs
        flag 3 (0x8L): States.status
        flag 4 (0x10L): States
        flag 5 (0x20L): Fragment
        flag 7 (0x80L): TabSelectedListener
        flag 8 (0x100L): Adapter
        flag 9 (0x200L): null
        flagMapping end*/
}
