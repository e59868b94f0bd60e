/*
 * Abstract base for the GTC screen's binding. It holds final references to eleven views of the
 * layout and two bindable variables, while a subclass supplies the views and performs the binding.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_login.ui.GtcActivity;

public abstract class GtcActivityBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox hitCheck;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final ImageView bigPic;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView hitText;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final LinearLayout numberLayer;
    @NonNull
    public final TextView numberTextView;
    @NonNull
    public final LinearLayout otherLayer;
    // variables
    @Bindable
    public ClickProxy mClickProxy;
    /**
     * Both variables are written by the subclass's setters and read during its binding pass; until
     * then they are null.
     */
    @Bindable
    public GtcActivity.GtcActivityStates mStates;

    /**
     * Stores each view exactly as given. _localFieldCount goes to ViewDataBinding to size the
     * observer slots a subclass can register.
     */
    public GtcActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox hitCheck, LinearLayout mainLayout, ImageView bigPic
        , Button cancelButton, Button confirmButton, TextView tipText
        , TextView hitText, Button loginButton, LinearLayout numberLayer
        , TextView numberTextView, LinearLayout otherLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hitCheck = hitCheck;
        this.mainLayout = mainLayout;
        this.bigPic = bigPic;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.tipText = tipText;
        this.hitText = hitText;
        this.loginButton = loginButton;
        this.numberLayer = numberLayer;
        this.numberTextView = numberTextView;
        this.otherLayer = otherLayer;
    }
}
