/*
 * Abstract binding for one recommended drama row. It exposes typed, non-null references to the
 * cover image, the name, update and score texts, two tag containers with their texts, and the
 * add-favorite and favorited containers. Callers inflate it through the static methods, which
 * defer to the data binding library, and then fill each view in code. The parent ViewDataBinding
 * keeps the root view.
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
 * Typed holder for ws_rank_type_recommend_item: one recommended drama row.
 */
public abstract class WsRankTypeRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final LinearLayout layoutTag1;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final LinearLayout layoutTag2;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final LinearLayout layoutAddFavorite;

  @NonNull
  public final LinearLayout layoutFavorited;

  /**
   * Views arrive in the same order as bindings indices 1 to 10 in the concrete binding. If the
   * layout changes, this parameter order and that array must change together.
   */
  public WsRankTypeRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvName,
      TextView tvUpdate,
      TextView tvScore,
      LinearLayout layoutTag1,
      TextView tvTag1,
      LinearLayout layoutTag2,
      TextView tvTag2,
      LinearLayout layoutAddFavorite,
      LinearLayout layoutFavorited) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvUpdate = tvUpdate;
    this.tvScore = tvScore;
    this.layoutTag1 = layoutTag1;
    this.tvTag1 = tvTag1;
    this.layoutTag2 = layoutTag2;
    this.tvTag2 = tvTag2;
    this.layoutAddFavorite = layoutAddFavorite;
    this.layoutFavorited = layoutFavorited;
  }

  @NonNull
  public static WsRankTypeRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsRankTypeRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout by id and returns the binding registered for it.
    return ViewDataBinding.<WsRankTypeRecommendItemBinding>inflateInternal(inflater, R.layout.ws_rank_type_recommend_item, root, attachToRoot, component);
  }
}
