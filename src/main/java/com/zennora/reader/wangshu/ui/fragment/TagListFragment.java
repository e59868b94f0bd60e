/*
 * Shows a paged, pull-to-refresh list of collections for one tag, where each card carries an
 * inline video player, and keeps playback, mute and collected state in step with the list. Pages
 * come from TagPageRequester with request code 100 for a refresh and 101 for load-more, and
 * handleListResult routes each LiveData result into the adapter and the bound TagListStates.
 * Player views are registered in playerViews by adapter position as rows attach, and released and
 * dropped as they detach. The scroll listener, the adapter's play callbacks and the lifecycle
 * hooks pause the other players around the one at currentPosition. Collected flags change both
 * from card taps and from bus events posted elsewhere, and stats events are recorded for shows,
 * clicks, play milestones and pauses.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.ui.helper.VolumeChangeHelper;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.TagListAdapter;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.domain.request.RecommentRequester;
import com.zennora.reader.wangshu.domain.request.TagPageRequester;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Tag page that lists collections with inline video players. Pull-to-refresh and load-more arrive
 * through the OnRefreshLoadMoreListener callbacks onRefresh and onLoadMore. At most one player should be playing at a time.
 */
public class TagListFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {
    /**
     * Flags bound to the layout through BR.vm. loadState starts at 3. handleListResult sets it to
     * 4 when a failed load finds no network, and to 1 through setLoadState when a load fails while
     * online or a refresh returns an empty list.
     */
    public static class TagListStates extends StateHolder {
        public final State<Boolean> initialLoading = new State(true);
        public final State<Boolean> refreshing = new State(false);
        public final State<Boolean> loadingMore = new State(false);
        public final State<Boolean> hasContent = new State(true);
        public final State<Boolean> hasMoreData = new State(true);
        /**
         * Set true by setLoadState and false by resetLoadingFlag on every successful result;
         * onNetworkAvailable only retries while it is still true.
         */
        public final State<Boolean> loadingFlag = new State(true);
        public final State<Integer> loadState = new State(3);
    }

    public TagListStates states;
    public TagListAdapter adapter;
    public TagPageRequester pageRequester;
    public ClickProxy clickProxy;

    /**
     * Read from the fragment arguments in initData, then sent with every page request and added to
     * the show, click and collect stats.
     */
    public int tagId;
    public String tagName;

    /**
     * Mirrors the persisted "mmvk_tag_page_is_mute" preference, which defaults to true;
     * onMuteClick toggles it and resetMute clears it.
     */
    public boolean mute;
    public AudioManager audioManager;
    public VolumeChangeHelper volumeChangeHelper;

    /**
     * Maps an adapter position to the player view attached there. OnViewAttachStateChangeListener
     * fills it and removes entries; onRefresh and onDestroyView empty it after resetting or
     * releasing each player.
     */
    public final HashMap<Integer, SuperPlayerView> playerViews = new HashMap<>();
    /**
     * resumed and hidden are both checked by onPlaying. A player that starts while the fragment is
     * hidden or not resumed is paused again straight away.
     */
    public boolean resumed;
    public boolean hidden;
    /**
     * Position of the player treated as current. The scroll listener sets it when it starts a
     * player, and onPause sets it to whichever player was playing, so that onResume and
     * onHiddenChanged can resume that player.
     */
    public int currentPosition = 0;
    /**
     * Holds the delayed load-more timer so onPause can dispose it; only the most recent timer is
     * kept here.
     */
    public Disposable timerDisposable;
    public RecyclerView.OnScrollListener scrollListener;

    public InvestRequester investRequester;
    /**
     * Feed ids already reported through requestSubjectInvest, so each feed is reported at most
     * once until onRefresh or onDestroyView clears the set.
     */
    public Set<Integer> reportedFeedIds = new HashSet<>();

    // 加载更多请求的时间间隔
    public long lastLoadTime = 0;

