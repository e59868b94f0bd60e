/*
 * Shows one tab of search results for a given SearchType, paging them from SearchResultRequest
 * into a shared matches list that the adapter displays, and managing inline video players.
 * loadData sends the keyword and a paging cursor (nextIdxType, nextFromValue) to the request, and
 * the search-result observer appends each page and stores the next cursor and hasMore; when there
 * is nothing to show it falls back to an empty row or a network-error state. Collect taps go
 * through the request and come back via the collect observer or a local broadcast, and both paths
 * update is_collect on the matching rows. playerViews maps adapter positions to player views;
 * adapter holder callbacks fill and trim it, and scroll, lifecycle, hide and reader-audio events
 * pause or resume those players. reset clears the cursor, rows, reported feed ids and players, and
 * must run before a first page is loaded again.
 */
package com.zennora.reader.jinshu.module_search.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.SaveNovelBookDetailUtils;
import com.zennora.reader.jinshu.module_search.adapter.SearchResultTypeAdapter;
import com.zennora.reader.jinshu.module_search.data.bean.SearchCollectBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultEmptyBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchType;
import com.zennora.reader.jinshu.module_search.domain.messenger.SearchMessages;
import com.zennora.reader.jinshu.module_search.domain.messenger.SearchMessenger;
import com.zennora.reader.jinshu.module_search.domain.request.SearchResultRequest;
import com.zennora.reader.jinshu.module_search.domain.states.SearchResultStates;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.ui.helper.VolumeChangeHelper;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * 类描述：搜索结果fragment
 */
public class SearchResultFragment extends BaseFragment implements SearchResultTypeAdapter.AdapterPlayListener {
    /**
     * Observable UI flags bound into the layout (showNetError, enableLoadMore, finishLoadMore,
     * finishRefresh); obtained in initViewModel.
     */
    public SearchResultStates states;
    public SearchResultRequest request;
    public final String TAG = "tagSearchResultOak";

    /**
     * Assigned inside getDataBindingConfig, so it is null until that runs; initView dereferences
     * it without a check.
     */
    public SearchResultTypeAdapter adapter;

    /**
     * Replaced by the "keyResultType" argument in initView, and set back to DEFAULT if that
     * argument holds null.
     */
    public SearchType searchType = SearchType.DEFAULT;

    /**
     * Application-scoped, so loading show/hide messages go to the messenger instance shared across
     * the app rather than one per fragment.
     */
    public SearchMessenger messenger;// mvi的消息通道

    public boolean isHidden;

    /**
     * Sends the feed-id reports in onPositionChanged; it is added as a lifecycle observer of this
     * fragment.
     */
    public InvestRequester requester;

    /**
     * Feed ids already reported by onPositionChanged, so each feed is reported at most once until
     * search or reset clears the set.
     */
    public Set<String> feedIds = new HashSet<>();

