/*
 * Data-binding class for the account-delete verification screen. It keeps final references to five
 * layout views, one ImageView and four TextViews, and to three bindable variables: the
 * verification state, a text-change proxy and a click proxy. A concrete subclass builds it and
 * implements the setters, and the public getters return whatever was stored, null by default.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the account-delete code check page; variables verifyState, editTextChangeProxy, clickProxy.
 */
public abstract class MineActivitySettingAccountDeleteVerifyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView codeHintText;
    @NonNull
    public final android.widget.TextView mineSettingTvAccountDeleteVerifyTitle;
    @NonNull
    public final android.widget.TextView mineSettingTvAccountDeleteVerifyTv1;
    @NonNull
    public final android.widget.TextView verifyButton;

    /**
     * Read by the layout expressions; while this field is null, the expressions have no state to
     * read.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteVerifyActivity.SettingAccountDeleteVerifyState mVerifyState;

    /**
     * None of the five exposed view fields is an EditText, and this proxy is the only text-related
     * variable the layout receives.
     */
    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy mEditTextChangeProxy;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * The subclass passes the 3 base arguments and then the five views, four of them TextViews, so
     * its argument order must match this parameter list exactly.
     */
    protected MineActivitySettingAccountDeleteVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.TextView codeHintText
        , android.widget.TextView mineSettingTvAccountDeleteVerifyTitle
        , android.widget.TextView mineSettingTvAccountDeleteVerifyTv1
        , android.widget.TextView verifyButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.codeHintText = codeHintText;
        this.mineSettingTvAccountDeleteVerifyTitle = mineSettingTvAccountDeleteVerifyTitle;
        this.mineSettingTvAccountDeleteVerifyTv1 = mineSettingTvAccountDeleteVerifyTv1;
        this.verifyButton = verifyButton;
    }

    /**
     * This setter is abstract, and getVerifyState reflects a new value only if the subclass stores
     * it in mVerifyState.
     */
    public abstract void setVerifyState(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteVerifyActivity.SettingAccountDeleteVerifyState verifyState);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteVerifyActivity.SettingAccountDeleteVerifyState getVerifyState() {
        return mVerifyState;
    }

    public abstract void setEditTextChangeProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy editTextChangeProxy);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy getEditTextChangeProxy() {
        return mEditTextChangeProxy;
    }

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
