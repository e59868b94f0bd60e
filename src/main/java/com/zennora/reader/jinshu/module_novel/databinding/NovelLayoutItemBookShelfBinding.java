/*
 * Holds references to the eight views of a bookshelf item: a cover image, three icons, the root
 * layout, and title, author and description texts. It declares no bindable variables; the views
 * are reached through its final fields.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class NovelLayoutItemBookShelfBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView coverImage;
  @NonNull
  public final AppCompatImageView firstIcon;
  @NonNull
  public final AppCompatImageView secondIcon;
  @NonNull
  public final AppCompatImageView thirdIcon;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ExcludeFontPaddingTextView titleText;
  @NonNull
  public final ExcludeFontPaddingTextView authorText;
  @NonNull
  public final ExcludeFontPaddingTextView descText;

  /**
   * The subclass passes views already resolved from its layout, along with the count of observable
   * fields it may register; the views are stored as given.
   */
  public NovelLayoutItemBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView coverImage, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, ConstraintLayout rootLayout, ExcludeFontPaddingTextView titleText, ExcludeFontPaddingTextView authorText, ExcludeFontPaddingTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.authorText = authorText;
    this.descText = descText;
  }
}
