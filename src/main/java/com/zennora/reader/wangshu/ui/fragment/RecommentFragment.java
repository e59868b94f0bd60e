/*
 * Shows a paged feed of recommended content for one tab in a ViewPager2 and keeps it loaded,
 * refreshed and in step with favourites. After lazy init it registers LiveData observers and asks
 * the requester for the first page. handleLoadResult then fills or extends the adapter and sets
 * the `states` flags that the layout binds to. Page selection drives three things: releasing the
 * previous ad page, counting newly exposed positions to insert ad pages, and loading the next page
 * near the end. Visibility callbacks (onResume, onPause, onHiddenChanged) decide when onShown runs
 * and when releaseResources stops the guide timer, closes the popup and drops audio focus.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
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
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.RecommentAdapter;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.domain.event.Messages;
import com.zennora.reader.wangshu.domain.messenge.MainMessenger;
import com.zennora.reader.wangshu.domain.request.RecommentRequester;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.lxj.xpopup.XPopup;

import com.google.gson.reflect.TypeToken;

/**
 * Serves as the empty/error page callback (onRetry) and as the refresh layout's refresh and
 * load-more listener. Its public fields are the state shared by the lifecycle, page and LiveData
 * callbacks below.
 */
public class RecommentFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback, OnRefreshLoadMoreListener {
    public RecommentFragmentStates states;
    public RecommentRequester requester;
    public MainMessenger messenger;
    /**
     * Set by requestFeed and cleared by every result and by onStop. While it is true, further
     * first-page requests are dropped.
     */
    public boolean loading;
    /**
     * True from onResume until onPause. The guide, hide/show handling and the network auto-retry
     * only act while it is set.
     */
    public boolean resumed;
    public RecommentAdapter adapter;
    /**
     * Adapter index of the selected page, updated in onPageSelected. It is used to look up the
     * child fragment and as the position where ads are inserted.
     */
    public int currentPosition = 0;
    public int tabId = 1;
    /**
     * Cleared by maybeLoadMore before it asks for the next page and set again by a successful
     * next-page result or by onStop. This keeps repeated selections near the end from sending
     * duplicate requests.
     */
    public boolean canLoadMore = true;
    /**
     * Set only by the manual load-more gesture, so a failed next-page result can tell that case
     * apart from an automatic load triggered by paging.
     */
    public boolean refreshing = false;
    public AudioManager audioManager;
    public CommonNoticeGuidePop commonNoticeGuidePop;
    public Disposable disposable;
    public boolean fragmentHidden = false;
    /**
     * Lets handleNetworkChange ignore the first network-state value it receives after observers
     * are registered.
     */
    public boolean firstOpen = true;
    /**
     * While true, the next updateLoadingState call only clears this flag and does not reload.
     * onPause and onStop also clear it.
     */
    public boolean firstOpenPopup = true;
    /**
     * Counts newly exposed positions since the last inserted ad. insertAdDraw resets it to -1.
     */
    public int adShowNum = 0;
    /**
     * Highest position already counted by checkAdInsert, so scrolling back over seen pages adds
     * nothing to the count.
     */
    public int exposureMaxPosition = 0;
    /**
     * The column id is stored under the key that onLazyInit reads back as tabId.
     */
    public static RecommentFragment newInstance(int column_id, boolean isLastFragment) {
        Bundle args = new Bundle();
        args.putInt("common_tab_id", column_id);
        args.putBoolean("is_last_tab", isLastFragment);
        RecommentFragment fragment = new RecommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(RecommentFragmentStates.class);
        requester = getFragmentScopeViewModel(RecommentRequester.class);
        messenger = getApplicationScopeViewModel(MainMessenger.class);
        // Registering the requester as a lifecycle observer ties it to this fragment's lifecycle
        // callbacks.
        getLifecycle().addObserver(requester);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing both flags means a request still outstanding when the page stopped no longer
        // blocks requestFeed or maybeLoadMore when the page comes back.
        canLoadMore = true;
        loading = false;
        firstOpenPopup = false;
    }

