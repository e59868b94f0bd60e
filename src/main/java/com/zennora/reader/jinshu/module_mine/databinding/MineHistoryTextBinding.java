/*
 * Exposes the title and content TextViews of a text history row and inflates
 * R.layout.mine_history_text into a binding. The short inflate forwards to the deprecated overload
 * with the default binding component.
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
 * Binding for a text history row: title and content.
 */
public abstract class MineHistoryTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textContent;

  /**
   * Title comes before content. Both are TextViews, so swapped arguments would compile and put
   * text in the wrong view.
   */
  public MineHistoryTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle,
      TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textContent = textContent;
  }

  @NonNull
  public static MineHistoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation through inflateInternal and returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static MineHistoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineHistoryTextBinding>inflateInternal(inflater, R.layout.mine_history_text, root, attachToRoot, component);
  }
}
