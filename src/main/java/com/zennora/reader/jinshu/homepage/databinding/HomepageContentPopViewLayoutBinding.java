/*
 * Declares the three views of the pop-up layout, which are a close image, a button text and a
 * content text, as final fields that a subclass fills once through the constructor, with no
 * bindable variables.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HomepageContentPopViewLayoutBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView closeView;
  @NonNull
  public final TextView buttonView;
  @NonNull
  public final AppCompatTextView contentView;

  public HomepageContentPopViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeView, TextView buttonView,
      AppCompatTextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.buttonView = buttonView;
    this.contentView = contentView;
  }
}
