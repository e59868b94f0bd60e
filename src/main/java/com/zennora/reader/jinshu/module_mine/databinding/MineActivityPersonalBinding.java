/*
 * Holds the personal-center layout's single bound view, a FrameLayout container, and the bindable
 * state mData. The subclass supplies the container from its bindings array and sets mData.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineActivityPersonalBinding extends ViewDataBinding{

    @NonNull
    public final FrameLayout container;

    @Bindable
    public com.zennora.reader.jinshu.module_mine.ui.activity.PersonalCenterActivity.PersonalCenterActivityState mData;

    public MineActivityPersonalBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
