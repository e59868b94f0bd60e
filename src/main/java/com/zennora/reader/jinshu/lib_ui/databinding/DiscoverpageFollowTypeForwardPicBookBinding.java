/*
 * Defines the view handles for the discoverpage_follow_type_forward_pic_book layout: one public
 * final field per view that has an id, all set once in the protected constructor. The static
 * inflate methods create an instance from R.layout.discoverpage_follow_type_forward_pic_book
 * through ViewDataBinding.inflateInternal. The subclass
 * DiscoverpageFollowTypeForwardPicBookBindingImpl supplies the located views in constructor order.
 * Callers then work with the views directly, because the type carries no data variables.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverpageFollowTypeForwardPicBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final LinearLayout clTag;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  /**
   * ivSharePic, ivSharePic1 to ivSharePic3, ivShareSecondPic and ivShareThirdPic are six separate
   * image handles. Each is bound to its own id, so none of them aliases another.
   */
  @NonNull
  public final ImageView ivSharePic;

  @NonNull
  public final ImageView ivSharePic1;

  @NonNull
  public final ImageView ivSharePic2;

  @NonNull
  public final ImageView ivSharePic3;

  @NonNull
  public final ImageView ivShareSecondPic;

  @NonNull
  public final ImageView ivShareThirdPic;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final LinearLayout llTagLayout;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * tvNickName and tvNickname are two distinct handles bound to R.id.tv_nick_name and
   * R.id.tv_nickname. Only the letter case separates them in code, so picking the wrong one
   * updates a different view.
   */
  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShareAdBookDesc;

  @NonNull
  public final TextView tvShareAdBookName;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareNickNameContent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order, and the subclass passes its slots by position in exactly
   * that order, so a reorder here needs the same reorder there. For example, clContent, the first
   * parameter, receives bindings[10], the slot mapped from R.id.cl_content.
   */
  protected DiscoverpageFollowTypeForwardPicBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContent,
      LinearLayout clTag,
      ImageView ivAvatar,
      ImageView ivBookCover,
      ImageView ivCollect,
      ImageView ivLike,
      ImageView ivMore,
      ImageView ivSharePic,
      ImageView ivSharePic1,
      ImageView ivSharePic2,
      ImageView ivSharePic3,
      ImageView ivShareSecondPic,
      ImageView ivShareThirdPic,
      LinearLayout llCollect,
      LinearLayout llLike,
      LinearLayout llTagContainer,
      LinearLayout llTagLayout,
      LinearLayout llTags,
      TextView tvBookDesc,
      TextView tvBookTitle,
      TextView tvCollectCount,
      TextView tvCommentCount,
      TextView tvContent,
      TextView tvFollow,
      TextView tvFollowed,
      TextView tvLikeCount,
      TextView tvNickName,
      TextView tvNickname,
      TextView tvShareAdBookDesc,
      TextView tvShareAdBookName,
      TextView tvShareContent,
      TextView tvShareNickNameContent,
      TextView tvTag,
      TextView tvTime,
      TextView tvTimeDesc,
      TextView tvTitle) {
    // The base class gets the component, the root and the observed field count before any handle
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clTag = clTag;
    this.ivAvatar = ivAvatar;
    this.ivBookCover = ivBookCover;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivSharePic = ivSharePic;
    this.ivSharePic1 = ivSharePic1;
    this.ivSharePic2 = ivSharePic2;
    this.ivSharePic3 = ivSharePic3;
    this.ivShareSecondPic = ivShareSecondPic;
    this.ivShareThirdPic = ivShareThirdPic;
    this.llCollect = llCollect;
    this.llLike = llLike;
    this.llTagContainer = llTagContainer;
    this.llTagLayout = llTagLayout;
    this.llTags = llTags;
    this.tvBookDesc = tvBookDesc;
    this.tvBookTitle = tvBookTitle;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvFollowed = tvFollowed;
    this.tvLikeCount = tvLikeCount;
    this.tvNickName = tvNickName;
    this.tvNickname = tvNickname;
    this.tvShareAdBookDesc = tvShareAdBookDesc;
    this.tvShareAdBookName = tvShareAdBookName;
    this.tvShareContent = tvShareContent;
    this.tvShareNickNameContent = tvShareNickNameContent;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * This overload delegates with DataBindingUtil.getDefaultComponent(). If attachToRoot is false,
   * a non-null root only supplies layout parameters.
   */
  @NonNull
  public static DiscoverpageFollowTypeForwardPicBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageFollowTypeForwardPicBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the book layout resource and returns its binding, cast by the
    // explicit type argument.
    return ViewDataBinding.<DiscoverpageFollowTypeForwardPicBookBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_forward_pic_book, root, attachToRoot, component);
  }
}
