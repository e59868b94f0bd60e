/*
 * Outcome callbacks of one HTTP request made through AdHttpBase: success with its status and body
 * bytes, failure with its status, each retry with the current and max counts, and a thrown
 * exception with its message.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.base.net.AdHttpBase;

public interface AdHttpRequestListener {
    void onRequestListenerSuccess(AdHttpBase baseHttp, int stateCode, byte[] results);

    void onRequestListenerFailed(AdHttpBase baseHttp, int stateCode);

    void onRequestListenerRetry(AdHttpBase baseHttp, int currentCount, int maxCount);

    void onRequestListenerException(AdHttpBase baseHttp, Throwable t, String errorMsg);
}
