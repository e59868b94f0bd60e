/*
 * Holds typed references to the views of the search result small book card layout, including its
 * root ConstraintLayout, and offers helpers that inflate that layout into a binding. The
 * constructor stores each view once in a final field, in the order the subclass passes them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.module_search.R;

/**
 * Abstract, with the binding pass left to a subclass; instances come from inflate.
 */
public abstract class SearchResultBookSmallCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final LinearLayout favorLl;

  @NonNull
  public final QMUIRadiusImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView scoreNumTv;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final ImageView tingBgIv;

  @NonNull
  public final ImageView tingIv;

  @NonNull
  public final TextView wordNumTv;

  /**
   * The subclass passes 0 for _localFieldCount, and the order of its casts must match these
   * parameters one for one.
   */
  public SearchResultBookSmallCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookNameTv, TextView collectTv, TextView detailTv,
      LinearLayout favorLl, QMUIRadiusImageView iconImage, ConstraintLayout rootLayout,
      TextView scoreNumTv, RecyclerView tagRecycler, ImageView tingBgIv, ImageView tingIv,
      TextView wordNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookNameTv = bookNameTv;
    this.collectTv = collectTv;
    this.detailTv = detailTv;
    this.favorLl = favorLl;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.scoreNumTv = scoreNumTv;
    this.tagRecycler = tagRecycler;
    this.tingBgIv = tingBgIv;
    this.tingIv = tingIv;
    this.wordNumTv = wordNumTv;
  }

  /**
   * Uses the default DataBindingComponent and delegates to the four-argument form.
   */
  @NonNull
  public static SearchResultBookSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.search_result_book_small_card and returns the binding typed
   * as this class.
   */
  @Deprecated
  @NonNull
  public static SearchResultBookSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultBookSmallCardBinding>inflateInternal(inflater, R.layout.search_result_book_small_card, root, attachToRoot, component);
  }
}
