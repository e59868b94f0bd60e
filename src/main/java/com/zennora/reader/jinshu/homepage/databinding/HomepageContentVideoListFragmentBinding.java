/*
 * Declares the view holder for the video list page. It keeps a root layout and a ViewPager2 in
 * final fields, plus three bindable variables: the list states, a page change listener and a
 * RecyclerView adapter. A concrete subclass reads these variables each time it rebinds.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageSourceVideoListFragment;

public abstract class HomepageContentVideoListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public HomePageSourceVideoListFragment.VideoListFragmentStates mContentStates;

  @Bindable
  public HomePageSourceVideoListFragment.OnPageChangeCallbackListener mPageListener;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  public HomepageContentVideoListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  /**
   * This is left abstract so that the concrete subclass stores the listener and marks its own
   * dirty bit. The other two variables have no setter declared here.
   */
  public abstract void setPageListener(
      @Nullable HomePageSourceVideoListFragment.OnPageChangeCallbackListener pageListener);
}
