/*
 * Talks to the payment service for VIP purchases: it fetches the VIP list, places orders through
 * two endpoints, confirms an order and polls an order's payment state. Each request body is a
 * JSONObject turned into a JSON RequestBody by toRequestBody, sent through RetrofitClient's
 * WechatPayService, and run through RxAdapter's transformers. Results go back through a
 * DataResult.Result callback, either as data with a success status whose code is "0", or as a
 * null-data failure status carrying a ResponseThrowable's message. pollPayResult has no callback
 * and reports only by side effects: on a paid order it updates the stored membership, posts on two
 * LiveDataBus channels and shows a toast.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.api.WechatPayService;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChargeRepository {
    /**
     * Eagerly created instance returned by getInstance, so callers that use either share the same
     * disposables.
     */
    public static final ChargeRepository INSTANCE = new ChargeRepository();

    public static ChargeRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Only requestWechatCharge adds to this composite; the other requests keep no handle to their
     * subscriptions.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 加载会员列表
     */
    public void loadVipList(final DataResult.Result<VipListRespBean.DataBean> result) {
        // The success consumer is typed on VipListRespBean.DataBean, so after handleResult the
        // stream carries that payload, which is what the callback receives.
        RetrofitClient.getInstance().createService(WechatPayService.class)
                .getVipList()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<VipListRespBean.DataBean>() {
                    @Override
                    public void accept(VipListRespBean.DataBean data) throws Exception {
                        // Success status is code "0", success flag true and source NETWORK; every
                        // success ResponseStatus built in this class uses the same three values.
                        ResponseStatus waitingStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult<VipListRespBean.DataBean>(data, waitingStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a ResponseThrowable produces a callback, as a failure with null
                        // data and the throwable's message; any other error leaves the callback
                        // uncalled.
                        deliverChargeError(result, throwable);
                    }
                });
    }

    /**
     * Builds a VIP purchase order. The amount comes from the chosen item's real price (the
     * server takes it as the amount as is), and buy_vip is always 1.
     */
    public void requestCharge(String payType, final VipListRespBean.DataBean.VipItemsBean chosenItem, int source, final DataResult.Result<ChargeRespBean.DataBean> result) {
        // JSONObject.put declares JSONException, hence the try; if a put throws, the keys put
        // before it are still sent.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("agreement", true);
            jsonObject.put("amount", chosenItem.getReal_price());
            jsonObject.put("buy_vip",1);
            jsonObject.put("pay_way",payType);
            jsonObject.put("pay_way_item_id",chosenItem.getId());
            jsonObject.put("source",source);

        } catch (Exception e) {

        }


        // charge is called with 1 as its first argument alongside the JSON body; unlike
        // requestWechatCharge, this subscription is not added to disposables.
        RetrofitClient.getInstance().createService(WechatPayService.class)
                .charge(1, toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<ChargeRespBean.DataBean>() {
                    @Override
                    public void accept(ChargeRespBean.DataBean data) throws Exception {
                        ResponseStatus waitingStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult<ChargeRespBean.DataBean>(data, waitingStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        deliverChargeError(result, throwable);
                    }
                });
    }

    /**
     * JSONObject and JSONArray are sent through their own toString; any other value, null
     * included, goes through Gson, which writes null as the text null. getBytes uses the platform
     * charset, which is UTF-8 on Android and so matches the declared media type. The logic is the
     * same as DataRepository.toRequestBody, which this class does not extend.
     */
    public RequestBody toRequestBody(Object value) {
        String content;
        if (value instanceof JSONObject || value instanceof JSONArray) {
            content = value == null ? "" : value.toString();
        } else {
            Gson gson = new Gson();
            content = gson.toJson(value);
        }
        RequestBody body = RequestBody.create(content.getBytes(),
                MediaType.parse("application/json; charset=utf-8"));
        return body;
    }

    /**
     * 调起api支付
     */
    public void requestWechatCharge(String payType, final VipListRespBean.DataBean.VipItemsBean chosenItem, int source, final DataResult.Result<AliPayChargeRespBean.DataBean> result) {
        // Builds the same six-key body as requestCharge but sends it to aliPayCharge, which takes
        // no leading argument.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("agreement", true);
            jsonObject.put("amount", chosenItem.getReal_price());
            jsonObject.put("buy_vip",1);
            jsonObject.put("pay_way",payType);
            jsonObject.put("pay_way_item_id",chosenItem.getId());
            jsonObject.put("source",source);

        } catch (Exception e) {

        }


        // Adding the subscription to disposables means clearing that composite cancels the request
        // and its callback; success goes through deliverAliPayCharge and errors through
        // deliverChargeError.
        disposables.add(RetrofitClient
                .getInstance()
                .createService(WechatPayService.class)
                .aliPayCharge(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<AliPayChargeRespBean.DataBean>() {
                    @Override
                    public void accept(AliPayChargeRespBean.DataBean data) throws Exception {
                        deliverAliPayCharge(result, data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        deliverChargeError(result, throwable);
                    }
                }));
    }

    /**
     * 确认订单
     */
    public void confirmOrder(long wechatOrderId,final DataResult.Result<EmptyResponse> result) {
        // The body holds only order_id, put as a long.
        JSONObject json = new JSONObject();
        try {
            json.put("order_id",wechatOrderId);
        } catch (Exception e) {

        }

        // Composes exceptionTransformer instead of handleResult, and the callback gets the
        // EmptyResponse the service emits.
        RetrofitClient.getInstance()
                .createService(WechatPayService.class)
                .confirmOrder(toRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(EmptyResponse response) throws Exception {

                        ResponseStatus waitingStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult<EmptyResponse>(response, waitingStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same rule as deliverChargeError written inline: errors that are not a
                        // ResponseThrowable produce no callback.
                        if (throwable instanceof ResponseThrowable) {
                            result.onResult(new DataResult<EmptyResponse>(null, new ResponseStatus(((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK)));
                        }
                    }
                });
    }

    /**
     * Delivers aliPayCharge data with the success status used throughout this class.
     */
    public static void deliverAliPayCharge(final DataResult.Result<AliPayChargeRespBean.DataBean> result, AliPayChargeRespBean.DataBean data) throws Exception {
        ResponseStatus waitingStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<AliPayChargeRespBean.DataBean>(data, waitingStatus));
    }

    /**
     * Takes a raw DataResult.Result so one helper serves callbacks of any payload type; the
     * failure carries null data and the ResponseThrowable's message.
     */
    public static void deliverChargeError(DataResult.Result result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult(null, new ResponseStatus(((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK)));
        }
    }

    /**
     * Raised inside repeatWhen to stop polling once payment is confirmed. The repeat ends only
     * when its handler stream completes or errors, so success is signalled as an error and told
     * apart in onError by its type.
     */
    public static class CheckSuccessException extends Exception {

        public CheckSuccessException(String message) {
            super(message);
        }

        public CheckSuccessException(String message, Throwable cause) {
            super(message, cause);
        }
    }


    /**
     * Raised to stop polling when the round limit or the time limit is reached without a paid
     * result.
     */
    public static class CheckFailException extends Exception {
        public CheckFailException(String message) {
            super(message);
        }

        public CheckFailException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Polls checkCharge for one order until it is paid or the limits run out, and returns at once
     * without a handle to the subscription. payResult and i are one-element arrays because the
     * anonymous classes may only capture effectively final locals but must update these values;
     * payResult holds the latest check outcome and i counts results seen in onNext.
     */
    public void pollPayResult(int buyType, long wechatOrderId, String payType) {
        Boolean[] payResult = {false};
        Integer[] i = {0};
        long pollStartTime = System.currentTimeMillis();
        // buyType is sent as buy_vip here, while the charge requests fix it at 1; checkCharge
        // itself is always called with 1.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("buy_vip",buyType);
            jsonObject.put("order_id", wechatOrderId);
            jsonObject.put("pay_way", payType);
        } catch (Exception e) {

        }
        RetrofitClient.getInstance()
                .createService(WechatPayService.class)
                .checkCharge(1,toRequestBody(jsonObject))
                .concatMap(new Function<BaseResponse<ChargeCheckRespBean.DataBean>, ObservableSource<Boolean>>() {

                    @Override
                    public ObservableSource<Boolean> apply(@NonNull BaseResponse<ChargeCheckRespBean.DataBean> response) throws Exception {
                        // Paid means an ok response whose state is 2; only then are the member
                        // flag and expiry stored and the two LiveDataBus events posted, before
                        // true is emitted.
                        if (response.isOk() && response.getResult().getState() == 2) {
                            payResult[0] = true;
                            UserAccountUtils.setMember(payResult[0]);
                            UserAccountUtils.setMemberExpireTimestamp(response.getResult().getVip_info().getVip_endtime());
                            LiveDataBus.getInstance().getTypedLiveData("charge_vip_ok", ChargeCheckRespBean.DataBean.class).postValue(response.getResult());
                            LiveDataBus.getInstance().getLiveData("charge_main_land_fragment_pay_dismiss").postValue(payResult[0]);
                            LogUtils.d("微信支付", "api结果：true");
                            return Observable.just(payResult[0]);
                        }
                        // Any other state emits false, so the repeat logic schedules another
                        // check.
                        payResult[0] = false;
                        LogUtils.d("微信支付", "api结果：false");
                        return Observable.just(payResult[0]);
                    }
                }).onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Throwable throwable) throws Exception {
                        payResult[0] = false;
                        LogUtils.d("微信支付", "api结果：false");
                        return payResult[0];
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Observable<Object> objectObservable) throws Exception {
                        // Runs each time one check completes. Example, with each result reaching
                        // onNext before this runs: checks return unpaid at about 0, 0.5, 1.0 and
                        // 1.5 s plus request time; after the fourth, i is 4, the i <= 3 test fails
                        // and CheckFailException ends the poll. Slow responses end it sooner
                        // through the 3500 ms limit, measured from pollStartTime.
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(@NonNull Object o) throws Exception {
                                LogUtils.d("微信支付", "判断轮询条件");
                                if (payResult[0]) {
                                    return Observable.error(new CheckSuccessException("支付成功"));
                                }
                                if (i[0] <= 3 && System.currentTimeMillis() - pollStartTime < 3500) {
                                    // Emitting a value after 500 ms resubscribes upstream, which
                                    // sends a fresh checkCharge request with the same body.
                                    return Observable.just(1).delay(500, TimeUnit.MILLISECONDS);
                                } else {
                                    return Observable.error(new CheckFailException("轮询结束"));
                                }
                            }
                        });

                    }
                })
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // The round logged is i + 1 taken before the increment, so the first
                        // result logs round 1.
                        LogUtils.d("微信支付", "轮询轮数：" + (i[0] + 1) + " ；结果：" + result);
                        i[0]++;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Every poll ends here, through one of the two marker exceptions or
                        // another error; the log shows the message of whatever arrived.
                        LogUtils.d("微信支付结束", throwable.getMessage());
                        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                                // The marker exceptions are looked for as the cause of the
                                // delivered throwable, not as the throwable itself; an error with
                                // neither cause shows no toast.
                                if (throwable.getCause() instanceof CheckSuccessException) {
                                    ToastUtils.show("支付成功");

                                } else if (throwable.getCause() instanceof CheckFailException) {
                                    ToastUtils.show("支付失败");
                                }

                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * result must be set before the consumer runs, or accept throws NullPointerException; it
     * delivers ChargeWayRespBean data with the standard success status.
     */
    static class ChargeWayResultConsumer implements Consumer<ChargeWayRespBean.DataBean> {
        public DataResult.Result result;

        @Override
        public void accept(ChargeWayRespBean.DataBean data) throws Exception {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            this.result.onResult(new DataResult(data, responseStatus));
        }
    }

    /**
     * Applies the same error rule as deliverChargeError, using a result field that must be set
     * before use.
     */
    static class ChargeErrorConsumer implements Consumer<Throwable> {
        public DataResult.Result result;

        @Override
        public void accept(Throwable throwable) throws Exception {
            if (throwable instanceof ResponseThrowable) {
                ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
                this.result.onResult(new DataResult(null, new ResponseStatus(responseThrowable.getMessage(), false, ResultSource.NETWORK)));
            }
        }
    }

}
