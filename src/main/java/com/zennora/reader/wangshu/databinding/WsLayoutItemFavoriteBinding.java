/*
 * Abstract binding for a favourites item layout: it stores six typed view references and provides
 * a static inflate entry point. inflate delegates to ViewDataBinding.inflateInternal with the
 * default DataBindingComponent, which returns the concrete binding registered for
 * R.layout.ws_layout_item_favorite.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * Typed holder for ws_layout_item_favorite: one followed drama of the favourites grid.
 */
public abstract class WsLayoutItemFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Views arrive in declaration order; the implementation passes slots 1 to 6 in that same order.
   */
  public WsLayoutItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout coverLayout, ImageView ivCover, ImageView ivSelect, TextView tvRenew,
      TextView tvTitle, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverLayout = coverLayout;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.tvRenew = tvRenew;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; the result is cast to this
   * type, so the layout must map to a subclass of it.
   */
  @NonNull
  public static WsLayoutItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WsLayoutItemFavoriteBinding>inflateInternal(inflater, R.layout.ws_layout_item_favorite, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
