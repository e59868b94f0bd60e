/*
 * Declares the views and bindable variables of the collection page layout: a status bar, an image,
 * a SmartRefreshLayout and a ViewPager2, plus states, fragment, adapter, click proxy and
 * page-change listener variables whose binding logic lives in a subclass.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;

public abstract class HomepageFragmentCollectionPageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CommonStatusBar statusBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    public CollectionPageFragment.CollectionPageFragmentStates mStates;
    /**
     * mFragment and mPageFragment share the CollectionPageFragment type but are separate
     * variables, so setting one leaves the other unchanged.
     */
    @Bindable
    public CollectionPageFragment mFragment;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;
    @Bindable
    public CollectionPageFragment.OnPageChangeCallbackListener mPageListener;
    @Bindable
    public CollectionPageFragment mPageFragment;

    /**
     * Stores the four views as passed; the caller must supply them in this argument order from its
     * mapped bindings.
     */
    public HomepageFragmentCollectionPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonStatusBar statusBar
        , androidx.appcompat.widget.AppCompatImageView imageView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

    /**
     * Only the signature is fixed here; what setting the listener does is decided by the subclass.
     */
    public abstract void setPageListener(@Nullable CollectionPageFragment.OnPageChangeCallbackListener PageListener);

}
