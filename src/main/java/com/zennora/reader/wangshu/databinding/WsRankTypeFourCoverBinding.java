package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * Typed holder for the views of ws_rank_type_four_cover: a title, plus two layers with two cover
 * cells each.
 */
public abstract class WsRankTypeFourCoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayer;

  /**
   * Cell names give layer and position: 11 and 12 belong to firstLayer, 21 and 22 to secondLayer.
   */
  @NonNull
  public final LinearLayout fourCover11;

  @NonNull
  public final TextView fourCover11Collection;

  @NonNull
  public final ImageView fourCover11Pic;

  @NonNull
  public final TextView fourCover11Title;

  @NonNull
  public final LinearLayout fourCover12;

  @NonNull
  public final TextView fourCover12Collection;

  @NonNull
  public final ImageView fourCover12Pic;

  @NonNull
  public final TextView fourCover12Title;

  @NonNull
  public final LinearLayout fourCover21;

  @NonNull
  public final TextView fourCover21Collection;

  @NonNull
  public final ImageView fourCover21Pic;

  @NonNull
  public final TextView fourCover21Title;

  @NonNull
  public final LinearLayout fourCover22;

  @NonNull
  public final TextView fourCover22Collection;

  @NonNull
  public final ImageView fourCover22Pic;

  @NonNull
  public final TextView fourCover22Title;

  @NonNull
  public final ConstraintLayout secondLayer;

  @NonNull
  public final TextView sixTitleRank;

  /**
   * The parameter order is fixed. Subclasses pass views positionally, so reordering parameters
   * silently swaps the views.
   */
  public WsRankTypeFourCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstLayer, LinearLayout fourCover11, TextView fourCover11Collection,
      ImageView fourCover11Pic, TextView fourCover11Title, LinearLayout fourCover12,
      TextView fourCover12Collection, ImageView fourCover12Pic, TextView fourCover12Title,
      LinearLayout fourCover21, TextView fourCover21Collection, ImageView fourCover21Pic,
      TextView fourCover21Title, LinearLayout fourCover22, TextView fourCover22Collection,
      ImageView fourCover22Pic, TextView fourCover22Title, ConstraintLayout secondLayer,
      TextView sixTitleRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayer = firstLayer;
    this.fourCover11 = fourCover11;
    this.fourCover11Collection = fourCover11Collection;
    this.fourCover11Pic = fourCover11Pic;
    this.fourCover11Title = fourCover11Title;
    this.fourCover12 = fourCover12;
    this.fourCover12Collection = fourCover12Collection;
    this.fourCover12Pic = fourCover12Pic;
    this.fourCover12Title = fourCover12Title;
    this.fourCover21 = fourCover21;
    this.fourCover21Collection = fourCover21Collection;
    this.fourCover21Pic = fourCover21Pic;
    this.fourCover21Title = fourCover21Title;
    this.fourCover22 = fourCover22;
    this.fourCover22Collection = fourCover22Collection;
    this.fourCover22Pic = fourCover22Pic;
    this.fourCover22Title = fourCover22Title;
    this.secondLayer = secondLayer;
    this.sixTitleRank = sixTitleRank;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater rules, and root may be
   * null when not attaching.
   */
  @NonNull
  public static WsRankTypeFourCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component set for data binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.ws_rank_type_four_cover and returns the binding class registered for that
   * layout.
   */
  @Deprecated
  @NonNull
  public static WsRankTypeFourCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WsRankTypeFourCoverBinding>inflateInternal(inflater, R.layout.ws_rank_type_four_cover, root, attachToRoot, component);
  }
}
