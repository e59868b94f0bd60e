/*
 * Declares the view holder for the video content page. It keeps six views in final fields: the
 * cover image, the title, the seek bar, the video view and the current and total time labels. It
 * also holds the bindable content states and the owning fragment, which a concrete subclass reads
 * each time it rebinds.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.domain.states.VideoContentStates;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageVideoFragment;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.PointSeekBar;

public abstract class HomepageContentVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final PointSeekBar seekBar;

  @NonNull
  public final ShortVideoView videoView;

  @NonNull
  public final AppCompatTextView currentTimeText;

  @NonNull
  public final AppCompatTextView totalTimeText;

  @Bindable
  public VideoContentStates mContentStates;

  @Bindable
  public HomePageVideoFragment mFragment;

  /**
   * Each view argument is stored exactly as given, and _localFieldCount tells the base class how
   * many observable fields the subclass will watch.
   */
  public HomepageContentVideoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView coverImage, AppCompatTextView titleText,
      PointSeekBar seekBar, ShortVideoView videoView, AppCompatTextView currentTimeText,
      AppCompatTextView totalTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.seekBar = seekBar;
    this.videoView = videoView;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
  }
}
