/*
 * Holds typed references to the ten views of a recommend list item. These are the cover card and
 * image, the title, the score, two collection labels, the content text, and three button
 * containers. A subclass resolves the views and passes them to the constructor, which stores each
 * in a final, non-null field.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class NovelRankTypeRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chaseButton;

  @NonNull
  public final LinearLayout chasedButton;

  @NonNull
  public final CardView recommendPicCard;

  @NonNull
  public final ImageView recommendPicType4;

  @NonNull
  public final ExcludeFontPaddingTextView recommendRankCollection;

  @NonNull
  public final ExcludeFontPaddingTextView recommendRankCollection2;

  @NonNull
  public final TextView recommendRankContent;

  @NonNull
  public final TextView recommendRankTitle;

  @NonNull
  public final TextView scoreNumberTxt;

  @NonNull
  public final LinearLayout watchButton;

  /**
   * Stores each argument in its field. Three LinearLayouts and several TextViews share types, so
   * only the argument order keeps chaseButton, chasedButton and watchButton, or the title and
   * content views, from being swapped.
   */
  public NovelRankTypeRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chaseButton, LinearLayout chasedButton,
      CardView recommendPicCard, ImageView recommendPicType4,
      ExcludeFontPaddingTextView recommendRankCollection,
      ExcludeFontPaddingTextView recommendRankCollection2, TextView recommendRankContent,
      TextView recommendRankTitle, TextView scoreNumberTxt, LinearLayout watchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chaseButton = chaseButton;
    this.chasedButton = chasedButton;
    this.recommendPicCard = recommendPicCard;
    this.recommendPicType4 = recommendPicType4;
    this.recommendRankCollection = recommendRankCollection;
    this.recommendRankCollection2 = recommendRankCollection2;
    this.recommendRankContent = recommendRankContent;
    this.recommendRankTitle = recommendRankTitle;
    this.scoreNumberTxt = scoreNumberTxt;
    this.watchButton = watchButton;
  }
}
