/*
 * Abstract binding for the six-cover rank block: a rank title followed by six cells. Each cell has
 * a container, a cover image, a name and an episode text. The static inflate methods hand the
 * layout id to the data binding library, which returns the concrete binding. Callers then fill
 * every cell's views in code, because the binding itself sets nothing. All 25 references are
 * non-null and final, fixed when the binding is created.
 */
package com.zennora.reader.wangshu.databinding;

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

import com.zennora.reader.wangshu.R;

/**
 * Typed holder for ws_rank_type_six_cover: the rank title and six cover cells.
 */
public abstract class WsRankTypeSixCoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRankTitle;

  /**
   * Each cell n from 1 to 6 has the same four views: layoutItemN, ivCoverN, tvNameN and
   * tvEpisodeN. The container is likely the view that takes the cell's clicks.
   */
  @NonNull
  public final LinearLayout layoutItem1;

  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvEpisode1;

  @NonNull
  public final LinearLayout layoutItem2;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvEpisode2;

  @NonNull
  public final LinearLayout layoutItem3;

  @NonNull
  public final ImageView ivCover3;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvEpisode3;

  @NonNull
  public final LinearLayout layoutItem4;

  @NonNull
  public final ImageView ivCover4;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvEpisode4;

  @NonNull
  public final LinearLayout layoutItem5;

  @NonNull
  public final ImageView ivCover5;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvEpisode5;

  @NonNull
  public final LinearLayout layoutItem6;

  @NonNull
  public final ImageView ivCover6;

  @NonNull
  public final TextView tvName6;

  @NonNull
  public final TextView tvEpisode6;

  /**
   * The parameters come in title-then-cell order. For each cell the order is container, cover,
   * name, episode, and this must match the bindings array in the concrete binding.
   */
  public WsRankTypeSixCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRankTitle,
      LinearLayout layoutItem1,
      ImageView ivCover1,
      TextView tvName1,
      TextView tvEpisode1,
      LinearLayout layoutItem2,
      ImageView ivCover2,
      TextView tvName2,
      TextView tvEpisode2,
      LinearLayout layoutItem3,
      ImageView ivCover3,
      TextView tvName3,
      TextView tvEpisode3,
      LinearLayout layoutItem4,
      ImageView ivCover4,
      TextView tvName4,
      TextView tvEpisode4,
      LinearLayout layoutItem5,
      ImageView ivCover5,
      TextView tvName5,
      TextView tvEpisode5,
      LinearLayout layoutItem6,
      ImageView ivCover6,
      TextView tvName6,
      TextView tvEpisode6) {
    // The parent keeps the root and the component. The assignments below only store the typed
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRankTitle = tvRankTitle;
    this.layoutItem1 = layoutItem1;
    this.ivCover1 = ivCover1;
    this.tvName1 = tvName1;
    this.tvEpisode1 = tvEpisode1;
    this.layoutItem2 = layoutItem2;
    this.ivCover2 = ivCover2;
    this.tvName2 = tvName2;
    this.tvEpisode2 = tvEpisode2;
    this.layoutItem3 = layoutItem3;
    this.ivCover3 = ivCover3;
    this.tvName3 = tvName3;
    this.tvEpisode3 = tvEpisode3;
    this.layoutItem4 = layoutItem4;
    this.ivCover4 = ivCover4;
    this.tvName4 = tvName4;
    this.tvEpisode4 = tvEpisode4;
    this.layoutItem5 = layoutItem5;
    this.ivCover5 = ivCover5;
    this.tvName5 = tvName5;
    this.tvEpisode5 = tvEpisode5;
    this.layoutItem6 = layoutItem6;
    this.ivCover6 = ivCover6;
    this.tvName6 = tvName6;
    this.tvEpisode6 = tvEpisode6;
  }

  @NonNull
  public static WsRankTypeSixCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsRankTypeSixCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the six-cover layout by id and returns the binding registered for it.
    return ViewDataBinding.<WsRankTypeSixCoverBinding>inflateInternal(inflater, R.layout.ws_rank_type_six_cover, root, attachToRoot, component);
  }
}
