/*
 * Shows a bottom popup that splits a collection's episodes into tabs of 30, with one ViewPager2
 * page per tab, supplied by CollectionPageBottomAdapter. setRecommentContentBean must store
 * contentBean before the popup is created, because buildTabs and setupViews read it without a null
 * check. onCreate binds the layout, clears beforeCreate, and fills tabBeans and currentTabIndex
 * through buildTabs. setupViews then uses those values to wire the adapter and the TabLayout and
 * jump to the matching page. Later content changes go through onPositionOrderChanged, and
 * onDestroy unregisters the page callback that setupViews registered.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionTabBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageLayoutCollectionPageBottomBinding;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.adapter.CollectionPageBottomAdapter;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionPageBottomView extends BottomPopupView {

    public HomepageLayoutCollectionPageBottomBinding binding;
    /**
     * Holds one entry per tab with inclusive start and end episode numbers. buildTabs refills it
     * in place, and setTabCustomView and onPositionOrderChanged index into it.
     */
    public final List<CollectionTabBean> tabBeans = new ArrayList<>();
    public CollectionPageBottomAdapter adapter;
    public HomePageContentBean contentBean;
    /**
     * Index into tabBeans of the tab whose range holds positionOrder; it defaults to 0 when no
     * range matches.
     */
    public int currentTabIndex = 0;
    /**
     * Stays true until onCreate runs, which tells setRecommentContentBean whether the views exist
     * yet.
     */
    public boolean beforeCreate = true;

    public CollectionPageBottomView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.homepage_layout_collection_page_bottom;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 76% of the screen height, truncated to an int; a 2000 px screen gives
        // 1520.
        int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.76f);
        return maxHeight;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // binding must be set before buildTabs, which returns early while it is null. buildTabs
        // must also run before setupViews, because setupViews reads tabBeans and currentTabIndex.
        binding = HomepageLayoutCollectionPageBottomBinding.bind(getPopupImplView());
        beforeCreate = false;
        buildTabs();
        setupViews();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * Rebuilds tabBeans from contentBean and picks the tab that holds positionOrder. It does
     * nothing until binding is set, so it only runs after onCreate has bound the layout.
     */
    public final void buildTabs() {
        if (binding == null) {
            return;
        }
        // Worked case: 75 episodes gives tabCount 2 and remainder 15. That makes tabs 1-30, 31-60
        // and then 61-75, and positionOrder 65 selects index 2.
        int episodeNumber = contentBean.mContentCollectionBean.episodeNumber;
        int tabCount = (episodeNumber / 30);
        int remainder = episodeNumber % 30;
        // Reset so an index from an earlier build is not carried over.
        currentTabIndex = 0;
        if (CollectionUtils.isNotEmpty(tabBeans)) {
            tabBeans.clear();
        }
        for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
            CollectionTabBean tabBean = new CollectionTabBean();
            int startNumber = tabIndex * 30 + 1;
            int endNumber = (tabIndex + 1) * 30;
            // Both ends are inclusive, so positionOrder 30 falls in the first tab and 31 in the
            // second. If no tab matches, currentTabIndex stays 0.
            if (contentBean.mContentCollectionBean.positionOrder >= startNumber &&
                    contentBean.mContentCollectionBean.positionOrder <= endNumber) {
                currentTabIndex = tabIndex;
            }
            tabBean.setTabName(startNumber + "-" + endNumber);
            tabBean.setStartNumber(startNumber);
            tabBean.setEndNumber(endNumber);
            tabBeans.add(tabBean);
        }
        // With fewer than 30 episodes there is a single tab covering 1 to episodeNumber, named
        // just "1" when there is one episode. currentTabIndex stays 0 here, which is that tab.
        if (tabCount == 0) {
            CollectionTabBean tabBean = new CollectionTabBean();
            if (contentBean.mContentCollectionBean.episodeNumber == 1) {
                tabBean.setTabName("1");
            } else {
                tabBean.setTabName("1" + "-" + contentBean.mContentCollectionBean.episodeNumber);
            }
            tabBean.setStartNumber(1);
            tabBean.setEndNumber(contentBean.mContentCollectionBean.episodeNumber);
            tabBeans.add(tabBean);
        } else if (remainder != 0) {
            CollectionTabBean tabBean = new CollectionTabBean();
            int startNumber = tabCount * 30 + 1;
            if (contentBean.mContentCollectionBean.positionOrder >= startNumber &&
                    contentBean.mContentCollectionBean.positionOrder <= contentBean.mContentCollectionBean.episodeNumber) {
                currentTabIndex = tabCount;
            }
            tabBean.setTabName(startNumber + "-" + contentBean.mContentCollectionBean.episodeNumber);
            tabBean.setStartNumber(startNumber);
            tabBean.setEndNumber(contentBean.mContentCollectionBean.episodeNumber);
            tabBeans.add(tabBean);
        }
    }

    /**
     * Each override only defers to super. The instance is kept in a field so onDestroy can
     * unregister the same object that setupViews registered.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    public final void setupViews() {
        // The adapter needs a FragmentActivity. Without one, or without a binding, dismiss is
        // called and no views are set up.
        if (!(getContext() instanceof FragmentActivity) || binding == null) {
            dismiss();
            return;
        }
        // The title is formatted from the collection title and the total episode count.
        binding.titleText.setText(getResources().getString(
                R.string.homepage_collection_page_bottom_title_tips, contentBean.mContentCollectionBean.collectionTitle,
                contentBean.mContentCollectionBean.episodeNumber));
        adapter = new CollectionPageBottomAdapter((FragmentActivity) getContext());
        binding.viewPager.setAdapter(adapter);
        // ViewPager2 rejects a limit of 0, so keep at least one page offscreen
        binding.viewPager.setOffscreenPageLimit(Math.max(1, tabBeans.size() - 1));
        // The adapter gets the current positionOrder and collectionId before its tab data.
        adapter.setTabSelection(contentBean.mContentCollectionBean.positionOrder, contentBean.mContentCollectionBean.collectionId);
        adapter.setData(tabBeans);
        // 监听选中哪个页签
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets dark bold text, and the tab losing selection is reset to
                // grey normal text.
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Existing tabs are cleared because attach recreates one tab per adapter page and calls
        // setTabCustomView for each.
        binding.tabLayout.removeAllTabs();
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> {
                    setTabCustomView(tab, position);
                }).attach();
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // false jumps straight to the tab holding positionOrder without a scroll animation.
        binding.viewPager.setCurrentItem(currentTabIndex, false);
    }

    private void setTabCustomView(TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.homepage_layout_tab_item, null);
        TextView textView = view.findViewById(R.id.tv_tab_name);
        // position comes from TabLayoutMediator and indexes tabBeans directly.
        textView.setText(tabBeans.get(position).getTabName());
        // Every tab starts in the unselected grey style, and updateTabStyle restyles it when the
        // selection changes.
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextSize(14.0F);
        tab.setCustomView(view);
    }

    public void setRecommentContentBean(HomePageContentBean contentBean) {
        this.contentBean = contentBean;
        // Before onCreate has run, beforeCreate is still true, so the bean is only stored and the
        // tabs are built from it later.
        if (!beforeCreate) {
            onPositionOrderChanged(contentBean.mContentCollectionBean.positionOrder);
        }
    }

    /**
     * Does nothing until setupViews has created the adapter. Otherwise it passes positionOrder to
     * the adapter, posts it on the LiveDataBus, and moves the pager to the tab that holds it.
     */
    public final void onPositionOrderChanged(int positionOrder) {
        if (adapter != null) {
            adapter.setTabPosition(positionOrder);
            // postValue hands the value to the main thread for observers of this key rather than
            // delivering it during this call.
            LiveDataBus.getInstance().getLiveData("homepage_collection_pop_new_position_order").postValue(positionOrder);
            // Picks the first tab whose inclusive range holds positionOrder; with tabs 1-30 and
            // 31-60, a value of 45 gives index 1. If no range matches, currentTabIndex keeps its
            // previous value.
            for (int i = 0; i < tabBeans.size(); i++) {
                if (positionOrder >= tabBeans.get(i).getStartNumber() && positionOrder <= tabBeans.get(i).getEndNumber()) {
                    currentTabIndex = i;
                    break;
                }
            }
            binding.viewPager.setCurrentItem(currentTabIndex, false);
        }
    }


    /**
     * Called from the tab listener in setupViews. It returns early for a tab that has no custom
     * view yet, since the text and indicator are looked up inside that view.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
        View tabIndicatorView = tab.getCustomView().findViewById(R.id.ws_tab_indicator);
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(14.0F);
            tabIndicatorView.setBackgroundResource(R.drawable.homepage_shape_main_tab_indicator_black);
            // The indicator view ends up GONE in both branches, so only the text style marks the
            // selected tab.
            tabIndicatorView.setVisibility(View.GONE);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(14.0F);
            tabIndicatorView.setVisibility(View.GONE);
        }
    }


    /**
     * The guard covers a popup destroyed before onCreate bound the layout, when there is no pager
     * to unregister from.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
    }
}
