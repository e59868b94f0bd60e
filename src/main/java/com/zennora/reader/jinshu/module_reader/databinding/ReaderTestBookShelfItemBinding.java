/*
 * Gives typed access to one shelf row in the test list: a single TextView for the book name, which
 * the test activity fills directly in onBindItem.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReaderTestBookShelfItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView bookNameTv;

  public ReaderTestBookShelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookNameTv = bookNameTv;
  }
}
