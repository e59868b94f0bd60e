/*
 * Reports a successful collect request by passing the data value 1 to result with a "0" success
 * network status; result must be assigned before accept runs.
 */
package com.zennora.reader.jinshu.module_reader.data;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

class CollectSuccessConsumer implements Consumer<String> {
        public DataResult.Result result;

        @Override
        public void accept(String dataBean) throws Exception {

            final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
            result.onResult(new DataResult<>(1, responseStatus));
        }
    }
