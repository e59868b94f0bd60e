/*
 * Singleton repository for app-wide network calls: an upload token with a 30-minute local cache,
 * the push client id upload, and two blocking stat reports. The asynchronous calls go through
 * RxAdapter's scheduler and result transformers and hand a DataResult to the caller's callback.
 * Each one registers its Disposable under a string tag, which cancelAllRequests removes by the
 * same tag. The stat methods instead run their Retrofit Call on the calling thread, catch any
 * Exception, and turn every outcome into a NewStatRespBean code. Token, key and save time are kept
 * in MMKV, written by storeUploadToken and read back by fetchUploadToken.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService;
import com.zennora.reader.jinshu.lib_common.data.bean.NewStatRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageTokenBean;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 应用整体-数据仓库实现类
 */
public class AppWholeRepository extends DataRepository {

    /**
     * Eager singleton built when the class loads; getInstance() hands out this same object.
     */
    public static final AppWholeRepository instance = new AppWholeRepository();

    /** Address of the stat report service outside the API host; start code or tests may point it elsewhere. */
    public static String statReportUrl = "https://report.example/stat/report";

    public static AppWholeRepository getInstance() {
        return instance;
    }

    @Override
    public void cancelAllRequests() {
        // These strings must match the tags passed to addDisposable, or that request's
        // subscription is not removed here.
        removeDisposable("key_tag_upload_push_client_id");
        removeDisposable("key_tag_upload_token");
        removeDisposable("key_tag_update_images");
        removeDisposable("key_tag_report_stat");
    }

