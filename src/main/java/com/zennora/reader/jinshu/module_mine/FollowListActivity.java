/*
 * Paged list of followed users with a search box. Each text change stores the keyword in
 * states.title and reloads from the first page through onRetry. Refresh also reloads the first
 * page, while load-more asks for the next page, using the adapter's row count as the offset. Both
 * requester results go to onPage, which replaces or appends rows, enables load-more only after a
 * full page of 20, and switches to a default page when a first load fails or no rows exist. The
 * state flags it toggles let the layout end the refresh or load-more indicator.
 */
package com.zennora.reader.jinshu.module_mine;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_mine.data.bean.FollowBean;
import com.zennora.reader.jinshu.module_mine.data.bean.FollowWrapperBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityFollowBinding;
import com.zennora.reader.jinshu.module_mine.domain.request.FollowListRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.FollowListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The users I follow, 20 a page, searchable by name (the keyword is sent to the server and marked in the rows).
 */
@Route(path = "/mine/container/follow")
public class FollowListActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        CommonDefaultView.OnDefaultPageClickCallback {
    public FollowListActivityStates states;
    public FollowListRequester requester;
    public final FollowListAdapter adapter = new FollowListAdapter();
    public final EditTextChangeProxy changeProxy = new EditTextChangeProxy();

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(FollowListActivityStates.class);
        requester = getActivityScopeViewModel(FollowListRequester.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The empty-page text is set before the states reach the layout.
        states.text.set(getString(R.string.mine_follow_empty));
        return new DataBindingConfig(R.layout.mine_activity_follow, BR.vm, states)
                .addBindingParam(BR.changeProxy, changeProxy)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(this))
                .addBindingParam(BR.activity, this);
    }

    @Override
    public void initListener() {
        ((MineActivityFollowBinding) getBinding()).actionButton.setOnClickListener(v -> finish());
        changeProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An unchanged keyword returns early, so setting the same text again does not send
                // a second request.
                if (s.toString().equals(states.title.get())) return;
                states.title.set(s.toString());
                // onRetry shows the loading page and requests the first page with the new keyword.
                onRetry();
            }
        });
    }

    @Override
    public void initObserver() {
        requester.getFollowListResult().observe(this, result -> onPage(result, true));
        requester.getMoreFollowListResult().observe(this, result -> onPage(result, false));
    }

    @Override
    public void initData() {
        onRetry();
    }

    private void onPage(DataResult<FollowBean> result, boolean first) {
        // Both flags are set on every result, success or failure, so whichever indicator is
        // running stops either way.
        states.loading.set(true);
        states.checked.set(true);
        if (result.getData() == null || !result.getStatus().isSuccess()) {
            // A failed load-more keeps the current rows untouched; only a failed first page swaps
            // in the TYPE_ENTRY default page.
            if (first) showDefault(CommonDefaultView.CommonShowType.TYPE_ENTRY);
            return;
        }
        // A null list counts as an empty page.
        List<FollowWrapperBean> list = result.getData().list == null ? new ArrayList<>() : result.getData().list;
        // The keyword is handed over before the rows, so new rows are marked against the current
        // search text.
        adapter.setSearchKeyword(states.title.get());
        if (first) adapter.submitList(list);
        else adapter.addAll(list);
        // Example: a page of 20 rows enables load-more, while a page of 7 disables it as the last
        // page.
        states.empty.set(list.size() >= 20);
        // The empty page shows only when the adapter holds no rows at all, so an empty load-more
        // page leaves the existing list on screen.
        if (adapter.getItems().isEmpty()) showDefault(CommonDefaultView.CommonShowType.TYPE_EMPTY);
        else states.footer.set(false);
    }

    /**
     * footer true shows the default page of the given type; onPage hides it again once rows exist.
     */
    private void showDefault(int type) {
        states.count.set(type);
        states.footer.set(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        states.loading.set(false);
        requester.loadFollowList(states.title.get());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        states.checked.set(false);
        // The offset is the number of rows already shown: after two full pages it is 40.
        requester.loadMoreFollowList(adapter.getItems().size(), states.title.get());
    }

    @Override
    public void onRetry() {
        showDefault(CommonDefaultView.CommonShowType.TYPE_LOADING_MANUAL);
        requester.loadFollowList(states.title.get());
    }

    /**
     * The layout's names: title is the search keyword, text the empty tips, footer shows the default
     * page of type count, empty enables load-more, loading/checked end the refresh/load-more.
     */
    public static class FollowListActivityStates extends StateHolder {
        public final State<String> title = new State<>("");
        public final State<String> text = new State<>("");
        public final State<Boolean> footer = new State<>(false);
        public final State<Integer> count = new State<>(0);
        public final State<Boolean> empty = new State<>(false);
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> checked = new State<>(false);
    }
}
