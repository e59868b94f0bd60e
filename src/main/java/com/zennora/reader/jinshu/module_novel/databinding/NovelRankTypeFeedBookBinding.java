/*
 * Gives typed access to the ten views of the feed book layout and inflates that layout into a
 * binding of this type. It holds no bindable values, so callers fill the views themselves through
 * these fields. The layout's root LinearLayout is itself exposed as rootLayout.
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

public abstract class NovelRankTypeFeedBookBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView firstTag;

  @NonNull
  public final android.widget.FrameLayout firstTagWrapper;

  @NonNull
  public final android.widget.FrameLayout picCard;

  @NonNull
  public final android.widget.ImageView picCover;

  @NonNull
  public final android.view.View picCoverTop;

  @NonNull
  public final android.widget.TextView picScore;

  @NonNull
  public final android.widget.TextView readerNumber;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Stores the views in the order the concrete binding passes them. Swapping two arguments of the
   * same type, such as two TextViews, would still compile but point a field at the wrong view.
   */
  public NovelRankTypeFeedBookBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.TextView firstTag, android.widget.FrameLayout firstTagWrapper, android.widget.FrameLayout picCard, android.widget.ImageView picCover, android.view.View picCoverTop, android.widget.TextView picScore, android.widget.TextView readerNumber, android.widget.LinearLayout rootLayout, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.firstTag = firstTag;
    this.firstTagWrapper = firstTagWrapper;
    this.picCard = picCard;
    this.picCover = picCover;
    this.picCoverTop = picCoverTop;
    this.picScore = picScore;
    this.readerNumber = readerNumber;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public static NovelRankTypeFeedBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelRankTypeFeedBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates novel_rank_type_feed_book. The result is added to root only when attachToRoot is
    // true; otherwise root only provides layout parameters.
    return ViewDataBinding.<NovelRankTypeFeedBookBinding>inflateInternal(inflater, R.layout.novel_rank_type_feed_book, root, attachToRoot, component);
  }
}
