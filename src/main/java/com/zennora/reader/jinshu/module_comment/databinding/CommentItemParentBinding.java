/*
 * Binding base for the comment_item_parent layout. It exposes the avatar, content, like icon, like
 * count, time and username views as final fields, so callers reach them directly. A subclass
 * locates the views and passes them through the constructor. inflate() inflates
 * R.layout.comment_item_parent and returns the bound instance in one step.
 */
package com.zennora.reader.jinshu.module_comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.module_comment.R;

public abstract class CommentItemParentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView parentCommentAvatar;

  @NonNull
  public final TextView parentCommentContent;

  @NonNull
  public final ImageView parentCommentLike;

  @NonNull
  public final TextView parentCommentLikeNum;

  @NonNull
  public final TextView parentCommentTime;

  @NonNull
  public final TextView parentCommentUsername;

  /**
   * Each view argument is stored as given, so the subclass must pass them in this parameter order.
   */
  public CommentItemParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView parentCommentAvatar, TextView parentCommentContent, ImageView parentCommentLike,
      TextView parentCommentLikeNum, TextView parentCommentTime, TextView parentCommentUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentCommentAvatar = parentCommentAvatar;
    this.parentCommentContent = parentCommentContent;
    this.parentCommentLike = parentCommentLike;
    this.parentCommentLikeNum = parentCommentLikeNum;
    this.parentCommentTime = parentCommentTime;
    this.parentCommentUsername = parentCommentUsername;
  }

  @NonNull
  public static CommentItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload called with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout params; attachToRoot decides whether the view is added
    // to it, as with LayoutInflater.
    return ViewDataBinding.<CommentItemParentBinding>inflateInternal(inflater, R.layout.comment_item_parent, root, attachToRoot, component);
  }
}
