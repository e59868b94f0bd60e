/*
 * Data-binding class for the account-delete screen: it keeps final references to 36 layout views
 * and to three bindable variables. The views include two check boxes, three LinearLayouts and two
 * ConstraintLayouts. The variables are the screen states, a checked-change listener and a click
 * proxy. The class is abstract, so a concrete subclass builds it through the protected constructor
 * and implements the three setters, while the public getters return whatever those setters stored.
 * Callers inflate it and then set the variables so that layout expressions have values to read.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the account-delete page (notes, agree boxes, give-up panel); variables states, checkChange, clickProxy.
 */
public abstract class MineActivitySettingAccountDeleteBinding extends ViewDataBinding {

    /**
     * The check boxes are exposed for direct access; calling isChecked on them gives the live view
     * state, independent of whatever the bindable states object holds.
     */
    @NonNull
    public final android.widget.CheckBox agreeRead1Check;
    @NonNull
    public final android.widget.CheckBox agreeRead2Check;
    /**
     * These containers are typed as LinearLayout, so layout params given to their children must be
     * LinearLayout.LayoutParams.
     */
    @NonNull
    public final android.widget.LinearLayout mineLlSettingAccountDeleteAgree;
    @NonNull
    public final android.widget.LinearLayout mineLlSettingAccountDeleteAgree2;
    /**
     * Container of the give-up panel; changing this one view's visibility hides or shows all its
     * children together.
     */
    @NonNull
    public final android.widget.LinearLayout settingAccountDeleteGiveUpLayout;
    /**
     * These two are ConstraintLayout containers even though their names contain Tv, and they are
     * distinct from the TextViews mineTvSettingAccountDeleteTv1 and Tv2 declared further down.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mineSettingAccountDeleteTv1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mineSettingAccountDeleteTv2;
    /**
     * This is the only ImageView on the screen, and the constructor takes it right after the two
     * ConstraintLayouts.
     */
    @NonNull
    public final android.widget.ImageView iconTitle;
    @NonNull
    public final android.widget.TextView settingAccountDeleteTitle;
    /**
     * The settingAccountDeleteTvBack fields are not in numeric order, either here or in the
     * constructor; they run 1, 6, 7, 2, the unnumbered one, 5, 3, 4, so match them by name and not
     * by position.
     */
    @NonNull
    public final android.widget.TextView settingAccountDeleteTvBack1;
    @NonNull
    public final android.widget.TextView settingAccountDeleteTvBack6;
    @NonNull
    public final android.widget.TextView settingAccountDeleteGiveUp;
    /**
     * The nine numbered describe TextViews are declared in order from 1 to 9, and the constructor
     * takes them in the same order.
     */
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteDescribe1;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteDescribe2;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteDescribe3;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteDescribe4;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteDescribe5;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteDescribe6;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteDescribe7;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteDescribe8;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteDescribe9;
    @NonNull
    public final android.widget.TextView settingAccountDeleteTvBack7;
    @NonNull
    public final android.widget.TextView tvSettingAccountDeleteWarningOne;
    @NonNull
    public final android.widget.TextView settingAccountDeleteTvBack2;
    @NonNull
    public final android.widget.TextView tvSettingAccountDeleteWarningTwo;
    @NonNull
    public final android.widget.TextView settingAccountDeleteTvBack;
    @NonNull
    public final android.widget.TextView settingAccountDeleteTvBack5;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteRepeat;
    @NonNull
    public final android.widget.TextView settingAccountDeleteTvBack3;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteStatus2;
    @NonNull
    public final android.widget.TextView settingAccountDeleteTvBack4;
    /**
     * The numbered mineTvSettingAccountDeleteTv TextViews close both the field list and the
     * constructor's argument list.
     */
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteTv1;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteTv2;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteTv3;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteTv5;
    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteTv6;

    /**
     * Screen states read by the layout expressions; the field is null by default, so the layout
     * sees no value until setStates stores one.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteActivity.SettingAccountDeleteStates mStates;

    /**
     * This variable is a plain OnCheckedChangeListener, so one listener object can serve more than
     * one CompoundButton; it tells them apart by the button passed to onCheckedChanged.
     */
    @Bindable
    protected android.widget.CompoundButton.OnCheckedChangeListener mCheckChange;

