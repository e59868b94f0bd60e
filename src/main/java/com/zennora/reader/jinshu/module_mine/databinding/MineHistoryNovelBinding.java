/*
 * Exposes the title and content TextViews of a novel history row and inflates
 * R.layout.mine_history_novel into a binding. The short inflate forwards to the deprecated one
 * with the default component.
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
 * Binding for a novel history row: title (book and chapter) and content.
 */
public abstract class MineHistoryNovelBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textContent;

  /**
   * Both views are TextViews passed by position, so title must come before content or the fields
   * swap silently.
   */
  public MineHistoryNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle,
      TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textContent = textContent;
  }

  @NonNull
  public static MineHistoryNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and returns it as this binding type. With attachToRoot true and a non-null
   * root, the row is also added to root.
   */
  @NonNull
  @Deprecated
  public static MineHistoryNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineHistoryNovelBinding>inflateInternal(inflater, R.layout.mine_history_novel, root, attachToRoot, component);
  }
}
