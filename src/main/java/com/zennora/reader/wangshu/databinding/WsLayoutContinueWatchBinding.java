/*
 * Declares the view references and the two bindable variables of the continue-watch layout: a
 * click proxy and the main fragment's state holder. The implementation subclass stores both values
 * and turns them into view updates.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.fragment.MainFragment;

public abstract class WsLayoutContinueWatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ExcludeFontPaddingTextView tvEpisode;

  @NonNull
  public final ExcludeFontPaddingTextView tvProgress;

  @NonNull
  public final QMUIRadiusImageView ivPoster;

  /**
   * The subclass's executeBindings reads this to build the click listener shared by the cover, the
   * continue text and the root layout.
   */
  @Bindable
  public ClickProxy mClickProxy;

  /**
   * Source of the State objects for cover URL, progress text, title and banner visibility.
   */
  @Bindable
  public MainFragment.MainFragmentStates mFragmentStates;

  /**
   * Receives views the subclass has already located from its bindings array, and only stores them.
   */
  public WsLayoutContinueWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvContinue, ConstraintLayout rootLayout,
      ExcludeFontPaddingTextView tvEpisode, ExcludeFontPaddingTextView tvProgress,
      QMUIRadiusImageView ivPoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvContinue = tvContinue;
    this.rootLayout = rootLayout;
    this.tvEpisode = tvEpisode;
    this.tvProgress = tvProgress;
    this.ivPoster = ivPoster;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  public abstract void setFragmentStates(@Nullable MainFragment.MainFragmentStates fragmentStates);
}
