/*
 * Base binding that exposes a CardView and a FrameLayout, whose clicks the subclass routes to one
 * bindable ClickProxy. The constructor stores both views after ViewDataBinding receives the root
 * and local field count. setClickProxy is left abstract for the subclass to implement.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;

public abstract class ReaderRightMenuViewNewBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;
  @NonNull
  public final FrameLayout frameLayout;
  @Bindable
  public ClickProxy mClickProxy;

  public ReaderRightMenuViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);
}
