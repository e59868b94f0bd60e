/*
 * Declares the base binding for the teenager-mode password screen: it holds the five views the
 * layout exposes and the three bindable variables that the generated subclass fills in. The
 * constructor passes the local observable field count up to ViewDataBinding and then stores the
 * views given by the subclass. All change tracking and view updates live in the subclass.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.MobileVerifyView;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerPasswordActivity;

public abstract class MineActivityTeenagerPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MobileVerifyView verifyView;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView submitText;

    /**
     * This is set through BR.vm; setVariable in the Impl maps BR.vm to setStates.
     */
    @Bindable
    public MineTeenagerPasswordActivity.MineTeenagerPasswordStates states;
    /**
     * Set through BR.textChange; the subclass hands it to verifyView as its text watcher.
     */
    @Bindable
    public EditTextChangeProxy textChangeProxy;
    /**
     * Set through BR.click; the subclass attaches it to container and submitText.
     */
    @Bindable
    public ClickProxy clickProxy;


    public MineActivityTeenagerPasswordBinding(Object bindingComponent, View root,
                                               int localFieldCount, ConstraintLayout container,
                                               MobileVerifyView verifyView, TextView phoneText,
                                               TextView hintText, TextView submitText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.verifyView = verifyView;
        this.phoneText = phoneText;
        this.hintText = hintText;
        this.submitText = submitText;
    }

}
