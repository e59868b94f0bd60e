/*
 * Sends ad reports to the server: an ad eCPM report, a reward video start report and a reward
 * video end report, each posted as a JSON body through AdService. Every call passes through
 * RxAdapter's scheduler transformer and result handler before subscribing. The caller's callback
 * always receives a DataResult: the data with a successful status "0" on success, or null data
 * with an error status on failure. A single instance is exposed through a holder class, and its
 * AdService is created lazily on the first report of any kind and then shared by all three
 * methods.
 */
package com.zennora.reader.jinshu.module_ad.data.repository;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.data.api.AdService;
import com.zennora.reader.jinshu.module_ad.data.bean.AdEndReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.AdStartReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.EcpmReportBean;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * @Description : 上报
 */
public class AdReportRepository extends DataRepository {
    /**
     * Stays null until the first report call assigns it; after that, all report methods reuse it.
     */
    public AdService adService;

    /**
     * The JVM initialises this holder class, and so the instance, on the first getInstance call,
     * yielding one shared repository.
     */
    public static final class RepositoryHolder {
        public static final AdReportRepository instance = new AdReportRepository();
    }

    public static AdReportRepository getInstance() {
        return RepositoryHolder.instance;
    }

    /**
     * Private so that instances can come only from the holder.
     */
    private AdReportRepository() {

    }

    public void reportAdEcpm(String ecpm, String slot_request_id, String slot_id, DataResult.Result<EcpmReportBean.DataBean> callback) {
        // Lazy creation; the same check appears in each report method, so whichever runs first
        // creates the service.
        if (adService == null) {
            adService = RetrofitClient.getInstance().createService(AdService.class);
        }
        // If put throws, the exception is swallowed and the request is still sent with the fields
        // added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kind", "ad");
            jsonObject.put("slot_request_id", slot_request_id);
            jsonObject.put("slot_id", slot_id);
            jsonObject.put("ecpm", ecpm);
        } catch (Exception e) {

        }
        // toRequestBody comes from DataRepository. Success and failure both end in exactly one
        // callback.onResult call.
        adService.reportEcpm(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.handleResult())
                .subscribe(new Consumer<EcpmReportBean.DataBean>() {
                    @Override
                    public void accept(EcpmReportBean.DataBean data) throws Exception {
                        LogUtils.d("readerAdSDKOak", "reportAdECPM success!! ");
                        // A successful report is flagged with code "0", success true and a network
                        // source.
                        ResponseStatus status = new ResponseStatus("0", true, ResultSource.NETWORK);
                        callback.onResult(new DataResult<>(data, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("readerAdSDKOak", "reportAdECPM throwable: " + throwable.getMessage());
                        // Server-side failures keep their code as text; for example, a code of 500
                        // becomes status "500" with success false.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            callback.onResult(new DataResult<>(null, status));
                        } else {
                            // Any other throwable gets the no-argument ResponseStatus, again with
                            // null data.
                            ResponseStatus status = new ResponseStatus();
                            callback.onResult(new DataResult<>(null, status));
                        }
                    }
                });
    }

    /**
     * 广告播放结束上报
     */
    public void reportAdEnd(String orderId, DataResult.Result<AdEndReportRespBean.DataBean> callback) {
        // The reportAdStart response exposes getOrder_id; that order id is the value this report
        // sends back as order_id.
        if (adService == null) {
            adService = RetrofitClient.getInstance().createService(AdService.class);
        }
        // A put failure is only printed, and the request goes out without order_id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        adService.reportRewardVideoEnd(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.handleResult())
                .subscribe(new Consumer<AdEndReportRespBean.DataBean>() {
                    @Override
                    public void accept(AdEndReportRespBean.DataBean data) throws Exception {
                        // The whole response is serialised with Gson just for the debug log.
                        LogUtils.d("readerAdSDKOak", "reportAdEnd success!! " + new Gson().toJson(data));
                        ResponseStatus status = new ResponseStatus("0", true, ResultSource.NETWORK);
                        callback.onResult(new DataResult<>(data, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("readerAdSDKOak", "reportAdEnd throwable: " + throwable.getMessage());
                        if (throwable instanceof ResponseThrowable) {
                            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            callback.onResult(new DataResult<>(null, status));
                        } else {
                            ResponseStatus status = new ResponseStatus();
                            callback.onResult(new DataResult<>(null, status));
                        }
                    }
                });
    }

    /**
     * 广告播放开始上报
     */
    public void reportAdStart(int prize_type, String prize_sn, DataResult.Result<AdStartReportRespBean.DataBean> callback) {
        // Sends the prize type and, when present, the collection id; the response carries the
        // order id later used by reportAdEnd.
        if (adService == null) {
            adService = RetrofitClient.getInstance().createService(AdService.class);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("prize_type", prize_type);
            // An empty or null prize_sn leaves out collection_id entirely, while prize_type is
            // always sent.
            if (!TextUtils.isEmpty(prize_sn)) {
                jsonObject.put("collection_id", prize_sn);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        adService.reportRewardVideoStart(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.handleResult())
                .subscribe(new Consumer<AdStartReportRespBean.DataBean>() {
                    @Override
                    public void accept(AdStartReportRespBean.DataBean data) throws Exception {
                        // The null check guards only the log. The callback still receives a
                        // success status even when data is null.
                        if (data != null) {
                            LogUtils.d("readerAdSDKOak", "reportAdStart success: " + data.getOrder_id());
                        }

                        ResponseStatus status = new ResponseStatus("0", true, ResultSource.NETWORK);
                        callback.onResult(new DataResult<>(data, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("readerAdSDKOak", "reportAdStart throwable: " + throwable.getMessage());
                        if (throwable instanceof ResponseThrowable) {
                            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            callback.onResult(new DataResult<>(null, status));
                        } else {
                            ResponseStatus status = new ResponseStatus();
                            callback.onResult(new DataResult<>(null, status));
                        }
                    }
                });
    }

}
