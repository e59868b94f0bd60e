/*
 * Declares the typed view handles and the two bindable variables for the collection video play
 * screen. WsFragmentCollectionPlayBindingImpl passes in the views it finds in the inflated layout
 * and turns state changes into view updates. The six view fields are final and set once in the
 * constructor, while the two variables are reassigned through that class's setters.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment;
import com.zennora.reader.wangshu.view.RecommentBottomViewNew;

public abstract class WsFragmentCollectionPlayBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final RecommentBottomViewNew bottomView;

  @NonNull
  public final ShortVideoView videoView;

  @NonNull
  public final AppCompatTextView timeTipView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Holds the observable State fields that drive every view; setFragmentStates in the
   * implementation assigns it and schedules a rebind.
   */
  @Bindable
  public CollectionVideoPlayFragment.CollectionVideoFragmentStates fragmentStates;

  /**
   * Passed to the cover image loader and used as the listener target for the bottom view and the
   * video player.
   */
  @Bindable
  public CollectionVideoPlayFragment fragment;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes
   * 23, one slot per observed State.
   */
  public WsFragmentCollectionPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverImage, AppCompatTextView titleView, RecommentBottomViewNew bottomView,
      ShortVideoView videoView, AppCompatTextView timeTipView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleView = titleView;
    this.bottomView = bottomView;
    this.videoView = videoView;
    this.timeTipView = timeTipView;
    this.subtitleView = subtitleView;
  }

}
