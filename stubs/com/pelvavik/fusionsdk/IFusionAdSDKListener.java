// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk;

public interface IFusionAdSDKListener {
    void onSdkInitSuccess();

    void onSdkInitFail();
}
