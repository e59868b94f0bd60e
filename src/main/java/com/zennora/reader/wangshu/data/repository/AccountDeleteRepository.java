/*
 * Sends account-deletion requests to the server through one shared instance. requestVerify asks
 * the server to send a logoff code and only logs the outcome. deleteAccount posts a code and
 * reports the outcome to the caller's callback. Both get a service from the shared RetrofitClient,
 * switch threads with RxAdapter.schedulersTransformer, and register their subscription with
 * addDisposable under a fixed tag.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ExceptionHandle;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.wangshu.data.api.AccountDeleteService;
import com.zennora.reader.wangshu.data.bean.AccountDeleteBean;

import org.json.JSONObject;

public class AccountDeleteRepository extends DataRepository {

    /**
     * Eagerly created single instance that getInstance returns, so every caller works through this
     * one DataRepository.
     */
    public static final AccountDeleteRepository instance = new AccountDeleteRepository();

    public static AccountDeleteRepository getInstance() {
        return instance;
    }

    /**
     * Takes no callback, so callers learn nothing of success or failure; the outcome is only
     * written to the log.
     */
    public void requestVerify() {
        RetrofitClient client = RetrofitClient.getInstance();
        AccountDeleteService service = client.createService(AccountDeleteService.class);
        addDisposable("key_tag_get_verify", service.sendLogoffCode()
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(emptyResponse -> {
                ResponseStatus status = new ResponseStatus("0", true, ResultSource.NETWORK);
                LogUtils.i("AccountDeleteRepository", "getVerify success");
            }, throwable -> {
                // Only ResponseThrowable failures are logged, with their message; any other
                // throwable passes without output.
                if (throwable instanceof ResponseThrowable) {
                    LogUtils.d("AccountDeleteRepository", "getVerify fail" + ((ResponseThrowable) throwable).message);
                }
            }));
    }

    /**
     * The captchaId is sent as the "code" field; callers get exactly one result.
     */
    public void deleteAccount(int captchaId, DataResult.Result<AccountDeleteBean> result) {
        // The request body is {"code": captchaId}, turned into a request body by toRequestBody
        // from DataRepository.
        JSONObject object = new JSONObject();
        try {
            object.put("code", captchaId);
        } catch (Exception de) {
        }
        RetrofitClient client = RetrofitClient.getInstance();
        AccountDeleteService service = client.createService(AccountDeleteService.class);
        addDisposable("key_tag_account_delete", service.applyLogoff(toRequestBody(object))
            .compose(RxAdapter.schedulersTransformer())
            .subscribe(baseResponse -> {
                // Server-level errors are told apart by the response code: 0 means success, and
                // the bean from getResult is passed on.
                if (baseResponse.getCode() == 0) {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    result.onResult(new DataResult<>(baseResponse.getResult(), status));
                } else {
                    // On a non-zero code the status carries that code with success false, e.g. a
                    // response code of 1003 gives status "1003".
                    ResponseStatus status = new ResponseStatus(String.valueOf(baseResponse.getCode()), false, ResultSource.NETWORK);
                    // The server message is wrapped in a new AccountDeleteBean so the caller can
                    // show it even though the request failed.
                    AccountDeleteBean deleteBean = new AccountDeleteBean(baseResponse.getMessage());
                    result.onResult(new DataResult<>(deleteBean, status));
                }
            }, throwable -> {
                // Transport or parse errors reach the caller with a null bean and the converted
                // code.
                ResponseThrowable re = ExceptionHandle.convertException(throwable);
                // convertException maps any throwable to a ResponseThrowable, and its code becomes
                // the status code.
                ResponseStatus status = new ResponseStatus(String.valueOf(re.code), false, ResultSource.NETWORK);
                result.onResult(new DataResult<AccountDeleteBean>(null, status));
            }));
    }
}
