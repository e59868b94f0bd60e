/*
 * Paged order history screen. initData and onRetry request the first page, the refresh layout's
 * load-more asks for the next one, and two observed streams from the requester drive the adapter
 * and the page states. Each result carries a status code in Pair.first and the items in
 * Pair.second. The first-page stream sets pageState for the error and empty cases, while the
 * load-more stream toggles loadMoreEnabled and shows toasts.
 */
package com.zennora.reader.wangshu.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.OrderHistoryAdapter;
import com.zennora.reader.wangshu.data.bean.OrderHistoryItemBean;
import com.zennora.reader.wangshu.domain.request.OrderHistoryRequester;

import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class OrderHistoryActivity extends BaseActivity implements WsDefaultView.OnDefaultPageClickCallback, OnRefreshLoadMoreListener {
    public OrderHistoryActivityStates states;
    public ClickProxy clickProxy;
    public OrderHistoryRequester requester;
    public OrderHistoryAdapter adapter;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter and clickProxy are created here and used later by initListener and the
        // observers, so this must run before them. states must already be set by initViewModel,
        // because it is bound as vm.
        adapter = new OrderHistoryAdapter();
        return new DataBindingConfig(R.layout.ws_activity_order_history, BR.vm, states)
                .addBindingParam(BR.click, this.clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.defaultPageClickListener, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(OrderHistoryActivityStates.class);
        requester = getActivityScopeViewModel(OrderHistoryRequester.class);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onSetNetwork() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onRetry() {
        states.loading.set(true);
        states.pageState.set(3);
        requester.loadOrders(true);
    }

    @Override
    public void initData() {
        super.initData();
        states.loading.set(true);
        states.pageState.set(3);
        requester.loadOrders(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the back icon id is handled; other bound clicks do nothing.
                if (v.getId() == R.id.iv_back) {
                    finish();
                }
            }
        });
        requester.getRefresh().observe(this, new Observer<Pair<Integer, List<OrderHistoryItemBean>>>() {
            @Override
            public void onChanged(Pair<Integer, List<OrderHistoryItemBean>> listPair) {
                // dataLoaded is set for every status, including errors and the empty case.
                states.dataLoaded.set(true);
                // Codes other than 0, 4 and 5 change nothing beyond dataLoaded.
                switch (listPair.first) {
                    // Status 0 hands the first page to submitList, ends loading and enables
                    // load-more.
                    case 0:
                        states.loadMoreEnabled.set(true);
                        states.loading.set(false);
                        adapter.submitList(listPair.second);
                        break;
                    case 4:
                        // Status 4 picks pageState 4 when the network is down and 2 when it is up.
                        // Connectivity is checked when the result arrives, not when the request
                        // was made.
                        if (!NetworkUtils.isNetworkConnected()) {
                            states.pageState.set(4);
                        } else {
                            states.pageState.set(2);
                        }
                        break;
                    case 5:
                        // Status 5 goes to fillEmptyData, which sets pageState 5 and turns
                        // load-more off.
                        fillEmptyData();
                        break;
                }
            }
        });
        requester.getLoadMore().observe(this, new Observer<Pair<Integer, List<OrderHistoryItemBean>>>() {
            @Override
            public void onChanged(Pair<Integer, List<OrderHistoryItemBean>> listPair) {
                states.dataLoaded.set(true);
                switch (listPair.first) {
                    // Status 2 appends the next page. Status 6 stops load-more with a no-more-data
                    // toast. Status 3 keeps load-more on after the network error toast so the user
                    // can try again.
                    case 2:
                        states.loadMoreEnabled.set(true);
                        adapter.addAll(listPair.second);
                        break;
                    case 6:
                        states.loadMoreEnabled.set(false);
                        ToastUtils.show("暂时没有更多数据...");
                        break;
                    case 3:
                        states.loadMoreEnabled.set(true);
                        ToastUtils.show("网络异常,请重试...");
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more callback from the refresh layout; pull-to-refresh in onRefresh does nothing.
        requester.loadOrders(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    private void fillEmptyData() {
        states.loadMoreEnabled.set(false);
        states.loading.set(true);
        states.pageState.set(5);
    }

    public static class OrderHistoryActivityStates extends StateHolder {
        /**
         * Starts false. First-page status 0 and load-more statuses 2 and 3 turn it on, while
         * statuses 5 and 6 turn it off.
         */
        public final State<Boolean> loadMoreEnabled = new State<>(false);
        public final State<Boolean> dataLoaded = new State<>(false);
        public final State<Boolean> showTitle = new State<>(true);
        public final State<Boolean> loading = new State<>(false);
        /**
         * Starts at 3, the same value initData and onRetry set before loading. The first-page
         * observer sets 4, 2 and 5.
         */
        public final State<Integer> pageState = new State<Integer>(3);
        public final State<String> emptyText = new State<>("暂无订单记录~");
    }
}
