/*
 * Declares the Mine screen binding's bindable variables, which are a page listener, the screen
 * state object, a page adapter, the fragment and a click proxy. It also declares the views: a
 * container, a ViewPager2, a card, two images, a TabLayout and three text views. The constructor
 * only stores the views it is given, and an implementing subclass supplies setPageListener.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zennora.reader.wangshu.ui.fragment.MineFragment;

public abstract class WsFragmentMineBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public MineFragment.OnPageChangeCallbackListener mPageListener;
    @Bindable
    public MineFragment.MineFragmentStates mMineStates;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public MineFragment mFragment;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * _localFieldCount goes to the superclass as the number of observable slots. The nine views
     * arrive in the order listed and are kept as final fields.
     */
    public WsFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearContainer
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView firstImageView
        , android.widget.ImageView secondImageView
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearContainer = linearContainer;
        this.viewPager = viewPager;
        this.cardView = cardView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.tabLayout = tabLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * This is the only abstract setter declared here.
     */
    public abstract void setPageListener(@Nullable MineFragment.OnPageChangeCallbackListener PageListener);

    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView firstImageView;
    @NonNull
    public final android.widget.ImageView secondImageView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView thirdTextView;
}
