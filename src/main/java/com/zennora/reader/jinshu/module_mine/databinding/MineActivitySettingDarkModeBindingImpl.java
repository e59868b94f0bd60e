/*
 * Binds the dark-mode settings screen. The state's darkMode flag picks which of the two option
 * rows shows as selected, and the click proxy's listener is set on both rows. darkMode is watched
 * through listener slot 0, so flipping it marks a dirty bit and rebinds without replacing the
 * state; setting a new state or proxy does the same through its own bit. executeBindings takes and
 * clears the bits, then refreshes the selection and the listeners only where their bits are set.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineActivitySettingDarkModeBindingImpl extends MineActivitySettingDarkModeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and back button have ids but no binding expression, and they take slots 3 and
        // 4.
        sViewsWithIds.put(R.id.feedback_title, 3);
        sViewsWithIds.put(R.id.button_back, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineActivitySettingDarkModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the two option rows at 1 and 2, and the id-only views at 3 and
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MineActivitySettingDarkModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the watched darkMode field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.lightModeOption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root gets the tag string main_root, while the option rows lose their binding tags.
        this.mboundView0.setTag("main_root");
        this.darkModeOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and both masks used by executeBindings include it, so a
                // full invalidate refreshes both the selection and the listeners.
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
                setDarkModeState((com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingDarkModeActivity.SettingDarkModeActivityStates) variable);
        }
        else if (BR.click == variableId) {
                setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read darkMode from the new state and move listener slot 0 onto
     * it.
     */
    public void setDarkModeState(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingDarkModeActivity.SettingDarkModeActivityStates DarkModeState) {
        this.mDarkModeState = DarkModeState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x4 rebinds the click listener on both option rows.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDarkModeStateDarkMode((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDarkModeStateDarkMode(com.kunminx.architecture.ui.page.State<java.lang.Boolean> DarkModeStateDarkMode, int fieldId) {
        // Only a whole-value change (BR._all) marks the selection dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a change during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBooleanDELEGATEGet = false;
        boolean darkModeStateDarkModeGetInverse = false;
        com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingDarkModeActivity.SettingDarkModeActivityStates darkModeState = mDarkModeState;
        androidx.databinding.ObservableField darkModeStateDarkMode = null;
        java.lang.Boolean darkModeStateDarkModeGetAndroidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBoolean = null;
        boolean darkModeStateDarkModeGetAndroidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBooleandELEGATE = false;
        android.view.View.OnClickListener clickProxyClickListener = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;

        // 0xb covers darkMode, the state and the catch-all bit.
        if ((dirtyFlags & 0xbL) != 0) {


                if (darkModeState != null) {
                    // read darkModeState.darkMode
                    darkModeStateDarkMode = darkModeState.darkMode;
                }
                // Moves listener slot 0 onto the current darkMode field, or to null when there is
                // no state, so later flips reach onFieldChange.
                updateRegistration(0, darkModeStateDarkMode);


                // A missing state or a null value unboxes to false through safeUnbox, so in that
                // case the light row ends up selected.
                if (darkModeStateDarkMode != null) {
                    // read darkModeState.darkMode.get()
                    darkModeStateDarkModeGetAndroidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBoolean = (java.lang.Boolean) darkModeStateDarkMode.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(darkModeState.darkMode.get())
                androidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBooleanDELEGATEGet = androidx.databinding.ViewDataBinding.safeUnbox(darkModeStateDarkModeGetAndroidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBoolean);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(darkModeState.darkMode.get())
                darkModeStateDarkModeGetInverse = !(androidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBooleanDELEGATEGet);


                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(darkModeState.darkMode.get()))
                darkModeStateDarkModeGetAndroidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBooleandELEGATE = androidx.databinding.ViewDataBinding.safeUnbox(darkModeStateDarkModeGetInverse);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null proxy leaves the listener null, and null is then bound to both rows.
                if (clickProxy != null) {
                    // read clickProxy.clickListener
                    clickProxyClickListener = clickProxy.clickListener;
                }
        }
        if ((dirtyFlags & 0xc) != 0) {
            // Both rows share one listener, so telling them apart is left to the listener.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.lightModeOption, clickProxyClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.darkModeOption, clickProxyClickListener);
        }
        if ((dirtyFlags & 0xb) != 0) {
            // The two rows always get opposite values. Example: darkMode true selects the dark row
            // and deselects the light one, while false, null or no state selects only the light
            // row.
            this.darkModeOption.setSelected(androidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBooleanDELEGATEGet);
            this.lightModeOption.setSelected(darkModeStateDarkModeGetAndroidxDatabindingViewDataBindingSafeUnboxDarkModeStateDarkModeBooleandELEGATE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): darkModeState.darkMode
        flag 1 (0x2L): darkModeState
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
