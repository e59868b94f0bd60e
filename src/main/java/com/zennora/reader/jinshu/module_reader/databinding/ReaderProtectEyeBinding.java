/*
 * Base binding for a layout with no named views and no variables; it only forwards root and local
 * field count to ViewDataBinding.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReaderProtectEyeBinding extends ViewDataBinding {

  public ReaderProtectEyeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
