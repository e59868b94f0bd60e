/*
 * Abstract binding type for a layout with a RectangleIndicator and a ViewPager2Container, plus
 * four bindable variables: a banner adapter, a state object and two HomePageCartoonFragment
 * references.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment;
import com.zennora.reader.jinshu.lib_common.view.ViewPager2Container;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class HomepageContentCartoonFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RectangleIndicator indicator;

    @NonNull
    public final ViewPager2Container viewPager;

    @Bindable
    public BannerAdapter mBannerAdapter;

    @Bindable
    public HomePageCartoonFragment.CartoonContentStates mCartoonContentStates;

    /**
     * mCartoonFragment and mFragment share a type but are separate variables, so each must be set
     * on its own; setting one does not set the other.
     */
    @Bindable
    public HomePageCartoonFragment mCartoonFragment;

    @Bindable
    public HomePageCartoonFragment mFragment;

    /**
     * Only the two views are passed in; all four variables start null.
     */
    public HomepageContentCartoonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RectangleIndicator indicator, ViewPager2Container viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

}
