package com.zennora.reader.jinshu.lib_common.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayRespBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.functions.Consumer;

/**
 * Delivers a ChargeWayRespBean result as a success with status "0". result must be assigned before
 * accept runs, or the call throws NullPointerException.
 */
class ChargeRepository$5 implements Consumer<ChargeWayRespBean.DataBean> {
    public DataResult.Result result;

    @Override
    public void accept(ChargeWayRespBean.DataBean data) throws Exception {
        ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        this.result.onResult(new DataResult(data, responseStatus));
    }
}
