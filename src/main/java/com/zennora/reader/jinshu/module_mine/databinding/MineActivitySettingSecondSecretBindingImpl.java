/*
 * Drives the two-step secret entry screen from a state object and four plain variables. Setters
 * and observable-field callbacks each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, clears them and updates only the views whose bits are
 * set; 0x100 forces every branch. Three observable fields of the state object, two display strings
 * and a status, are registered in observer slots 0 to 2. The status decides the visibility of four
 * RelativeLayout panels. Text watchers and strings go to the three PhoneCode inputs, and the click
 * listener goes to the three buttons.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.TextViewBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineActivitySettingSecondSecretBindingImpl extends MineActivitySettingSecondSecretBinding {

    /**
     * Null because no other binding layout is included.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title and back button are found by ID, in slots 11 and 12. Slots 0 to 10 are
        // reached through the layout's binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.feedback_title, 11);
        sViewsWithIds.put(R.id.button_back, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These four panels get their visibility from the status field in executeBindings.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView10;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView7;

    public MineActivitySettingSecondSecretBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12. The count must exceed the largest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MineActivitySettingSecondSecretBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0, 1 and 2. They match the updateRegistration calls and
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (com.longer.verifyedittext.PhoneCode) bindings[2]
            , (com.longer.verifyedittext.PhoneCode) bindings[5]
            , (com.longer.verifyedittext.PhoneCode) bindings[8]
            );
        // Clears the binding tag each view carried for mapping. The root instead gets the fixed
        // string set below.
        this.buttonOne.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag("main_root");
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonTwo.setTag(null);
        this.phoneCodeOne.setTag(null);
        this.phoneCodeTwo.setTag(null);
        this.phoneCodeThree.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single 0x100 bit. Every mask tested in
        // executeBindings includes 0x100, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the bit the flag mapping lists as null, meaning a full rebind.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from observable-field callbacks that have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR ID routes to one setter. BR.vm carries the state object and
        // BR.textWatcherReInput carries the third watcher. Unknown IDs return false.
        if (BR.vm == variableId) {
            setSettingState((com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.SettingSecondSecretActivityStates) variable);
        }
        else if (BR.textWatcherSecond == variableId) {
            setSecondTextWatcher((android.text.TextWatcher) variable);
        }
        else if (BR.textWatcherFirst == variableId) {
            setFirstTextWatcher((android.text.TextWatcher) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.textWatcherReInput == variableId) {
            setThirdTextWatcher((android.text.TextWatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingState(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.SettingSecondSecretActivityStates SettingState) {
        this.mSettingState = SettingState;
        synchronized(this) {
            // 0x8 is tested by all three state masks (0x109, 0x10a, 0x10c). A new state object
            // therefore makes the pass re-read and re-register all three of its fields.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding about the variable. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setSecondTextWatcher(@Nullable android.text.TextWatcher SecondTextWatcher) {
        this.mSecondTextWatcher = SecondTextWatcher;
        synchronized(this) {
            // 0x10 reaches only the phoneCodeTwo watcher branch, which uses mask 0x110.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.textWatcherSecond);
        super.requestRebind();
    }
    public void setFirstTextWatcher(@Nullable android.text.TextWatcher FirstTextWatcher) {
        this.mFirstTextWatcher = FirstTextWatcher;
        synchronized(this) {
            // 0x20 reaches only the phoneCodeOne watcher branch, which uses mask 0x120.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textWatcherFirst);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Example: 0x40 & 0x10f is zero, so every state branch is skipped. 0x40 & 0x140 is
            // non-zero, so the listener is re-read and the three buttons are rebound.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setThirdTextWatcher(@Nullable android.text.TextWatcher ThirdTextWatcher) {
        this.mThirdTextWatcher = ThirdTextWatcher;
        synchronized(this) {
            // 0x80 reaches only the phoneCodeThree watcher branch, which uses mask 0x180.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.textWatcherReInput);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the first display string, 1
        // is the status and 2 is the second display string. A true result asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onSecretInputChanged((State<java.lang.String>) object, fieldId);
            case 1 :
                return onStatusChanged((State<com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType>) object, fieldId);
            case 2 :
                return onConfirmInputChanged((State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onSecretInputChanged(State<java.lang.String> mSettingStateSecretInput, int fieldId) {
        // Only a whole-value change (BR._all) counts. Other field IDs return false and leave the
        // flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(State<com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType> mSettingStateStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Sets 0x2, which only mask 0x10a tests. The next pass recomputes just the four
                // panel visibilities.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmInputChanged(State<java.lang.String> mSettingStateConfirmInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Sets 0x4, which only mask 0x10c tests. The next pass re-reads the second display
                // string and pushes it to the text bindings under that mask.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step matters. A setter that runs during
        // this pass sets fresh bits and triggers another pass, instead of having its bits wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one set of values.
        com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.SettingSecondSecretActivityStates settingState = mSettingState;
        android.text.TextWatcher secondTextWatcher = mSecondTextWatcher;
        android.text.TextWatcher firstTextWatcher = mFirstTextWatcher;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        // The four visibility values are only assigned inside the status branch. They are applied
        // only under the same 0x10a mask, so their 0 start value is never pushed to a panel.
        int mboundView1String0 = 0;
        com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType settingStateStatus = null;
        int mboundView4String0 = 0;
        java.lang.String settingStateSecretInputString0 = null;
        java.lang.String settingStateConfirmInputString0 = null;
        android.text.TextWatcher thirdTextWatcher = mThirdTextWatcher;
        int mboundView7String0 = 0;
        androidx.databinding.ObservableField<java.lang.String> settingStateSecretInput = null;
        androidx.databinding.ObservableField<com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType> settingStateStatus1 = null;
        int mboundView10String0 = 0;
        androidx.databinding.ObservableField<java.lang.String> settingStateConfirmInput = null;
        View.OnClickListener clickProxyClickListener = null;

        // 0x10f combines the state-related bits (0x1, 0x2, 0x4, 0x8) with the full-rebind bit. A
        // change to only a watcher or the click proxy skips this whole block.
        if ((dirtyFlags & 0x10fL) != 0) {


            if ((dirtyFlags & 0x109L) != 0) {

                    // With no state object the field reference stays null, and so does the string
                    // read from it.
                    if (settingState != null) {
                        // read settingState.secretInput
                        settingStateSecretInput = settingState.firstInputDisplay;
                    }
                    // Binds observer slot 0 to the field just read. Passing null drops the
                    // listener left on a previous state object's field.
                    updateRegistration(0, settingStateSecretInput);


                    if (settingStateSecretInput != null) {
                        // read settingState.secretInput.get()
                        settingStateSecretInputString0 = settingStateSecretInput.get();
                    }
                }
            // Example: a status change sets 0x2. 0x2 & 0x10a is non-zero, so this block runs,
            // while the 0x109 and 0x10c blocks are skipped.
            if ((dirtyFlags & 0x10aL) != 0) {


                    if (settingState != null) {
                        // read settingState.status
                        settingStateStatus1 = settingState.status;
                    }
                    // Binds observer slot 1 to the status field, so later status changes reach
                    // onStatusChanged.
                    updateRegistration(1, settingStateStatus1);


                    // If the state or its field is null, status stays null. All four comparisons
                    // below are then false and every panel gets GONE.
                    if (settingStateStatus1 != null) {
                        // read settingState.status.get()
                        settingStateStatus = settingStateStatus1.get();
                    }


                    // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.SECOND_INPUT
                    boolean settingStateStatusSecondInputMboundView1IntJavaLangObjectNullMboundView1Int0 = (settingStateStatus) == (com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.SECOND_INPUT);
                    // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.FIRST_INPUT
                    boolean settingStateStatusFirstInputMboundView4IntJavaLangObjectNullMboundView4Int0 = (settingStateStatus) == (com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.FIRST_INPUT);
                    // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.ALL_OK
                    boolean settingStateStatusAllOkMboundView7IntJavaLangObjectNullMboundView7Int0 = (settingStateStatus) == (com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.ALL_OK);
                    // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.RE_INPUT
                    boolean settingStateStatusReInputMboundView10IntJavaLangObjectNullMboundView10Int0 = (settingStateStatus) == (com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.RE_INPUT);
                if((dirtyFlags & 0x10aL) != 0) {
                    if(settingStateStatusSecondInputMboundView1IntJavaLangObjectNullMboundView1Int0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(settingStateStatusFirstInputMboundView4IntJavaLangObjectNullMboundView4Int0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(settingStateStatusAllOkMboundView7IntJavaLangObjectNullMboundView7Int0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(settingStateStatusReInputMboundView10IntJavaLangObjectNullMboundView10Int0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.SECOND_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
                    mboundView1String0 = ((settingStateStatusSecondInputMboundView1IntJavaLangObjectNullMboundView1Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.RE_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
                    mboundView10String0 = ((settingStateStatusReInputMboundView10IntJavaLangObjectNullMboundView10Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.FIRST_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
                    mboundView4String0 = ((settingStateStatusFirstInputMboundView4IntJavaLangObjectNullMboundView4Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.ALL_OK ? android.view.View.VISIBLE : android.view.View.GONE
                    mboundView7String0 = ((settingStateStatusAllOkMboundView7IntJavaLangObjectNullMboundView7Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // Follows the same steps as the first-string block, for observer slot 2 and mask
            // 0x10c.
            if ((dirtyFlags & 0x10cL) != 0) {


                    if (settingState != null) {
                        // read settingState.confirmInput
                        settingStateConfirmInput = settingState.secondInputDisplay;
                    }
                    // A null field here releases slot 2's previous listener.
                    updateRegistration(2, settingStateConfirmInput);


                    if (settingStateConfirmInput != null) {
                        // read settingState.confirmInput.get()
                        settingStateConfirmInputString0 = settingStateConfirmInput.get();
                    }
                }
        }
        // A null proxy leaves the listener null, and the buttons then receive null.
        if ((dirtyFlags & 0x140L) != 0 && clickProxy != null) {
            // read clickProxy.clickListener
            clickProxyClickListener = clickProxy.clickListener;
        }
        // All three buttons are given the same listener object.
        if ((dirtyFlags & 0x140L) != 0) {
            // read clickProxy != null ? clickProxy.clickListener : null
            CommonBindingAdapter.bindOnClick(this.buttonOne, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.buttonThree, clickProxyClickListener);
            CommonBindingAdapter.bindOnClick(this.buttonTwo, clickProxyClickListener);
        }
        // Each panel's visibility comes from one comparison of status with a single StatusType.
        if ((dirtyFlags & 0x10aL) != 0) {
            // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.FIRST_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
            this.mboundView1.setVisibility(mboundView4String0);
            // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.ALL_OK ? android.view.View.VISIBLE : android.view.View.GONE
            this.mboundView10.setVisibility(mboundView7String0);
            // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.SECOND_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
            this.mboundView4.setVisibility(mboundView1String0);
            // read settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.RE_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
            this.mboundView7.setVisibility(mboundView10String0);
        }
        // On a full rebind this watcher is attached before phoneCodeOne's text is set below.
        if ((dirtyFlags & 0x120L) != 0) {
            // read firstTextWatcher
            TextViewBindingAdapter.bindVCodeInputListener(this.phoneCodeOne, firstTextWatcher);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            // read settingState.confirmInput.get()
            TextViewBindingAdapter.bindInputText(this.phoneCodeOne, settingStateConfirmInputString0);
            // read settingState.confirmInput.get()
            TextViewBindingAdapter.bindInputText(this.phoneCodeThree, settingStateConfirmInputString0);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // read secondTextWatcher
            TextViewBindingAdapter.bindVCodeInputListener(this.phoneCodeTwo, secondTextWatcher);
        }
        // Pushes the first display string, read through observer slot 0.
        if ((dirtyFlags & 0x109L) != 0) {
            // read settingState.secretInput.get()
            TextViewBindingAdapter.bindInputText(this.phoneCodeTwo, settingStateSecretInputString0);
        }
        // Only the 0x80 or 0x100 bits reach this call.
        if ((dirtyFlags & 0x180L) != 0) {
            // read thirdTextWatcher
            TextViewBindingAdapter.bindVCodeInputListener(this.phoneCodeThree, thirdTextWatcher);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingState.secretInput
        flag 1 (0x2L): settingState.status
        flag 2 (0x4L): settingState.confirmInput
        flag 3 (0x8L): settingState
        flag 4 (0x10L): secondTextWatcher
        flag 5 (0x20L): firstTextWatcher
        flag 6 (0x40L): clickProxy
        flag 7 (0x80L): thirdTextWatcher
        flag 8 (0x100L): null
        flag 9 (0x200L): settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.ALL_OK ? android.view.View.VISIBLE : android.view.View.GONE
        flag 10 (0x400L): settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.ALL_OK ? android.view.View.VISIBLE : android.view.View.GONE
        flag 11 (0x800L): settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.FIRST_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
        flag 12 (0x1000L): settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.FIRST_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
        flag 13 (0x2000L): settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.RE_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
        flag 14 (0x4000L): settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.RE_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
        flag 15 (0x8000L): settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.SECOND_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
        flag 16 (0x10000L): settingState.status.get() == com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.StatusType.SECOND_INPUT ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
