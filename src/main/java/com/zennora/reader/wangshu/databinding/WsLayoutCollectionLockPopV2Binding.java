/*
 * Holds typed references to twelve views of a layout: two Groups, button and icon images, a close
 * image, text views for the button, the member button and the description, a title that is an
 * ExcludeFontPaddingTextView, and three plain Views. The subclass supplies each view, and the
 * constructor stores it in a final field after the ViewDataBinding base is set up.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

/**
 * @see WsLayoutCollectionLockPopV2BindingImpl
 */
public abstract class WsLayoutCollectionLockPopV2Binding extends ViewDataBinding {
  @NonNull
  public final Group groupButton;

  /**
   * A second Group, separate from groupButton; which views each one references is set by the
   * layout.
   */
  @NonNull
  public final Group groupButtonMember;

  @NonNull
  public final AppCompatImageView ivLockButton;

  @NonNull
  public final ImageView ivLockClose;

  @NonNull
  public final AppCompatImageView ivLockIcon;

  @NonNull
  public final AppCompatTextView tvLockButton;

  @NonNull
  public final AppCompatTextView tvLockButtonMember;

  @NonNull
  public final AppCompatTextView tvLockDesc;

  @NonNull
  public final ExcludeFontPaddingTextView tvLockTitle;

  @NonNull
  public final View viewLockButtonBg;

  @NonNull
  public final View viewLockButtonBgMember;

  @NonNull
  public final View viewLockButtonBgMemberHot;

  /**
   * The twelve views arrive already found and cast, in field order, and nothing here looks them up
   * or checks them.
   */
  public WsLayoutCollectionLockPopV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupButton, Group groupButtonMember,
      AppCompatImageView ivLockButton, ImageView ivLockClose, AppCompatImageView ivLockIcon,
      AppCompatTextView tvLockButton, AppCompatTextView tvLockButtonMember,
      AppCompatTextView tvLockDesc, ExcludeFontPaddingTextView tvLockTitle, View viewLockButtonBg,
      View viewLockButtonBgMember, View viewLockButtonBgMemberHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupButton = groupButton;
    this.groupButtonMember = groupButtonMember;
    this.ivLockButton = ivLockButton;
    this.ivLockClose = ivLockClose;
    this.ivLockIcon = ivLockIcon;
    this.tvLockButton = tvLockButton;
    this.tvLockButtonMember = tvLockButtonMember;
    this.tvLockDesc = tvLockDesc;
    this.tvLockTitle = tvLockTitle;
    this.viewLockButtonBg = viewLockButtonBg;
    this.viewLockButtonBgMember = viewLockButtonBgMember;
    this.viewLockButtonBgMemberHot = viewLockButtonBgMemberHot;
  }
}
