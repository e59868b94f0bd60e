/*
 * Keeps the views of the OtherActivity screen in step with an OtherActivity.OtherActivityStates
 * holder, one ClickProxy and five EditTextChangeProxy objects. Setters and observable-field
 * callbacks do not touch views. They only record what changed as bits in mDirtyFlags, under a lock
 * on this object, and ask for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the affected state fields, derives visibility, title, selection and clickability,
 * and writes them to the views. Each pass also re-registers the state fields under local ids 0-13,
 * which is how onFieldChange knows which bit to set, and the small nested classes forward text
 * callbacks to a proxy.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.text.Editable;
import android.text.method.TransformationMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

import com.airbnb.lottie.LottieAnimationView;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.EditTextBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.module_login.BR;
import com.zennora.reader.jinshu.module_login.R;
import com.zennora.reader.jinshu.module_login.adapter.LoginBindingAdapter;
import com.zennora.reader.jinshu.module_login.ui.OtherActivity;

/**
 * Binding for a RelativeLayout root with 32 mapped views; apart from rootLayout3, the views it
 * writes to are the ones passed up in the constructor's super call.
 */
public class OtherActivityBindingImpl extends OtherActivityBinding {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression; they are placed in slots 24-31 of the
     * bindings array so mapBindings can still hand them to the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0-23 are filled from the bound views' layout tags, so these entries start at 24 to
        // avoid colliding with them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_back, 24);
        sViewsWithIds.put(R.id.rl_input_group_phone_secret, 25);
        sViewsWithIds.put(R.id.rl_input_group_secret, 26);
        sViewsWithIds.put(R.id.rl_input_group_phone_phone, 27);
        sViewsWithIds.put(R.id.rl_input_group_phone, 28);
        sViewsWithIds.put(R.id.rl_input_group_change_secret_hint, 29);
        sViewsWithIds.put(R.id.change_secret_hint, 30);
        sViewsWithIds.put(R.id.rl_input_change_secret, 31);
    }

    // Bits 0-13 track the observed state fields, bits 14-20 the variables, bit 21 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * The view in slot 0 of the bindings array; it is the only view this class holds in its own
     * field.
     */
    @NonNull
    public final RelativeLayout rootLayout3;

    /**
     * Entry point after inflation: mapBindings walks root and fills a 32-slot array, which the
     * array constructor then casts slot by slot.
     */
    public OtherActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the superclass is the number of observable local ids, matching cases 0-13
     * of onFieldChange; a slot whose view has another type than its cast throws ClassCastException
     * here.
     */
    public OtherActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (CheckBox) bindings[21]
            , (LinearLayout) bindings[20]
            , (Button) bindings[24]
            , (TextView) bindings[30]
            , (EditText) bindings[11]
            , (EditText) bindings[3]
            , (EditText) bindings[10]
            , (EditText) bindings[4]
            , (EditText) bindings[16]
            , (TextView) bindings[1]
            , (View) bindings[6]
            , (View) bindings[18]
            , (TextView) bindings[22]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (ImageView) bindings[17]
            , (LottieAnimationView) bindings[23]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[13]
            , (Button) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            );
        // Each bound view's layout tag is cleared once mapBindings has used it to find the view.
        this.applyCheck.setTag(null);
        this.rootLayout.setTag(null);
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmEdit.setTag(null);
        this.inviteEdit.setTag(null);
        this.hitText.setTag(null);
        this.dividerLeft.setTag(null);
        this.dividerRight.setTag(null);
        this.hintText.setTag(null);
        this.clearPhoneIcon.setTag(null);
        this.eyeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.loadingAnimation.setTag(null);
        // Assigned after the super call because it is this class's own final field rather than one
        // passed up.
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.phoneLayout.setTag(null);
        this.eyeLayout.setTag(null);
        this.backLayout.setTag(null);
        this.sendCodeText.setTag(null);
        this.nextButton.setTag(null);
        this.protocolText.setTag(null);
        this.privacyText.setTag(null);
        this.tipText.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so the views get values even
        // before any variable is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 21 instead of OR-ing; this is enough because every mask tested
     * in executeBindings includes 0x200000, so every block reads and writes again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is left, including the all-ones start value -1L; executeBindings resets
     * the flags to 0 at the start of each pass.
     */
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
     * Routes a BR id to its typed setter and returns false for any other id, so the caller learns
     * the variable is not part of this layout. A value of the wrong type fails its cast with
     * ClassCastException. Note the pairings: BR.newSecretProxy reaches setAgreeProxy,
     * BR.loginPhoneProxy setPasswordProxy and BR.loginSecretProxy setConfirmProxy.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((OtherActivity.OtherActivityStates) variable);
        }
        else if (BR.smsCodeProxy == variableId) {
            setCodeProxy((EditTextChangeProxy) variable);
        }
        else if (BR.smsPhoneProxy == variableId) {
            setPhoneProxy((EditTextChangeProxy) variable);
        }
        else if (BR.loginPhoneProxy == variableId) {
            setPasswordProxy((EditTextChangeProxy) variable);
        }
        else if (BR.newSecretProxy == variableId) {
            setAgreeProxy((EditTextChangeProxy) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else if (BR.loginSecretProxy == variableId) {
            setConfirmProxy((EditTextChangeProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the holder before marking bit 14 so the scheduled pass sees the new object. Bit 14 is
     * in every state-field mask, so all fourteen fields are re-read and their registrations move
     * to the new holder. Null is accepted: every field then reads as null, false or GONE.
     */
    public void setStates(@Nullable OtherActivity.OtherActivityStates states) {
        this.mStates = states;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    /**
     * Bit 15 drives only the text watcher that executeBindings installs on phoneEdit.
     */
    public void setCodeProxy(@Nullable EditTextChangeProxy codeProxy) {
        this.mCodeProxy = codeProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.smsCodeProxy);
        super.requestRebind();
    }
    /**
     * Bit 16 drives only the text watcher on passwordEdit.
     */
    public void setPhoneProxy(@Nullable EditTextChangeProxy phoneProxy) {
        this.mPhoneProxy = phoneProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.smsPhoneProxy);
        super.requestRebind();
    }
    /**
     * Bit 17 drives only the text watcher on codeEdit; the change is announced as
     * BR.loginPhoneProxy, the id setVariable maps here.
     */
    public void setPasswordProxy(@Nullable EditTextChangeProxy passwordProxy) {
        this.mPasswordProxy = passwordProxy;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.loginPhoneProxy);
        super.requestRebind();
    }
    /**
     * Feeds the text watcher on inviteEdit.
     */
    public void setAgreeProxy(@Nullable EditTextChangeProxy agreeProxy) {
        this.mAgreeProxy = agreeProxy;
        synchronized(this) {
            // Bit 18 is set here, and the change is announced under BR.newSecretProxy, the same id
            // setVariable uses to reach this setter.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.newSecretProxy);
        super.requestRebind();
    }
    /**
     * Bit 19 re-binds every click target and also sits in the masks for sendCodeEnabled and
     * nextEnabled. Both flags are therefore read again when the listener changes, since
     * ViewBindingAdapter.setOnClick takes the listener and the clickable flag in one call.
     */
    public void setClickProxy(@Nullable ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 20 drives only the text watcher on confirmEdit; the change is announced as
     * BR.loginSecretProxy.
     */
    public void setConfirmProxy(@Nullable EditTextChangeProxy confirmProxy) {
        this.mConfirmProxy = confirmProxy;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.loginSecretProxy);
        super.requestRebind();
    }

    /**
     * Called by the superclass when an observable registered under a local id reports a change,
     * and a true result makes it request a rebind. Which state field an id stands for is fixed by
     * the updateRegistration call in executeBindings that uses that id, not by the handler's name.
     * Any id outside 0-13 falls through to false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is states.idCodeText, shown in phoneEdit.
            case 0 :
                return onPhoneChanged((State<String>) object, fieldId);
            // Id 1 is states.secretVisible, the selected state of dividerLeft.
            case 1 :
                return onAgreeChanged((State<Boolean>) object, fieldId);
            // Id 2 is states.sendCodeText, the label of sendCodeText.
            case 2 :
                return onSecretChanged((State<String>) object, fieldId);
            // Id 3 is states.loading, the visibility of loadingAnimation.
            case 3 :
                return onPhoneVisibleChanged((State<Boolean>) object, fieldId);
            // Id 4 is states.statusType, which picks the title and three layout visibilities.
            case 4 :
                return onStatusTypeChanged((State<OtherActivity.StatusType>) object, fieldId);
            // Ids 5 and 6 are states.newSecretText and states.newSecretTransformation, both
            // applied to inviteEdit.
            case 5 :
                return onCaptchaChanged((State<String>) object, fieldId);
            case 6 :
                return onSecondTransformChanged((State<TransformationMethod>) object, fieldId);
            // Id 7 is states.sendCodeEnabled; id 8 is states.nextEnabled.
            case 7 :
                return onPasswordEnabledChanged((State<Boolean>) object, fieldId);
            case 8 :
                return onSecretHintChanged((State<Boolean>) object, fieldId);
            // Id 9 is states.secretTransformation and id 11 states.secretText, both applied to
            // confirmEdit; id 10 is states.agreeChecked.
            case 9 :
                return onFirstTransformChanged((State<TransformationMethod>) object, fieldId);
            case 10 :
                return onSecretVisibleChanged((State<Boolean>) object, fieldId);
            case 11 :
                return onTitleChanged((State<String>) object, fieldId);
            // Id 12 is states.keyboardVisible and id 13 states.newSecretVisible.
            case 12 :
                return onSmsEnabledChanged((State<Boolean>) object, fieldId);
            case 13 :
                return onFindSecretChanged((State<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, BR._all, which an ObservableField sends on set, marks bit
     * 0; a change reported under any other property id returns false and causes no rebind.
     */
    public final boolean onPhoneChanged(State<String> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1 so the next pass re-reads states.secretVisible and updates dividerLeft.
     */
    public final boolean onAgreeChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2 so the next pass re-reads states.sendCodeText.
     */
    public final boolean onSecretChanged(State<String> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 3 so the next pass re-reads states.loading and toggles loadingAnimation.
     */
    public final boolean onPhoneVisibleChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 4, which re-derives the title, phoneLayout, eyeLayout and backLayout together.
     */
    public final boolean onStatusTypeChanged(State<OtherActivity.StatusType> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 5 so the next pass rewrites inviteEdit's text.
     */
    public final boolean onCaptchaChanged(State<String> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 6 so the next pass rebinds inviteEdit's transformation method.
     */
    public final boolean onSecondTransformChanged(State<TransformationMethod> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 12, states.keyboardVisible; bit 0x1000 only reaches setButtonBelowKeyboard on
     * nextButton.
     */
    public final boolean onSmsEnabledChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 8, states.nextEnabled; bit 0x100 recomputes nextClickable and so both the
     * selection and clickability of nextButton.
     */
    public final boolean onSecretHintChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 9, states.secretTransformation, applied to confirmEdit.
     */
    public final boolean onFirstTransformChanged(State<TransformationMethod> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 11, states.secretText, written into confirmEdit.
     */
    public final boolean onTitleChanged(State<String> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 7, states.sendCodeEnabled; bit 0x80 only re-binds the clickable flag of
     * sendCodeText.
     */
    public final boolean onPasswordEnabledChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 10, states.agreeChecked; bit 0x400 updates applyCheck and, through nextClickable,
     * nextButton.
     */
    public final boolean onSecretVisibleChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 13, states.newSecretVisible, the selected state of dividerRight.
     */
    public final boolean onFindSecretChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each state field only when its own bit, bit 14 or bit 21 is set, and writes a view
     * only when one of its inputs changed. Locals keep their defaults (null, false, 0) when their
     * block is skipped; each view write is guarded by the same mask as the block computing its
     * value or by a narrower one, so skipped defaults do not reach a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once so a setter running mid-pass cannot mix old and new
        // objects within one pass.
        OtherActivity.OtherActivityStates states = mStates;
        EditTextChangeProxy codeProxy = mCodeProxy;
        EditTextChangeProxy phoneProxy = mPhoneProxy;
        EditTextChangeProxy passwordProxy = mPasswordProxy;
        EditTextChangeProxy agreeProxy = mAgreeProxy;
        ClickProxy clickProxy = mClickProxy;
        EditTextChangeProxy confirmProxy = mConfirmProxy;
        boolean nextEnabled = false;
        Boolean agreeCheckedValue = null;
        String sendCodeLabel = null;
        String idCodeText = null;
        boolean sendCodeEnabled = false;
        boolean secretVisible = false;
        int loginSecretVisibility = 0;
        boolean isLoginSms = false;
        int loadingVisibility = 0;
        boolean isLoginSecret = false;
        boolean keyboardVisible = false;
        int changeSecretVisibility = 0;
        OtherActivity.StatusType statusType = null;
        boolean newSecretVisible = false;
        String newSecretText = null;
        TransformationMethod newSecretTransformation = null;
        String secretText = null;
        TransformationMethod secretTransformation = null;
        ObservableField agreeCheckedField = null;
        boolean agreeChecked = false;

        // The mask covers bits 0-14, 19 and 21, so when only a text proxy changed all state
        // reading is skipped.
        if ((dirtyFlags & 0x287fffL) != 0) {

            if ((dirtyFlags & 0x204001L) != 0) {
                ObservableField idCodeField = null;
                if (states != null) {
                    idCodeField = states.idCodeText;
                }
                // Moves the id-0 listener to the current field, or drops it when the field is
                // null, so fields of a replaced holder no longer reach onFieldChange.
                updateRegistration(0, idCodeField);

                if (idCodeField != null) {
                    idCodeText = (String) idCodeField.get();
                }
            }
            if ((dirtyFlags & 0x204002L) != 0) {
                ObservableField secretVisibleField = null;
                if (states != null) {
                    secretVisibleField = states.secretVisible;
                }
                updateRegistration(1, secretVisibleField);

                // safeUnbox turns a null Boolean into false, so a missing holder or unset field
                // reads as not selected.
                secretVisible = ViewDataBinding.safeUnbox(secretVisibleField != null ? (Boolean) secretVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x204004L) != 0) {
                ObservableField sendCodeField = null;
                if (states != null) {
                    sendCodeField = states.sendCodeText;
                }
                updateRegistration(2, sendCodeField);

                if (sendCodeField != null) {
                    sendCodeLabel = (String) sendCodeField.get();
                }
            }
            // Example: states null gives loadingField null, loading false and loadingVisibility
            // GONE.
            long loadingDirty = dirtyFlags & 0x204008L;
            if (loadingDirty != 0) {
                ObservableField loadingField = null;
                if (states != null) {
                    loadingField = states.loading;
                }
                updateRegistration(3, loadingField);

                boolean loading = ViewDataBinding.safeUnbox(loadingField != null ? (Boolean) loadingField.get() : null);
                if (loadingDirty != 0) {
                    dirtyFlags |= loading ? 137438953472L : 68719476736L;
                }
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
            long statusDirty = dirtyFlags & 0x204010L;
            if (statusDirty != 0) {
                ObservableField statusTypeField = null;
                if (states != null) {
                    statusTypeField = states.statusType;
                }
                updateRegistration(4, statusTypeField);

                if (statusTypeField != null) {
                    statusType = (OtherActivity.StatusType) statusTypeField.get();
                }

                // A null status makes all three comparisons false.
                isLoginSms = statusType == OtherActivity.StatusType.LOGIN_SMS;
                isLoginSecret = statusType == OtherActivity.StatusType.LOGIN_SECRET;
                boolean isChangeSecret = statusType == OtherActivity.StatusType.CHANGE_SECRET;
                if (statusDirty != 0) {
                    // When the status is not LOGIN_SMS, this sets bit 0x4000000, which is what
                    // later lets isFindSecret compare against FIND_SECRET.
                    if (isLoginSms) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x204010L) != 0) {
                    dirtyFlags |= isLoginSecret ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x204010L) != 0) {
                    dirtyFlags |= isChangeSecret ? 8388608L : 4194304L;
                }
                // backLayout shows only for LOGIN_SECRET and eyeLayout only for CHANGE_SECRET; any
                // other status, null included, gives GONE.
                loginSecretVisibility = isLoginSecret ? View.VISIBLE : View.GONE;
                changeSecretVisibility = isChangeSecret ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x204020L) != 0) {
                ObservableField newSecretTextField = null;
                if (states != null) {
                    newSecretTextField = states.newSecretText;
                }
                updateRegistration(5, newSecretTextField);

                if (newSecretTextField != null) {
                    newSecretText = (String) newSecretTextField.get();
                }
            }
            if ((dirtyFlags & 0x204040L) != 0) {
                ObservableField newSecretTransformationField = null;
                if (states != null) {
                    newSecretTransformationField = states.newSecretTransformation;
                }
                updateRegistration(6, newSecretTransformationField);

                if (newSecretTransformationField != null) {
                    newSecretTransformation = (TransformationMethod) newSecretTransformationField.get();
                }
            }
            // Mask bits 7, 14, 19 and 21: the flag is re-read when the click proxy changes as
            // well, because both go to setOnClick together.
            if ((dirtyFlags & 0x284080L) != 0) {
                ObservableField sendCodeEnabledField = null;
                if (states != null) {
                    sendCodeEnabledField = states.sendCodeEnabled;
                }
                updateRegistration(7, sendCodeEnabledField);

                sendCodeEnabled = ViewDataBinding.safeUnbox(sendCodeEnabledField != null ? (Boolean) sendCodeEnabledField.get() : null);
            }
            // Bits 8 and 10 are both in this mask because nextClickable depends on nextEnabled and
            // agreeChecked, and bit 19 because the listener and flag are bound together on
            // nextButton.
            long nextEnabledDirty = dirtyFlags & 0x284500L;
            if (nextEnabledDirty != 0) {
                ObservableField nextEnabledField = null;
                if (states != null) {
                    nextEnabledField = states.nextEnabled;
                }
                updateRegistration(8, nextEnabledField);

                nextEnabled = ViewDataBinding.safeUnbox(nextEnabledField != null ? (Boolean) nextEnabledField.get() : null);
                if (nextEnabledDirty != 0) {
                    // Bit 0x20000000 is set only when nextEnabled is true; it triggers the second
                    // read of agreeChecked below.
                    if (nextEnabled) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x204200L) != 0) {
                ObservableField secretTransformationField = null;
                if (states != null) {
                    secretTransformationField = states.secretTransformation;
                }
                updateRegistration(9, secretTransformationField);

                if (secretTransformationField != null) {
                    secretTransformation = (TransformationMethod) secretTransformationField.get();
                }
            }
            // agreeCheckedField is declared outside this block so the later re-read can fall back
            // on what was fetched here.
            if ((dirtyFlags & 0x204400L) != 0) {
                if (states != null) {
                    agreeCheckedField = states.agreeChecked;
                }
                updateRegistration(10, agreeCheckedField);

                if (agreeCheckedField != null) {
                    agreeCheckedValue = (Boolean) agreeCheckedField.get();
                }

                agreeChecked = ViewDataBinding.safeUnbox(agreeCheckedValue);
            }
            if ((dirtyFlags & 0x204800L) != 0) {
                ObservableField secretTextField = null;
                if (states != null) {
                    secretTextField = states.secretText;
                }
                updateRegistration(11, secretTextField);

                if (secretTextField != null) {
                    secretText = (String) secretTextField.get();
                }
            }
            // Re-read on bits 12, 14 or 21; the value only reaches setButtonBelowKeyboard.
            if ((dirtyFlags & 0x205000L) != 0) {
                ObservableField keyboardVisibleField = null;
                if (states != null) {
                    keyboardVisibleField = states.keyboardVisible;
                }
                updateRegistration(12, keyboardVisibleField);

                keyboardVisible = ViewDataBinding.safeUnbox(keyboardVisibleField != null ? (Boolean) keyboardVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x206000L) != 0) {
                ObservableField newSecretVisibleField = null;
                if (states != null) {
                    newSecretVisibleField = states.newSecretVisible;
                }
                updateRegistration(13, newSecretVisibleField);

                newSecretVisible = ViewDataBinding.safeUnbox(newSecretVisibleField != null ? (Boolean) newSecretVisibleField.get() : null);
            }
        }

        // Each trio of text callbacks is rebuilt only when its proxy's bit or bit 21 is set; a
        // null proxy leaves all three null, and setTextWatcher then removes the watcher it had
        // installed before.
        OnTextChangedImpl1 codeOnTextChanged = null;
        AfterTextChangedImpl4 codeAfterTextChanged = null;
        BeforeTextChangedImpl2 codeBeforeTextChanged = null;
        if ((dirtyFlags & 0x208000L) != 0 && codeProxy != null) {
            // Created on first need and kept in a field; setValue points it at the current proxy,
            // so later passes reuse the same object.
            if (onTextChangedImpl1 == null) {
                onTextChangedImpl1 = new OnTextChangedImpl1();
            }
            codeOnTextChanged = onTextChangedImpl1.setValue(codeProxy);
            if (beforeTextChangedImpl2 == null) {
                beforeTextChangedImpl2 = new BeforeTextChangedImpl2();
            }
            codeBeforeTextChanged = beforeTextChangedImpl2.setValue(codeProxy);
            if (afterTextChangedImpl4 == null) {
                afterTextChangedImpl4 = new AfterTextChangedImpl4();
            }
            codeAfterTextChanged = afterTextChangedImpl4.setValue(codeProxy);
        }
        // phoneProxy's callbacks, installed on passwordEdit.
        BeforeTextChangedImpl3 phoneBeforeTextChanged = null;
        OnTextChangedImpl2 phoneOnTextChanged = null;
        AfterTextChangedImpl1 phoneAfterTextChanged = null;
        if ((dirtyFlags & 0x210000L) != 0 && phoneProxy != null) {
            if (afterTextChangedImpl1 == null) {
                afterTextChangedImpl1 = new AfterTextChangedImpl1();
            }
            phoneAfterTextChanged = afterTextChangedImpl1.setValue(phoneProxy);
            if (onTextChangedImpl2 == null) {
                onTextChangedImpl2 = new OnTextChangedImpl2();
            }
            phoneOnTextChanged = onTextChangedImpl2.setValue(phoneProxy);
            if (beforeTextChangedImpl3 == null) {
                beforeTextChangedImpl3 = new BeforeTextChangedImpl3();
            }
            phoneBeforeTextChanged = beforeTextChangedImpl3.setValue(phoneProxy);
        }
        // passwordProxy's callbacks, installed on codeEdit.
        OnTextChangedImpl3 passwordOnTextChanged = null;
        BeforeTextChangedImpl passwordBeforeTextChanged = null;
        AfterTextChangedImpl2 passwordAfterTextChanged = null;
        if ((dirtyFlags & 0x220000L) != 0 && passwordProxy != null) {
            if (beforeTextChangedImpl == null) {
                beforeTextChangedImpl = new BeforeTextChangedImpl();
            }
            passwordBeforeTextChanged = beforeTextChangedImpl.setValue(passwordProxy);
            if (afterTextChangedImpl2 == null) {
                afterTextChangedImpl2 = new AfterTextChangedImpl2();
            }
            passwordAfterTextChanged = afterTextChangedImpl2.setValue(passwordProxy);
            if (onTextChangedImpl3 == null) {
                onTextChangedImpl3 = new OnTextChangedImpl3();
            }
            passwordOnTextChanged = onTextChangedImpl3.setValue(passwordProxy);
        }
        // agreeProxy's callbacks, installed on inviteEdit.
        AfterTextChangedImpl agreeAfterTextChanged = null;
        OnTextChangedImpl4 agreeOnTextChanged = null;
        BeforeTextChangedImpl4 agreeBeforeTextChanged = null;
        if ((dirtyFlags & 0x240000L) != 0 && agreeProxy != null) {
            if (afterTextChangedImpl == null) {
                afterTextChangedImpl = new AfterTextChangedImpl();
            }
            agreeAfterTextChanged = afterTextChangedImpl.setValue(agreeProxy);
            if (beforeTextChangedImpl4 == null) {
                beforeTextChangedImpl4 = new BeforeTextChangedImpl4();
            }
            agreeBeforeTextChanged = beforeTextChangedImpl4.setValue(agreeProxy);
            if (onTextChangedImpl4 == null) {
                onTextChangedImpl4 = new OnTextChangedImpl4();
            }
            agreeOnTextChanged = onTextChangedImpl4.setValue(agreeProxy);
        }
        View.OnClickListener clickProxyClickListener = null;
        // The listener is read whenever any of its users will be rebound (bits 7, 8, 10, 14, 19,
        // 21); a null clickProxy leaves it null, and every click binding then receives null.
        if ((dirtyFlags & 0x284580L) != 0 && clickProxy != null) {
            clickProxyClickListener = clickProxy.clickListener;
        }
        // confirmProxy's callbacks, installed on confirmEdit.
        OnTextChangedImpl confirmOnTextChanged = null;
        AfterTextChangedImpl3 confirmAfterTextChanged = null;
        BeforeTextChangedImpl1 confirmBeforeTextChanged = null;
        if ((dirtyFlags & 0x300000L) != 0 && confirmProxy != null) {
            if (onTextChangedImpl == null) {
                onTextChangedImpl = new OnTextChangedImpl();
            }
            confirmOnTextChanged = onTextChangedImpl.setValue(confirmProxy);
            if (beforeTextChangedImpl1 == null) {
                beforeTextChangedImpl1 = new BeforeTextChangedImpl1();
            }
            confirmBeforeTextChanged = beforeTextChangedImpl1.setValue(confirmProxy);
            if (afterTextChangedImpl3 == null) {
                afterTextChangedImpl3 = new AfterTextChangedImpl3();
            }
            confirmAfterTextChanged = afterTextChangedImpl3.setValue(confirmProxy);
        }
        // Example: with FIND_SECRET, isLoginSms is false, so bit 0x4000000 was set above and this
        // yields true; with LOGIN_SMS the bit is absent and it stays false, which does not matter
        // because isLoginSms already decides.
        boolean isFindSecret = (dirtyFlags & 0x4000000L) != 0 && statusType == OtherActivity.StatusType.FIND_SECRET;
        // smsOrSecret is true for LOGIN_SMS or LOGIN_SECRET and picks the title below.
        long smsOrSecretDirty = dirtyFlags & 0x204010L;
        boolean smsOrSecret;
        if (smsOrSecretDirty != 0) {
            smsOrSecret = isLoginSms || isLoginSecret;
            if (smsOrSecretDirty != 0) {
                // Bit 31 when true, bit 30 when false; exactly one of them then unlocks its title
                // resource.
                dirtyFlags |= smsOrSecret ? 2147483648L : 1073741824L;
            }
        }
        else {
            smsOrSecret = false;
        }
        // Example: only nextEnabled flipped to true, so just bit 8 is set; the agreeChecked block
        // above was skipped and left agreeChecked false, but bit 29 now forces a read, and a
        // checked box gives true.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (states != null) {
                agreeCheckedField = states.agreeChecked;
            }
            updateRegistration(10, agreeCheckedField);
            // When the field is missing, it falls back to the value read in the earlier block, or
            // false if that block did not run.
            agreeChecked = ViewDataBinding.safeUnbox(agreeCheckedField != null ? (Boolean) agreeCheckedField.get() : agreeCheckedValue);
        }
        long phoneLayoutDirty = dirtyFlags & 0x204010L;
        int phoneLayoutVisibility;
        if (phoneLayoutDirty != 0) {
            // Example: LOGIN_SMS or FIND_SECRET shows phoneLayout, while LOGIN_SECRET,
            // CHANGE_SECRET or null hide it.
            boolean smsOrFindSecret = isLoginSms || isFindSecret;
            if (phoneLayoutDirty != 0) {
                dirtyFlags |= smsOrFindSecret ? 34359738368L : 17179869184L;
            }
            phoneLayoutVisibility = smsOrFindSecret ? View.VISIBLE : View.GONE;
        }
        else {
            phoneLayoutVisibility = 0;
        }
        long nextButtonDirty = dirtyFlags & 0x284500L;
        boolean nextClickable;
        if (nextButtonDirty != 0) {
            // Same as nextEnabled && agreeChecked: nextEnabled true with the box unchecked still
            // gives false.
            nextClickable = nextEnabled ? agreeChecked : false;
        }
        else {
            nextClickable = false;
        }
        // Each resource id stays 0 unless its bit was set above; whenever the status is dirty
        // exactly one of the two is non-zero.
        int changePasswordRes = (dirtyFlags & 0x40000000L) != 0 ? R.string.change_password : 0;
        int loginWithPhoneRes = (dirtyFlags & 0x80000000L) != 0 ? R.string.login_with_phone : 0;
        long titleDirty = dirtyFlags & 0x204010L;
        int titleRes;
        if (titleDirty != 0) {
            // Example: LOGIN_SECRET gives login_with_phone, while FIND_SECRET, CHANGE_SECRET or
            // null give change_password.
            titleRes = smsOrSecret ? loginWithPhoneRes : changePasswordRes;
        }
        else {
            titleRes = 0;
        }

        if ((dirtyFlags & 0x204400L) != 0) {
            // applyCheck follows states.agreeChecked.
            CompoundButtonBindingAdapter.setChecked(this.applyCheck, agreeChecked);
        }
        // Only bits 19 and 21 rebind these nine views, and all of them get the same listener
        // object.
        if ((dirtyFlags & 0x280000L) != 0) {
            CommonBindingAdapter.bindOnClick(this.rootLayout, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.dividerLeft, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.dividerRight, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.clearPhoneIcon, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.eyeIcon, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.backIcon, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.protocolText, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.privacyText, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.tipText, clickProxyClickListener);
        }
        if ((dirtyFlags & 0x204001L) != 0) {
            // phoneEdit shows states.idCodeText.
            TextViewBindingAdapter.setText(this.phoneEdit, idCodeText);
        }
        if ((dirtyFlags & 0x208000L) != 0) {
            // phoneEdit's watcher forwards to codeProxy.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, codeBeforeTextChanged, codeOnTextChanged, codeAfterTextChanged, null);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            // codeEdit's watcher forwards to passwordProxy.
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, passwordBeforeTextChanged, passwordOnTextChanged, passwordAfterTextChanged, null);
        }
        if ((dirtyFlags & 0x210000L) != 0) {
            // passwordEdit's watcher forwards to phoneProxy.
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, phoneBeforeTextChanged, phoneOnTextChanged, phoneAfterTextChanged, null);
        }
        if ((0x204200L & dirtyFlags) != 0) {
            // confirmEdit takes states.secretTransformation, its text comes from states.secretText
            // and its watcher forwards to confirmProxy.
            EditTextBindingAdapter.bindTransformationMethod(this.confirmEdit, secretTransformation);
        }
        if ((0x204800L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.confirmEdit, secretText);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, confirmBeforeTextChanged, confirmOnTextChanged, confirmAfterTextChanged, null);
        }
        // inviteEdit takes states.newSecretTransformation and states.newSecretText, and its
        // watcher forwards to agreeProxy.
        if ((dirtyFlags & 0x204040L) != 0) {
            EditTextBindingAdapter.bindTransformationMethod(this.inviteEdit, newSecretTransformation);
        }
        if ((dirtyFlags & 0x204020L) != 0) {
            TextViewBindingAdapter.setText(this.inviteEdit, newSecretText);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inviteEdit, agreeBeforeTextChanged, agreeOnTextChanged, agreeAfterTextChanged, null);
        }
        // One status change updates the title and three layouts together, all from values derived
        // under the same mask.
        if (titleDirty != 0) {
            // titleRes is a string resource id, so this overload looks the text up.
            this.hitText.setText(titleRes);
            this.phoneLayout.setVisibility(phoneLayoutVisibility);
            this.eyeLayout.setVisibility(changeSecretVisibility);
            this.backLayout.setVisibility(loginSecretVisibility);
        }
        if ((dirtyFlags & 0x204002L) != 0) {
            // dividerLeft is selected while states.secretVisible is true and dividerRight while
            // states.newSecretVisible is true.
            this.dividerLeft.setSelected(secretVisible);
        }
        if ((0x206000L & dirtyFlags) != 0) {
            this.dividerRight.setSelected(newSecretVisible);
        }
        // Runs only on a full rebind, that is once per invalidateAll, always with true.
        if ((0x200000L & dirtyFlags) != 0) {
            LoginBindingAdapter.appendPrivacyLinks(this.hintText, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x204008L) != 0) {
            // loadingAnimation is VISIBLE while states.loading is true and GONE otherwise.
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x204004L) != 0) {
            // sendCodeText shows the label from states.sendCodeText.
            TextViewBindingAdapter.setText(this.sendCodeText, sendCodeLabel);
        }
        if ((dirtyFlags & 0x284080L) != 0) {
            // setOnClick sets the listener and then the clickable flag, so with sendCodeEnabled
            // false the view keeps the listener but does not react to taps.
            ViewBindingAdapter.setOnClick(this.sendCodeText, clickProxyClickListener, sendCodeEnabled);
        }
        if ((0x204500L & dirtyFlags) != 0) {
            // Selection uses the mask without bit 19, since swapping the click proxy does not
            // change nextClickable.
            this.nextButton.setSelected(nextClickable);
        }
        if ((dirtyFlags & 0x205000L) != 0) {
            // Passes states.keyboardVisible to LoginBindingAdapter for nextButton.
            LoginBindingAdapter.setButtonBelowKeyboard(this.nextButton, keyboardVisible);
        }
        if (nextButtonDirty != 0) {
            // nextButton accepts taps only while nextClickable is true.
            ViewBindingAdapter.setOnClick(this.nextButton, clickProxyClickListener, nextClickable);
        }
    }

    /**
     * Forwards onTextChanged to codeProxy for the watcher on phoneEdit.
     */
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged {
        public EditTextChangeProxy value;
        public OnTextChangedImpl1 setValue(EditTextChangeProxy value) {
            this.value = value;
            // Returns null for a null proxy so no callback is installed; otherwise returns this,
            // so the caller can assign in one step.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is non-null whenever this object is installed, because executeBindings calls
            // setValue only with a non-null proxy.
            this.value.onTextChanged(s, start, before, count);
        }
    }
    /**
     * Cached across passes; null until codeProxy is first bound.
     */
    public OnTextChangedImpl1 onTextChangedImpl1;
    /**
     * Forwards beforeTextChanged to codeProxy for phoneEdit.
     */
    public static class BeforeTextChangedImpl2 implements TextViewBindingAdapter.BeforeTextChanged {
        public EditTextChangeProxy value;
        public BeforeTextChangedImpl2 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.value.beforeTextChanged(s, start, count, after);
        }
    }
    public BeforeTextChangedImpl2 beforeTextChangedImpl2;
    /**
     * Forwards afterTextChanged to codeProxy for phoneEdit.
     */
    public static class AfterTextChangedImpl4 implements TextViewBindingAdapter.AfterTextChanged {
        public EditTextChangeProxy value;
        public AfterTextChangedImpl4 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable s) {
            this.value.afterTextChanged(s);
        }
    }
    public AfterTextChangedImpl4 afterTextChangedImpl4;
    /**
     * Forwards afterTextChanged to phoneProxy for passwordEdit.
     */
    public static class AfterTextChangedImpl1 implements TextViewBindingAdapter.AfterTextChanged {
        public EditTextChangeProxy value;
        public AfterTextChangedImpl1 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable s) {
            this.value.afterTextChanged(s);
        }
    }
    public AfterTextChangedImpl1 afterTextChangedImpl1;
    /**
     * Forwards onTextChanged to phoneProxy for passwordEdit.
     */
    public static class OnTextChangedImpl2 implements TextViewBindingAdapter.OnTextChanged {
        public EditTextChangeProxy value;
        public OnTextChangedImpl2 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextChanged(s, start, before, count);
        }
    }
    public OnTextChangedImpl2 onTextChangedImpl2;
    /**
     * Forwards beforeTextChanged to phoneProxy for passwordEdit.
     */
    public static class BeforeTextChangedImpl3 implements TextViewBindingAdapter.BeforeTextChanged {
        public EditTextChangeProxy value;
        public BeforeTextChangedImpl3 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.value.beforeTextChanged(s, start, count, after);
        }
    }
    public BeforeTextChangedImpl3 beforeTextChangedImpl3;
    /**
     * Forwards beforeTextChanged to passwordProxy for codeEdit.
     */
    public static class BeforeTextChangedImpl implements TextViewBindingAdapter.BeforeTextChanged {
        public EditTextChangeProxy value;
        public BeforeTextChangedImpl setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.value.beforeTextChanged(s, start, count, after);
        }
    }
    public BeforeTextChangedImpl beforeTextChangedImpl;
    /**
     * Forwards afterTextChanged to passwordProxy for codeEdit.
     */
    public static class AfterTextChangedImpl2 implements TextViewBindingAdapter.AfterTextChanged {
        public EditTextChangeProxy value;
        public AfterTextChangedImpl2 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable s) {
            this.value.afterTextChanged(s);
        }
    }
    public AfterTextChangedImpl2 afterTextChangedImpl2;
    /**
     * Forwards onTextChanged to passwordProxy for codeEdit.
     */
    public static class OnTextChangedImpl3 implements TextViewBindingAdapter.OnTextChanged {
        public EditTextChangeProxy value;
        public OnTextChangedImpl3 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextChanged(s, start, before, count);
        }
    }
    public OnTextChangedImpl3 onTextChangedImpl3;
    /**
     * Forwards afterTextChanged to agreeProxy for inviteEdit.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        public EditTextChangeProxy value;
        public AfterTextChangedImpl setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable s) {
            this.value.afterTextChanged(s);
        }
    }
    public AfterTextChangedImpl afterTextChangedImpl;
    /**
     * Forwards beforeTextChanged to agreeProxy for inviteEdit.
     */
    public static class BeforeTextChangedImpl4 implements TextViewBindingAdapter.BeforeTextChanged {
        public EditTextChangeProxy value;
        public BeforeTextChangedImpl4 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.value.beforeTextChanged(s, start, count, after);
        }
    }
    public BeforeTextChangedImpl4 beforeTextChangedImpl4;
    /**
     * Forwards onTextChanged to agreeProxy for inviteEdit.
     */
    public static class OnTextChangedImpl4 implements TextViewBindingAdapter.OnTextChanged {
        public EditTextChangeProxy value;
        public OnTextChangedImpl4 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextChanged(s, start, before, count);
        }
    }
    public OnTextChangedImpl4 onTextChangedImpl4;
    /**
     * Forwards onTextChanged to confirmProxy for confirmEdit.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        public EditTextChangeProxy value;
        public OnTextChangedImpl setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextChanged(s, start, before, count);
        }
    }
    public OnTextChangedImpl onTextChangedImpl;
    /**
     * Forwards beforeTextChanged to confirmProxy for confirmEdit.
     */
    public static class BeforeTextChangedImpl1 implements TextViewBindingAdapter.BeforeTextChanged {
        public EditTextChangeProxy value;
        public BeforeTextChangedImpl1 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.value.beforeTextChanged(s, start, count, after);
        }
    }
    public BeforeTextChangedImpl1 beforeTextChangedImpl1;
    /**
     * Forwards afterTextChanged to confirmProxy for confirmEdit.
     */
    public static class AfterTextChangedImpl3 implements TextViewBindingAdapter.AfterTextChanged {
        public EditTextChangeProxy value;
        public AfterTextChangedImpl3 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable s) {
            this.value.afterTextChanged(s);
        }
    }
    /**
     * Cached across passes; null until confirmProxy is first bound.
     */
    public AfterTextChangedImpl3 afterTextChangedImpl3;
}
