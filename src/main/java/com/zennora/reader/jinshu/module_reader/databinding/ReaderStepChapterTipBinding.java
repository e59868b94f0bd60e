/*
 * Base binding that exposes a root ConstraintLayout and a tip TextView, with no bindable
 * variables. A subclass resolves both views and passes them to the constructor, which stores them
 * in final fields once ViewDataBinding has received the root and the local field count.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReaderStepChapterTipBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView tipText;

  public ReaderStepChapterTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tipText = tipText;
  }
}
