/*
 * Binds the account-deletion settings layout to an AccountDeleteStates holder and a ClickProxy.
 * The setters and the observer on states.agreed only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and reruns only the blocks they reach. states.agreed
 * chooses the image on mboundView3 and the alpha of tvConfirm, and the click proxy is attached to
 * four views. The constructor ends with invalidateAll, so the first pass fills every bound view
 * before any variable has been set.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsActivitySettingAccountDeleteBindingImpl extends WsActivitySettingAccountDeleteBinding {

    /**
     * Null because the layout is mapped without included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 6 to 18 are found
     * by id. Slots 0 to 5 have no entry here; they are the views whose binding tags the
     * constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ws_setting_tv_account_delete_title, 6);
        sViewsWithIds.put(R.id.ws_setting_account_delete_tv1, 7);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe2, 8);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe3, 9);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe4, 10);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe5, 11);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe6, 12);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe7, 13);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe8, 14);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe9, 15);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe10, 16);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_describe11, 17);
        sViewsWithIds.put(R.id.ws_tv_setting_account_delete_read1, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WsActivitySettingAccountDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, covering slots 0 to 18. The array must be at
        // least one longer than the highest slot in sViewsWithIds, which is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public WsActivitySettingAccountDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch. Only states.agreed is
        // registered, under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[18]
            );
        // Clears the binding tag once mapping is done, so the view's tag is free again; the same
        // is done for the other tagged views below.
        this.containerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tipText.setTag(null);
        this.titleText.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them in. Bit 0x8 falls inside both masks
                // that executeBindings tests, 0xb and 0xc, so both blocks run. For example, 0x8 &
                // 0xb = 0x8 and 0x8 & 0xc = 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch bits 4 to 7, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm routes to setStates and BR.click to setClickProxy. Any other id returns false, so
        // the caller can tell that the variable is not part of this layout. A null value passes
        // the cast and clears the slot.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.activity.AccountDeleteActivity.AccountDeleteStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.wangshu.ui.activity.AccountDeleteActivity.AccountDeleteStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 1 (0x2) lies only in mask 0xb. A new states object therefore rebinds the image
            // and the alpha but leaves the click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 2 (0x4) lies only in mask 0xc. A new proxy therefore rebinds just the four click
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers states.agreed under. No other id
        // is handled, so it returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStates((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStates(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        // Only a BR._all notification marks agreed as changed. Any other property id returns false
        // and triggers no rebind.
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
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits and schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateAgreedBooleanTrueMipmapWsIconSelectedMipmapWsIconUnselected = 0;
        com.zennora.reader.wangshu.ui.activity.AccountDeleteActivity.AccountDeleteStates states = mStates;
        float stateAgreedBooleanTrueFloat10F5F = 0f;
        boolean stateAgreedBooleanTrue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> stateRootAgreed = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;

        // 0xb covers bits 0, 1 and 3: agreed changed, states replaced, or a full invalidate.
        if ((dirtyFlags & 0xbL) != 0) {
                if (states != null) {
                    // read states.agreed
                    stateRootAgreed = states.agreed;
                }
                // Runs even when stateRootAgreed is null, so the field of a cleared or replaced
                // states object is no longer observed.
                updateRegistration(0, stateRootAgreed);

                // read safeUnbox(states.agreed.get())
                stateAgreedBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(stateRootAgreed != null ? stateRootAgreed.get() : null);
                if(stateAgreedBooleanTrue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }

            // read states.agreed ? @mipmap/ws_icon_selected : @mipmap/ws_icon_unselected
            stateAgreedBooleanTrueMipmapWsIconSelectedMipmapWsIconUnselected = ((stateAgreedBooleanTrue) ? (R.mipmap.ws_icon_selected) : (R.mipmap.ws_icon_unselected));
            // read states.agreed ? (1.0f) : (0.5f)
            stateAgreedBooleanTrueFloat10F5F = ((stateAgreedBooleanTrue) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView3.setImageResource(stateAgreedBooleanTrueMipmapWsIconSelectedMipmapWsIconUnselected);
            // setAlpha exists only from API level 11, so the call is guarded by the build SDK
            // level.
            if(getBuildSdkInt() >= 11) {

                    this.tvConfirm.setAlpha(stateAgreedBooleanTrueFloat10F5F);
            }
        }
        // 0xc covers bits 2 and 3: the proxy was replaced or all flags were invalidated. The same
        // proxy, possibly null, goes to all four views, and bindOnClick decides what happens with
        // null.
        if ((dirtyFlags & 0xcL) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.containerLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.tipText, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.titleText, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.tvConfirm, clickProxy);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.agreed
        flag 1 (0x2L): states
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): states.agreed.get() branches
    flag mapping end*/
}