    /**
     * The "TAG_ID" and "TAG_NAME" keys must match the ones initData reads back.
     */
    public static TagListFragment newInstance(int tagId, String tagName) {
        TagListFragment fragment = new TagListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TAG_ID", tagId);
        bundle.putString("TAG_NAME", tagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Builds the adapter and its listeners first, so the adapter passed as a binding parameter
        // is never null. The states passed as BR.vm must already have been assigned in
        // initViewModel.
        initAdapter();
        // 数字为 DataBinding 变量 id
        return new DataBindingConfig(R.layout.ws_fragment_tag_list, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.onScrollListener, scrollListener = new OnScrollListener())
                .addBindingParam(BR.listener, this);
    }

    @Override
    public void initView() {
        super.initView();
        clickProxy.setOnClickListener(v -> {

        });
    }

    @Override
    public void initViewModel() {
        // Fragment-scoped, so these survive as long as this fragment instance. investRequester is
        // added as a lifecycle observer so it can react to this fragment's lifecycle events.
        states = getFragmentScopeViewModel(TagListStates.class);
        pageRequester = getFragmentScopeViewModel(TagPageRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public void initData() {
        // With no arguments, tagId stays 0 and tagName stays null.
        if (getArguments() != null) {
            tagId = getArguments().getInt("TAG_ID");
        }
        if (getArguments() != null) {
            tagName = getArguments().getString("TAG_NAME");
        }
        // Needs an attached context; audioManager is used for muting and volumeChangeHelper is
        // registered in onResume.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        volumeChangeHelper = new VolumeChangeHelper(getContext());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Throttles load-more to one immediate request per 3000 ms. For example, with the last
        // load at 10000 ms and a new request at 11500 ms, the gap is 1500 ms, so a 1000 ms timer
        // is scheduled instead and loads at about 12500 ms.
        if (System.currentTimeMillis() - lastLoadTime > 3 * 1000) {
            loadMoreData();
            lastLoadTime = System.currentTimeMillis();
        } else {
            // 距上次加载不足3秒时延迟1秒再加载
            timerDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe(tick -> onDelayedLoadMore(tick));
        }
    }

    /**
     * Timer callback for the throttled path; it updates lastLoadTime just like the immediate path
     * does.
     */
    private void onDelayedLoadMore(Long tick) throws Exception {
        loadMoreData();
        lastLoadTime = System.currentTimeMillis();
    }

    public final void initAdapter() {
        // Reads the saved mute choice before the adapter exists, so the first bound rows already
        // use it.
        mute = MMKVUtils.getInstance().getBoolean("mmvk_tag_page_is_mute", true);
        adapter = new TagListAdapter();
        adapter.setMuted(mute);
        // Callbacks raised by the adapter's players, keyed by adapter position. They record play
        // stats, report follows and investment, and keep only one player running.
        adapter.setPlayListener(new TagListAdapter.AdapterPlayListener() {
            @Override
            public void onPlayValid(int position) {
                // Skips the event when the row has no item; the stats payload below is built from
                // the item at currentPosition.
                if (adapter.getItem(position) == null) {
                    return;
                }
                JSONObject data2 = new JSONObject();
                try {
                    data2.put("collection_id", adapter.getItems().get(currentPosition).getCollectionId());
                    data2.put("feed_id", String.valueOf(adapter.getItems().get(currentPosition).getFeedId()));
                } catch (Exception e) {
                }
                NewStat.getInstance().recordCustomEvent(null,
                        "wkr336",
                        null,
                        "wkr27010849",
                        System.currentTimeMillis(),
                        data2);
                // Sends a follow for the collection that reached a valid play, together with its
                // feed id and whether the item is already collected.
                new RecommentRequester().follow(adapter.getItem(position).getCollectionId()
                        , adapter.getItem(position).getFeedId().intValue()
                        , 1
                        , adapter.getItem(position).isCollected() == 1);
            }

            @Override
            public void onPlayEnd(int position) {
                JSONObject data2 = new JSONObject();
                try {
                    data2.put("collection_id", adapter.getItems().get(position).getCollectionId());
                    data2.put("feed_id", String.valueOf(adapter.getItems().get(position).getFeedId()));
                } catch (Exception e) {
                }
                NewStat.getInstance().recordCustomEvent(null,
                        "wkr336",
                        null,
                        "wkr27010851",
                        System.currentTimeMillis(),
                        data2);

                // scrollToNextVideo only moves on when the current player's progress has reached
                // its duration.
                scrollToNextVideo();
            }

            @Override
            public void onProgressSaved(int position, long savedProgress) {
                // Reports the time since the app-wide lastDurationTime and then resets that
                // timestamp, so consecutive saves each report only their own interval. For
                // example, a stamp of 50000 ms read at 62000 ms reports "12000".
                if (ReaderApplication.getInstance().lastDurationTime > 0) {
                    long duration = System.currentTimeMillis() - ReaderApplication.getInstance().lastDurationTime;
                    JSONObject data = new JSONObject();
                    try {
                        data.put("duration", String.valueOf(duration));
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().recordCustomEvent(null,
                            null,
                            null,
                            "wkr27010854",
                            System.currentTimeMillis(),
                            data);
                    ReaderApplication.getInstance().lastDurationTime = System.currentTimeMillis();
                }
                JSONObject data2 = new JSONObject();
                try {
                    data2.put("collection_id", adapter.getItems().get(currentPosition).getCollectionId());
                    data2.put("feed_id", String.valueOf(adapter.getItems().get(currentPosition).getFeedId()));
                    data2.put("duration", savedProgress);
                } catch (Exception e) {
                }
                NewStat.getInstance().recordCustomEvent(null,
                        "wkr336",
                        null,
                        "wkr27010824",
                        System.currentTimeMillis(),
                        data2);

            }

            @Override
            public void onPlaying(int position) {
                // 上报投资
                if (adapter != null
                        && position >= 0
                        && adapter.getItemCount() > position
                        && adapter.getItem(position) != null
                        && adapter.getItem(position).getFeedId() != null
                        && !reportedFeedIds.contains(adapter.getItem(position).getFeedId())) {
                    // Bounds and null checks guard the lookup, and the set check prevents
                    // reporting the same feed twice.
                    LogUtils.d("自动打开书", "上报分类页播放合集的feedId:" + adapter.getItem(position).getFeedId());
                    investRequester.requestSubjectInvest(String.valueOf(adapter.getItem(position).getFeedId()), "1");
                    reportedFeedIds.add(adapter.getItem(position).getFeedId());
                }

                // Pauses every registered player except the one that just started.
                for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
                    if (entry.getKey() == position) {
                        continue;
                    }
                    entry.getValue().onPause();
                }

                // Leaves the new player running only while the fragment is both visible and
                // resumed; otherwise it is paused as well.
                if (!hidden && resumed) {
                    return;
                }

                SuperPlayerView superPlayerView = playerViews.get(position);


                if (superPlayerView != null) {
                    superPlayerView.onPause();
                }
            }

            @Override
            public void onPause(int position) {
                JSONObject data2 = new JSONObject();
                try {
                    data2.put("collection_id", adapter.getItems().get(currentPosition).getCollectionId());
                    data2.put("feed_id", String.valueOf(adapter.getItems().get(currentPosition).getFeedId()));
                } catch (Exception e) {
                }
                NewStat.getInstance().recordCustomEvent(null,
                        "wkr336",
                        null,
                        "wkr27010331",
                        System.currentTimeMillis(),
                        data2);
            }

            @Override
            public void onPrepared(int position) {
                // Resumes the player as soon as its source is prepared, if the position is still
                // registered.
                SuperPlayerView superPlayerView = playerViews.get(position);
                if (superPlayerView != null) {
                    superPlayerView.onResume();
                }
            }
        });

        // Keeps playerViews in step with rows attaching and detaching, and records a show event
        // for each attached row.
        adapter.addOnViewAttachStateChangeListener(new OnViewAttachStateChangeListener());

        // A tap on the card and a tap on its click view both open the same collection page.
        adapter.setOnItemClickListener((adapter, view, position) -> onCardClick(adapter, view, position));

        adapter.addOnItemChildClickListener(R.id.ws_tag_card_click_view, (adapter, view, position) -> onCardClickView(adapter, view, position));
        adapter.addOnItemChildClickListener(R.id.ws_tag_frame_icon_collect, (adapter, view, position) -> onCollectClick(adapter, view, position));
        adapter.addOnItemChildClickListener(R.id.ws_tag_iv_mute, (adapter, view, position) -> onMuteClick(adapter, view, position));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeLiveData();
    }

    public final void observeLiveData() {
        // All observers use the view lifecycle owner, so they stop with the view and are added
        // again when a new view is created.
        pageRequester.getCollectListResult().observe(getViewLifecycleOwner(), this::handleListResult);
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onNetworkAvailable);
        LiveDataBus.getInstance().getTypedLiveData("ws_sync_remove_favorite_collection", String.class).observe(getViewLifecycleOwner(), this::onRemoveFavorite);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_collected_success", Long.class).observe(getViewLifecycleOwner(), this::onCollectSuccess);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_uncollected_success", Long.class).observe(getViewLifecycleOwner(), this::onUncollectSuccess);
    }

    /**
     * result.first is the request code passed to loadCollectList: 101 means load-more, and any
     * other value is handled as a refresh.
     */
    private void handleListResult(Pair<Integer, DataResult<TagCollectListBean>> result) {
        states.refreshing.set(true);
        states.loadingMore.set(true);
        states.hasMoreData.set(true);

        // A success with null data is handled by the failure branch below.
        TagCollectListBean data = null;
        if (result.second.getData() != null) {
            data = result.second.getData();
        }

        if (result.second.getStatus().isSuccess() && data != null) {
            states.hasContent.set(true);
            resetLoadingFlag();

            // A successful load-more appends the page. An empty page shows a toast and turns off
            // hasMoreData.
            if (result.first == 101) {
                // 加载更多
                if (CollectionUtils.isEmpty(data.getList())) {
                    ToastUtils.show(getString(R.string.ws_loadmore_no_data_tips));
                    states.hasMoreData.set(false);
                } else {
                    adapter.addAll(data.getList());
                    // Notifies the last row after appending, passing the page size as the payload.
                    adapter.notifyItemChanged(adapter.getItemCount() - 1, data.getList().size());
                }
            } else {
                // 刷新

                if (CollectionUtils.isEmpty(data.getList())) {
                    // An empty refresh shows state 1, hides content and stops load-more, but still
                    // submits the empty list so any old rows are cleared.
                    setLoadState(1);
                    states.hasContent.set(false);
                    states.hasMoreData.set(false);

                    adapter.submitList(data.getList());
                } else {
                    adapter.submitList(data.getList());
                    // A non-empty refresh replaces the list and notifies row 0, with the page size
                    // as the payload.
                    adapter.notifyItemChanged(0, data.getList().size());
                }
            }
        } else {
            // load failed
            if (!NetworkUtils.isNetworkConnected()) {
                // With no network the page goes to state 4, which onNetworkAvailable can retry
                // later. Otherwise it shows state 1 with no content and no more data.
                states.loadState.set(4);
            } else {
                setLoadState(1);
                states.hasMoreData.set(false);
                states.hasContent.set(false);
            }
        }
    }

    private void onNetworkAvailable(Boolean available) {
        // Retries only when the network comes back while the page is in state 4 and loadingFlag is
        // still set; it moves to state 3 before reloading.
        if (states.loadState.get() != 3 && available && states.loadingFlag.get() && states.loadState.get() == 4) {
            setLoadState(3);
            refreshData();
        }
    }

    private void onRemoveFavorite(String argument) {
        Gson gson = new Gson();
        // The argument is a JSON array of collection ids, parsed into Long values.
        List<Long> argumentList = gson.fromJson(argument, new com.google.gson.reflect.TypeToken<List<Long>>() {
        }.getType());
        // Clears the collected flag on matching items. Every row is then notified with the
        // "PAYLOAD_COLLECT" payload so the icon can rebind without a full redraw.
        for (TagCollectListBean.CollectItem item : adapter.getItems()) {
            if (argumentList.contains(item.getCollectionId())) {
                item.isCollected = 0;
            }
            adapter.notifyItemChanged(adapter.getItems().indexOf(item), "PAYLOAD_COLLECT");
        }
    }

    private void onCollectSuccess(Long collectionId) {
        for (TagCollectListBean.CollectItem item : adapter.getItems()) {
            // Compares the ids as primitive longs, since comparing two boxed Long values with ==
            // would compare object references.
            if (collectionId.longValue() == item.getCollectionId().longValue()) {
                item.isCollected = 1;
            }
            adapter.notifyItemChanged(adapter.getItems().indexOf(item), "PAYLOAD_COLLECT");
        }
    }

    private void onUncollectSuccess(Long collectionId) {
        for (TagCollectListBean.CollectItem item : adapter.getItems()) {
            if (collectionId.longValue() == item.getCollectionId().longValue()) {
                item.isCollected = 0;
            }
            adapter.notifyItemChanged(adapter.getItems().indexOf(item), "PAYLOAD_COLLECT");
        }
    }

    // 卡片点击事件
    private void onCardClick(BaseQuickAdapter quickAdapter, View view, int position) {
        TagCollectListBean.CollectItem bean = adapter.getItems().get(position);
        openCollection(bean);
    }

    private void onCardClickView(BaseQuickAdapter quickAdapter, View view, int position) {
        TagCollectListBean.CollectItem bean = adapter.getItems().get(position);
        openCollection(bean);
    }

    // 收藏点击
    private void onCollectClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Uses getItem, so a position with no item returns early before anything is changed.
        TagCollectListBean.CollectItem bean = adapter.getItem(position);
        if (bean == null) {
            return;
        }
        // Only an uncollected item triggers the collect request and stats. Tapping an already
        // collected item just rebinds the icon below.
        if (bean.isCollected() == 0) {
            NewStat.getInstance().recordReferPath("wkr33601");
            JSONObject data = new JSONObject();
            try {
                data.put("tag_id", tagId);
                data.put("tag_name", tagName);
                data.put("collection_id", bean.getCollectionId());
                data.put("feed_id", bean.getFeedId());
            } catch (Exception e) {

            }
            NewStat.getInstance().recordCustomEvent(null,
                    "wkr336",
                    "wkr33601",
                    "wkr270101",
                    System.currentTimeMillis(),
                    data);
            SaveFavoriteDetailUtils.saveTagCollectFavorite(bean);
            // Sends the collect request with 0L and the item's positionOrder.
            pageRequester.collectFeed(bean.getCollectionId(), 0L, bean.getPositionOrder());
            ToastUtils.show(R.string.ws_tag_collect_success);
            // The flag is flipped locally right away rather than waiting for the request result.
            bean.isCollected = 1;
        }
        adapter.notifyItemChanged(position, "PAYLOAD_COLLECT");
    }

