/*
 * Wraps a raw string response in a successful network DataResult and passes it to the result
 * callback.
 */
package com.zennora.reader.jinshu.module_search.data.repository;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class ResultSuccessConsumer implements Consumer<String> {

    public DataResult.Result result;

    @Override
    public void accept(String response) throws Exception {
        // Success always carries code "0". As with the error consumer, result must be set before
        // this runs.
        DataResult<String> dataResult = new DataResult<>(response, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK));
        result.onResult(dataResult);
    }
}
