/*
 * Declares the binding for the two-step secret entry screen. It holds five bindable variables: a
 * click proxy, three text watchers and a screen state object. It also holds eight view references:
 * three buttons, three PhoneCode inputs, a back button and a title. The constructor stores the
 * views as given. The implementation fills the variables and wires each watcher and display string
 * to the inputs.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.longer.verifyedittext.PhoneCode;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity;

public abstract class MineActivitySettingSecondSecretBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ClickProxy mClickProxy;
    @Bindable
    public TextWatcher mFirstTextWatcher;
    @Bindable
    public TextWatcher mSecondTextWatcher;
    @Bindable
    public TextWatcher mThirdTextWatcher;
    /**
     * Set through BR.vm in the implementation. It supplies the three observable fields that the
     * implementation watches.
     */
    @Bindable
    public SettingSecondSecretActivity.SettingSecondSecretActivityStates mSettingState;
    // views
    @NonNull
    public final Button buttonBack;
    @NonNull
    public final Button buttonOne;
    @NonNull
    public final Button buttonThree;
    @NonNull
    public final Button buttonTwo;
    @NonNull
    public final TextView feedbackTitle;
    @NonNull
    public final PhoneCode phoneCodeOne;
    @NonNull
    public final PhoneCode phoneCodeThree;
    @NonNull
    public final PhoneCode phoneCodeTwo;

    /**
     * The parameter order differs from the field order. Callers pass the title second and the
     * buttons as one, three, two, then the PhoneCode inputs as one, two, three.
     */
    public MineActivitySettingSecondSecretBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonBack, TextView feedbackTitle, Button buttonOne, Button buttonThree
        , Button buttonTwo, PhoneCode phoneCodeOne, PhoneCode phoneCodeTwo, PhoneCode phoneCodeThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.feedbackTitle = feedbackTitle;
        this.buttonOne = buttonOne;
        this.buttonThree = buttonThree;
        this.buttonTwo = buttonTwo;
        this.phoneCodeOne = phoneCodeOne;
        this.phoneCodeTwo = phoneCodeTwo;
        this.phoneCodeThree = phoneCodeThree;
    }
}
