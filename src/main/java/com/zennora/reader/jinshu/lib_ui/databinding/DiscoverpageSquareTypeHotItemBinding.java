/*
 * Base binding for a hot item. It exposes the item's nine child views as public final fields: a
 * title, the content text, and icon and counter views for the item's actions. The inflate methods
 * produce a binding for that layout, with the no-component overload delegating through the default
 * component.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageSquareTypeHotItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  /**
   * The nine views arrive in alphabetical field order, from collectIcon to title. The subclass
   * must cast its slots in this order, since views of the same type in the wrong position would be
   * accepted without error.
   */
  protected DiscoverpageSquareTypeHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collectIcon,
      TextView collectText,
      ImageView comment,
      TextView commentText,
      TextView content,
      ImageView likeIcon,
      TextView likeText,
      ImageView share,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectIcon = collectIcon;
    this.collectText = collectText;
    this.comment = comment;
    this.commentText = commentText;
    this.content = content;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.share = share;
    this.title = title;
  }

  @NonNull
  public static DiscoverpageSquareTypeHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageSquareTypeHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The hot-all layout includes this layout three times, and each include is bound as a separate
    // instance of this type.
    return ViewDataBinding.<DiscoverpageSquareTypeHotItemBinding>inflateInternal(inflater, R.layout.discoverpage_square_type_hot_item, root, attachToRoot, component);
  }
}
