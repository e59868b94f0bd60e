/*
 * Binding for common_layout_list_edit_bottom_pop, a bar with select and delete texts. inflate
 * builds it through ViewDataBinding with a chosen or default component, and the subclass passes in
 * the two TextViews it finds.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class CommonLayoutListEditBottomPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView selectText;

  /**
   * The two views are stored once, in the order deleteText then selectText, and the subclass must
   * keep that order.
   */
  protected CommonLayoutListEditBottomPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteText,
      TextView selectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteText = deleteText;
    this.selectText = selectText;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static CommonLayoutListEditBottomPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates common_layout_list_edit_bottom_pop under root, attaching it when asked, and returns
   * the typed binding.
   */
  @NonNull
  @Deprecated
  public static CommonLayoutListEditBottomPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutListEditBottomPopBinding>inflateInternal(inflater, R.layout.common_layout_list_edit_bottom_pop, root, attachToRoot, component);
  }
}
