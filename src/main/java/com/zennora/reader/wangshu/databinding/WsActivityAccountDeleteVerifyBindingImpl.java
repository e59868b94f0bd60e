/*
 * Binds the account-deletion verification screen. A state object, a text-change proxy and a click
 * proxy arrive through setVariable, and two observable fields in the state, enabled and account,
 * are watched. Each setter or field callback ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the lock and refreshes only the views
 * tied to them. The submit text drops to half opacity when enabled is false or null, the account
 * text mirrors the account field, and three clickable views share one click proxy.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsActivityAccountDeleteVerifyBindingImpl extends WsActivityAccountDeleteVerifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expressions take slots 5 to 8. Slots 0 to 4 are the root,
        // close button, account text, account input and submit text, which are the views the
        // bindings touch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ws_setting_tv_account_delete_title, 5);
        sViewsWithIds.put(R.id.ws_setting_tv_account_delete_verify_tv1, 6);
        sViewsWithIds.put(R.id.ws_setting_tv_account_delete_verify_tv2, 7);
        sViewsWithIds.put(R.id.ws_setting_tv_account_delete_verify_line, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText accountEdit;
    /**
     * This listener is reused across rebinds, so the account input keeps one listener object and
     * only its target proxy is swapped.
     */
    public OnTextChangedImpl textChangedListener;

    public WsActivityAccountDeleteVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WsActivityAccountDeleteVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the observed fields: slot 0 is enabled and slot 1 is
        // account, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountEdit = (android.widget.EditText) bindings[3];
        this.accountEdit.setTag(null);
        this.closeButton.setTag(null);
        this.accountText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 enabled changed, 0x2 account changed, 0x4 state replaced, 0x8 text
                // proxy, 0x10 click proxy, 0x20 full rebind. Assigning 0x20 alone refreshes
                // everything because every view block tests it.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false, so the caller learns the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.activity.AccountDeleteVerifyActivity.AccountDeleteVerifyStates) variable);
        }
        else if (BR.textChanged == variableId) {
            setEditTextChangeProxy((com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.wangshu.ui.activity.AccountDeleteVerifyActivity.AccountDeleteVerifyStates States) {
        this.mStates = States;
        synchronized(this) {
            // Replacing the state dirties both the enabled block and the account block, because
            // masks 0x25 and 0x26 both include 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setEditTextChangeProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy EditTextChangeProxy) {
        this.mEditTextChangeProxy = EditTextChangeProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textChanged);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onAccountChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesEnabled, int fieldId) {
        // Only BR._all, the whole-field change signal, sets the bit. Other property ids return
        // false, and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAccountChanged(com.kunminx.architecture.ui.page.State<java.lang.String> StatesAccount, int fieldId) {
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
        // The flags are taken and cleared under the lock, as in the setters, so bits set during
        // this pass stay for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesEnabledGet = false;
        float valueOfValueZero = 0f;
        java.lang.String statesAccountGet = null;
        com.zennora.reader.wangshu.ui.activity.AccountDeleteVerifyActivity.AccountDeleteVerifyStates States = mStates;
        com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy EditTextChangeProxy = mEditTextChangeProxy;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy = mClickProxy;
        androidx.databinding.ObservableField statesEnabled = null;
        androidx.databinding.ObservableField statesAccount = null;
        java.lang.Boolean statesEnabledGet = null;
        OnTextChangedImpl textChangedImpl = null;

        // 0x27 covers full rebind, state replaced, enabled changed and account changed. Changes to
        // only the text or click proxy skip the state reads.
        if ((dirtyFlags & 0x27L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                    if (States != null) {
                        // read States.enabled
                        statesEnabled = States.enabled;
                    }
                    // Registering the current field, even when it is null, replaces the earlier
                    // listener in slot 0. After that, a previous state's enabled field no longer
                    // triggers rebinds.
                    updateRegistration(0, statesEnabled);


                    // A null state or a null field leaves statesEnabledGet null. safeUnbox turns
                    // that into false, so the submit text gets alpha 0.5.
                    if (statesEnabled != null) {
                        // read States.enabled.get()
                        statesEnabledGet = (java.lang.Boolean) statesEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(States.enabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(statesEnabledGet);
                if((dirtyFlags & 0x25L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStatesEnabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(States.enabled.get()) ? 1.0f : 0.5f
                    valueOfValueZero = ((androidxDatabindingViewDataBindingSafeUnboxStatesEnabledGet) ? (1.0f) : (0.5f));
            }
            if ((dirtyFlags & 0x26L) != 0) {
                        if (States != null) {
                            // read States.account
                            statesAccount = States.account;
                        }
                        updateRegistration(1, statesAccount);


                        // With no state or no account field, statesAccountGet stays null, and the
                        // account text is set from null.
                        if (statesAccount != null) {
                            // read States.account.get()
                            statesAccountGet = (java.lang.String) statesAccount.get();
                        }
            }
        }
        // A null proxy skips this block and leaves textChangedImpl null, so setTextWatcher below
        // removes the previous listener from the input.
        if (((dirtyFlags & 0x28L) != 0) && (EditTextChangeProxy != null)) {
            if (textChangedListener == null) {
                textChangedListener = new OnTextChangedImpl();
            }
            textChangedImpl = textChangedListener.setValue(EditTextChangeProxy);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only on a full rebind, so the input's background is cleared once and not
            // on every field change.
            ViewBindingAdapter.setBackground(this.accountEdit, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Only the onTextChanged callback is supplied. The before and after callbacks and the
            // inverse listener are null, so typed text is not written back into the state.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)textChangedImpl, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // All three views get the same proxy, and a null proxy is passed to bindOnClick as it
            // is.
            CommonBindingAdapter.bindOnClick(this.closeButton, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.accountText, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.submitText, ClickProxy);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, statesAccountGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Alpha is 1.0 when enabled is true and 0.5 otherwise. It is applied only when the SDK
            // check passes.
            if(getBuildSdkInt() >= 11) {
                this.submitText.setAlpha(valueOfValueZero);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Adapts the data-binding OnTextChanged callback to the proxy. onTextChanged calls value
     * directly, so it depends on setValue having stored a non-null proxy.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value;
        public OnTextChangedImpl setValue(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value) {
            this.value = value;
            // Returning null for a null proxy lets the caller register no listener instead of one
            // that would forward to null.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            value.onTextChanged(s, start, before, count);
        }
    }
}
