/*
 * Exposes the six views of one rank row, three ImageViews and three TextViews, as final fields,
 * and inflates the rank row layout. The subclass finds each view by id and passes the views up
 * through the constructor. Both inflate overloads go through inflateInternal with
 * R.layout.search_rank_item, and the short one fills in DataBindingUtil's default component.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zennora.reader.jinshu.module_search.R;

/**
 * View references for search_rank_item: position badge, name, flag tag and heat icons of a rank row.
 */
public abstract class SearchRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView heatIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TextView tagTv;

  /**
   * The parameters come in the order the subclass reads slots 1 to 6. Swapping two parameters of
   * the same view type still compiles but puts a view in the wrong field.
   */
  public SearchRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv,
      ImageView heatIv,
      TextView nameTv,
      TextView numberTv,
      ImageView rankIv,
      TextView tagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.heatIv = heatIv;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.rankIv = rankIv;
    this.tagTv = tagTv;
  }

  @NonNull
  public static SearchRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchRankItemBinding>inflateInternal(inflater, R.layout.search_rank_item, root, attachToRoot, component);
  }
}