    @Override
    public boolean isLazyEnabled() {
        return true;
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // The observers are registered before the first request. isEmpty is set while emptyType
        // keeps its initial 3, the same state onRetry sets before it requests.
        if (getArguments() != null) {
            tabId = getArguments().getInt("common_tab_id");
            boolean isLastFragment = getArguments().getBoolean("is_last_tab");
            adapter.setMuted(isLastFragment);
            observeLiveData();
            states.isEmpty.set(true);
            requestFeed();
        } else {
            // Without arguments no feed is requested. The page stays empty with type 2, the same
            // type handleLoadResult uses for a failure while the network is connected.
            states.isEmpty.set(true);
            states.emptyType.set(2);
        }
        // Messenger events are observed whether or not arguments exist.
        messenger.output(this, this::handleMessage);
        if (getContext() != null) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here and passed to the binding, together with the page callback
        // and this fragment as both listeners.
        adapter = new RecommentAdapter(getChildFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.ws_fragment_recomment, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.defaultPageClickListener, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // onShown only runs once the fragment is initialized and not hidden, so a hidden tab that
        // resumes does not claim audio focus or change the status bar.
        if (isInitialized() && !fragmentHidden) {
            onShown();
            ReaderApiUtil.pauseAudio();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        firstOpenPopup = false;
        releaseResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        states.active.set(false);
    }

    @Override
    public boolean isFragmentHidden() {
        return fragmentHidden;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.fragmentHidden = hidden;
        // Hide and show only matter while resumed. Otherwise onPause has already released
        // everything and onResume will call onShown.
        if (resumed) {
            if (hidden) {
                releaseResources();
            } else {
                onShown();
            }
        }
        // The current child page is told about the change too. The "f" plus item id tag is the
        // form ViewPager2's FragmentStateAdapter uses to tag its pages.
        if (adapter != null && currentPosition >= 0 && currentPosition < adapter.getItemCount()) {
            Fragment f = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPosition));
            if (f != null) {
                f.onHiddenChanged(hidden);
            }
        }
    }

