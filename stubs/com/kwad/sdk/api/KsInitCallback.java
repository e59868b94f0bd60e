// Stand-in for the Kuaishou ad SDK, which is not served.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
