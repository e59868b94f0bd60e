/*
 * Builds the tab adapter and its two fragment pages while the binding config is assembled, then
 * pushes the two tab titles into the state holder in initView. Both lists share one order, so
 * title i labels page i. The layout receives the activity itself, the adapter and a click proxy,
 * and every click on that proxy closes the page.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.adapter.MineTabViewPagerAdapter;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineManageExamineFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Managing one's own posts: a tab of the published ones and a tab of those under review.
 */
@Route(path = "/mine/manage/publish")
public class MineManagePublishActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Activity-scoped holder; it must be set in initViewModel before getDataBindingConfig hands it
     * to the layout as vm.
     */
    public MineManagePublishState state;
    public MineTabViewPagerAdapter tabAdapter;
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(MineManagePublishState.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        tabAdapter = new MineTabViewPagerAdapter(this);
        // This order fixes the page order: index 0 is MineHandlePublishFragment and index 1 is
        // MineManageExamineFragment, matching the publish and examine titles set in initView.
        tabAdapter.setData(Arrays.asList(MineHandlePublishFragment.newInstance(), MineManageExamineFragment.newInstance()));
        return new DataBindingConfig(R.layout.mine_manage_publish_activity, BR.vm, state)
                .addBindingParam(BR.activity, this)
                .addBindingParam(BR.adapter, tabAdapter)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initView() {
        // clickProxy is assigned only inside getDataBindingConfig, so that method must run before
        // this line or the call throws NullPointerException.
        clickProxy.setOnClickListener(v -> finish());
        state.tabs.set(Arrays.asList(getString(R.string.mine_manage_tab_publish), getString(R.string.mine_manage_tab_examine)));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public static class MineManagePublishState extends StateHolder {
        /**
         * Stays null until initView sets the two titles.
         */
        public final State<List<String>> tabs = new State<>(null);
    }
}
