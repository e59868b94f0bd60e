/*
 * Declares the default content fragment layout's image view, set once in the constructor, and a
 * @Bindable DefaultContentStates field that an implementing binding fills and reads when it binds.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageDefaultFragment;

public abstract class HomepageContentDefaultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView contentImageView;

  @Bindable
  public HomePageDefaultFragment.DefaultContentStates mDefaultStates;

  /**
   * _localFieldCount tells the base class how many observable slots the implementing binding
   * watches.
   */
  public HomepageContentDefaultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView contentImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageView = contentImageView;
  }
}
