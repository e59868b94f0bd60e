/*
 * Abstract binding for one episode cell of the collection list, exposing the rounded cover, number
 * text, playing animation and play or pause icon as typed non-null references.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;

public abstract class HomepageLayoutItemCollectionExposodesBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView coverImage;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final LottieAnimationView playingAnimation;

  @NonNull
  public final AppCompatImageView playPauseIcon;

  /**
   * Called by the generated subclass after view mapping; the ViewDataBinding part must be built
   * first, then the four views are stored in declaration order.
   */
  public HomepageLayoutItemCollectionExposodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView coverImage, AppCompatTextView numberText,
      LottieAnimationView playingAnimation, AppCompatImageView playPauseIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.numberText = numberText;
    this.playingAnimation = playingAnimation;
    this.playPauseIcon = playPauseIcon;
  }
}
