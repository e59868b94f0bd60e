/*
 * Requests one page of charge history from OrderHistoryService and delivers it to a
 * DataResult.Result callback. The request passes through RxAdapter's scheduler and
 * result-unwrapping transformers. Its subscription is registered under a fixed tag with the
 * inherited addDisposable, and the eagerly built INSTANCE is the entry point.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.OrderHistoryService;
import com.zennora.reader.wangshu.data.bean.OrderHistoryParentBean;

/**
 * Singleton for the charge (order) history list, one page per request.
 */
public class OrderHistoryRepository extends DataRepository {

    public static final OrderHistoryRepository INSTANCE = new OrderHistoryRepository();

    public static OrderHistoryRepository getInstance() {
        return INSTANCE;
    }

    public void loadOrderHistory(int page, int size, DataResult.Result<OrderHistoryParentBean> result) {
        // page and size reach getChargeHistory as given; a success is wrapped with status code
        // "0", true and NETWORK.
        addDisposable("key_tag_order_history", RetrofitClient.getInstance().createService(OrderHistoryService.class)
                .getChargeHistory(page, size)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(bean -> result.onResult(new DataResult<>(bean,
                        new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))), throwable -> {
                    // Errors other than ResponseThrowable never call result, so the caller
                    // receives no callback for them.
                    if (throwable instanceof ResponseThrowable) {
                        result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                    }
                }));
    }
}
