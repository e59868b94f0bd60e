/*
 * Declares the bindable variables for the episodes grid: a state holder, a RecyclerView adapter, a
 * grid layout manager and an item decoration, which the implementation stores through setters and
 * applies during executeBindings.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment;

public abstract class WsFragmentCollectionExpisodesBinding extends ViewDataBinding {


    // fields
    @Bindable
    public CollectionExpisodesFragment.CollectionExpisodesStates mStates;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public GridLayoutManager mLayoutManager;
    @Bindable
    public RecyclerView.ItemDecoration mItemDecoration;

    /**
     * localFieldCount is how many observable slots the subclass may register.
     */
    public WsFragmentCollectionExpisodesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
