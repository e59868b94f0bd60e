/*
 * Binds the search screen layout. It holds final, non-null references to the layout's views, set
 * once in the constructor. It also holds @Bindable variables that layout expressions read, such as
 * the SearchStates, the input and click proxies, list adapters, layout managers and tab listeners.
 * The recommendation area is a nested SearchRecommendLayoutBinding rather than a plain view. The
 * abstract setters are supplied by a concrete subclass, and every variable stays null until
 * something assigns it.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_common.view.ViewPager2Container;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;
import com.zennora.reader.jinshu.module_search.ui.SearchActivity;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final CommonStatusBar statusBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout historyLayout;

  /**
   * Binding of an included layout; its own views are reached through this object rather than
   * directly from this class.
   */
  @NonNull
  public final SearchRecommendLayoutBinding recommendLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView emptyText;

  /**
   * Result pages sit in this ViewPager2Container, separate from viewPager.
   */
  @NonNull
  public final ViewPager2Container resultViewPager;

  /**
   * Screen state read by layout expressions; null until it is set.
   */
  @Bindable
  public SearchStates mSearchStates;

  @Bindable
  public EditTextChangeProxy mEditTextChangeProxy;

  @Bindable
  public TextView.OnEditorActionListener mEditorActionListener;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * The rank, hot word and associate lists each pair an adapter with a layout manager. A
   * RecyclerView needs both before it can show items.
   */
  @Bindable
  public RecyclerView.Adapter mRankAdapter;

  @Bindable
  public RecyclerView.LayoutManager mRankLayoutManager;

  @Bindable
  public RecyclerView.Adapter mHotWordAdapter;

  @Bindable
  public RecyclerView.LayoutManager mHotWordLayoutManager;

  @Bindable
  public TabLayout.OnTabSelectedListener mRankTabListener;

  @Bindable
  public RecyclerView.Adapter mAssociateAdapter;

  @Bindable
  public RecyclerView.LayoutManager mAssociateLayoutManager;

  /**
   * The result and page adapters have no matching layout manager variable in this class.
   */
  @Bindable
  public RecyclerView.Adapter mResultAdapter;

  @Bindable
  public TabLayout.OnTabSelectedListener mResultTabListener;

  @Bindable
  public RecyclerView.Adapter mPageAdapter;

  @Bindable
  public SearchActivity.OnResultPageChangeCallback mResultPageChangeCallback;

  public SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView clearIcon, CommonStatusBar statusBar,
      RecyclerView recyclerView, LottieAnimationView loadingAnimation,
      ConstraintLayout rootLayout, ImageView searchIcon, LinearLayout historyLayout,
      SearchRecommendLayoutBinding recommendLayout, TabLayout tabLayout, ViewPager2 viewPager,
      TextView emptyText, ViewPager2Container resultViewPager) {
    // The local field count goes unchanged to ViewDataBinding. Java requires this super call
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.statusBar = statusBar;
    this.recyclerView = recyclerView;
    this.loadingAnimation = loadingAnimation;
    this.rootLayout = rootLayout;
    this.searchIcon = searchIcon;
    this.historyLayout = historyLayout;
    this.recommendLayout = recommendLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.emptyText = emptyText;
    this.resultViewPager = resultViewPager;
  }

  /**
   * Abstract, so the concrete binding decides how the listener reaches the views; null is
   * accepted.
   */
  public abstract void setEditorActionListener(
      @Nullable TextView.OnEditorActionListener editorActionListener);

  /**
   * Takes a tab listener under the name setRankTabSL. Like the other two setters, it accepts null.
   */
  public abstract void setRankTabSL(@Nullable TabLayout.OnTabSelectedListener tabSelectedListener);

  public abstract void setResultTabListener(
      @Nullable TabLayout.OnTabSelectedListener tabSelectedListener);
}
