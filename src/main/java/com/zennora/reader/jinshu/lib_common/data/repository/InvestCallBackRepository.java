/*
 * Sends tracking reports of a given kind to the report endpoint and stores a stop flag in MMKV
 * whenever the server sets stop_report. reportInvestCallBack tracks each request in the inherited
 * disposables under a numbered key, drops it when the request ends, and answers through a
 * DataResult callback. reportStayDuration instead returns its Disposable to the caller and keeps
 * nothing. cancelInvestCallBack clears whichever reportInvestCallBack requests are still tracked.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.data.api.InvestCallBackService;
import com.zennora.reader.jinshu.lib_common.data.bean.InvestCallBackResponseBean;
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

public class InvestCallBackRepository extends DataRepository {

    public static final InvestCallBackRepository INSTANCE = new InvestCallBackRepository();

    public static InvestCallBackRepository getInstance() {
        return INSTANCE;
    }

    /** Numbers the reports, so each is kept under a key of its own. */
    private int reportCount;

    /**
     * Only kind is always sent. Strings go in only when non-empty and numbers only when above
     * zero, so eCPM 0 and isBuy 0, for example, leave ecpm and is_buy out of the body rather than
     * sending zeros.
     */
    public void reportInvestCallBack(String invest_kind
            , String subject_id
            , String subject_type
            , String slot_request_id
            , String slot_id
            , int eCPM
            , int isBuy
            , final DataResult.Result<InvestCallBackResponseBean> result) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kind", invest_kind);
            if (!TextUtils.isEmpty(subject_id)) {
                jsonObject.put("subject_id", subject_id);
            }
            if (!TextUtils.isEmpty(subject_type)) {
                jsonObject.put("subject_type", subject_type);
            }
            if (!TextUtils.isEmpty(slot_request_id)) {
                jsonObject.put("slot_request_id", slot_request_id);
            }
            if (!TextUtils.isEmpty(slot_id)) {
                jsonObject.put("slot_id", slot_id);
            }
            if (eCPM > 0) {
                jsonObject.put("ecpm", eCPM);
            }
            if(isBuy > 0){
                jsonObject.put("is_buy", isBuy);
            }
        } catch (Exception e) {

        }
        // The pre-increment makes the first key keyTagInvestCallBack1 and the second
        // keyTagInvestCallBack2, so a finished report removes only its own entry.
        final String key = "keyTagInvestCallBack" + (++reportCount);
        Disposable disposable = RetrofitClient.getInstance()
                .createService(InvestCallBackService.class)
                .report(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                // A report that has ended leaves disposables, so neither it nor its callback is held.
                .doFinally(() -> removeDisposable(key))
                .subscribe(new Consumer<InvestCallBackResponseBean>() {
                    @Override
                    public void accept(InvestCallBackResponseBean data) throws Exception {
                        // A stop_report of true writes the stored flag; this class only writes it
                        // and never reads it.
                        if(data != null && data.getStop_report()){
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_stop_invest_callback",true);
                        }
                        ResponseStatus waitingStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult<InvestCallBackResponseBean>(data, waitingStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors that are not a ResponseThrowable give no callback.
                        if (throwable instanceof ResponseThrowable) {
                            result.onResult(new DataResult(null, new ResponseStatus(((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK)));
                        }
                    }

                });
        // Registering under key lets doFinally's removeDisposable(key) and cancelInvestCallBack
        // find this request.
        addDisposable(key, disposable);
    }

    /**
     * Negative durations are sent as 0, so -5 becomes 0. The subscription is not tracked here: the
     * returned Disposable is the only way to cancel it, and errors are ignored without any
     * callback.
     */
    public Disposable reportStayDuration(String invest_kind, int stay_duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kind", invest_kind);
            jsonObject.put("stay_duration", stay_duration < 0 ? 0 : stay_duration);
        } catch (Exception e) {

        }

        Disposable disposable = RetrofitClient.getInstance()
                .createService(InvestCallBackService.class)
                .report(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<InvestCallBackResponseBean>() {
                    @Override
                    public void accept(InvestCallBackResponseBean data) throws Exception {
                        if(data != null && data.getStop_report()){
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_stop_invest_callback",true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }

                });

        return disposable;
    }


    /** Cancels every report still in flight; only reports are kept in disposables. */
    public void cancelInvestCallBack(){
        clearDisposables();
    }
}
