// Stand-in for the GeYan (Getui) one-tap login SDK, which is not served: callback of its calls.
package com.g.gysdk;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
