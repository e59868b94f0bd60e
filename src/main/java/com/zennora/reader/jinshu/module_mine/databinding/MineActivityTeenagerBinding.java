/*
 * Declares the binding for the teenager-mode screen. It holds four bindable variables (click
 * proxy, list adapter, layout manager and state object) and one title view reference. The
 * constructor stores the title after the base setup.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerActivity;
import com.zennora.reader.jinshu.module_mine.ui.adapter.MineTeenagerContentListAdapter;

public abstract class MineActivityTeenagerBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ClickProxy mClickProxy;
    @Bindable
    public MineTeenagerContentListAdapter mAdapter;
    @Bindable
    public LinearLayoutManager mLayoutManager;
    @Bindable
    public MineTeenagerActivity.MineTeenagerStates mState;
    // views
    @NonNull
    public final TextView titleView;

    /**
     * The title is the only view passed up. The root and the list are held by the implementation.
     */
    public MineActivityTeenagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
