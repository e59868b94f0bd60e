/*
 * A singleton on the shared DataRepository. loadHomeCard posts page and limit as a JSON body,
 * unwraps the answer through RxAdapter and reports it as a DataResult, while loadCollectCard hands
 * off to MineRepository unchanged.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.HomeService;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.data.bean.HomeCardDataBean;

import org.json.JSONObject;

/**
 * Home cards (/v3/home/page, paged) and the "my follows" strip above them.
 */
public class HomeRepository extends DataRepository {

    public static final HomeRepository INSTANCE = new HomeRepository();

    public static HomeRepository getInstance() {
        return INSTANCE;
    }

    public void loadCollectCard(int lastId, int num, DataResult.Result<CommonCardDataBean> result) {
        MineRepository.getInstance().loadCollectCard(lastId, num, result);
    }

    public void loadHomeCard(int page, int pageSize, DataResult.Result<HomeCardDataBean> result) {
        JSONObject body = new JSONObject();
        // A failing put is swallowed, leaving the body without that field.
        try {
            body.put("page", page);
            body.put("limit", pageSize);
        } catch (Exception e) {
        }
        // The subscription is handed to addDisposable under the fixed tag "key_tag_home_card".
        addDisposable("key_tag_home_card", RetrofitClient.getInstance().createService(HomeService.class)
                .getHomePage(toRequestBody(body))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(bean -> result.onResult(new DataResult<>(bean,
                        new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))), throwable -> {
                    // Only a ResponseThrowable reaches result, as a failed status with its
                    // message; any other error calls nothing, so the caller gets no answer.
                    if (throwable instanceof ResponseThrowable) {
                        result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                    }
                }));
    }
}
