/*
 * Base binding for the home tab item layout. It exposes the tab text view and provides inflate
 * methods that build a binding for that layout with either the default or a supplied component.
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

public abstract class DiscoverpageHomeTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabText;

  /**
   * The view handed in by the subclass is kept as is; the base class looks nothing up itself.
   */
  protected DiscoverpageHomeTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = tabText;
  }

  @NonNull
  public static DiscoverpageHomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The call delegates with the default component, so both overloads reach inflateInternal
    // through the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageHomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverpageHomeTabItemBinding>inflateInternal(inflater, R.layout.discoverpage_home_tab_item, root, attachToRoot, component);
  }
}