    /**
     * 获取七牛上传token
     */
    public void fetchUploadToken(final DataResult.Result<UploadImageTokenBean> result) {
        // A saved time of -1 is treated below as "no token stored".
        long savedUploadTokenTime = MMKVUtils.getInstance().getLong("mmkv_common_key_qiniu_token_time");
        //读取缓存文中未过期的Token值 缓存的Token有效期 30分钟
        String cacheToken = MMKVUtils.getInstance().getString("mmkv_common_key_qiniu_token");
        String cacheKey = MMKVUtils.getInstance().getString("mmkv_common_key_qiniu_key");
        // The cache is used only when all three hold. For example, saved at 1,000,000 ms and now
        // 2,700,000 ms gives 1,700,000 ms elapsed, which is within 1,800,000, so the cached token
        // is used. At 2,900,000 ms it has expired and a network fetch follows. An empty cached key
        // does not block reuse.
        if (savedUploadTokenTime != -1 && System.currentTimeMillis() - savedUploadTokenTime <= 30 * 60 * 1000 && !TextUtils.isEmpty(cacheToken)) {
            //未过期的Token
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            UploadImageTokenBean uploadImageTokenBean = new UploadImageTokenBean();
            uploadImageTokenBean.setUptoken(cacheToken);
            uploadImageTokenBean.setKey(cacheKey);
            result.onResult(new DataResult<>(uploadImageTokenBean, responseStatus));
            // Returning here skips the network request entirely.
            return;
        }

        Disposable subscribe = RetrofitClient.getInstance().createService(AppWholeService.class)
                .getUploadToken()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<UploadImageTokenBean>() {
                               @Override
                               public void accept(UploadImageTokenBean uploadImageTokenBean) throws Exception {
                                   // Only a non-empty token is cached. A null bean is still passed
                                   // to result with a success status.
                                   if (uploadImageTokenBean != null) {
                                       if (!TextUtils.isEmpty(uploadImageTokenBean.getUptoken())) {
                                           //缓存Token值 缓存的Token有效期 30分钟
                                           storeUploadToken(uploadImageTokenBean.getUptoken(), uploadImageTokenBean.getKey());
                                       }
                                   }
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   result.onResult(new DataResult<>(uploadImageTokenBean, responseStatus));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Only ResponseThrowable reaches the callback as a failed
                                   // DataResult. Any other Throwable type ends without calling
                                   // result.
                                   if (throwable instanceof ResponseThrowable) {
                                       ResponseThrowable e = (ResponseThrowable) throwable;
                                       result.onResult(new DataResult<>(null,
                                               new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK)));
                                   }
                               }
                           }
                );
        // Registered under the tag that cancelAllRequests uses.
        addDisposable("key_tag_upload_token", subscribe);
    }

    /**
     * 上报统计数据
     */
    public NewStatRespBean reportStat(JSONObject params) {
        // A null argument becomes an empty JSON object, so toRequestBody always receives a value.
        if (params == null) {
            params = new JSONObject();
        }
        try {
            // The static field is read on every call, so a new value takes effect on the next
            // report.
            String url = statReportUrl;
            Call<NewStatRespBean> call = RetrofitClient.getInstance().createService(AppWholeService.class).reportStat(url, toRequestBody(params));
            // execute() blocks the calling thread until a response arrives or an exception is
            // thrown, so this method must run off the main thread.
            Response<NewStatRespBean> response = call.execute();
            int code = response.code();
            // The outcomes map as follows: HTTP 200 with a body returns the server's bean, and
            // HTTP 200 with no body returns code -2. Another status, such as 500, returns code -1
            // with no message, and a thrown exception returns code -1 carrying its message.
            if (code == 200) {
                //请求成功
                NewStatRespBean data = response.body();
                if (data == null) {
                    data = new NewStatRespBean();
                    data.setCode(-2);
                }
                return data;
            }
            //请求失败
            NewStatRespBean data = new NewStatRespBean();
            data.setCode(-1);
            return data;
        } catch (Exception e) {
            NewStatRespBean data = new NewStatRespBean();
            data.setCode(-1);
            data.setMessage(e.getMessage());
            return data;
        }
    }

    /**
     * 上报统计数据
     */
    public NewStatRespBean sendStat(JSONObject params) {
        if (params == null) {
            params = new JSONObject();
        }
        try {
            // Same flow as reportStat, but the endpoint comes from the service method itself
            // rather than from a URL argument.
            Call<NewStatRespBean> call = RetrofitClient.getInstance().createService(AppWholeService.class).sendStat(toRequestBody(params));
            Response<NewStatRespBean> response = call.execute();
            int code = response.code();
            // Uses the same code mapping as reportStat: -2 for an empty 200 body, and -1 for
            // another status or an exception.
            if (code == 200) {
                //请求成功
                NewStatRespBean data = response.body();
                if (data == null) {
                    data = new NewStatRespBean();
                    data.setCode(-2);
                }
                return data;
            }
            //请求失败
            NewStatRespBean data = new NewStatRespBean();
            data.setCode(-1);
            return data;
        } catch (Exception e) {
            NewStatRespBean data = new NewStatRespBean();
            data.setCode(-1);
            data.setMessage(e.getMessage());
            return data;
        }
    }

    //缓存Token值 缓存的Token有效期 30分钟
    public final void storeUploadToken(final String token, final String key) {
        // An empty token leaves the earlier cache entries untouched. The timestamp is taken at the
        // time of storage, so the 30-minute window starts now, not when the server issued the
        // token.
        if (!TextUtils.isEmpty(token)) {
            MMKVUtils.getInstance().putString("mmkv_common_key_qiniu_token", token);
            MMKVUtils.getInstance().putString("mmkv_common_key_qiniu_key", key);
            MMKVUtils.getInstance().putLong("mmkv_common_key_qiniu_token_time", System.currentTimeMillis());
        }
    }

    public void uploadPushClientId(final DataResult.Result<String> result) {
        JSONObject params = new JSONObject();
        try {
            // If either put throws, the exception is swallowed and the request is still sent with
            // whatever fields were added.
            params.put("dhid", MMKVUtils.getInstance().getString("mmkv_key_push_client_id"));
            params.put("pkg", ReaderApplication.getInstance().getPackageName());
        } catch (Exception e) {
        }
        Disposable subscribe = RetrofitClient.getInstance().createService(AppWholeService.class)
                .uploadPushClientId(toRequestBody(params))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String data) throws Exception {
                                   // Any value that passes handleResult is reported as success
                                   // with code "0".
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   result.onResult(new DataResult<>(data, responseStatus));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Same error rule as fetchUploadToken: only ResponseThrowable
                                   // is passed to result.
                                   if (throwable instanceof ResponseThrowable) {
                                       ResponseThrowable e = (ResponseThrowable) throwable;
                                       result.onResult(new DataResult<>(null,
                                               new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK)));
                                   }
                               }
                           }
                );
        addDisposable("key_tag_upload_push_client_id", subscribe);
    }
}
