/*
 * Typed handle for the discoverpage_follow_tag layout, exposing a single TextView, realTag. A
 * subclass passes the located view to the constructor. Callers get an instance through inflate,
 * which passes the layout resource to ViewDataBinding.inflateInternal along with a given or
 * default binding component.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageFollowTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView realTag;

  protected DiscoverpageFollowTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView realTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realTag = realTag;
  }

  @NonNull
  public static DiscoverpageFollowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageFollowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload. The three-argument form calls it with the default component.
    return ViewDataBinding.<DiscoverpageFollowTagBinding>inflateInternal(inflater, R.layout.discoverpage_follow_tag, root, attachToRoot, component);
  }
}
