/*
 * Shows a tabbed ranking screen. Tab definitions are loaded through the request object. The
 * observer then either fills the tab list and page adapter, or switches a placeholder to an empty,
 * failed or offline state. Selecting a tab restyles its custom view and swaps the header image.
 * Retry shows the loading placeholder and reloads. The state holder carries tabs, placeholder
 * flags and the header icon to the layout, and the page adapter receives the rank type read from
 * the launching intent.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelRankPageAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankCompleteRequest;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/novel/rank/complete")
public class NovelRankCompleteActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, WsDefaultView.OnDefaultPageClickCallback {
    public ClickProxy clickProxy;

    public NovelRankCompleteActivityStates states;

    /**
     * Tab position passed in under "novel_tab_key", or zero when the extra is absent. It is
     * forwarded to the adapter as its rank type once tabs arrive.
     */
    public int tabIndex;

    public NovelRankCompleteRequest request;

    public NovelRankPageAdapter pageAdapter;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        pageAdapter = new NovelRankPageAdapter(getSupportFragmentManager(), getLifecycle());
        tabIndex = getIntent().getIntExtra("novel_tab_key", 0);

        // clickProxy is created here while the binding is built. initListener calls
        // clickProxy.setOnClickListener, so this method must run before it or that call fails on
        // null.
        return new DataBindingConfig(R.layout.novel_activity_rank_complete, com.zennora.reader.jinshu.module_novel.BR.states, states)
                .addBindingParam(com.zennora.reader.jinshu.module_novel.BR.activity, this)
                .addBindingParam(com.zennora.reader.jinshu.module_novel.BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(com.zennora.reader.jinshu.module_novel.BR.VIEW_MODEL, (clickProxy = new ClickProxy()))
                .addBindingParam(com.zennora.reader.jinshu.module_novel.BR.ITEM_BINDING, pageAdapter)
                .addBindingParam(com.zennora.reader.jinshu.module_novel.BR.rankActivity, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(NovelRankCompleteActivityStates.class);
        request = getActivityScopeViewModel(NovelRankCompleteRequest.class);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTabStyle(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void initData() {
        super.initData();
        // Starts the tab load; the result arrives through the observer registered in initObserver.
        request.loadTabs();
    }

    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are left unstyled, because the name TextView is looked up
        // inside that custom view.
        if (tab.getCustomView() == null) return;
        TextView tabName = tab.getCustomView().findViewById(R.id.tv_rank_complete_tab_name);
        // Selected tabs get bold 18sp dark text and set the shared header icon. Unselected tabs
        // revert to normal 16sp grey text, so the select and unselect callbacks together move the
        // highlight from one tab to the next.
        if (isSelected) {
            // The tab's tag selects the header image; unknown tags fall back to the male one
            if (tabName.getTag().equals(1)) {
                // Tags are compared with equals against boxed ints, so only an Integer tag
                // matches. An Integer 17 picks the tts header, while a String "17" would fall
                // through to the male default.
                states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_male);
            } else if (tabName.getTag().equals(2)) {
                states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_female);
            } else if (tabName.getTag().equals(17)) {
                states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_tts);
            } else {
                states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_male);
            }
            tabName.setTypeface(null, Typeface.BOLD);
            tabName.setTextSize(18);
            tabName.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_333333));
        } else {
            tabName.setTypeface(null, Typeface.NORMAL);
            tabName.setTextSize(16);
            tabName.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_999999));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // NoDoubleClickListener filters repeated taps before onNoDoubleClick runs. Back closes the
        // screen and the search icon routes to the search container path.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int id = v.getId();
                if (v.getId() == R.id.iv_rank_complete_back) {
                    finish();
                } else if (id == R.id.iv_search) {
                    ARouter.getInstance().build("/search/main/container").navigation();
                }
            }
        });
    }

    @Override
    public void initObserver() {
        super.initObserver();
        request.getTabs().observe(this, new Observer<DataResult<List<RankCompleteTabBean>>>() {
            @Override
            public void onChanged(DataResult<List<RankCompleteTabBean>> tabBeans) {
                // Placeholder types: 1 empty, 2 request failed, 3 loading, 4 no network
                if (tabBeans.getStatus().isSuccess()) {
                    // A successful but empty list shows the empty placeholder (type 1) instead of
                    // tabs.
                    if (CollectionUtils.isEmpty(tabBeans.getData())) {
                        states.placeholderVisible.set(true);
                        states.placeholderType.set(1);
                    } else {
                        states.placeholderVisible.set(false);
                        states.tabs.set(tabBeans.getData());
                        // The rank type is set before the data, so it is already in place when
                        // setData runs.
                        pageAdapter.setRankType(tabIndex);
                        pageAdapter.setData(tabBeans.getData());
                    }
                } else {
                    states.placeholderVisible.set(true);
                    // Failure splits on current connectivity: a connected device gets the
                    // request-failed placeholder (type 2), and a device with no connection gets
                    // the no-network placeholder (type 4).
                    if (NetworkUtils.isNetworkConnected()) {
                        states.placeholderType.set(2);
                    } else {
                        states.placeholderType.set(4);
                    }
                }
            }
        });
    }

    @Override
    public void onRetry() {
        // The loading placeholder (type 3) shows first. The observer later replaces it with
        // content or another placeholder type once loadTabs reports.
        states.placeholderVisible.set(true);
        states.placeholderType.set(3);
        request.loadTabs();
    }

    public void onNetworkSettingClick() {
        // Opens the system wireless settings screen through ACTION_WIRELESS_SETTINGS.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Page callback handed to the layout as pageListener. Each override only calls super, so page
     * changes have no further effect here.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

        }
    }

    public static class NovelRankCompleteActivityStates extends StateHolder {
        /**
         * Initial values describe the screen before loading: no tabs, the placeholder hidden with
         * type 3 (loading) ready, and the male header image.
         */
        public final State<List<RankCompleteTabBean>> tabs = new State<>(new ArrayList<>());
        public final State<Integer> pageState = new State<>(3);
        public final State<Boolean> contentVisible = new State<>(true);
        public final State<Boolean> placeholderVisible = new State<>(false);
        public final State<Integer> placeholderType = new State<>(3);
        public final State<Integer> headerIcon = new State<>(R.mipmap.novel_icon_rank_complete_header_male);
    }
}
