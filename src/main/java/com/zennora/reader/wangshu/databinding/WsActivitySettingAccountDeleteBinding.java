/*
 * Holds the typed view references and the two bindable variables of the account-delete notice
 * layout. The class is abstract: a subclass resolves each view from the inflated hierarchy and
 * hands them all to the constructor, which stores them in final fields so callers reach views
 * directly instead of looking them up by id. The state and click proxy start out null, and the
 * layout's expressions read them once they are assigned.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.activity.AccountDeleteActivity;

/**
 * Views of the account-delete notice: back icon, agree row, confirm and give-up buttons, and the
 * notice texts.
 */
public abstract class WsActivitySettingAccountDeleteBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView titleText;
    @NonNull
    public final ExcludeFontPaddingTextView pageTitle;
    @NonNull
    public final ExcludeFontPaddingTextView tvConfirm;
    @NonNull
    public final TextView describe10;
    @NonNull
    public final TextView describe11;
    @NonNull
    public final TextView describe2;
    @NonNull
    public final TextView describe3;
    @NonNull
    public final TextView describe4;
    @NonNull
    public final TextView describe5;
    @NonNull
    public final TextView describe6;
    @NonNull
    public final TextView describe7;
    @NonNull
    public final TextView describe8;
    @NonNull
    public final TextView describe9;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ExcludeFontPaddingTextView readText;
    @Bindable
    public AccountDeleteActivity.AccountDeleteStates mStates;
    /**
     * Click handler handed to the layout's click bindings; null until assigned.
     */
    @Bindable
    public ClickProxy mClickProxy;

    /**
     * Takes the root view, the count of observed local fields that sizes the base class's listener
     * slots, and every view in field-declaration order. The argument order must match exactly,
     * because views of the same type, such as the describe TextViews, would otherwise be swapped
     * without any error.
     */
    public WsActivitySettingAccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout, ConstraintLayout contentLayout, ImageView titleText
        , ExcludeFontPaddingTextView pageTitle, ExcludeFontPaddingTextView tvConfirm
        , TextView describe10, TextView describe11, TextView describe2, TextView describe3
        , TextView describe4, TextView describe5, TextView describe6, TextView describe7
        , TextView describe8, TextView describe9, TextView tipText, ExcludeFontPaddingTextView readText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.pageTitle = pageTitle;
        this.tvConfirm = tvConfirm;
        this.describe10 = describe10;
        this.describe11 = describe11;
        this.describe2 = describe2;
        this.describe3 = describe3;
        this.describe4 = describe4;
        this.describe5 = describe5;
        this.describe6 = describe6;
        this.describe7 = describe7;
        this.describe8 = describe8;
        this.describe9 = describe9;
        this.tipText = tipText;
        this.readText = readText;
    }
}
