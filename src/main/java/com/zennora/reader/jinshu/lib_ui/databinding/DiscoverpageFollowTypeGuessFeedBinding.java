/*
 * Provides the binding type for the discoverpage_follow_type_guess_feed layout. It exposes no view
 * handles; the static inflate methods create it through ViewDataBinding.inflateInternal with that
 * layout resource.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageFollowTypeGuessFeedBinding extends ViewDataBinding {
  /**
   * There are no view parameters, so the binding keeps only what the base class stores.
   */
  protected DiscoverpageFollowTypeGuessFeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiscoverpageFollowTypeGuessFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageFollowTypeGuessFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This inflates R.layout.discoverpage_follow_type_guess_feed and returns its binding.
    return ViewDataBinding.<DiscoverpageFollowTypeGuessFeedBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_guess_feed, root, attachToRoot, component);
  }
}
