/*
 * Holds the settings drawer's views and a bindable click listener for the mine page. bind turns a
 * view that was already inflated into this type. setClickListener is left abstract, so the field
 * is stored and applied only by a subclass. The constructor takes each view once, in the order the
 * subclass found them, and the final fields never change afterwards.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.view.WsMineSettingView;

/**
 * The settings drawer of the mine page: recommend switch, the three agreement links, contact,
 * cache, version check, version name and user id.
 */
public abstract class WsLayoutMineSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout aboutLayout;
    @NonNull
    public final ConstraintLayout accountLayout;
    @NonNull
    public final ConstraintLayout uidLayout;
    @NonNull
    public final SwitchCompat recommendSwitch;
    @NonNull
    public final TextView feedbackText;
    @NonNull
    public final TextView feedbackText2;
    @NonNull
    public final TextView userIdText;
    @NonNull
    public final TextView feedbackText3;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView versionUpdateText;
    @NonNull
    public final ConstraintLayout exitLayout;
    @Bindable
    public WsMineSettingView.ClickListener mClickListener;

    /**
     * Takes the views in the subclass's slot order and passes the local field count to the parent
     * unchanged; two of the parameters are ConstraintLayouts and six are TextViews, so a reordered
     * argument list compiles but binds the wrong views.
     */
    public WsLayoutMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout aboutLayout, ConstraintLayout accountLayout, ConstraintLayout uidLayout
        , SwitchCompat recommendSwitch, TextView feedbackText, TextView feedbackText2, TextView userIdText
        , TextView feedbackText3, TextView versionText, TextView versionUpdateText, ConstraintLayout exitLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.accountLayout = accountLayout;
        this.uidLayout = uidLayout;
        this.recommendSwitch = recommendSwitch;
        this.feedbackText = feedbackText;
        this.feedbackText2 = feedbackText2;
        this.userIdText = userIdText;
        this.feedbackText3 = feedbackText3;
        this.versionText = versionText;
        this.versionUpdateText = versionUpdateText;
        this.exitLayout = exitLayout;
    }

    /**
     * A null listener is allowed by the annotation, and the subclass decides what the layout then
     * does with it.
     */
    public abstract void setClickListener(@Nullable WsMineSettingView.ClickListener ClickListener);

    @NonNull
    public static WsLayoutMineSettingBinding bind(@NonNull View view) {
        // Uses the library's default component and this layout's id, then casts the result. The
        // view must come from ws_layout_mine_setting, because a view inflated from another layout
        // is not mapped to this class.
        return (WsLayoutMineSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_mine_setting);
    }
}
