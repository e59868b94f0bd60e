/*
 * Wraps the recommend header layout and exposes its single title text view. Static inflate helpers
 * return the layout already bound.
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

import com.zennora.reader.jinshu.module_novel.R;

public abstract class NovelRankTypeRecommendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewTypeTitle;

  public NovelRankTypeRecommendHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView viewTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTypeTitle = viewTypeTitle;
  }

  @NonNull
  public static NovelRankTypeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelRankTypeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates novel_rank_type_recommend_header, adds it to root only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<NovelRankTypeRecommendHeaderBinding>inflateInternal(inflater, R.layout.novel_rank_type_recommend_header, root, attachToRoot, component);
  }
}
