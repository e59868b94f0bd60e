/*
 * Holds the three views of the reader_pop_recommend_book_item layout as public final fields. A
 * subclass constructor fills them once, and inflate loads R.layout.reader_pop_recommend_book_item
 * through ViewDataBinding.inflateInternal.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class ReaderPopRecommendBookItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are passed in alphabetical field order, so a subclass must hand over tvEpisode before
   * tvTitle.
   */
  protected ReaderPopRecommendBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvEpisode,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvEpisode = tvEpisode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ReaderPopRecommendBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component shorthand; root receives the view only when it is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderPopRecommendBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that does the inflation, forwarding component unchanged.
    return ViewDataBinding.<ReaderPopRecommendBookItemBinding>inflateInternal(inflater, R.layout.reader_pop_recommend_book_item, root, attachToRoot, component);
  }
}
