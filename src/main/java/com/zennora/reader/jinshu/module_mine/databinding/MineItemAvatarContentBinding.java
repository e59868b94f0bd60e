/*
 * Exposes the avatar image and selection mark of one avatar choice, holds a bindable
 * MineAvatarBean, and inflates R.layout.mine_item_avatar_content into a binding. A subclass
 * implements setAvatar. The short inflate forwards to the deprecated overload with the default
 * component.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.data.bean.MineAvatarBean;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding for one avatar choice: the image and its selected mark; variable avatar.
 */
public abstract class MineItemAvatarContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView selectImage;

  /**
   * Stays null until a subclass's setAvatar stores a value; this base class never writes it.
   */
  @Bindable
  protected MineAvatarBean mAvatar;

  /**
   * Both views are ImageViews passed by position, so avatarImage must come before selectImage.
   */
  public MineItemAvatarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage,
      ImageView selectImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.selectImage = selectImage;
  }

  /**
   * Abstract here, and there is no getter, so the avatar can be read only through mAvatar by
   * subclasses or by code in the same package.
   */
  public abstract void setAvatar(@Nullable MineAvatarBean avatar);

  @NonNull
  public static MineItemAvatarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemAvatarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemAvatarContentBinding>inflateInternal(inflater, R.layout.mine_item_avatar_content, root, attachToRoot, component);
  }
}
