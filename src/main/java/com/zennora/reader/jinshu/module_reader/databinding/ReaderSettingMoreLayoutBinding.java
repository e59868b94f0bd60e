/*
 * Gives typed access to the views of the reader's settings panel and to the three values its
 * binding expressions use. The views are a brightness seek bar with a follow-system row, text-size
 * increase and decrease buttons, five line-spacing choices, four background swatches plus a "more"
 * entry, three page-turn choices, and an extra-options row. The variables are the reading page's
 * ReadBookFragmentStates, a click proxy and a SeekBar change listener. The concrete binding
 * subclass finds every view, passes them to the constructor in a fixed order, and implements the
 * three setters.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class ReaderSettingMoreLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bgLl;
  @NonNull
  public final TextView bgTitle;
  @NonNull
  public final ConstraintLayout settingLayout;
  @NonNull
  public final ImageView lightIcon;
  @NonNull
  public final ImageView bgItem1;
  @NonNull
  public final ImageView bgItem2;
  @NonNull
  public final ImageView bgItem3;
  @NonNull
  public final ImageView bgItem4;
  @NonNull
  public final FrameLayout sizeIncrease;
  @NonNull
  public final FrameLayout sizeDecrease;
  @NonNull
  public final SeekBar lightSeekBar;
  @NonNull
  public final LinearLayout followSysLayout;
  @NonNull
  public final TextView lightText;
  @NonNull
  public final FrameLayout lineSpace1;
  @NonNull
  public final FrameLayout lineSpace2;
  @NonNull
  public final FrameLayout lineSpace3;
  @NonNull
  public final FrameLayout lineSpace4;
  @NonNull
  public final FrameLayout lineSpace5;
  @NonNull
  public final LinearLayout moreSettingLayout;
  @NonNull
  public final TextView lightTitle;
  @NonNull
  public final FrameLayout bgItemMore;
  @NonNull
  public final LinearLayout extraOptionLayout;
  @NonNull
  public final TextView turnPage1;
  @NonNull
  public final TextView turnPage2;
  @NonNull
  public final TextView turnPage3;
  @NonNull
  public final TextView lineSpaceTitle;
  @NonNull
  public final TextView sizeTitle;
  @NonNull
  public final LinearLayout turnPageLl;
  @NonNull
  public final TextView turnPageTitle;
  @NonNull
  public final LinearLayout txtLineSpaceLl;
  @NonNull
  public final LinearLayout txtSizeLl;
  /**
   * Reading-page state whose font size, line space, background index, page mode and brightness are
   * read from ReaderSetting when the states object is built, so they start from the saved
   * settings.
   */
  @Bindable
  public ReadBookFragmentStates mStates;
  /**
   * Brightness SeekBar callback held as a variable, so the page supplies the listener object and
   * the binding only carries it to the view.
   */
  @Bindable
  public SeekBar.OnSeekBarChangeListener mLightSBCListener;
  /**
   * Click handler shared by the panel's tappable views. Its setter is setClickProxy even though
   * the field is mClick.
   */
  @Bindable
  public ClickProxy mClick;

  /**
   * The parameter order must match the super call in the concrete binding; swapping two views of
   * the same type here compiles but wires the wrong views.
   */
  public ReaderSettingMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgLl, TextView bgTitle, ConstraintLayout settingLayout, ImageView lightIcon,
      ImageView bgItem1, ImageView bgItem2, ImageView bgItem3, ImageView bgItem4,
      FrameLayout sizeIncrease, FrameLayout sizeDecrease, SeekBar lightSeekBar,
      LinearLayout followSysLayout, TextView lightText, FrameLayout lineSpace1,
      FrameLayout lineSpace2, FrameLayout lineSpace3, FrameLayout lineSpace4,
      FrameLayout lineSpace5, LinearLayout moreSettingLayout, TextView lightTitle,
      FrameLayout bgItemMore, LinearLayout extraOptionLayout, TextView turnPage1,
      TextView turnPage2, TextView turnPage3, TextView lineSpaceTitle, TextView sizeTitle,
      LinearLayout turnPageLl, TextView turnPageTitle, LinearLayout txtLineSpaceLl,
      LinearLayout txtSizeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLl = bgLl;
    this.bgTitle = bgTitle;
    this.settingLayout = settingLayout;
    this.lightIcon = lightIcon;
    this.bgItem1 = bgItem1;
    this.bgItem2 = bgItem2;
    this.bgItem3 = bgItem3;
    this.bgItem4 = bgItem4;
    this.sizeIncrease = sizeIncrease;
    this.sizeDecrease = sizeDecrease;
    this.lightSeekBar = lightSeekBar;
    this.followSysLayout = followSysLayout;
    this.lightText = lightText;
    this.lineSpace1 = lineSpace1;
    this.lineSpace2 = lineSpace2;
    this.lineSpace3 = lineSpace3;
    this.lineSpace4 = lineSpace4;
    this.lineSpace5 = lineSpace5;
    this.moreSettingLayout = moreSettingLayout;
    this.lightTitle = lightTitle;
    this.bgItemMore = bgItemMore;
    this.extraOptionLayout = extraOptionLayout;
    this.turnPage1 = turnPage1;
    this.turnPage2 = turnPage2;
    this.turnPage3 = turnPage3;
    this.lineSpaceTitle = lineSpaceTitle;
    this.sizeTitle = sizeTitle;
    this.turnPageLl = turnPageLl;
    this.turnPageTitle = turnPageTitle;
    this.txtLineSpaceLl = txtLineSpaceLl;
    this.txtSizeLl = txtSizeLl;
  }

  /**
   * Stores mClick. An implementation marks a dirty bit and requests a rebind, as the setters of
   * ReaderTestActivityModuleReaderMainBindingImpl do.
   */
  public abstract void setClickProxy(@Nullable ClickProxy click);

  /**
   * Accepts null, so expressions that read state values must handle a missing states object.
   */
  public abstract void setStates(@Nullable ReadBookFragmentStates states);

  /**
   * Stores mLightSBCListener; null is accepted as for the other two setters.
   */
  public abstract void setLightSBCListener(@Nullable SeekBar.OnSeekBarChangeListener lightSBCListener);
}
