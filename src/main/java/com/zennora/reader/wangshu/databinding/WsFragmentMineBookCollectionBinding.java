/*
 * Abstract data-binding base holding the public @Bindable variables that a subclass reads when
 * binding the book-collection screen: page states plus the RecyclerView wiring objects and
 * fragment. The constructor only hands the binding component, the root view and the number of
 * observed local fields to ViewDataBinding.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment;

public abstract class WsFragmentMineBookCollectionBinding extends ViewDataBinding {

    @Bindable
    public BookMineCollectionFragment.BookMineCollectionStates mStates;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public BookMineCollectionFragment mFragment;
    @Bindable
    public GridLayoutManager mLayoutManager;
    @Bindable
    public RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;

    public WsFragmentMineBookCollectionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent,root,localFieldCount);
    }

}
