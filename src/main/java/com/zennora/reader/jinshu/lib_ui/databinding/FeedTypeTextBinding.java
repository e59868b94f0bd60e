/*
 * Holds the six views of the feed_type_text layout as public final fields, filled once by a
 * subclass constructor. The inflate methods hand R.layout.feed_type_text to
 * ViewDataBinding.inflateInternal, which creates the views and returns the binding that owns them.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class FeedTypeTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final Button favorButton;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final TextView nickName;

  /**
   * Parameters arrive in alphabetical field order, so a subclass must pass currentText before
   * currentTitle regardless of where they sit in the layout. _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected FeedTypeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIcon,
      TextView currentText,
      TextView currentTitle,
      Button favorButton,
      TextView favorCount,
      TextView nickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.currentText = currentText;
    this.currentTitle = currentTitle;
    this.favorButton = favorButton;
    this.favorCount = favorCount;
    this.nickName = nickName;
  }

  @NonNull
  public static FeedTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot only adds the new view to root when
    // root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that still does the actual work, forwarding component as given.
    return ViewDataBinding.<FeedTypeTextBinding>inflateInternal(inflater, R.layout.feed_type_text, root, attachToRoot, component);
  }
}
