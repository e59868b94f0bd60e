/*
 * Declares the base binding for a rank list screen. It holds the refresh layout, RecyclerView and
 * state view handed in by a subclass constructor, plus bindable fields for states, fragment,
 * listener, item-show listener and adapter. Subclasses must implement setListener.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.RankFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class WsFragmentRankBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View stateView;

    @Bindable
    public RankFragment.RankStates mStates;

    @Bindable
    public RankFragment mFragment;

    /**
     * The listener is kept as an OnRefreshLoadMoreListener, separate from mFragment.
     */
    @Bindable
    public OnRefreshLoadMoreListener mListener;

    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
     * the subclass tracks.
     */
    public WsFragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout smartRefreshLayout
        , RecyclerView recyclerView
        , View stateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
    }
    public abstract void setListener(@Nullable OnRefreshLoadMoreListener Listener);
}
