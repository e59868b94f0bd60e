/*
 * Data-binding adapters for a pager with tabs. One connects a ViewPager2 to the manage_tab_layout
 * in its view tree, gives each tab a custom text view and resets to the first page. The other
 * wraps a caller's tab listener with styling. A selected tab's name becomes bold, 16sp and
 * color_333333, and an unselected one becomes normal, 14sp and color_999999. Both work on the
 * mine_tv_tab_name view that bindTabView inflates, so the styling changes only tabs built that
 * way.
 */
package com.zennora.reader.jinshu.module_mine.bind;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_mine.R;

import java.util.List;

public class MineTabLayoutBindingAdapter {

    @BindingAdapter(value = {"bindTabLayout"}, requireAll = false)
    public static void setTabs(ViewPager2 managePublishVp2, List<String> tabList) {
        // Nothing is bound until the pager has an adapter, which attach requires, and the tab list
        // has entries.
        if (managePublishVp2.getAdapter() == null || !CollectionUtils.isNotEmpty(tabList)) {
            return;
        }
        TabLayout tabLayout = managePublishVp2.getRootView().findViewById(R.id.manage_tab_layout);
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, managePublishVp2, (tab, position) -> {
            bindTabView(managePublishVp2, tabList, tab, position);
        });
        mediator.attach();
        // Returns to the first page without animation every time this binding runs.
        managePublishVp2.setCurrentItem(0, false);
    }

    public static void bindTabView(ViewPager2 managePublishVp2, List tabList, TabLayout.Tab tab, int position) {
        LayoutInflater inflater = LayoutInflater.from(managePublishVp2.getContext());
        View itemView = inflater.inflate(R.layout.mine_manage_tab_item, null);
        TextView tabName = itemView.findViewById(R.id.mine_tv_tab_name);
        // Each label is cast to CharSequence, so the list must hold text values.
        tabName.setText((CharSequence) tabList.get(position));
        tab.setCustomView(itemView);
    }

    @BindingAdapter(value = {"tabSelectedListener"}, requireAll = false)
    public static void setTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener selectedListener) {
        // addOnTabSelectedListener adds rather than replaces, so each run of this adapter stacks
        // one more listener on the tab layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Style changes only when the tab has a custom view containing mine_tv_tab_name.
                // Other tabs are still forwarded to the caller's listener below.
                if (tab != null && tab.getCustomView() != null) {
                    TextView tabNameTv = tab.getCustomView().findViewById(R.id.mine_tv_tab_name);
                    if (tabNameTv != null) {
                        tabNameTv.setTypeface(null, Typeface.BOLD);
                        tabNameTv.setTextSize(16f);
                        tabNameTv.setTextColor(ContextCompat.getColor(tabNameTv.getContext(), R.color.color_333333));
                    }
                }
                // The caller's listener may be absent because requireAll is false. The styling
                // above is applied either way.
                if (selectedListener != null) {
                    selectedListener.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tabNameTv = tab.getCustomView().findViewById(R.id.mine_tv_tab_name);
                    if (tabNameTv != null) {
                        tabNameTv.setTypeface(null, Typeface.NORMAL);
                        tabNameTv.setTextSize(14f);
                        tabNameTv.setTextColor(ContextCompat.getColor(tabNameTv.getContext(), R.color.color_999999));
                    }
                }
                if (selectedListener != null) {
                    selectedListener.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab changes no style; the event is only forwarded.
                if (selectedListener != null) {
                    selectedListener.onTabReselected(tab);
                }
            }
        });
    }

}
