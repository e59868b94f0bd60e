/*
 * Loads paged feeds for the mine module (book collection items by category, and discover items)
 * through CollectionService, and returns only the inner item list to a callback. Each call applies
 * the scheduler and result transformers, then takes the itemBean list out of the response bean
 * before wrapping it in a DataResult with code "0". A ResponseThrowable yields null data with its
 * numeric code, as text, in the status; other errors reach no callback. Both methods register
 * under the same disposable key, and this class defines no clearCache of its own.
 */
package com.zennora.reader.jinshu.module_mine.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.module_mine.data.api.CollectionService;
import com.zennora.reader.jinshu.module_mine.data.bean.BookBean;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.FeedBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FeedDataRepository extends DataRepository {

    /**
     * Eager singleton that getInstance returns.
     */
    public static final FeedDataRepository instance = new FeedDataRepository();

    public static FeedDataRepository getInstance() {
        return instance;
    }

    /**
     * Fetches one page of a category's book collection. category_id, page and pageSize go to
     * getBookCollection as given.
     */
    public void fetchCollectionFeed(int category_id,int page,int pageSize, DataResult.Result<List<CollectionItemBean>> callback) {
        addDisposable("key_tag_collection_feed_data",
                RetrofitClient.getInstance().createService(CollectionService.class)
                        .getBookCollection(category_id,page,pageSize).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<BookBean>() {
                            @Override
                            public void accept(BookBean vertical) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                // Only the itemBean list is handed on, so any other field of the
                                // BookBean response is dropped.
                                callback.onResult(new DataResult<List<CollectionItemBean>>(vertical.itemBean, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    // Here the status carries the ResponseThrowable's numeric
                                    // code, converted to text, rather than its message as in
                                    // AccountDataRepository.
                                    callback.onResult(new DataResult<List<CollectionItemBean>>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Fetches one page of discover items and passes on the itemBean list of the FeedBean response.
     */
    public void fetchDiscoverFeed(int page,int pageSize, DataResult.Result<List<DiscoverItemBean>> callback) {
        // Uses the same key as fetchCollectionFeed. The first argument to getFeedCollection is
        // fixed at 1, and only page and pageSize vary per call.
        addDisposable("key_tag_collection_feed_data",
                RetrofitClient.getInstance().createService(CollectionService.class)
                        .getFeedCollection(1,page,pageSize).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<FeedBean>() {
                            @Override
                            public void accept(FeedBean vertical) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                callback.onResult(new DataResult<List<DiscoverItemBean>>(vertical.itemBean, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<List<DiscoverItemBean>>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }
}
