/*
 * Gives typed access to the single rank-title TextView of the rank title layout. The static
 * inflate helpers load that layout through ViewDataBinding, and the shorter one fills in the
 * default binding component.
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

public abstract class NovelLayoutRankItemRankTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView rankTitle;

  /**
   * Only stores the view; subclasses resolve it from the bindings array and pass 0 for the local
   * field count.
   */
  public NovelLayoutRankItemRankTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView rankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankTitle = rankTitle;
  }

  @NonNull
  public static NovelLayoutRankItemRankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelLayoutRankItemRankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its generated binding subclass.
    return ViewDataBinding.<NovelLayoutRankItemRankTitleBinding>inflateInternal(inflater, R.layout.novel_layout_rank_item_rank_title, root, attachToRoot, component);
  }
}
