/*
 * Exposes the cover image, title text and content text of a novel-audio history row and inflates
 * R.layout.mine_history_novel_audio into a binding. The three-argument inflate forwards with the
 * default component to the four-argument form, which does the inflation. The concrete subclass
 * fills the three fields through the constructor.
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
 * Binding for a novel-audio history row: cover, book title and chapter.
 */
public abstract class MineHistoryNovelAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textContent;

  /**
   * The order is image, title, content. Title and content are both TextViews, so swapping them
   * would compile but show text in the wrong view.
   */
  public MineHistoryNovelAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picTop,
      TextView textTitle,
      TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picTop = picTop;
    this.textTitle = textTitle;
    this.textContent = textContent;
  }

  @NonNull
  public static MineHistoryNovelAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineHistoryNovelAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineHistoryNovelAudioBinding>inflateInternal(inflater, R.layout.mine_history_novel_audio, root, attachToRoot, component);
  }
}
