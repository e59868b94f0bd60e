/*
 * Exposes the video cover, title and content views of a video history row and inflates
 * R.layout.mine_history_video into a binding. The three-argument inflate supplies the default
 * component to the four-argument form, which does the work.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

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

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding for a video history row: cover above title and content.
 */
public abstract class MineHistoryVideoBinding extends ViewDataBinding {
  /**
   * Named videoPicTop rather than picTop, as in the picture and novel-audio rows, because it maps
   * to the video_pic_top id.
   */
  @NonNull
  public final ImageView videoPicTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textContent;

  /**
   * The order is image, title, content, and the two TextViews must not be swapped.
   */
  public MineHistoryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoPicTop,
      TextView textTitle,
      TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPicTop = videoPicTop;
    this.textTitle = textTitle;
    this.textContent = textContent;
  }

  @NonNull
  public static MineHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineHistoryVideoBinding>inflateInternal(inflater, R.layout.mine_history_video, root, attachToRoot, component);
  }
}
