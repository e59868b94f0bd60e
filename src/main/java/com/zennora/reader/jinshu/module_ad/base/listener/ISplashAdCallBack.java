/*
 * Events a splash ad reports: load success or failure with code and message, then show, click and
 * close.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface ISplashAdCallBack {
    void onAdLoadSuccess();

    void onAdLoadFailed(int errorCode, String errorMsg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
