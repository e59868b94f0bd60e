/*
 * Holds the views and bindable variables of the collection list screen for data binding: a back
 * button, a tab layout, a title text, a ViewPager2 and its container. A subclass finds the views
 * and passes them to the constructor, which stores them in final fields. The subclass also fills
 * in the three bindable variables that drive the tab listener, the pager adapter and the screen
 * state.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.view.ViewPager2Container;
import com.zennora.reader.jinshu.module_mine.CollectionListActivity;

public abstract class MineActivityCollectionListBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;

    @Bindable
    public CollectionListActivity.CollectionListActivityStates mStates;

    @Bindable
    public CollectionListActivity.TabLayoutListenerHandler mTabLayoutListenerHandler;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    /**
     * localFieldCount goes unchanged to ViewDataBinding and sets how many observable fields a
     * subclass can register. The view arguments must come in this order, because each is assigned
     * to the matching final field.
     */
    public MineActivityCollectionListBinding(Object obj, View view, int localFieldCount,
                                                Button button, TabLayout tabLayout,TextView feedbackTitle,
                                                ViewPager2 viewPager2,
                                                ViewPager2Container viewPager2Container) {
        super(obj, view, localFieldCount);
        this.backButton = button;
        this.tabLayout = tabLayout;
        this.feedbackTitle = feedbackTitle;
        this.viewPager2 = viewPager2;
        this.viewPager2Container = viewPager2Container;
    }

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView feedbackTitle;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final ViewPager2Container viewPager2Container;


}
