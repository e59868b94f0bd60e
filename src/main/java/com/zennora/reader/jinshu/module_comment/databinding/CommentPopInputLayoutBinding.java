/*
 * Abstract data-binding class for the comment input popup layout. It holds that layout's message
 * EditText and submit TextView. Its static bind methods attach it to a view already inflated from
 * comment_pop_input_layout, using DataBindingUtil's default component unless a component is given.
 */
package com.zennora.reader.jinshu.module_comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_comment.R;

public abstract class CommentPopInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText inputMessage;

  @NonNull
  public final android.widget.TextView submitButton;

  public CommentPopInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText inputMessage,
      android.widget.TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputMessage = inputMessage;
    this.submitButton = submitButton;
  }

  public static CommentPopInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentPopInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from comment_pop_input_layout, since the
    // layout id passed here picks which binding class is created.
    return (CommentPopInputLayoutBinding) bind(component, view, R.layout.comment_pop_input_layout);
  }
}
