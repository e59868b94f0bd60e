/*
 * Base binding for the guess-recommend header layout. It exposes the single title text view and
 * inflates the layout through inflateInternal, using either the default binding component or one
 * the caller supplies.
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

public abstract class DiscoverpageGuessRecommendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The local field count is forwarded unchanged. The concrete subclass passes 0 because it
   * observes nothing.
   */
  protected DiscoverpageGuessRecommendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static DiscoverpageGuessRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched here so that both overloads share one inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageGuessRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverpageGuessRecommendHeaderBinding>inflateInternal(inflater, R.layout.discoverpage_guess_recommend_header, root, attachToRoot, component);
  }
}
