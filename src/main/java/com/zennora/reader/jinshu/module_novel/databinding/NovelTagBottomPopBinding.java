/*
 * Abstract holder for the tag pop-up's views: a title, a close icon, a RecyclerView of tags, and
 * cancel and confirm texts. A subclass locates the views and passes them to the constructor in its
 * parameter order, and each is kept in a final field. No inflate helper is declared here.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NovelTagBottomPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  public NovelTagBottomPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, RecyclerView tagList, TextView cancelText, TextView confirmText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.tagList = tagList;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }
}
