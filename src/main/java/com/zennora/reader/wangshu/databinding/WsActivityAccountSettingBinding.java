/*
 * Data binding base for the account settings screen. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding, then stores each received view in a final
 * field. Three bindable variables, the AccountSettingActivity, its AccountSettingState and a
 * ClickProxy, stay null until they are assigned. Field names are used exactly as declared, mixed
 * casing included.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.wangshu.ui.activity.AccountSettingActivity;

/**
 * Views of the account settings page: back icon, the setting rows with their dividers, the user id,
 * the recommend switch, the version and the delete-account entry.
 */
public abstract class WsActivityAccountSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView AccountBinding;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final View line5;
    @NonNull
    public final View line6;
    @NonNull
    public final View line7;
    @NonNull
    public final View line8;
    @NonNull
    public final LinearLayout WsMineLlChannel;
    @NonNull
    public final LinearLayout WsMineLlPersonal;
    @NonNull
    public final LinearLayout WsMineLlSettingPersonal;
    @NonNull
    public final LinearLayout llPersonal;
    @NonNull
    public final LinearLayout WsMineLlSupport;
    @NonNull
    public final LinearLayout WsMineLlSupportDetail;
    @NonNull
    public final LinearLayout WsMineLlTimelyFeedback;
    @NonNull
    public final LinearLayout WsMineLlUserAgreement;
    @NonNull
    public final LinearLayout WsMineLlUserPrivacy;
    @NonNull
    public final TextView WsMineTvDeleteAccount;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final TextView WsMineTvUserId;
    @NonNull
    public final SwitchCompat WsTvRecommend;
    @NonNull
    public final TextView wsMineTvDeleteName;
    @NonNull
    public final TextView WsTvVersion;
    /**
     * Bindable variables; each holds null until set.
     */
    @Bindable
    public AccountSettingActivity mActivity;
    @Bindable
    public AccountSettingActivity.AccountSettingState mState;
    @Bindable
    public ClickProxy mClickProxy;

    /**
     * Parameters come in the same order as the field declarations above; neighbours of the same
     * type, such as line1 to line8 or the LinearLayout rows, would compile even if swapped, and
     * the wrong view would then land in each field.
     */
    public WsActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView AccountBinding, View line1, View line2, View line3, View line4, View line5, View line6
        , View line7, View line8, LinearLayout WsMineLlChannel, LinearLayout WsMineLlPersonal
        , LinearLayout WsMineLlSettingPersonal, LinearLayout llPersonal, LinearLayout WsMineLlSupport
        , LinearLayout WsMineLlSupportDetail, LinearLayout WsMineLlTimelyFeedback, LinearLayout WsMineLlUserAgreement
        , LinearLayout WsMineLlUserPrivacy, TextView WsMineTvDeleteAccount, View topDivider, TextView tvSetting
        , TextView WsMineTvUserId, SwitchCompat WsTvRecommend, TextView wsMineTvDeleteName, TextView WsTvVersion) {
        // Java requires the super call first; after it each view is assigned exactly once, because
        // every field is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.AccountBinding = AccountBinding;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.WsMineLlChannel = WsMineLlChannel;
        this.WsMineLlPersonal = WsMineLlPersonal;
        this.WsMineLlSettingPersonal = WsMineLlSettingPersonal;
        this.llPersonal = llPersonal;
        this.WsMineLlSupport = WsMineLlSupport;
        this.WsMineLlSupportDetail = WsMineLlSupportDetail;
        this.WsMineLlTimelyFeedback = WsMineLlTimelyFeedback;
        this.WsMineLlUserAgreement = WsMineLlUserAgreement;
        this.WsMineLlUserPrivacy = WsMineLlUserPrivacy;
        this.WsMineTvDeleteAccount = WsMineTvDeleteAccount;
        this.topDivider = topDivider;
        this.tvSetting = tvSetting;
        this.WsMineTvUserId = WsMineTvUserId;
        this.WsTvRecommend = WsTvRecommend;
        this.wsMineTvDeleteName = wsMineTvDeleteName;
        this.WsTvVersion = WsTvVersion;
    }
}
