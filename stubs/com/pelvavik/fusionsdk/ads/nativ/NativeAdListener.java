// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk.ads.nativ;

import java.util.List;

public interface NativeAdListener {
    void onNativeAdLoad(List<NativeAd> ads);

    void onAdShow(NativeAd ad);

    void onAdClicked(NativeAd ad);

    void onError(int errorCode, int dspCode, String msg);
}
