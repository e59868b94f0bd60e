/*
 * Turns an RxJava error into a failed network DataResult and passes it to the result callback. It
 * fits as the error consumer of a subscribe call.
 */
package com.zennora.reader.jinshu.module_search.data.repository;

import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class ResultErrorConsumer implements Consumer<Throwable> {

    /**
     * Must be assigned before accept runs. The class never sets it, so a null here throws on the
     * first reported error.
     */
    public DataResult.Result result;

    // Only server-side errors (ResponseThrowable) are reported to the callback.
    @Override
    public void accept(Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            // The ResponseThrowable code becomes the status code as a string. Data is null and the
            // success flag is false.
            DataResult<String> dataResult = new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
            result.onResult(dataResult);
        }
    }
}
