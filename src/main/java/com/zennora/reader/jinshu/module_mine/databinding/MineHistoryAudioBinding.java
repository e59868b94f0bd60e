/*
 * Declares the binding type for the mine_history_audio layout. It holds the root LinearLayout, a
 * top image and two text views as public final fields. Its inflate methods create the concrete
 * binding through ViewDataBinding.inflateInternal, and the three-argument form supplies
 * DataBindingUtil's default component to the four-argument one.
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

public abstract class MineHistoryAudioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView picTop;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * The views arrive already located and cast by the concrete subclass. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the layout can register.
   */
  public MineHistoryAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView picTop, TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.picTop = picTop;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @NonNull
  public static MineHistoryAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineHistoryAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mine_history_audio and returns the binding created for it, attaching it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<MineHistoryAudioBinding>inflateInternal(inflater, R.layout.mine_history_audio, root, attachToRoot, component);
  }
}
