/*
 * Error handler for an RxJava subscription: it turns a ResponseThrowable into a failed network
 * ResponseStatus carrying the throwable's code and passes it, with data 0, to the callback held in
 * result.
 */
package com.zennora.reader.jinshu.homepage.data.repository;

import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class FollowAuthorErrorConsumer implements Consumer<Throwable> {

    /**
     * Has to be assigned before accept runs, because accept calls it without a null check.
     */
    public DataResult.Result result;

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Any other kind of Throwable is ignored, so the callback is not invoked at all for it.
        if(throwable instanceof ResponseThrowable){
            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
            result.onResult(new DataResult<>(0, status));
        }
    }
}
