/*
 * Home top-tab host: it asks the requester for the tab list, builds one routed content-container
 * fragment per tab and feeds them to the pager adapter. State fields drive the loading,
 * default-page and tab-strip bindings. initViewModel must run before getDataBindingConfig, which
 * hands the states object to the layout, and the adapter created there is the one onTabResult
 * fills. A data bus flag and the tab listener refresh visibleState, and the page listener keeps
 * each tab bean's selected mark in step with the pager.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.container;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.HomePageViewPagerCommonAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomeTabBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContainerRequester;
import com.zennora.reader.jinshu.homepage.ui.fragment.TabFragment;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterHelper;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;

import java.util.ArrayList;
import java.util.List;

/**
 * Top tabs of the home page: the tab list comes from the home config, each tab holds a feed
 * container.
 */
@Route(path = "/homepage/home/container")
public class HomePageHomeContainerFragment extends TabFragment implements CommonDefaultView.OnDefaultPageClickCallback {

    public HomeContainerStates states;
    public HomeContainerRequester requester;
    public HomePageViewPagerCommonAdapter adapter;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new HomePageViewPagerCommonAdapter(this);
        return new DataBindingConfig(R.layout.homepage_home_container_fragment, BR.states, states)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.pageChangeListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.tabListener, new TabLayoutListenerHandler())
                .addBindingParam(BR.itemBinding, adapter)
                .addBindingParam(BR.viewModel, new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(HomeContainerStates.class);
        requester = getFragmentScopeViewModel(HomeContainerRequester.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result observer is registered before loadTabs, so the first response reaches
        // onTabResult.
        requester.getTabResult().observe(getViewLifecycleOwner(), this::onTabResult);
        // Pages with a full-screen cover ask for light tab titles.
        LiveDataBus.getInstance().getTypedLiveData("homepage_tab_refresh_textcolor", Boolean.class)
                .observe(getViewLifecycleOwner(), full -> states.visibleState.set(full));
        loadTabs();
    }

    public void loadTabs() {
        // Resets selectedState and raises the loading flag before the request; onTabResult lowers
        // the flag on every outcome.
        states.selectedState.set(false);
        states.loadingState.set(true);
        requester.loadTabs();
    }

    public void onTabResult(DataResult<List<HomeTabBean>> result) {
        states.loadingState.set(false);
        if (!result.getStatus().isSuccess() || CollectionUtils.isEmpty(result.getData())) {
            // Failure shows the entry type and a successful but empty list shows the empty type;
            // selectedState turns true only when the adapter has no pages, so tabs from an earlier
            // load stay in place.
            states.tabIndex.set(result.getStatus().isSuccess() ? CommonDefaultView.CommonShowType.TYPE_EMPTY : CommonDefaultView.CommonShowType.TYPE_ENTRY);
            states.selectedState.set(adapter.getItemCount() == 0);
            return;
        }
        List<HomeTabBean> tabs = result.getData();
        List<Fragment> pages = new ArrayList<>();
        // Each page learns its own index and the last index; for example, three tabs give
        // positions 0, 1, 2 with max 2.
        for (int i = 0; i < tabs.size(); i++) {
            pages.add((Fragment) RouterHelper.getInstance().build("/homepage/content/container")
                    .withInt("homepage_tab_position", i)
                    .withInt("homepage_tab_max_position", tabs.size() - 1)
                    .navigation());
        }
        // Pages, page count and tab list all come from the same tabs list, so they always have
        // equal length.
        adapter.setData(pages);
        states.countState.set(tabs.size());
        states.tabList.set(tabs);
        states.secondBoolState.set(true);
    }

    @Override
    public void onRetry() {
        // Called from the default page, it reruns the full load cycle.
        loadTabs();
    }

    /**
     * Each State is an observable value the layout reads; tabIndex starts at the manual-loading
     * type and countState at 1 until tabs arrive.
     */
    public static class HomeContainerStates extends StateHolder {
        public final State<List<HomeTabBean>> tabList = new State<>(new ArrayList<>());
        public final State<Boolean> secondBoolState = new State<>(false);
        public final State<Boolean> loadingState = new State<>(false);
        public final State<Integer> tabIndex = new State<>(CommonDefaultView.CommonShowType.TYPE_LOADING_MANUAL);
        public final State<Boolean> visibleState = new State<>(false);
        public final State<Integer> tabColor = new State<>(0);
        public final State<Integer> countState = new State<>(1);
        public final State<Boolean> selectedState = new State<>(false);
        public final State<Float> floatState = new State<>(1f);
    }

    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            // Sets 1 on the selected tab and 0 on all others; a null list leaves nothing to
            // update.
            List<HomeTabBean> tabs = states.tabList.get();
            for (int i = 0; tabs != null && i < tabs.size(); i++) {
                tabs.get(i).isSelected = i == position ? 1 : 0;
            }
        }
    }

    public class TabLayoutListenerHandler implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Re-announces visibleState without changing it, so bound views re-evaluate for the
            // newly selected tab.
            states.visibleState.notifyChange();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    public class ClickProxy {
        /**
         * Both actions route by path and start the target from the host activity.
         */
        public void openSearch() {
            RouterHelper.getInstance().build("/search/main/container").navigation(getActivity());
        }

        public void openCollection() {
            RouterHelper.getInstance().build("/mine/container/collection").navigation(getActivity());
        }
    }
}
