/*
 * Data-binding adapters that link a ViewPager2 to the TabLayout with id classify_tab_layout, found
 * from the pager's root view. bindChannelTabs runs only when the pager already has an adapter and
 * the channel list is non-empty. It attaches a TabLayoutMediator that gives each tab a custom view
 * with the channel name through configureTab, then jumps to the first page without animation.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;

import java.util.List;

public class ClassifyPageViewPager2BindingAdapter {

    @BindingAdapter(value = {"bindChannelTabLayout"}, requireAll = false)
    public static void bindChannelTabs(ViewPager2 viewPager2, List<ChannelBean> tabs) {
        // The adapter check matters because TabLayoutMediator.attach throws an
        // IllegalStateException when the pager has no adapter.
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(tabs)) {
            TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.classify_tab_layout);
            new TabLayoutMediator(
                    tabLayout,
                    viewPager2,
                    (tab, position) -> {
                        configureTab(viewPager2, tabs, tab, position);
                    }
            ).attach();
            viewPager2.setCurrentItem(0, false);
        }
    }

    /**
     * The raw list is cast to ChannelBean per item, so it must hold ChannelBean objects and cover
     * each tab position.
     */
    public static void configureTab(
            ViewPager2 viewPager2,
            List tabs,
            TabLayout.Tab tab,
            int position
    ) {
        // Inflated with no parent, so the layout's root layout params are not applied before the
        // tab takes the view.
        View tabView = LayoutInflater.from(viewPager2.getContext())
                .inflate(R.layout.novel_classify_tab_item, null);
        TextView textView = tabView.findViewById(R.id.tv_classify_tab_name);
        ChannelBean bean = (ChannelBean) tabs.get(position);
        
        textView.setText(bean.getName());
        tab.setCustomView(tabView);
    }

    @BindingAdapter(value = "tabSelectedListener", requireAll = false)
    public static void setTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener listener) {
        // Adds rather than replaces, so each call adds another listener to the same TabLayout.
        tabLayout.addOnTabSelectedListener(listener);
    }

}
