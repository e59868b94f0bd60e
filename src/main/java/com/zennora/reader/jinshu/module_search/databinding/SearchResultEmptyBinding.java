/*
 * Holds the two views of the empty search result layout, an image and a text, and inflates
 * R.layout.search_result_empty into a binding of this type.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_search.R;

public abstract class SearchResultEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTv;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the two views are stored once.
   */
  public SearchResultEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, TextView emptyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyTv = emptyTv;
  }

  /**
   * Uses the default DataBindingComponent and delegates to the four-argument form.
   */
  @NonNull
  public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal returns the binding built for R.layout.search_result_empty, typed as this
   * class.
   */
  @Deprecated
  @NonNull
  public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultEmptyBinding>inflateInternal(inflater, R.layout.search_result_empty, root, attachToRoot, component);
  }
}
