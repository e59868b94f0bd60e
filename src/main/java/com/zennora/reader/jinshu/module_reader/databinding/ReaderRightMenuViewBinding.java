/*
 * Base binding for a layout with no named views, holding one bindable ClickProxy that the subclass
 * applies to the click handling of the root view.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;

public abstract class ReaderRightMenuViewBinding extends ViewDataBinding {

  @Bindable
  public ClickProxy mClickProxy;

  public ReaderRightMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
