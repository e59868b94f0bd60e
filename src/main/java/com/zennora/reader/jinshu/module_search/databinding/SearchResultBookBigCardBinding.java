/*
 * Holds typed references to the views of the search result big book card layout and offers helpers
 * that inflate that layout into a binding. The views arrive through the constructor, which the
 * subclass calls with views taken from the array that mapBindings fills, so each field is final
 * and set once.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.module_search.R;

/**
 * Abstract, with the binding pass left to a subclass; callers get an instance through inflate.
 */
public abstract class SearchResultBookBigCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView coreNumTv;

  @NonNull
  public final View detailCoverView;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final LinearLayout favorLl;

  @NonNull
  public final QMUIRadiusImageView iconImage;

  @NonNull
  public final View line1View;

  @NonNull
  public final TextView readNumTv;

  @NonNull
  public final TextView readTv;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final ImageView tingBgIv;

  @NonNull
  public final ImageView tingIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView wordNumTv;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, 0 for the subclass that
   * calls this. The parameter order must match the order of the subclass's casts, one view per
   * parameter.
   */
  public SearchResultBookBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookNameTv, TextView collectTv, TextView coreNumTv, View detailCoverView,
      TextView detailTv, LinearLayout favorLl, QMUIRadiusImageView iconImage, View line1View,
      TextView readNumTv, TextView readTv, RecyclerView tagRecycler, ImageView tingBgIv,
      ImageView tingIv, TextView titleTv, TextView wordNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookNameTv = bookNameTv;
    this.collectTv = collectTv;
    this.coreNumTv = coreNumTv;
    this.detailCoverView = detailCoverView;
    this.detailTv = detailTv;
    this.favorLl = favorLl;
    this.iconImage = iconImage;
    this.line1View = line1View;
    this.readNumTv = readNumTv;
    this.readTv = readTv;
    this.tagRecycler = tagRecycler;
    this.tingBgIv = tingBgIv;
    this.tingIv = tingIv;
    this.titleTv = titleTv;
    this.wordNumTv = wordNumTv;
  }

  /**
   * Delegates to the four-argument form with the default DataBindingComponent. With attachToRoot
   * true the card is added to root, as with a plain LayoutInflater.
   */
  @NonNull
  public static SearchResultBookBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.search_result_book_big_card and returns the binding built
   * for it, typed as this class.
   */
  @Deprecated
  @NonNull
  public static SearchResultBookBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultBookBigCardBinding>inflateInternal(inflater, R.layout.search_result_book_big_card, root, attachToRoot, component);
  }
}