    /**
     * Called on pause and on hide. It stops the guide timer and closes the guide popup before
     * giving up audio focus.
     */
    public final void releaseResources() {
        states.isEmpty.set(false);
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (commonNoticeGuidePop != null) {
            commonNoticeGuidePop.dismiss();
            commonNoticeGuidePop = null;
        }
        // audioManager is set only in onLazyInit when a context is present. This is reached from
        // onPause, which may come before that has run, so it may still be null here.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    /**
     * Only onPageSelected does any work; the other two overrides just call the base class.
     */
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // 释放前一个位置的广告
            if (adapter != null && currentPosition >= 0 && currentPosition < adapter.getItemCount()) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPosition));

                // The ad is released only when the user moves forward past an ad page. For
                // example, going from 4 to 5 releases the ad at 4, while going back from 5 to 4
                // releases nothing.
                if (fragment instanceof AdDrawFragment && position > currentPosition) {
                    ((AdDrawFragment) fragment).releaseAd();
                }
            }
            // 更新当前位置
            currentPosition = position;
            // 检测广告是否可以预加载
            checkAdInsert();
            maybeLoadMore(position);
        }
    }
    /**
     * Per-second hook for the guide timer. It does nothing with the tick value.
     */
    public static void onTick(Long l) throws Exception {
    }

    /**
     * Runs when the guide timer completes, closing the popup and dropping the reference so
     * releaseResources does not dismiss it again.
     */
    private void dismissGuidePop() throws Exception {
        if (commonNoticeGuidePop != null) {
            commonNoticeGuidePop.dismiss();
            commonNoticeGuidePop = null;
        }
    }

    @Override
    public String getPageCode() {
        return "wkr331";
    }


    /**
     * Restores audio focus, status bar and page state when the page is shown.
     */
    public final void onShown() {
        showNoviceGuideIfNeeded();
        // AudioFocusRequest exists only on API 26 and above, so older devices get no focus request
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build();
            audioManager.requestAudioFocus(audioFocusRequest);
        }
        LiveDataBus.getInstance().getLiveData("common_sync_main_land_background").postValue(true);
        // Each time the page is shown, the stored slide data is overwritten with a fresh
        // CommonLandSlideLocalBean(1, 0, 0).
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data", new Gson().toJson(new CommonLandSlideLocalBean(1, 0, 0)));
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), StatusBarStyleUtil.STYLE_LIGHT);
        // While the update-version popup flag is still false, updateLoadingState decides whether
        // to reload. Once it is true, showing the page triggers no load.
        boolean isShowedWsUpDialog = MMKVUtils.getInstance().getBoolean("mmkv_ws_update_version_pop_isshow", false);
        if (!isShowedWsUpDialog) {
            updateLoadingState();
        }

        if (getParentFragment() != null && getParentFragment() instanceof MainFragment) {
            MainFragment mainFragment = (MainFragment) getParentFragment();
            mainFragment.updateTabColors(true);
        }

        // 标记当前广告页待加载
        if (adapter != null) {
            if (currentPosition >= 0 && currentPosition < adapter.getItemCount()) {
                Fragment currentFragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPosition));
                if (currentFragment instanceof AdDrawFragment) {
                    ((AdDrawFragment) currentFragment).markPendingLoad();
                }
            }
        }
    }

    /**
     * If items already exist, only the empty view is hidden. With no items, the feed is requested
     * again, subject to the loading guard in requestFeed.
     */
    public final void updateLoadingState() {
        if (firstOpenPopup) {
            firstOpenPopup = false;
            return;
        }
        if (adapter != null && adapter.getItemCount() > 0) {
            states.isEmpty.set(false);
        } else {
            requestFeed();
        }
    }

    public final void observeLiveData() {
        // All observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        requester.getRecommentResult().observe(getViewLifecycleOwner(), this::handleLoadResult);
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), this::handleNetworkChange);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_collected_success", Long.class).observe(getViewLifecycleOwner(), this::markCollected);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_uncollected_success", Long.class).observe(getViewLifecycleOwner(), this::markUncollected);
        LiveDataBus.getInstance().getTypedLiveData("ws_sync_remove_favorite_collection", String.class).observe(getViewLifecycleOwner(), this::removeFavorites);
    }

    /**
     * Case 1 replaces the adapter contents and case 2 appends to them. Any other code only clears
     * loading.
     */
    private void handleLoadResult(Pair<Integer, DataResult<List<RecommentContentBean>>> pair) {
        loading = false;

        switch (pair.first) {
            case 1:
                states.isLoading.set(true);
                if (pair.second.getStatus().isSuccess()) {
                    // An empty successful first page keeps existing items visible. With nothing to
                    // show, it switches to empty type 1.
                    if (CollectionUtils.isEmpty(pair.second.getData())) {
                        if (adapter.getItemCount() > 0) {
                            setLoadingStates(true, true);
                        } else {
                            setLoadingStates(false, false);
                            states.emptyType.set(1);
                            states.isEmpty.set(true);
                        }
                    } else {
                        setLoadingStates(true, true);
                        states.showError.set(true);
                        states.isEmpty.set(false);
                        // The data set starts again, so the ad exposure counters are reset and
                        // counting restarts from position 0.
                        adapter.setData(pair.second.getData());
                        // 重置广告计数
                        adShowNum = 0;
                        exposureMaxPosition = 0;
                    }
                    showNoviceGuideIfNeeded();
                }  else {
                    // On failure, existing content is kept and the network toast appears only when
                    // offline. With no content, empty type 2 (online) or 4 (offline) is shown, and
                    // only type 4 is retried automatically by handleNetworkChange.
                    if (adapter.getItemCount() > 0) {
                        states.isEmpty.set(false);
                        setLoadingStates(true, true);
                        if (!NetworkUtils.isNetworkConnected()) {
                            ToastUtils.show(getResources().getString(R.string.ws_error_tips_network));
                        }
                    } else {
                        setLoadingStates(false, false);
                        states.isEmpty.set(true);

                        if (NetworkUtils.isNetworkConnected()) {
                            states.emptyType.set(2);
                        } else {
                            states.emptyType.set(4);
                        }
                    }
                }
                break;
            case 2:
                if (pair.second.getStatus().isSuccess()) {
                    if (CollectionUtils.isEmpty(pair.second.getData())) {
                        // An empty next page still sets canLoadMore back to true, so the next
                        // selection near the end asks again.
                        setLoadingStates(true, false);
                    } else {
                        adapter.addData(pair.second.getData());
                        states.refreshed.set(true);
                    }
                    canLoadMore = true;
                } else {
                    // After a failure, automatic loading stops (canLoadMore false) until a later
                    // next-page success or onStop. The pull gesture in onLoadMore does not check
                    // the flag.
                    if (refreshing) {
                        ToastUtils.show(getResources().getString(R.string.ws_loadmore_no_data_tips));
                        // 仅刷新结束
                        setLoadingStates(true, false);
                    } else {
                        setLoadingStates(true, true);
                    }
                    canLoadMore = false;
                    states.refreshed.set(true);
                }
                refreshing = false;
                break;
        }
    }
    /**
     * Example with switch on, a non-member, not-display number 3 and rate 4 after a reset:
     * positions 0 to 2 return early, and positions 3, 4, 5 and 6 each raise adShowNum, so at 6 an
     * ad is inserted if one is cached. Revisiting 5 adds nothing. preloadAd runs before the
     * exposure check, so it runs on every eligible selection, not just on new positions.
     */
    public final void checkAdInsert() {
        if (AdConfigHelper.getInstance().getTheaterRecommentSwitch() == 0) {
            return;
        }
        if (UserAccountUtils.isMember() || currentPosition < AdConfigHelper.getInstance().getNotDisplayAdNumber()) {
            return;
        }
        preloadAd();
        // 当前位置已曝光过则不再处理
        if (currentPosition <= exposureMaxPosition) {
            return;
        }

        exposureMaxPosition = currentPosition;

        adShowNum++;

        // 达到插入广告的间隔数，且当前位置有广告缓存
        if (adShowNum >= AdConfigHelper.getInstance().getTheaterRecommentRate() && AdDrawCacheManager.getInstance().hasCachedAd("66")) {
            insertAdDraw();
        }

    }

    /**
     * Incremented once per inserted ad and stored on the ad bean. removeItem and selectNextVisible
     * pass this index, not an adapter position, to findIndexByInsertAdDrawIndex.
     */
    public int insertAdDrawIndex = 0; // 插入广告的索引
    public final void insertAdDraw() {
        insertAdDrawIndex++;
        RecommentContentBean adInfo = new RecommentContentBean();
        adInfo.itemType = 0; // 标记为广告项
        adInfo.setInsertAdDrawIndex(insertAdDrawIndex); // 设置位置索引
        adInfo.setAdSceneSource("66");
        // 获取当前选中位置
        if (adapter != null) {
            // 在当前位置插入广告
            int insertPosition = currentPosition;
            adapter.insertItem(adInfo, insertPosition);

            // Resetting to -1 rather than 0 means the next ad needs one more newly exposed
            // position than the rate, for example 5 positions when the rate is 4.
            adShowNum = -1;
        }
    }

    public final void showNoviceGuideIfNeeded() {
        // The stored flag defaults to true and showGuide sets it to false, so the guide appears at
        // most once while the flag stays cleared.
        if (resumed && adapter.getItemCount() > 0 && MMKVUtils.getInstance().getBoolean("mmvk_key_theater_novice_guide_page", true)) {
            showGuide();
        }
    }

    public final void showGuide() {
        if (!isInitialized()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        commonNoticeGuidePop = new CommonNoticeGuidePop(mActivity);
        commonNoticeGuidePop.setGuideType(0);
        // Closing the popup by hand disposes the timer, so the completion dismiss no longer runs.
        commonNoticeGuidePop.setOnCloseListener(() -> disposeTimer());
        new XPopup.Builder(getContext()).hasShadowBg(false).offsetY(0).isDestroyOnDismiss(true).asCustom(commonNoticeGuidePop).show();
        MMKVUtils.getInstance().putBoolean("mmvk_key_theater_novice_guide_page", false);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // intervalRange(0, 5, 0, 1, SECONDS) emits 0 at once and then 1 to 4 one second apart, so
        // the popup closes about four seconds after it appears. Any earlier timer is disposed
        // first so only one can dismiss the popup.
        disposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(tick -> {
            onTick(tick);
        }).doOnComplete(() -> dismissGuidePop()).subscribe();
    }

    private void disposeTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    /**
     * The automatic reload happens only after an offline failure left empty type 4, the network
     * has come back, the page is resumed and no request is pending. It then switches to type 3, as
     * onRetry does.
     */
    private void handleNetworkChange(Boolean isNetworkAvailable) {
        if (firstOpen) {
            firstOpen = false;
            return;
        }
        if ((4 == states.emptyType.get()) && isNetworkAvailable && resumed && !loading) {
            states.isEmpty.set(true);
            states.emptyType.set(3);
            requestFeed();
        }
    }

    /**
     * Sets isCollect to 1 on every item whose collectionId matches the id, so duplicates are all
     * marked.
     */
    private void markCollected(Long bookId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getData().get(i).collectionId == bookId) {
                adapter.getData().get(i).isCollect = 1;
            }
        }
    }

    private void markUncollected(Long bookId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getData().get(i).collectionId == bookId) {
                adapter.getData().get(i).isCollect = 0;
            }
        }
    }

    /**
     * The payload is a JSON array of ids parsed through LongListType. For "[3,7]", every item with
     * collectionId 3 or 7 gets isCollect 0, and the inner loop stops at the first id that matches
     * an item.
     */
    private void removeFavorites(String books) {
        Gson gson = new Gson();
        List<Long> collectionIds = gson.fromJson(books, new LongListType().getType());
        if (adapter != null && adapter.getItemCount() > 0) {
            for (int j = 0; j < adapter.getItemCount(); j++) {
                for (Long collectionId : collectionIds) {
                    if (adapter.getData().get(j).collectionId == collectionId) {
                        adapter.getData().get(j).isCollect = 0;
                        break;
                    }
                }
            }
        }
    }

    private void handleMessage(Messages eventData) {
        switch (eventData.eventCode) {
            // Event code 7 only stops the guide timer, so the completion-time dismiss will not run
            // for a popup that is still showing.
            case 7:
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                break;

            default:
        }
    }

    public final void setLoadingStates(boolean showContent, boolean showError) {
        states.showContent.set(showContent);
        states.showError.set(showError);
    }

    /**
     * Example with 20 items: positions 15 to 19 trigger a request, but only the first of them
     * sends one, because canLoadMore is cleared until a result restores it.
     */
    public final void maybeLoadMore(int currentPosition) {
        int dataCount = adapter.getItemCount();
        // 当滑动到倒数第5项时
        if (currentPosition >= dataCount - 5 && currentPosition < dataCount) {
            if (canLoadMore) {
                canLoadMore = false;
                requester.loadNextPage(tabId);
            }
        }
    }

    /**
     * Duplicate calls while a first-page request is pending return at once, including calls from
     * onRefresh, onRetry and the network retry.
     */
    public final void requestFeed() {
        if (loading) {
            return;
        }
        loading = true;
        requester.loadFirstPage(tabId);
    }

    /**
     * Preloading needs an initialized fragment because the ad manager is given mActivity. The
     * callback only logs that the ad was cached.
     */
    public final void preloadAd() {
        if (!isInitialized()) {
            return;
        }
        AdDrawCacheManager.getInstance().preloadAd("66", mActivity, () -> {
            logAdCached();
        });
    }
    public static void logAdCached() {
        LogUtils.d("AdDrawCacheManagerDrawOak", "----广告缓存成功---scene:66");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshing = true;
        requester.loadNextPage(tabId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestFeed();
    }

    public void onNetworkSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Shows the same empty type 3 state that onLazyInit starts with, then requests the first page
     * unless one is already pending.
     */
    @Override
    public void onRetry() {
        setLoadingStates(false, false);
        states.isEmpty.set(true);
        states.emptyType.set(3);
        requestFeed();
    }

    /**
     * Bound to the layout through BR.vm. emptyType takes the values 1 to 4 set above, and
     * scrollTarget starts at -1 until selectNext or selectNextVisible sets a page index.
     */
    public static class RecommentFragmentStates extends StateHolder {
        public final State<Boolean> showContent = new State<>(true);
        public final State<Boolean> showError = new State<>(false);
        public final State<Boolean> isLoading = new State<>(false);
        public final State<Boolean> refreshed = new State<>(false);
        public final State<Boolean> enabled = new State<>(true);
        public final State<Integer> pageType = new State<>(1);
        public final State<Boolean> active = new State<>(true);
        public final State<Integer> scrollTarget = new State<>(-1);
        public final State<Boolean> isEmpty = new State<>(false);
        public final State<Integer> emptyType = new State<>(3);
    }
    /**
     * The subclass keeps the generic List<Long> type at runtime so Gson can deserialize the id
     * array into Long values.
     */
    private static class LongListType extends TypeToken<List<Long>> {

    }
    /**
     * The item is removed from the list before the adapter is notified. If notification throws,
     * the page fragment now found at that index is resumed if it was paused.
     */
    public void removeItem(int position) {
        if (adapter != null) {
            int adapterPosition = adapter.findIndexByInsertAdDrawIndex(position);
            if (adapterPosition >= 0) {
                adapter.getData().remove(adapterPosition);
                try {
                    adapter.notifyItemRemoved(adapterPosition);
                } catch (Exception e) {
                    VideoPlayFragment f = (VideoPlayFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(adapterPosition));
                    if (f != null) {
                        f.resumeIfPaused();
                    }
                }
            }
        }
    }
    /**
     * On the last item this does nothing, so there is no scroll past the end.
     */
    public void selectNext(int position) {
        if (position < adapter.getItemCount() - 1) {
            states.scrollTarget.set(position + 1);
        }
    }


    /**
     * Aims at the item just after the ad with the given insert index. The bounds check keeps the
     * target inside the list, for example when the ad is the last item.
     */
    public void selectNextVisible(int position) {
        if (adapter != null) {
            int adapterInsertAdPosition = adapter.findIndexByInsertAdDrawIndex(position);
            int adapterPosition = adapterInsertAdPosition + 1;
            if (adapterPosition < adapter.getItemCount() && adapterPosition >= 0) { // 防止索引越界
                states.scrollTarget.set(adapterPosition);
            }
        }
    }
}
