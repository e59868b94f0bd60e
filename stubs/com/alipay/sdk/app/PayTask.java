// Stand-in for the Alipay SDK (com.alipay.sdk), which is not served: there is no Alipay app or
// service to hand the order to, so every payment ends as failed (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showLoading are ignored and nothing waits, unlike the Alipay SDK, whose payV2
     * blocks while Alipay handles the order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
