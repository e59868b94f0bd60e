/*
 * Sends the home page's network requests through one shared repository and reports each outcome to
 * a DataResult.Result callback supplied by the caller. Each request builds a HomePageService call,
 * applies the shared RxAdapter transformers and registers the subscription with addDisposable
 * under a fixed key for that request type. On success the payload goes out with a successful
 * ResponseStatus. A failure carried as a ResponseThrowable passes its code with a failed status.
 * The tab configuration also goes through MMKV: a successful response is cached as JSON, and a
 * failed request falls back to that cache.
 */
package com.zennora.reader.jinshu.homepage.data.repository;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.homepage.data.api.HomePageService;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionExpisoParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomeTabBean;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class HomePageDataRepository extends DataRepository {
    /**
     * Created eagerly when the class loads, so getInstance returns this same object on every call.
     */
    public static final HomePageDataRepository instance = new HomePageDataRepository();

    public static HomePageDataRepository getInstance() {
        return instance;
    }

    /**
     * Makes one network attempt. handleHomeTabResponse or handleHomeTabError decides what the
     * caller receives, and the error path can still deliver tabs from the cache.
     */
    public void requestHomeTabConfig(final DataResult.Result<List<HomeTabBean>> result) {
        LogUtils.d("请求排查", "requestHomeTabConfig调用");
        // Uses exceptionTransformer instead of handleResult, so the subscriber gets the whole
        // BaseResponse and reads its code and result itself.
        addDisposable("key_tag_home_tab_config", RetrofitClient.getInstance().createService(HomePageService.class)
                .getHomeTabs()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(response -> handleHomeTabResponse(result, response), e-> handleHomeTabError(result, e)));
    }

    /**
     * Calls the callback before writing the cache, so an exception during serialization or the
     * MMKV write does not cancel a delivery that has already happened.
     */
    public static void handleHomeTabResponse(DataResult.Result<List<HomeTabBean>> result, BaseResponse<List<HomeTabBean>> response) throws Exception {
        LogUtils.d("请求排查", "requestHomeTabConfig调用成功");
        ResponseStatus status = new ResponseStatus(String.valueOf(response.getCode()), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(response.getResult(), status));
        // Uses the same key that handleHomeTabError reads, so the tabs from the last success are
        // the ones reused when a later request fails.
        MMKVUtils.getInstance().putString("mmvk_key_home_tab_list_local", new Gson().toJson(response.getResult()));
    }

    private void handleHomeTabError(DataResult.Result<List<HomeTabBean>> result, Throwable e) throws Exception {
        LogUtils.d("请求排查", "requestHomeTabConfig调用失败" + e.getMessage());
        // When a cached copy exists it takes priority, and the error itself is not reported.
        String bannerData = MMKVUtils.getInstance().getString("mmvk_key_home_tab_list_local");
        if (StringUtils.isEmpty(bannerData)) {
            // With no cache, only a ResponseThrowable reaches the callback, with its code and null
            // data. Any other exception produces no callback.
            if(e instanceof ResponseThrowable){
                ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) e).code), false, ResultSource.NETWORK);
                result.onResult(new DataResult<>(null, status));
            }
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<HomeTabBean> type, so Gson
            // rebuilds HomeTabBean elements instead of generic maps.
            Type type = new TypeToken<List<HomeTabBean>>() {
                //列表的具体类型
            }.getType();
            List<HomeTabBean> mDatas = gson.fromJson(bannerData, type);
            // Cached tabs are reported as a success with code "200". This uses the two-argument
            // ResponseStatus constructor, so unlike the network paths no ResultSource is passed.
            ResponseStatus status = new ResponseStatus("200", true);
            result.onResult(new DataResult<>(mDatas, status));
        }
    }

    /**
     * Asks for one page of home content and also refreshes the ad-free state from the server time
     * on the response.
     */
    public void requestHomeContent(int page, int pageSize, final DataResult.Result<List<HomePageContentBean>> result) {
        // pageSize is sent under the key "limit", next to "page".
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("page", page);
            paramJson.put("limit", pageSize);
        }catch (Exception e){

        }
        // Results are tracked under one fixed disposable key, whatever page is requested.
        addDisposable("key_tag_home_content_data", RetrofitClient.getInstance().createService(HomePageService.class)
                .getHomePageContent(toRequestBody(paramJson))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult(new RxAdapter.BaseResponseHandle<List<HomePageContentBean>>() {
                    @Override
                    public void handle(BaseResponse<List<HomePageContentBean>> response) {
                        // The hook gets the full BaseResponse, so it can compare the server's
                        // clock with the stored ad-free finish time. When the server time is
                        // later, the free-VIP flag is cleared.
                        if (response.getServer_time() > MMKVUtils.getInstance().getLong("mmkv_free_ad_draw_finish_time")) {
                            //免广结束
                            MMKVUtils.getInstance().putBoolean("mmkv_key_is_free_vip", false);
                        }else {
                            // Remaining time is finish minus server time, multiplied by 1000
                            // before it is passed on. For example, a finish time of 1000 and a
                            // server time of 940 give 60, passed as 60000. Equal values land here
                            // too and give 0.
                            long adFreeTime = MMKVUtils.getInstance().getLong("mmkv_free_ad_draw_finish_time") - response.getServer_time();
                            ReaderApplication.getInstance().startFreeVipCountdown(adFreeTime * 1000);
                        }
                    }
                }))
                .subscribe(result1 -> {
                    // result1 is the unwrapped list, so no response code is available here and "0"
                    // is reported as the code.
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    result.onResult(new DataResult<>(result1, status));
                }, throwable -> {
                    // ResponseThrowable failures report their numeric code as a string.
                    if(throwable instanceof ResponseThrowable){
                        ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(null, status));
                    }else {
                        // Unlike the other requests, other failures are reported as well. The
                        // exception message goes where the code usually goes, and getMessage can
                        // return null.
                        ResponseStatus status = new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(null, status));
                    }
                }));
    }

    /**
     * 查询是否收藏
     */
    public void requestIsCollected(int subjectType, long subjectId, long additionId, final DataResult.Result<Integer> result) {
        // The three ids are sent under snake_case keys in the JSON body.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("subject_type", subjectType);
            paramJson.put("subject_id", subjectId);
            paramJson.put("addition_id", additionId);
        }catch (Exception e){

        }
        // Posts to the addCollection endpoint. handleResult leaves a Boolean, which becomes 1 for
        // true and 0 for false.
        addDisposable("key_tag_home_is_collect", RetrofitClient.getInstance().createService(HomePageService.class)
                .addCollection(toRequestBody(paramJson))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(booleanBaseResponse -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    result.onResult(new DataResult<>(booleanBaseResponse ? 1 : 0, status));
                }, throwable -> {
                    if(throwable instanceof ResponseThrowable){
                        ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                        // A failure reports 0, the same value as a false response, so callers need
                        // to check the status flag to tell the two apart.
                        result.onResult(new DataResult<>(0, status));
                    }
                }));
    }

    /**
     * 查询是否取消收藏
     */
    public void requestIsUncollected(int subjectType, long subjectId, long additionId, final DataResult.Result<Integer> result){
        // Builds the same body as requestIsCollected, with the same three keys.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("subject_type", subjectType);
            paramJson.put("subject_id", subjectId);
            paramJson.put("addition_id", additionId);
        }catch (Exception e){

        }
        // Posts to the removeCollection endpoint, under its own disposable key.
        addDisposable("key_tag_home_is_uncollect", RetrofitClient.getInstance().createService(HomePageService.class)
                .removeCollection(toRequestBody(paramJson))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(booleanBaseResponse -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    // The mapping is inverted here: a false response gives 1 and a true response
                    // gives 0.
                    result.onResult(new DataResult<>(!booleanBaseResponse ? 1 : 0, status));
                }, throwable -> {
                    if(throwable instanceof ResponseThrowable){
                        ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                        // Failures report 0 with a failed status. Errors that are not
                        // ResponseThrowable produce no callback.
                        result.onResult(new DataResult<>(0, status));
                    }
                }));
    }

    /**
     * Sends collectionId with start and end to getCollectionCatalog, and passes the returned
     * CollectionExpisoParentBean on unchanged.
     */
    public void requestCollectionCatalog(long collectionId, int start, int end, final DataResult.Result<CollectionExpisoParentBean> result) {
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("collection_id", collectionId);
            paramJson.put("start", start);
            paramJson.put("end", end);
        }catch (Exception e){

        }
        addDisposable("key_tag_collection_catalog", RetrofitClient.getInstance().createService(HomePageService.class)
                .getCollectionCatalog(toRequestBody(paramJson))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<CollectionExpisoParentBean>() {
                    @Override
                    public void accept(CollectionExpisoParentBean bean) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        // The code is reported as "0" because only the unwrapped bean reaches this
                        // consumer.
                        result.onResult(new DataResult<>(bean, status));
                    }
                }, throwable -> {
                    if(throwable instanceof ResponseThrowable){
                        ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                        // Failures deliver null data, so callers read the status before using the
                        // bean.
                        result.onResult(new DataResult<>(null, status));
                    }
                }));
    }

    /**
     * Sends the collection and feed ids, plus action and position_order, to getCollectionSlide,
     * and passes back the CollectionParentBean.
     */
    public void requestCollectionDetail(long collectionId, long feedId, int positionOrder, int action, final DataResult.Result<CollectionParentBean> result) {
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("collection_id", collectionId);
            paramJson.put("feed_id", feedId);
            paramJson.put("action", action);
            paramJson.put("position_order", positionOrder);
        }catch (Exception e){

        }
        addDisposable("key_tag_collection_detail", RetrofitClient.getInstance().createService(HomePageService.class)
                .getCollectionSlide(toRequestBody(paramJson))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<CollectionParentBean>() {
                    @Override
                    public void accept(CollectionParentBean bean) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        // The code is reported as "0" because handleResult passes only the
                        // unwrapped bean.
                        result.onResult(new DataResult<>(bean, status));
                    }
                }, throwable -> {
                    if(throwable instanceof ResponseThrowable){
                        ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                        // Only ResponseThrowable failures reach the callback, with null data.
                        result.onResult(new DataResult<>(null, status));
                    }
                }));
    }

    public void followAuthor(long authorId, final DataResult.Result<Integer> result) {
        // followUser takes the id directly instead of a JSON body. exceptionTransformer leaves the
        // full response, so its real code is reported on success.
        addDisposable("key_tag_home_follow_author", RetrofitClient.getInstance().createService(HomePageService.class)
                .followUser(authorId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(response.getCode()), true, ResultSource.NETWORK);
                        // Reports 1 for a completed follow, while the failure path below reports
                        // 0.
                        result.onResult(new DataResult<>(1, status));
                    }
                }, throwable -> {
                    if(throwable instanceof ResponseThrowable){
                        ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(0, status));
                    }
                }));
    }
}
