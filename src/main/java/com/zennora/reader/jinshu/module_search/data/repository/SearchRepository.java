/*
 * Process-wide search data source. It calls SearchService for keyword matches, hot words,
 * suggestions and two favorite actions, and reports each outcome through a DataResult.Result
 * callback. Every request method first creates the service from RetrofitClient if none exists. It
 * then composes the call with RxAdapter's two transformers and registers the subscription with the
 * inherited disposable store under a string key. Those keys are what cancelAssociate, cancelMatch
 * and cancelAll act on. Query failures come back as a DataResult with null data, while both
 * favorite calls return a SearchCollectBean whose status carries the outcome.
 */
package com.zennora.reader.jinshu.module_search.data.repository;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_search.data.SearchGuessBean;
import com.zennora.reader.jinshu.module_search.data.api.SearchService;
import com.zennora.reader.jinshu.module_search.data.bean.SearchAssociateBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchCollectBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchType;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchRepository extends DataRepository {

    /**
     * Eagerly created singleton that getInstance returns. The cached searchService and the
     * disposable keys are therefore shared by every caller.
     */
    public static final SearchRepository instance = new SearchRepository();

    /**
     * Stays null until the first request method runs, which creates it once and reuses it after
     * that.
     */
    public SearchService searchService;

    public static SearchRepository getInstance() {
        return instance;
    }

    public void cancelAll() {
        // Hot word and favorite keys have no cancel method of their own in this class; this
        // inherited call is the one that reaches them.
        clearDisposables();
    }

    public void cancelAssociate() {
        removeDisposable("keyTagSearchAssociate");
    }

    public void cancelMatch(SearchType searchType) {
        // The key must match the one built in searchMatch. For example, a type of 2 gives
        // "keyTagSearchMatch2", so one search type can be cancelled without touching the others.
        removeDisposable("keyTagSearchMatch" + searchType.type);
    }

    public void searchMatch(String keyword, SearchType searchType, int idxType, int fromValue, DataResult.Result<SearchResultBean> result) {
        if (searchService == null) {
            searchService = RetrofitClient.getInstance().createService(SearchService.class);
        }
        // The key includes the search type, so each type's subscription is stored under its own
        // key. The subscriber receives the SearchResultBean type after handleResult.
        addDisposable("keyTagSearchMatch" + searchType.type, searchService.search(keyword,searchType.type,idxType, fromValue).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.handleResult()).subscribe(new Consumer<SearchResultBean>() {
            @Override
            public void accept(SearchResultBean searchBean) throws Exception {
                result.onResult(new DataResult<>(searchBean));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                LogUtils.d("tagSRFOak", "search match error: " + throwable.getMessage());
                // The error path logs and then reports null data with no status code, so callers
                // see a failure only as a null payload.
                result.onResult(new DataResult<>(null));
            }
        }));
    }


    /**
     * Fetches one page of hot words. pageNum and pageSize are forwarded unchanged, and the list is
     * delivered as received.
     */
    public void getHotWords(int pageNum, int pageSize, DataResult.Result<List<SearchGuessBean>> result) {
        if (searchService == null) {
            searchService = RetrofitClient.getInstance().createService(SearchService.class);
        }
        addDisposable("keyTagHotWord", searchService.getHotWords(pageNum, pageSize).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.handleResult()).subscribe(new Consumer<List<SearchGuessBean>>() {
            @Override
            public void accept(List<SearchGuessBean> guessBeans) throws Exception {
                result.onResult(new DataResult<>(guessBeans));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                LogUtils.d("tagSRFOak", "get hot word error: " + throwable.getMessage());
                result.onResult(new DataResult<>(null));

            }
        }));
    }

    public void getAssociates(String keyword, DataResult.Result<List<SearchAssociateBean.AssociateBean>> result) {
        if (searchService == null) {
            searchService = RetrofitClient.getInstance().createService(SearchService.class);
        }
        // There is a single suggestion key, so cancelAssociate always targets this request.
        addDisposable("keyTagSearchAssociate", searchService.getAssociates(keyword, 10, "").compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.handleResult()).subscribe(new Consumer<List<SearchAssociateBean.AssociateBean>>() {
            @Override
            public void accept(List<SearchAssociateBean.AssociateBean> associateBeans) throws Exception {

                // Serializes the whole list with a new Gson instance on each success, only for the
                // debug log, before the callback runs.
                LogUtils.d("tagSRFOak", "get associate: " + new Gson().toJson(associateBeans));

                result.onResult(new DataResult<>(associateBeans));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                LogUtils.d("tagSRFOak", "get associate error: " + throwable.getMessage());
                result.onResult(new DataResult<>(null));
            }
        }));
    }

    /**
     * Shared success handler for addPageFavorite. The response string is not read; the bean is
     * marked true with status code "0", and its feedId, collectionId and type tell the caller
     * which item changed.
     */
    public static void onFavoriteSuccess( String feedId, String collectionId, SearchType type, DataResult.Result<SearchCollectBean> result, String response) throws Exception {
        SearchCollectBean bean = new SearchCollectBean(true, feedId, collectionId, type);
        DataResult<SearchCollectBean> dataResult = new DataResult<>(bean, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK));
        result.onResult(dataResult);
    }
    /**
     * Builds the same bean but marked false. The status code is the ResponseThrowable code, or an
     * empty string for any other kind of error.
     */
    public static void onFavoriteError( String feedId, String collectionId, SearchType type, DataResult.Result<SearchCollectBean> result, Throwable throwable) throws Exception {
        SearchCollectBean bean = new SearchCollectBean(false,feedId, collectionId, type);
        if (throwable instanceof ResponseThrowable) {
            DataResult<SearchCollectBean> dataResult = new DataResult<>(bean, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
            result.onResult(dataResult);
        } else {
            DataResult<SearchCollectBean> dataResult = new DataResult<>(bean, new ResponseStatus("", false, ResultSource.NETWORK));
            result.onResult(dataResult);
        }
    }

    /**
     * Sends collection_id, feed_id and episode as a JSON body made by the inherited toRequestBody.
     * The outcome goes to the static handlers above.
     */
    public void addPageFavorite(String collectionId, String feedId, int episode, SearchType type, DataResult.Result<SearchCollectBean> result) {
        if (searchService == null) {
            searchService = RetrofitClient.getInstance().createService(SearchService.class);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", collectionId);
            jsonObject.put("feed_id", feedId);
            jsonObject.put("episode",episode);
        } catch (Exception e) {

        }
        // The lambdas may throw, because both handlers declare throws Exception, which RxJava's
        // Consumer signature allows.
        addDisposable("keyTagPageFavorite", searchService.addPageFavorite( toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.handleResult()).subscribe((String response) -> {
            onFavoriteSuccess(feedId,collectionId,type,result,response);

        }, (Throwable throwable) -> {
            onFavoriteError(feedId,collectionId,type,result,throwable);
        }));
    }

    /**
     * Same result shape as addPageFavorite, but the bean gets additionId in the feed position and
     * subjectId in the collection position.
     */
    public void addReaderCollect(int subjectType, String subjectId, String additionId, SearchType type, DataResult.Result<SearchCollectBean> result) {
        if (searchService == null) {
            searchService = RetrofitClient.getInstance().createService(SearchService.class);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_type", subjectType);
            jsonObject.put("subject_id", subjectId);
            jsonObject.put("addition_id", additionId);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked here. It reaches the caller directly, before
            // any request is sent.
            throw new RuntimeException(e);
        }
        // Registered under its own key, separate from page favorites.
        addDisposable("keyTagReaderCollect", searchService.addReaderCollect(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.handleResult()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String response) throws Exception {
                // Same shape as onFavoriteSuccess: success flag true, status code "0", and the
                // response string left unread.
                SearchCollectBean bean = new SearchCollectBean(true, additionId, subjectId, type);
                DataResult<SearchCollectBean> dataResult = new DataResult<>(bean, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK));
                result.onResult(dataResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                SearchCollectBean bean = new SearchCollectBean(false, additionId, subjectId, type);
                // Same split as onFavoriteError: a ResponseThrowable supplies its code, and any
                // other error gets an empty code.
                if (throwable instanceof ResponseThrowable) {
                    DataResult<SearchCollectBean> dataResult = new DataResult<>(bean, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                    result.onResult(dataResult);
                } else {
                    DataResult<SearchCollectBean> dataResult = new DataResult<>(bean, new ResponseStatus("", false, ResultSource.NETWORK));
                    result.onResult(dataResult);
                }
            }
        }));
    }
}
