/*
 * Holds typed references to seven views of a layout: a close image, an icon image, a top image,
 * text views for the button, the description and the gold reward, and a plain View. The subclass
 * finds each one and passes it in, and the constructor keeps it in a final field once the
 * ViewDataBinding base is set up.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * @see WsLayoutCollectionLockSuccessBindingImpl
 */
public abstract class WsLayoutCollectionLockSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLockSuccessClose;

  @NonNull
  public final AppCompatImageView ivLockSuccessIcon;

  @NonNull
  public final AppCompatImageView ivLockSuccessTop;

  @NonNull
  public final AppCompatTextView tvLockSuccessButton;

  @NonNull
  public final AppCompatTextView tvLockSuccessDesc;

  @NonNull
  public final AppCompatTextView tvSuccessGoldReward;

  @NonNull
  public final View viewBottomSpace;

  /**
   * The seven views arrive already found and cast, in field order, and no lookup or check happens
   * here.
   */
  public WsLayoutCollectionLockSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLockSuccessClose, AppCompatImageView ivLockSuccessIcon,
      AppCompatImageView ivLockSuccessTop, AppCompatTextView tvLockSuccessButton,
      AppCompatTextView tvLockSuccessDesc, AppCompatTextView tvSuccessGoldReward,
      View viewBottomSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLockSuccessClose = ivLockSuccessClose;
    this.ivLockSuccessIcon = ivLockSuccessIcon;
    this.ivLockSuccessTop = ivLockSuccessTop;
    this.tvLockSuccessButton = tvLockSuccessButton;
    this.tvLockSuccessDesc = tvLockSuccessDesc;
    this.tvSuccessGoldReward = tvSuccessGoldReward;
    this.viewBottomSpace = viewBottomSpace;
  }
}
