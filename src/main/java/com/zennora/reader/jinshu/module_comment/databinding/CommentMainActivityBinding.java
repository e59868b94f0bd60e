/*
 * Binding base for the comment_main_activity layout, exposing its FrameLayout as the container
 * field. inflate() inflates R.layout.comment_main_activity with the default component, and the
 * deprecated overload takes an explicit component. A subclass locates the FrameLayout and passes
 * it through the constructor.
 */
package com.zennora.reader.jinshu.module_comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_comment.R;

public abstract class CommentMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  public CommentMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given by the subclass that found it in the inflated layout.
    this.container = container;
  }

  @NonNull
  public static CommentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentMainActivityBinding>inflateInternal(inflater, R.layout.comment_main_activity, root, attachToRoot, component);
  }
}
