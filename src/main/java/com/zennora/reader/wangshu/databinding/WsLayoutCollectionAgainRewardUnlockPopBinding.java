/*
 * Holds typed references to the four views of a layout: a top background image, a close image, a
 * button text view and a title text view. The subclass finds each view and passes it in, and once
 * the ViewDataBinding base is set up each one is stored in a final field.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

/**
 * @see WsLayoutCollectionAgainRewardUnlockPopBindingImpl
 */
public abstract class WsLayoutCollectionAgainRewardUnlockPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgainRewardTopBg;

  @NonNull
  public final ImageView ivLockClose;

  @NonNull
  public final AppCompatTextView tvLockButton;

  @NonNull
  public final ExcludeFontPaddingTextView tvLockTitle;

  /**
   * The views arrive already found and cast, and this constructor does no lookup of its own.
   */
  public WsLayoutCollectionAgainRewardUnlockPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAgainRewardTopBg, ImageView ivLockClose,
      AppCompatTextView tvLockButton, ExcludeFontPaddingTextView tvLockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgainRewardTopBg = ivAgainRewardTopBg;
    this.ivLockClose = ivLockClose;
    this.tvLockButton = tvLockButton;
    this.tvLockTitle = tvLockTitle;
  }
}
