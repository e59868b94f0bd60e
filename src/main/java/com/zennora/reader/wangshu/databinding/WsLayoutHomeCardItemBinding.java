/*
 * Declares the home card item views (root layout, preview image and collection title) plus the
 * bindable RecommentContentBean. The subclass turns that bean into the title and episode-count
 * text.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;

public abstract class WsLayoutHomeCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final QMUIRadiusImageView ivPreview;

  @NonNull
  public final TextView tvCollectionTitle;

  /**
   * Assigned by setContentBean in the subclass and read there on each rebind to fill both texts.
   */
  @Bindable
  public RecommentContentBean mContentBean;

  /**
   * Only stores the views the subclass has already located from its bindings array.
   */
  public WsLayoutHomeCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, QMUIRadiusImageView ivPreview, TextView tvCollectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivPreview = ivPreview;
    this.tvCollectionTitle = tvCollectionTitle;
  }

  public abstract void setContentBean(@Nullable RecommentContentBean contentBean);
}
