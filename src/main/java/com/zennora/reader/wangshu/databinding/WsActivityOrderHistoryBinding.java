/*
 * Declares the bindable variables and the three views of the order history layout that have no
 * binding expressions. The subclass passes in these views from its bindings array and fills the
 * variables through its setters.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.wangshu.ui.OrderHistoryActivity;

public abstract class WsActivityOrderHistoryBinding extends ViewDataBinding {
    @Bindable
    public ClickProxy mClickProxy;
    /**
     * The same activity type is held twice: once as the refresh and load-more listener and once as
     * the default view's click callback. Each has its own dirty bit in the subclass.
     */
    @Bindable
    public OrderHistoryActivity mRefreshActivity;
    @Bindable
    public OrderHistoryActivity mEmptyActivity;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public OrderHistoryActivity.OrderHistoryActivityStates mStates;
    @NonNull
    public final CommonStatusBar statusBar;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * _localFieldCount sets how many observable registrations the binding tracks; the subclass
     * passes 6.
     */
    public WsActivityOrderHistoryBinding(Object  _bindingComponent, View _root, int _localFieldCount
        , CommonStatusBar statusBar
        , AppCompatImageView backButton
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.titleText = titleText;
    }
}
