package com.zennora.reader.jinshu.lib_common.data.repository;

import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

/**
 * Error consumer paired with the one above. Only ResponseThrowable is reported, using its message
 * as the status; other errors are ignored.
 */
class ChargeRepository$6 implements Consumer<Throwable> {
    public DataResult.Result result;

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            this.result.onResult(new DataResult(null, new ResponseStatus(responseThrowable.getMessage(), false, ResultSource.NETWORK)));
        }
    }
}
