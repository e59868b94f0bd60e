/*
 * Wraps a successful string response in a DataResult marked successful with code "0" and NETWORK
 * source, then hands it to result, which must be set before accept runs.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class FavoriteSuccessConsumer implements Consumer<String> {

    public DataResult.Result result;

    @Override
    public void accept(String s) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult(s, status));
    }
}
