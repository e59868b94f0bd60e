/*
 * Declares the dark-mode settings binding's view references, its dark-mode state and its click
 * proxy, for the generated subclass to fill and bind.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingDarkModeActivity;

/**
 * Base for the dark-mode layout binding. mDarkModeState is set under the variable id "vm".
 */
public abstract class MineActivitySettingDarkModeBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout lightModeOption;

  @NonNull
  public final LinearLayout darkModeOption;

  @NonNull
  public final TextView feedbackTitle;

  /**
   * The subclass reads this state's darkMode field, which decides which option row is shown as
   * selected.
   */
  @Bindable
  public SettingDarkModeActivity.SettingDarkModeActivityStates mDarkModeState;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * Callers must follow this parameter order, not the field order. The two LinearLayout option
   * rows can be swapped without a compile error.
   */
  public MineActivitySettingDarkModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, LinearLayout lightModeOption, TextView feedbackTitle,
      LinearLayout darkModeOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.lightModeOption = lightModeOption;
    this.feedbackTitle = feedbackTitle;
    this.darkModeOption = darkModeOption;
  }
}
