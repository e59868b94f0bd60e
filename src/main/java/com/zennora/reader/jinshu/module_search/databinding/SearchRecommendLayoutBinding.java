/*
 * Declares the view fields and bindable variables of the search recommend layout and inflates it.
 * Eleven views are handed in through the constructor and kept as final fields. Eight variables are
 * declared here: the SearchStates holder, a ClickProxy, adapters and layout managers for the
 * history and recommend lists, and an adapter plus a tab-selection listener for the rank pager.
 * They are set through the abstract setters, which the implementing subclass provides. inflate
 * passes R.layout.search_recommend_layout to inflateInternal and returns the result as this type.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;
import com.zennora.reader.jinshu.module_search.view.MaxHeightRecyclerView;

/**
 * Views and variables of search_recommend_layout: history, "guess you like" words and rank tabs.
 */
public abstract class SearchRecommendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final TextView guessTitleTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView clearHistoryTv;

  @NonNull
  public final CardView rankBgTopView;

  @NonNull
  public final View rankBgView;

  @NonNull
  public final LinearLayout rankLl;

  @NonNull
  public final TabLayout rankTabLayout;

  @NonNull
  public final ViewPager2 rankViewPager;

  @NonNull
  public final MaxHeightRecyclerView historyRv;

  @Bindable
  public SearchStates mStates;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * The history and recommend lists each get their adapter and their layout manager as two
   * separate variables. A RecyclerView lays out no rows until it has a layout manager.
   */
  @Bindable
  public RecyclerView.Adapter mHistoryAdapter;

  @Bindable
  public RecyclerView.LayoutManager mHistoryLayoutManager;

  @Bindable
  public RecyclerView.Adapter mRecommendAdapter;

  @Bindable
  public RecyclerView.LayoutManager mRecommendLayoutManager;

  /**
   * The rank pager gets only an adapter, because ViewPager2 supplies its own layout manager and
   * does not accept another.
   */
  @Bindable
  public RecyclerView.Adapter mRankAdapter;

  /**
   * The setter for this field is named setRankTabSL rather than after the field, so look for that
   * name when wiring the rank tabs.
   */
  @Bindable
  public TabLayout.OnTabSelectedListener mRankTabListener;

  /**
   * The parameters must stay in the order in which the subclass passes the looked-up views.
   * Several TextView and View parameters sit side by side, so a swap would still compile and
   * attach the wrong view to a field.
   */
  public SearchRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, RecyclerView recommendRv, TextView guessTitleTv, View lineView,
      TextView clearHistoryTv, CardView rankBgTopView, View rankBgView, LinearLayout rankLl,
      TabLayout rankTabLayout, ViewPager2 rankViewPager, MaxHeightRecyclerView historyRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.recommendRv = recommendRv;
    this.guessTitleTv = guessTitleTv;
    this.lineView = lineView;
    this.clearHistoryTv = clearHistoryTv;
    this.rankBgTopView = rankBgTopView;
    this.rankBgView = rankBgView;
    this.rankLl = rankLl;
    this.rankTabLayout = rankTabLayout;
    this.rankViewPager = rankViewPager;
    this.historyRv = historyRv;
  }

  public abstract void setStates(@Nullable SearchStates states);

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  public abstract void setHistoryAdapter(@Nullable RecyclerView.Adapter historyAdapter);

  public abstract void setHistoryLayoutManager(@Nullable RecyclerView.LayoutManager historyLayoutManager);

  public abstract void setRecommendAdapter(@Nullable RecyclerView.Adapter recommendAdapter);

  public abstract void setRecommendLayoutManager(@Nullable RecyclerView.LayoutManager recommendLayoutManager);

  public abstract void setRankAdapter(@Nullable RecyclerView.Adapter rankAdapter);

  public abstract void setRankTabSL(@Nullable TabLayout.OnTabSelectedListener rankTabListener);

  @NonNull
  public static SearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchRecommendLayoutBinding>inflateInternal(inflater, R.layout.search_recommend_layout, root, attachToRoot, component);
  }
}
