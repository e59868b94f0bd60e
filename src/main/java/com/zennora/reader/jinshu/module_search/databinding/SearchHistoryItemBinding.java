/*
 * Holds the two view fields of a history row and inflates its layout through ViewDataBinding. The
 * three-argument inflate uses DataBindingUtil's default component, and the four-argument form
 * passes a given component straight to inflateInternal.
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

/**
 * View references for search_history_item: a history word and its delete button.
 */
public abstract class SearchHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteHistoryIv;

  @NonNull
  public final TextView historyTv;

  /**
   * The two views are stored in final fields, so a binding keeps the same views for its whole
   * life.
   */
  public SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteHistoryIv,
      TextView historyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteHistoryIv = deleteHistoryIv;
    this.historyTv = historyTv;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only decides whether the inflated view is added to root; a binding is returned
    // in both cases.
    return ViewDataBinding.<SearchHistoryItemBinding>inflateInternal(inflater, R.layout.search_history_item, root, attachToRoot, component);
  }
}
