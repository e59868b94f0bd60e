/*
 * Links a ViewPager2 to the tab_layout TabLayout found in its root view. Each tab gets a custom
 * view showing the matching HomeTabBean's name, and the pager then jumps to the first bean whose
 * isSelected is 1.
 */
package com.zennora.reader.jinshu.homepage.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomeTabBean;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.List;

/**
 * @desc 首页ViewPager2绑定适配器
 */
public class HomePageViewPager2BindingAdapter {

    @BindingAdapter(value = {"bindHomeTabLayout"}, requireAll = false)
    public static void bindHomeTabLayout(ViewPager2 viewPager2, List<HomeTabBean> tabBeanList) {
        // The pager's adapter must already be set. Without it, or with an empty list, nothing is
        // linked.
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(tabBeanList)) {
            //页签指示器
            TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.tab_layout);

            //关联ViewPager2与TabLayout
            TabLayoutMediator tabMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
                //tab item view初始化
                View customView = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.homepage_home_tab_item, null);
                TextView tabName = customView.findViewById(R.id.tv_home_tab_name);
                // The mediator asks for one tab per adapter page, so tabBeanList needs at least as
                // many entries as the adapter has items.
                HomeTabBean homeTabBean = tabBeanList.get(position);
                tabName.setText(homeTabBean.tabName);
                tab.setCustomView(customView);
            });
            // attach builds the tabs right away from the current adapter and keeps them in step
            // with it afterwards.
            tabMediator.attach();

            //默认选中
            for (int i = 0; i < tabBeanList.size(); ++i) {
                HomeTabBean itemBean = tabBeanList.get(i);
                if (itemBean.isSelected == 1) {
                    // false jumps without a scroll animation. When no bean is selected, the pager
                    // stays on its current page.
                    viewPager2.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }
}
