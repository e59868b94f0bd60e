/*
 * Gives typed access to the single title TextView of the feed header layout and inflates that
 * layout into this binding type. It holds no bindable values, so the caller sets the title
 * directly.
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

public abstract class NovelRankTypeFeedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  public NovelRankTypeFeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static NovelRankTypeFeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelRankTypeFeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates novel_rank_type_feed_header, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<NovelRankTypeFeedHeaderBinding>inflateInternal(inflater, R.layout.novel_rank_type_feed_header, root, attachToRoot, component);
  }
}
