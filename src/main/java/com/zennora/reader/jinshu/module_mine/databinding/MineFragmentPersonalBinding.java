/*
 * Data-binding class for a user's personal page, which keeps final references to 22 layout views
 * and to six bindable variables. The views include an AppBarLayout, a SmartRefreshLayout with a
 * TwoLevelHeader and a ClassicsFooter, the header images and count texts, a follow button and a
 * ViewPager2. Three of the variables are typed PersonalCenterFragment, and one is a RecyclerView
 * adapter. A concrete subclass builds the class and implements the setters. Each getter returns
 * its own stored field, which is null by default.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the personal center page (header, counts, follow button, feed pager); variables state, fragments, adapter, clickProxy.
 */
public abstract class MineFragmentPersonalBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * The footer and the header from the SmartRefreshLayout library are kept as fields separate
     * from refreshLayout, so each one can be configured directly.
     */
    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter classicsFooter;
    @NonNull
    public final android.widget.ImageView backView;
    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView avatarImage;
    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView coverImage;
    @NonNull
    public final android.widget.RelativeLayout oneFloor;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fansCountView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView feedCountLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView feedCountView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFansTips;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView introView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView likeCountView;
    @NonNull
    public final android.widget.Button followButton;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nickNameView;
    @NonNull
    public final com.scwang.smart.refresh.header.TwoLevelHeader twoHeader;
    /**
     * ViewPager2 accepts a RecyclerView.Adapter, which matches the raw type of the adapter
     * variable.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Four plain View fields close the list; they carry no text or image, so only generic View
     * calls such as visibility or background apply to them.
     */
    @NonNull
    public final android.view.View viewSpaceBottomWhite;
    @NonNull
    public final android.view.View topTransparentView;
    @NonNull
    public final android.view.View viewTopTransparent;
    @NonNull
    public final android.view.View viewUserInfoBg;

    /**
     * Page state read by the layout; these field names have no m prefix, so each setter's
     * parameter shadows its field and an implementation must store the value through this.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment.PersonalCenterFragmentState state;

    /**
     * pageFragment, hostFragment and fragment share the type PersonalCenterFragment but are three
     * separate fields, so setting one leaves the other two as they were, null by default.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment pageFragment;

    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment hostFragment;

    /**
     * The adapter uses the raw type, so any adapter fits without generic checks, at the cost of
     * compile-time item typing.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment fragment;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy;

    /**
     * Takes the 3 base arguments and then the 22 views in field order. AppCompatTextView appears
     * seven times and plain View four times, so a call with two of them swapped still compiles and
     * binds the wrong views.
     */
    protected MineFragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.scwang.smart.refresh.footer.ClassicsFooter classicsFooter
        , android.widget.ImageView backView
        , com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView avatarImage
        , com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView coverImage
        , android.widget.RelativeLayout oneFloor
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.appcompat.widget.AppCompatTextView fansCountView
        , androidx.appcompat.widget.AppCompatTextView feedCountLabel
        , androidx.appcompat.widget.AppCompatTextView feedCountView
        , androidx.appcompat.widget.AppCompatTextView tvFansTips
        , androidx.appcompat.widget.AppCompatTextView introView
        , androidx.appcompat.widget.AppCompatTextView likeCountView
        , android.widget.Button followButton
        , android.widget.TextView titleView
        , androidx.appcompat.widget.AppCompatTextView nickNameView
        , com.scwang.smart.refresh.header.TwoLevelHeader twoHeader
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , android.view.View viewSpaceBottomWhite
        , android.view.View topTransparentView
        , android.view.View viewTopTransparent
        , android.view.View viewUserInfoBg
        ) {
        // _localFieldCount sizes the base class's table of observable fields watched by the layout
        // expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.classicsFooter = classicsFooter;
        this.backView = backView;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.oneFloor = oneFloor;
        this.refreshLayout = refreshLayout;
        this.fansCountView = fansCountView;
        this.feedCountLabel = feedCountLabel;
        this.feedCountView = feedCountView;
        this.tvFansTips = tvFansTips;
        this.introView = introView;
        this.likeCountView = likeCountView;
        this.followButton = followButton;
        this.titleView = titleView;
        this.nickNameView = nickNameView;
        this.twoHeader = twoHeader;
        this.viewPager = viewPager;
        this.viewSpaceBottomWhite = viewSpaceBottomWhite;
        this.topTransparentView = topTransparentView;
        this.viewTopTransparent = viewTopTransparent;
        this.viewUserInfoBg = viewUserInfoBg;
    }

    /**
     * This setter is abstract, and getState returns only what the subclass stored in state.
     */
    public abstract void setState(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment.PersonalCenterFragmentState state);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment.PersonalCenterFragmentState getState() {
        return state;
    }

    public abstract void setPageFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment pageFragment);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment getPageFragment() {
        return pageFragment;
    }

    public abstract void setHostFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment hostFragment);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment getHostFragment() {
        return hostFragment;
    }

    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * This setter is separate from setPageFragment and setHostFragment, and getFragment returns
     * only what its implementation stored in fragment.
     */
    public abstract void setFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment fragment);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment getFragment() {
        return fragment;
    }

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    /**
     * Returns the stored click proxy, which is null if none was stored.
     */
    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
        return clickProxy;
    }
}
