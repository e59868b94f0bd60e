/*
 * Exposes typed references to the nine views of a collection episode item, including a Lottie
 * animation and image views named for collect, mark, delete and select. It has no bindable
 * variables and no binding logic of its own.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;

public abstract class WsLayoutItemCollectionExposodesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final QMUIRadiusImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final LottieAnimationView lavExpose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final AppCompatTextView tvEpisodeTitle;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * Takes views a subclass has already located and only stores them; the local field count tells
   * the base class how many observable fields it may register, and this class itself registers
   * none.
   */
  public WsLayoutItemCollectionExposodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, QMUIRadiusImageView ivPreview,
      AppCompatImageView ivCollect, LottieAnimationView lavExpose, AppCompatImageView ivCover,
      AppCompatImageView ivMark, AppCompatTextView tvEpisodeTitle, AppCompatImageView ivDelete,
      AppCompatImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivPreview = ivPreview;
    this.ivCollect = ivCollect;
    this.lavExpose = lavExpose;
    this.ivCover = ivCover;
    this.ivMark = ivMark;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.ivDelete = ivDelete;
    this.ivSelect = ivSelect;
  }
}
