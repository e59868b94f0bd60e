/*
 * Declares the reader fragment's view references and its bindable inputs. Two of the fields are
 * nested bindings for included layouts, so the views inside those layouts are reached through
 * bottomProgressBinding and bookMenuBinding. The states, click proxy, listeners, layout manager
 * and adapter sit in bindable fields that a subclass fills. Only the two seek bar listeners have
 * setters declared here, and both setters are abstract.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_ad.view.DrawBgFrameLayout;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;

public abstract class ReaderBookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DrawBgFrameLayout drawBgLayout;

  @NonNull
  public final AdBannerView adBanner;

  /**
   * A binding object rather than a view: the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final ReaderBottomProgressBinding bottomProgressBinding;

  @NonNull
  public final ReaderBookMenuBinding bookMenuBinding;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final ReaderRightMenuView rightMenuView;

  /**
   * The same ReadBookFragmentStates type that ReaderBookMenuBinding takes, so the fragment and its
   * menu can be given one states object.
   */
  @Bindable
  public ReadBookFragmentStates mStates;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public ReadView.ReadViewHelper mReadViewHelper;

  @Bindable
  public ReaderRightMenuView.ReaderRightMenuListener mRightMenuListener;

  @Bindable
  public SeekBar.OnSeekBarChangeListener mChapterSBCListener;

  @Bindable
  public RecyclerView.LayoutManager mRecyclerLayoutManager;

  @Bindable
  public SeekBar.OnSeekBarChangeListener mLightSBCListener;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public AdBannerView.AdBannerViewListener mAdBannerListener;

  @Bindable
  public ReaderAdView.Listener mReaderAdListener;

  public ReaderBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawBgFrameLayout drawBgLayout, AdBannerView adBanner,
      ReaderBottomProgressBinding bottomProgressBinding, ReaderBookMenuBinding bookMenuBinding,
      ReadView readView, ReaderRightMenuView rightMenuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawBgLayout = drawBgLayout;
    this.adBanner = adBanner;
    this.bottomProgressBinding = bottomProgressBinding;
    this.bookMenuBinding = bookMenuBinding;
    this.readView = readView;
    this.rightMenuView = rightMenuView;
  }

  /**
   * Abstract, so how the listener reaches a seek bar is decided by the subclass; the parameter is
   * nullable, so passing null is allowed.
   */
  public abstract void setChapterSBCListener(@Nullable SeekBar.OnSeekBarChangeListener chapterSBCListener);

  public abstract void setLightSBCListener(@Nullable SeekBar.OnSeekBarChangeListener lightSBCListener);
}
