/*
 * Declares the typed binding for a tag-list layout. It holds five bindable variables: a state
 * holder, a RecyclerView adapter, the fragment, a scroll listener and a view attach-state
 * listener. The layout exposes no view fields.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.wangshu.ui.fragment.TagListFragment;

public abstract class WsFragmentTagListBinding extends ViewDataBinding {

  @Bindable
  public TagListFragment.TagListStates mTagListStates;
  @Bindable
  public RecyclerView.Adapter mAdapter;
  @Bindable
  public TagListFragment mFragment;
  @Bindable
  public RecyclerView.OnScrollListener mScrollListener;
  @Bindable
  public BaseQuickAdapter.OnViewAttachStateChangeListener mOnViewAttachStateChangeListener;

  public WsFragmentTagListBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The two listener setters are abstract so that a concrete binding can store the listener and
   * schedule a rebind.
   */
  public abstract void setOnScrollListener(@Nullable RecyclerView.OnScrollListener ScrollListener);

  public abstract void setOnViewAttachStateChangeListener(
      @Nullable BaseQuickAdapter.OnViewAttachStateChangeListener OnViewAttachStateChangeListener);

}
