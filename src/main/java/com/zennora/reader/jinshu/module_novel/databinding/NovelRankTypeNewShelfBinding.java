/*
 * Exposes the title text view and the RecyclerView of the new-shelf rank layout as final fields.
 * Static inflate helpers build the layout and return it already bound.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_novel.R;

public abstract class NovelRankTypeNewShelfBinding extends ViewDataBinding {
  @NonNull
  public final TextView newTitleRank;

  @NonNull
  public final RecyclerView rvNewRank;

  public NovelRankTypeNewShelfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView newTitleRank, RecyclerView rvNewRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newTitleRank = newTitleRank;
    this.rvNewRank = rvNewRank;
  }

  @NonNull
  public static NovelRankTypeNewShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component kept by
    // DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelRankTypeNewShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates novel_rank_type_new_shelf against root and adds it to root only
    // when attachToRoot is true. It returns the binding built for that layout id, cast to this
    // type.
    return ViewDataBinding.<NovelRankTypeNewShelfBinding>inflateInternal(inflater, R.layout.novel_rank_type_new_shelf, root, attachToRoot, component);
  }
}
