// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk.ads.splash;

public interface SplashAd2Listener {
    void onSplashAdLoad(SplashAd2 ad);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onError(int errorCode, int dspCode, String msg);
}
