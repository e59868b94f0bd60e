/*
 * Exposes the header TextView of the history header layout and inflates that layout into a
 * binding. The three-argument inflate forwards to the four-argument one with the default binding
 * component, and that one inflates R.layout.mine_history_header.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding for a history section header.
 */
public abstract class MineHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  /**
   * Public so the concrete subclass can pass in the mapped TextView. The local field count goes
   * straight to the base.
   */
  public MineHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static MineHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. When attachToRoot is true and a root is
   * given, the inflated view is also added to root.
   */
  @NonNull
  @Deprecated
  public static MineHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineHistoryHeaderBinding>inflateInternal(inflater, R.layout.mine_history_header, root, attachToRoot, component);
  }
}
