/*
 * Holds typed, non-null references to every view of the content guide layout, so callers reach
 * them without lookups. A generated subclass resolves the views and hands them to the constructor.
 * The constructor passes the binding component, root view and observable field count to
 * ViewDataBinding before storing each reference. The views form four guide-point groups (left,
 * right, submit, vertical) plus a help-submit container, each built from a container, images and a
 * tips text.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no variables and no bind helpers, only the view references, and every field is final,
 * so the views stay fixed for the life of the binding.
 */
public abstract class HomepageContentGuideViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGuidePointLeft;

  @NonNull
  public final ConstraintLayout clGuidePointRight;

  @NonNull
  public final ConstraintLayout clGuidePointSubmit;

  @NonNull
  public final ConstraintLayout clGuidePointVertical;

  @NonNull
  public final ConstraintLayout clHelpSubmit;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivPointLeft;

  @NonNull
  public final ImageView ivPointRight;

  @NonNull
  public final ImageView ivSubmitCenter;

  @NonNull
  public final ImageView ivSubmitPointLeft;

  @NonNull
  public final ImageView ivVerticalBottom;

  @NonNull
  public final ImageView ivVerticalPoint;

  @NonNull
  public final ImageView ivVerticalTop;

  @NonNull
  public final TextView tvLeftTips;

  @NonNull
  public final TextView tvRightTips;

  @NonNull
  public final TextView tvSubmitButton;

  @NonNull
  public final TextView tvSubmitTips;

  @NonNull
  public final TextView tvVerticalTips;

  /**
   * Parameters arrive in field order, and a subclass must pass them in exactly this order, since
   * the types repeat and a swapped pair of ImageViews or TextViews would still compile.
   */
  public HomepageContentGuideViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clGuidePointLeft, ConstraintLayout clGuidePointRight, ConstraintLayout clGuidePointSubmit, ConstraintLayout clGuidePointVertical, ConstraintLayout clHelpSubmit, ImageView ivArrowLeft, ImageView ivArrowRight, ImageView ivPointLeft, ImageView ivPointRight, ImageView ivSubmitCenter, ImageView ivSubmitPointLeft, ImageView ivVerticalBottom, ImageView ivVerticalPoint, ImageView ivVerticalTop, TextView tvLeftTips, TextView tvRightTips, TextView tvSubmitButton, TextView tvSubmitTips, TextView tvVerticalTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuidePointLeft = clGuidePointLeft;
    this.clGuidePointRight = clGuidePointRight;
    this.clGuidePointSubmit = clGuidePointSubmit;
    this.clGuidePointVertical = clGuidePointVertical;
    this.clHelpSubmit = clHelpSubmit;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivPointLeft = ivPointLeft;
    this.ivPointRight = ivPointRight;
    this.ivSubmitCenter = ivSubmitCenter;
    this.ivSubmitPointLeft = ivSubmitPointLeft;
    this.ivVerticalBottom = ivVerticalBottom;
    this.ivVerticalPoint = ivVerticalPoint;
    this.ivVerticalTop = ivVerticalTop;
    this.tvLeftTips = tvLeftTips;
    this.tvRightTips = tvRightTips;
    this.tvSubmitButton = tvSubmitButton;
    this.tvSubmitTips = tvSubmitTips;
    this.tvVerticalTips = tvVerticalTips;
  }
}
