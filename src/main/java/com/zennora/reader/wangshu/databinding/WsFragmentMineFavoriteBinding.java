/*
 * Declares the bindable variables of the favorites fragment's layout binding: the RecyclerView
 * adapter, item decoration, grid layout manager, item-show listener, the fragment and its states
 * object, which a concrete subclass reads when it binds.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.MineFavoriteFragment;

public abstract class WsFragmentMineFavoriteBinding extends ViewDataBinding {

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  public MineFavoriteFragment mFragment;

  @Bindable
  public GridLayoutManager mLayoutManager;

  @Bindable
  public RecyclerViewItemShowListener mItemShowListener;

  @Bindable
  public MineFavoriteFragment.MineFavoriteFragmentStates mStates;

  /**
   * Passes the number of observable fields the concrete binding tracks straight to
   * ViewDataBinding.
   */
  public WsFragmentMineFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
