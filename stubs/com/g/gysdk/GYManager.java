// Stand-in for the GeYan (Getui) one-tap login SDK, which is not served. No carrier gateway is
// reachable here, so pre-login and one-tap login report "not available" (on the main thread, as
// the SDK does) and the app falls back to SMS login.
package com.g.gysdk;

import android.os.Handler;
import android.os.Looper;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();
    private static final String NOT_AVAILABLE = "{\"errorCode\":-20200,\"errorDesc\":\"本机号码一键登录不可用!\"}";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GyPreloginResult preLoginResult = new GyPreloginResult();

    public static GYManager getInstance() {
        return INSTANCE;
    }

    /**
     * The timeout is ignored; the failure is posted at once rather than after the SDK's network
     * attempt.
     */
    public void ePreLogin(int timeout, GyCallBack callBack) {
        handler.post(() -> callBack.onFailed(new GYResponse(null, NOT_AVAILABLE)));
    }

    public void eAccountLogin(EloginActivityParam param, int timeout, GyCallBack callBack) {
        handler.post(() -> callBack.onFailed(new GYResponse(null, NOT_AVAILABLE)));
    }

    public GyPreloginResult getPreLoginResult() {
        return preLoginResult;
    }
}
