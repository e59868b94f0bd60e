/*
 * Binds the account settings screen. An activity, a settings state and a click proxy arrive
 * through setVariable, and three observable fields in the state (name, subtitle and
 * showDeleteAccount) are watched. Setters and field callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock and updates only the
 * affected views. The name fills the user id text, the subtitle fills the version text and
 * showDeleteAccount toggles the delete-account row. On a full rebind a persisted flag sets the
 * recommend switch, and the activity is registered as that switch's listener.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsActivityAccountSettingBindingImpl extends WsActivityAccountSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expressions take slots 14 to 25. Slots 0 to 13 are the
        // scroll view root and the rows, texts and switch that the bindings touch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_setting, 14);
        sViewsWithIds.put(R.id.top_divider, 15);
        sViewsWithIds.put(R.id.line_1, 16);
        sViewsWithIds.put(R.id.ll_personal, 17);
        sViewsWithIds.put(R.id.line_2, 18);
        sViewsWithIds.put(R.id.line_3, 19);
        sViewsWithIds.put(R.id.line_4, 20);
        sViewsWithIds.put(R.id.line_5, 21);
        sViewsWithIds.put(R.id.line_6, 22);
        sViewsWithIds.put(R.id.line_7, 23);
        sViewsWithIds.put(R.id.line_8, 24);
        sViewsWithIds.put(R.id.ws_mine_tv_delete_name, 25);
    }
    @NonNull
    public final android.widget.ScrollView scrollView;

    public WsActivityAccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public WsActivityAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves listener slots for the observed fields: 0 is name, 1
        // is subtitle and 2 is showDeleteAccount.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is cleared after mapBindings has used it to find that view.
        this.AccountBinding.setTag(null);
        this.WsMineLlChannel.setTag(null);
        this.WsMineLlPersonal.setTag(null);
        this.WsMineLlSettingPersonal.setTag(null);
        this.WsMineLlSupport.setTag(null);
        this.WsMineLlSupportDetail.setTag(null);
        this.WsMineLlTimelyFeedback.setTag(null);
        this.WsMineLlUserAgreement.setTag(null);
        this.WsMineLlUserPrivacy.setTag(null);
        this.WsMineTvUserId.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.WsMineTvDeleteAccount.setTag(null);
        this.WsTvRecommend.setTag(null);
        this.WsTvVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 name, 0x2 subtitle, 0x4 showDeleteAccount, 0x8 state replaced, 0x10
                // activity, 0x20 click proxy, 0x40 full rebind. Every view block tests 0x40, so
                // assigning it alone refreshes everything.
                mDirtyFlags = 0x40L;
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
        // The activity arrives under the listener id and the state under vm. Unknown ids return
        // false, and a value of the wrong type throws ClassCastException at its cast.
        if (BR.listener == variableId) {
            setActivity((com.zennora.reader.wangshu.ui.activity.AccountSettingActivity) variable);
        }
        else if (BR.vm == variableId) {
            setState((com.zennora.reader.wangshu.ui.activity.AccountSettingActivity.AccountSettingState) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zennora.reader.wangshu.ui.activity.AccountSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x10 is read only by the switch-listener block, whose mask is 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setState(@Nullable com.zennora.reader.wangshu.ui.activity.AccountSettingActivity.AccountSettingState State) {
        this.mState = State;
        synchronized(this) {
            // Replacing the state dirties all three field blocks, because masks 0x49, 0x4a and
            // 0x4c each include 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x20 is read only by the block that rebinds the ten clickable views, whose mask
            // is 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 2 :
                return onSwitchChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onNameChanged(com.kunminx.architecture.ui.page.State<java.lang.String> StateName, int fieldId) {
        // Only BR._all sets the name bit. Other property ids return false, and no rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(com.kunminx.architecture.ui.page.State<java.lang.String> StateSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSwitchChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StateSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.ui.activity.AccountSettingActivity.AccountSettingState State = mState;
        int androidxDatabindingViewDataBindingSafeUnboxStateSwitchGetViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateSwitchGet = false;
        androidx.databinding.ObservableField stateName1 = null;
        com.zennora.reader.wangshu.ui.activity.AccountSettingActivity Activity = mActivity;
        androidx.databinding.ObservableField stateSwitch1 = null;
        java.lang.String stateSubtitleGet = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy = mClickProxy;
        java.lang.Boolean stateSwitchGet = null;
        java.lang.String stateNameGet = null;
        androidx.databinding.ObservableField stateSubtitle = null;

        // 0x4f gathers full rebind, state replaced and the three field bits. Changes to only the
        // activity or click proxy skip the state reads.
        if ((dirtyFlags & 0x4fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                    if (State != null) {
                        // read State.name
                        stateName1 = State.name;
                    }
                    // Registering the current field, even when it is null, moves slot 0's listener
                    // off an earlier state's name field.
                    updateRegistration(0, stateName1);


                    if (stateName1 != null) {
                        // read State.name.get()
                        stateNameGet = (java.lang.String) stateName1.get();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                        if (State != null) {
                            // read State.subtitle
                            stateSubtitle = State.subtitle;
                        }
                        updateRegistration(1, stateSubtitle);


                        if (stateSubtitle != null) {
                            // read State.subtitle.get()
                            stateSubtitleGet = (java.lang.String) stateSubtitle.get();
                        }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                        if (State != null) {
                            // read State.showDeleteAccount
                            stateSwitch1 = State.showDeleteAccount;
                        }
                        updateRegistration(2, stateSwitch1);


                        // A null state or field leaves stateSwitchGet null. safeUnbox makes it
                        // false, so the delete-account row becomes GONE.
                        if (stateSwitch1 != null) {
                            // read State.showDeleteAccount.get()
                            stateSwitchGet = (java.lang.Boolean) stateSwitch1.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(State.showDeleteAccount.get())
                        androidxDatabindingViewDataBindingSafeUnboxStateSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(stateSwitchGet);
                    if((dirtyFlags & 0x4cL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxStateSwitchGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(State.showDeleteAccount.get()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxStateSwitchGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxStateSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All ten views share one proxy, and a null proxy is passed to bindOnClick as it is.
        if ((dirtyFlags & 0x60L) != 0) {
            CommonBindingAdapter.bindOnClick(this.AccountBinding, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.WsMineLlChannel, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.WsMineLlPersonal, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.WsMineLlSettingPersonal, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.WsMineLlSupport, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.WsMineLlSupportDetail, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.WsMineLlTimelyFeedback, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.WsMineLlUserAgreement, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.WsMineLlUserPrivacy, ClickProxy);
            CommonBindingAdapter.bindOnClick(this.WsMineTvDeleteAccount, ClickProxy);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The user id text shows State.name. With a null state it is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.WsMineTvUserId, stateNameGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.WsMineTvDeleteAccount.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateSwitchGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // This runs only on a full rebind. The key defaults to true when absent, so the switch
            // starts checked unless false was stored, and later changes to the stored value show
            // only after invalidateAll.
            CompoundButtonBindingAdapter.setChecked(this.WsTvRecommend, MMKVUtils.getInstance().getBoolean("mmvk_key_ws_recommend_switch", true));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The activity is the checked-change listener and there is no inverse listener.
            // Toggling the switch notifies the activity but writes nothing back into the state,
            // and a null activity clears the listener.
            CompoundButtonBindingAdapter.setListeners(this.WsTvRecommend, Activity, null);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // The version text shows State.subtitle. With a null state it is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.WsTvVersion, stateSubtitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
