/*
 * Holds the main fragment layout's status bar, header image, tab layout and view pager, plus
 * bindable fields for a click proxy, a states holder, a page adapter and a page change listener. A
 * concrete subclass supplies the binding itself and the abstract page listener setter.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.ui.fragment.MainFragment;

public abstract class WsFragmentMainFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;
    @Bindable
    public MainFragment.MainFragmentStates mFragmentStates;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mPageAdapter;
    @Bindable
    public MainFragment.OnPageChangeCallbackListener mPageChangeListener;
    // views
    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.CommonStatusBar statusBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headerImage;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public WsFragmentMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennora.reader.jinshu.lib_common.view.CommonStatusBar statusBar
        , androidx.appcompat.widget.AppCompatImageView headerImage
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // The base class records the root and the local field count, then the already found views
        // are kept as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.headerImage = headerImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Every concrete binding must implement this setter for the page change listener variable.
     */
    public abstract void setPageListener(@Nullable MainFragment.OnPageChangeCallbackListener PageListener);

    /**
     * Public, bindable and non-final, so callers or subclasses can assign it directly;
     * mSecondaryFragment below has the same type and form.
     */
    @Bindable
    public MainFragment mMainFragment;

    @Bindable
    public MainFragment mSecondaryFragment;
}
