/*
 * Binds the account-deletion verification screen. It maps the inflated layout into view fields and
 * takes three variables through setVariable: the screen's verify state, a text-change proxy and a
 * click proxy. It then pushes their values into the views in executeBindings. Each setter and each
 * observed field change sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. The state's
 * buttonText and code fields are watched through listener slots 0 and 1, so edits to them reach
 * the views without replacing the state.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineActivitySettingAccountDeleteVerifyBindingImpl extends MineActivitySettingAccountDeleteVerifyBinding  {

    /**
     * There are no included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed by id to their slot in the
        // bindings array; the two text views listed here take slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_setting_tv_account_delete_verify_title, 5);
        sViewsWithIds.put(R.id.mine_setting_tv_account_delete_verify_tv1, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.EditText editText;
    // listeners
    public OnTextChangedImpl mEditTextChangeProxyTextViewTextChanged;

    public MineActivitySettingAccountDeleteVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 7-slot array: the root goes in slot 0, the
        // four views whose tags are cleared below go in slots 1 to 4, and the id-only views from
        // sViewsWithIds go in 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MineActivitySettingAccountDeleteVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding listens to (buttonText and code).
        // The slots are cast in the order the base constructor expects, so a change to the
        // layout's slot order means changing these casts.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag, which marked it for mapBindings, is reset to null once the view
        // is captured.
        this.mboundView0.setTag(null);
        this.editText = (android.widget.EditText) bindings[4];
        this.editText.setTag(null);
        this.backButton.setTag(null);
        this.verifyButton.setTag(null);
        this.codeHintText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views would show layout defaults until
        // some variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x20 is the catch-all bit and every mask
                // tested in executeBindings includes it. So the next pass refreshes every view and
                // also runs the background reset that only this bit triggers.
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
            if (BR.vm == variableId) {
                setVerifyState((com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteVerifyActivity.SettingAccountDeleteVerifyState) variable);
        }
        else if (BR.editChange == variableId) {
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

    /**
     * Stores the new state and marks bit 0x4, which is in the masks for both the button text and
     * the code hint. Both are therefore re-read from the new state, and their listeners are moved
     * onto its fields.
     */
    public void setVerifyState(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteVerifyActivity.SettingAccountDeleteVerifyState VerifyState) {
        this.mVerifyState = VerifyState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next pass rebuild the edit text's on-text-changed watcher.
     */
    public void setEditTextChangeProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy EditTextChangeProxy) {
        this.mEditTextChangeProxy = EditTextChangeProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.editChange);
        super.requestRebind();
    }
    /**
     * Bit 0x10 makes the next pass rebind clicks on the back and verify buttons.
     */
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
                return onChangeVerifyStateButtonText((State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVerifyStateCode((State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVerifyStateButtonText(State<java.lang.String> VerifyStateButtonText, int fieldId) {
        // Only a whole-value change (BR._all) marks the button text dirty; a notice for any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVerifyStateCode(State<java.lang.String> VerifyStateCode, int fieldId) {
        // Same rule as for buttonText, marking bit 0x2 for the code hint instead.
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
        // Copy and clear the bits under the lock, so a change that arrives while views are updated
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteVerifyActivity.SettingAccountDeleteVerifyState verifyState = mVerifyState;
        java.lang.String verifyStateCodeVerifyStateButtonText = null;
        java.lang.String verifyStateCodejavaLangObjectNullmCodeHintTextAndroidStringMineSettingAccountDeleteVerifyTv2VerifyStateCodeGet = null;
        androidx.databinding.ObservableField verifyStateButtonText = null;
        androidx.databinding.ObservableField verifyStateCode = null;
        java.lang.String verifyStateCodeGet = null;
        com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy editTextChangeProxy = mEditTextChangeProxy;
        OnTextChangedImpl editTextChangeProxyTextViewTextChanged = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;

        // 0x27 is the union of the two masks below, so the state is only read when its button text
        // or code may need refreshing.
        if ((dirtyFlags & 0x27L) != 0) {
                if ((dirtyFlags & 0x25L) != 0) {
                        if (verifyState != null) {
                            // read verifyState.buttonText
                            verifyStateButtonText = verifyState.buttonText;
                        }
                        // Moves listener slot 0 onto the current buttonText field, so later
                        // changes to that field come back through onFieldChange even after the
                        // state object is replaced; with no state it is handed null.
                        updateRegistration(0, verifyStateButtonText);

                        if (verifyStateButtonText != null) {
                            // read verifyState.buttonText.get()
                            verifyStateCodeVerifyStateButtonText = (java.lang.String) verifyStateButtonText.get();
                        }
                }
                // Slot 1 is moved onto the code field the same way. The hint text is then rebuilt
                // from the string resource formatted with the current code, and this happens even
                // when the state or the code is null.
                if ((dirtyFlags & 0x26L) != 0) {
                        if (verifyState != null) {
                            // read verifyState.code
                            verifyStateCode = verifyState.code;
                        }
                        updateRegistration(1, verifyStateCode);

                        if (verifyStateCode != null) {
                            // read verifyState.code.get()
                            verifyStateCodeGet = (java.lang.String) verifyStateCode.get();
                        }

                        // read @string/mine_setting_account_delete_verify_tv2 formatted with verifyState.code.get()
                        verifyStateCodejavaLangObjectNullmCodeHintTextAndroidStringMineSettingAccountDeleteVerifyTv2VerifyStateCodeGet = codeHintText.getResources().getString(R.string.mine_setting_account_delete_verify_tv2, verifyStateCodeGet);
                }
        }
        // An adapter is only produced when a text-change proxy is set; otherwise the local stays
        // null and the watcher is set with a null callback below.
        if ((dirtyFlags & 0x28L) != 0) {
                if (editTextChangeProxy != null) {
                        // The adapter is created once and then retargeted at the current proxy by
                        // setValue, which returns the adapter itself here because the proxy is
                        // non-null.
                        editTextChangeProxyTextViewTextChanged = (((mEditTextChangeProxyTextViewTextChanged == null) ? (mEditTextChangeProxyTextViewTextChanged = new OnTextChangedImpl()) : mEditTextChangeProxyTextViewTextChanged).setValue(editTextChangeProxy));
                }
        }

            if ((dirtyFlags & 0x20L) != 0) {
                // Runs only when the catch-all bit is set, which is on a full invalidate, and
                // clears the edit text's background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editText, null);
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // Only the on-text-changed slot is filled; the before, after and inverse listeners
                // are passed as null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, editTextChangeProxyTextViewTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // The ClickProxy object itself, not a listener taken from it, is handed to
                // bindOnClick for both buttons.
                com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.backButton, clickProxy);
                com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.verifyButton, clickProxy);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // Example: setting a new state marks 0x4, and 0x4 & 0x25 is non-zero, so the
                // button text is re-read from that state and written here.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyButton, verifyStateCodeVerifyStateButtonText);
            }
            if ((dirtyFlags & 0x26L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeHintText, verifyStateCodejavaLangObjectNullmCodeHintTextAndroidStringMineSettingAccountDeleteVerifyTv2VerifyStateCodeGet);
            }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value;
        /**
         * Returns null when given a null proxy, so a caller that assigns the result gets no
         * adapter rather than one with no target.
         */
        public OnTextChangedImpl setValue(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Forwards each change to the proxy set by the latest executeBindings.
            this.value.onTextChanged(s, start, before, count);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verifyState.buttonText
        flag 1 (0x2L): verifyState.code
        flag 2 (0x4L): verifyState
        flag 3 (0x8L): editTextChangeProxy
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): null
    flag mapping end*/
}
