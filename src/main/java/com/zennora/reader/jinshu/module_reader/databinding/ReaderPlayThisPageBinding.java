/*
 * Holds typed references to a root ConstraintLayout, an ImageView and a TextView, plus two
 * bindable variables, a ReadBookFragmentStates and a ClickProxy. A subclass resolves the views and
 * passes them to the constructor, and it implements the abstract setters that apply the variables.
 * The constructor hands root and local field count to ViewDataBinding before it stores the views
 * in final fields, so the references never change after construction.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

public abstract class ReaderPlayThisPageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView playThisImage;
  @NonNull
  public final TextView playThisText;
  @Bindable
  public ReadBookFragmentStates mStates;
  @Bindable
  public ClickProxy mClickProxy;

  /**
   * The three views arrive already resolved from the inflated hierarchy, in the order rootLayout,
   * playThisImage, playThisText.
   */
  public ReaderPlayThisPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView playThisImage, TextView playThisText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.playThisImage = playThisImage;
    this.playThisText = playThisText;
  }

  public abstract void setStates(@Nullable ReadBookFragmentStates states);

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);
}
