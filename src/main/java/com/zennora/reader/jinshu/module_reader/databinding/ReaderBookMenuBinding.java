/*
 * Holds typed references to the reader menu layout's views, including its root ConstraintLayout
 * and two mask views. It also keeps a states object and a click proxy in bindable fields, which a
 * subclass sets through the two abstract setters.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

public abstract class ReaderBookMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout topMenuLayout;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View leftMaskView;

  @NonNull
  public final View rightMaskView;

  @Bindable
  public ReadBookFragmentStates mStates;

  @Bindable
  public ClickProxy mClickProxy;

  public ReaderBookMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuIcon, LinearLayout topMenuLayout, LinearLayout bottomMenuLayout,
      ConstraintLayout rootLayout, View leftMaskView, View rightMaskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
    this.topMenuLayout = topMenuLayout;
    this.bottomMenuLayout = bottomMenuLayout;
    this.rootLayout = rootLayout;
    this.leftMaskView = leftMaskView;
    this.rightMaskView = rightMaskView;
  }

  /**
   * Both setters accept null; what a given value changes on screen depends on the subclass's
   * implementation.
   */
  public abstract void setStates(@Nullable ReadBookFragmentStates states);

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);
}
