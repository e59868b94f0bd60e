/*
 * Wraps the list-end row layout, which exposes no child views, and inflates it through
 * R.layout.mine_history_no_more. The three-argument inflate supplies the default binding component
 * to the deprecated four-argument form.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding for the history list end row (static text).
 */
public abstract class MineHistoryNoMoreBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments because the layout publishes no view fields.
   */
  public MineHistoryNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineHistoryNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component. Both overloads return a binding whose root is
   * the inflated row.
   */
  @NonNull
  @Deprecated
  public static MineHistoryNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineHistoryNoMoreBinding>inflateInternal(inflater, R.layout.mine_history_no_more, root, attachToRoot, component);
  }
}
