/*
 * Holds the title TextView and RecyclerView of the ws_rank_type_hot layout as final fields, set
 * once by a subclass through the constructor. The static inflate methods build an instance from
 * that layout resource.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.wangshu.R;

public abstract class WsRankTypeHotBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRankTitle;

  /**
   * Note the parameter order is tvRankTitle then recyclerView, the reverse of the field declarations.
   * Callers must pass views in this order.
   */
  public WsRankTypeHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRankTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRankTitle = tvRankTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WsRankTypeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsRankTypeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ws_rank_type_hot and returns its binding. attachToRoot decides whether the new view
    // is added to root or root only supplies layout parameters.
    return ViewDataBinding.<WsRankTypeHotBinding>inflateInternal(inflater, R.layout.ws_rank_type_hot, root, attachToRoot, component);
  }
}
