/*
 * Base binding that exposes the layout's single text view as markText and has no bindable
 * variables. The subclass resolves the view and passes it in through the constructor.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReaderPullMarkBinding extends ViewDataBinding {

  @NonNull
  public final TextView markText;

  public ReaderPullMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView markText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markText = markText;
  }
}
