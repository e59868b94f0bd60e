/*
 * Binds a landing-container state holder onto the layout's root and one child view. The holder's
 * backgroundColor field colours both views, and its paused field shows or hides the child. The
 * setter and the field callbacks only set bits; executeBindings takes them, re-reads and
 * re-registers the matching fields, then applies them. Bit 0x1 is paused, 0x2 is backgroundColor,
 * 0x4 is a new holder and 0x8 is invalidate-all.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.ui.fragment.MainLandingContainerFragment;

public class WsFragmentSlideMainContainerBindingImpl extends WsFragmentSlideMainContainerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8. All
     * access to it happens under this object's lock.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final View mboundView1;

    public WsFragmentSlideMainContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Two observable local fields exist: id 0 for paused and id 1 for backgroundColor. Slot 2, the
     * container, is found by id; slots 0 and 1 are found by tag, and their tags are cleared here.
     */
    public WsFragmentSlideMainContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setLandingContainerStates((MainLandingContainerFragment.LandingContainerStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, which is in both the 0xd and 0xe masks, so a new holder re-reads both fields. A
     * null holder drops both registrations.
     */
    public void setLandingContainerStates(@Nullable MainLandingContainerFragment.LandingContainerStates LandingContainerStates) {
        this.mLandingStates = LandingContainerStates;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Local ids 0 and 1 must match the updateRegistration calls in executeBindings. Only BR._all
     * notifications mark a bit and return true.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBooleanStateChanged((State<Boolean>) object, fieldId);
            case 1 :
                return onIntStateChanged((State<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onBooleanStateChanged(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIntStateChanged(State<Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a change to backgroundColor alone gives flags 0x2. That passes 0xf and 0xe but
     * fails 0xd, so only the colour is re-read and applied to both views, and visibility is left
     * untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean statesPausedValue = null;
        MainLandingContainerFragment.LandingContainerStates landingStates = mLandingStates;
        int statesBackgroundColorValueIntegerDataBindingUtilSafeUnboxStatesDataBindingUtilSafeUnboxInteger1 = 0;

        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField landingStatesPaused = null;
                if (landingStates != null) {
                    // read landingStates.paused
                    landingStatesPaused = landingStates.paused;
                }
                updateRegistration(0, landingStatesPaused);
                if (landingStatesPaused != null) {
                    statesPausedValue = (Boolean) landingStatesPaused.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField landingStatesBackgroundColor = null;
                if (landingStates != null) {
                    // read landingStates.backgroundColor
                    landingStatesBackgroundColor = landingStates.backgroundColor;
                }
                updateRegistration(1, landingStatesBackgroundColor);
                // A null field or a null value becomes colour 0 after safeUnbox.
                statesBackgroundColorValueIntegerDataBindingUtilSafeUnboxStatesDataBindingUtilSafeUnboxInteger1 = ViewDataBinding.safeUnbox(landingStatesBackgroundColor != null ? (Integer) landingStatesBackgroundColor.get() : null);
            }
        }
        // The same colour goes to the child view and to rootLayout, so the two always change
        // together.
        if ((dirtyFlags & 0xeL) != 0L) {
                CommonBindingAdapter.setViewBackground(this.mboundView1, statesBackgroundColorValueIntegerDataBindingUtilSafeUnboxStatesDataBindingUtilSafeUnboxInteger1);
                CommonBindingAdapter.setViewBackground(this.rootLayout, statesBackgroundColorValueIntegerDataBindingUtilSafeUnboxStatesDataBindingUtilSafeUnboxInteger1);
        }
        // statesPausedValue stays boxed, so setVisible can receive null when the holder or its
        // field is null.
        if ((dirtyFlags & 0xdL) != 0L) {
                CommonBindingAdapter.setVisible(this.mboundView1, statesPausedValue);
        }
    }
}
