package com.zennora.reader.wangshu.domain.request;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;

import java.util.List;

/**
 * Callback for an uncollect request; it publishes the result, then announces every bean in beans
 * on the bus.
 */
class MineRequester$1 implements  DataResult.Result<EmptyResponse> {
    public List beans;
    public MineRequester requester;
    
    @Override
    public void onResult( DataResult<EmptyResponse> result) {
        MineRequester.getUncollectResult(requester).postValue(result);

        // beans must be set and hold CommonCardBean, or the loop fails; the announcements go out
        // whether or not the request succeeded.
        for ( CommonCardBean bean : (List<CommonCardBean>)beans) {

            // setValue requires the main thread; both the per-id key and the shared key are
            // notified for each bean.
            LiveDataBus.getInstance().getLiveData("collection_feed_uncollected_success" + bean.collectionId).setValue(bean.collectionId);
            LiveDataBus.getInstance().getLiveData("collection_feed_uncollected_success").setValue(bean.collectionId);
        }
        
    }
}
