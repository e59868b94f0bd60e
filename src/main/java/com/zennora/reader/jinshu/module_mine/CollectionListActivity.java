/*
 * Collections screen. It builds a pager adapter over two BookItemFragments (arguments 2 and 3) and
 * one FeedItemFragment, and binds it to the layout together with a tab-selection handler. On first
 * start it seeds three tab beans. The tab list lives in an activity-scoped StateHolder, so on a
 * rebuilt activity initView keeps the existing beans and their selection marks.
 * getDataBindingConfig passes states to the layout, so it relies on initViewModel having created
 * them first.
 */
package com.zennora.reader.jinshu.module_mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.bind.CollectionListViewPagerCommonAdapter;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionListTabBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityCollectionListBinding;
import com.zennora.reader.jinshu.module_mine.ui.fragment.BookItemFragment;
import com.zennora.reader.jinshu.module_mine.ui.fragment.FeedItemFragment;

import java.util.Arrays;
import java.util.List;

/**
 * My collections: tabs of the collected novels (group 2), audio books (group 3) and posts.
 */
@Route(path = "/mine/container/collection")
public class CollectionListActivity extends BaseActivity {
    public CollectionListActivityStates states;
    public CollectionListViewPagerCommonAdapter adapter;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(CollectionListActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new CollectionListViewPagerCommonAdapter(this);
        // Fragment order must match the tab bean order in initView: novel, audio, feed.
        adapter.setData(Arrays.asList(BookItemFragment.newInstance(2), BookItemFragment.newInstance(3), new FeedItemFragment()));
        return new DataBindingConfig(R.layout.mine_activity_collection_list, BR.vm, states)
                .addBindingParam(BR.tabLayoutListenerHandler, new TabLayoutListenerHandler())
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    public void initView() {
        ((MineActivityCollectionListBinding) getBinding()).backButton.setOnClickListener(v -> finish());
        // Seeds only while the list is still null; the first tab starts marked 1 and the other two
        // 0.
        if (states.tab.get() == null) states.tab.set(Arrays.asList(
                new CollectionListTabBean(getString(R.string.mine_collection_tab_novel), 1),
                new CollectionListTabBean(getString(R.string.mine_collection_tab_audio), 0),
                new CollectionListTabBean(getString(R.string.mine_collection_tab_feed), 0)));
    }

    /** Keeps the shown tab marked, so a rebuilt page opens on it again. */
    public class TabLayoutListenerHandler implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tab position indexes the bean list, so this assumes initView has already filled
            // it with one bean per tab.
            states.tab.get().get(tab.getPosition()).isSelected = 1;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            states.tab.get().get(tab.getPosition()).isSelected = 0;
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /** tab: the tabs; currentTab: how many times the pager's touch slop is widened (the tabs sit in a swipeable page). */
    public static class CollectionListActivityStates extends StateHolder {
        /**
         * The null start value is what tells initView the tabs still need seeding.
         */
        public final State<List<CollectionListTabBean>> tab = new State<>(null);
        public final State<Integer> currentTab = new State<>(1);
    }
}
