/*
 * Holds typed references to a layout's cancel and confirm text views and its two divider views,
 * filled in once through this constructor by the generated subclass.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineDeleteFollowPopViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View downDivider;

  @NonNull
  public final View middleDivider;

  /**
   * The views arrive already looked up and cast; _localFieldCount is the number of observable
   * slots, zero when called from MineDeleteFollowPopViewLayoutBindingImpl.
   */
  public MineDeleteFollowPopViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelText, TextView confirmText, View downDivider,
      View middleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.downDivider = downDivider;
    this.middleDivider = middleDivider;
  }
}
