/*
 * Exposes the TextView of one tag chip on a result card and inflates the tag layout. Both inflate
 * overloads end in inflateInternal with R.layout.search_layout_tag, and the three-argument one
 * only adds DataBindingUtil's default component. The only field, tagTv, is set once by the
 * constructor from the view the subclass looks up.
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
 * View references for search_layout_tag: one tag of a result card.
 */
public abstract class SearchLayoutTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagTv;

  public SearchLayoutTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagTv = tagTv;
  }

  @NonNull
  public static SearchLayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutTagBinding>inflateInternal(inflater, R.layout.search_layout_tag, root, attachToRoot, component);
  }
}
