/*
 * Defines the binding for the discoverpage_follow_type_guess_people layout. It holds two handles:
 * a HorizontalScrollView and a LinearLayout. The static inflate methods build the binding through
 * ViewDataBinding.inflateInternal, and the subclass passes both located views into the protected
 * constructor.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageFollowTypeGuessPeopleBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView guessPeopleHolder;

  @NonNull
  public final LinearLayout guessPeopleHolderInner;

  /**
   * The subclass passes bindings[1] as guessPeopleHolder and bindings[2] as
   * guessPeopleHolderInner, so swapping these parameters would fail the casts.
   */
  protected DiscoverpageFollowTypeGuessPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView guessPeopleHolder,
      LinearLayout guessPeopleHolderInner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessPeopleHolder = guessPeopleHolder;
    this.guessPeopleHolderInner = guessPeopleHolderInner;
  }

  @NonNull
  public static DiscoverpageFollowTypeGuessPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageFollowTypeGuessPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This inflates R.layout.discoverpage_follow_type_guess_people and returns its binding.
    return ViewDataBinding.<DiscoverpageFollowTypeGuessPeopleBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_guess_people, root, attachToRoot, component);
  }
}
