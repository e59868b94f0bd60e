/*
 * Gives typed access to the search_recommend_novel_related layout. It exposes a ConstraintLayout
 * field rootLayout, the TextViews checkMore and somethingRelated, and four novel slots numbered 1
 * to 4, each a LinearLayout with a QMUIRadiusImageView and a TextView. All fifteen views are
 * handed in once through the constructor and kept in final fields, so a caller fills a slot
 * through its novelN, novelNImage and novelNText fields. The three-argument inflate supplies the
 * default binding component and delegates to the four-argument form, which inflates the layout and
 * returns the registered binding.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class SearchRecommendNovelRelatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkMore;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The four slots share one shape, so code that fills them can treat novel1 to novel4 alike; each
   * number groups a container with its image and its text.
   */
  @NonNull
  public final LinearLayout novel1;

  @NonNull
  public final QMUIRadiusImageView novel1Image;

  @NonNull
  public final TextView novel1Text;

  @NonNull
  public final LinearLayout novel2;

  @NonNull
  public final QMUIRadiusImageView novel2Image;

  @NonNull
  public final TextView novel2Text;

  @NonNull
  public final LinearLayout novel3;

  @NonNull
  public final QMUIRadiusImageView novel3Image;

  @NonNull
  public final TextView novel3Text;

  @NonNull
  public final LinearLayout novel4;

  @NonNull
  public final QMUIRadiusImageView novel4Image;

  @NonNull
  public final TextView novel4Text;

  @NonNull
  public final TextView somethingRelated;


  /**
   * Arguments are assigned purely by position, so a caller that swaps two TextViews or two
   * LinearLayouts still compiles but binds the wrong view to a field.
   */
  protected SearchRecommendNovelRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkMore,
      ConstraintLayout rootLayout,
      LinearLayout novel1,
      QMUIRadiusImageView novel1Image,
      TextView novel1Text,
      LinearLayout novel2,
      QMUIRadiusImageView novel2Image,
      TextView novel2Text,
      LinearLayout novel3,
      QMUIRadiusImageView novel3Image,
      TextView novel3Text,
      LinearLayout novel4,
      QMUIRadiusImageView novel4Image,
      TextView novel4Text,
      TextView somethingRelated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMore = checkMore;
    this.rootLayout = rootLayout;
    this.novel1 = novel1;
    this.novel1Image = novel1Image;
    this.novel1Text = novel1Text;
    this.novel2 = novel2;
    this.novel2Image = novel2Image;
    this.novel2Text = novel2Text;
    this.novel3 = novel3;
    this.novel3Image = novel3Image;
    this.novel3Text = novel3Text;
    this.novel4 = novel4;
    this.novel4Image = novel4Image;
    this.novel4Text = novel4Text;
    this.somethingRelated = somethingRelated;
  }

  @NonNull
  public static SearchRecommendNovelRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRecommendNovelRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchRecommendNovelRelatedBinding>inflateInternal(inflater, R.layout.search_recommend_novel_related, root, attachToRoot, component);
  }
}
