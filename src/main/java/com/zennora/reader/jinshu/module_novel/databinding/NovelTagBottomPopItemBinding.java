/*
 * Keeps the single TextView of a tag item as the final field text, set once after the base class
 * is built.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NovelTagBottomPopItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  public NovelTagBottomPopItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
