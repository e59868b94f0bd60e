/*
 * Holds the views of a list row that shows an avatar, a user name and a follower count, with a
 * follow area containing separate follow and followed buttons. The subclass looks up the seven
 * views and hands them in through this constructor.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineFollowListLtemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout followArea;

  @NonNull
  public final ImageView followerAvatar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button followButton;

  @NonNull
  public final Button followedButton;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final TextView userName;

  /**
   * The parameter order differs from the slot order in the subclass: rootLayout is slot 0 there
   * but comes third here, so the casts must follow this list.
   */
  public MineFollowListLtemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout followArea, ImageView followerAvatar, LinearLayout rootLayout,
      Button followButton, Button followedButton, TextView followerCount, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followArea = followArea;
    this.followerAvatar = followerAvatar;
    this.rootLayout = rootLayout;
    this.followButton = followButton;
    this.followedButton = followedButton;
    this.followerCount = followerCount;
    this.userName = userName;
  }
}
