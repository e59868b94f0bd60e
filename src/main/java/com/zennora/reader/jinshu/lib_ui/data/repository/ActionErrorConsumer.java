/*
 * An RxJava error handler that turns a ResponseThrowable into a failed network DataResult carrying
 * the throwable's message.
 */
package com.zennora.reader.jinshu.lib_ui.data.repository;

import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class ActionErrorConsumer implements Consumer<Throwable> {
    /**
     * Must be set before accept runs, or the call below throws a NullPointerException.
     */
    public DataResult.Result callback;

    @Override
    public void accept(Throwable throwable) throws Exception {

        // Only a ResponseThrowable reaches the callback; any other error ends here with no result
        // delivered.
        if (throwable instanceof ResponseThrowable) {
            callback.onResult(new DataResult<>(null, new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                    false, ResultSource.NETWORK)));
        }
    }
}
