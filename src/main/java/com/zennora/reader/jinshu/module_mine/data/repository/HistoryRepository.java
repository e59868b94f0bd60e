/*
 * Wraps the two HistoryService calls: flushing the history and loading it page by page. Each call
 * reports to a callback. Both go through the scheduler and result transformers and register under
 * the one key "key_tag_history". A success result carries code "0". A ResponseThrowable becomes
 * null data with its numeric code as text, and other errors reach no callback.
 */
package com.zennora.reader.jinshu.module_mine.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_mine.data.api.HistoryService;
import com.zennora.reader.jinshu.module_mine.data.bean.HistoryAllBean;

import io.reactivex.functions.Consumer;

public class HistoryRepository extends DataRepository {

    /**
     * Eager shared instance that getInstance hands out.
     */
    public static final HistoryRepository instance = new HistoryRepository();
    public static HistoryRepository getInstance() {
        return instance;
    }

    /**
     * Asks the service to flush the history. The Boolean the service returns is passed through
     * unchanged as the data, next to a success status.
     */
    public void clearHistory(DataResult.Result<Boolean> callback) {
        addDisposable("key_tag_history",
                RetrofitClient.getInstance().createService(HistoryService.class)
                        .flushHistory().compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean history) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                callback.onResult(new DataResult<Boolean>(history, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors other than ResponseThrowable are dropped here, so the
                                // callback may never run for this request.
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<Boolean>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Loads one page of history. page and pageSize pass to getHistory unchanged, and the callback
     * receives the HistoryAllBean.Data payload.
     */
    public void fetchHistory(int page, int pageSize, DataResult.Result<HistoryAllBean.Data> callback) {
        // Uses the same key as clearHistory, so both requests are registered under one name.
        addDisposable("key_tag_history",
                RetrofitClient.getInstance().createService(HistoryService.class)
                        .getHistory( page, pageSize).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<HistoryAllBean.Data>() {
                            @Override
                            public void accept(HistoryAllBean.Data history) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                callback.onResult(new DataResult<HistoryAllBean.Data>(history, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<HistoryAllBean.Data>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }
}
