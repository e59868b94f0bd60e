/*
 * Callbacks an ad request reports to: success for a request mode, a result filtered out with an
 * error code, one network's failure with whether to report it, overall failure, material cache
 * outcome per key, and filter-code uploads. SuccessResult bundles one network's answer with its
 * price values, tracking bean and flags.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;

public interface AdRequestListener<T> {
    void onRequestSuccess(int reqMode, SuccessResult<T> result);

    void onRequestResultFilter(ReqInfo reqInfo, int dspId, int errCode, String errMsg, SuccessResult<T> result);

    void onRequestDspFailed(ReqInfo reqInfo, int dspId, boolean needReportFailed, int errCode, String errMsg);

    void onRequestFailed(int code, String message);

    void onRequestMaterialCached(int dspId, String key, boolean success);

    void uploadFilterCode(ReqInfo reqInfo, T adInfo, int alterMax, boolean show, int code, TKBean tkBean, int type, String filterMsg);

    /** One ad a network returned, with its price and whether it came from bidding. */
    class SuccessResult<T> {
        public ReqInfo reqInfo;
        public int dspId;
        public boolean sendTk;
        public T ads;
        public int ecpm;
        public int cfgEcpm;
        public TKBean tkBean;
        /**
         * Holds the constructor's bidding argument.
         */
        public boolean isBinding;
        public boolean isInterstitial;
        /**
         * Neither errorCode nor isInterstitial is set by the constructor, so they start at 0 and
         * false until assigned directly.
         */
        public int errorCode;
        public int priority;

        public SuccessResult(ReqInfo reqInfo, int dspId, boolean sendTk, T ads, int ecpm, int cfgEcpm, TKBean tkBean, boolean bidding) {
            this.reqInfo = reqInfo;
            this.dspId = dspId;
            this.sendTk = sendTk;
            this.ads = ads;
            this.ecpm = ecpm;
            this.cfgEcpm = cfgEcpm;
            this.tkBean = tkBean;
            this.isBinding = bidding;
            // Priority is copied from the request's network slot at construction; a null reqInfo
            // or null slot info gives 0, and later slot changes are not seen.
            this.priority = reqInfo != null && reqInfo.getDspSlotInfo() != null ? reqInfo.getDspSlotInfo().getPriority() : 0;
        }
    }
}
