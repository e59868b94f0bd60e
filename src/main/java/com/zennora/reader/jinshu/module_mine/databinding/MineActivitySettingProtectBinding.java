/*
 * Declares the binding for the settings-protect screen: a bindable click proxy and five non-null
 * view references. The constructor stores each view exactly as passed, after the base
 * ViewDataBinding setup. The implementation supplies the views from its mapped array.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2;

public abstract class MineActivitySettingProtectBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ClickProxy mClickProxy;
    // views
    @NonNull
    public final Button buttonBack;
    @NonNull
    public final CommonItemViewV2 civCompositionProtect;
    @NonNull
    public final CommonItemViewV2 civWaterMark;
    @NonNull
    public final TextView feedbackTitle;
    @NonNull
    public final ImageView iconArch;

    /**
     * The parameter order fixes which cast lands in which field. The implementation passes slot 5
     * as civCompositionProtect and slot 3 as civWaterMark, so swapping the parameters here would
     * swap the two views.
     */
    public MineActivitySettingProtectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonBack, CommonItemViewV2 civCompositionProtect, CommonItemViewV2 civWaterMark, TextView feedbackTitle
        , ImageView iconArch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.civCompositionProtect = civCompositionProtect;
        this.civWaterMark = civWaterMark;
        this.feedbackTitle = feedbackTitle;
        this.iconArch = iconArch;
    }
}
