/*
 * Declares the fragment binding's two views, a refresh layout and a recycler view, plus six
 * bindable fields. The generated subclass stores a field on each setter call and reads it back
 * when it applies bindings.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_search.domain.states.SearchResultStates;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class SearchResultFragmentBinding extends ViewDataBinding {

    // fields
    @Bindable
    public SearchResultStates mStates;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public RecyclerView.OnScrollListener mScrollListener;
    @Bindable
    public WsDefaultView.OnDefaultPageClickCallback mDefaultPageClickCallback;
    @Bindable
    public RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    public OnRefreshLoadMoreListener mRefreshListener;

    // views
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * localFieldCount is the number of observable slots the subclass registers, and the subclass
     * passes in views it has already located under the root.
     */
    public SearchResultFragmentBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Only these two setters are abstract here, so code holding this base type can set the
     * listeners directly; the other four variables are set through setVariable or the subclass.
     */
    public abstract void setRefreshListener(@Nullable OnRefreshLoadMoreListener refreshListener);
    public abstract void setOnScrollListener(@Nullable RecyclerView.OnScrollListener onScrollListener);

}
