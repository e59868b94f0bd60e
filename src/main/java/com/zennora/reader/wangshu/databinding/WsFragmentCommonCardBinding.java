/*
 * Declares six bindable variables for the common card screen: a state holder, a RecyclerView
 * adapter, the fragment, a GridLayoutManager, an item decoration and an item show listener. It
 * holds no view fields and defines no setters or binding logic of its own.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.CommonCardFragment;

public abstract class WsFragmentCommonCardBinding extends ViewDataBinding {

  @Bindable
  public CommonCardFragment.CommonCardFragmentStates mStates;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public CommonCardFragment mFragment;

  @Bindable
  public GridLayoutManager mLayoutManager;

  @Bindable
  public RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  public RecyclerViewItemShowListener mItemShowListener;

  /**
   * Forwards _localFieldCount to ViewDataBinding, which uses it to size the table of observed
   * fields.
   */
  public WsFragmentCommonCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
