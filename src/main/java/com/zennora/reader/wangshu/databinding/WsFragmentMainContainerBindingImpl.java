/*
 * Binds the main container layout's bottom navigation and overlay to a states holder and two
 * fragment references. Setters and the three observed State fields set bits 0x1 to 0x20 in
 * mDirtyFlags and request a rebind, while bit 0x40 is the full refresh set by invalidateAll,
 * including from the constructor. executeBindings takes and clears the bits under the object lock,
 * re-registers the fields it reads in slots 0 to 2, and writes a view only when its mask matches.
 * The bottom tabs are rebuilt from the tab list together with both fragments.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsFragmentMainContainerBindingImpl extends WsFragmentMainContainerBinding  {

    /**
     * There are no included layouts, so no nested bindings are created.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only frameLayout is found by id, at index 3; indexes 0 to 2 hold the tagged root,
        // overlay and navigation view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Holds bits 0x1 to 0x40 as listed in the flag mapping at the end, guarded by
     * synchronized(this). The -1 start value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public WsFragmentMainContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentMainContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves observable slots 0 to 2 for the tab text color, tab
        // background color and tab list fields.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the binding tags from the tagged views now held in fields; frameLayout, found by
        // id, is not touched.
        this.pageNavigationView.setTag(null);
        this.overlayView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding, then sets the full-refresh bit so every view is
        // written on the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40 alone. That covers everything, since each
                // mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
        // Routes a variable id to its setter by id: pageNavigationListener fills the container
        // fragment, listener fills the host fragment (both MainContainerFragment), and vm fills
        // the states holder. Undeclared ids return false with no change, and an object of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.pageNavigationListener == variableId) {
            setContainerFragment((com.zennora.reader.wangshu.ui.fragment.MainContainerFragment) variable);
        }
        else if (BR.vm == variableId) {
            setFragmentStates((com.zennora.reader.wangshu.ui.fragment.MainContainerFragment.MainContainerFragmentStates) variable);
        }
        else if (BR.listener == variableId) {
            setHostFragment((com.zennora.reader.wangshu.ui.fragment.MainContainerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 appears only in mask 0x7c, so this change only rebuilds the bottom tabs.
     */
    public void setContainerFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.MainContainerFragment ContainerFragment) {
        this.mContainerFragment = ContainerFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageNavigationListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every field mask, so a new holder is re-read and its three fields are
     * re-registered. A null holder leaves 0 colors and a null list.
     */
    public void setFragmentStates(@Nullable com.zennora.reader.wangshu.ui.fragment.MainContainerFragment.MainContainerFragmentStates FragmentStates) {
        this.mFragmentStates = FragmentStates;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x20, like 0x8, only triggers the bottom tab rebuild.
     */
    public void setHostFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.MainContainerFragment HostFragment) {
        this.mHostFragment = HostFragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from observable slot 0, 1 or 2 to its handler, and a true result
        // makes the library schedule a rebind. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onIntStateZeroChanged((State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onIntStateOneChanged((State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onListStateTwoChanged((State<java.util.List<com.zennora.reader.wangshu.data.bean.SwitcherConfigBean.BottomTabConfig>>) object, fieldId);
        }
        return false;
    }
    public final boolean onIntStateZeroChanged(State<java.lang.Integer> StatesTabTextColor, int fieldId) {
        // Reacts only to BR._all, the id ObservableField.set reports. The handlers for slots 1 and
        // 2 set 0x2 and 0x4 the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIntStateOneChanged(State<java.lang.Integer> StatesTabBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListStateTwoChanged(State<java.util.List<com.zennora.reader.wangshu.data.bean.SwitcherConfigBean.BottomTabConfig>> StatesTabList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so changes made during the pass set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.ui.fragment.MainContainerFragment containerFragment = mContainerFragment;
        com.zennora.reader.wangshu.ui.fragment.MainContainerFragment.MainContainerFragmentStates fragmentStates = mFragmentStates;
        com.zennora.reader.wangshu.ui.fragment.MainContainerFragment hostFragment = mHostFragment;
        // safeUnbox gives 0 for a missing color, and the list stays null when the holder or field
        // is null.
        int androidxDatabindingViewDataBindingSafeUnboxStatesTabTextColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStatesTabBackgroundColor = 0;
        java.util.List<com.zennora.reader.wangshu.data.bean.SwitcherConfigBean.BottomTabConfig> statesTabList = null;

        // 0x7f is every bit, so this guard passes whenever anything is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x51 combines the full-refresh bit 0x40, the holder bit 0x10 and the text color
                // bit 0x1. Example: a change to tabBackgroundColor alone leaves dirtyFlags at 0x2,
                // which fails this mask but passes 0x52.
                if ((dirtyFlags & 0x51L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> statesTabTextColor;
                        if (fragmentStates != null) {
                                statesTabTextColor = fragmentStates.tabTextColor;
                        }
                        else {
                                statesTabTextColor = null;
                        }
                        updateRegistration(0, statesTabTextColor);
                        androidxDatabindingViewDataBindingSafeUnboxStatesTabTextColor = androidx.databinding.ViewDataBinding.safeUnbox(statesTabTextColor != null ? statesTabTextColor.get() : null);
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> statesTabBackgroundColor;
                        if (fragmentStates != null) {
                                statesTabBackgroundColor = fragmentStates.tabBackgroundColor;
                        }
                        else {
                                statesTabBackgroundColor = null;
                        }
                        updateRegistration(1, statesTabBackgroundColor);
                        androidxDatabindingViewDataBindingSafeUnboxStatesTabBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(statesTabBackgroundColor != null ? statesTabBackgroundColor.get() : null);
                }
                // 0x7c also includes both fragment bits, so a fragment change re-fetches the list.
                // bindMainBottomTab below uses this local under the same mask and would otherwise
                // receive null.
                if ((dirtyFlags & 0x7cL) != 0) {
                        androidx.databinding.ObservableField<java.util.List<com.zennora.reader.wangshu.data.bean.SwitcherConfigBean.BottomTabConfig>> statesTabListField;
                        if (fragmentStates != null) {
                                statesTabListField = fragmentStates.tabList;
                        }
                        else {
                                statesTabListField = null;
                        }
                        updateRegistration(2, statesTabListField);
                        // The list is passed through as is, so a null value reaches
                        // bindMainBottomTab unchanged.
                        if (statesTabListField != null) {
                                statesTabList = statesTabListField.get();
                        }
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
                    // The navigation view's background is set from the tabTextColor value under
                    // mask 0x51.
                    com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setViewBackground(this.pageNavigationView, androidxDatabindingViewDataBindingSafeUnboxStatesTabTextColor);
        }
        if ((dirtyFlags & 0x7cL) != 0) {
                    // Receives the current list and both fragments whenever any of them, the
                    // holder or a full refresh is dirty.
                    com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.bindMainBottomTab(this.pageNavigationView, statesTabList, containerFragment, hostFragment);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                    // The overlay's background follows tabBackgroundColor under mask 0x52.
                    com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setViewBackground(this.overlayView, androidxDatabindingViewDataBindingSafeUnboxStatesTabBackgroundColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): states.tabTextColor
        flag 1 (0x2L): states.tabBackgroundColor
        flag 2 (0x4L): states.tabList
        flag 3 (0x8L): containerFragment
        flag 4 (0x10L): fragmentStates
        flag 5 (0x20L): hostFragment
        flag 6 (0x40L): null
    flag mapping end*/
}
