/*
 * Shows the user's favorites as a three-column grid with pull-to-refresh and load-more, fed by a
 * fragment-scoped FavoriteRequest. getDataBindingConfig builds the adapter and list helpers, and
 * initViewModel creates the state holder and the request. onViewCreated subscribes to the
 * request's refresh and load-more results, and both streams pass through applyResult, which
 * updates the adapter and the MineFavoriteFragmentStates flags bound by the layout. Reloads start
 * on resume, on becoming visible, on retry and on a login_ready bus event: an empty grid asks for
 * syncFavorites(0) and a filled one for request.refresh(). Item clicks and impressions are
 * reported through NewStat, and a click also opens CollectionActivity for that item.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.MineFavoriteAdapter;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.domain.request.FavoriteRequest;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;

import java.util.ArrayList;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Receives the refresh layout's refresh and load-more callbacks and the default page's retry
 * callback. The fields resumed and hidden together decide whether an automatic reload may run.
 */
public class MineFavoriteFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * The empty arguments Bundle keeps getArguments() non-null for code that reads it.
     */
    public static MineFavoriteFragment newInstance() {
        MineFavoriteFragment fragment = new MineFavoriteFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public FavoriteRequest request;
    public MineFavoriteAdapter adapter;

    public GridLayoutManager layoutManager;
    public GridItemDecoration itemDecoration;
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Set true in onResume and false in onPause; hidden mirrors the last onHiddenChanged value. A
     * reload needs resumed true and hidden false.
     */
    public boolean resumed;
    public boolean hidden = false;
    public MineFavoriteFragmentStates states;
    public final String positionCode = "wkr33301";
    public final String itemCode = "wkr3330101";

    @NonNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Must run before the DataBindingConfig is built, because the adapter, layout manager,
        // decoration and show listener are passed into it as binding params and would otherwise be
        // null.
        initAdapter();
        return new DataBindingConfig(R.layout.ws_fragment_mine_favorite, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, layoutManager)
                .addBindingParam(BR.itemDecoration, itemDecoration)
                .addBindingParam(BR.mRecyclerViewItemShowListener, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Created here in initViewModel, before getDataBindingConfig reads states; request is tied to
        // this fragment's lifecycle so it can react to it.
        states = getFragmentScopeViewModel(MineFavoriteFragmentStates.class);
        request = getFragmentScopeViewModel(FavoriteRequest.class);
        getLifecycle().addObserver(request);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Becoming visible while paused does nothing here; onResume does the reload later, when
        // the fragment is both resumed and shown.
        if (resumed && !hidden) {
            refreshIfNeeded();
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

        // A fragment that is resumed but hidden, for example behind another tab in a container,
        // does not reload until onHiddenChanged reports it visible.
        if (isFragmentAlive() && !hidden) {
            refreshIfNeeded();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //----------监听----------
        observeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The result observers are bound to getViewLifecycleOwner and end with the view, but the
        // fragment-scoped request outlives it, so it is released here.
        request.release();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both gestures stay disabled until applyResult handles the answer and enables them again.
        // 0 is the argument every full reload in this class passes.
        setRefreshState(false, false);
        request.syncFavorites(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The last item's collectionId is the cursor for the next page; with 12 items,
        // getItem(11).collectionId is sent. With an empty grid or a null last item, nothing is
        // requested and the flags stay unchanged.
        if (adapter.getItemCount() > 0 && adapter.getItem(adapter.getItemCount() - 1) != null) {
            request.loadMore(adapter.getItem(adapter.getItemCount() - 1).collectionId);
            setRefreshState(false, false);
        }
    }

    public void onSettingsClick() {
        // Opens the system wireless settings screen.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetry() {
        // emptyType goes back to 3, the value the state holder starts with, before a full sync is
        // requested again.
        states.emptyType.set(3);
        request.syncFavorites(0);
    }

    @Override
    public String getPageCode() {
        return "wkr333";
    }

    public final void observeData() {
        // Both result streams go to the same handler; the boolean tells applyResult whether to
        // replace the grid or append to it.
        request.getRefreshResult().observe(getViewLifecycleOwner(), it->{
            dispatchResult(it, true);
        });
        request.getLoadMoreResult().observe(getViewLifecycleOwner(), it->{
            dispatchResult(it, false);
        });
        // When login_ready fires, the grid is cleared and then fully synced. If the adapter does
        // not exist yet, the early return also skips the sync.
        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), it->{
            if (adapter != null) {
                adapter.submitList(new ArrayList<>());
            } else {
                return;
            }
            request.syncFavorites(0);
        });
    }

    public final void initAdapter() {
        layoutManager = new GridLayoutManager(getContext(),3);
        // Spacing is given in dp and converted to pixels here, so the gaps scale with screen
        // density.
        itemDecoration = new GridItemDecoration(ScreenUtils.dpToPx(10f), ScreenUtils.dpToPx(10f));
        adapter = new MineFavoriteAdapter(3,10,0);
        // Stable ids let RecyclerView match items by getItemId across submitList and addAll calls.
        // The adapter must return a per-item id for this to hold.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(adapter1,view, position);
        });
        // The show listener reports positions as items come into view; reportItemShow turns each
        // one into an impression event.
        itemShowListener = new RecyclerViewItemShowListener(position -> {
            reportItemShow(position);
        });
    }

    /**
     * Builds an ext JSON with collection_id and feed_id as strings, records the click with the
     * feedId as the item id, records the source and book paths, then opens the collection screen.
     * Only the navigation is guarded by isFragmentAlive; the stat calls always run.
     */
    private void onItemClick(BaseQuickAdapter adapter,View view, int position) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("collection_id", String.valueOf(this.adapter.getItems().get(position).collectionId));
            ext.put("feed_id", String.valueOf(this.adapter.getItems().get(position).feedId));
        } catch (Exception e) {
        }
        NewStat.getInstance().recordClickEvent(
                null,
                getPageCode(),
                "wkr33301",
                "wkr3330101",
                String.valueOf(this.adapter.getItems().get(position).feedId),
                System.currentTimeMillis(), ext);
        NewStat.getInstance().recordSrcPath("wkr33301");
        NewStat.getInstance().recordBookPath("wkr33301");
        CollectionDetailEntity item = this.adapter.getItems().get(position);
        if (isFragmentAlive()) {
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            // The id is put as a Long object, so the receiving screen reads "collection_id" as a
            // long.
            intent.putExtra("collection_id", Long.valueOf(item.collectionId));
            startActivity(intent);
        }
    }

    private void reportItemShow(int position) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("collection_id", String.valueOf(this.adapter.getItems().get(position).collectionId));
            ext.put("feed_id", String.valueOf(this.adapter.getItems().get(position).feedId));
        } catch (Exception e) {

        }
        // No impression is recorded when the list is empty or the position is past its end; with 5
        // items, position 5 returns here.
        if (!CollectionUtils.isNotEmpty(adapter.getItems())) {
            return;
        }

        if (adapter.getItems().size() <= position) {
            return;
        }

        NewStat.getInstance().recordShowEvent(
                null,
                getPageCode(),
                "wkr33301",
                "wkr3330101",
                String.valueOf(adapter.getItems().get(position).feedId),
                System.currentTimeMillis(), ext);
    }

    /**
     * Both observers go through here. refresh is true for the refresh stream and false for the
     * load-more stream.
     */
    private void dispatchResult(DataResult<List<CollectionDetailEntity>> result, boolean refresh) {
        applyResult(result, refresh);
    }

    public final void applyResult(DataResult<List<CollectionDetailEntity>> result, boolean refresh) {
        // The flag for the load that produced this result is set to true, the same value
        // markLoadFinished writes.
        if (refresh) {
            states.refreshState.set(true);
        } else {
            states.loadMoreState.set(true);
        }
        if (result.getStatus().isSuccess()) {
            if (refresh) {
                // A successful refresh with no data clears the grid, shows the empty page with
                // type 1 and disables both gestures. With data, it replaces the list and enables
                // both.
                if (CollectionUtils.isEmpty(result.getData())) {
                    setRefreshState(false, false);
                    adapter.submitList(new ArrayList<>());
                    states.emptyVisible.set(true);
                    states.emptyType.set(1);
                } else {
                    states.emptyVisible.set(false);
                    adapter.submitList(result.getData());
                    setRefreshState(true, true);
                }
            } else {
                // A successful load-more always hides the empty page. An empty page of results
                // shows a toast and turns off load-more but keeps refresh on; a non-empty one is
                // appended.
                states.emptyVisible.set(false);
                if (CollectionUtils.isEmpty(result.getData())) {
                    ToastUtils.show("暂时没有更多数据...");
                    setRefreshState(true, false);
                } else {
                    adapter.addAll(result.getData());
                    setRefreshState(true, true);
                }
            }
        } else {
            // On failure with nothing shown, the empty page appears with type 2 when a network is
            // connected and 4 when it is not. If items are already shown, they stay and both
            // gestures are turned back on.
            if (adapter.getItemCount() <= 0) {
                if (NetworkUtils.isNetworkConnected()) {
                    states.emptyType.set(2);
                } else {
                    states.emptyType.set(4);
                }
                states.emptyVisible.set(true);
            } else {
                setRefreshState(true, true);
            }
        }
    }

    public final void setRefreshState(boolean enableRefresh, boolean enableLoadMore) {
        // These two states are what the layout binds to pull-to-refresh and load-more.
        states.refreshEnabled.set(enableRefresh);
        states.loadMoreEnabled.set(enableLoadMore);
    }

    public final void refreshIfNeeded() {
        // Both loading flags are marked finished first, so any indicator left from an earlier load
        // ends before the new request.
        markLoadFinished();
        if(adapter.getItemCount() == 0){
            request.syncFavorites(0);
        }else if (adapter.getItemCount() > 0) {
            request.refresh();
        }
    }

    public final void markLoadFinished() {
        states.refreshState.set(true);
        states.loadMoreState.set(true);
    }

    /**
     * Until the first result arrives, the empty page is visible with type 3 and both gestures are
     * enabled.
     */
    public static class MineFavoriteFragmentStates extends StateHolder {
        public final State<Boolean> loadMoreState = new State<>(false);
        public final State<Boolean> refreshState = new State<>(false);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> pageEnabled = new State<>(true);
        public final State<Boolean> emptyVisible = new State<>(true);
        public final State<Integer> emptyType = new State<>(3);
        public final State<String> emptyText = new State<>("您还没有在追剧哦～");
    }
}
