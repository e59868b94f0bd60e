/*
 * Holds the views of the ws_rank_type_four_cover layout as final fields: two ConstraintLayout
 * layers, a title, and four item groups. Each group has a LinearLayout, an episode TextView, a
 * cover ImageView and a name TextView. A concrete subclass fills the fields through the
 * constructor, and the static inflate methods build an instance from the layout resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public abstract class WsRankTypeFourCoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayer;

  @NonNull
  public final LinearLayout layoutItem1;

  @NonNull
  public final TextView tvEpisode1;

  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final LinearLayout layoutItem2;

  @NonNull
  public final TextView tvEpisode2;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final LinearLayout layoutItem3;

  @NonNull
  public final TextView tvEpisode3;

  @NonNull
  public final ImageView ivCover3;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final LinearLayout layoutItem4;

  @NonNull
  public final TextView tvEpisode4;

  @NonNull
  public final ImageView ivCover4;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final ConstraintLayout secondLayer;

  @NonNull
  public final TextView tvRankTitle;

  /**
   * Parameters follow the field declarations: each item group is passed as layout, episode, cover,
   * name, with secondLayer and tvRankTitle last. A subclass passing views in another order would
   * put them in the wrong fields.
   */
  public WsRankTypeFourCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstLayer, LinearLayout layoutItem1, TextView tvEpisode1,
      ImageView ivCover1, TextView tvName1, LinearLayout layoutItem2,
      TextView tvEpisode2, ImageView ivCover2, TextView tvName2,
      LinearLayout layoutItem3, TextView tvEpisode3, ImageView ivCover3,
      TextView tvName3, LinearLayout layoutItem4, TextView tvEpisode4,
      ImageView ivCover4, TextView tvName4, ConstraintLayout secondLayer,
      TextView tvRankTitle) {
    // The base class receives the component, the root and the count of observable fields before
    // any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayer = firstLayer;
    this.layoutItem1 = layoutItem1;
    this.tvEpisode1 = tvEpisode1;
    this.ivCover1 = ivCover1;
    this.tvName1 = tvName1;
    this.layoutItem2 = layoutItem2;
    this.tvEpisode2 = tvEpisode2;
    this.ivCover2 = ivCover2;
    this.tvName2 = tvName2;
    this.layoutItem3 = layoutItem3;
    this.tvEpisode3 = tvEpisode3;
    this.ivCover3 = ivCover3;
    this.tvName3 = tvName3;
    this.layoutItem4 = layoutItem4;
    this.tvEpisode4 = tvEpisode4;
    this.ivCover4 = ivCover4;
    this.tvName4 = tvName4;
    this.secondLayer = secondLayer;
    this.tvRankTitle = tvRankTitle;
  }

  @NonNull
  public static WsRankTypeFourCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsRankTypeFourCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. With
    // attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<WsRankTypeFourCoverBinding>inflateInternal(inflater, R.layout.ws_rank_type_four_cover, root, attachToRoot, component);
  }
}
