/*
 * Fetches the two "mine" card lists, followed dramas and watch history, from MineService and
 * delivers each to the caller's DataResult.Result callback. Both public loaders build their
 * request and hand it to load. load switches schedulers through RxAdapter, unwraps the
 * BaseResponse with handleResult and subscribes. The subscription is registered under a fixed tag
 * with the inherited addDisposable, and callers reach the shared INSTANCE.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;

import io.reactivex.Observable;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * The user's followed dramas and watch history, paged by last_id.
 */
public class MineRepository extends DataRepository {

    /**
     * Created eagerly when the class loads; getInstance only returns this object.
     */
    public static final MineRepository INSTANCE = new MineRepository();

    public static MineRepository getInstance() {
        return INSTANCE;
    }

    /**
     * lastId and num go to the service unchanged; the collect and history tags differ, so each
     * list's subscription is registered separately.
     */
    public void loadCollectCard(int lastId, int num, DataResult.Result<CommonCardDataBean> result) {
        load("key_tag_mine_collect", service().getFavorites(lastId, num), result);
    }

    public void loadHistoryCard(int lastId, int num, DataResult.Result<CommonCardDataBean> result) {
        load("key_tag_mine_history", service().getHistory(lastId, num), result);
    }

    /**
     * A service object is requested from RetrofitClient on every call; nothing is cached here.
     */
    private MineService service() {
        return RetrofitClient.getInstance().createService(MineService.class);
    }

    private void load(String tag, Observable<BaseResponse<CommonCardDataBean>> request, DataResult.Result<CommonCardDataBean> result) {
        // On success the status carries code "0", the success flag and NETWORK as source, with the
        // unwrapped bean as data.
        addDisposable(tag, request
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(bean -> result.onResult(new DataResult<>(bean,
                        new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))), throwable -> {
                    // Only ResponseThrowable failures reach the callback, with null data and the
                    // throwable's message as status; any other error ends the stream without
                    // calling result.
                    if (throwable instanceof ResponseThrowable) {
                        result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                    }
                }));
    }
}
