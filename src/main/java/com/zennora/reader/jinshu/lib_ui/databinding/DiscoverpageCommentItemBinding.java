/*
 * Typed handle for the discoverpage_comment_item layout, exposing fifteen views as final fields.
 * They are named for an avatar, brief and publish time, the comment content, a parent cover and
 * title, a book info block with cover and title, and favor, comment and star buttons or counts. A
 * subclass finds these views and passes them to the constructor in the parameter order declared
 * here. Callers get an instance through inflate, which delegates to
 * ViewDataBinding.inflateInternal with the layout resource.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMoreSelection;

  @NonNull
  public final TextView commentBrief;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentUserAvatar;

  @NonNull
  public final Button favorButton;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final ImageView mainCommentBookCover;

  @NonNull
  public final LinearLayout mainCommentBookInfo;

  @NonNull
  public final TextView mainCommentBookTitle;

  @NonNull
  public final ImageView mainParentCover;

  @NonNull
  public final TextView mainParentTitle;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final Button starButton;

  @NonNull
  public final TextView starCount;

  /**
   * The fifteen view parameters come in alphabetical field order, and a subclass must pass them in
   * exactly this order. Several share a type, so swapping two TextViews, for example, still
   * compiles but wires the wrong view to the field.
   */
  protected DiscoverpageCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMoreSelection,
      TextView commentBrief,
      TextView commentContent,
      TextView commentCount,
      ImageView commentUserAvatar,
      Button favorButton,
      TextView favorCount,
      ImageView mainCommentBookCover,
      LinearLayout mainCommentBookInfo,
      TextView mainCommentBookTitle,
      ImageView mainParentCover,
      TextView mainParentTitle,
      TextView publishTime,
      Button starButton,
      TextView starCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreSelection = btnMoreSelection;
    this.commentBrief = commentBrief;
    this.commentContent = commentContent;
    this.commentCount = commentCount;
    this.commentUserAvatar = commentUserAvatar;
    this.favorButton = favorButton;
    this.favorCount = favorCount;
    this.mainCommentBookCover = mainCommentBookCover;
    this.mainCommentBookInfo = mainCommentBookInfo;
    this.mainCommentBookTitle = mainCommentBookTitle;
    this.mainParentCover = mainParentCover;
    this.mainParentTitle = mainParentTitle;
    this.publishTime = publishTime;
    this.starButton = starButton;
    this.starCount = starCount;
  }

  @NonNull
  public static DiscoverpageCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates discoverpage_comment_item under root, attaching only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<DiscoverpageCommentItemBinding>inflateInternal(inflater, R.layout.discoverpage_comment_item, root, attachToRoot, component);
  }
}
