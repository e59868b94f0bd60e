/*
 * Binds the ad-draw fragment layout to a HomePageAdDrawFragmentStates object and a ClickProxy. The
 * states' adVisible field shows or hides the image, both texts and the divider, while loadStatus
 * and loading drive a WsDefaultView placeholder. The proxy becomes the click handler of the
 * primary text. Setters and the three observable-field callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears those bits under the lock and updates only
 * the views whose mask overlaps them. Local ids 0 to 2 tie loadStatus, loading and adVisible to
 * bits 0x1, 0x2 and 0x4.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;

public class HomepageFragmentAdDrawBindingImpl extends HomepageFragmentAdDrawBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ad container is the only view listed by id, so mapBindings places it at slot 6,
        // after the tagged slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_draw_container, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView mboundView5;

    public HomepageFragmentAdDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 root, 1 primary text, 2 divider, 3 image, 4 secondary text, 5 placeholder
        // view, 6 ad container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomepageFragmentAdDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable fields, matching ids 0 to 2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (View) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[5];
        this.mboundView5.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 is in every mask below, and the blocks keyed on 0x40 alone (the black placeholder
     * background) run only after this call, which means on first bind or a full invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * BR.viewModel is routed to setClickProxy, so the value bound under that id must be a
     * ClickProxy or the cast throws; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAdDrawFragment.HomePageAdDrawFragmentStates) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAdDrawFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x8, which is in both state masks 0x4b and 0x4c, so a new states object makes all three
     * fields re-read and re-registered.
     */
    public void setStates(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAdDrawFragment.HomePageAdDrawFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    /**
     * Only stores the fragment; no bit is set, no rebind is requested, and executeBindings never
     * reads mFragment.
     */
    public void setFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAdDrawFragment Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * Sets 0x20, which only mask 0x60 handles, and that mask rebinds the primary text's click
     * handler.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot ids must match the updateRegistration calls: 0 loadStatus, 1 loading, 2 adVisible.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesLoadStatus((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatesLoading((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesAdVisible((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesLoadStatus(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        // Ids other than BR._all are ignored, and false means no rebind; on a match, bit 0x1 falls
        // inside mask 0x4b.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoading(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesAdVisible(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are taken and cleared under the lock, so a change during this pass schedules another
     * pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAdDrawFragment.HomePageAdDrawFragmentStates States = mStates;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy = mClickProxy;
        int androidxDatabindingViewDataBindingSafeUnboxStatesLoadStatusGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesLoadingGet = false;
        // adVisible stays a boxed Boolean and is null when States or its field is null; setVisible
        // then receives that null for all four views.
        java.lang.Boolean statesAdVisibleGet = null;
        int mboundView5AndroidColorBlack = 0;
        android.view.View.OnClickListener clickProxyOnClickListener = null;

        // 0x4f covers 0x40, 0x8, 0x4, 0x2 and 0x1, the union of the two state masks below.
        if ((dirtyFlags & 0x4fL) != 0) {

            // loadStatus and loading are read together under 0x4b because bindDefaultViewVisible
            // takes both, so a change in either re-reads both.
            if ((dirtyFlags & 0x4bL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> statesLoadStatus = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> statesLoading = null;
                    if (States != null) {
                        // read States.loadStatus
                        statesLoadStatus = States.loadStatus;
                        // read States.loading
                        statesLoading = States.loading;
                    }
                    updateRegistration(0, statesLoadStatus);
                    updateRegistration(1, statesLoading);
                    // read States.loadStatus.get()
                    androidxDatabindingViewDataBindingSafeUnboxStatesLoadStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadStatus != null ? statesLoadStatus.get() : null);
                    // read States.loading.get()
                    androidxDatabindingViewDataBindingSafeUnboxStatesLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(statesLoading != null ? statesLoading.get() : null);
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> statesAdVisible = null;
                    if (States != null) {
                        // read States.adVisible
                        statesAdVisible = States.adVisible;
                    }
                    updateRegistration(2, statesAdVisible);
                    if (statesAdVisible != null) {
                        // read States.adVisible.get()
                        statesAdVisibleGet = statesAdVisible.get();
                    }
            }
        }
        // No setter touches 0x40, so this color is assigned only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
                    mboundView5AndroidColorBlack = R.color.black;
        }
        // Both the flag and a non-null proxy are required; the ClickProxy itself is used as the
        // listener, and with a null proxy bindOnClick receives null.
        if ((dirtyFlags & 0x60L) != 0 && ClickProxy != null) {
                    // read ClickProxy.onClickListener
                    clickProxyOnClickListener = ClickProxy;
        }
        // Example: adVisible changes and sets 0x4; 0x4 & 0x4c is non-zero while 0x4 & 0x4b is 0,
        // so only these four setVisible calls run.
        if ((dirtyFlags & 0x4cL) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.imageView, statesAdVisibleGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.primaryTextView, statesAdVisibleGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.secondaryTextView, statesAdVisibleGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.divider, statesAdVisibleGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultBgColor(this.mboundView5, mboundView5AndroidColorBlack);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxStatesLoadingGet, androidxDatabindingViewDataBindingSafeUnboxStatesLoadStatusGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.primaryTextView, clickProxyOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: states.loadStatus
        0x2L: states.loading
        0x4L: states.adVisible
        0x8L: states
        0x20L: clickProxy
        0x40L: invalidate all
    flag mapping end*/
}
