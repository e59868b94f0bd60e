/*
 * Base binding type for the comment_item_more_child layout: it keeps the five views the layout
 * gives ids to and inflates that layout into a binding. A subclass supplies the views from its
 * bindings array through the constructor.
 */
package com.zennora.reader.jinshu.module_comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_comment.R;

public abstract class CommentItemMoreChildBinding extends ViewDataBinding {
  @NonNull
  public final View moreViewBg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvRetract;

  @NonNull
  public final View viewStartLine;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass may
   * listen to.
   */
  public CommentItemMoreChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View moreViewBg, ProgressBar progress, TextView tvExpand, TextView tvRetract,
      View viewStartLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreViewBg = moreViewBg;
    this.progress = progress;
    this.tvExpand = tvExpand;
    this.tvRetract = tvRetract;
    this.viewStartLine = viewStartLine;
  }

  @NonNull
  public static CommentItemMoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemMoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data binding mapper creates
    // for it, cast to this type.
    return ViewDataBinding.<CommentItemMoreChildBinding>inflateInternal(inflater, R.layout.comment_item_more_child, root, attachToRoot, component);
  }
}
