/*
 * An RxJava success handler that wraps the received string in a successful network DataResult.
 */
package com.zennora.reader.jinshu.lib_ui.data.repository;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class ActionSuccessConsumer implements Consumer<String> {

    /**
     * Must be assigned before accept is called.
     */
    public DataResult.Result callback;

    @Override
    public void accept(String s) throws Exception {
        // Success is marked with status code "0", the same code the repository's inline success
        // handlers use.
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        callback.onResult(new DataResult<>(s, status));
    }
}
