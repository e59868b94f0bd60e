/*
 * Binds the splash layout to a SplashActivityStates holder and a SplashActivity.
 * states.timeoutFired and states.adLoaded are watched as local fields 0 and 1. Setters and field
 * observers set bits in mDirtyFlags and request a rebind. executeBindings then runs each of its
 * two outputs only when a bit in its own mask is set: setVisible on mboundView2 under 0x16, and
 * loadSplashAd on flContainer under 0x1d. The constructor's invalidateAll makes the first pass run
 * both.
 */
package com.zennora.reader.wangshu.databinding;

import com.zennora.reader.wangshu.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Splash binding: timeoutFired feeds ad loading into flContainer and adLoaded feeds visibility of
 * the image at slot 2.
 */
public class WsActivitySplashBindingImpl extends WsActivitySplashBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views, in slots 0 to 2, are located by their binding tags rather than
     * by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WsActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array, which holds the root, flContainer and
        // mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WsActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields can be watched: timeoutFired at local id 0 and adLoaded at local
        // id 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            );
        this.flContainer.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) lies in both 0x1d and 0x16, so a full invalidate reruns both
                // setVisible and loadSplashAd.
                mDirtyFlags = 0x10L;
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
        // The vm variable id feeds the states holder, and the listener id feeds the activity.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.SplashActivity.SplashActivityStates) variable);
        }
        else if (BR.listener == variableId) {
            setActivity((com.zennora.reader.wangshu.ui.SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.wangshu.ui.SplashActivity.SplashActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 2 (0x4) lies in both masks. A new states object re-reads both of its fields and
            // reruns both outputs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.zennora.reader.wangshu.ui.SplashActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 3 (0x8) lies only in 0x1d. A new activity reruns loadSplashAd but not
            // setVisible.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls for timeoutFired (0) and adLoaded (1) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesTimeoutFired((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesAdLoaded((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesTimeoutFired(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesTimeoutFired, int fieldId) {
        // Only BR._all counts as a change. Other property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesAdLoaded(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesAdLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear is done under the lock, so a change made during the pass sets new
        // bits rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> statesAdLoaded = null;
        com.zennora.reader.wangshu.ui.SplashActivity.SplashActivityStates states = mStates;
        androidx.databinding.ObservableField<java.lang.Boolean> statesTimeoutFired = null;
        com.zennora.reader.wangshu.ui.SplashActivity activity = mActivity;
        java.lang.Boolean statesAdLoadedGetJavaLangBooleanFalseStatesAdLoadedGet = null;
        boolean statesTimeoutFiredGetBooleanUnboxBoolean00 = false;
        java.lang.Boolean statesTimeoutFiredGet = null;

        // 0x1f is the union of all five bits. Both inner masks are subsets of it.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is flags 0, 2, 3 and 4: timeoutFired, states, activity, or full invalidate.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (states != null) {
                        // read states.timeoutFired
                        statesTimeoutFired = states.timeoutFired;
                    }
                    // Run regardless of null, so a replaced or cleared timeoutFired stops being
                    // observed.
                    updateRegistration(0, statesTimeoutFired);


                    if (statesTimeoutFired != null) {
                        // read states.timeoutFired.get()
                        statesTimeoutFiredGet = statesTimeoutFired.get();
                    }


                    // read safeUnbox(states.timeoutFired.get())
                    statesTimeoutFiredGetBooleanUnboxBoolean00 = androidx.databinding.ViewDataBinding.safeUnbox(statesTimeoutFiredGet);
            }
            // 0x16 is flags 1, 2 and 4: adLoaded, states, or full invalidate.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (states != null) {
                        // read states.adLoaded
                        statesAdLoaded = states.adLoaded;
                    }
                    // Same as for slot 0: it is called even with null, so the adLoaded field of a
                    // dropped states object stops triggering rebinds.
                    updateRegistration(1, statesAdLoaded);


                    if (statesAdLoaded != null) {
                        // read states.adLoaded.get()
                        statesAdLoadedGetJavaLangBooleanFalseStatesAdLoadedGet = statesAdLoaded.get();
                    }
            }
        }

        // Worked case: when only adLoaded changes, the flags are 0x2. 0x2 & 0x16 is nonzero, so
        // visibility updates, while 0x2 & 0x1d is zero, so loadSplashAd does not rerun.
        if ((dirtyFlags & 0x16L) != 0) {
            // adLoaded's value is passed boxed and may be null; its handling is left to
            // setVisible.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.mboundView2, statesAdLoadedGetJavaLangBooleanFalseStatesAdLoadedGet);
        }
        // Worked case: when only timeoutFired changes, the flags are 0x1. 0x1 & 0x1d is nonzero,
        // so the ad load runs, while 0x1 & 0x16 is zero, so mboundView2's visibility is left as it
        // was.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Each pass of this block calls loadSplashAd again, with the timeoutFired value, the
            // constant true, and the current activity (which may be null).
            com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.loadSplashAd(this.flContainer, statesTimeoutFiredGetBooleanUnboxBoolean00, true, activity);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.timeoutFired
        flag 1 (0x2L): states.adLoaded
        flag 2 (0x4L): states
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
