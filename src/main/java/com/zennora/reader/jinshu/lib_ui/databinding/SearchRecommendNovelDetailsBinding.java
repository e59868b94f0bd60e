/*
 * Gives typed access to the search_recommend_novel_details layout, whose only exposed view is a
 * TextView. Callers use the three-argument inflate, which adds the default binding component and
 * forwards to the four-argument form. That form has ViewDataBinding.inflateInternal inflate the
 * layout resource and return the binding registered for it.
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

public abstract class SearchRecommendNovelDetailsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass locates under title_text, so a binding
   * keeps the same TextView for its lifetime.
   */
  @NonNull
  public final TextView titleText;

  protected SearchRecommendNovelDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static SearchRecommendNovelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRecommendNovelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchRecommendNovelDetailsBinding>inflateInternal(inflater, R.layout.search_recommend_novel_details, root, attachToRoot, component);
  }
}
