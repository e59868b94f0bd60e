/*
 * Binding base for the comment_item_child layout. It exposes the avatar, content, like icon, time,
 * username and author-mark views as final fields, so code reaches them without looking them up. A
 * subclass fills the fields through the constructor after locating the views. Callers get an
 * instance from inflate(), which inflates R.layout.comment_item_child and binds it in one step.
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

public abstract class CommentItemChildBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView childCommentAvatar;

  @NonNull
  public final TextView childCommentContent;

  @NonNull
  public final ImageView childCommentLike;

  @NonNull
  public final TextView childCommentTime;

  @NonNull
  public final TextView childCommentUsername;

  @NonNull
  public final TextView childIsAuthor;

  /**
   * The views come from the subclass after it has found them in the inflated layout, and they are
   * stored as given.
   */
  public CommentItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView childCommentAvatar, TextView childCommentContent, ImageView childCommentLike,
      TextView childCommentTime, TextView childCommentUsername, TextView childIsAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childCommentAvatar = childCommentAvatar;
    this.childCommentContent = childCommentContent;
    this.childCommentLike = childCommentLike;
    this.childCommentTime = childCommentTime;
    this.childCommentUsername = childCommentUsername;
    this.childIsAuthor = childIsAuthor;
  }

  @NonNull
  public static CommentItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves as the deprecated overload does when called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout params. attachToRoot decides whether the view is added
    // to root, as with LayoutInflater.inflate.
    return ViewDataBinding.<CommentItemChildBinding>inflateInternal(inflater, R.layout.comment_item_child, root, attachToRoot, component);
  }
}