    // 列表静音点击
    private void onMuteClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // setStreamMute acts on the device's music stream, not only on this list; the new state is
        // saved and pushed to every row.
        mute = !mute;
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
        MMKVUtils.getInstance().putBoolean("mmvk_tag_page_is_mute", mute);

        adapter.setMuted(mute);
        int size = adapter.getItemCount();
        // The "PAYLOAD_MUTE" payload lets each row rebind only its mute state.
        adapter.notifyItemRangeChanged(0, size, "PAYLOAD_MUTE");
    }

    public void onSettingClick() {
        // Opens the system wireless settings screen.
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

        startActivity(intent);
    }

    @Override
    public void onRetry() {
        refreshData();
    }

    public final void refreshData() {
        // The requester's release runs before a fresh load with code 100, which handleListResult
        // treats as a refresh.
        pageRequester.release();
        pageRequester.loadCollectList(tagId, 100);
    }

    public final void loadMoreData() {
        pageRequester.loadCollectList(tagId, 101);
    }

    /**
     * Every explicit load state also re-arms loadingFlag, which onNetworkAvailable requires before
     * it retries.
     */
    public final void setLoadState(int state) {
        states.loadState.set(state);
        states.loadingFlag.set(true);
    }

    public final void resetLoadingFlag() {
        states.loadingFlag.set(false);
    }

    // 打开合集
    public final void openCollection(TagCollectListBean.CollectItem collectionItem) {
        if (collectionItem == null) {
            return;
        }
        // Stats are recorded and the activity is started only while the fragment is alive and
        // attached, so startActivity has a host.
        if (isFragmentAlive() && isAdded()) {
            NewStat.getInstance().recordBookPath("wkr33601");
            JSONObject data = new JSONObject();
            try {
                data.put("tag_id", tagId);
                data.put("tag_name", tagName);
                data.put("collection_id", collectionItem.getCollectionId());
                data.put("feed_id", collectionItem.getFeedId());
            } catch (Exception e) {

            }
            NewStat.getInstance().recordClickEvent(null,
                    "wkr336",
                    "wkr33601",
                    "wkr3360102",
                    String.valueOf(collectionItem.getFeedId()),
                    System.currentTimeMillis(),
                    data);
            // CollectionActivity gets the collection id under the "collection_id" extra.
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("collection_id", collectionItem.getCollectionId());
            startActivity(intent);
        }
    }

    // 滑动到下个视频
    public final void scrollToNextVideo() {
        // Returns if the current player is missing, has no progress yet, or has not reached its
        // duration, so only a finished video advances the list.
        SuperPlayerView superPlayerView = playerViews.get(currentPosition);
        if (superPlayerView == null || superPlayerView.getProgress() == 0 || superPlayerView.getProgress() < superPlayerView.getDuration()) {
            return;
        }
        // Scrolls to the next row when there is one; at the last row it scrolls by a single pixel
        // instead.
        if (currentPosition + 1 < adapter.getItemCount()) {
            adapter.getRecyclerView().smoothScrollToPosition(currentPosition + 1);
        } else {
            // 已是最后一项，平滑滚动一像素
            adapter.getRecyclerView().smoothScrollBy(0, -1);
        }
    }

    /**
     * Volume-change callback registered in onResume. When the page is muted, any volume change
     * unmutes the stream, saves the choice and rebinds every row.
     */
    private void resetMute(int volume) {
        if (mute) {
            mute = false;
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            MMKVUtils.getInstance().putBoolean("mmvk_tag_page_is_mute", mute);
            adapter.setMuted(mute);
            int size = adapter.getItemCount();
            adapter.notifyItemRangeChanged(0, size, "PAYLOAD_MUTE");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets and forgets every player before reloading, and clears the reported feed ids so
        // the new list is reported again.
        for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
            entry.getValue().resetPlayer();
        }
        playerViews.clear();
        if (reportedFeedIds != null) {
            reportedFeedIds.clear();
        }
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases each player after the view is destroyed; players are registered again by row
        // attach events when a new view is built.
        for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
            entry.getValue().release();
        }
        playerViews.clear();
        if (reportedFeedIds != null) {
            reportedFeedIds.clear();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores the flag that onPlaying checks before pausing or resuming the current player.
        TagListFragment.this.hidden = hidden;
        if (hidden) {
            if (playerViews.get(currentPosition) != null) {
                playerViews.get(currentPosition).onPause();
            }
        } else {
            if (playerViews.get(currentPosition) != null) {
                playerViews.get(currentPosition).onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Records the key of a player found playing as currentPosition, then pauses every player;
        // if more than one is playing, the last one found wins.
        for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
            if (entry.getValue().getPlayState() == SuperPlayerDef.PlayerState.PLAYING) {
                currentPosition = entry.getKey();
            }
            entry.getValue().onPause();
        }
        // The volume listener only lives between onResume and onPause, and any pending delayed
        // load-more is cancelled here.
        volumeChangeHelper.unregisterReceiver();
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Resumes nothing while the fragment is not alive or is hidden, but resumed is already set
        // for onPlaying.
        if (!isFragmentAlive()) {
            return;
        }
        if (hidden) {
            return;
        }
        // An empty adapter triggers the first load; otherwise the player at currentPosition is
        // resumed.
        if (adapter.getItemCount() == 0) {
            refreshData();
        } else {
            if (playerViews.get(currentPosition) != null) {
                playerViews.get(currentPosition).onResume();
            }
        }
        volumeChangeHelper.registerVolumeChangeListener(this::resetMute);
    }

    /**
     * Chooses which row plays each time scrolling stops.
     */
    public class OnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 滚动停止才去引用视频
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Assumes a LinearLayoutManager; with no layout manager, nothing is chosen.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // Picks the visible child with the tallest on-screen height. For example, with the
                // first visible position at 4, if child 0 shows 120 px and child 1 shows 600 px,
                // playPosition becomes 5.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int playPosition = -1;
                int visibleValue = 0;
                for (int i = 0; i <= lastVisibleItemPosition - firstVisibleItemPosition; ++i) {
                    Rect rect = new Rect();
                    // Stops early once the layout manager has fewer children than the visible
                    // span.
                    if (layoutManager.getChildAt(i) == null) {
                        break;
                    }
                    layoutManager.getChildAt(i).getGlobalVisibleRect(rect);
                    int value = rect.bottom - rect.top;
                    if (value > visibleValue) {
                        visibleValue = value;
                        playPosition = firstVisibleItemPosition + i;
                    }
                }
                // Acts only when the chosen row has a registered player that is not already
                // playing, so a stop on the same video does not restart it.
                if (playPosition != -1
                        && playerViews.get(playPosition) != null
                        && !playerViews.get(playPosition).getPlayState()
                        .equals(SuperPlayerDef.PlayerState.PLAYING)) {
                    // Pauses all other registered players, starts the chosen one with its model
                    // from adapter.playerModels, makes it current and records the start event.
                    for (Map.Entry<Integer, SuperPlayerView> entry : playerViews.entrySet()) {
                        if (entry.getKey() != playPosition) {
                            entry.getValue().onPause();
                        } else {
                            entry.getValue().playWithModel(adapter.playerModels.get(entry.getKey()));
                            currentPosition = entry.getKey();

                            JSONObject data = new JSONObject();
                            try {
                                data.put("collection_id", adapter.getItems().get(currentPosition).getCollectionId());
                                data.put("feed_id", String.valueOf(adapter.getItems().get(currentPosition).getFeedId()));
                            } catch (Exception e) {
                            }

                            NewStat.getInstance().recordCustomEvent(null,
                                    "wkr336",
                                    null,
                                    "wkr250101",
                                    System.currentTimeMillis(),
                                    data);
                        }
                    }
                }
                {
                    return;
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Registers a row's player under its adapter position on attach, and releases and removes it
     * on detach.
     */
    public class OnViewAttachStateChangeListener implements BaseQuickAdapter.OnViewAttachStateChangeListener {
        private OnViewAttachStateChangeListener() {
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            // Players are found by the ws_tag_video id; rows without one are ignored.
            SuperPlayerView superPlayerView = holder.itemView.findViewById(R.id.ws_tag_video);
            if (superPlayerView != null) {
                if (playerViews.containsValue(superPlayerView)) {
                    // Removes the entry by the holder's current binding position, which is
                    // expected to match the position it was registered under.
                    int position = holder.getBindingAdapterPosition();
                    superPlayerView.release();
                    playerViews.remove(position);
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            // Registers the player only if that view is not already mapped, so a view stays under
            // one key.
            SuperPlayerView superPlayerView = holder.itemView.findViewById(R.id.ws_tag_video);
            int position = holder.getBindingAdapterPosition();
            if (superPlayerView != null) {
                if (!playerViews.containsValue(superPlayerView)) {
                    playerViews.put(position, superPlayerView);
                }
            }
            JSONObject data = new JSONObject();
            try {
                data.put("tag_id", tagId);
                data.put("tag_name", tagName);
                if (adapter.getItem(position) != null) {
                    data.put("collection_id", adapter.getItem(position).getCollectionId());
                    data.put("feed_id", adapter.getItem(position).getFeedId());
                }
            } catch (Exception e) {

            }
            // Records a show event for every attached row, with or without a player; the feed id
            // is read from the item at this position.
            NewStat.getInstance().recordShowEvent(null,
                    "wkr336",
                    "wkr33601",
                    "wkr3360102",
                    String.valueOf(adapter.getItem(position).getFeedId()),
                    System.currentTimeMillis(),
                    data);
        }
    }
}
