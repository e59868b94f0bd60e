/*
 * Declares the rank list's RecyclerView and three bindable variables, a SearchRankStates holder,
 * an adapter and a layout manager, and inflates search_rank_layout. Variables are changed through
 * the abstract setters, which SearchRankLayoutBindingImpl implements. The fields are public, but
 * writing them directly skips the dirty-flag and rebind steps that those setters take.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.domain.states.SearchRankStates;

/**
 * Views and variables of search_rank_layout: one rank list.
 */
public abstract class SearchRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rankRv;

  /**
   * In SearchRankLayoutBindingImpl, setVm only stores this reference, and executeBindings there
   * never reads it.
   */
  @Bindable
  public SearchRankStates mVm;

  /**
   * The raw RecyclerView.Adapter type lets an adapter of any view holder type be bound without a
   * cast.
   */
  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  public SearchRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rankRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankRv = rankRv;
  }

  public abstract void setVm(@Nullable SearchRankStates vm);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @NonNull
  public static SearchRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchRankLayoutBinding>inflateInternal(inflater, R.layout.search_rank_layout, root, attachToRoot, component);
  }
}
