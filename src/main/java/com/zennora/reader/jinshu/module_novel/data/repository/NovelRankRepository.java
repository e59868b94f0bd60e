/*
 * Loads ranking content through BookMallService. loadRank posts a request bean for a whole ranking
 * page, and loadRankPage fetches one paged slice of a ranking. Each chain unwraps with
 * handleResult and forwards to a pair of static helpers that turn success or failure into a
 * DataResult for the callback. Failure uses the throwable message as the status code, and only
 * ResponseThrowable failures call back.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_novel.data.api.BookMallService;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallReqBean;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;

public class NovelRankRepository extends DataRepository {

    public static final NovelRankRepository INSTANCE = new NovelRankRepository();

    public static NovelRankRepository getInstance() {
        return INSTANCE;
    }

    public void loadRank(int type, DataResult.Result<BookMallRespBean.DataBean> result) {

        // The request always carries channel key 5 and sends type as its page field, so the type
        // argument alone selects which ranking page is returned.
        BookMallReqBean reqBean = new BookMallReqBean();
        reqBean.setChannel_key(5);
        reqBean.setPage(type);

        addDisposable("key_tag_rank", RetrofitClient.getInstance().createService(BookMallService.class)
                .fetchBookMall(toRequestBody(reqBean))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(bookMallRespBean -> onBookMallSuccess(result, bookMallRespBean), throwable -> onBookMallError(result, throwable)));
    }

    /**
     * Takes a raw DataResult.Result, so the payload type is not checked at compile time; the
     * callback must expect BookMallRespBean.DataBean.
     */
    public static void onBookMallSuccess(DataResult.Result result, BookMallRespBean.DataBean booksDTO) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(booksDTO, status));
    }

    public static void onBookMallError(DataResult.Result result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        }
    }

    /**
     * All five query values go in this order to fetchBookMallPage, with pageSn and pageSize
     * choosing the slice.
     */
    public void loadRankPage(String escalationPoint, int typeId, int requestOption, int pageSn, int pageSize, DataResult.Result<NovelRankPageBean> result) {

        addDisposable("key_tag_page", RetrofitClient.getInstance().createService(BookMallService.class)
                .fetchBookMallPage(escalationPoint, typeId, requestOption, pageSn, pageSize)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(novelRankPageBean -> onRankPageSuccess(result, novelRankPageBean), throwable -> onRankPageError(result, throwable)));
    }

    /**
     * Also takes a raw callback, which must expect NovelRankPageBean; the status code is "0".
     */
    public static void onRankPageSuccess(DataResult.Result result, NovelRankPageBean tabBeans) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(tabBeans, status));
    }

    /**
     * Mirrors onBookMallError: a failure that is not a ResponseThrowable produces no callback.
     */
    public static void onRankPageError(DataResult.Result result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        }
    }
}
