/*
 * Gives typed access to one hot-rank grid entry: a cover image, a rank indicator, the title and
 * collection texts, a score text and two tag chips, each a container with its text. The concrete
 * binding passes the views in slot order. Callers create the binding through the inflate methods
 * and fill the views themselves, because no variable is declared.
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
 * Typed holder for ws_rank_type_hot_item: one entry of the hot rank grid.
 */
public abstract class WsRankTypeHotItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recommendPic;

  @NonNull
  public final ImageView hotRankIndicator;

  @NonNull
  public final TextView hotRankTitle;

  @NonNull
  public final TextView hotRankCollection;

  @NonNull
  public final TextView scoreNumberTxt;

  /**
   * The chip container is kept separately from its text, rankFirstTagTxt, so callers can show or
   * hide the whole chip.
   */
  @NonNull
  public final LinearLayout rankFirstTag;

  @NonNull
  public final TextView rankFirstTagTxt;

  @NonNull
  public final LinearLayout rankSecondTag;

  @NonNull
  public final TextView rankSecondTagTxt;

  /**
   * Arguments follow slot order 1 to 9; several share a type, so a reordered list compiles but
   * binds the wrong views.
   */
  public WsRankTypeHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView recommendPic,
      ImageView hotRankIndicator,
      TextView hotRankTitle,
      TextView hotRankCollection,
      TextView scoreNumberTxt,
      LinearLayout rankFirstTag,
      TextView rankFirstTagTxt,
      LinearLayout rankSecondTag,
      TextView rankSecondTagTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendPic = recommendPic;
    this.hotRankIndicator = hotRankIndicator;
    this.hotRankTitle = hotRankTitle;
    this.hotRankCollection = hotRankCollection;
    this.scoreNumberTxt = scoreNumberTxt;
    this.rankFirstTag = rankFirstTag;
    this.rankFirstTagTxt = rankFirstTagTxt;
    this.rankSecondTag = rankSecondTag;
    this.rankSecondTagTxt = rankSecondTagTxt;
  }

  @NonNull
  public static WsRankTypeHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsRankTypeHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters and the returned view is not
    // attached to it.
    return ViewDataBinding.<WsRankTypeHotItemBinding>inflateInternal(inflater, R.layout.ws_rank_type_hot_item, root, attachToRoot, component);
  }
}
