/*
 * Gives direct references to the three-rank layout. It holds three title text views, three
 * RecyclerViews each paired with its own NestedScrollableHost field, and a LinearLayout container.
 * Static inflate helpers build the layout and return the binding. The constructor only stores the
 * views that a subclass resolves and passes in.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_ui.ui.view.NestedScrollableHost;
import com.zennora.reader.jinshu.module_novel.R;

public abstract class NovelRankTypeRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailArea;

  @NonNull
  public final TextView rankTitleRank1;

  @NonNull
  public final TextView rankTitleRank2;

  @NonNull
  public final TextView rankTitleRank3;

  @NonNull
  public final RecyclerView rvRankRank1;

  @NonNull
  public final NestedScrollableHost rvRankRank1Parent;

  @NonNull
  public final RecyclerView rvRankRank2;

  @NonNull
  public final NestedScrollableHost rvRankRank2Parent;

  @NonNull
  public final RecyclerView rvRankRank3;

  @NonNull
  public final NestedScrollableHost rvRankRank3Parent;

  /**
   * Each rank's RecyclerView comes just before its NestedScrollableHost in the parameter list. The
   * subclass must pass them in exactly this order, because swapping two lists or two hosts would
   * still compile and would cross the ranks without any error.
   */
  public NovelRankTypeRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailArea, TextView rankTitleRank1, TextView rankTitleRank2,
      TextView rankTitleRank3, RecyclerView rvRankRank1, NestedScrollableHost rvRankRank1Parent,
      RecyclerView rvRankRank2, NestedScrollableHost rvRankRank2Parent,
      RecyclerView rvRankRank3, NestedScrollableHost rvRankRank3Parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailArea = detailArea;
    this.rankTitleRank1 = rankTitleRank1;
    this.rankTitleRank2 = rankTitleRank2;
    this.rankTitleRank3 = rankTitleRank3;
    this.rvRankRank1 = rvRankRank1;
    this.rvRankRank1Parent = rvRankRank1Parent;
    this.rvRankRank2 = rvRankRank2;
    this.rvRankRank2Parent = rvRankRank2Parent;
    this.rvRankRank3 = rvRankRank3;
    this.rvRankRank3Parent = rvRankRank3Parent;
  }

  @NonNull
  public static NovelRankTypeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, then delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelRankTypeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates novel_rank_type_rank, attaching it to root only when attachToRoot is true. Returns
    // the binding that inflateInternal creates for that layout id.
    return ViewDataBinding.<NovelRankTypeRankBinding>inflateInternal(inflater, R.layout.novel_rank_type_rank, root, attachToRoot, component);
  }
}
