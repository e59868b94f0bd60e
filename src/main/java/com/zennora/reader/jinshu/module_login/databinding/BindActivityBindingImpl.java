/*
 * Binds the phone-binding screen's layout to a BindPhoneActivityStates object and three helpers: a
 * text watcher for the code input, an EditTextChangeProxy for the phone field, and a ClickProxy.
 * Setters and observable-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and reads only the state values whose bits
 * are set. It derives texts, sizes and visibilities from them and pushes the results to the views.
 * Each state field it reads is registered in a numbered slot, and onFieldChange maps that slot
 * back to its dirty bit, so a later change to that field triggers another pass.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.kunminx.architecture.ui.page.State;
import com.longer.verifyedittext.PhoneCode;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.module_login.BR;
import com.zennora.reader.jinshu.module_login.R;
import com.zennora.reader.jinshu.module_login.ui.BindPhoneActivity;
import com.xw.repo.XEditText;

public class BindActivityBindingImpl extends BindActivityBinding {

    /**
     * No included layouts are used, so this stays null when it is passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed at fixed indices 14 to 19 of
        // the bindings array. The constructor takes the remaining indices, 0 to 13, for the root
        // and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_title, 14);
        sViewsWithIds.put(R.id.button_back, 15);
        sViewsWithIds.put(R.id.tv_phone_prefix, 16);
        sViewsWithIds.put(R.id.phone_number_divider, 17);
        sViewsWithIds.put(R.id.text_you_choose_hint, 18);
        sViewsWithIds.put(R.id.hit_check, 19);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Shows states.smsHint and is rewritten only when mask 0x882 is pending: the smsHint field, a
     * new states object, or a full refresh.
     */
    @NonNull
    public final TextView firstTextView;
    /**
     * Shows states.countDownText and is rewritten only under mask 0x884.
     */
    @NonNull
    public final TextView secondTextView;
    // listeners
    public OnTextChangedImpl onTextChangedImpl;
    /**
     * The three listener stubs are created on the first pass that has an EditTextChangeProxy and
     * are then reused. Later passes only swap the proxy they forward to.
     */
    public BeforeTextChangedImpl beforeTextChangedImpl;
    public AfterTextChangedImpl afterTextChangedImpl;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x800, the
     * full-refresh bit. Bits 0x1 to 0x40 come from the seven observed state fields, 0x80 from
     * setStates, 0x100 from setTextWatcher, 0x200 from setEditTextChangeProxy and 0x400 from
     * setClickProxy.
     */
    public long mDirtyFlags = -1L;

    public BindActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the bound view indices 0 to 13 plus the six id-only views at 14 to
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    @Override
    public void executeBindings() {
        // dirty flag
        long dirtyFlags;
        // Copies and clears the pending bits under the same lock the setters use. A change that
        // lands during the pass therefore sets fresh bits and schedules another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // local variables
        final BindPhoneActivity.BindPhoneActivityStates states = mStates;
        final TextWatcher textWatcher = mTextWatcher;
        final EditTextChangeProxy textChangeProxy = mTextChangeProxy;
        final ClickProxy clickProxy = mClickProxy;
        Boolean applyCheckedBoxed;
        String boundHintText;
        String phoneText;
        String countDownText;
        int clearPhoneVisibility;
        boolean submitEnabled;
        String smsHintText;
        int phoneTextSize;
        boolean isPhoneStatus;
        int agreementLayoutVisibility;
        int backLayoutVisibility;
        boolean isUnbindStatus;
        ObservableField applyCheckedField;
        int topLayoutVisibility;
        boolean applyChecked;

        // Mask 0xcff covers the seven field bits, states, the click proxy and full refresh, but
        // not 0x100 or 0x200. Swapping only the code watcher or the phone-text proxy therefore
        // skips every state read and leaves these locals at their defaults.
        if ((dirtyFlags & 0xcffL) != 0L) {
            // The phone text is re-read when its field (0x1), the states object (0x80) or a full
            // refresh (0x800) is pending.
            long phoneFlags = dirtyFlags & 0x881L;
            if (phoneFlags != 0L) {
                // read phone display
                ObservableField phoneDisplay;
                if (states != null) {
                    phoneDisplay = states.phoneDisplay;
                } else {
                    phoneDisplay = null;
                }
                // Registers the field in observer slot 0, which onFieldChange routes to
                // onChangeStateInputText and bit 0x1. Passing null drops any earlier registration
                // in that slot.
                updateRegistration(0, phoneDisplay);
                if (phoneDisplay != null) {
                    phoneText = (String) phoneDisplay.get();
                } else {
                    phoneText = null;
                }
                int phoneLength;
                // A null phone string counts as empty. It yields length 0, which hides the clear
                // icon and sets text size 18; one or more characters show the icon and use size
                // 22.
                if (phoneText != null) {
                    phoneLength = phoneText.length();
                } else {
                    phoneLength = 0;
                }
                boolean hasPhone = phoneLength != 0;
                boolean emptyPhone = phoneLength == 0;
                if (phoneFlags != 0L) {
                    dirtyFlags |= hasPhone ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x881L) != 0L) {
                    dirtyFlags |= emptyPhone ? 134217728L : 67108864L;
                }
                clearPhoneVisibility = hasPhone ? View.VISIBLE : View.GONE;
                // text size of the phone input depends on whether it is empty
                phoneTextSize = emptyPhone ? 18 : 22;
            } else {
                // These zeros are never applied, because the block that writes phoneEditText and
                // clearPhoneImage checks the same 0x881 mask.
                phoneText = null;
                phoneTextSize = 0;
                clearPhoneVisibility = 0;
            }
            if ((dirtyFlags & 0x882L) != 0L) {
                // read sms hint
                ObservableField smsHint;
                if (states != null) {
                    smsHint = states.smsHint;
                } else {
                    smsHint = null;
                }
                // Slot 1 maps back to bit 0x2 through onChangeStateVerifyCode.
                updateRegistration(1, smsHint);
                if (smsHint != null) {
                    smsHintText = (String) smsHint.get();
                } else {
                    smsHintText = null;
                }
            } else {
                smsHintText = null;
            }
            if ((dirtyFlags & 0x884L) != 0L) {
                // read count down text
                ObservableField countDown;
                if (states != null) {
                    countDown = states.countDownText;
                } else {
                    countDown = null;
                }
                // Slot 2 maps back to bit 0x4 through onChangeStatePhoneNumber.
                updateRegistration(2, countDown);
                if (countDown != null) {
                    countDownText = (String) countDown.get();
                } else {
                    countDownText = null;
                }
            } else {
                countDownText = null;
            }
            if ((dirtyFlags & 0x888L) != 0L) {
                // read bound hint
                ObservableField boundHint;
                if (states != null) {
                    boundHint = states.boundHint;
                } else {
                    boundHint = null;
                }
                // Slot 3 maps back to bit 0x8 through onChangeStateTitle.
                updateRegistration(3, boundHint);
                if (boundHint != null) {
                    boundHintText = (String) boundHint.get();
                } else {
                    boundHintText = null;
                }
            } else {
                boundHintText = null;
            }
            long statusFlags = dirtyFlags & 0x890L;
            if (statusFlags != 0L) {
                // read status
                ObservableField callbackStatus;
                if (states != null) {
                    callbackStatus = states.statusType;
                } else {
                    callbackStatus = null;
                }
                // Slot 4 maps back to bit 0x10 through onChangeStateStatus.
                updateRegistration(4, callbackStatus);
                BindPhoneActivity.StatusType statusType;
                if (callbackStatus != null) {
                    statusType = (BindPhoneActivity.StatusType) callbackStatus.get();
                } else {
                    statusType = null;
                }
                // A null status matches none of the three constants, so all three status layouts
                // below end up GONE.
                isPhoneStatus = statusType == BindPhoneActivity.StatusType.PHONE;
                boolean isSmsCodeStatus = statusType == BindPhoneActivity.StatusType.SMS_CODE;
                isUnbindStatus = statusType == BindPhoneActivity.StatusType.UNBIND;
                if (statusFlags != 0L) {
                    // Bit 0x800000 marks the PHONE status and 0x400000 any other status. Both bits
                    // are tested again below to pick the secondary button's text resource.
                    if (isPhoneStatus) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000L | 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x890L) != 0L) {
                    dirtyFlags |= isSmsCodeStatus ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x890L) != 0L) {
                    dirtyFlags |= isUnbindStatus ? 32768L : 16384L;
                }
                // Each layout is visible for exactly one status: the back layout for PHONE, the
                // top layout for SMS_CODE and the agreement layout for UNBIND.
                backLayoutVisibility = isPhoneStatus ? View.VISIBLE : View.GONE;
                topLayoutVisibility = isSmsCodeStatus ? View.VISIBLE : View.GONE;
                agreementLayoutVisibility = isUnbindStatus ? View.VISIBLE : View.GONE;
            } else {
                topLayoutVisibility = 0;
                isUnbindStatus = false;
                backLayoutVisibility = 0;
                isPhoneStatus = false;
                agreementLayoutVisibility = 0;
            }
            // Mask 0xce0 covers the enabled field (0x20), the apply field (0x40), states, the
            // click proxy and full refresh. The secondary button's clickable state depends on both
            // Booleans and on its listener.
            long enabledFlags = dirtyFlags & 0xce0L;
            if (enabledFlags != 0L) {
                // read submit enabled
                ObservableField stateEnabled;
                if (states != null) {
                    stateEnabled = states.submitEnabled;
                } else {
                    stateEnabled = null;
                }
                updateRegistration(5, stateEnabled);
                // safeUnbox turns a null field or a null value into false.
                submitEnabled = ViewDataBinding.safeUnbox(stateEnabled != null ? (Boolean) stateEnabled.get() : null);
                if (enabledFlags != 0L) {
                    if (submitEnabled) {
                        // Records that submitEnabled is true, which tells the step below that
                        // applyChecked must be known.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                submitEnabled = false;
            }
            // Mask 0x8c0 leaves out 0x20 and 0x400, so a pass triggered only by the enabled field
            // or the click proxy does not read applyChecked here.
            if ((dirtyFlags & 0x8c0L) != 0L) {
                // read apply checked
                if (states != null) {
                    applyCheckedField = states.applyChecked;
                } else {
                    applyCheckedField = null;
                }
                updateRegistration(6, applyCheckedField);
                if (applyCheckedField != null) {
                    applyCheckedBoxed = (Boolean) applyCheckedField.get();
                } else {
                    applyCheckedBoxed = null;
                }
                applyChecked = ViewDataBinding.safeUnbox(applyCheckedBoxed);
            } else {
                applyCheckedField = null;
                applyCheckedBoxed = null;
                applyChecked = false;
            }
        } else {
            smsHintText = null;
            backLayoutVisibility = 0;
            submitEnabled = false;
            topLayoutVisibility = 0;
            clearPhoneVisibility = 0;
            phoneText = null;
            phoneTextSize = 0;
            countDownText = null;
            agreementLayoutVisibility = 0;
            applyCheckedBoxed = null;
            applyChecked = false;
            isPhoneStatus = false;
            isUnbindStatus = false;
            applyCheckedField = null;
            boundHintText = null;
        }

        // text change listeners backed by the proxy
        AfterTextChangedImpl afterTextChanged;
        BeforeTextChangedImpl beforeTextChanged;
        OnTextChangedImpl onTextChanged;
        // Callbacks are built only when the phone proxy or a full refresh is pending and a proxy
        // exists. Otherwise all three stay null.
        if ((dirtyFlags & 0xa00L) != 0L && textChangeProxy != null) {
            OnTextChangedImpl onTextChangedListener = this.onTextChangedImpl;
            if (onTextChangedListener == null) {
                onTextChangedListener = new OnTextChangedImpl();
                this.onTextChangedImpl = onTextChangedListener;
            }
            onTextChanged = onTextChangedListener.setValue(textChangeProxy);
            BeforeTextChangedImpl beforeTextChangedListener = this.beforeTextChangedImpl;
            if (beforeTextChangedListener == null) {
                beforeTextChangedListener = new BeforeTextChangedImpl();
                this.beforeTextChangedImpl = beforeTextChangedListener;
            }
            beforeTextChanged = beforeTextChangedListener.setValue(textChangeProxy);
            AfterTextChangedImpl afterTextChangedListener = this.afterTextChangedImpl;
            if (afterTextChangedListener == null) {
                afterTextChangedListener = new AfterTextChangedImpl();
                this.afterTextChangedImpl = afterTextChangedListener;
            }
            afterTextChanged = afterTextChangedListener.setValue(textChangeProxy);
        } else {
            onTextChanged = null;
            afterTextChanged = null;
            beforeTextChanged = null;
        }
        View.OnClickListener clickListener;
        // The listener is taken only under 0xce0, and every later use sits under 0xc00 or 0xce0,
        // both inside this mask. A null here therefore reaches the views only when the proxy
        // itself is null.
        if ((dirtyFlags & 0xce0L) != 0L && clickProxy != null) {
            clickListener = clickProxy.clickListener;
        } else {
            clickListener = null;
        }
        // Resolves to not_unbind only when bit 0x400000 was set above, that is, when the status
        // was re-read and is not PHONE.
        int unbindTextRes = (dirtyFlags & 0x400000L) != 0L ? R.string.not_unbind : 0;
        long statusFlags = dirtyFlags & 0x890L;
        int secondaryButtonVisibility;
        if (statusFlags != 0L) {
            // the button is shown for the phone and unbind states
            if (isPhoneStatus) {
                isUnbindStatus = true;
            }
            if (statusFlags != 0L) {
                dirtyFlags |= isUnbindStatus ? 131072L : 65536L;
            }
            // Example: with status PHONE the flag was forced true, so the button is VISIBLE. With
            // SMS_CODE both flags are false and the button is GONE.
            secondaryButtonVisibility = isUnbindStatus ? View.VISIBLE : View.GONE;
        } else {
            secondaryButtonVisibility = 0;
        }
        // Resolves to hint_next only for the PHONE status, through bit 0x800000.
        int nextTextRes = (dirtyFlags & 0x800000L) != 0L ? R.string.hint_next : 0;
        // Example: a change to the enabled field alone leaves bit 0x20. Mask 0x8c0 skipped the
        // applyChecked read, so applyChecked is still false. A true submitEnabled set 0x80000, so
        // this block reads the current applyChecked before the clickable state is computed.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (states != null) {
                applyCheckedField = states.applyChecked;
            }
            updateRegistration(6, applyCheckedField);
            applyChecked = ViewDataBinding.safeUnbox(applyCheckedField != null ? (Boolean) applyCheckedField.get() : applyCheckedBoxed);
        }
        boolean enabledChanged = (dirtyFlags & 0xce0L) != 0L;
        boolean submitClickable;
        // Example: submitEnabled true with applyChecked false gives false. The button is selected
        // and clickable only when both are true.
        if (enabledChanged && submitEnabled) {
            submitClickable = applyChecked;
        } else {
            submitClickable = false;
        }
        long statusViewFlags = dirtyFlags & 0x890L;
        int secondaryButtonTextRes;
        if (statusViewFlags != 0L) {
            // Example: PHONE shows hint_next and any other status shows not_unbind. Within the
            // status block the resource is never 0, since a re-read status always sets either
            // 0x800000 or 0x400000.
            secondaryButtonTextRes = !isPhoneStatus ? unbindTextRes : nextTextRes;
        } else {
            secondaryButtonTextRes = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x8c0L) != 0L) {
            // Each view write below uses the same mask as the read that produced its value, so a
            // view is touched only when its source may have changed.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, applyChecked);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // The code layout, the phone tip and the clear icon all receive the same listener from
            // the click proxy.
            CommonBindingAdapter.bindOnClick(this.codeLayout, clickListener);
            CommonBindingAdapter.bindOnClick(this.phoneTipText, clickListener);
            CommonBindingAdapter.bindOnClick(this.clearPhoneImage, clickListener);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            // Text and size are written together with the clear icon's visibility, so all three
            // always reflect the same phone string.
            TextViewBindingAdapter.setText(this.phoneEditText, phoneText);
            com.zennora.reader.jinshu.lib_common.bind.TextViewBindingAdapter.bindTextSize(this.phoneEditText, phoneTextSize);
            this.clearPhoneImage.setVisibility(clearPhoneVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            // The androidx adapter keeps one tracked watcher per view and swaps it. Passing three
            // nulls removes the watcher it added earlier.
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, beforeTextChanged, onTextChanged, afterTextChanged, null);
        }
        if ((dirtyFlags & 0x882L) != 0L) {
            TextViewBindingAdapter.setText(this.firstTextView, smsHintText);
        }
        if ((dirtyFlags & 0x884L) != 0L) {
            TextViewBindingAdapter.setText(this.secondTextView, countDownText);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            // Mask 0x900 means the code watcher (0x100) or a full refresh is pending. The watcher
            // is handed over as set, possibly null.
            com.zennora.reader.jinshu.lib_common.bind.TextViewBindingAdapter.bindVCodeInputListener(this.verifyCodeInput, textWatcher);
        }
        if (statusViewFlags != 0L) {
            this.topLayout.setVisibility(topLayoutVisibility);
            this.backLayout.setVisibility(backLayoutVisibility);
            this.agreementLayout.setVisibility(agreementLayoutVisibility);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            this.secondaryButton.setText(secondaryButtonTextRes);
        }
        if ((dirtyFlags & 0x8e0L) != 0L) {
            // Selected state mirrors submitClickable. Mask 0x8e0 includes both Boolean fields,
            // states and full refresh.
            this.secondaryButton.setSelected(submitClickable);
        }
        if (enabledChanged) {
            // The androidx adapter sets the listener and then the clickable flag, so the button
            // ignores taps until submitEnabled and applyChecked are both true.
            ViewBindingAdapter.setOnClick(this.secondaryButton, clickListener, submitClickable);
        }
        if ((dirtyFlags & 0x888L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, boundHintText);
        }
    }

    /**
     * The super call receives 7 observer slots, one per observed state field, and casts the mapped
     * views by index. The index order must agree with mapBindings and sViewsWithIds.
     */
    public BindActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (CheckBox) bindings[13], (LinearLayout) bindings[12], (Button) bindings[15]
            , (TextView) bindings[10], (XEditText) bindings[2], (TextView) bindings[14]
            , (TextView) bindings[19], (ImageView) bindings[3], (PhoneCode) bindings[6]
            , (View) bindings[17], (RelativeLayout) bindings[4], (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[8], (Button) bindings[11], (TextView) bindings[9]
            , (TextView) bindings[18], (TextView) bindings[16]);
        // Once mapping is done, each bound view is cleared of the tag it carried in the layout.
        this.agreeCheckBox.setTag(null);
        this.codeLayout.setTag(null);
        this.phoneTipText.setTag(null);
        this.phoneEditText.setTag(null);
        this.clearPhoneImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (TextView) bindings[5];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) bindings[7];
        this.secondTextView.setTag(null);
        this.verifyCodeInput.setTag(null);
        this.topLayout.setTag(null);
        this.backLayout.setTag(null);
        this.agreementLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.hintText.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-refresh bit left by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 alone is enough because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not declare, and changes nothing in
        // that case.
        boolean variableSet = true;
            if (BR.states == variableId) {
                setStates((BindPhoneActivity.BindPhoneActivityStates) variable);
            }
            else if (BR.codeWatcher == variableId) {
                setTextWatcher((TextWatcher) variable);
            }
            else if (BR.phoneProxy == variableId) {
                setEditTextChangeProxy((EditTextChangeProxy) variable);
            }
            else if (BR.clickProxy == variableId) {
                setClickProxy((ClickProxy) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setStates(@Nullable BindPhoneActivity.BindPhoneActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x80 is part of every state-read mask, so a new states object re-reads and
            // re-registers all seven fields.
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    public void setTextWatcher(@Nullable TextWatcher TextWatcher) {
        this.mTextWatcher = TextWatcher;
        synchronized(this) {
            // Bit 0x100 affects only the code input's listener block (mask 0x900).
            mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(BR.codeWatcher);
        super.requestRebind();
    }

    public void setEditTextChangeProxy(@Nullable EditTextChangeProxy EditTextChangeProxy) {
        this.mTextChangeProxy = EditTextChangeProxy;
        synchronized(this) {
            // Bit 0x200 only rebuilds and reattaches the phone field's text callbacks (mask
            // 0xa00).
            mDirtyFlags |= 0x200;
        }
        notifyPropertyChanged(BR.phoneProxy);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x400 refreshes the shared click listeners and, through mask 0xce0, the
            // secondary button's clickable state.
            mDirtyFlags |= 0x400;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration: 0 phoneDisplay, 1 smsHint, 2
        // countDownText, 3 boundHint, 4 statusType, 5 submitEnabled, 6 applyChecked.
        switch (localFieldId) {
            case 0 :
                return onChangeStateInputText((State<String>) object
                    , fieldId);
            case 1 :
                return onChangeStateVerifyCode((State<String>) object
                    , fieldId);
            case 2 :
                return onChangeStatePhoneNumber((State<String>) object
                    , fieldId);
            case 3 :
                return onChangeStateTitle((State<String>) object
                    , fieldId);
            case 4 :
                return onChangeStateStatus((State<BindPhoneActivity.StatusType>) object
                    , fieldId);
            case 5 :
                return onChangeStateEnabled((State<Boolean>) object
                    , fieldId);
            case 6 :
                return onChangeStateAgreed((State<Boolean>) object
                    , fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    public final boolean onChangeStateInputText(State<String> StateInputText, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; other field ids return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateVerifyCode(State<String> StateVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 re-reads only smsHint (mask 0x882) and rewrites firstTextView.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatePhoneNumber(State<String> StatePhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 re-reads countDownText and rewrites secondTextView.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateTitle(State<String> StateTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 re-reads boundHint and rewrites hintText.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateStatus(State<BindPhoneActivity.StatusType> StateStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 re-reads the status, which drives the three layouts and the
                    // secondary button's visibility and text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateEnabled(State<Boolean> StateEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 re-reads submitEnabled and, through bit 0x80000, also applyChecked
                    // for the button.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateAgreed(State<Boolean> StateAgreed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 re-reads applyChecked for the checkbox and the button's selected
                    // and clickable state.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Forwards the EditText's text callbacks to the current proxy. The binding keeps one
         * instance of each stub kind.
         */
        public EditTextChangeProxy value;
        /**
         * Returns this only for a non-null proxy, so a null proxy yields null instead of a stub.
         */
        public OnTextChangedImpl setValue(EditTextChangeProxy value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            value.onTextChanged( s,  start,  before,  count);
        }
    }
    /**
     * Same pattern for the before-change callback: arguments are forwarded unchanged.
     */
    public static class BeforeTextChangedImpl implements TextViewBindingAdapter.BeforeTextChanged {
        public EditTextChangeProxy value;
        public BeforeTextChangedImpl setValue(EditTextChangeProxy value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(java.lang.CharSequence s, int start, int before, int count){
            value.beforeTextChanged( s,  start,  before,  count);
        }
    }
    /**
     * Same pattern for the after-change callback, which receives the Editable.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        public EditTextChangeProxy value;
        public AfterTextChangedImpl setValue(EditTextChangeProxy value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable s){
            value.afterTextChanged( s);
        }
    }

}
