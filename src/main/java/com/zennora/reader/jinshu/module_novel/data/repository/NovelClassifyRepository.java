/*
 * Sends classification-screen requests through ClassifyService: a collect submission, the category
 * index, a tag list and a page of books for one category. Each call builds the service from the
 * shared RetrofitClient, applies the RxAdapter scheduler transformer, and registers the
 * subscription with the base repository under a fixed string key. Results reach the caller through
 * a DataResult.Result callback. Its ResponseStatus code is "0" on success or the ResponseThrowable
 * code on failure. A single shared INSTANCE is exposed, though the implicit public constructor
 * still allows more instances.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_novel.data.api.ClassifyService;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class NovelClassifyRepository extends DataRepository {

    /**
     * Created when the class loads; getInstance returns this same object on every call.
     */
    public static final NovelClassifyRepository INSTANCE = new NovelClassifyRepository();

    public static NovelClassifyRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a JSON body from the three ids and submits it; the method takes no callback, so
     * nothing about the outcome reaches the caller.
     */
    public void requestCollectState(int escalationType, long sceneId, long bookId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_type", escalationType);
            jsonObject.put("subject_id", sceneId);
            jsonObject.put("addition_id", bookId);
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException; rethrowing it unchecked keeps the
            // method free of a throws clause.
            throw new RuntimeException(e);
        }
        // handleResult unwraps the response, so the success consumer sees the payload as a String
        // instead of a BaseResponse.
        addDisposable("key_tag_reader_is_collect", RetrofitClient.getInstance().createService(ClassifyService.class)
                .submitCollect(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        String code = "0";
                        ResponseStatus status = new ResponseStatus(code, true, ResultSource.NETWORK);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        boolean isResponseError = throwable instanceof ResponseThrowable;
                    }
                }));
    }

    /**
     * On success the callback gets the unwrapped DataBean with code "0". On a ResponseThrowable it
     * gets null data, success false and that throwable's numeric code as a string.
     */
    public void loadCategory(DataResult.Result<CategoryRespBean.DataBean> result) {

        addDisposable("key_tag_data", RetrofitClient.getInstance().createService(ClassifyService.class)
                .fetchCategoryIndex()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<CategoryRespBean.DataBean>() {
                    @Override
                    public void accept(CategoryRespBean.DataBean dataBean) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(dataBean, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any Throwable that is not a ResponseThrowable leaves the callback
                        // uncalled, so the caller receives no result for it.
                        if (throwable instanceof ResponseThrowable) {
                            // Example: a ResponseThrowable whose code is 401 becomes
                            // DataResult(null, ResponseStatus("401", false, NETWORK)).
                            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                        }
                    }
                }));
    }

    /**
     * Unlike loadCategory, this chain uses exceptionTransformer instead of handleResult. The
     * consumer therefore gets the whole BaseResponse and pulls the payload out with getResult.
     */
    public void loadTagList(int pageSn, int maleType, int pageSize, DataResult.Result<NovelTagListBean> result) {

        addDisposable("key_tags", RetrofitClient.getInstance().createService(ClassifyService.class)
                .fetchCategoryOptions(pageSn, maleType, pageSize)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<BaseResponse<NovelTagListBean>>() {
                    @Override
                    public void accept(BaseResponse<NovelTagListBean> novelTagListBeanBaseResponse) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        // The status is marked successful here without looking at any code inside
                        // the response body.
                        result.onResult(new DataResult<>(novelTagListBeanBaseResponse.getResult(), status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                        }
                    }
                }));
    }

    /**
     * Loads one page of books for a category and sex. The five ints are forwarded in this order to
     * fetchCategoryBooks, and the same rule as loadTagList applies: only ResponseThrowable
     * failures call back.
     */
    public void loadTagContent(int pn, int category, int sex, int pageSize, int pageSn, DataResult.Result<NovelTagContentBean> result) {

        addDisposable("key_tag_content", RetrofitClient.getInstance().createService(ClassifyService.class)
                .fetchCategoryBooks(pn, category, sex, pageSize, pageSn)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<BaseResponse<NovelTagContentBean>>() {
                    @Override
                    public void accept(BaseResponse<NovelTagContentBean> tagContentBeanBaseResponse) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(tagContentBeanBaseResponse.getResult(), status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                        }
                    }
                }));
    }
}
