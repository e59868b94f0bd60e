/*
 * Exposes the five views of the reader_pop_recommend_book layout, including a RecyclerView, as
 * public final fields assigned once by a subclass constructor. The inflate methods hand
 * R.layout.reader_pop_recommend_book to ViewDataBinding.inflateInternal, which builds the tree and
 * returns its binding.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class ReaderPopRecommendBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, so ivClose comes first and tvTitle last. The three
   * TextView parameters must not be swapped by a subclass, because the compiler would not catch
   * it.
   */
  protected ReaderPopRecommendBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RecyclerView rvRecommend,
      TextView tvCancel,
      TextView tvEnter,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvRecommend = rvRecommend;
    this.tvCancel = tvCancel;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ReaderPopRecommendBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. When attachToRoot is true and root is
    // non-null, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderPopRecommendBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Still the overload every inflate reaches despite the deprecation; component is passed as
    // given.
    return ViewDataBinding.<ReaderPopRecommendBookBinding>inflateInternal(inflater, R.layout.reader_pop_recommend_book, root, attachToRoot, component);
  }
}