    /**
     * Stores the type under "keyResultType", the same key initView reads back.
     */
    public static SearchResultFragment newInstance(SearchType searchType) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("keyResultType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Paging cursor passed to request.search; 0/0 asks for the first page, each non-empty response
     * overwrites it, and reset zeroes it.
     */
    public int nextIdxType = 0;
    public int nextFromValue = 0;
    /**
     * The current search term; while it is empty, loadData, retry and the network reload all do
     * nothing.
     */
    public String keyword = "";

    /**
     * Copied into enableLoadMore after every response; an empty page forces it to false.
     */
    public boolean hasMore = false;

    /**
     * The same list instance is submitted to the adapter on the first non-empty page, so later
     * addAll calls change the adapter's data directly; final so that reference never changes.
     */
    public final List<SearchResultBean.Match> matches = new ArrayList<>();// 存储搜索结果
    public AudioManager audioManager;
    /**
     * Persisted under "mmvk_search_page_is_mute"; the mute button toggles it and any volume change
     * clears it.
     */
    public boolean isMute;// 音量开关
    public VolumeChangeHelper volumeChangeHelper;

    // 播放器的集合
    public final HashMap<Integer, SuperPlayerView> playerViews = new HashMap<>();
    /**
     * Adapter position of the player to resume; set when a scroll settles and in onPause, and
     * starts at 0.
     */
    public int playingPosition = 0;// 播放状态的位置

    /**
     * NOVEL, VIDEO and AUDIO each have their own code; every other type, including DEFAULT, gets
     * the last code.
     */
    @Override
    public String getPageCode() {
        if (SearchType.NOVEL == this.searchType) {
            return "wkr346";
        } else if (SearchType.VIDEO == this.searchType) {
            return "wkr347";
        } else if (SearchType.AUDIO == this.searchType) {
            return "wkr348";
        } else {
            return "wkr345";
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Builds the binding and, as a side effect, creates the adapter. Load-more continues from
        // the stored cursor, while refresh calls reset first so the cursor is back to 0/0 and the
        // first page is fetched again.
        return new DataBindingConfig(R.layout.search_result_fragment, BR.vm, states)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false))
                .addBindingParam(BR.adapter, adapter = new SearchResultTypeAdapter())
                .addBindingParam(BR.clickCallback, defaultPageCallback)
                .addBindingParam(BR.scrollListener, new OnScrollListener())
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        LogUtils.d(TAG, "on load more");
                        // Passes false, so paging does not open the loading dialog.
                        loadData(keyword, false);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        LogUtils.d(TAG, "on refresh");
                        // reset is needed here because loadData only resets by itself when the
                        // keyword changes, and this call passes the same keyword.
                        reset();
                        loadData(keyword, true);
                    }
                });
    }

    @Override
    public void initViewModel() {
        // The fragment-scoped view models live as long as this fragment; the messenger is taken
        // from application scope.
        states = getFragmentScopeViewModel(SearchResultStates.class);
        request = getFragmentScopeViewModel(SearchResultRequest.class);
        requester = getFragmentScopeViewModel(InvestRequester.class);
        messenger = getApplicationScopeViewModel(SearchMessenger.class);
        getLifecycle().addObserver(requester);
    }

    /**
     * Reads the result type from the arguments, sets up audio and the saved mute state, and
     * attaches the adapter's child-click listeners and the reader-audio observer.
     */
    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("keyResultType")) {
                searchType = (SearchType) arguments.getSerializable("keyResultType");
            }
        }
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        volumeChangeHelper = new VolumeChangeHelper(getContext());
        isMute = MMKVUtils.getInstance().getBoolean("mmvk_search_page_is_mute", false);

        if (searchType == null) {
            searchType = SearchType.DEFAULT;
        }
        adapter.setPlayListener(this);
        // Passing null empties the list, so nothing is shown until the first page arrives.
        adapter.submitList(null);
        adapter.addOnItemChildClickListener(R.id.favor_ll, new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (!isFragmentAlive()) {
                    return;
                }
                // The item can be the SearchResultEmptyBean placeholder, which the instanceof
                // check skips.
                Object item = adapter.getItem(position);
                if (item != null) {
                    if (item instanceof SearchResultBean.Match) {
                        SearchResultBean.Match match = (SearchResultBean.Match) item;

                        // 文本收藏
                        if ("novel".equals(match.getType())) {
                            showLoading();
                            request.addCollect(match.getCollection_id(), match.getFeed_id(), SearchType.NOVEL);
                        } else if ("audio".equals(match.getType())) {
                            // 音频收藏
                            showLoading();
                            request.addCollect(match.getCollection_id(), match.getFeed_id(), SearchType.AUDIO);
                        } else if ("video".equals(match.getType())) {
                            // 视频收藏
                            showLoading();
                            request.addVideoCollect(match.getCollection_id(), match.getFeed_id(), SearchType.VIDEO);
                        }

                        // 用于书详情
                        SaveNovelBookDetailUtils.saveBookDetail(match);
                    }
                }
            }
        });
        adapter.addOnItemChildClickListener(R.id.video_mute_iv, new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Flips the mute state, applies it to the system music stream and persists it. All
                // rows are then notified with the PAYLOAD_MUTE payload so the bound views can
                // refresh their mute state.
                isMute = !isMute;
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
                MMKVUtils.getInstance().putBoolean("mmvk_search_page_is_mute", isMute);
                // Qualified with the outer class because the callback parameter named adapter
                // shadows the field.
                int itemCount = SearchResultFragment.this.adapter.getItemCount();
                SearchResultFragment.this.adapter.notifyItemRangeChanged(0, itemCount, "PAYLOAD_MUTE");
            }
        });

        // 阅读器音频状态变为3时暂停所有播放器
        LiveDataBus.getInstance().getTypedLiveData("key_reader_audio_status_change", Integer.class)
                .observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer status) {
                        if (status == 3) {
                            if (CollectionUtils.isNotEmpty(playerViews.entrySet())) {
                                Iterator<Map.Entry<Integer, SuperPlayerView>> iterator = playerViews.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    // The players are paused but stay in the map, so
                                    // onHiddenChanged or onResume can resume them later.
                                    iterator.next().getValue().onPause();
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void initObserver() {
        super.initObserver();

        // A non-empty page is appended. An empty page ends paging and shows the placeholder only
        // when no rows exist. A failure shows a toast if rows exist, otherwise the error page.
        // Every outcome then updates load-more and dismisses loading.
        request.getSearchResult().observe(getViewLifecycleOwner(), new Observer<DataResult<SearchResultBean>>() {
            @Override
            public void onChanged(DataResult<SearchResultBean> result) {
                if (result != null && result.getData() != null) {
                    if (Boolean.TRUE.equals(states.showNetError.get())) {
                        states.showNetError.set(false);
                    }
                    SearchResultBean bean;
                    boolean isEmptyLastData;
                    if (CollectionUtils.isNotEmpty(result.getData().getMatches())) {
                        bean = result.getData();
                        // Computed before addAll. After a reset both matches and the adapter are
                        // empty, so the list is submitted fresh instead of notified.
                        isEmptyLastData = CollectionUtils.isEmpty(matches) || (adapter.getItemCount() <= 0);
                        // 给类型
                        for (SearchResultBean.Match match : bean.getMatches()) {
                            // Each match is tagged with this tab's type before it is stored.
                            match.searchType = SearchResultFragment.this.searchType;
                        }
                        matches.addAll(bean.getMatches());
                        if (isEmptyLastData) {
                            adapter.submitList(matches);
                        } else {
                            // The adapter was given this same `matches` list by reference when it
                            // was first submitted, so the new rows are already in its data. This
                            // call only tells it that the added rows were inserted after the old
                            // rows.
                            adapter.notifyItemRangeInserted(adapter.getItemCount() - CollectionUtils.sizeOf(bean.getMatches()), CollectionUtils.sizeOf(bean.getMatches()));
                        }
                        // The cursor is updated only from a non-empty page; an empty page keeps
                        // the old values.
                        hasMore = bean.isHas_more();
                        nextIdxType = bean.getNext_idx_type();
                        nextFromValue = bean.getNext_from_value();
                    } else {
                        hasMore = false;
                        if (CollectionUtils.isEmpty(matches)) {
                            // createEmptyList also disables load-more and finishes both refresh
                            // states.
                            adapter.submitList(createEmptyList());
                        }
                    }
                } else {
                    // Reached when the result or its data is null.
                    if (CollectionUtils.isNotEmpty(matches)) {
                        if (Boolean.TRUE.equals(states.showNetError.get())) {
                            states.showNetError.set(false);
                        }
                        ToastUtils.show("网络异常，请稍后再试～");
                    } else {
                        // The full error page is shown only when there are no rows to keep on
                        // screen.
                        states.showNetError.set(true);
                    }
                }
                // Runs for every result, so the refresh and load-more spinners always stop and the
                // loading dialog closes.
                states.enableLoadMore.set(hasMore);
                dismissLoading();
                states.finishLoadMore.set(true);
                states.finishRefresh.set(true);
            }
        });
        request.getCollectResult().observe(getViewLifecycleOwner(), new Observer<DataResult<SearchCollectBean>>() {
            @Override
            public void onChanged(DataResult<SearchCollectBean> result) {
                // Dismissed before the alive and success checks, so a failed collect still closes
                // the loading dialog and leaves the rows unchanged.
                dismissLoading();
                if (!isFragmentAlive()) {
                    return;
                }
                if (result == null || result.getData() == null || !result.getData().isSuccess()) {
                    return;
                }
                // A successful collect response marks the row as collected (1). It is matched on
                // both collection id and feed id.
                updateFeedCollectStatus(result.getData().getCollect_id(), result.getData().getFeed_id(), 1);
            }
        });

        // Any posted value triggers onNetworkAvailabilityChanged, which does not look at the value
        // itself.
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), isNetConnected -> {
                    onNetworkAvailabilityChanged(isNetConnected);
                });

        // Registered below once assigned: initListener runs before initObserver, so registering it
        // there would register null, which every later collect broadcast would then call.
        collectStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String intentAction = intent.getAction();
                if ("com.action.novel.collect.status.change".equals(intentAction)
                        ||
                        "com.action.video.collect.status.change".equals(intentAction)
                ) {
                    // -1 is the default for a missing extra, and such broadcasts are ignored.
                    long collectId = intent.getLongExtra("COLLECT_ID_KEY", -1);
                    if (collectId == -1) {
                        return;
                    }
                    // A missing flag reads as false, i.e. not collected. The id is turned into a
                    // string to compare with collection_id. Only the collection id is matched, so
                    // every row of that collection changes, and no toast is shown.
                    boolean isCollect = intent.getBooleanExtra("IS_COLLECT_KEY", false);
                    if (isCollect) {
                        updateCollectStatus(collectId + "", 1);
                    } else {
                        updateCollectStatus(collectId + "", 0);
                    }
                }
            }
        };
        //  收藏状态改变广播
        IntentFilter receiverFilter = new IntentFilter("com.action.novel.collect.status.change");
        IntentFilter videoFilter = new IntentFilter("com.action.video.collect.status.change");
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(collectStatusReceiver, receiverFilter);
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(collectStatusReceiver, videoFilter);
    }

    /**
     * Reloads only while the error page is shown and a keyword exists; otherwise the event is
     * ignored.
     */
    private void onNetworkAvailabilityChanged(Boolean isNetConnected) {
        if (!isFragmentAlive()) {
            return;
        }
        if (Boolean.TRUE.equals(states.showNetError.get())) {
            if (!TextUtils.isEmpty(keyword)) {
                // The keyword is unchanged, so loadData does not reset and reuses the current
                // cursor.
                loadData(keyword, true);
            }
        }
    }

    /**
     * Stores the keyword and clears local and request state, but fetches nothing itself; the next
     * loadData fetches the first page, e.g. onResume when the adapter is empty, or a refresh.
     */
    public void search(String keyWords) {
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        // Set before reset, so a later loadData with the same keyword does not reset a second
        // time.
        keyword = keyWords;
        reset();
        if (searchType != null) {
            if (request != null) {
                request.resetRequest(searchType);
            }
        }
        // These checks let search be called before the view and adapter exist.
        if (adapter != null) {
            adapter.submitList(null);
        }
        if (feedIds != null) {
            feedIds.clear();
        }
    }

    /**
     * Leaves keyword and hasMore as they are; only the cursor, rows, reported ids and players are
     * cleared.
     */
    public void reset() {// 重置
        nextIdxType = 0;
        nextFromValue = 0;
        // Cleared in place; because the adapter may hold this same list, submitList(null) follows
        // so the adapter drops it as well.
        matches.clear();
        if (adapter != null) {
            adapter.submitList(null);
        }
        if (feedIds != null) {
            feedIds.clear();
        }
        // 清除之前播放的信息
        if (CollectionUtils.isNotEmpty(playerViews.entrySet())) {
            for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                // Each tracked player is reset and the map is cleared, so old positions do not
                // point at views from the previous results.
                entry.getValue().resetPlayer();
            }
            playerViews.clear();
        }
    }


    /**
     * Does nothing for an empty keyword. A different keyword resets the cursor and rows first;
     * isChangeEvent only decides whether the loading dialog opens. Example: after "b",
     * loadData("a", false) resets, then requests page 0/0 with no dialog.
     */
    public void loadData(String keywords, boolean isChangeEvent) {
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        if (!keywords.equals(keyword)) {
            keyword = keywords;
            reset();
        }
        if (request != null) {
            if (isChangeEvent) {
                showLoading();
            }
            // The cursor sent is whatever the last non-empty page stored, or 0/0 after a reset.
            request.search(keyword, searchType, nextIdxType, nextFromValue);
        }
    }

    /**
     * Returns a one-row list holding the empty-result placeholder, and as a side effect disables
     * load-more and finishes both refresh states.
     */
    public final List createEmptyList() {
        List list = new ArrayList();
        list.add(new SearchResultEmptyBean());
        states.enableLoadMore.set(false);
        states.finishLoadMore.set(true);
        states.finishRefresh.set(true);
        return list;
    }

    /**
     * Nothing is sent once the fragment is no longer alive.
     */
    public final void dismissLoading() {
        if (!isFragmentAlive()) {
            return;
        }
        if (messenger != null) {
            // 2：关闭加载框
            messenger.input(new SearchMessages(2));
        }
    }


    /**
     * Same alive guard as dismissLoading, so no loading message goes out for a dead fragment.
     */
    public final void showLoading() {
        if (!isFragmentAlive()) {
            return;
        }
        if (messenger != null) {
            // 1：显示加载框
            messenger.input(new SearchMessages(1));
        }
    }

    /**
     * Handles the retry and network-settings buttons of the default (error) page bound in
     * getDataBindingConfig.
     */
    public WsDefaultView.OnDefaultPageClickCallback defaultPageCallback = new WsDefaultView.OnDefaultPageClickCallback() {
        @Override
        public void onRetry() {
            if (!isFragmentAlive()) {
                return;
            }
            // 重新加载
            if (!TextUtils.isEmpty(keyword)) {
                loadData(keyword, true);
            } else {
                ToastUtils.show("请输入搜索内容！");
            }
        }

        public void onSetNetwork() {
            if (!isFragmentAlive()) {
                return;
            }
            // 跳转到设置页面
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    };

    /**
     * Only the player at playingPosition is paused or resumed; other tracked players are left as
     * they are.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        if (CollectionUtils.isNotEmpty(playerViews.entrySet())) {
            if (isHidden) {
                if (playerViews.get(playingPosition) != null) {
                    playerViews.get(playingPosition).onPause();
                }
            } else {
                if (playerViews.get(playingPosition) != null) {
                    playerViews.get(playingPosition).onResume();
                }
            }
        }
    }

    /**
     * When scrolling stops, picks the visible row whose on-screen height is greatest and makes its
     * player the only one playing.
     */
    public class OnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (CollectionUtils.isNotEmpty(playerViews.entrySet())) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    Rect rect;
                    int targetPosition = -1;
                    int height;
                    int viewArea = 0;
                    // Layout child i is mapped to adapter position firstItemPosition + i. Example:
                    // first = 3, last = 5, visible heights 120, 400 and 80 give target 4.
                    for (int i = 0; i <= lastItemPosition - firstItemPosition; i++) {
                        rect = new Rect();
                        if (layoutManager.getChildAt(i) != null) {
                            layoutManager.getChildAt(i).getGlobalVisibleRect(rect);
                            height = rect.bottom - rect.top;
                            // Strict comparison, so on equal heights the earlier row wins.
                            if (height > viewArea) {
                                targetPosition = firstItemPosition + i;
                                viewArea = height;
                            }
                        } else {
                            // The scan stops at the first missing child.
                            break;
                        }
                    }
                    if (targetPosition != -1) {
                        // 更新播放的位子，然后暂停上一次播放的窗口
                        if (playerViews.get(targetPosition) != null && !playerViews.get(targetPosition).getPlayState().equals(SuperPlayerDef.PlayerState.PLAYING)) {
                            Iterator<Map.Entry<Integer, SuperPlayerView>> iterator = playerViews.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<Integer, SuperPlayerView> next = iterator.next();
                                // The Integer key is unboxed, so this compares values, not
                                // references.
                                if (next.getKey() != targetPosition) {
                                    next.getValue().onPause();
                                } else {
                                    next.getValue().onResume();
                                    playingPosition = next.getKey();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with the adapter's current position: reports that row's feed once, pauses every
     * tracked player except the one at that position, and pauses reader audio.
     */
    @Override
    public void onPositionChanged(int position) {
        if (adapter != null && position >= 0) {
            if (matches != null && matches.size() > position) {
                if (matches.get(position) != null) {
                    // Empty feed ids are skipped, and the feedIds set stops the same feed being
                    // reported twice.
                    if (!TextUtils.isEmpty(matches.get(position).getFeed_id()) && !feedIds.contains(matches.get(position).getFeed_id())) {
                        LogUtils.d("自动打开书", "上报当前合集的feedId：" + matches.get(position).getFeed_id());
                        requester.requestSubjectInvest(matches.get(position).getFeed_id(), "1");
                        feedIds.add(matches.get(position).getFeed_id());
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(playerViews.entrySet())) {
            for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
                if (entry.getKey() == position) {
                    continue;
                }
                entry.getValue().onPause();
            }
        }
        // Reader audio is paused on every call, even when no feed was reported.
        ReaderApiUtil.pauseAudio();
    }

    @Override
    public void onPlayFinished() {

    }

    /**
     * Returns the mute flag, so the adapter's auto-play answer is true exactly when the page is
     * muted.
     */
    @Override
    public boolean isAutoPlay() {
        return isMute;
    }

    /**
     * If this holder's player is already tracked, it is paused, and the entry at the holder's
     * current binding position is removed.
     */
    @Override
    public void onHolderPlay(@NonNull RecyclerView.ViewHolder holder) {
        View viewById = holder.itemView.findViewById(R.id.video_view);
        SuperPlayerView playerView = (SuperPlayerView) viewById;
        if (playerView != null) {
            if (playerViews.containsValue(playerView)) {
                int position = holder.getBindingAdapterPosition();
                playerView.onPause();
                playerViews.remove(position);
            }
        }
    }

    /**
     * Tracks the holder's player under its current binding position when that view is not yet in
     * the map; holders without a video_view are skipped.
     */
    @Override
    public void onHolderStop(@NonNull RecyclerView.ViewHolder holder) {
        View viewById = holder.itemView.findViewById(R.id.video_view);
        SuperPlayerView playerView = (SuperPlayerView) viewById;
        if (playerView != null) {
            if (!playerViews.containsValue(playerView)) {
                int position = holder.getBindingAdapterPosition();
                playerViews.put(position, playerView);
            }
        }
    }

    /**
     * Clears rows and players, resets the request for this type, and unregisters the volume
     * listener and the collect receiver registered in initObserver.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        reset();
        if (searchType != null) {
            request.resetRequest(searchType);
        }
        volumeChangeHelper.unregisterReceiver();
        LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(collectStatusReceiver);
    }

    /**
     * Remembers the position of a player that is currently playing (if several are, the last one
     * iterated wins), then pauses every player.
     */
    @Override
    public void onPause() {
        super.onPause();
        Iterator<Map.Entry<Integer, SuperPlayerView>> iterator = playerViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, SuperPlayerView> next = iterator.next();
            if (next.getValue().getPlayState() == SuperPlayerDef.PlayerState.PLAYING) {
                playingPosition = next.getKey();
            }
            next.getValue().onPause();
        }
    }

    /**
     * An empty adapter, for example after search(), triggers a first-page load; otherwise the
     * remembered player resumes. Any volume change then turns mute off and refreshes all rows with
     * PAYLOAD_MUTE.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter.getItemCount() <= 0) {
            loadData(keyword, true);
        } else {
            // 恢复之前播放的视频
            if (playerViews.get(playingPosition) != null) {
                playerViews.get(playingPosition).onResume();
            }
        }
        volumeChangeHelper.registerVolumeChangeListener(volume -> {
            if (isMute) {
                isMute = false;
                MMKVUtils.getInstance().putBoolean("mmvk_search_page_is_mute", isMute);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "PAYLOAD_MUTE");
            }
        });
    }


    /**
     * Created and registered in initObserver, so it is null before that runs.
     */
    public BroadcastReceiver collectStatusReceiver;

    /**
     * Limits updateFeedCollectStatus to one toast per call; the method sets it back to false
     * before returning.
     */
    public boolean collectToastShown = false;// 是否弹过 toast

    /**
     * Sets the status on every row whose collection id matches, notifying only rows whose value
     * changes; it shows no toast and does nothing while there are no rows or the id is empty.
     */
    public final void updateCollectStatus(String likeCollectionId, int collectStatus) {
        if (!isFragmentAlive()) {
            return;
        }
        if (!CollectionUtils.isEmpty(matches) && adapter != null && adapter.getItemCount() > 0) {
            if (TextUtils.isEmpty(likeCollectionId)) {
                return;
            }
            for (int i = 0; i < matches.size(); i++) {
                SearchResultBean.Match match = matches.get(i);
                if (match == null) {
                    continue;
                }
                if (likeCollectionId.equals(match.getCollection_id())) {
                    if (match.getIs_collect() != collectStatus) {
                        if (adapter.getItemCount() > i) {
                            match.setIs_collect(collectStatus);
                            adapter.notifyItemChanged(i, "PAYLOAD_COLLECT");
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches on the collection id and the feed id, where two null feed ids count as equal. At
     * most one toast is shown per call, chosen by the new status and the type of the first row
     * that changed.
     */
    public final void updateFeedCollectStatus(String likeCollectionId, String likeFeedId, int collectStatus) {
        if (!isFragmentAlive()) {
            return;
        }
        if (!CollectionUtils.isEmpty(matches) && adapter != null && adapter.getItemCount() > 0) {
            if (TextUtils.isEmpty(likeCollectionId)) {
                return;
            }
            for (int i = 0; i < matches.size(); i++) {
                SearchResultBean.Match match = matches.get(i);
                if (match == null) {
                    continue;
                }
                if (likeCollectionId.equals(match.getCollection_id())) {
                    if ((likeFeedId != null && likeFeedId.equals(match.getFeed_id())) || (likeFeedId == null && match.getFeed_id() == null)) {
                        if (match.getIs_collect() != collectStatus) {
                            if (adapter.getItemCount() > i) {
                                match.setIs_collect(collectStatus);
                                adapter.notifyItemChanged(i, "PAYLOAD_COLLECT");
                                if (!collectToastShown) {
                                    collectToastShown = true;
                                    if (collectStatus == 1) {
                                        if ("video".equals(match.getType())) {
                                            ToastUtils.show(R.string.collect_video_success);
                                        } else {
                                            ToastUtils.show(R.string.collect_novel_success);
                                        }
                                    } else {
                                        if ("video".equals(match.getType())) {
                                            ToastUtils.show(R.string.collect_video_cancel);
                                        } else {
                                            ToastUtils.show(R.string.collect_novel_cancel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reset only after the guard passed, so the next call can show its toast again.
            collectToastShown = false;
        }
    }

}
