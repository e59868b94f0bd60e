/*
 * Turns a failed collect request into a callback. The data value is 0, and the network status is
 * marked failed with the ResponseThrowable's numeric code as a string, or "-1" for any other
 * error.
 */
package com.zennora.reader.jinshu.module_reader.data;

import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class CollectFailureConsumer implements Consumer<Throwable> {
        /**
         * Must be assigned before accept runs, because accept calls it without a null check.
         */
        public DataResult.Result result;

        @Override
        public void accept(Throwable throwable) throws Exception {

                if (throwable instanceof ResponseThrowable) {
                    final ResponseStatus responseStatus = new ResponseStatus(
                            String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                    result.onResult(new DataResult<>(0, responseStatus));
                } else {
                    final ResponseStatus responseStatus = new ResponseStatus(
                            "-1", false, ResultSource.NETWORK);
                    result.onResult(new DataResult<>(0, responseStatus));
                }

        }
    }
