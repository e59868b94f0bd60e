/*
 * Gives typed access to the search_recommend_novel_online_read layout, which exposes no child
 * views, only the root. The three-argument inflate supplies the default binding component and
 * delegates to the four-argument form, which inflates the layout resource and returns the binding
 * registered for it.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class SearchRecommendNovelOnlineReadBinding extends ViewDataBinding {
  protected SearchRecommendNovelOnlineReadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view fields are passed up, so the layout is reached only through the root held by the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchRecommendNovelOnlineReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRecommendNovelOnlineReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchRecommendNovelOnlineReadBinding>inflateInternal(inflater, R.layout.search_recommend_novel_online_read, root, attachToRoot, component);
  }
}
