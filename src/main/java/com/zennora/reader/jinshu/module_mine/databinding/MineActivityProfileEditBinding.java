/*
 * Data-binding class for the profile edit screen: it keeps final references to 21 layout views and
 * four bindable variables, which are the screen state, two text-change proxies and a click proxy.
 * The class is abstract, so a concrete subclass builds it, implements the setters and runs the
 * layout expressions that read those variables into the views. Callers inflate it and then call
 * the four setters. Until a variable is set its field is null, so any expression that reads it
 * finds no value.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity;

public abstract class MineActivityProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final View birthdayDivider;

  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final EditText introduceEdit;

  @NonNull
  public final View introduceDivider;

  @NonNull
  public final ImageView nicknameArrow;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView birthdayArrow;

  @NonNull
  public final ImageView signatureArrow;

  @NonNull
  public final ImageView sexArrow;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final View sexDivider;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView tvBirthdayTip;

  @NonNull
  public final TextView tvIntroduceTip;

  @NonNull
  public final TextView tvNickNameTip;

  @NonNull
  public final TextView tvPublishIdea;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView tvSexTip;

  /**
   * Screen state read by the layout's expressions; it sits in a protected field with no public
   * getter, so only subclass code can read it back.
   */
  @Bindable
  protected MineProfileEditActivity.MineProfileEditState mViewModel;

  /**
   * This is a separate proxy variable from mIntroduceProxy, so each one can be set or replaced on
   * its own.
   */
  @Bindable
  protected EditTextChangeProxy mNickNameProxy;

  @Bindable
  protected EditTextChangeProxy mIntroduceProxy;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * Takes the 3 base arguments and then the 21 views in a fixed order; eight are TextViews, five
   * are ImageViews and five are plain Views, so a call with two same-typed arguments swapped still
   * compiles and wires views to the wrong fields.
   */
  protected MineActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View birthdayDivider,
      EditText nicknameEdit,
      EditText introduceEdit,
      View introduceDivider,
      ImageView nicknameArrow,
      ImageView avatarImage,
      ImageView birthdayArrow,
      ImageView signatureArrow,
      ImageView sexArrow,
      View nameDivider,
      View sexDivider,
      RelativeLayout toolbarLayout,
      View topDivider,
      TextView birthdayText,
      TextView tvBirthdayTip,
      TextView tvIntroduceTip,
      TextView tvNickNameTip,
      TextView tvPublishIdea,
      TextView saveButton,
      TextView sexText,
      TextView tvSexTip) {
    // _localFieldCount sizes the base class's table of observable fields that layout expressions
    // listen to for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayDivider = birthdayDivider;
    this.nicknameEdit = nicknameEdit;
    this.introduceEdit = introduceEdit;
    this.introduceDivider = introduceDivider;
    this.nicknameArrow = nicknameArrow;
    this.avatarImage = avatarImage;
    this.birthdayArrow = birthdayArrow;
    this.signatureArrow = signatureArrow;
    this.sexArrow = sexArrow;
    this.nameDivider = nameDivider;
    this.sexDivider = sexDivider;
    this.toolbarLayout = toolbarLayout;
    this.topDivider = topDivider;
    this.birthdayText = birthdayText;
    this.tvBirthdayTip = tvBirthdayTip;
    this.tvIntroduceTip = tvIntroduceTip;
    this.tvNickNameTip = tvNickNameTip;
    this.tvPublishIdea = tvPublishIdea;
    this.saveButton = saveButton;
    this.sexText = sexText;
    this.tvSexTip = tvSexTip;
  }

  /**
   * The setters are abstract, so the concrete subclass decides how a new value is stored and
   * pushed to the views; this class declares no getters for them.
   */
  public abstract void setViewModel(@Nullable MineProfileEditActivity.MineProfileEditState viewModel);

  public abstract void setNickNameProxy(@Nullable EditTextChangeProxy nickNameProxy);

  public abstract void setIntroduceProxy(@Nullable EditTextChangeProxy introduceProxy);

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);
}
