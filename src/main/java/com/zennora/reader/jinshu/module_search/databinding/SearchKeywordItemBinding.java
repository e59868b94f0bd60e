/*
 * Exposes the keyword TextView of one suggestion row and inflates that row's layout. The
 * three-argument inflate fills in DataBindingUtil's default component and calls the four-argument
 * form. That form passes R.layout.search_keyword_item to inflateInternal and returns the result as
 * this binding type.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zennora.reader.jinshu.module_search.R;

/**
 * View references for search_keyword_item: one suggested word.
 */
public abstract class SearchKeywordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView keyTv;

  public SearchKeywordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView keyTv) {
    // _localFieldCount is the number of observable fields the subclass tracks, and
    // SearchKeywordItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.keyTv = keyTv;
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchKeywordItemBinding>inflateInternal(inflater, R.layout.search_keyword_item, root, attachToRoot, component);
  }
}
