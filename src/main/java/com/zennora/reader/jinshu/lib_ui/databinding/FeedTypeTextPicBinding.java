/*
 * Gives direct access to the eleven views of the feed_type_text_pic layout through public final
 * fields. The fields are assigned once by a subclass constructor and never change. Both inflate
 * methods end in ViewDataBinding.inflateInternal with R.layout.feed_type_text_pic, which builds
 * the view tree and returns the binding holding these references.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class FeedTypeTextPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final Button favorButton;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final ImageView firstPicture;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView pictureCount;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView secondPicture;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final HorizontalScrollView tagScroll;

  @NonNull
  public final TextView title;

  /**
   * Takes the views already cast, ordered alphabetically by field name (avatarIcon first, title
   * last) rather than by layout position. A subclass must match that order exactly, because
   * neighbouring ImageView or TextView parameters would accept a swapped view without a compile
   * error. _localFieldCount sets how many observed fields the base class tracks.
   */
  protected FeedTypeTextPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIcon,
      Button favorButton,
      TextView favorCount,
      ImageView firstPicture,
      TextView nickName,
      TextView pictureCount,
      ImageView playIcon,
      ImageView secondPicture,
      LinearLayout tagContainer,
      HorizontalScrollView tagScroll,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.favorButton = favorButton;
    this.favorCount = favorCount;
    this.firstPicture = firstPicture;
    this.nickName = nickName;
    this.pictureCount = pictureCount;
    this.playIcon = playIcon;
    this.secondPicture = secondPicture;
    this.tagContainer = tagContainer;
    this.tagScroll = tagScroll;
    this.title = title;
  }

  @NonNull
  public static FeedTypeTextPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shorthand that fills in the default component from DataBindingUtil. With a non-null root and
    // attachToRoot true, the inflated view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedTypeTextPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet it is the overload that inflates; component is forwarded untouched.
    return ViewDataBinding.<FeedTypeTextPicBinding>inflateInternal(inflater, R.layout.feed_type_text_pic, root, attachToRoot, component);
  }
}
