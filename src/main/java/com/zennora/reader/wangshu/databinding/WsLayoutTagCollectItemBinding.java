/*
 * Gives typed access to the views of one tag-list drama card, including an inline SuperPlayerView.
 * It also holds the CollectItem whose title and episode count a subclass writes into the texts.
 * Callers create it through the static inflate methods, which go through the library's
 * inflateInternal with ws_layout_tag_collect_item. They then pass the item to show to
 * setCollectItem.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;

/**
 * Typed holder for ws_layout_tag_collect_item: one drama of a tag list with its inline player.
 */
public abstract class WsLayoutTagCollectItemBinding extends ViewDataBinding {
  @NonNull
  public final SuperPlayerView video;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final View cardClickView;

  @NonNull
  public final ImageView previewLittle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final FrameLayout collectFrame;

  @NonNull
  public final ImageView iconCollect;

  @NonNull
  public final ImageView iconCollected;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final TextView timeText;

  /**
   * The item last handed to setCollectItem; it stays null until one is set, and the concrete
   * binding leaves the texts unchanged while it is null.
   */
  @Nullable
  public TagCollectListBean.CollectItem mCollectItem;

  /**
   * The concrete binding stores the item, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setCollectItem(@Nullable TagCollectListBean.CollectItem collectItem);

  /**
   * Parameters follow slot order 1 to 11 of the concrete binding; several share a type, so
   * reordering them compiles but swaps views.
   */
  public WsLayoutTagCollectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperPlayerView video,
      ImageView preview,
      View cardClickView,
      ImageView previewLittle,
      TextView titleText,
      TextView episodeText,
      FrameLayout collectFrame,
      ImageView iconCollect,
      ImageView iconCollected,
      ImageView muteIcon,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.video = video;
    this.preview = preview;
    this.cardClickView = cardClickView;
    this.previewLittle = previewLittle;
    this.titleText = titleText;
    this.episodeText = episodeText;
    this.collectFrame = collectFrame;
    this.iconCollect = iconCollect;
    this.iconCollected = iconCollected;
    this.muteIcon = muteIcon;
    this.timeText = timeText;
  }

  @NonNull
  public static WsLayoutTagCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsLayoutTagCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<WsLayoutTagCollectItemBinding>inflateInternal(inflater, R.layout.ws_layout_tag_collect_item, root, attachToRoot, component);
  }
}
