/*
 * Binds the hot-splash ad screen's views to a HotSplashAdActivityStates object and a
 * HotSplashAdActivity. The setters and the State change callbacks set bits in mDirtyFlags under
 * the object's lock and then ask for a rebind. executeBindings later takes and clears those bits,
 * and reapplies only the view updates whose masks they hit. The image in slot 2 shows or hides
 * from adCacheReady, while the ad container gets pageVisible and the activity through
 * loadSplashAd. Both States are watched as local fields 0 and 1, and each pass that reads them
 * registers them again.
 */
package com.zennora.reader.wangshu.databinding;

import com.zennora.reader.wangshu.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WsActivityAdSplashBindingImpl extends WsActivityAdSplashBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all three views
     * (root, ad container and image) by their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * This image sits in slot 2, and its visibility follows adCacheReady.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public WsActivityAdSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count handed to mapBindings; the next constructor uses indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WsActivityAdSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two State ids handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Each view's binding tag is cleared once it has been found, and setRootTag then ties the
        // root to this binding.
        this.rootLayout.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.adContainer.setTag(null);
        setRootTag(root);
        // Makes the first pass apply every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x10, not ORed with it; 0x10 is part of every mask
                // in executeBindings.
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
        // BR.vm carries the states object and BR.listener the activity; any other id returns false
        // and changes nothing.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.HotSplashAdActivity.HotSplashAdActivityStates) variable);
        }
        else if (BR.listener == variableId) {
            setActivity((com.zennora.reader.wangshu.ui.HotSplashAdActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.wangshu.ui.HotSplashAdActivity.HotSplashAdActivityStates States) {
        this.mState = States;
        synchronized(this) {
            // 0x4 is in both 0x1d and 0x16, so a new states object makes the next pass read and
            // register both State fields again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.zennora.reader.wangshu.ui.HotSplashAdActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x8 is only in 0x1d. For example, flags of 0x8 give 0x8 & 0x16 = 0, so only
            // loadSplashAd runs again and the image is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is pageVisible and id 1 is adCacheReady, as registered in executeBindings;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State1, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State1, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits set during this pass
            // trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.ui.HotSplashAdActivity.HotSplashAdActivityStates states = mState;
        com.zennora.reader.wangshu.ui.HotSplashAdActivity activity = mActivity;
        boolean splashContainerVisible = false;
        java.lang.Boolean adCacheReady = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d covers pageVisible, states, activity and invalidate-all. pageVisible goes
            // through a null-safe unbox, so a null states object or a null value becomes false.
            if ((dirtyFlags & 0x1dL) != 0) {
                com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesSplashContainerVisible = null;
                if (states != null) {
                    statesSplashContainerVisible = states.pageVisible;
                }
                // Registering with the current State, or with null, moves the observer off a State
                // held by a replaced states object.
                updateRegistration(0, statesSplashContainerVisible);
                splashContainerVisible = androidx.databinding.ViewDataBinding.safeUnbox(statesSplashContainerVisible != null ? statesSplashContainerVisible.get() : null);
            }
            // 0x16 covers adCacheReady, states and invalidate-all. Unlike pageVisible, this
            // Boolean stays boxed and may reach setVisible as null.
            if ((dirtyFlags & 0x16L) != 0) {
                com.kunminx.architecture.ui.page.State<java.lang.Boolean> statesAdCacheReady = null;
                if (states != null) {
                    statesAdCacheReady = states.adCacheReady;
                }
                updateRegistration(1, statesAdCacheReady);
                if (statesAdCacheReady != null) {
                    adCacheReady = statesAdCacheReady.get();
                }
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.mboundView2, adCacheReady);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The third argument is always false.
            com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.loadSplashAd(this.adContainer, splashContainerVisible, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE), activity);
        }
    }
    // dirty flags: 0x1 splashContainerVisible, 0x2 adCacheReady, 0x4 states, 0x8 activity, 0x10 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
