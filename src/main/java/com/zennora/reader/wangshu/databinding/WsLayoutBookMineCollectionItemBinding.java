/*
 * Declares the views and the bindable book entity of a collection item layout: an audio type icon,
 * a read history label, a name label and a rounded preview image.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

public abstract class WsLayoutBookMineCollectionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView audioTypeIcon;

  @NonNull
  public final ExcludeFontPaddingTextView readHistoryView;

  @NonNull
  public final ExcludeFontPaddingTextView nameView;

  @NonNull
  public final QMUIRadiusImageView previewImage;

  @Bindable
  public NovelBookDetailEntity mBook;

  /**
   * The subclass passes the four views from its mapped slots; they are final and set only here.
   */
  public WsLayoutBookMineCollectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView audioTypeIcon,
      ExcludeFontPaddingTextView readHistoryView, ExcludeFontPaddingTextView nameView,
      QMUIRadiusImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTypeIcon = audioTypeIcon;
    this.readHistoryView = readHistoryView;
    this.nameView = nameView;
    this.previewImage = previewImage;
  }

  /**
   * Abstract so the subclass can mark the book dirty and schedule a rebind.
   */
  public abstract void setBook(@Nullable NovelBookDetailEntity book);
}
