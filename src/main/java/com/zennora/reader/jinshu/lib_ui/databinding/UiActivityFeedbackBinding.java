/*
 * Gives typed access to the ui_activity_feedback layout and declares the two data variables it
 * binds. The seven views are handed in once by the constructor and kept in final fields.
 * mEditTextChangeProxy and mFeedbackStates are marked @Bindable and are written through the
 * abstract setters declared here. The three-argument inflate adds the default component, and the
 * four-argument form inflates the layout and returns the registered binding.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_ui.ui.FeedbackActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class UiActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBack;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView typeHintText;

  @NonNull
  public final ImageView screenshotImage;

  @NonNull
  public final TextView emptyHintText;

  @NonNull
  public final Button sendButton;

  @Bindable
  protected EditTextChangeProxy mEditTextChangeProxy;

  @Bindable
  protected FeedbackActivity.FeedbackActivityStates mFeedbackStates;

  public abstract void setEditTextChangeProxy(@Nullable EditTextChangeProxy editTextChangeProxy);

  public abstract void setFeedbackStates(@Nullable FeedbackActivity.FeedbackActivityStates feedbackStates);

  /**
   * Each located view is stored once here; because the fields are final, a binding keeps the same
   * views for its whole lifetime.
   */
  protected UiActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBack,
      EditText contentEdit,
      TextView feedbackTitle,
      TextView typeHintText,
      ImageView screenshotImage,
      TextView emptyHintText,
      Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.contentEdit = contentEdit;
    this.feedbackTitle = feedbackTitle;
    this.typeHintText = typeHintText;
    this.screenshotImage = screenshotImage;
    this.emptyHintText = emptyHintText;
    this.sendButton = sendButton;
  }

  @NonNull
  public static UiActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiActivityFeedbackBinding>inflateInternal(inflater, R.layout.ui_activity_feedback, root, attachToRoot, component);
  }
}
