/*
 * Shows novel categories as tabs over pages from a child-fragment adapter. At each view creation
 * it subscribes to category results and to a network-availability bus, then requests the
 * categories. A successful result feeds the same category list to the tab State and to the
 * adapter. A failure leaves the empty page showing, with a type that depends on connectivity. If
 * the network returns while the offline type is shown, the request is retried automatically.
 * Resuming or unhiding the page restyles the status bar and main-page bars.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.CategoryFragmentAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelClassifyRequester;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class NovelClassifyFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback {

    public CategoryFragmentAdapter adapter;
    public NovelClassifyStates states;
    public NovelClassifyRequester requester;
    public boolean resumed;
    public boolean hiddenPage = false;

    /**
     * Success needs both an ok status and non-null data. A failure keeps loading set, so the empty
     * page stays, and uses type 4 when offline and type 1 otherwise.
     */
    private void handleCategoryResult(DataResult<CategoryRespBean.DataBean> result) {
        if (result.getStatus().isSuccess()
                && result.getData() != null) {
            states.loading.set(false);
            bindCategories(result.getData());
        } else {
            states.loading.set(true);
            if (!NetworkUtils.isNetworkConnected()) {
                states.emptyType.set(4);
                return;
            }
            states.emptyType.set(1);
        }
    }


    /**
     * Ignored while emptyType is 3, the value setLoadingState(3) sets when a retry starts. A retry
     * fires only when the page shows the offline type 4 and data becomes available, so one
     * reconnect triggers at most one request.
     */
    private void onNetworkAvailable(Boolean available) {
        if (states.emptyType.get() == 3) {
            return;
        }
        if (available) {
            if (states.loading.get()
                    && states.emptyType.get() == 4) {
                setLoadingState(3);
                requester.loadCategoryData();
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is built on the child fragment manager, so category pages are children of
        // this fragment.
        adapter = new CategoryFragmentAdapter(getChildFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.novel_classify_fragment, BR.states, states)
                .addBindingParam(BR.tabListener, new TabLayoutListenerHandler())
                .addBindingParam(BR.ITEM_BINDING, adapter)
                .addBindingParam(BR.PAGE, this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelClassifyStates.class);
        requester = getFragmentScopeViewModel(NovelClassifyRequester.class);
    }

    public final void observeData() {
        requester.getCategoryData().observe(getViewLifecycleOwner(), this::handleCategoryResult);
        // Both observers are tied to the view lifecycle, and onViewCreated registers them again
        // for each new view.
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), this::onNetworkAvailable);
    }

    public final void requestData() {
        requester.loadCategoryData();
    }


    /**
     * The same list goes to states.channels for the tabs and to the adapter for the pages, so tab
     * i and page i refer to the same category.
     */
    public final void bindCategories(CategoryRespBean.DataBean dataBean) {
        states.channels.set(dataBean.getCate());
        adapter.setData(dataBean.getCate());
    }

    @Override
    public void onRetry() {
        requester.loadCategoryData();
    }

    /**
     * Sets the empty-page type and marks the page as loading; onNetworkAvailable uses this to
     * block repeated retries.
     */
    public final void setLoadingState(int stateLoading) {
        states.emptyType.set(stateLoading);
        states.loading.set(true);
    }


    /**
     * Applies status-bar style 2 and posts false to the tab-colour and pager-input buses.
     */
    public final void updateStatusBar() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.getInstance().getTypedLiveData("common_main_bottom_tab_change_black", Boolean.class).postValue(false);
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled")
                .postValue(false);
    }

    @Override
    public String getPageCode() {
        return "wkr342";
    }

    /**
     * Tabs without a custom view are left as they are. A selected tab is bold at 18, and an
     * unselected one is normal at 16, in TextView's default scaled-pixel unit.
     */
    public final void styleTab(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_classify_tab_name);
        if (selected) {
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextSize(18);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
            textView.setTextSize(16);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hiddenPage = hidden;
        // Restyles the bars only when the page becomes visible while resumed.
        if (resumed) {
            if (!hidden) {
                updateStatusBar();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Resuming restyles the bars only when the fragment is alive and not hidden.
        if (isFragmentAlive() && !hiddenPage) {
            updateStatusBar();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the request is sent.
        observeData();
        requestData();
    }

    public void openNetworkSettings() {
        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }

    /**
     * channels feeds the tab list, and loading with emptyType decides whether and how the empty
     * page is shown.
     */
    public static class NovelClassifyStates extends StateHolder {
        public final State<List<ChannelBean>> channels = new State<>(new ArrayList<>());
        public final State<Integer> loadState = new State<>(3);
        public final State<Boolean> loading = new State<>(true);
        public final State<Integer> pageIndex = new State<>(0);
        public final State<Integer> emptyType = new State<>(3);
    }

    /**
     * Bound to the TabLayout through the tabListener variable. Selecting and unselecting a tab
     * restyle its label; reselecting does nothing.
     */
    public class TabLayoutListenerHandler implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            styleTab(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            styleTab(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

}
