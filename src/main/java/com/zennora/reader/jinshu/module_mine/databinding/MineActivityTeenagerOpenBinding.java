/*
 * Data-binding class for the teenager-mode opening screen. It keeps final references to 12 layout
 * views, eleven TextViews and one ConstraintLayout, plus two bindable variables, the screen state
 * and a click proxy. A concrete subclass builds it and implements the setters, and the getters
 * return the stored values, null by default.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the teenager-mode open page; variables state and clickProxy.
 */
public abstract class MineActivityTeenagerOpenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView describeFiveText;
    /**
     * This field is a ConstraintLayout container, not a TextView, despite its name, so any text
     * calls must go to one of its children.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstText;
    @NonNull
    public final android.widget.TextView lastText;
    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenDescribe1;
    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenDescribe2;
    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenDescribe3;
    /**
     * describeOneText and mineTvTeenagerOpenDescribe1 are two distinct fields filled from separate
     * constructor arguments, and so are describeFiveText and mineTvTeenagerOpenDescribe5.
     */
    @NonNull
    public final android.widget.TextView describeOneText;
    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenDescribe5;
    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenMore;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenTitle;
    @NonNull
    public final android.widget.TextView secondText;

    /**
     * The bindable fields here have no m prefix, so in setState and setClickProxy the parameter
     * shadows the field and an implementation must write this.state to store the value.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerOpenActivity.MineTeenagerOpenState state;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy;

    /**
     * Takes the 3 base arguments and then the 12 views; the ConstraintLayout is second and every
     * other view is a TextView, so a call with two TextViews swapped still compiles.
     */
    protected MineActivityTeenagerOpenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView describeFiveText
        , androidx.constraintlayout.widget.ConstraintLayout firstText
        , android.widget.TextView lastText
        , android.widget.TextView mineTvTeenagerOpenDescribe1
        , android.widget.TextView mineTvTeenagerOpenDescribe2
        , android.widget.TextView mineTvTeenagerOpenDescribe3
        , android.widget.TextView describeOneText
        , android.widget.TextView mineTvTeenagerOpenDescribe5
        , android.widget.TextView mineTvTeenagerOpenMore
        , android.widget.TextView titleText
        , android.widget.TextView mineTvTeenagerOpenTitle
        , android.widget.TextView secondText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.describeFiveText = describeFiveText;
        this.firstText = firstText;
        this.lastText = lastText;
        this.mineTvTeenagerOpenDescribe1 = mineTvTeenagerOpenDescribe1;
        this.mineTvTeenagerOpenDescribe2 = mineTvTeenagerOpenDescribe2;
        this.mineTvTeenagerOpenDescribe3 = mineTvTeenagerOpenDescribe3;
        this.describeOneText = describeOneText;
        this.mineTvTeenagerOpenDescribe5 = mineTvTeenagerOpenDescribe5;
        this.mineTvTeenagerOpenMore = mineTvTeenagerOpenMore;
        this.titleText = titleText;
        this.mineTvTeenagerOpenTitle = mineTvTeenagerOpenTitle;
        this.secondText = secondText;
    }

    /**
     * This setter is abstract, and getState returns only what the subclass stored in state.
     */
    public abstract void setState(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerOpenActivity.MineTeenagerOpenState state);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerOpenActivity.MineTeenagerOpenState getState() {
        return state;
    }

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
        return clickProxy;
    }
}
