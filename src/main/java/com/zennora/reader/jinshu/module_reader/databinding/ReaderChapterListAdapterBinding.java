/*
 * Base type for a chapter list item binding that holds a title and a subtitle text view, and
 * passes the binding component, root and observable field count to ViewDataBinding.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class ReaderChapterListAdapterBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ReaderChapterListAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
