/*
 * Declares the view references and bindable variables for the home container layout: a status bar,
 * a group, two image views, a tab layout and a view pager, plus states, fragment, page-change
 * listener, page adapter, click proxy and tab listener. A concrete subclass resolves the views,
 * passes them to this constructor and implements the abstract setter.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;

public abstract class HomepageHomeContainerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CommonStatusBar statusBar;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView imageViewFirst;
    @NonNull
    public final AppCompatImageView imageViewSecond;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    // variables
    @Bindable
    public HomePageHomeContainerFragment.HomeContainerStates mStates;
    @Bindable
    public HomePageHomeContainerFragment mFragment;
    @Bindable
    public HomePageHomeContainerFragment.OnPageChangeCallbackListener mPageListener;
    @Bindable
    public RecyclerView.Adapter mPageAdapter;
    @Bindable
    public HomePageHomeContainerFragment.ClickProxy mClickProxy;
    @Bindable
    public HomePageHomeContainerFragment.TabLayoutListenerHandler mTablistener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may watch;
     * the view arguments arrive already resolved and are stored as given.
     */
    public HomepageHomeContainerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonStatusBar statusBar, Group group, AppCompatImageView imageViewFirst, AppCompatImageView imageViewSecond
        , TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.group = group;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The only setter declared here; the subclass implements it.
     */
    public abstract void setPageListener(@Nullable HomePageHomeContainerFragment.OnPageChangeCallbackListener PageListener);
}
