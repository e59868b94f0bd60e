/*
 * Data-binding adapter that links a ViewPager2 to the tab layout found in the same view tree. It
 * gives each tab a custom view showing that tab's name, then jumps to the first tab whose
 * isSelected flag is 1.
 */
package com.zennora.reader.jinshu.module_mine.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionListTabBean;

import java.util.List;

public class CollectionListViewPager2BindingAdapter {
    @BindingAdapter(value = {"bindDiscoverTabLayout"}, requireAll = false)
    public static void setDiscoverTabs(ViewPager2 discoverVp2, List<CollectionListTabBean> tabList) {
        // Skips binding when the pager has no adapter, because TabLayoutMediator.attach requires
        // one. It also skips when CollectionUtils does not report the tab list as non-empty.
        if (discoverVp2.getAdapter() == null || !CollectionUtils.isNotEmpty(tabList)) {
            return;
        }
        // Looks the tab layout up by id from the root view, so a hierarchy without
        // discover_tab_layout yields null here.
        TabLayout tabLayout = discoverVp2.getRootView().findViewById(R.id.discover_tab_layout);
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, discoverVp2, (tab, position) -> {
            bindDiscoverTabView(discoverVp2, tabList, tab, position);
        });
        mediator.attach();

        // Only the first tab flagged 1 is used. Passing false jumps to it without a scroll
        // animation. If no tab is flagged, the pager stays on its current page.
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).isSelected == 1) {
                discoverVp2.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * Each list item is cast to CollectionListTabBean by position, so the list must hold only that
     * type. The item view is inflated with no parent, so its root's layout params are not applied.
     */
    public static void bindDiscoverTabView(ViewPager2 discoverVp2, List tabList, TabLayout.Tab tab, int position) {
        LayoutInflater inflater = LayoutInflater.from(discoverVp2.getContext());
        View itemView = inflater.inflate(R.layout.mine_collection_list_tab_item, null);
        TextView tvDiscoverTabName = itemView.findViewById(R.id.tv_discover_tab_name);
        tvDiscoverTabName.setText(((CollectionListTabBean) tabList.get(position)).tabName);
        tab.setCustomView(itemView);
    }
}
