/*
 * Holds typed references to the nine views of a hot-rank list item, so callers reach each view
 * without a lookup by id. This abstract class fixes which views exist, and a subclass works out
 * the actual instances and passes them to the constructor. Every field is final and marked
 * non-null, so each one is set exactly once, during construction.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class NovelRankTypeHotItemBinding extends ViewDataBinding {
  @NonNull
  public final ExcludeFontPaddingTextView hotRankAuthor;

  @NonNull
  public final ExcludeFontPaddingTextView hotRankIndicator;

  @NonNull
  public final ExcludeFontPaddingTextView hotRankTitle;

  @NonNull
  public final ExcludeFontPaddingTextView pointerText;

  @NonNull
  public final ImageView recommendPic;

  @NonNull
  public final CardView recommendPicCard;

  @NonNull
  public final ExcludeFontPaddingTextView tagHeader;

  @NonNull
  public final ExcludeFontPaddingTextView tagHeader2;

  @NonNull
  public final ExcludeFontPaddingTextView textNumberTxt;

  /**
   * Hands the binding component, the root and the count of observed local fields to
   * ViewDataBinding, then stores each view argument in the field of the same name. Several
   * parameters share the type ExcludeFontPaddingTextView, so only the argument order the subclass
   * uses keeps views from landing in the wrong field.
   */
  public NovelRankTypeHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExcludeFontPaddingTextView hotRankAuthor, ExcludeFontPaddingTextView hotRankIndicator,
      ExcludeFontPaddingTextView hotRankTitle, ExcludeFontPaddingTextView pointerText,
      ImageView recommendPic, CardView recommendPicCard, ExcludeFontPaddingTextView tagHeader,
      ExcludeFontPaddingTextView tagHeader2, ExcludeFontPaddingTextView textNumberTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotRankAuthor = hotRankAuthor;
    this.hotRankIndicator = hotRankIndicator;
    this.hotRankTitle = hotRankTitle;
    this.pointerText = pointerText;
    this.recommendPic = recommendPic;
    this.recommendPicCard = recommendPicCard;
    this.tagHeader = tagHeader;
    this.tagHeader2 = tagHeader2;
    this.textNumberTxt = textNumberTxt;
  }
}
