/*
 * Base binding for the marquee layout. It exposes one MarqueeRecyclerView as a public final field
 * and inflates the layout through inflateInternal with the default or a supplied component.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zennora.reader.jinshu.lib_ui.ui.view.MarqueeRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageSquareTypeMarqueeBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeRecyclerView marqueeView;

  /**
   * The MarqueeRecyclerView is stored as the subclass passes it; no lookup happens at this level.
   */
  protected DiscoverpageSquareTypeMarqueeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeRecyclerView marqueeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeView = marqueeView;
  }

  @NonNull
  public static DiscoverpageSquareTypeMarqueeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is substituted here, so callers without a component share the
    // deprecated overload's path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageSquareTypeMarqueeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverpageSquareTypeMarqueeBinding>inflateInternal(inflater, R.layout.discoverpage_square_type_marquee, root, attachToRoot, component);
  }
}
