/*
 * Sends ad-placement callback reports for subject and VIP events through the
 * InvestCallBackRepository singleton and posts each reply into investCallBackResult. Both triggers
 * first read a persisted MMKV flag and skip the report entirely when it is true, so no result is
 * posted then. As a DefaultLifecycleObserver it cancels pending reports on stop, but only after a
 * caller has added it to a Lifecycle.
 */
package com.zennora.reader.jinshu.lib_common.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.InvestCallBackResponseBean;
import com.zennora.reader.jinshu.lib_common.data.repository.InvestCallBackRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

public class InvestRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<InvestCallBackResponseBean>> investCallBackResult = new MutableResult<>();

    /**
     * 触发专题投放回调
     */
    public void requestSubjectInvest(String adId, String action) {
        // The flag defaults to false, so reports go out until it is stored as true.
        boolean stopCallback = MMKVUtils.getInstance().getBoolean("mmkv_common_key_stop_invest_callback", false);
        if (!stopCallback) {
            InvestCallBackRepository.getInstance().reportInvestCallBack("subject", adId, action, null, null, -1, -1, investCallBackResult::postValue);
        }
    }

    /**
     * 触发VIP投放回调
     */
    public void requestVipInvest() {
        boolean stopCallback = MMKVUtils.getInstance().getBoolean("mmkv_common_key_stop_invest_callback", false);
        if (!stopCallback) {
            // Differs from the subject report in its type string, empty ids and the last numeric
            // argument, 1 instead of -1.
            InvestCallBackRepository.getInstance().reportInvestCallBack("vip", "", "", null, null, -1, 1, investCallBackResult::postValue);
        }
    }


    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        InvestCallBackRepository.getInstance().cancelInvestCallBack();
    }
}
