/*
 * Holds the one view of a bottom-select-dialog row, its TextView.
 * CommonItemBottomSelectDialogBindingImpl builds it from the row's inflated view tree.
 */
package com.zennora.reader.jinshu.lib_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of common_item_bottom_select_dialog: one row of the bottom select dialog, with no
 * bound variables.
 */
public abstract class CommonItemBottomSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  public CommonItemBottomSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    // The text view is final and set once here, so callers can write to it straight after the
    // binding is made.
    this.tvItem = tvItem;
  }
}
