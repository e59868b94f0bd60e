/*
 * Browse-history screen shown in a three-column grid. initData, refresh and retry load the first
 * page; load-more passes loaded as the offset. Both results go to onPage, which replaces or
 * appends items, keeps loaded in step, and appends a NoMoreHistoryBean marker when a short page
 * shows the end. The clear button asks HistoryRepository to wipe the history and, on a true
 * result, empties the list and shows the empty page. State flags end the refresh or load-more
 * indicators and switch the default page.
 */
package com.zennora.reader.jinshu.module_mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_mine.data.bean.HistoryAllBean;
import com.zennora.reader.jinshu.module_mine.data.bean.NoMoreHistoryBean;
import com.zennora.reader.jinshu.module_mine.data.repository.HistoryRepository;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityHistoryBinding;
import com.zennora.reader.jinshu.module_mine.domain.request.HistoryRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.HistoryTypeAdapter;

import java.util.List;

/**
 * Browse history: the first 30 entries, 20 more per load-more, pull to reload, and a button that clears it.
 */
@Route(path = "/mine/container/history")
public class HistoryAllActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        CommonDefaultView.OnDefaultPageClickCallback {
    public HistoryAllActivityStates states;
    public HistoryRequester requester;
    public final HistoryTypeAdapter adapter = new HistoryTypeAdapter();
    /** Entries loaded so far: the offset of the next page. */
    public int loaded;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(HistoryAllActivityStates.class);
        requester = getActivityScopeViewModel(HistoryRequester.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        states.title.set(getString(R.string.mine_history_empty));
        return new DataBindingConfig(R.layout.mine_activity_history, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, new GridLayoutManager(this, 3))
                .addBindingParam(BR.activity, this);
    }

    @Override
    public void initListener() {
        MineActivityHistoryBinding binding = (MineActivityHistoryBinding) getBinding();
        binding.backButton.setOnClickListener(v -> finish());
        binding.actionButton.setOnClickListener(this::onClearClick);
    }

    @Override
    public void initObserver() {
        requester.getHistoryResult().observe(this, result -> onPage(result, true));
        requester.getMoreHistoryResult().observe(this, result -> onPage(result, false));
    }

    @Override
    public void initData() {
        // The loading page is shown first; onPage replaces it once the first result arrives.
        showDefault(CommonDefaultView.CommonShowType.TYPE_LOADING_MANUAL);
        requester.loadHistory();
    }

    private void onPage(DataResult<HistoryAllBean.Data> result, boolean first) {
        // Both flags are set on every result, so the running refresh or load-more indicator stops
        // even on failure.
        states.loading.set(true);
        states.refreshing.set(true);
        if (result.getData() == null || !result.getStatus().isSuccess()) {
            // A failed load-more leaves the list and loaded unchanged, so the next attempt retries
            // the same offset.
            if (first) showDefault(CommonDefaultView.CommonShowType.TYPE_ENTRY);
            return;
        }
        List<Object> list = result.getData().list;
        // The first page resets the count. Example: 30 items and then 20 give loaded 50, the
        // offset of the next request.
        loaded = (first ? 0 : loaded) + list.size();
        if (first) adapter.submitList(list);
        else adapter.addAll(list);
        // A first page needs 30 items and a later page 20 for more to follow. Example: 30 and then
        // 12 stops load-more and adds the end marker.
        boolean more = list.size() >= (first ? 30 : 20);
        // The marker goes into the adapter but not into loaded, so offsets stay correct. It is
        // skipped for an empty list so the empty page can show.
        if (!more && !adapter.getItems().isEmpty()) adapter.add(new NoMoreHistoryBean());
        states.emptyState.set(more);
        if (adapter.getItems().isEmpty()) showDefault(CommonDefaultView.CommonShowType.TYPE_EMPTY);
        else states.hasMore.set(false);
    }

    private void showDefault(int type) {
        states.pageCount.set(type);
        states.hasMore.set(true);
    }

    private void onClearClick(View view) {
        HistoryRepository.getInstance().clearHistory(result -> {
            // Only a data value of exactly Boolean.TRUE clears the screen; false or null leaves
            // the list as it is.
            if (!Boolean.TRUE.equals(result.getData())) return;
            adapter.submitList(null);
            loaded = 0;
            // Load-more is switched off because nothing remains to page through.
            states.emptyState.set(false);
            showDefault(CommonDefaultView.CommonShowType.TYPE_EMPTY);
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        states.loading.set(false);
        requester.loadHistory();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        states.refreshing.set(false);
        // Sends the count of real entries, excluding any header or marker rows.
        requester.loadMoreHistory(loaded);
    }

    @Override
    public void onRetry() {
        // Unlike initData, retry does not switch to the loading page first.
        requester.loadHistory();
    }

    /**
     * The layout's names: loading/refreshing end the refresh/load-more, emptyState enables load-more,
     * hasMore shows the default page of type pageCount, title is its empty text.
     */
    public static class HistoryAllActivityStates extends StateHolder {
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> refreshing = new State<>(false);
        public final State<Boolean> emptyState = new State<>(false);
        public final State<Integer> pageCount = new State<>(0);
        public final State<Boolean> hasMore = new State<>(false);
        public final State<String> title = new State<>("");
    }
}
