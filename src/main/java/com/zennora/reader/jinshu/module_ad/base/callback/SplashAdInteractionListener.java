/*
 * Adds splash load success, with the ad view, and load failure, with a code and message, both
 * tagged with the network id as a string.
 */
package com.zennora.reader.jinshu.module_ad.base.callback;

import android.view.View;

public interface SplashAdInteractionListener extends BaseAdInteractionListener {
    void onAdLoadSuccess(View view, String dspId);

    void onAdLoadFailed(String dspId, int adCode, String error);
}
