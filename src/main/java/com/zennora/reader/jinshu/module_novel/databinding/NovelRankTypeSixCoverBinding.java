/*
 * Holds typed references to the views of the novel_rank_type_six_cover layout: a header area with
 * a framed picture, title, score and recommend text, plus two ConstraintLayout groups and six
 * cover cells. A caller gets an instance through inflate, which hands the layout id to the data
 * binding base class. The concrete subclass then locates each view and passes it into the
 * constructor, which stores it in a final field. Nothing in this class puts data on the views, so
 * any text or picture shown has to come from the layout itself or be set through these fields.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_novel.R;

/**
 * An instance always comes from a subclass that locates the views. Every field is final and
 * assigned once in the constructor, so the references stay fixed for the life of the binding.
 */
public abstract class NovelRankTypeSixCoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayer;

  @NonNull
  public final RelativeLayout headerLayer;

  @NonNull
  public final ExcludeFontPaddingTextView recommendRankCollection;

  @NonNull
  public final ExcludeFontPaddingTextView recommendRankCollection2;

  @NonNull
  public final ConstraintLayout secondLayer;

  /**
   * The fields sixCover11 through sixCover23 form six cells of four views each: a LinearLayout
   * plus its Pic image, Title text and Collection text. For example, sixCover12Pic is the picture
   * of cell 12, and sixCover12 is its container.
   */
  @NonNull
  public final LinearLayout sixCover11;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover11Collection;

  @NonNull
  public final ImageView sixCover11Pic;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover11Title;

  @NonNull
  public final LinearLayout sixCover12;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover12Collection;

  @NonNull
  public final ImageView sixCover12Pic;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover12Title;

  @NonNull
  public final LinearLayout sixCover13;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover13Collection;

  @NonNull
  public final ImageView sixCover13Pic;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover13Title;

  @NonNull
  public final LinearLayout sixCover21;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover21Collection;

  @NonNull
  public final ImageView sixCover21Pic;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover21Title;

  @NonNull
  public final LinearLayout sixCover22;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover22Collection;

  @NonNull
  public final ImageView sixCover22Pic;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover22Title;

  @NonNull
  public final LinearLayout sixCover23;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover23Collection;

  @NonNull
  public final ImageView sixCover23Pic;

  @NonNull
  public final ExcludeFontPaddingTextView sixCover23Title;

  @NonNull
  public final ImageView sixCoverHeaderPic;

  @NonNull
  public final CardView sixCoverHeaderPicWrapper;

  @NonNull
  public final TextView sixCoverHeaderRecommendText;

  @NonNull
  public final ExcludeFontPaddingTextView sixCoverHeaderScoreText;

  @NonNull
  public final ExcludeFontPaddingTextView sixCoverHeaderTitle;

  @NonNull
  public final TextView viewTypeTitle;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then one
   * view per field in declaration order. Callers must keep exactly this order. Many neighbouring
   * parameters share the ExcludeFontPaddingTextView type, so a swap would still compile but would
   * wire the wrong view, for example a Title in place of a Collection.
   */
  public NovelRankTypeSixCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstLayer, RelativeLayout headerLayer,
      ExcludeFontPaddingTextView recommendRankCollection,
      ExcludeFontPaddingTextView recommendRankCollection2, ConstraintLayout secondLayer,
      LinearLayout sixCover11, ExcludeFontPaddingTextView sixCover11Collection,
      ImageView sixCover11Pic, ExcludeFontPaddingTextView sixCover11Title,
      LinearLayout sixCover12, ExcludeFontPaddingTextView sixCover12Collection,
      ImageView sixCover12Pic, ExcludeFontPaddingTextView sixCover12Title,
      LinearLayout sixCover13, ExcludeFontPaddingTextView sixCover13Collection,
      ImageView sixCover13Pic, ExcludeFontPaddingTextView sixCover13Title,
      LinearLayout sixCover21, ExcludeFontPaddingTextView sixCover21Collection,
      ImageView sixCover21Pic, ExcludeFontPaddingTextView sixCover21Title,
      LinearLayout sixCover22, ExcludeFontPaddingTextView sixCover22Collection,
      ImageView sixCover22Pic, ExcludeFontPaddingTextView sixCover22Title,
      LinearLayout sixCover23, ExcludeFontPaddingTextView sixCover23Collection,
      ImageView sixCover23Pic, ExcludeFontPaddingTextView sixCover23Title,
      ImageView sixCoverHeaderPic, CardView sixCoverHeaderPicWrapper,
      TextView sixCoverHeaderRecommendText,
      ExcludeFontPaddingTextView sixCoverHeaderScoreText,
      ExcludeFontPaddingTextView sixCoverHeaderTitle, TextView viewTypeTitle) {
    // The base class is set up with the component and root before any view field is stored, and
    // _localFieldCount sizes the set of observable fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayer = firstLayer;
    this.headerLayer = headerLayer;
    this.recommendRankCollection = recommendRankCollection;
    this.recommendRankCollection2 = recommendRankCollection2;
    this.secondLayer = secondLayer;
    this.sixCover11 = sixCover11;
    this.sixCover11Collection = sixCover11Collection;
    this.sixCover11Pic = sixCover11Pic;
    this.sixCover11Title = sixCover11Title;
    this.sixCover12 = sixCover12;
    this.sixCover12Collection = sixCover12Collection;
    this.sixCover12Pic = sixCover12Pic;
    this.sixCover12Title = sixCover12Title;
    this.sixCover13 = sixCover13;
    this.sixCover13Collection = sixCover13Collection;
    this.sixCover13Pic = sixCover13Pic;
    this.sixCover13Title = sixCover13Title;
    this.sixCover21 = sixCover21;
    this.sixCover21Collection = sixCover21Collection;
    this.sixCover21Pic = sixCover21Pic;
    this.sixCover21Title = sixCover21Title;
    this.sixCover22 = sixCover22;
    this.sixCover22Collection = sixCover22Collection;
    this.sixCover22Pic = sixCover22Pic;
    this.sixCover22Title = sixCover22Title;
    this.sixCover23 = sixCover23;
    this.sixCover23Collection = sixCover23Collection;
    this.sixCover23Pic = sixCover23Pic;
    this.sixCover23Title = sixCover23Title;
    this.sixCoverHeaderPic = sixCoverHeaderPic;
    this.sixCoverHeaderPicWrapper = sixCoverHeaderPicWrapper;
    this.sixCoverHeaderRecommendText = sixCoverHeaderRecommendText;
    this.sixCoverHeaderScoreText = sixCoverHeaderScoreText;
    this.sixCoverHeaderTitle = sixCoverHeaderTitle;
    this.viewTypeTitle = viewTypeTitle;
  }

  /**
   * Uses the default component from DataBindingUtil, which stays null unless the app has set one.
   * As with LayoutInflater, root supplies layout params, and the new view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static NovelRankTypeSixCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the shorter inflate delegates here.
   */
  @Deprecated
  @NonNull
  public static NovelRankTypeSixCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for the new
    // root view, typed through the generic argument.
    return ViewDataBinding.<NovelRankTypeSixCoverBinding>inflateInternal(inflater, R.layout.novel_rank_type_six_cover, root, attachToRoot, component);
  }
}
