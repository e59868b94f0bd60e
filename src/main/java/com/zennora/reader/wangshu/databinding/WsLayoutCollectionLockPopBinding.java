/*
 * Holds typed references to nine views of a layout: a Group, button and icon images, a close
 * image, four text views for the button, the description, a second tip and the title, and a plain
 * View. The subclass passes each one in, and the constructor stores it in a final field once the
 * ViewDataBinding base is built.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * @see WsLayoutCollectionLockPopBindingImpl
 */
public abstract class WsLayoutCollectionLockPopBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, which applies a visibility change to every view it references.
   */
  @NonNull
  public final Group groupButton;

  @NonNull
  public final AppCompatImageView ivLockButton;

  @NonNull
  public final ImageView ivLockClose;

  @NonNull
  public final AppCompatImageView ivLockIcon;

  @NonNull
  public final AppCompatTextView tvLockButton;

  @NonNull
  public final AppCompatTextView tvLockDesc;

  @NonNull
  public final AppCompatTextView tvLockDescTips2;

  @NonNull
  public final AppCompatTextView tvLockTitle;

  @NonNull
  public final View viewLockButtonBg;

  /**
   * The nine views arrive already found and cast, in field order, and the constructor only assigns
   * them.
   */
  public WsLayoutCollectionLockPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupButton, AppCompatImageView ivLockButton,
      ImageView ivLockClose, AppCompatImageView ivLockIcon, AppCompatTextView tvLockButton,
      AppCompatTextView tvLockDesc, AppCompatTextView tvLockDescTips2, AppCompatTextView tvLockTitle,
      View viewLockButtonBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupButton = groupButton;
    this.ivLockButton = ivLockButton;
    this.ivLockClose = ivLockClose;
    this.ivLockIcon = ivLockIcon;
    this.tvLockButton = tvLockButton;
    this.tvLockDesc = tvLockDesc;
    this.tvLockDescTips2 = tvLockDescTips2;
    this.tvLockTitle = tvLockTitle;
    this.viewLockButtonBg = viewLockButtonBg;
  }
}
