/*
 * Exposes the nine views of the feed_type_audio layout as public final fields, so callers reach
 * them directly instead of looking them up by id. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, which builds the view tree and returns the binding for it. A
 * subclass constructor fills every field exactly once, and the fields are never reassigned
 * afterwards.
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

public abstract class FeedTypeAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final Button favorButton;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView realBgImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final LinearLayout tagsInner;

  @NonNull
  public final HorizontalScrollView tagsScroll;

  @NonNull
  public final TextView titleText;

  /**
   * Only a subclass can call this. It passes each view already cast to its type, in alphabetical
   * order of field name rather than layout order. _localFieldCount tells the base class how many
   * observed fields it has to track.
   */
  protected FeedTypeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIcon,
      Button favorButton,
      TextView favorCount,
      TextView nickName,
      ImageView realBgImage,
      TextView subTitleText,
      LinearLayout tagsInner,
      HorizontalScrollView tagsScroll,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.favorButton = favorButton;
    this.favorCount = favorCount;
    this.nickName = nickName;
    this.realBgImage = realBgImage;
    this.subTitleText = subTitleText;
    this.tagsInner = tagsInner;
    this.tagsScroll = tagsScroll;
    this.titleText = titleText;
  }

  @NonNull
  public static FeedTypeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component. When root is non-null
    // and attachToRoot is true, the inflated view is added to root; otherwise root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedTypeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate here ends on this path despite the deprecation; component goes to
    // inflateInternal unchanged.
    return ViewDataBinding.<FeedTypeAudioBinding>inflateInternal(inflater, R.layout.feed_type_audio, root, attachToRoot, component);
  }
}
