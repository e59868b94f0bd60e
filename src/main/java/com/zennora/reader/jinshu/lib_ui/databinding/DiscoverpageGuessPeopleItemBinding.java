/*
 * Base type for the guess-people item layout. It exposes the picture, name, fan-count and two
 * follow-button views as public final fields, and its static inflate methods build a concrete
 * binding for that layout. The overload without a component fetches the default component and
 * delegates to the overload that takes one, which passes the layout id to inflateInternal.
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

public abstract class DiscoverpageGuessPeopleItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnFollowed;

  @NonNull
  public final TextView guessPeopleFans;

  @NonNull
  public final TextView guessPeopleName;

  @NonNull
  public final ImageView guessPeoplePic;

  /**
   * Each view is stored exactly as passed. The concrete subclass decides which mapped slot fills
   * which field, so it must match this parameter order.
   */
  protected DiscoverpageGuessPeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow,
      Button btnFollowed,
      TextView guessPeopleFans,
      TextView guessPeopleName,
      ImageView guessPeoplePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.btnFollowed = btnFollowed;
    this.guessPeopleFans = guessPeopleFans;
    this.guessPeopleName = guessPeopleName;
    this.guessPeoplePic = guessPeoplePic;
  }

  @NonNull
  public static DiscoverpageGuessPeopleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read on every call, so a component installed later through
    // DataBindingUtil is picked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageGuessPeopleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both overloads end here, so the layout id in this call fixes which XML is inflated.
    return ViewDataBinding.<DiscoverpageGuessPeopleItemBinding>inflateInternal(inflater, R.layout.discoverpage_guess_people_item, root, attachToRoot, component);
  }
}
