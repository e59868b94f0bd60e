/*
 * Holds direct references to the views of the tag list item layout plus one bindable item value,
 * and inflates that layout into a binding of this type. The static inflate methods pass the layout
 * resource to ViewDataBinding.inflateInternal. That call builds the concrete binding, which hands
 * the views it finds to this constructor. The view fields are final, so they stay fixed for the
 * binding's life. Only mItem changes, through the concrete setItem.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;

public abstract class NovelLayoutTagListItemBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView cover;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView novelTagItemAuthor;

  @NonNull
  public final TextView novelTagItemTvScore;

  @NonNull
  public final TextView novelTagItemName;

  @NonNull
  public final TextView novelTagItemScore;

  @NonNull
  public final TextView novelTagItemScoreHint;

  @NonNull
  public final TextView novelTagItemSubtitle;

  @NonNull
  public final View novelTagPageViewLine;

  @NonNull
  public final ConstraintLayout collectIcon;

  @NonNull
  public final ConstraintLayout uncollectIcon;

  @NonNull
  public final TextView wsTagTvIconCollect;

  @NonNull
  public final TextView wsTagTvIconCollected;

  @Bindable
  protected NovelTagContentBean.ItemsDTO mItem;

  /**
   * Only stores the views it receives. _localFieldCount goes to ViewDataBinding, which uses it to
   * size the slots for observed fields.
   */
  public NovelLayoutTagListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView cover, LinearLayout tagLayout, TextView novelTagItemAuthor,
      TextView novelTagItemTvScore, TextView novelTagItemName, TextView novelTagItemScore,
      TextView novelTagItemScoreHint, TextView novelTagItemSubtitle, View novelTagPageViewLine,
      ConstraintLayout collectIcon, ConstraintLayout uncollectIcon,
      TextView wsTagTvIconCollect, TextView wsTagTvIconCollected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.tagLayout = tagLayout;
    this.novelTagItemAuthor = novelTagItemAuthor;
    this.novelTagItemTvScore = novelTagItemTvScore;
    this.novelTagItemName = novelTagItemName;
    this.novelTagItemScore = novelTagItemScore;
    this.novelTagItemScoreHint = novelTagItemScoreHint;
    this.novelTagItemSubtitle = novelTagItemSubtitle;
    this.novelTagPageViewLine = novelTagPageViewLine;
    this.collectIcon = collectIcon;
    this.uncollectIcon = uncollectIcon;
    this.wsTagTvIconCollect = wsTagTvIconCollect;
    this.wsTagTvIconCollected = wsTagTvIconCollected;
  }

  /**
   * The concrete binding decides how the item reaches the views. The annotation allows null, which
   * clears the item.
   */
  public abstract void setItem(@Nullable NovelTagContentBean.ItemsDTO item);

  @Nullable
  public NovelTagContentBean.ItemsDTO getItem() {
    return mItem;
  }

  @NonNull
  public static NovelLayoutTagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelLayoutTagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters. The cast assumes this layout resource yields this binding type.
    return ViewDataBinding.<NovelLayoutTagListItemBinding>inflateInternal(inflater, R.layout.novel_layout_tag_list_item, root, attachToRoot, component);
  }
}
