/*
 * Declares the binding for the classify fragment layout. It holds four public @Bindable variables
 * that the subclass reads when binding (a states holder, a tab-listener handler, the fragment and
 * a RecyclerView.Adapter), plus the TabLayout and ViewPager2 found in the layout. The constructor
 * passes the component, root and observable-slot count to ViewDataBinding and stores the two
 * views.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment;

public abstract class NovelClassifyFragmentBinding extends ViewDataBinding {
    @Bindable
    public NovelClassifyFragment.NovelClassifyStates states;
    @Bindable
    public NovelClassifyFragment.TabLayoutListenerHandler tabLayoutListenerHandler;
    @Bindable
    public NovelClassifyFragment fragment;
    @Bindable
    public RecyclerView.Adapter adapter;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public NovelClassifyFragmentBinding(Object _bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , ViewPager2 viewPager
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
