/*
 * Typed handle for the discoverpage_follow_tag_marquee layout, exposing marqueeText and the root
 * LinearLayout as final fields. Unlike layouts whose root stays private in the subclass, here the
 * root is public as rootLayout, so callers can reach it directly. inflate hands the layout
 * resource and a binding component to ViewDataBinding.inflateInternal.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageFollowTagMarqueeBinding extends ViewDataBinding {
  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final LinearLayout rootLayout;

  protected DiscoverpageFollowTagMarqueeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView marqueeText,
      LinearLayout rootLayout) {
    // Assigns each final field once, after the superclass is set up. A subclass must pass the text
    // view first and the root second.
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeText = marqueeText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DiscoverpageFollowTagMarqueeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageFollowTagMarqueeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverpageFollowTagMarqueeBinding>inflateInternal(inflater, R.layout.discoverpage_follow_tag_marquee, root, attachToRoot, component);
  }
}
