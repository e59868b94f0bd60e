/*
 * Abstract data-binding base for the classic rank selection layout, holding final references to an
 * image, a grid, four text views and a divider, plus three bindable variables. The constructor
 * only stores the views it is given and passes the observable slot count to ViewDataBinding, while
 * setOnGridClick is left to a concrete subclass.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragment;

public abstract class NovelFragmentRankClassicSelectBinding extends ViewDataBinding {

  @Bindable
  public NovelRankClassicSelectFragment.OnGridItemClickListener mGridClickListener;

  @Bindable
  public ClickProxy mClickProxy;

  @NonNull
  public final View divider;

  @NonNull
  public final ExcludeFontPaddingTextView firstTextView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ExcludeFontPaddingTextView fourthTextView;

  @NonNull
  public final QMUIRadiusImageView radiusImage;

  @NonNull
  public final ExcludeFontPaddingTextView secondTextView;

  @NonNull
  public final ExcludeFontPaddingTextView thirdTextView;

  @Bindable
  public NovelRankClassicSelectFragment.NovelRankClassicSelectStates mStates;

  /**
   * The parameter order differs from the field declaration order, so callers must pass the views
   * in the order listed here, with the image first and the divider last.
   */
  public NovelFragmentRankClassicSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView radiusImage, GridLayout gridLayout,
      ExcludeFontPaddingTextView firstTextView, ExcludeFontPaddingTextView secondTextView,
      ExcludeFontPaddingTextView thirdTextView, ExcludeFontPaddingTextView fourthTextView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radiusImage = radiusImage;
    this.gridLayout = gridLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.divider = divider;
  }

  /**
   * This is declared without a body, so each concrete binding must supply it; mClickProxy and
   * mStates have no abstract setter declared here.
   */
  public abstract void setOnGridClick(@Nullable NovelRankClassicSelectFragment.OnGridItemClickListener onGridClick);
}
