/*
 * Success handler for an RxJava subscription: it reports the BaseResponse's own code as a
 * successful network status, with data 0, to the callback held in result, which has to be set
 * before accept runs.
 */
package com.zennora.reader.jinshu.homepage.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class FollowAuthorSuccessConsumer implements Consumer<BaseResponse<String>> {

    public DataResult.Result result;

    @Override
    public void accept(BaseResponse<String> response) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(response.getCode()), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(0, status));
    }
}
