/*
 * Binding for the reader's bottom progress panel. It holds the panel's views, set once in the
 * constructor. It also holds three @Bindable variables that layout expressions read: the fragment
 * states, the seek bar listener and the click proxy. The abstract setters are how a screen
 * supplies those variables, and all of them accept null.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

public abstract class ReaderBottomProgressBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final SeekBar chapterSeekBar;
  @NonNull
  public final LinearLayout leftMenuLayout;
  @NonNull
  public final TextView rightChapterText;
  @NonNull
  public final LinearLayout centerMenuLayout;
  @NonNull
  public final TextView leftChapterText;
  @NonNull
  public final LinearLayout rightMenuLayout;
  /**
   * Bound only through setStates; assigning the field directly skips the setter.
   */
  @Bindable
  public ReadBookFragmentStates states;
  @Bindable
  public SeekBar.OnSeekBarChangeListener chapterSBCListener;
  @Bindable
  public ClickProxy clickProxy;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and each view argument must already
   * belong to the inflated root.
   */
  public ReaderBottomProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SeekBar chapterSeekBar, LinearLayout leftMenuLayout,
      TextView rightChapterText, LinearLayout centerMenuLayout, TextView leftChapterText,
      LinearLayout rightMenuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.chapterSeekBar = chapterSeekBar;
    this.leftMenuLayout = leftMenuLayout;
    this.rightChapterText = rightChapterText;
    this.centerMenuLayout = centerMenuLayout;
    this.leftChapterText = leftChapterText;
    this.rightMenuLayout = rightMenuLayout;
  }

  /**
   * Concrete bindings implement these setters, and each variable's value is read through them.
   */
  public abstract void setStates(@Nullable ReadBookFragmentStates states);

  public abstract void setChapterSBCListener(@Nullable SeekBar.OnSeekBarChangeListener chapterSBCListener);

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);
}
