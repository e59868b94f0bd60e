/*
 * Binds the account-deletion screen. A states object's six observable fields drive a title, a
 * formatted counter text, which of three scroll panels is shown, two checkbox states and a group
 * of give-up visibilities. A click proxy and a checked-change listener are also attached to views.
 * The setters for states, checkChange and clickProxy mark bits 0x40, 0x80 and 0x100. onFieldChange
 * turns a change in watched slot 0–5 into bits 0x1–0x20. executeBindings takes and clears the
 * bits, then re-reads and re-registers only the affected fields. It applies the results to views
 * under the same masks. Each field mask is the field's bit plus 0x40 (states replaced) plus 0x200
 * (full invalidate).
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteActivity;

public class MineActivitySettingAccountDeleteBindingImpl extends MineActivitySettingAccountDeleteBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 24–43 hold views known only by id; mapBindings is given 44, so slots run from 0 to
        // 43.
        sViewsWithIds.put(R.id.mine_setting_account_delete_tv1, 24);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_describe1, 25);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_describe2, 26);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_describe3, 27);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_describe4, 28);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_describe5, 29);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_describe6, 30);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_describe7, 31);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_describe8, 32);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_describe9, 33);
        sViewsWithIds.put(R.id.mine_ll_setting_account_delete_agree, 34);
        sViewsWithIds.put(R.id.mine_setting_account_delete_tv2, 35);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_tv1, 36);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_tv2, 37);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_tv3, 38);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_tv5, 39);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_status2, 40);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_tv6, 41);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_repeat, 42);
        sViewsWithIds.put(R.id.mine_ll_setting_account_delete_agree2, 43);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView10;
    @NonNull
    public final android.widget.ImageView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.ScrollView mboundView18;
    @NonNull
    public final android.widget.ScrollView mboundView3;
    @NonNull
    public final android.widget.ScrollView mboundView8;

    public MineActivitySettingAccountDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public MineActivitySettingAccountDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six watched field slots, 0–5, that executeBindings registers and
        // onFieldChange handles.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            );
        // Views with no id are kept in these mboundView fields, and their layout tags are cleared
        // once they are found.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.ScrollView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.ScrollView) bindings[8];
        this.mboundView8.setTag(null);
        this.agreeRead1Check.setTag(null);
        this.agreeRead2Check.setTag(null);
        this.settingAccountDeleteGiveUpLayout.setTag(null);
        this.iconTitle.setTag(null);
        this.settingAccountDeleteTitle.setTag(null);
        this.settingAccountDeleteGiveUp.setTag(null);
        this.settingAccountDeleteTvBack.setTag(null);
        this.settingAccountDeleteTvBack1.setTag(null);
        this.settingAccountDeleteTvBack2.setTag(null);
        this.settingAccountDeleteTvBack3.setTag(null);
        this.settingAccountDeleteTvBack4.setTag(null);
        this.settingAccountDeleteTvBack5.setTag(null);
        this.settingAccountDeleteTvBack6.setTag(null);
        this.settingAccountDeleteTvBack7.setTag(null);
        this.tvSettingAccountDeleteWarningOne.setTag(null);
        this.tvSettingAccountDeleteWarningTwo.setTag(null);
        setRootTag(root);
        // The first bind computes every value, because the 0x200 bit set by invalidateAll appears
        // in every mask used in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the pending bits with 0x200, which alone selects every read
                // and every view update.
                mDirtyFlags = 0x200L;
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
        // Three variable ids are accepted; any other id returns false.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteActivity.SettingAccountDeleteStates) variable);
        }
        else if (BR.checkChange == variableId) {
            setCheckChange((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteActivity.SettingAccountDeleteStates States) {
        mStates = States;
        synchronized(this) {
            // 0x40 lies in every field mask, so a new states object makes the next pass re-read
            // all six fields and move all six registrations to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setCheckChange(@Nullable android.widget.CompoundButton.OnCheckedChangeListener CheckChange) {
        mCheckChange = CheckChange;
        synchronized(this) {
            // 0x80 appears only in the 0x280 mask, so a new listener re-binds only the two
            // checkboxes' listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.checkChange);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x100 appears only in the 0x300 mask, which re-binds the proxy on the eleven
            // clickable views.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot numbers passed to updateRegistration in executeBindings: 0
        // title, 1 counter, 2 pageStep, 3 agreeRead1Checked, 4 agreeRead2Checked, 5 giveUpChecked.
        // The two must be kept in step.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onStepChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onFirstCheckChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSecondCheckChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onPanelVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onTextChanged(com.kunminx.architecture.ui.page.State<String> States, int fieldId) {
        // Only a BR._all notification counts; any other field id returns false and marks nothing,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(com.kunminx.architecture.ui.page.State<Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStepChanged(com.kunminx.architecture.ui.page.State<Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFirstCheckChanged(com.kunminx.architecture.ui.page.State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondCheckChanged(com.kunminx.architecture.ui.page.State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPanelVisibleChanged(com.kunminx.architecture.ui.page.State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step lets changes that arrive during this
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SettingAccountDeleteActivity.SettingAccountDeleteStates states = mStates;
        CompoundButton.OnCheckedChangeListener checkChange = mCheckChange;
        ClickProxy clickProxy = mClickProxy;
        // Title.get()
        String statesTitleGet = null;
        // formatted count text
        String countText = null;
        // step.get() == 1 ? View.VISIBLE : View.GONE
        int statesPageStepInt1ViewVISIBLEViewGONE = 0;
        // step.get() == 2 ? View.VISIBLE : View.GONE
        int statesPageStepInt2ViewVISIBLEViewGONE = 0;
        // step.get() == 3 ? View.VISIBLE : View.GONE
        int statesPageStepInt334 = 0;
        // agreeCheck1.get()
        boolean statesAgreeRead1CheckedGetBoolean = false;
        // agreeCheck2.get()
        boolean statesAgreeRead2CheckedGetBoolean = false;
        // giveUpCheck.get() ? View.GONE : View.VISIBLE
        int statesGiveUpCheckedGetViewGONEViewVISIBLE = 0;
        // giveUpCheck.get() ? View.VISIBLE : View.GONE
        int statesGiveUpCheckedGetViewVISIBLEViewGONE = 0;

        // 0x27f covers field bits 0–5, states (0x40) and invalidate (0x200). A change to only
        // clickProxy or checkChange skips all field reads.
        if ((dirtyFlags & 0x27fL) != 0) {

            if ((dirtyFlags & 0x241L) != 0) {
                ObservableField<String> statesTitle = null;
                if (states != null) {
                    // read Title
                    statesTitle = states.title;
                }
                // Registering under slot 0 routes later changes of this field to case 0 of
                // onFieldChange. The call also runs with null, so the slot follows whatever states
                // is current.
                updateRegistration(0, statesTitle);
                if (statesTitle != null) {
                    // read Title.get()
                    statesTitleGet = statesTitle.get();
                }
            }
            if ((dirtyFlags & 0x242L) != 0) {
                ObservableField<Integer> statesCounter = null;
                if (states != null) {
                    // read count
                    statesCounter = states.counter;
                }
                updateRegistration(1, statesCounter);
                // read count.get()
                Integer statesCounterGet = (statesCounter != null) ? (statesCounter.get()) : (null);
                // The counter value becomes the format argument of the resource string; a missing
                // states or counter passes null instead.
                countText = this.mboundView15.getResources().getString(R.string.mine_setting_account_delete_tv17, statesCounterGet);
            }
            if ((dirtyFlags & 0x244L) != 0) {
                ObservableField<Integer> statesPageStep = null;
                if (states != null) {
                    // read step
                    statesPageStep = states.pageStep;
                }
                updateRegistration(2, statesPageStep);
                // read step.get()
                int statesPageStepGetInt0 = ViewDataBinding.safeUnbox((statesPageStep != null) ? (statesPageStep.get()) : (null));
                boolean statesPageStepInt1 = statesPageStepGetInt0 == 1;
                boolean statesPageStepInt2 = statesPageStepGetInt0 == 2;
                boolean statesPageStepInt3 = statesPageStepGetInt0 == 3;
                if ((dirtyFlags & 0x244L) != 0) {
                    if (statesPageStepInt1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x244L) != 0) {
                    if (statesPageStepInt2) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x244L) != 0) {
                    if (statesPageStepInt3) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                statesPageStepInt1ViewVISIBLEViewGONE = ((statesPageStepInt1) ? (View.VISIBLE) : (View.GONE));
                statesPageStepInt2ViewVISIBLEViewGONE = ((statesPageStepInt2) ? (View.VISIBLE) : (View.GONE));
                statesPageStepInt334 = ((statesPageStepInt3) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x248L) != 0) {
                ObservableField<Boolean> statesAgreeRead1Checked = null;
                if (states != null) {
                    // read agreeCheck1
                    statesAgreeRead1Checked = states.agreeRead1Checked;
                }
                updateRegistration(3, statesAgreeRead1Checked);
                // A missing states or field unboxes to false, which leaves the first checkbox
                // unchecked.
                statesAgreeRead1CheckedGetBoolean = ViewDataBinding.safeUnbox((statesAgreeRead1Checked != null) ? (statesAgreeRead1Checked.get()) : (null));
            }
            if ((dirtyFlags & 0x250L) != 0) {
                ObservableField<Boolean> statesAgreeRead2Checked = null;
                if (states != null) {
                    // read agreeCheck2
                    statesAgreeRead2Checked = states.agreeRead2Checked;
                }
                updateRegistration(4, statesAgreeRead2Checked);
                statesAgreeRead2CheckedGetBoolean = ViewDataBinding.safeUnbox((statesAgreeRead2Checked != null) ? (statesAgreeRead2Checked.get()) : (null));
            }
            if ((dirtyFlags & 0x260L) != 0) {
                ObservableField<Boolean> statesGiveUpChecked = null;
                if (states != null) {
                    // read giveUpCheck
                    statesGiveUpChecked = states.giveUpChecked;
                }
                updateRegistration(5, statesGiveUpChecked);
                // If give-up is true, mboundView10 and the first warning show, while mboundView12,
                // the give-up layout and the second warning hide. If it is false, each of these
                // flips.
                boolean statesGiveUpCheckedGetBoolean = ViewDataBinding.safeUnbox((statesGiveUpChecked != null) ? (statesGiveUpChecked.get()) : (null));
                if ((dirtyFlags & 0x260L) != 0) {
                    if (statesGiveUpCheckedGetBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                statesGiveUpCheckedGetViewGONEViewVISIBLE = ((statesGiveUpCheckedGetBoolean) ? (View.GONE) : (View.VISIBLE));
                statesGiveUpCheckedGetViewVISIBLEViewGONE = ((statesGiveUpCheckedGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x242L) != 0) {
            // The counter text is pushed only when the counter, states or invalidate bit is set,
            // so other changes leave it as it is.
            TextViewBindingAdapter.setText(this.mboundView15, countText);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // All eleven views get the same proxy object, or null when none is set.
            CommonBindingAdapter.bindOnClick(this.mboundView14, clickProxy);
            CommonBindingAdapter.bindOnClick(this.iconTitle, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingAccountDeleteGiveUp, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingAccountDeleteTvBack, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingAccountDeleteTvBack1, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingAccountDeleteTvBack2, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingAccountDeleteTvBack3, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingAccountDeleteTvBack4, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingAccountDeleteTvBack5, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingAccountDeleteTvBack6, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingAccountDeleteTvBack7, clickProxy);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeRead1Check, statesAgreeRead1CheckedGetBoolean);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // One checkChange listener serves both checkboxes. The null second argument means no
            // inverse binding is set, so a tap reaches states only through that listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeRead1Check, checkChange, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeRead2Check, checkChange, null);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeRead2Check, statesAgreeRead2CheckedGetBoolean);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The title view gets null when states or its title is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingAccountDeleteTitle, statesTitleGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // mboundView10 and the first warning share the VISIBLE-when-true value. The other
            // three views use the opposite value, so the two groups never show together.
            this.mboundView10.setVisibility(statesGiveUpCheckedGetViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(statesGiveUpCheckedGetViewGONEViewVISIBLE);
            this.settingAccountDeleteGiveUpLayout.setVisibility(statesGiveUpCheckedGetViewGONEViewVISIBLE);
            this.tvSettingAccountDeleteWarningOne.setVisibility(statesGiveUpCheckedGetViewVISIBLEViewGONE);
            this.tvSettingAccountDeleteWarningTwo.setVisibility(statesGiveUpCheckedGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // Exactly one of mboundView3 (step 1), mboundView8 (step 2) and mboundView18 (step 3)
            // is VISIBLE. Any other step value hides all three.
            this.mboundView18.setVisibility(statesPageStepInt334);
            this.mboundView3.setVisibility(statesPageStepInt1ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(statesPageStepInt2ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.Title
        flag 1 (0x2L): states.counter
        flag 2 (0x4L): states.step
        flag 3 (0x8L): states.agreeRead1Checked
        flag 4 (0x10L): states.agreeRead2Checked
        flag 5 (0x20L): states.giveUpChecked
        flag 6 (0x40L): states
        flag 7 (0x80L): checkChange
        flag 8 (0x100L): clickProxy
        flag 9 (0x200L): null
        flags 10-13 (0x400L-0x2000L): giveUpCheck.get() ? ... : ...
        flags 14-19 (0x4000L-0x80000L): step.get() == 1 / 2 / 3
    flag mapping end*/
}
