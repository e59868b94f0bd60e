/*
 * Shows a paged list of books for one tag, channel and type, with a collect button on each row,
 * plus exposure and click statistics. newInstance stores the three ids, and initData reads them,
 * starts the first load through requester and then registers three observers. These are the
 * tag-content LiveData, which delivers a pair of a refresh flag and a result, the
 * network-availability bus, and a local broadcast receiver that keeps collect marks in step when a
 * book is collected. Pull-to-refresh and load-more go through refreshData and loadMoreData, and
 * onDataLoaded either replaces or appends rows. The receiver registered in registerObservers is
 * unregistered in onDestroyView.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelTagListAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelClassifyRequester;
import com.zennora.reader.jinshu.module_novel.utils.SaveNovelBookDetailUtils;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.zennora.reader.jinshu.module_novel.BR;

import org.json.JSONObject;

public class NovelTagPageFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        WsDefaultView.OnDefaultPageClickCallback {

    public NovelTagPageStates states;
    public NovelTagListAdapter adapter;
    public BroadcastReceiver collectReceiver;

    /**
     * These default to 0 when the arguments are missing or lack a key, and every request passes
     * all three.
     */
    public int tagId;
    public int channelId;
    public int typeId;

    public NovelClassifyRequester requester;


    public static NovelTagPageFragment newInstance(int tagId, int channelId,
                                                   int typeId) {
        NovelTagPageFragment fragment = new NovelTagPageFragment();
        Bundle args = new Bundle();
        args.putInt("TAG_ID", tagId);
        args.putInt("CHANNEL_ID", channelId);
        args.putInt("TYPE_ID", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is built here rather than in initData because the binding needs it, and
        // initData later calls setSelectedTagId on it.
        initAdapter();
        RecyclerView.ItemDecoration decor = new NovelItemDecoration();
        return new DataBindingConfig(R.layout.novel_fragment_tag_page, BR.states, states)
                .addBindingParam(BR.ITEM_BINDING, adapter)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.itemDecoration, decor)
                .addBindingParam(BR.itemShowListener, new RecyclerViewItemShowListener(position -> reportExposure(position)))
                ;

    }

    private void reportExposure(int position) {
        JSONObject extParams = new JSONObject();
        // If the item or its id cannot be read, the exception is dropped and the show event is
        // still recorded, only without a book_id.
        try {
            extParams.put("book_id", adapter.getItem(position).getId());
        } catch (Exception e) {
        }
        NewStat.getInstance().recordShowEvent(null, "wkr344", "wkr34403",
                "wkr3440301", null, System.currentTimeMillis(), extParams);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelTagPageStates.class);
        requester = getFragmentScopeViewModel(NovelClassifyRequester.class);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            tagId = getArguments().getInt("TAG_ID", 0);
            channelId = getArguments().getInt("CHANNEL_ID", 0);
            typeId = getArguments().getInt("TYPE_ID", 0);
        }
        adapter.setSelectedTagId(tagId);
        // The load is requested before registerObservers subscribes. LiveData hands its latest
        // value to a new active observer, so a result that arrives first is still delivered.
        refreshData();
        registerObservers();
    }

    public final void initAdapter() {
        adapter = new NovelTagListAdapter();
        // Only the collect icon inside a row triggers onCollectClick; a tap elsewhere on the row
        // goes to onItemClick.
        adapter.addOnItemChildClickListener(R.id.ws_tag_frame_icon_collect, (adapter, view, position) -> onCollectClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onCollectClick(BaseQuickAdapter adapter, View view, int position) {
        if (NovelTagPageFragment.this.adapter.getItem(position) == null) {
            return;
        }
        // Only a book not yet collected is saved. Its id string is parsed as a long, for
        // loadCategory and for the broadcast, so a non-numeric id throws here. An
        // already-collected book only gets a toast.
        if (!NovelTagPageFragment.this.adapter.getItem(position).isCollect()) {
            SaveNovelBookDetailUtils.saveTagItem(NovelTagPageFragment.this.adapter.getItem(position));
            requester.loadCategory(Long.parseLong(NovelTagPageFragment.this.adapter.getItem(position).getId()));
            // The PAYLOAD_COLLECT payload lets the adapter update just the collect mark. The
            // fragment's own receiver also gets the broadcast below and notifies the same row
            // again.
            NovelTagPageFragment.this.adapter.notifyItemChanged(position, "PAYLOAD_COLLECT");
            ToastUtils.show(getString(R.string.novel_tag_page_collect_success));
            // This action and the COLLECT_ID_KEY and IS_COLLECT_KEY extras have to match what
            // collectReceiver and its IntentFilter expect.
            Intent intent = new Intent("com.action.novel.collect.status.change");
            intent.putExtra("COLLECT_ID_KEY", Long.parseLong(NovelTagPageFragment.this.adapter.getItem(position).getId()));
            intent.putExtra("IS_COLLECT_KEY", true);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            JSONObject extParams = new JSONObject();
            try {
                extParams.put("book_id", NovelTagPageFragment.this.adapter.getItem(position).getId());
            } catch (Exception e) {
            }
            NewStat.getInstance().recordReferPath("wkr34403");
            NewStat.getInstance().recordCustomEvent(null, "wkr344", "wkr34403", "wkr270101", System.currentTimeMillis(), extParams);
        } else {
            ToastUtils.show(getString(R.string.novel_tag_page_collected));
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is parsed as an int for the route, and navigation is called without an activity,
        // unlike the collect path.
        int bookId = Integer.parseInt(NovelTagPageFragment.this.adapter.getItem(position).getId());
        RouterHelper.getInstance().build("/reader/main/container").withInt("param_from", 0)
                .withInt("book_id", bookId).navigation();
        NewStat.getInstance().recordBookPath("wkr34403");
        JSONObject extParams = new JSONObject();
        try {
            extParams.put("book_id", NovelTagPageFragment.this.adapter.getItem(position).getId());
        } catch (Exception e) {
        }
        NewStat.getInstance().recordClickEvent(null, "wkr344", "wkr34403",
                "wkr3440301", null, System.currentTimeMillis(), extParams);
    }

    public final void registerObservers() {
        // Tag data and the network bus are both observed with the view lifecycle owner.
        requester.getTagContentData().observe(getViewLifecycleOwner(), this::onDataLoaded);

        // The bus value under this key is a Boolean, and onNetworkChanged uses it only to recover
        // from the offline page.
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onNetworkChanged);

        collectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 marks a broadcast without an id, which is ignored.
                long collectId = intent.getLongExtra("COLLECT_ID_KEY", -1);
                if (collectId == -1) {
                    return;
                }

                boolean isCollect = intent.getBooleanExtra("IS_COLLECT_KEY", false);
                if (isCollect) {
                    // Only the first row whose parsed id equals collectId is refreshed, with a
                    // payload that depends on IS_COLLECT_KEY; a book not in this list changes
                    // nothing.
                    for (NovelTagContentBean.ItemsDTO item : adapter.getItems()) {
                        if (Long.valueOf(item.getId()).longValue() == collectId) {
                            adapter.notifyItemChanged(adapter.itemIndexOfFirst(item), "PAYLOAD_COLLECT");
                            break;
                        }
                    }
                } else {
                    for (NovelTagContentBean.ItemsDTO item : adapter.getItems()) {
                        if (Long.valueOf(item.getId()).longValue() == collectId) {
                            adapter.notifyItemChanged(adapter.itemIndexOfFirst(item), "PAYLOAD_UNCOLLECT");
                            break;
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.action.novel.collect.status.change");
        // Registered on the application's LocalBroadcastManager, and onDestroyView unregisters it
        // from the same instance.
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(collectReceiver, intentFilter);
    }

    // first is true for a refresh, false for a further page
    private void onDataLoaded(Pair<Boolean, DataResult<NovelTagContentBean>> response) {
        // Every response first sets loading, refreshing and hasMore to true, before any of the
        // early returns below.
        states.loading.set(true);
        states.refreshing.set(true);
        states.hasMore.set(true);
        // The network is checked before the response is read, so offline gives pageState 4
        // whatever the response holds. That state is the one onNetworkChanged waits for.
        if (!NetworkUtils.isNetworkConnected()) {
            states.pageState.set(4);
            return;
        }

        // Null data sets pageState 2 and leaves both the list and showEmpty as they were.
        if (response.second.getData() == null) {
            states.pageState.set(2);
            return;
        }
        states.showEmpty.set(false);
        List<NovelTagContentBean.ItemsDTO> items = response.second.getData().getItems();
        // A refresh replaces the list, or shows the empty page when there are no items. A further
        // page appends, and an empty page only turns hasMore off. For example, a refresh of 20
        // items followed by an empty next page keeps the 20 rows with hasMore false.
        if (response.first) {
            if (CollectionUtils.isEmpty(items)) {
                states.showEmpty.set(true);
                states.pageState.set(1);
            } else {
                adapter.submitList(items);
                // The whole range is notified after submitList, so every visible row is redrawn
                // even when it is unchanged.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        } else {
            if (CollectionUtils.isEmpty(items)) {
                states.hasMore.set(false);
            } else {
                adapter.addAll(items);
            }
        }
    }

    @Override
    public void onRetry() {
        // Moves to state 3 before reloading, the same state onNetworkChanged checks first.
        states.pageState.set(3);
        refreshData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMoreData();
    }

    public void onNetworkSettingClick() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }

    public final void refreshData() {
        requester.reloadTagContents(channelId, tagId, typeId);
    }

    public final void loadMoreData() {
        requester.loadNextPage(channelId, tagId, typeId);
    }

    public static class NovelTagPageStates extends StateHolder {
        public final State<Boolean> refreshing = new State<>(false);
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> hasMore = new State<>(true);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> initialized = new State<>(false);
        public final State<Boolean> showEmpty = new State<>(true);
        /**
         * The page starts in state 3 with showEmpty true. showEmpty becomes false only when a
         * response carries data.
         */
        public final State<Integer> pageState = new State<>(3);
    }

    // reloads only when the empty page shows the network error and the network is back
    private void onNetworkChanged(Boolean available) {
        // A reload needs pageState 4, a true value and showEmpty still true. For example, going
        // offline before any data has loaded gives state 4 with showEmpty true, so the return of
        // the network sets state 3 and refreshes. State 3 returns at once, so a second signal
        // cannot start another load.
        if (states.pageState.get() == 3) {
            return;
        }
        if (!available) {
            return;
        }
        if (!states.showEmpty.get()) {
            return;
        }
        if (states.pageState.get() == 4) {
            states.pageState.set(3);
            refreshData();
        }
    }

    /**
     * Adds 12 dp above the row at adapter position 0 only, spacing the first book from the top of
     * the list.
     */
    public static class NovelItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 0) {
                outRect.top = ScreenUtils.dpToPx(12f);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in registerObservers, which runs from initData.
        LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(collectReceiver);
    }
}
