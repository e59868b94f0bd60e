/*
 * Reports whether payment for an internal order id was cancelled, succeeded or failed.
 */
package com.zennora.reader.jinshu.lib_common.listener;

public interface PayCallBackListener {

    void onPayCancel(long internalOrderId);

    void onPaySuccess(long internalOrderId);

    void onPayFailure(int errorCode, String errorMsg, long internalOrderId);
}
