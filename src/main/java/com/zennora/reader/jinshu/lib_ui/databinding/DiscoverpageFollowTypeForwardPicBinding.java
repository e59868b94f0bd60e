/*
 * Defines the view handles for the discoverpage_follow_type_forward_pic layout: one public final
 * field per view that has an id, each assigned once by the protected constructor. Callers get an
 * instance through the static inflate methods, which pass the layout resource to
 * ViewDataBinding.inflateInternal. The concrete subclass,
 * DiscoverpageFollowTypeForwardPicBindingImpl, finds each view and hands it to this constructor.
 * Code that fills the card reads and writes the views through these fields, because the type holds
 * no data variables of its own.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageFollowTypeForwardPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView bookDescription;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnFollowed;

  @NonNull
  public final Button collectButton;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button favorButton;

  @NonNull
  public final TextView favorCount;

  /**
   * forwardImage1 to forwardImage3 are a separate trio from picOne, picTwo and picThree. Each of
   * the six is bound to its own layout id, so setting images on one trio leaves the other
   * untouched.
   */
  @NonNull
  public final ImageView forwardImage1;

  @NonNull
  public final ImageView forwardImage2;

  @NonNull
  public final ImageView forwardImage3;

  @NonNull
  public final TextView forwardText;

  @NonNull
  public final View hiddenView;

  @NonNull
  public final Button likeButton;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView picChapter;

  @NonNull
  public final ImageView picOne;

  @NonNull
  public final ImageView picThree;

  @NonNull
  public final ImageView picTwo;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final Button starButton;

  @NonNull
  public final TextView starCount;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final HorizontalScrollView tagsHolder;

  @NonNull
  public final LinearLayout tagsHolderInner;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the field order, which is alphabetical.
   * DiscoverpageFollowTypeForwardPicBindingImpl passes its mapped views by position in this same
   * order, so inserting, removing or reordering a parameter shifts every later argument. For
   * example, bookDescription, the third parameter, receives bindings[24], which is the slot mapped
   * from R.id.book_description.
   */
  protected DiscoverpageFollowTypeForwardPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      ImageView avatarImage,
      TextView bookDescription,
      TextView bookTitle,
      Button btnFollow,
      Button btnFollowed,
      Button collectButton,
      TextView collectCount,
      TextView collectCountText,
      TextView commentCount,
      TextView commentCountText,
      LinearLayout contentLayout,
      TextView contentText,
      Button favorButton,
      TextView favorCount,
      ImageView forwardImage1,
      ImageView forwardImage2,
      ImageView forwardImage3,
      TextView forwardText,
      View hiddenView,
      Button likeButton,
      TextView likeCount,
      TextView likeCountText,
      TextView mainText,
      TextView mainTitle,
      Button moreBtn,
      TextView nicknameText,
      ImageView picChapter,
      ImageView picOne,
      ImageView picThree,
      ImageView picTwo,
      TextView publishTime,
      TextView shareText,
      Button starButton,
      TextView starCount,
      LinearLayout tagContainer,
      LinearLayout tagLayout,
      HorizontalScrollView tagsHolder,
      LinearLayout tagsHolderInner,
      TextView timeText,
      TextView userName) {
    // The base class receives the component, the root view and the number of observed local fields
    // before any handle is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarImage = avatarImage;
    this.bookDescription = bookDescription;
    this.bookTitle = bookTitle;
    this.btnFollow = btnFollow;
    this.btnFollowed = btnFollowed;
    this.collectButton = collectButton;
    this.collectCount = collectCount;
    this.collectCountText = collectCountText;
    this.commentCount = commentCount;
    this.commentCountText = commentCountText;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.favorButton = favorButton;
    this.favorCount = favorCount;
    this.forwardImage1 = forwardImage1;
    this.forwardImage2 = forwardImage2;
    this.forwardImage3 = forwardImage3;
    this.forwardText = forwardText;
    this.hiddenView = hiddenView;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.likeCountText = likeCountText;
    this.mainText = mainText;
    this.mainTitle = mainTitle;
    this.moreBtn = moreBtn;
    this.nicknameText = nicknameText;
    this.picChapter = picChapter;
    this.picOne = picOne;
    this.picThree = picThree;
    this.picTwo = picTwo;
    this.publishTime = publishTime;
    this.shareText = shareText;
    this.starButton = starButton;
    this.starCount = starCount;
    this.tagContainer = tagContainer;
    this.tagLayout = tagLayout;
    this.tagsHolder = tagsHolder;
    this.tagsHolderInner = tagsHolderInner;
    this.timeText = timeText;
    this.userName = userName;
  }

  /**
   * This overload delegates with DataBindingUtil.getDefaultComponent() as the component. Under the
   * usual LayoutInflater rule, if attachToRoot is false and root is non-null, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DiscoverpageFollowTypeForwardPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageFollowTypeForwardPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.discoverpage_follow_type_forward_pic and returns its
    // binding, typed here by the explicit generic argument.
    return ViewDataBinding.<DiscoverpageFollowTypeForwardPicBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_forward_pic, root, attachToRoot, component);
  }
}
