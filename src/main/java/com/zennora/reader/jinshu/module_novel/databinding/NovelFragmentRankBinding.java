/*
 * Declares the rank screen binding. It holds three view references (a refresh layout, a list and
 * an empty view) and bindable variables for the adapter, the rank states, the scroll listener, the
 * layout manager, the fragment, the item decoration and the refresh/load-more listener.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class NovelFragmentRankBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View emptyView;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public NovelRankFragment.NovelRankStates mRankStates;
    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;
    @Bindable
    public RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    public NovelRankFragment mFragment;
    @Bindable
    public RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    public OnRefreshLoadMoreListener mListener;
    /**
     * Hands the observable slot count to ViewDataBinding, then stores the three views chosen by
     * the subclass.
     */
    public NovelFragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout, RecyclerView recyclerView, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
    /**
     * The listener is the only variable with an abstract setter here, so every concrete subclass
     * must implement it. Code holding this base type can set the listener without knowing which
     * subclass it has.
     */
    public abstract void setListener(@Nullable OnRefreshLoadMoreListener Listener);

}
