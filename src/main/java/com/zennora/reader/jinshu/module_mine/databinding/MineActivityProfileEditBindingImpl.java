/*
 * Keeps the views of the profile-edit screen in step with a MineProfileEditState, two
 * EditTextChangeProxy objects and a ClickProxy. Each setter and each observed-field callback ORs
 * its own bit into mDirtyFlags under the instance lock and asks for a rebind. executeBindings then
 * takes and clears those bits, reads only the state fields whose bits are set, and moves its
 * change listeners onto those fields. It then writes text, enabled state, colours, the avatar
 * image, text watchers and click listeners into the matching views. The constructor ends with
 * invalidateAll, so the first pass writes every view.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity;

public class MineActivityProfileEditBindingImpl extends MineActivityProfileEditBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array, here 11 to 21. This leaves slots 0 to 10 for the root and for the views that do
        // carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.tv_publish_idea, 12);
        sViewsWithIds.put(R.id.top_divider, 13);
        sViewsWithIds.put(R.id.tv_nick_name_tip, 14);
        sViewsWithIds.put(R.id.name_divider, 15);
        sViewsWithIds.put(R.id.tv_sex_tip, 16);
        sViewsWithIds.put(R.id.sex_divider, 17);
        sViewsWithIds.put(R.id.tv_birthday_tip, 18);
        sViewsWithIds.put(R.id.birthday_divider, 19);
        sViewsWithIds.put(R.id.tv_introduce_tip, 20);
        sViewsWithIds.put(R.id.introduce_divider, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnTextChangedImpl onTextWatcherX;
    /**
     * The three X stubs serve the nickname proxy and the three Y stubs serve the introduce proxy.
     * executeBindings creates each stub on first use and afterwards only gives it a new proxy
     * through setValue.
     */
    public OnTextChangedImpl1 onTextWatcherY;
    public AfterTextChangedImpl afterTextWatcherX;
    public BeforeTextChangedImpl1 beforeTextWatcherX;
    public AfterTextChangedImpl1 afterTextWatcherY;
    public BeforeTextChangedImpl beforeTextWatcherY;

    public MineActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot in sViewsWithIds, so slots 0 to 21 all fit in the
        // array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public MineActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can watch, matching local ids 0 to 7
        // in onFieldChange. The array slots are cast in the order the parent constructor declares
        // its view parameters, so that order must not change on its own.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find these views, so nothing else that reads a
        // view tag sees them.
        this.nicknameEdit.setTag(null);
        this.introduceEdit.setTag(null);
        this.avatarImage.setTag(null);
        this.nicknameArrow.setTag(null);
        this.signatureArrow.setTag(null);
        this.sexArrow.setTag(null);
        this.birthdayArrow.setTag(null);
        // Slot 0 is always the layout root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.birthdayText.setTag(null);
        this.saveButton.setTag(null);
        this.sexText.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 12 instead of every bit. Each mask tested in executeBindings
                // includes 0x1000, so this one bit makes every branch run.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This includes the direction bits 13 to 16 that
            // executeBindings ORs only into its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken. A value of the wrong type for a known id fails with a
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.introduceProxy == variableId) {
            setIntroduceProxy((com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy) variable);
        }
        else if (BR.nickNameProxy == variableId) {
            setNickNameProxy((com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity.MineProfileEditState) variable);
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
     * Each of the four setters follows the same order: store the value, OR its bit, notify
     * observers of this binding, then request a rebind. Bit 0x400 makes the next pass rebuild only
     * the introduceEdit watchers, not the text.
     */
    public void setIntroduceProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy IntroduceProxy) {
        this.mIntroduceProxy = IntroduceProxy;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.introduceProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x200 makes the next pass rebuild the nicknameEdit watchers only.
     */
    public void setNickNameProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy NickNameProxy) {
        this.mNickNameProxy = NickNameProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.nickNameProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x800 makes the next pass re-attach the click listener to all eight clickable views.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is part of every state mask (0x11xx). A new state, or null, therefore makes all
     * eight state branches read their fields again and move their registrations.
     */
    public void setViewModel(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity.MineProfileEditState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot n
        // sets bit 1 << n. For example, slot 6 maps to colorFlag and 0x40. Returning true tells
        // the base class a rebind is needed. An unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onIntroduceChanged((State<String>) object, fieldId);
            case 1 :
                return onAvatarChanged((State<String>) object, fieldId);
            case 2 :
                return onPhoneChanged((State<String>) object, fieldId);
            case 3 :
                return onSwitchChanged((State<Boolean>) object, fieldId);
            case 4 :
                return onSignatureChanged((State<String>) object, fieldId);
            case 5 :
                return onSaveEnabledChanged((State<Boolean>) object, fieldId);
            case 6 :
                return onColorFlagChanged((State<Boolean>) object, fieldId);
            case 7 :
                return onNickNameChanged((State<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onIntroduceChanged(State<String> ViewModelIntroduce, int fieldId) {
        // Reacts only to BR._all, the id an ObservableField sends when its whole value is set. Any
        // other property id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAvatarChanged(State<String> ViewModelAvatarPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneChanged(State<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSwitchChanged(State<Boolean> ViewModelSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSignatureChanged(State<String> ViewModelSignature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSaveEnabledChanged(State<Boolean> ViewModelSaveEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onColorFlagChanged(State<Boolean> ViewModelColorFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNickNameChanged(State<String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound objects are read into locals once, so a setter called mid-pass cannot mix two
        // different states within one pass.
        MineProfileEditActivity.MineProfileEditState viewModelState = mViewModel;
        EditTextChangeProxy nickNameProxy = mNickNameProxy;
        EditTextChangeProxy introduceProxy = mIntroduceProxy;
        ClickProxy clickProxy = mClickProxy;
        String introduceText;
        String signatureText;
        boolean colorFlag;
        int birthdayTextColor;
        String avatarPath;
        String nicknameText;
        String phoneText;
        int sexTextColor;
        boolean switchOn;
        boolean saveEnabled;

        // 0x11ff covers bits 0 to 8 plus bit 12, that is any state field, the state itself, or
        // invalidate-all. When none is set, every derived value falls back to null, false or 0 and
        // none of them is used below.
        if ((dirtyFlags & 0x11ffL) != 0) {
            // 0x1101 is the introduce bit, the state bit and invalidate-all. For example, after
            // setViewModel only 0x100 is set, yet this branch and the seven like it all run.
            if ((dirtyFlags & 0x1101L) != 0) {
                ObservableField viewModelIntroduce = null;
                if (viewModelState != null) {
                    viewModelIntroduce = viewModelState.introduce;
                }
                // Moves the slot-0 listener onto the current introduce field and drops it from any
                // earlier one. A null state passes null here, which leaves the slot unregistered,
                // and the text becomes null.
                updateRegistration(0, viewModelIntroduce);
                if (viewModelIntroduce != null) {
                    introduceText = (String) viewModelIntroduce.get();
                } else {
                    introduceText = null;
                }
            } else {
                introduceText = null;
            }
            if ((dirtyFlags & 0x1102L) != 0) {
                ObservableField viewModelAvatarPath = null;
                if (viewModelState != null) {
                    viewModelAvatarPath = viewModelState.avatarPath;
                }
                updateRegistration(1, viewModelAvatarPath);
                if (viewModelAvatarPath != null) {
                    avatarPath = (String) viewModelAvatarPath.get();
                } else {
                    avatarPath = null;
                }
            } else {
                avatarPath = null;
            }
            if ((dirtyFlags & 0x1104L) != 0) {
                ObservableField viewModelPhone = null;
                if (viewModelState != null) {
                    viewModelPhone = viewModelState.phone;
                }
                updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    phoneText = (String) viewModelPhone.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            long switchFlags = dirtyFlags & 0x1108L;
            if (switchFlags != 0) {
                ObservableField viewModelSwitchOn = null;
                if (viewModelState != null) {
                    viewModelSwitchOn = viewModelState.switchOn;
                }
                updateRegistration(3, viewModelSwitchOn);
                // safeUnbox turns a null state or an empty field into false. In that case the sex
                // text ends up disabled and gets the second colour.
                switchOn = ViewDataBinding.safeUnbox(viewModelSwitchOn != null ? (Boolean) viewModelSwitchOn.get() : null);
                if (switchFlags != 0) {
                    // Records in the local copy which branch of switchOn was taken: bit 16 for
                    // true, bit 15 for false.
                    dirtyFlags |= switchOn ? 0x10000L : 0x8000L;
                }
                // Chooses between two colour resources from switchOn and resolves the one chosen
                // against the sexText view's context.
                sexTextColor = ViewDataBinding.getColorFromResource(this.sexText,
                        switchOn ? R.color.color_333333 : R.color.color_999999);
            } else {
                sexTextColor = 0;
                switchOn = false;
            }
            if ((dirtyFlags & 0x1110L) != 0) {
                ObservableField viewModelSignature = null;
                if (viewModelState != null) {
                    viewModelSignature = viewModelState.signature;
                }
                updateRegistration(4, viewModelSignature);
                if (viewModelSignature != null) {
                    signatureText = (String) viewModelSignature.get();
                } else {
                    signatureText = null;
                }
            } else {
                signatureText = null;
            }
            if ((dirtyFlags & 0x1120L) != 0) {
                ObservableField viewModelSaveEnabled = null;
                if (viewModelState != null) {
                    viewModelSaveEnabled = viewModelState.saveEnabled;
                }
                updateRegistration(5, viewModelSaveEnabled);
                // A null state or an empty field gives false, so the save button is disabled.
                saveEnabled = ViewDataBinding.safeUnbox(viewModelSaveEnabled != null ? (Boolean) viewModelSaveEnabled.get() : null);
            } else {
                saveEnabled = false;
            }
            long colorFlagFlags = dirtyFlags & 0x1140L;
            if (colorFlagFlags != 0) {
                ObservableField viewModelColorFlag = null;
                if (viewModelState != null) {
                    viewModelColorFlag = viewModelState.colorFlag;
                }
                updateRegistration(6, viewModelColorFlag);
                colorFlag = ViewDataBinding.safeUnbox(viewModelColorFlag != null ? (Boolean) viewModelColorFlag.get() : null);
                if (colorFlagFlags != 0) {
                    // Bit 14 marks colorFlag true and bit 13 marks it false, in the same way as
                    // the switchOn bits above.
                    dirtyFlags |= colorFlag ? 0x4000L : 0x2000L;
                }
                birthdayTextColor = ViewDataBinding.getColorFromResource(this.birthdayText,
                        colorFlag ? R.color.color_333333 : R.color.color_999999);
            } else {
                colorFlag = false;
                birthdayTextColor = 0;
            }
            if ((dirtyFlags & 0x1180L) != 0) {
                ObservableField viewModelNickname = null;
                if (viewModelState != null) {
                    viewModelNickname = viewModelState.nickname;
                }
                updateRegistration(7, viewModelNickname);
                if (viewModelNickname != null) {
                    nicknameText = (String) viewModelNickname.get();
                } else {
                    nicknameText = null;
                }
            } else {
                nicknameText = null;
            }
        } else {
            saveEnabled = false;
            colorFlag = false;
            birthdayTextColor = 0;
            introduceText = null;
            nicknameText = null;
            phoneText = null;
            sexTextColor = 0;
            switchOn = false;
            signatureText = null;
            avatarPath = null;
        }
        // 0x1200 is the nickname proxy bit plus invalidate-all. A state change alone does not
        // rebuild these watchers.
        long nickNameProxyFlags = dirtyFlags & 0x1200L;
        AfterTextChangedImpl nickNameAfterTextChanged;
        BeforeTextChangedImpl1 nickNameBeforeTextChanged;
        OnTextChangedImpl nickNameOnTextChanged;
        // When the proxy is null, all three watchers stay null. setTextWatcher below still runs,
        // so the watchers attached on an earlier pass are taken off.
        if (nickNameProxyFlags != 0 && nickNameProxy != null) {
            // Each stub is created once and then reused. setValue points it at the current proxy
            // and returns the stub itself, or null when the proxy is null.
            if (onTextWatcherX == null) {
                onTextWatcherX = new OnTextChangedImpl();
            }
            nickNameOnTextChanged = onTextWatcherX.setValue(nickNameProxy);
            if (afterTextWatcherX == null) {
                afterTextWatcherX = new AfterTextChangedImpl();
            }
            nickNameAfterTextChanged = afterTextWatcherX.setValue(nickNameProxy);
            if (beforeTextWatcherX == null) {
                beforeTextWatcherX = new BeforeTextChangedImpl1();
            }
            nickNameBeforeTextChanged = beforeTextWatcherX.setValue(nickNameProxy);
        } else {
            nickNameOnTextChanged = null;
            nickNameBeforeTextChanged = null;
            nickNameAfterTextChanged = null;
        }
        long avatarFlags = dirtyFlags & 0x1102L;
        // The placeholder is chosen under the same mask that guards loadImage, so it is only 0 on
        // passes that do not load the image.
        int avatarPlaceholder = avatarFlags != 0 ? R.mipmap.mine_icon_unlogin_avatar : 0;
        long introduceProxyFlags = dirtyFlags & 0x1400L;
        AfterTextChangedImpl1 introduceAfterTextChanged;
        BeforeTextChangedImpl introduceBeforeTextChanged;
        OnTextChangedImpl1 introduceOnTextChanged;
        // This mirrors the nickname block, but uses the Y stubs and bit 0x400 for introduceEdit.
        if (introduceProxyFlags != 0 && introduceProxy != null) {
            if (beforeTextWatcherY == null) {
                beforeTextWatcherY = new BeforeTextChangedImpl();
            }
            introduceBeforeTextChanged = beforeTextWatcherY.setValue(introduceProxy);
            if (onTextWatcherY == null) {
                onTextWatcherY = new OnTextChangedImpl1();
            }
            introduceOnTextChanged = onTextWatcherY.setValue(introduceProxy);
            if (afterTextWatcherY == null) {
                afterTextWatcherY = new AfterTextChangedImpl1();
            }
            introduceAfterTextChanged = afterTextWatcherY.setValue(introduceProxy);
        } else {
            introduceAfterTextChanged = null;
            introduceBeforeTextChanged = null;
            introduceOnTextChanged = null;
        }
        // The same listener, taken from the proxy's clickListener field, goes to all eight
        // clickable views. A null proxy passes null and detaches it from each of them.
        long clickFlags = dirtyFlags & 0x1800L;
        View.OnClickListener clickProxyClickListener;
        if (clickFlags != 0 && clickProxy != null) {
            clickProxyClickListener = clickProxy.clickListener;
        } else {
            clickProxyClickListener = null;
        }
        // Each view write below runs only under the mask of the value it shows. A pass triggered
        // by one field therefore leaves the other views untouched.
        if ((dirtyFlags & 0x1180L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameEdit, nicknameText);
        }
        if (nickNameProxyFlags != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, nickNameBeforeTextChanged, nickNameOnTextChanged, nickNameAfterTextChanged, null);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.introduceEdit, introduceText);
        }
        // With bit 0x400, or with invalidate-all, this replaces the introduceEdit watchers with
        // the freshly bound stubs, or with nulls.
        if (introduceProxyFlags != 0) {
            TextViewBindingAdapter.setTextWatcher(this.introduceEdit, introduceBeforeTextChanged, introduceOnTextChanged, introduceAfterTextChanged, null);
        }
        if (clickFlags != 0) {
            CommonBindingAdapter.bindOnClick(this.avatarImage, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.nicknameArrow, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.signatureArrow, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.sexArrow, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.birthdayArrow, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.birthdayText, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.saveButton, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.sexText, clickProxyClickListener);
        }
        if (avatarFlags != 0) {
            // The image reloads whenever the avatar path, the state or invalidate-all changes. It
            // uses the placeholder chosen above, and avatarPath is null when the state is null.
            ImageBindingAdapter.loadImage(this.avatarImage, avatarPath, 120, 120, avatarPlaceholder, 0, 1, 60, true);
        }
        if ((dirtyFlags & 0x1140L) != 0) {
            // Enabled state and colour both follow colorFlag, so a false flag both disables
            // birthdayText and gives it the second colour.
            this.birthdayText.setEnabled(colorFlag);
            this.birthdayText.setTextColor(birthdayTextColor);
        }
        if ((dirtyFlags & 0x1110L) != 0) {
            // birthdayText shows the state's signature value, under the signature mask 0x1110.
            TextViewBindingAdapter.setText(this.birthdayText, signatureText);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            // Only the state's saveEnabled value decides whether saveButton can be pressed.
            this.saveButton.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            this.sexText.setEnabled(switchOn);
            this.sexText.setTextColor(sexTextColor);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            // sexText shows the state's phone value. Its enabled state and colour come from
            // switchOn in the block above.
            TextViewBindingAdapter.setText(this.sexText, phoneText);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public EditTextChangeProxy value;
        /**
         * Returns null instead of this for a null proxy. The adapter then gets no watcher at all,
         * rather than a stub with nothing to forward to.
         */
        public OnTextChangedImpl setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the text, start, count and after arguments to the nickname proxy unchanged.
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public EditTextChangeProxy value;
        /**
         * Follows the same rule: a null proxy yields no watcher, so afterTextChanged is only
         * attached with a proxy present.
         */
        public AfterTextChangedImpl setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Passes the edited Editable to the nickname proxy.
            this.value.afterTextChanged(arg0); 
        }
    }
    public static class BeforeTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged{
        public EditTextChangeProxy value;
        /**
         * Same null rule as the other stubs. This one serves the nickname field's before-change
         * events.
         */
        public BeforeTextChangedImpl1 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the nickname field's before-change arguments unchanged.
            this.value.beforeTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public EditTextChangeProxy value;
        /**
         * Introduce-field counterpart of OnTextChangedImpl, held in onTextWatcherY.
         */
        public OnTextChangedImpl1 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the introduce field's change arguments to its proxy.
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public EditTextChangeProxy value;
        /**
         * Introduce-field counterpart of AfterTextChangedImpl, held in afterTextWatcherY.
         */
        public AfterTextChangedImpl1 setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Passes the introduce field's Editable to its proxy.
            this.value.afterTextChanged(arg0); 
        }
    }
    public static class BeforeTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged{
        public EditTextChangeProxy value;
        /**
         * Introduce-field counterpart of BeforeTextChangedImpl1, held in beforeTextWatcherY.
         */
        public BeforeTextChangedImpl setValue(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the introduce field's before-change arguments to its proxy.
            this.value.beforeTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.introduce
        flag 1 (0x2L): viewModel.avatarPath
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.switchOn
        flag 4 (0x10L): viewModel.signature
        flag 5 (0x20L): viewModel.saveEnabled
        flag 6 (0x40L): viewModel.colorFlag
        flag 7 (0x80L): viewModel.nickname
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): nickNameProxy
        flag 10 (0x400L): introduceProxy
        flag 11 (0x800L): clickProxy
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): viewModel.colorFlag false
        flag 14 (0x4000L): viewModel.colorFlag true
        flag 15 (0x8000L): viewModel.switchOn false
        flag 16 (0x10000L): viewModel.switchOn true
    flag mapping end*/
}
