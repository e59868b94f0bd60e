/*
 * Holds typed references to the audio reader screen's views that the layout exposes by id, plus
 * one bindable slot for a states object. A concrete subclass finds each view in the inflated
 * hierarchy and passes it to the constructor, which stores it once in a final field. After that,
 * callers reach the seek bar, playback icons, time and speed labels, bookshelf action and
 * recommendation list through these fields instead of searching the view tree.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates;
import com.zennora.reader.jinshu.module_reader.view.AudioPhonographView;

/**
 * Abstract because variable handling and the rebind cycle live in the subclass; this class only
 * owns the view fields and the states slot.
 */
public abstract class ReaderActivityAudioReaderBinding extends ViewDataBinding {
  @NonNull
  public final AudioPhonographView phonographView;

  @NonNull
  public final ImageView toolbarButton;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView addBookshelfText;

  @NonNull
  public final ImageView addBookshelfIcon;

  @NonNull
  public final LinearLayout addBookshelfLayout;

  @NonNull
  public final ImageView backoffIcon;

  @NonNull
  public final LinearLayout chapterNameLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView forwardIcon;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final ImageView startPauseIcon;

  @NonNull
  public final TextView timingContentText;

  @NonNull
  public final LinearLayout timingContentLayout;

  @NonNull
  public final LinearLayout voiceNameLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout playTimeLayout;

  @NonNull
  public final TextView timeMaxText;

  @NonNull
  public final TextView timeProgressText;

  @NonNull
  public final LinearLayout topBgLayout;

  @NonNull
  public final LinearLayout readBookLayout;

  @NonNull
  public final TextView voiceNameText;

  @NonNull
  public final CommonStatusBar statusBar;

  /**
   * Starts null and is assigned only through the subclass's setStates; no code in this class reads
   * it.
   */
  @Bindable
  public AudioReaderActivityStates mStates;

  /**
   * Each argument is stored as given, so argument order is the contract with the subclass:
   * nextIcon and previousIcon are both ImageView, and swapping them would still compile yet leave
   * nextIcon holding the view meant for previousIcon.
   */
  public ReaderActivityAudioReaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AudioPhonographView phonographView,
      ImageView toolbarButton, RecyclerView recommendRecyclerView, LinearLayout bottomLayout,
      TextView addBookshelfText, ImageView addBookshelfIcon, LinearLayout addBookshelfLayout,
      ImageView backoffIcon, LinearLayout chapterNameLayout, TextView descText,
      ImageView forwardIcon, TextView bookNameText, AppCompatSeekBar seekBar,
      TextView speedText, LinearLayout speedLayout, ImageView nextIcon, ImageView previousIcon,
      ImageView startPauseIcon, TextView timingContentText, LinearLayout timingContentLayout,
      LinearLayout voiceNameLayout, LinearLayout recommendLayout, NestedScrollView scrollView,
      ProgressBar loadingProgressBar, LinearLayout playTimeLayout, TextView timeMaxText,
      TextView timeProgressText, LinearLayout topBgLayout, LinearLayout readBookLayout,
      TextView voiceNameText, CommonStatusBar statusBar) {
    // The superclass constructor must run before any field is set; _localFieldCount tells it how
    // many observable fields this binding tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.phonographView = phonographView;
    this.toolbarButton = toolbarButton;
    this.recommendRecyclerView = recommendRecyclerView;
    this.bottomLayout = bottomLayout;
    this.addBookshelfText = addBookshelfText;
    this.addBookshelfIcon = addBookshelfIcon;
    this.addBookshelfLayout = addBookshelfLayout;
    this.backoffIcon = backoffIcon;
    this.chapterNameLayout = chapterNameLayout;
    this.descText = descText;
    this.forwardIcon = forwardIcon;
    this.bookNameText = bookNameText;
    this.seekBar = seekBar;
    this.speedText = speedText;
    this.speedLayout = speedLayout;
    this.nextIcon = nextIcon;
    this.previousIcon = previousIcon;
    this.startPauseIcon = startPauseIcon;
    this.timingContentText = timingContentText;
    this.timingContentLayout = timingContentLayout;
    this.voiceNameLayout = voiceNameLayout;
    this.recommendLayout = recommendLayout;
    this.scrollView = scrollView;
    this.loadingProgressBar = loadingProgressBar;
    this.playTimeLayout = playTimeLayout;
    this.timeMaxText = timeMaxText;
    this.timeProgressText = timeProgressText;
    this.topBgLayout = topBgLayout;
    this.readBookLayout = readBookLayout;
    this.voiceNameText = voiceNameText;
    this.statusBar = statusBar;
  }
}
