/*
 * App shell. It builds a pager adapter with two tabs before the layout binds, passes the launch's
 * ext_source_id extra to the adapter as its category, and binds a page callback. The callback
 * records the selected page in currentPage, which getCurrentPageIndex returns.
 */
package com.zennora.reader.wangshu.ui.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.MainViewPagerCommonAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.ui.WsBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * App shell: a two-page pager, the main container (tab 1) and the swipe-left landing page (tab 2).
 */
@Route(path = "/main/activity/container")
public class MainActivity extends WsBaseActivity {

    public static class MainActivityStates extends StateHolder {
        public final State<Integer> position = new State<>(0);
        public final State<Boolean> enabled = new State<>(true);
        public final State<Boolean> visible = new State<>(true);
        public final State<Integer> count = new State<>(1);
        /**
         * Default values for the pager bindings: position 0, enabled, visible, a count of 1 and a
         * tab value of 3.
         */
        public final State<Integer> tab = new State<>(3);
    }

    /**
     * The only writer of currentPage. It runs on every page selection.
     */
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }
    }

    public MainActivityStates states;
    public MainViewPagerCommonAdapter adapter;
    /**
     * 0 until the first selection callback.
     */
    public int currentPage;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MainActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The tabs are set before the config is returned, so the adapter already holds both pages
        // when the layout binds it.
        adapter = new MainViewPagerCommonAdapter(this);
        List<MainTabBean> tabs = new ArrayList<>();
        tabs.add(new MainTabBean(1, "", 1));
        tabs.add(new MainTabBean(2, "", 0));
        adapter.setData(tabs);
        // If the extra is absent, getStringExtra gives null, which is passed on as is.
        adapter.setCategory(getIntent().getStringExtra("ext_source_id"));
        return new DataBindingConfig(R.layout.ws_activity_main, BR.vm, states)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener());
    }

    public int getCurrentPageIndex() {
        return currentPage;
    }
}
