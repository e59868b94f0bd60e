/*
 * Gives typed access to the rank list RecyclerView and the title TextView of the hot ranking
 * layout, and inflates that layout into this binding type. With no bindable values, the caller
 * sets the list's adapter and the title itself.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;

public abstract class NovelRankTypeHotBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rankList;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Stores rankList, then title, matching the order in which the concrete binding passes
   * bindings[1] and bindings[2].
   */
  public NovelRankTypeHotBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rankList, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankList = rankList;
    this.title = title;
  }

  @NonNull
  public static NovelRankTypeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelRankTypeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates novel_rank_type_hot. attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<NovelRankTypeHotBinding>inflateInternal(inflater, R.layout.novel_rank_type_hot, root, attachToRoot, component);
  }
}
