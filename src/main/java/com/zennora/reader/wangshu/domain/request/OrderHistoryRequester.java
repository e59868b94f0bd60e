/*
 * Loads the order history in pages of pageSize items. Each item is tagged as a month header or as
 * plain content, depending on whether its month has been seen since the last refresh. Replies go
 * to refreshResult or loadMoreResult with a status code: 0 or 2 with the items, 5 or 6 for an
 * empty page, and 4 or 3 for a failure. A failed load-more moves page back, so the next call asks
 * for the same page again.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.core.util.Pair;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.OrderHistoryItemBean;
import com.zennora.reader.wangshu.data.bean.OrderHistoryParentBean;
import com.zennora.reader.wangshu.data.repository.OrderHistoryRepository;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryRequester extends ViewModel implements DefaultLifecycleObserver {

    /**
     * 1-based page of the last request.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Months already seen since the last refresh; kept across load-more pages so a month split
     * over two pages gets only one header.
     */
    public List<String> orderMonths = new ArrayList<>();
    public final MutableResult<Pair<Integer, List<OrderHistoryItemBean>>> refreshResult =
            new MutableResult<>();
    public final MutableResult<Pair<Integer, List<OrderHistoryItemBean>>> loadMoreResult =
            new MutableResult<>();

    public Result<Pair<Integer, List<OrderHistoryItemBean>>> getRefresh() {
        return refreshResult;
    }

    public Result<Pair<Integer, List<OrderHistoryItemBean>>> getLoadMore() {
        return loadMoreResult;
    }

    /**
     * 分页加载订单列表
     *
     * @param refresh 是否是刷新
     */
    public void loadOrders(boolean refresh) {

        if (refresh) {
            orderMonths.clear();
            page = 1;
        } else {
            // page advances before the request and is rolled back if that load-more fails.
            page++;
        }
        // Captured so the failure branch can tell whether another call changed page in the
        // meantime.
        final int requestPage = page;

        OrderHistoryRepository.getInstance().loadOrderHistory(page, pageSize, new DataResult.Result<OrderHistoryParentBean>() {
            @Override
            public void onResult(DataResult<OrderHistoryParentBean> result) {
                if (result.getStatus().isSuccess()) {
                    if (CollectionUtils.isEmpty(result.getData().itemBeans)) {
                        if (refresh) {
                            refreshResult.postValue(new Pair<>(5, null));
                        } else {
                            loadMoreResult.postValue(new Pair<>(6, null));
                        }
                    } else {

                        // Example: page 1 holds months A, A, B, which are tagged month, content,
                        // month; page 2 starting with B tags it as content, since B is already in
                        // orderMonths.
                        for (OrderHistoryItemBean bean : result.getData().itemBeans) {
                            if (orderMonths.contains(bean.getOrderMonth())) {
                                //更新原有月份数据
                                bean.setItemType(OrderHistoryItemBean.TYPE_ORDER_CONTENT);
                            } else {
                                orderMonths.add(bean.getOrderMonth());
                                bean.setItemType(OrderHistoryItemBean.TYPE_ORDER_MONTH);
                            }

                        }


                        if (refresh) {
                            refreshResult.postValue(new Pair<>(0, result.getData().itemBeans));
                        } else {
                            loadMoreResult.postValue(new Pair<>(2, result.getData().itemBeans));
                        }


                    }

                } else {
                    if (refresh) {
                        // orderMonths was already cleared and page reset to 1 when this refresh
                        // began.
                        refreshResult.postValue(new Pair<>(4, null));
                    } else {
                        // Rolls back only if no later call moved page: with page at 3, a failure
                        // sets it to 2, but if another load-more already raised it to 4 it stays
                        // there.
                        if (page == requestPage) {
                            page = requestPage - 1;
                        }
                        loadMoreResult.postValue(new Pair<>(3, null));
                    }
                }

            }
        });

    }

}
