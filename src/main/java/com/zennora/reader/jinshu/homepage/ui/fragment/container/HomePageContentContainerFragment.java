/*
 * Shows a paged feed of home-page content items in a ViewPager2, requesting the first page through
 * HomeContentDataRequester when the view is created and appending further pages as the selection
 * nears the end. Results arrive through observed LiveData and switch ContentContainerStates
 * between loading, empty, error, no-network and content views, while requestPending and
 * canLoadMore keep first-page and next-page requests from overlapping. Page selection drives an ad
 * counter that inserts ad items into the adapter once enough new pages have been viewed and an ad
 * for scene "68" is cached. Lifecycle and visibility callbacks resume or stop a one-time novice
 * guide popup with a countdown, and collect broadcasts and bus events keep each item's isCollect
 * flag in step.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.container;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;
import com.lxj.xpopup.XPopup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.HomePageContentAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAdDrawFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment;
import com.zennora.reader.jinshu.homepage.utils.HomePageInteratUtils;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonNoticeGuidePop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/homepage/content/container")
public class HomePageContentContainerFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Registered in initObservers only while the fragment is alive and unregistered in
     * onDestroyView; it updates the matching item's collect flag when a collect-status broadcast
     * arrives.
     */
    public BroadcastReceiver collectReceiver;

    /**
     * Filled from the arguments by the ARouter injector; when it equals tabMaxPosition the page
     * counts as the last tab, which sets the adapter's last-tab flag and reports whether content
     * exists to HomePageInteratUtils.
     */
    @Autowired(name = "homepage_tab_position")
    public int tabPosition;

    @Autowired(name = "homepage_tab_max_position")
    public int tabMaxPosition;

    public HomePageContentAdapter adapter;
    public ContentContainerStates states;
    public HomeContentDataRequester dataRequester;

    /**
     * Index of the selected pager page, updated in onPageSelected only after the page being left
     * has been checked for an ad to release; child fragments are looked up by the tag "f" plus the
     * item id at this index.
     */
    public int currentPosition = 0;
    /**
     * Cleared when loadMoreIfNeeded asks for the next page and set again when either result
     * arrives or on onStop, so page selection sends at most one next-page request at a time.
     */
    public boolean canLoadMore = true;
    public boolean hidden = false;
    // 首次恢复时跳过 resumeContent 中的刷新
    public boolean skipResumeRefresh = true;
    // 跳过网络状态的首次事件，避免重复请求
    public boolean skipNetworkEvent = true;
    // 记录当前空页面状态：1=无结果, 2=请求失败, 3=加载中, 4=无网络
    public int emptyState = 3;
    // 标记当前 Fragment 是否在 onResume 状态
    public boolean resumed;
    // 标记是否有请求正在进行
    public boolean requestPending;
    // 新手引导弹窗
    public CommonNoticeGuidePop guidePopup;
    // 倒计时的计时器
    public Disposable countdownDisposable;

    /**
     * Counts forward page moves since the last inserted ad; insertAdDraw sets it to -1 and a
     * non-empty first-page result sets it to 0.
     */
    public int adCounter = 0;              // 广告计数器
    /**
     * Furthest position counted so far, so swiping back to earlier pages never advances adCounter.
     */
    public int lastAdPosition = 0;         // 上次记录的位置

    public static HomePageContentContainerFragment newInstance(int position, int maxPosition) {
        Bundle args = new Bundle();
        args.putInt("homepage_tab_position", position);
        args.putInt("homepage_tab_max_position", maxPosition);
        HomePageContentContainerFragment fragment = new HomePageContentContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here because onViewCreated and all later callbacks use it; the
        // states from initViewModel become the layout's contentStates variable.
        adapter = new HomePageContentAdapter(this);

        return new DataBindingConfig(R.layout.homepage_content_container_fragment, BR.contentStates, states)
                .addBindingParam(BR.listener, new ListenerHandler())
                .addBindingParam(BR.pageChangeCallback, new OnPageChangeCallbackListener())
                .addBindingParam(BR.itemBinding, adapter)
                .addBindingParam(BR.fragment, this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(ContentContainerStates.class);
        dataRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter.setLastTab(tabPosition == tabMaxPosition);
        initObservers();
        // The empty page starts visible and, with the initial networkState of 3, shows the loading
        // variant until onFirstPageResult replaces it.
        states.emptyShown.set(true);
        requestData();
    }

    public final void initObservers() {
        // First-page results go to onFirstPageResult and next-page results to onNextPageResult;
        // both observers are tied to the view lifecycle, so they stop with the view.
        dataRequester.getRefreshResult().observe(getViewLifecycleOwner(), result -> {
            onFirstPageResult(result);
        });

        dataRequester.getLoadMoreResult().observe(getViewLifecycleOwner(), result -> {
            onNextPageResult(result);
        });

        // 同步取消收藏事件
        LiveDataBus.getInstance().getTypedLiveData("novel_sync_remove_favorite_novel", String.class)
                .observe(getViewLifecycleOwner(), favoriteNovelsJson -> removeFavoriteNovels(favoriteNovelsJson));

        collectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing id yields -1 and the broadcast is ignored; the id is compared as a
                // string with each item's bookId, and only the first match is updated.
                long bookId = intent.getLongExtra("COLLECT_ID_KEY", -1);
                if (bookId == -1) return;
                boolean isCollect = intent.getBooleanExtra("IS_COLLECT_KEY", false);

                int productCollectStatus = isCollect ? 1 : 0;

                if (adapter != null && adapter.getItemCount() > 0) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (String.valueOf(bookId).equals(adapter.getContentList().get(i).bookId)) {
                            adapter.getContentList().get(i).isCollect = productCollectStatus;
                            // 更新当前显示的 Fragment 的收藏状态
                            if (currentPosition >= 0 && currentPosition < adapter.getItemCount()) {
                                // The fragment of the page now shown is told the id and new status
                                // even when the matched item sits on a different page.
                                BaseFragment currentFragment = (BaseFragment) getChildFragmentManager()
                                        .findFragmentByTag("f" + adapter.getItemId(currentPosition));
                                if (currentFragment != null) {
                                    currentFragment.onCollectStatusChanged(bookId, adapter.getContentList().get(i).isCollect);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        };
        IntentFilter collectFilter = new IntentFilter("com.action.novel.collect.status.change");
        // Without a valid context the receiver is never registered; onDestroyView unregisters it
        // whatever the page's state, as a finishing or destroyed page is the usual case there.
        if (isFragmentAlive()) {
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(collectReceiver, collectFilter);
        }

        // 跟踪网络状态
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), available -> onNetworkAvailable(available));
    }

    private void onNextPageResult(DataResult<List<HomePageContentBean>> result) {
        // On failure both loadingVisible and emptyVisible are set true, on an empty page
        // loadingVisible is set and emptyVisible cleared, and otherwise the items are appended;
        // dataLoaded is set in the first and last cases.
        canLoadMore = true;
        if (!result.getStatus().isSuccess()) {
            setLoadingState(true, true);
            states.dataLoaded.set(true);
        } else if (CollectionUtils.isEmpty(result.getData())) {
            setLoadingState(true, false);
        } else {
            adapter.appendData(result.getData());
            states.dataLoaded.set(true);
        }
    }

    private void onFirstPageResult(DataResult<List<HomePageContentBean>> result) {
        canLoadMore = true;
        // Clearing requestPending lets requestData send the next refresh; onStop is the only other
        // place that clears it.
        requestPending = false;
        if (!result.getStatus().isSuccess()) {
            states.refreshEnd.set(true);
            // With items already shown, a failure keeps them and hides the empty page; without
            // items the error page is shown, using state 4 when NetworkUtils reports no connection
            // and 2 otherwise, so a request failing offline gives 4 and lets onNetworkAvailable
            // retry later.
            if (adapter.getItemCount() > 0) {
                states.emptyShown.set(false);
                setLoadingState(true, true);
            } else {
                // 请求失败且无缓存数据
                setLoadingState(false, false);
                emptyState = 2;
                // 请求失败，根据网络连接情况展示不同页面
                states.networkState.set(2);
                states.emptyShown.set(true);
                if (NetworkUtils.isNetworkConnected()) {
                    emptyState = 2;
                    states.networkState.set(2);
                } else {
                    emptyState = 4;
                    states.networkState.set(4);
                }
            }
        } else if (CollectionUtils.isEmpty(result.getData())) {
            // 最后一页了，或者空结果没有数据
            states.refreshEnd.set(true);
            // An empty successful first page keeps any existing items; with none, emptyState 1 is
            // shown and, on the last tab, HomePageInteratUtils is told there is no content.
            if (adapter.getItemCount() > 0) {
                // 有缓存，展示缓存内容
                states.emptyShown.set(false);
                setLoadingState(true, true);
            } else {
                // 没缓存，展示空页面
                setLoadingState(false, false);
                emptyState = 1;
                states.networkState.set(1);
                states.emptyShown.set(true);
                if (tabPosition == tabMaxPosition) {
                    HomePageInteratUtils.setHasContent(false);
                }
            }
        } else {
            // A non-empty first page replaces the adapter's data and restarts ad counting from
            // zero, so positions in the new list are counted from the start.
            setLoadingState(true, true);
            states.emptyVisible.set(true);
            states.emptyShown.set(false);
            adapter.setData(result.getData());
            adCounter = 0;
            lastAdPosition = 0;
            states.refreshEnd.set(true);
            if (tabPosition == tabMaxPosition) {
                HomePageInteratUtils.setHasContent(true);
            }

            // 首次数据加载完成后尝试展示引导
            tryShowNoviceGuide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Clearing skipResumeRefresh here means every resume after the first may re-request data
        // while the empty page is showing.
        skipResumeRefresh = false;
        // 停止引导
        stopGuideAndCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Content is only resumed while the fragment is not hidden; a hidden one resumes later
        // through onHiddenChanged(false).
        if (isFragmentAlive() && !hidden) {
            resumeContent();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 页面不可见时重置请求状态
        requestPending = false;
        // Both request guards are reset, so refreshes and next-page loads can be sent again once
        // the page returns.
        canLoadMore = true;
        skipResumeRefresh = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Guide handling and resumeContent only run while resumed; the hidden flag is passed to
        // the current page's child fragment in every case.
        if (resumed) {
            if (hidden) {
                // tab 切走，停止引导
                stopGuideAndCountdown();
            } else {
                resumeContent();
            }
        }
        if (currentPosition >= 0 && currentPosition < adapter.getItemCount()) {
            Fragment currentFragment = getChildFragmentManager()
                    .findFragmentByTag("f" + adapter.getItemId(currentPosition));
            if (currentFragment != null) {
                currentFragment.onHiddenChanged(hidden);
            }
        }
    }

    /**
     * Runs on each visible resume: restores the guide, stores a fresh left-slide record, posts bus
     * events for the main screen's tab style, pager input and background, sets status bar style 1,
     * and refetches only while the empty page is showing.
     */
    public final void resumeContent() {
        // 恢复引导
        tryShowNoviceGuide();

        // 重置左滑数据并同步主页样式
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data", new Gson().toJson(new CommonLandSlideLocalBean(2, 0, 0L, 0L, 0L, 0L)));
        LiveDataBus.getInstance().getTypedLiveData("common_main_bottom_tab_change_black", Boolean.class).postValue(true);
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled").postValue(true);
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 1);
        LiveDataBus.getInstance().getLiveData("common_sync_main_land_background").postValue(false);

        // The first resume after creation returns here because onViewCreated has already requested
        // data; onPause and onStop clear the flag for later resumes.
        if (skipResumeRefresh) {
            skipResumeRefresh = false;
            return;
        }
        // 如果空页面已显示，尝试重新请求数据
        if (Boolean.TRUE.equals(states.emptyShown.get())) {
            states.emptyShown.set(true);
            requestData();
        }
        // 当前为广告页时标记跳过下次加载
        if (adapter != null && currentPosition >= 0 && currentPosition < adapter.getItemCount()) {
            Fragment currentFragment = getChildFragmentManager()
                    .findFragmentByTag("f" + adapter.getItemId(currentPosition));
            if (currentFragment instanceof HomePageAdDrawFragment){
                HomePageAdDrawFragment fragment = (HomePageAdDrawFragment) currentFragment;
                fragment.markSkipNextLoad();
            }
        }
    }

    /**
     * 停止引导和倒计时
     */
    public final void stopGuideAndCountdown() {
        // 停止倒计时
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        if (guidePopup != null) {
            guidePopup.dismiss();
            guidePopup = null;
        }
    }


    /**
     * Callers pass (true, true) once results exist and (false, false) when the empty or error page
     * replaces the list.
     */
    public final void setLoadingState(boolean loadingVisible, boolean emptyVisible) {
        states.loadingVisible.set(loadingVisible);
        states.emptyVisible.set(emptyVisible);
    }

    public final void requestData() {
        // 防止重复请求
        if (requestPending) {
            return;
        }
        requestPending = true;
        dataRequester.refresh();
    }

    private void onNetworkAvailable(Boolean available) {
        // 跳过第一次数据
        if (skipNetworkEvent) {
            skipNetworkEvent = false;
            return;
        }

        // 无网络(emptyState=4)后恢复网络时刷新
        if (emptyState == 4 && available && resumed) {
            if (!requestPending) {
                states.emptyShown.set(true);
                emptyState = 3;
                states.networkState.set(3); // 加载中
                requestData();
            }
        }
    }

    public void onNetworkSettingClick() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onRetry() {
        requestData();
    }

    @Override
    public String getPageCode() {
        return "wkr341";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        states.alive.set(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(collectReceiver);
    }

    public final void showNoviceGuide() {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        guidePopup = new CommonNoticeGuidePop(mActivity);
        guidePopup.setGuideType(1);
        // Closing the popup by hand only disposes the countdown, so the completion dismiss never
        // runs.
        guidePopup.setOnCloseListener(() -> cancelCountdown());
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .offsetY(0)
                .isDestroyOnDismiss(true).asCustom(guidePopup).show();

        // The stored flag is written false as soon as the guide shows, so tryShowNoviceGuide will
        // not show it again while that value stands.
        MMKVUtils.getInstance().putBoolean("mmvk_key_novel_novice_guide_page", false);

        // 如果之前有计时器，先停止
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // intervalRange(0, 5, 0, 1, SECONDS) emits ticks 0 to 4 at 0, 1, 2, 3 and 4 seconds on the
        // main thread, then completes and dismisses the guide, so it stays about four seconds
        // unless closed first.
        countdownDisposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> onCountdownTick(tick))
                .doOnComplete(() -> {
                    // 计时完成，关闭引导
                    dismissGuide();
                })
                .subscribe();
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void dismissGuide() throws Exception {
        if (guidePopup != null) {
            guidePopup.dismiss();
            guidePopup = null;
        }
    }

    private void removeFavoriteNovels(String favoriteNovelsJson) {
        // The JSON holds a list of integer ids; each item whose bookId string equals one of them
        // gets isCollect 0.
        List<Integer> bookIds = new Gson().fromJson(favoriteNovelsJson, new com.google.gson.reflect.TypeToken<List<Integer>>() {
        }.getType());
        if (adapter != null && adapter.getItemCount() > 0) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                for (Integer bookId : bookIds) {
                    if (String.valueOf(bookId).equals(adapter.getContentList().get(i).bookId)) {
                        adapter.getContentList().get(i).isCollect = 0;
                        break;
                    }
                }
            }
        }
    }

    public static void onCountdownTick(Long tick) throws Exception {

    }

    /**
     * 尝试展示新手引导
     */
    public final void tryShowNoviceGuide() {
        // The guide needs a resumed fragment and at least one item, so it can appear only after a
        // non-empty page and is retried on each resume.
        if (!resumed || adapter.getItemCount() <= 0) {
            return;
        }

        boolean shouldShow = MMKVUtils.getInstance().getBoolean("mmvk_key_novel_novice_guide_page", true);
        if (shouldShow) {
            showNoviceGuide();
        }
    }

    /**
     * 检查广告触发条件并处理各种逻辑
     */
    public final void updateAdTrigger() {
        // Ads are skipped when the switch is 0, for members, and for positions below the
        // configured no-ad count; past those, every selection preloads an ad.
        if (AdConfigHelper.getInstance().getNovelRecommentSwitch() == 0) return;
        if (UserAccountUtils.isMember()) return;
        if (currentPosition < AdConfigHelper.getInstance().getNotDisplayAdNumber()) return;
        preloadAd();

        // Only a new furthest position counts. With a rate of 3, after an insert sets adCounter to
        // -1, four new pages take it to 0, 1, 2, 3 and the fourth calls insertAdDraw if an ad is
        // cached; without one the counter stays at or above the rate and the next new page tries
        // again.
        if (currentPosition > lastAdPosition) {
            lastAdPosition = currentPosition;
            adCounter++;

            if (adCounter >= AdConfigHelper.getInstance().getNovelRecommentRate()) {
                if (AdDrawCacheManager.getInstance().hasCachedAd("68")) {
                    insertAdDraw();
                }
            }
        }
    }

    public void insertContentBean(HomePageContentBean homePageContentBean){
        if (adapter != null && homePageContentBean != null) {
            // The bean goes in at currentPosition, and scrollPosition is set to the next index
            // only when that index exists.
            adapter.addItem(homePageContentBean, currentPosition);
            if (currentPosition + 1 < adapter.getItemCount()) {
                states.scrollPosition.set(currentPosition + 1);
            }
        }
    }

    /**
     * Incremented for each inserted ad, giving every ad bean a distinct index that
     * scrollToNextPosition and removeItem use to find it again.
     */
    public int adDrawIndex = 0;
    public final void insertAdDraw() {
        adDrawIndex++;
        HomePageContentBean adDrawBean = new HomePageContentBean();
        adDrawBean.itemType = 0;
        adDrawBean.setInsertAdDrawIndex(adDrawIndex);
        adDrawBean.setAdSceneSource("68");
        if (adapter != null) {
            // 在当前位置插入广告
            adapter.addItem(adDrawBean, currentPosition);
            // Using -1 rather than 0 means the first forward page after an insert only brings the
            // counter to 0.
            adCounter = -1;
        }
    }

    public void scrollToNextPosition(int adDrawIndex) {
        if (adapter != null) {
            // The target is the item right after the ad with this index, and scrollPosition is set
            // only when it lies inside the list.
            int nextPosition = adapter.findPositionByAdDrawIndex(adDrawIndex) + 1;
            if (nextPosition >= 0 && nextPosition < adapter.getItemCount()) {
                states.scrollPosition.set(nextPosition);
            }
        }
    }

    /**
     * 移除指定的 RV item
     */
    public void removeItem(int adDrawIndex) {
        if (adapter != null) {
            int positionToRemove = adapter.findPositionByAdDrawIndex(adDrawIndex);
            if (positionToRemove >= 0) {
                // The bean is removed from the list before notifyItemRemoved; if that call throws,
                // the fragment tagged with the item id now at that position is resumed when it is
                // an HomePageAudioFragment.
                adapter.getContentList().remove(positionToRemove);
                try {
                    adapter.notifyItemRemoved(positionToRemove);
                } catch (Exception e) {
                    Fragment baseFragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(positionToRemove));
                    if (baseFragment instanceof HomePageAudioFragment) {
                        ((HomePageAudioFragment) baseFragment).resumeAudio();
                    }
                }
            }
        }
    }

    public static void onAdCacheSuccess() {
        LogUtils.d("AdDrawCacheManagerDrawOak", "----广告缓存成功---scene:68");
    }

    public final void preloadAd() {
        if(!isFragmentAlive()){
            return;
        }
        // Preloads for scene "68", the same scene that updateAdTrigger checks in the cache and
        // insertAdDraw stamps on its beans.
        AdDrawCacheManager.getInstance().preloadAd("68", mActivity, () -> onAdCacheSuccess());
    }

    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // 上一个页面为广告页且向后翻页时释放广告
            if (adapter != null && currentPosition >= 0 && currentPosition < adapter.getItemCount()) {
                Fragment currentFragment = getChildFragmentManager()
                        .findFragmentByTag("f" + adapter.getItemId(currentPosition));
                if (currentFragment instanceof HomePageAdDrawFragment && position > currentPosition){
                    HomePageAdDrawFragment adFragment = (HomePageAdDrawFragment) currentFragment;
                    adFragment.releaseAd();
                }
            }

            // 检查并触发广告
            currentPosition = position;
            updateAdTrigger();
            loadMoreIfNeeded(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    public final void loadMoreIfNeeded(int position) {
        int itemCount = adapter.getItemCount();
        final int PRELOAD_THRESHOLD = 5; // 提前 5 条触发加载更多

        // Loads more once the selection enters the last five items, e.g. with 20 items positions
        // 15 to 19; canLoadMore limits this to one request until a result returns.
        if (position >= itemCount - PRELOAD_THRESHOLD && position < itemCount) {
            if (canLoadMore) {
                canLoadMore = false;
                dataRequester.loadNextPage();
            }
        }
    }

    public class ListenerHandler {

        public OnRefreshLoadMoreListener listener = new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 只负责重新请求第一页数据
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 请求下一页数据并追加
                dataRequester.loadNextPage();
            }
        };
    }

    /**
     * Bindable view state for the container layout; networkState uses the same codes as
     * emptyState, and scrollPosition starts at -1 and is only ever set to an index inside the
     * list.
     */
    public static class ContentContainerStates extends StateHolder {
        public final State<Boolean> loadingVisible = new State<>(true);
        public final State<Boolean> emptyVisible = new State<>(false);
        public final State<Boolean> refreshEnd = new State<>(false);
        public final State<Boolean> dataLoaded = new State<>(false);
        public final State<Integer> pageState = new State<>(1);
        public final State<Boolean> alive = new State<>(true);
        public final State<Integer> scrollPosition = new State<>(-1); // 滑动到指定position

        public final State<Boolean> emptyShown = new State<>(false); // 空页面显示状态
        public final State<Integer> networkState = new State<>(3); // 空页面类型
    }
}