    /**
     * The click proxy is held apart from the check listener, so clicks and checked changes can be
     * replaced independently.
     */
    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Only a concrete subclass can call this protected constructor, passing the 3 base arguments
     * and then all 36 views. 28 of the views are TextViews, so a call with two of them swapped
     * compiles and silently binds the wrong view to a field.
     */
    protected MineActivitySettingAccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox agreeRead1Check
        , android.widget.CheckBox agreeRead2Check
        , android.widget.LinearLayout mineLlSettingAccountDeleteAgree
        , android.widget.LinearLayout mineLlSettingAccountDeleteAgree2
        , android.widget.LinearLayout settingAccountDeleteGiveUpLayout
        , androidx.constraintlayout.widget.ConstraintLayout mineSettingAccountDeleteTv1
        , androidx.constraintlayout.widget.ConstraintLayout mineSettingAccountDeleteTv2
        , android.widget.ImageView iconTitle
        , android.widget.TextView settingAccountDeleteTitle
        , android.widget.TextView settingAccountDeleteTvBack1
        , android.widget.TextView settingAccountDeleteTvBack6
        , android.widget.TextView settingAccountDeleteGiveUp
        , android.widget.TextView mineTvSettingAccountDeleteDescribe1
        , android.widget.TextView mineTvSettingAccountDeleteDescribe2
        , android.widget.TextView mineTvSettingAccountDeleteDescribe3
        , android.widget.TextView mineTvSettingAccountDeleteDescribe4
        , android.widget.TextView mineTvSettingAccountDeleteDescribe5
        , android.widget.TextView mineTvSettingAccountDeleteDescribe6
        , android.widget.TextView mineTvSettingAccountDeleteDescribe7
        , android.widget.TextView mineTvSettingAccountDeleteDescribe8
        , android.widget.TextView mineTvSettingAccountDeleteDescribe9
        , android.widget.TextView settingAccountDeleteTvBack7
        , android.widget.TextView tvSettingAccountDeleteWarningOne
        , android.widget.TextView settingAccountDeleteTvBack2
        , android.widget.TextView tvSettingAccountDeleteWarningTwo
        , android.widget.TextView settingAccountDeleteTvBack
        , android.widget.TextView settingAccountDeleteTvBack5
        , android.widget.TextView mineTvSettingAccountDeleteRepeat
        , android.widget.TextView settingAccountDeleteTvBack3
        , android.widget.TextView mineTvSettingAccountDeleteStatus2
        , android.widget.TextView settingAccountDeleteTvBack4
        , android.widget.TextView mineTvSettingAccountDeleteTv1
        , android.widget.TextView mineTvSettingAccountDeleteTv2
        , android.widget.TextView mineTvSettingAccountDeleteTv3
        , android.widget.TextView mineTvSettingAccountDeleteTv5
        , android.widget.TextView mineTvSettingAccountDeleteTv6
        ) {
        // _localFieldCount sizes the base class's table of observable fields that the layout
        // expressions watch; the base constructor runs first, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeRead1Check = agreeRead1Check;
        this.agreeRead2Check = agreeRead2Check;
        this.mineLlSettingAccountDeleteAgree = mineLlSettingAccountDeleteAgree;
        this.mineLlSettingAccountDeleteAgree2 = mineLlSettingAccountDeleteAgree2;
        this.settingAccountDeleteGiveUpLayout = settingAccountDeleteGiveUpLayout;
        this.mineSettingAccountDeleteTv1 = mineSettingAccountDeleteTv1;
        this.mineSettingAccountDeleteTv2 = mineSettingAccountDeleteTv2;
        this.iconTitle = iconTitle;
        this.settingAccountDeleteTitle = settingAccountDeleteTitle;
        this.settingAccountDeleteTvBack1 = settingAccountDeleteTvBack1;
        this.settingAccountDeleteTvBack6 = settingAccountDeleteTvBack6;
        this.settingAccountDeleteGiveUp = settingAccountDeleteGiveUp;
        this.mineTvSettingAccountDeleteDescribe1 = mineTvSettingAccountDeleteDescribe1;
        this.mineTvSettingAccountDeleteDescribe2 = mineTvSettingAccountDeleteDescribe2;
        this.mineTvSettingAccountDeleteDescribe3 = mineTvSettingAccountDeleteDescribe3;
        this.mineTvSettingAccountDeleteDescribe4 = mineTvSettingAccountDeleteDescribe4;
        this.mineTvSettingAccountDeleteDescribe5 = mineTvSettingAccountDeleteDescribe5;
        this.mineTvSettingAccountDeleteDescribe6 = mineTvSettingAccountDeleteDescribe6;
        this.mineTvSettingAccountDeleteDescribe7 = mineTvSettingAccountDeleteDescribe7;
        this.mineTvSettingAccountDeleteDescribe8 = mineTvSettingAccountDeleteDescribe8;
        this.mineTvSettingAccountDeleteDescribe9 = mineTvSettingAccountDeleteDescribe9;
        this.settingAccountDeleteTvBack7 = settingAccountDeleteTvBack7;
        this.tvSettingAccountDeleteWarningOne = tvSettingAccountDeleteWarningOne;
        this.settingAccountDeleteTvBack2 = settingAccountDeleteTvBack2;
        this.tvSettingAccountDeleteWarningTwo = tvSettingAccountDeleteWarningTwo;
        this.settingAccountDeleteTvBack = settingAccountDeleteTvBack;
        this.settingAccountDeleteTvBack5 = settingAccountDeleteTvBack5;
        this.mineTvSettingAccountDeleteRepeat = mineTvSettingAccountDeleteRepeat;
        this.settingAccountDeleteTvBack3 = settingAccountDeleteTvBack3;
        this.mineTvSettingAccountDeleteStatus2 = mineTvSettingAccountDeleteStatus2;
        this.settingAccountDeleteTvBack4 = settingAccountDeleteTvBack4;
        this.mineTvSettingAccountDeleteTv1 = mineTvSettingAccountDeleteTv1;
        this.mineTvSettingAccountDeleteTv2 = mineTvSettingAccountDeleteTv2;
        this.mineTvSettingAccountDeleteTv3 = mineTvSettingAccountDeleteTv3;
        this.mineTvSettingAccountDeleteTv5 = mineTvSettingAccountDeleteTv5;
        this.mineTvSettingAccountDeleteTv6 = mineTvSettingAccountDeleteTv6;
    }

    /**
     * This setter is abstract, and getStates reflects a new value only if the subclass
     * implementation stores it in mStates.
     */
    public abstract void setStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteActivity.SettingAccountDeleteStates states);

    /**
     * Returns the field as it stands, which is null if nothing was stored, so callers should check
     * the result before using it.
     */
    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteActivity.SettingAccountDeleteStates getStates() {
        return mStates;
    }

    public abstract void setCheckChange(@Nullable android.widget.CompoundButton.OnCheckedChangeListener checkChange);

    /**
     * Returns the stored listener, which is null by default.
     */
    @Nullable
    public android.widget.CompoundButton.OnCheckedChangeListener getCheckChange() {
        return mCheckChange;
    }

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    /**
     * Returns the stored click proxy, which is null until one is stored.
     */
    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
