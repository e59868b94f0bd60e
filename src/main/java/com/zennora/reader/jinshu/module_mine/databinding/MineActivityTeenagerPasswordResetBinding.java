/*
 * Declares the base binding for the teenager-mode password reset screen: it keeps the four views
 * passed in by the generated subclass and one bindable click proxy, which the subclass attaches to
 * container and backIcon. The constructor forwards the local observable field count to
 * ViewDataBinding and stores the views.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;

public abstract class MineActivityTeenagerPasswordResetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Set through BR.click in the subclass.
     */
    @Bindable
    public ClickProxy clickProxy;


    public MineActivityTeenagerPasswordResetBinding(Object bindingComponent, View root,
                                                    int localFieldCount, ConstraintLayout container,
                                                    ImageView backIcon, TextView titleText,
                                                    TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
