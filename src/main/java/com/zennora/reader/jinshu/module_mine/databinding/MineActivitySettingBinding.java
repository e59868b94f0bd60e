/*
 * Holds the typed view references for the main settings layout and its click proxy variable, and
 * leaves the binding logic to the generated subclass. The subclass constructor supplies every view
 * once, and the fields are final afterwards.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView;

public abstract class MineActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final CommonItemView bufferDestroyItem;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final CommonItemView firstItem;

  @NonNull
  public final CommonItemView fourthItem;

  @NonNull
  public final CommonItemView helpFeedbackItem;

  @NonNull
  public final CommonItemView fifthItem;

  @NonNull
  public final CommonItemView personalRecommendItem;

  @NonNull
  public final CommonItemView seventhItem;

  @NonNull
  public final CommonItemView signOutItem;

  @NonNull
  public final CommonItemView secondItem;

  @NonNull
  public final CommonItemView thirdItem;

  @NonNull
  public final CommonItemView thirdShareItem;

  @NonNull
  public final CommonItemView sixthItem;

  /**
   * Set under the BR.click variable id by the subclass's setClickProxy; it stays null until then.
   */
  @Bindable
  public ClickProxy mClickProxy;

  /**
   * Parameters arrive in a different order from the field declarations, so a caller must match
   * this signature rather than the field list. Mixing up two CommonItemView arguments would still
   * compile.
   */
  public MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, CommonItemView seventhItem, CommonItemView firstItem,
      CommonItemView bufferDestroyItem, CommonItemView fourthItem, CommonItemView helpFeedbackItem,
      CommonItemView secondItem, CommonItemView thirdItem, CommonItemView personalRecommendItem,
      CommonItemView sixthItem, CommonItemView signOutItem, CommonItemView fifthItem,
      CommonItemView thirdShareItem, TextView feedbackTitle) {
    // The local field count tells the base class how many observable fields the subclass will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bufferDestroyItem = bufferDestroyItem;
    this.feedbackTitle = feedbackTitle;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.helpFeedbackItem = helpFeedbackItem;
    this.fifthItem = fifthItem;
    this.personalRecommendItem = personalRecommendItem;
    this.seventhItem = seventhItem;
    this.signOutItem = signOutItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.thirdShareItem = thirdShareItem;
    this.sixthItem = sixthItem;
  }
}
