/*
 * Holds a typed reference to a card image view and a CommonCardBean item, and leaves the item's
 * setter to a subclass.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;

/**
 * @see WsLayoutCommonCardItemBindingImpl
 */
public abstract class WsLayoutCommonCardItemBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView cardImage;

  @Bindable
  public CommonCardBean mItem;

  public WsLayoutCommonCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView cardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
  }

  public abstract void setItem(@Nullable CommonCardBean item);
}
