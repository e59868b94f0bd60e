/*
 * Events of a native ad view: click and show with the view, errors with a code and message, and
 * status changes.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.View;

public interface OnNativeAdListener {
    void onAdClick(View view);

    void onAdShow(View view);

    void onAdError(int code, String message);

    void onAdStatus(int status);
}
