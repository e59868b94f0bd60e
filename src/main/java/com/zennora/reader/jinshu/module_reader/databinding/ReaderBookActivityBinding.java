/*
 * Holds the reader activity's fragment container view and one bindable slot for the activity's
 * states object, both filled in by the concrete subclass.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;

public abstract class ReaderBookActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Null until setStates, or setVariable with BR.vm, assigns it.
   */
  @Bindable
  public ReadBookActivity.ReadBookActivityStates mStates;

  public ReaderBookActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
