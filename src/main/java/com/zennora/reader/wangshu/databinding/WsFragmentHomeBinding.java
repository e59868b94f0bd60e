/*
 * Declares the abstract base of the home screen binding. It keeps final references to the root
 * layout, list, three text views and divider, plus @Bindable fields for the screen's states,
 * fragment, two layout managers, main and header adapters, two item decorations, two item-show
 * listeners and a click proxy. The views are fixed at construction, while the variable fields are
 * public and mutable. The class only stores these values; as an abstract ViewDataBinding, it
 * relies on a subclass to apply them to the views.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WsFragmentHomeBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final android.view.View divider;
    // variables
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.HomeFragment.HomeFragmentStates mStates;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.HomeFragment mFragment;
    /**
     * A grid and a linear layout manager are kept as separate variables; this class does not
     * decide which one the list uses.
     */
    @Bindable
    public androidx.recyclerview.widget.GridLayoutManager mGridLayoutManager;
    @Bindable
    public androidx.recyclerview.widget.LinearLayoutManager mLinearLayoutManager;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mHeaderAdapter;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration mFooterDecoration;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener mItemShowListener;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener mFooterItemShowListener;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * The caller supplies views it has already located, plus _localFieldCount, which the
     * ViewDataBinding base uses to size its table of observed-field registrations; the views are
     * stored unchanged.
     */
    public WsFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView moreText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.moreText = moreText;
        this.divider = divider;
    }
}
