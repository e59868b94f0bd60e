/*
 * Hosts a tab strip over a ViewPager2 of tab pages, plus a banner that offers to reopen a
 * collection saved after a crash. The tab list is resolved in initData from the arguments JSON,
 * then the MMKV cache, then a bundled asset, and is pushed into both states.tabs and the pager
 * adapter. Calls must run in order: initViewModel supplies states before getDataBindingConfig
 * binds it, and getDataBindingConfig creates pagerAdapter before initData fills it. Tab selection
 * restyles every tab and tells a parent MainContainerFragment which colour scheme to use, while a
 * LiveDataBus channel hides or fades the tab strip.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.MainPagerAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.WsLandSlideLocalBean;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    public static final String TAG = MainFragment.class.getName();

    /**
     * Every override only calls super, so this callback adds no behaviour; it exists so the
     * layout's pageListener binding has an instance to attach.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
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
    }


    /**
     * The tab list is turned into a JSON string so it fits in the Bundle; initData parses it back.
     * A null list becomes the text "null", which parses back to null, so initData falls back to
     * its other sources.
     */
    public static MainFragment newInstance(String ext_source_id, List<MainTabBean> tabBeans) {
        MainFragment mainFragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_source_id", ext_source_id);
        bundle.putString("theater_tab_beans", new Gson().toJson(tabBeans));
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    /**
     * The alive check comes first, so clicks that arrive after the fragment is gone do nothing.
     */
    private void onViewClick(View view) {
        int id = view.getId();
        if (!isFragmentAlive()) {
            return;
        }
        if (id == R.id.continue_tv || id == R.id.continue_view) {
            WsLandSlideLocalBean bean = MMKVUtils.getInstance().getParcelable("mmkv_key_ws_crash_collection_info", WsLandSlideLocalBean.class);
            // The banner is hidden before the null check, so a tap always dismisses it even when
            // the saved record has been removed.
            states.showCrashBanner.set(false);
            if (bean == null) {
                return;
            }
            NewStat.getInstance().recordSrcPath("wkr32902");
            NewStat.getInstance().recordClickEvent(sourceId, "wkr326", "wkr32902", "wkr3290201", String.valueOf(bean.getFeedId()), System.currentTimeMillis(), null);
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("feed_id", bean.getFeedId());
            intent.putExtra("collection_id", bean.getCollectionId());
            startActivity(intent);

        } else if (id == R.id.close_iv) {
            states.showCrashBanner.set(false);
        } else if (id == R.id.iv_search) {
            RouterHelper.getInstance().build("/search/main/container")
                    .navigation();
        }
    }

    public MainPagerAdapter pagerAdapter;


    public ClickProxy clickProxy;

    /**
     * Holds the five-second auto-dismiss timer for the crash banner; it is cancelled before a new
     * timer starts and in onDestroy.
     */
    public Disposable crashBannerDisposable;

    public String sourceId, tabBeansJson;
    /**
     * Stays -1 until the first tab is selected; onHiddenChanged uses it to look up the visible
     * child page.
     */
    public int currentPosition = -1;
    /**
     * Arguments passed to selectTabById are merged in here, and a later value replaces an earlier
     * one with the same key.
     */
    public final ConcurrentHashMap<String, Object> tabArguments = new ConcurrentHashMap<>();

    public List<MainTabBean> tabBeans;

    public MainFragmentStates states;

    public static class MainFragmentStates extends StateHolder {
        public final State<List<MainTabBean>> tabs;
        public final State<Boolean> active;

        public final State<Boolean> tabVisible;
        public final State<Float> tabAlpha;

        public final State<Boolean> showCrashBanner;

        public final State<String> crashCoverUrl;

        public final State<String> crashProgressText;

        public final State<String> crashTitle;

        public final State<Integer> currentIndex;

        public final State<Boolean> lastTabSelected;

        public final State<Boolean> tabsLoaded;

        // 需要设置预加载的tab数量
        public final State<Integer> pageLimit;


        {
            tabs = new State<>(new ArrayList<>());
            // Number of tab pages to preload.
            pageLimit = new State<>(3);
            active = new State<>(true);
            tabVisible = new State<>(true);
            tabAlpha = new State<>(1.0f);
            showCrashBanner = new State<>(false);
            crashCoverUrl = new State<>("");
            crashProgressText = new State<>("");
            crashTitle = new State<>("");
            // -1 means no tab has been requested; selectTabById writes the index of the matching
            // tab here.
            currentIndex = new State<>(-1);
            lastTabSelected = new State<>(true);
            tabsLoaded = new State<>(true);
        }


    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here rather than in a field initializer, and initData depends on
        // it already existing when it calls setData.
        pagerAdapter = new MainPagerAdapter(this);
        // binding variable ids of ws_fragment_main_fragment
        return new DataBindingConfig(R.layout.ws_fragment_main_fragment, BR.vm, states)
                .addBindingParam(BR.tllistener, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, pagerAdapter)
                .addBindingParam(BR.defaultPageClickListener, this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(MainFragmentStates.class);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            sourceId = getArguments().getString("ext_source_id");
            tabBeansJson = getArguments().getString("theater_tab_beans");
        }
        // Empties the previous list, which states.tabs and the adapter were given, before a
        // freshly parsed list replaces it.
        if (CollectionUtils.isNotEmpty(tabBeans)) {
            tabBeans.clear();
        }
        // Fallback chain: with no arguments, tabBeansJson stays null, Gson returns null for null
        // input, and the list counts as empty. The MMKV cache is then tried, and if that is also
        // empty, local_theater_tab.json from assets is used.
        tabBeans = new Gson().fromJson(tabBeansJson, new TypeToken<List<MainTabBean>>() {
        }.getType());
        if (CollectionUtils.isEmpty(tabBeans)) {
            String s = MMKVUtils.getInstance().getString("mmkv_key_theater_tab_list");
            tabBeans = new Gson().fromJson(s, new TypeToken<List<MainTabBean>>() {
            }.getType());
            if (CollectionUtils.isEmpty(tabBeans)) {
                String themeTabs = AssetsJsonUtils.readAssetAsString(mActivity, "local_theater_tab.json");
                tabBeans = new Gson().fromJson(themeTabs, new TypeToken<List<MainTabBean>>() {
                }.getType());
            }
        }
        states.tabs.set(tabBeans);
        pagerAdapter.setData(tabBeans);
        // Observes with the view lifecycle owner, so this must run after the view exists and the
        // observer ends when the view is destroyed.
        observeTabRefreshStatus();
        showCrashBannerIfNeeded();
        // tabsLoaded starts true and is switched to false only after the tabs, observer and banner
        // are set up.
        states.tabsLoaded.set(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(this::onViewClick);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Records the position so onHiddenChanged can forward visibility changes to that page.
        currentPosition = tab.getPosition();
        syncParentTabColors(tab);
        updateTabStyle(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Does nothing unless the parent fragment is a MainContainerFragment.
     */
    public void updateTabColors(boolean last) {
        if (getParentFragment() != null && getParentFragment() instanceof MainContainerFragment) {
            ((MainContainerFragment) getParentFragment()).updateTabColors(last);
        }
    }


    public final void observeTabRefreshStatus() {
        LiveDataBus.getInstance().getLiveData("tab_refresh_status").observe(getViewLifecycleOwner(), this::onTabRefreshStatusChanged);
    }

    /**
     * A Boolean true hides the tab strip and false shows it. A Double is treated as a fade
     * fraction, for example 0.25 gives an alpha of 0.75. Values of any other type are ignored.
     */
    private void onTabRefreshStatusChanged(Object status) {
        if (status instanceof Boolean) {
            //refresh status
            states.tabVisible.set(!(Boolean) status);
        } else if (status instanceof Double) {
            states.tabAlpha.set((float) (1 - (double) status));
        }

    }

    /**
     * The arguments are merged even if no tab matches. The search stops at the first tab whose
     * tabId matches. For tabs with ids 1, 3 and 5, asking for 3 sets currentIndex to 1, and asking
     * for 7 leaves currentIndex unchanged.
     */
    public void selectTabById(int tabId, Map<String, Object> arguments) {
        if (arguments != null) {
            tabArguments.putAll(arguments);
        }
        for (int index = 0; index < tabBeans.size(); index++) {
            if (tabBeans.get(index).tabId == tabId) {
                states.currentIndex.set(index);
                break;
            }
        }
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Passes true to the parent only when the tab's tag equals the string "4". A tab with no tag,
     * or a tag that is not that string, passes false.
     */
    public final void syncParentTabColors(TabLayout.Tab tab) {
        if (getParentFragment() != null && getParentFragment() instanceof MainContainerFragment) {
            ((MainContainerFragment) getParentFragment()).updateTabColors(String.valueOf(4).equals(tab.getTag()));
        }
    }

    /**
     * The stored flag is read and then reset to false on every call, so a set flag suppresses the
     * banner for this one call only.
     */
    public final void showCrashBannerIfNeeded() {
        boolean isRewardCollection = MMKVUtils.getInstance().getBoolean("mmkv_key_ws_is_crash", false);
        MMKVUtils.getInstance().putBoolean("mmkv_key_ws_is_crash", false);
        if (isRewardCollection || ReaderApplication.getInstance().isCrashRestoreDisabled()) {
            return;
        }
        // The banner appears only when a saved collection record exists; its cover, title and
        // episode number fill the banner states.
        WsLandSlideLocalBean localBean = MMKVUtils.getInstance().getParcelable("mmkv_key_ws_crash_collection_info", WsLandSlideLocalBean.class);
        if (localBean != null) {
            NewStat.getInstance().recordShowEvent(sourceId, "wkr326", "wkr32902", "wkr3290201",
                    String.valueOf(localBean.getFeedId()), System.currentTimeMillis(), null);
            states.showCrashBanner.set(true);
            states.crashCoverUrl.set(localBean.getCoverUrl());
            states.crashTitle.set(localBean.getCollectionTitle());
            states.crashProgressText.set("已观看至 · 第" + localBean.getPositionOrder() + "集");
            // Cancels any earlier timer so only one pending dismissal exists at a time.
            if (this.crashBannerDisposable != null && !this.crashBannerDisposable.isDisposed()) {
                this.crashBannerDisposable.dispose();
            }
            // delay runs on RxJava's computation scheduler by default, and no observeOn is
            // applied, so onCrashBannerTimeout runs off the main thread.
            this.crashBannerDisposable = Observable.just(1).delay(5, TimeUnit.SECONDS)
                    .subscribe(this::onCrashBannerTimeout);

        }
    }

    private void onCrashBannerTimeout(Integer integer) throws Exception {
        // Hides the banner only if the fragment is still alive and attached and the banner is
        // still showing.
        if (isFragmentAlive() && isAdded() && Boolean.TRUE.equals(states.showCrashBanner.get())) {
            states.showCrashBanner.set(false);
        }
    }

    /**
     * Tabs without a custom view are skipped. When the selected tab is the last one (for example
     * position 4 of 5 tabs), the selected label is white and bold with a white indicator.
     * Otherwise the selected label uses colour 333333 with an orange indicator. Unselected labels
     * always use 999999 with the indicator hidden, and lastTabSelected records which scheme was
     * applied.
     */
    public final void updateTabStyle(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) return;
        boolean isLast = tab.getPosition() == states.tabs.get().size() - 1;

        TabLayout tabLayout = tab.parent;
        if (tabLayout != null) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null && tabAt.getCustomView() != null) {
                    // style every tab of the layout by whether it is the selected one
                    TextView tabName = tabAt.getCustomView().findViewById(R.id.ws_tv_tab_name);
                    View indicator = tabAt.getCustomView().findViewById(R.id.ws_tab_indicator);
                    if (isLast) {
                        states.lastTabSelected.set(true);
                        if (i == tab.getPosition()) {
                            tabName.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.ws_white));
                            tabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            indicator.setBackgroundResource(R.drawable.ws_shape_main_tab_indicator_white);
                            indicator.setVisibility(View.VISIBLE);
                        } else {
                            tabName.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.ws_color_999999));
                            tabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            indicator.setVisibility(View.GONE);
                        }
                    } else {
                        states.lastTabSelected.set(false);
                        if (i == tab.getPosition()) {
                            tabName.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.ws_color_333333));
                            tabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            indicator.setBackgroundResource(R.drawable.ws_shape_main_tab_indicator_orange);
                            indicator.setVisibility(View.VISIBLE);
                        } else {
                            tabName.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.ws_color_999999));
                            tabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            indicator.setVisibility(View.GONE);
                        }
                    }

                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Looks up the child page tagged "f" plus the current position. While currentPosition is
        // -1, or no child has that tag, nothing is forwarded.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + currentPosition);
        if (fragment != null) {
            fragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always dismisses the crash banner, so it does not reappear when the user
        // returns.
        if (Boolean.TRUE.equals(states.showCrashBanner.get())) {
            states.showCrashBanner.set(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the state holder inactive and cancels any pending banner timer, so the timer
        // callback no longer fires.
        states.active.set(false);
        if (this.crashBannerDisposable != null && !this.crashBannerDisposable.isDisposed()) {
            this.crashBannerDisposable.dispose();
        }
    }
}
