/*
 * Singleton repository for the tag page: addPageFavorite posts a JSON body, loadTagTabs and
 * loadCollectList fetch lists, and each passes its TagService call through the scheduler and
 * handleResult transformers. Lambdas forward each outcome to public static helpers that wrap it in
 * a DataResult with code "0" on success or the ResponseThrowable code on failure; other throwables
 * notify nobody. Each subscription is registered under a fixed tag, and release() hands cleanup to
 * clearDisposables.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.TagService;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.data.bean.TagTabBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

public class TagPageRepository extends DataRepository {

    public static final TagPageRepository INSTANCE = new TagPageRepository();

    public static TagPageRepository getInstance() {
        return INSTANCE;
    }

    public void release() {
        clearDisposables();
    }

    /**
     * Numbers go into the body as-is, e.g. 7, 3, 12 give
     * {"collection_id":7,"feed_id":3,"episode":12}; the String that handleResult unwraps goes to
     * onFavoriteSuccess.
     */
    public void addPageFavorite(long collectionId, long feedId, int episode, DataResult.Result<String> result) {
        String key = "KEY_TAG_PAGE_FAVORITE";
        JSONObject json = new JSONObject();
        try {
            json.put("collection_id", collectionId);
            json.put("feed_id", feedId);
            json.put("episode", episode);
        } catch (Exception e) {

        }

        Disposable disposable = RetrofitClient.getInstance()
                .createService(TagService.class)
                .addTagFavorite(toRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(s -> onFavoriteSuccess(result, s)
                        , throwable -> onFavoriteError(result, throwable));

        // The tag is a fixed string, so repeated calls all register under the same key.
        addDisposable(key, disposable);
    }

    /**
     * Takes no request parameters; the tag list unwrapped by handleResult reaches result through
     * onTagListSuccess or onTagListError.
     */
    public void loadTagTabs(DataResult.Result<List<TagTabBean>> result) {
        String key = "KEY_TAG_TAG_LIST";

        Disposable disposable = RetrofitClient.getInstance()
                .createService(TagService.class)
                .getTags()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(tagTabBeans -> onTagListSuccess(result, tagTabBeans)
                        , throwable -> onTagListError(result, throwable));

        addDisposable(key, disposable);
    }

    /**
     * page, limit and tagId go straight to getTagCollections as call arguments rather than a JSON
     * body; the unwrapped TagCollectListBean is handed to onCollectListSuccess.
     */
    public void loadCollectList(int page, int limit, int tagId, DataResult.Result<TagCollectListBean> result) {
        String key = "KEY_TAG_PAGE_COLLECT_LIST";

        Disposable disposable = RetrofitClient.getInstance()
                .createService(TagService.class)
                .getTagCollections(page, limit, tagId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(tagCollectListBean -> onCollectListSuccess(result, tagCollectListBean)
                        , throwable -> onCollectListError(result, throwable));

        addDisposable(key, disposable);
    }

    /**
     * The helpers take a raw DataResult.Result so lambdas with differently typed callbacks can
     * share them; the raw DataResult constructor skips generic checks, so the data must match what
     * the caller's callback expects.
     */
    public static void onFavoriteSuccess(DataResult.Result result, String str) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult(str, status));
    }

    /**
     * A ResponseThrowable with code 500 yields null data and status "500", false, NETWORK; any
     * other Throwable returns without calling result.
     */
    public static void onFavoriteError(DataResult.Result result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
            ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
            result.onResult(new DataResult(null, status));
        }
    }

    /**
     * tagTabBeans is a raw List, passed through unchanged as the success data.
     */
    public static void onTagListSuccess(DataResult.Result result, List tagTabBeans) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult(tagTabBeans, status));
    }

    /**
     * Same mapping as onFavoriteError, kept separate for the tag list request.
     */
    public static void onTagListError(DataResult.Result result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
            ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
            result.onResult(new DataResult(null, status));
        }
    }

    public static void onCollectListSuccess(DataResult.Result result, TagCollectListBean tagCollectListBean) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult(tagCollectListBean, status));
    }

    /**
     * Same mapping as onFavoriteError, kept separate for the collection list request.
     */
    public static void onCollectListError(DataResult.Result result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
            ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
            result.onResult(new DataResult(null, status));
        }
    }
}
