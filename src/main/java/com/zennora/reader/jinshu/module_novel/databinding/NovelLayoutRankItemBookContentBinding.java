/*
 * Gives typed access to the name, tags, cover and rank-index views of the rank book-content
 * layout. The static inflate helpers inflate that layout through ViewDataBinding. The constructor
 * only stores the views that a subclass resolves from its bindings array.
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

public abstract class NovelLayoutRankItemBookContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bookName;

  @NonNull
  public final android.widget.TextView bookTags;

  @NonNull
  public final android.widget.ImageView cover;

  @NonNull
  public final android.widget.TextView rankIndex;

  /**
   * Subclasses pass 0 for the local field count because this layout observes no fields.
   */
  public NovelLayoutRankItemBookContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookName, android.widget.TextView bookTags, android.widget.ImageView cover, android.widget.TextView rankIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.bookTags = bookTags;
    this.cover = cover;
    this.rankIndex = rankIndex;
  }

  @NonNull
  public static NovelLayoutRankItemBookContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers that supply none get whatever DataBindingUtil
    // has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelLayoutRankItemBookContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout resource and wraps the result in its generated
    // binding class.
    return ViewDataBinding.<NovelLayoutRankItemBookContentBinding>inflateInternal(inflater, R.layout.novel_layout_rank_item_book_content, root, attachToRoot, component);
  }
}
