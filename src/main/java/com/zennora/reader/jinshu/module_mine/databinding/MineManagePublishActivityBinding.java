/*
 * Declares the data-binding contract for the manage-publish screen. It has four views fixed at
 * construction and four bindable variables: the screen's activity, its state holder, the tab pager
 * adapter and a click proxy. MineManagePublishActivityBindingImpl fills the variables through its
 * setters and reads them during executeBindings.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineManagePublishActivity;
import com.zennora.reader.jinshu.module_mine.ui.adapter.MineTabViewPagerAdapter;

public abstract class MineManagePublishActivityBinding extends ViewDataBinding {

    @Bindable
    public MineManagePublishActivity mActivity;

    @Bindable
    public MineManagePublishActivity.MineManagePublishState mPublishState;

    @Bindable
    public MineTabViewPagerAdapter mTabAdapter;

    @Bindable
    public ClickProxy mClickProxy;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView publishIdeaText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
     * passes 1, for the tabs field.
     */
    public MineManagePublishActivityBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView backImage,
            TabLayout tabLayout,
            TextView publishIdeaText,
            ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.tabLayout = tabLayout;
        this.publishIdeaText = publishIdeaText;
        this.viewPager = viewPager;
    }
}
