/*
 * Declares the views of a continue-reading card and the two bindable variables that drive them: a
 * click proxy and the main novel page's states. The setters are abstract; the implementing binding
 * stores the values, marks them dirty and updates the views.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment;

public abstract class NovelLayoutContinueReadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView continueText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final QMUIRadiusImageView radiusImageView;
  @NonNull
  public final ExcludeFontPaddingTextView primaryText;
  @NonNull
  public final ExcludeFontPaddingTextView secondaryText;
  /**
   * Set through setClickProxy, and read by the implementation when it builds the click listener
   * for the card.
   */
  @Bindable
  public ClickProxy mClickProxy;
  @Bindable
  public NovelMainFragment.MainNovelStates mStates;

  /**
   * Receives views already resolved by the implementation from its mapBindings array and keeps
   * them as final fields; _localFieldCount is the number of observable fields the implementation
   * may register.
   */
  public NovelLayoutContinueReadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView continueText, ConstraintLayout rootLayout, QMUIRadiusImageView radiusImageView, ExcludeFontPaddingTextView primaryText, ExcludeFontPaddingTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.continueText = continueText;
    this.rootLayout = rootLayout;
    this.radiusImageView = radiusImageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setClickProxy(@Nullable ClickProxy ClickProxy);

  public abstract void setStates(@Nullable NovelMainFragment.MainNovelStates States);
}
