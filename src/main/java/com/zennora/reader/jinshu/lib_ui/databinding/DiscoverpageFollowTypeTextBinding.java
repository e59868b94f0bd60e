/*
 * Exposes seven views of the discoverpage_follow_type_text layout as final public fields, so
 * callers can update the avatar, buttons and counts directly. The static inflate methods pass that
 * layout to ViewDataBinding.inflateInternal. A subclass hands every view to the protected
 * constructor, which only stores them.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageFollowTypeTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button favorButton;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final Button starButton;

  @NonNull
  public final TextView starCount;

  /**
   * Parameters arrive positionally; the three Button parameters after btnFollow share a type, so
   * passing them in another order would compile but bind the wrong buttons.
   */
  protected DiscoverpageFollowTypeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      Button btnFollow,
      Button favorButton,
      TextView favorCount,
      Button moreButton,
      Button starButton,
      TextView starCount) {
    // Base setup comes first; _localFieldCount is the number of observable fields ViewDataBinding
    // will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnFollow = btnFollow;
    this.favorButton = favorButton;
    this.favorCount = favorCount;
    this.moreButton = moreButton;
    this.starButton = starButton;
    this.starCount = starCount;
  }

  @NonNull
  public static DiscoverpageFollowTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageFollowTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.discoverpage_follow_type_text, adding it to root only when attachToRoot is
    // true; root may be null.
    return ViewDataBinding.<DiscoverpageFollowTypeTextBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_text, root, attachToRoot, component);
  }
}
