/*
 * A full-screen ViewPager2 page that shows the items of one collection, loaded through
 * HomeContentDataRequester around a starting position order taken from the arguments. There are
 * three load modes: 3 is a full load that replaces the list, 1 is a pull-to-refresh that prepends
 * earlier items, and 2 is a load-more that appends later items. requestData sends the request with
 * the shared position and loadType fields, and handleRequestResult reads those same fields when
 * the LiveData result arrives. Only one request runs at a time, guarded by isRequesting. Pages are
 * selected by writing an adapter index into viewStates.selectedPosition, either at once or after
 * an 800 ms Rx delay.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.ContentCollectionBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.adapter.CollectionPageAdapter;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.view.CollectionPageBottomView;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AndroidNotchUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.lxj.xpopup.XPopup;

public class CollectionPageFragment extends BaseFragment implements CommonDefaultView.OnDefaultPageClickCallback, OnRefreshLoadMoreListener {
    public CollectionPageFragment.CollectionPageFragmentStates viewStates;
    public HomeContentDataRequester dataRequester;
    public ClickProxy clickProxy;
    public CollectionPageAdapter adapter;
    public ContentCollectionBean collectionBean;

    /**
     * collectionId and feedId go with every request; collectionId is replaced by the id that comes
     * back with each non-empty result.
     */
    public long collectionId;
    public long feedId;
    /**
     * Holds an item's positionOrder, not an adapter index; findIndexByPositionOrder converts it to
     * an index. It is also the anchor sent with each request.
     */
    public int position; // position_order
    public int loadType;
    public boolean isRequesting;
    public boolean isResumed;
    /**
     * Snapshot of the request in flight, so that a call dropped by requestData can put loadType
     * and position back.
     */
    private int requestType;
    private int requestPosition;

    // 当前选中的视频序号
    public int currentPosition = 0;
    // 是否可加载更多
    public boolean canLoadMore = true;
    // 待选中的position（用于下一个功能）
    public int pendingPosition = -1;


    public CollectionPageBottomView bottomView;
    /**
     * Only scrollToPositionDelayed adds to this, and it clears the set first, so at most one
     * delayed selection is pending.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new CollectionPageAdapter(this);
        // viewStates is read here, so initViewModel must already have set it. clickProxy is
        // created here too, so initListener depends on this method having run.
        return new DataBindingConfig(R.layout.homepage_fragment_collection_page, BR.states, viewStates)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.pageFragment, this)
                .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy());
    }

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initViewModel() {
        viewStates = getFragmentScopeViewModel(CollectionPageFragment.CollectionPageFragmentStates.class);
        dataRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
        // Registering the requester as a lifecycle observer ties it to this fragment's lifecycle,
        // on top of its fragment scope.
        getLifecycle().addObserver(dataRequester);
    }

    public void closePage() {
        if (isFragmentAlive()) {
            mActivity.finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 1);
        // Without arguments, the page shows empty type 2 and returns before any observer is
        // registered or any request is sent, so it stays on that screen.
        if (getArguments() == null) {
            viewStates.showEmpty.set(true);
            viewStates.emptyType.set(2);
            return;
        }
        viewStates.hasNotch.set(AndroidNotchUtils.hasNotchCached(getContext()));
        feedId = getArguments().getLong("extra_feed_id", 0);
        // When arguments exist, they must carry collection_page_bean: its collectionId and
        // positionOrder are read on the next lines with no null check.
        collectionBean = getArguments().getParcelable("collection_page_bean");
        collectionId = collectionBean.collectionId;
        position = collectionBean.positionOrder;
        // The observers are in place before the first request, and loadType 3 makes
        // handleRequestResult treat the answer as a full replacement.
        observeViewModel();
        loadType = 3;
        requestData(loadType);
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!isFragmentAlive()) {
                    return;
                }
                // Of the clicks routed through clickProxy, only the back button is handled; it
                // closes the hosting activity.
                if (v.getId() == R.id.iv_back) {
                    closePage();
                }
            }
        });
    }


    public static CollectionPageFragment newInstance(Bundle args) {
        CollectionPageFragment fragment = new CollectionPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRetry() {
        // emptyType 3 also acts as an "in progress" marker: onNetworkAvailable skips its reload
        // while it is set.
        setLoadingStates(false, false);
        viewStates.showEmpty.set(true);
        viewStates.emptyType.set(3);
        loadType = 3;
        requestData(loadType);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadType = 1;
        // Refresh is anchored on the current first item's order, and handleRequestResult
        // re-selects that item once the earlier items are prepended.
        position = adapter.getFirstPositionOrder();
        requestData(loadType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int lastPosition = adapter.getLastPositionOrder();
        // A last order of zero or below gives no anchor to load after, so load-more is closed
        // without sending a request.
        if (lastPosition > 0) {
            position = lastPosition;
            // Clearing canLoadMore keeps loadMoreIfNeeded from starting a second append before
            // case 2 of handleRequestResult sets it back.
            canLoadMore = false;
            loadType = 2;
            requestData(loadType);
        } else {
            viewStates.loadMoreFinished.set(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewStates.isActive.set(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // isResumed gates the reload that onNetworkAvailable starts when the network returns.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the request flags so that an answer which never arrived cannot keep requestData
        // or loadMoreIfNeeded blocked once the page is shown again.
        canLoadMore = true;
        isRequesting = false;
    }

    // =============================
    // 内部方法
    // =============================
    public final void setLoadingStates(boolean refreshing, boolean contentVisible) {
        viewStates.refreshing.set(refreshing);
        viewStates.contentVisible.set(contentVisible);
    }

    /**
     * 根据位置判断是否需要加载更多数据
     */
    public final void loadMoreIfNeeded(int position) {
        int total = adapter.getItemCount();
        // Example: with 20 items the trigger is 15, so selecting index 15 to 19 starts an append.
        // A list of 10 items or fewer never loads more automatically.
        int triggerPosition = total - 5;
        if (total > 10 && position >= triggerPosition && position < total) {
            if (!canLoadMore) {
                return;
            }
            canLoadMore = false;
            int lastPositionOrder = adapter.getLastPositionOrder();
            if (lastPositionOrder > 0) {
                loadType = 2;
                this.position = lastPositionOrder;
                requestData(loadType);
            }
        }
    }

    public final void observeViewModel() {
        // All three observers are bound to the view lifecycle, so they stop with the view and not
        // with the fragment.
        dataRequester.getCollectionParentResult().observe(getViewLifecycleOwner(), result -> {
            handleRequestResult(result);
        });

        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), isAvailable -> {
            onNetworkAvailable(isAvailable);
        });

        LiveDataBus.getInstance().getTypedLiveData("common_author_follow_status_sync", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer followStatus) {
                // A follow-status broadcast is written onto every loaded item in place, whichever
                // author that item belongs to.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    adapter.getItems().get(i).isFollow = followStatus;
                }
            }
        });
    }

    private void handleRequestResult(DataResult<CollectionParentBean> result) {
        // The gate is cleared before any branch runs, so a success and a failure both free the
        // next request.
        isRequesting = false;
        // The branch is chosen by the current loadType field, not by the type that was sent.
        // requestData restores the field when it drops a call, so the two stay in step.
        switch (loadType) {
            case 1:
                viewStates.refreshing.set(true);
                viewStates.hasMoreData.set(true);
                if (result.getStatus().isSuccess()) {
                    if (result.getData() != null && !CollectionUtils.isEmpty(result.getData().mCollectionList)) {
                        adapter.prependData(result.getData().mCollectionList);
                        collectionId = result.getData().collectionId;
                    } else {
                        viewStates.refreshing.set(false);
                    }
                    // After prepending, position still holds the positionOrder of the old first
                    // item, so its adapter index is looked up and selected.
                    int oldFirstIndex = adapter.findIndexByPositionOrder(position);
                    if (oldFirstIndex >= 0) {
                        // Example: if 5 items are prepended before an old first item at index 0,
                        // that item is now at index 5, and index 5 is selected after the delay.
                        scrollToPositionDelayed(oldFirstIndex);
                    }
                }
                break;

            case 2:
                // For an append, an empty or failed result only hides or leaves the content; the
                // items already loaded stay untouched.
                viewStates.loadMoreFinished.set(true);
                if (result.getStatus().isSuccess()) {
                    if (result.getData() != null && !CollectionUtils.isEmpty(result.getData().mCollectionList)) {
                        viewStates.contentVisible.set(true);
                        adapter.appendData(result.getData().mCollectionList);
                        collectionId = result.getData().collectionId;
                        // ✅ 如果有待选中的position，等待数据加载后再选中
                        if (pendingPosition > 0 && pendingPosition < adapter.getItemCount()) {
                            scrollToPositionDelayed(pendingPosition);
                            pendingPosition = -1; // 清除待选中标记
                        }
                    } else {
                        viewStates.contentVisible.set(false);
                    }
                }
                // canLoadMore is restored whether or not the append succeeded, so a failed append
                // can be retried by the next page selection.
                canLoadMore = true;
                break;

            case 3:
                if (result.getStatus().isSuccess()) {
                    if (result.getData() != null && !CollectionUtils.isEmpty(result.getData().mCollectionList)) {
                        // A successful full load replaces the whole list and selects the saved
                        // order's index at once, with no delay. If that order is absent, the
                        // previous selection stays.
                        setLoadingStates(true, true);
                        viewStates.contentVisible.set(true);
                        viewStates.showEmpty.set(false);
                        adapter.setData(result.getData().mCollectionList);
                        collectionId = result.getData().collectionId;
                        int findPosition = adapter.findIndexByPositionOrder(position);
                        if (findPosition >= 0){
                            viewStates.selectedPosition.set(findPosition);
                        }
                        viewStates.hasMoreData.set(true);
                    } else {
                        // For an empty but successful answer, items already shown are kept with
                        // content hidden. Only an empty adapter shows empty type 1.
                        if (adapter.getItemCount() > 0) {
                            setLoadingStates(true, false);
                        } else {
                            setLoadingStates(false, false);
                            viewStates.emptyType.set(1);
                            viewStates.showEmpty.set(true);
                        }
                    }
                } else {
                    // On failure with items already loaded, they stay visible and a toast is shown
                    // only when offline. With nothing loaded, empty type 2 is shown on both
                    // network branches.
                    if (adapter.getItemCount() > 0) {
                        viewStates.showEmpty.set(false);
                        setLoadingStates(true, true);
                        if (!NetworkUtils.isNetworkConnected()) {
                            String text = ReaderApplication.getInstance().getResources().getString(R.string.homepage_error_tips_network);
                            ToastUtils.show(text);
                        }
                    } else {
                        setLoadingStates(false, false);
                        viewStates.showEmpty.set(true);
                        if (!NetworkUtils.isNetworkConnected()) {
                            viewStates.emptyType.set(2);
                        } else {
                            viewStates.emptyType.set(2);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The value emitted by the delay timer is ignored. The throws clause matches RxJava's Consumer
     * signature, so this method can be used as the subscribe lambda.
     */
    private void selectPositionDelayed(int position, Integer it) throws Exception {
        viewStates.selectedPosition.set(position);
    }

    /**
     * 跳转到下一个推广
     */
    public void goToNextItem(int currentPosition) {
        // Example: at index 3 of 10 items, index 4 is selected. At index 9 only the pending index
        // and the tip are set, and no request is sent here.
        int nextPosition = currentPosition + 1;

        // 检查当前列表是否还有下一个
        if (nextPosition < adapter.getItemCount()) {
            // 有下一条，直接切换
            viewStates.selectedPosition.set(nextPosition);
        } else {
            // 当前页已到末尾，标记待加载位置
            pendingPosition = nextPosition;

            // 显示提示信息
            viewStates.showNextTip.set(true);
        }
    }

    /**
     * 显示推荐引导抽屉
     *
     * @param bean 参数
     */
    public void showRecommendPopup(HomePageContentBean bean) {
        if (!isFragmentAlive()) {
            return;
        }
        // The popup view is kept and reused: it gets the new bean, is dismissed if it is still
        // showing, and is then shown through a new XPopup builder each time.
        if (bottomView == null) {
            // 只创建一个，避免反复创建
            bottomView = new CollectionPageBottomView(mActivity);
        }
        bottomView.setRecommentContentBean(bean);
        if (bottomView.isShow()) {
            bottomView.dismiss();
        }

        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .asCustom(bottomView)
                .show();
    }

    public final void scrollToPositionDelayed(int position) {
        // Clearing first cancels any earlier delayed selection, so only the latest target is
        // applied. Observable.delay emits on RxJava's computation scheduler by default, so the
        // selection is written from that thread.
        disposables.clear();
        Disposable disposable = Observable.just(1)
                .delay(800, TimeUnit.MILLISECONDS)
                .subscribe(it -> selectPositionDelayed(position, it));
        disposables.add(disposable);
    }

    /**
     * 网络请求封装
     */
    public final void requestData(int type) {
        // Only one request runs at a time; a second call while one is pending is dropped, not
        // queued, and the loadType and position of the pending one are restored.
        if (isRequesting) {
            // Example: an append is pending (requestType 2) when a refresh is requested. loadType
            // goes back to 2, position goes back to the append anchor, and canLoadMore becomes
            // false again.
            loadType = requestType;
            position = requestPosition;
            canLoadMore = requestType != 2;
            return;
        }
        isRequesting = true;
        // The snapshot is taken before the call. Its answer comes back through
        // getCollectionParentResult into handleRequestResult.
        requestType = type;
        requestPosition = position;
        dataRequester.loadCollectionParent(collectionId, feedId, position, type);
    }

    private void onNetworkAvailable(Boolean isAvailable) {
        int emptyType = viewStates.emptyType.get();
        // A full reload starts only when the network is back, nothing is loaded, the page is
        // resumed and no retry is already marked by emptyType 3. Setting 3 first keeps repeated
        // events from starting it again.
        if (emptyType != 3 && isAvailable && adapter.getItemCount() == 0 && isResumed) {
            viewStates.showEmpty.set(true);
            viewStates.emptyType.set(3);
            loadType = 3;
            requestData(loadType);
        }
    }

    // =====================================================
    // 状态封装类
    // =====================================================
    public static class CollectionPageFragmentStates extends StateHolder {
        public final State<Boolean> refreshing = new State<>(true);
        public final State<Boolean> contentVisible = new State<>(false);
        public final State<Boolean> hasMoreData = new State<>(false);
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> showNextTip = new State<>(false);
        public final State<Boolean> isFirstLoad = new State<>(true);
        public final State<Integer> loadStatus = new State<>(1);
        public final State<Boolean> isActive = new State<>(true);
        /**
         * -1 means no page has been chosen yet; every other value is an adapter index written by
         * the load, refresh, next-item and locate paths.
         */
        public final State<Integer> selectedPosition = new State<>(-1);
        public final State<Boolean> showEmpty = new State<>(true);
        /**
         * Values set in this class: 1 for an empty result, 2 for missing arguments or a failed
         * load, and 3 while a retry or reload is in progress.
         */
        public final State<Integer> emptyType = new State<>(3);
        public final State<Boolean> hasNotch = new State<>(false);
    }

    // =====================================================
    // ViewPager2监听
    // =====================================================
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Every selected page updates currentPosition and then checks the load-more threshold
            // in loadMoreIfNeeded.
            currentPosition = position;
            // ✅ 在这里检查是否需要加载更多
            loadMoreIfNeeded(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    /**
     * The argument is a position order, not an index. If it is loaded, its index is selected at
     * once; otherwise a full reload anchored on it replaces the list. An open popup is dismissed
     * and dropped, so the next showRecommendPopup builds a new one.
     */
    public void locateItem(int position) {
        // 弹窗正在显示时先关闭并释放
        if (bottomView != null && bottomView.isShow()) {
            bottomView.dismiss();
            bottomView = null;
        }
        this.position = position;
        int findPosition = adapter.findIndexByPositionOrder(position);
        if (findPosition >= 0){
            viewStates.selectedPosition.set(findPosition);
        } else {
            loadType = 3;
            this.position = position;
            requestData(loadType);
        }
    }
}
