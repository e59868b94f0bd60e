/*
 * Declares the view references and bindable variables for the collection play layout. The views
 * are a video view with a play icon, title, name and description text, a divider and a bottom
 * view. The variables are a play fragment and its states holder. The constructor sets each final
 * view field once, while the @Bindable fields start null and stay writable.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionVideoPlayFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.view.CollectionBottomView;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;

public abstract class HomepageFragmentCollectionPlayBinding extends ViewDataBinding {

  @NonNull
  public final CollectionBottomView bottomView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShortVideoView videoView;

  @Bindable
  public CollectionVideoPlayFragment.CollectionVideoFragmentStates fragmentStates;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public CollectionVideoPlayFragment videoFragment;

  /**
   * The parameters come in a different order from the field declarations, so callers must pass the
   * views in the order listed here. Each one is assigned by name to its own field.
   */
  public HomepageFragmentCollectionPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView playIcon, AppCompatTextView titleText,
      CollectionBottomView bottomView, ShortVideoView videoView, AppCompatTextView nameText,
      AppCompatTextView descText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.titleText = titleText;
    this.bottomView = bottomView;
    this.videoView = videoView;
    this.nameText = nameText;
    this.descText = descText;
    this.divider = divider;
  }
}
