/*
 * Turns a failed favorite request into a failure DataResult for the callback held in result, which
 * must be assigned before RxJava invokes accept.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class FavoriteErrorConsumer implements Consumer<Throwable> {

    public DataResult.Result result;
    @Override
    public void accept(Throwable throwable) throws Exception {
        // Only ResponseThrowable carries a server code; any other Throwable returns without
        // calling result, so that callback never fires.
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
            ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
            result.onResult(new DataResult(null, status));
        }
    }
}
