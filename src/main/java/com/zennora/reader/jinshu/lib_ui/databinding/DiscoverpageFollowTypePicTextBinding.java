/*
 * Holds final, typed references to the twenty views of the discoverpage_follow_type_pic_text
 * layout, letting callers update them without id lookups. The static inflate methods pass that
 * layout to ViewDataBinding.inflateInternal. DiscoverpageFollowTypePicTextBindingImpl feeds the
 * protected constructor from its mapped bindings array. This layout has a single image view, picH,
 * where the two-picture variant has two.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Holds views only; rebinding and dirty tracking live in the subclass.
 */
public abstract class DiscoverpageFollowTypePicTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView bookDescriptionBottom;

  @NonNull
  public final TextView bookTitleBottom;

  @NonNull
  public final RelativeLayout bookWidget;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnFollowed;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final Button favorButton;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final ImageView picChapterBottom;

  /**
   * picH is filled from slot 9, R.id.pic_h, in the subclass map.
   */
  @NonNull
  public final ImageView picH;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final Button starButton;

  @NonNull
  public final TextView starCount;

  @NonNull
  public final HorizontalScrollView tagsHolder;

  @NonNull
  public final LinearLayout tagsHolderInner;

  @NonNull
  public final TextView userName;

  /**
   * Order matters: the subclass passes cast array entries positionally. For example, moreButton
   * receives bindings[4] and picH receives bindings[9]. Reordering parameters of the same type
   * would compile yet swap views.
   */
  protected DiscoverpageFollowTypePicTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      TextView bookDescriptionBottom,
      TextView bookTitleBottom,
      RelativeLayout bookWidget,
      Button btnFollow,
      Button btnFollowed,
      TextView commentCount,
      Button favorButton,
      TextView favorCount,
      TextView mainText,
      TextView mainTitle,
      Button moreButton,
      ImageView picChapterBottom,
      ImageView picH,
      TextView publishTime,
      Button starButton,
      TextView starCount,
      HorizontalScrollView tagsHolder,
      LinearLayout tagsHolderInner,
      TextView userName) {
    // Must come first; the subclass passes 0 since it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bookDescriptionBottom = bookDescriptionBottom;
    this.bookTitleBottom = bookTitleBottom;
    this.bookWidget = bookWidget;
    this.btnFollow = btnFollow;
    this.btnFollowed = btnFollowed;
    this.commentCount = commentCount;
    this.favorButton = favorButton;
    this.favorCount = favorCount;
    this.mainText = mainText;
    this.mainTitle = mainTitle;
    this.moreButton = moreButton;
    this.picChapterBottom = picChapterBottom;
    this.picH = picH;
    this.publishTime = publishTime;
    this.starButton = starButton;
    this.starCount = starCount;
    this.tagsHolder = tagsHolder;
    this.tagsHolderInner = tagsHolderInner;
    this.userName = userName;
  }

  @NonNull
  public static DiscoverpageFollowTypePicTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageFollowTypePicTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.discoverpage_follow_type_pic_text. When attachToRoot is true, the view is
    // added to root, which may be null.
    return ViewDataBinding.<DiscoverpageFollowTypePicTextBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_pic_text, root, attachToRoot, component);
  }
}
