/*
 * Starts WeChat and Alipay payments from server charge responses and keeps payment state for later
 * steps. The WeChat app id and the last order id persist in MMKV, while the order-to-item map and
 * the login counters live in static fields for the process. WeChat reports results elsewhere;
 * Alipay results come back through a PayCallBackListener on the main thread.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.util.HashMap;
import java.util.Map;

/** Starts WeChat and Alipay payments; keeps the WeChat app id and last order id for the pay callback. */
public class PayUtils {
    private static final String KEY_WECHAT_APP_ID = "mmkv_common_key_wechat_app_id";
    private static final String KEY_ORDER_ID = "mmkv_common_key_pay_order_id";

    /** Order id to the VIP item it buys. */
    public static final Map<Long, Integer> orderItemIds = new HashMap<>();
    /** Counts "log in, then pay" requests so only the latest one goes on after login. */
    public static int loginRequestSeq;
    public static int loginClickCount;

    public static void setWechatAppId(String appId) {
        // Null is stored as an empty string.
        MMKVUtils.getInstance().putString(KEY_WECHAT_APP_ID, appId == null ? "" : appId);
    }

    public static String getWechatAppId() {
        return MMKVUtils.getInstance().getString(KEY_WECHAT_APP_ID);
    }

    public static void saveOrderId(long orderId) {
        MMKVUtils.getInstance().putLong(KEY_ORDER_ID, orderId);
    }

    public static long getOrderId() {
        return MMKVUtils.getInstance().getLong(KEY_ORDER_ID);
    }

    /** Hands the order to WeChat; the result comes back to wxapi.WXPayEntryActivity. */
    public static void startWechatPay(Context context, ChargeRespBean.DataBean order) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, order.getAppid());
        // The app id from the order is registered before the request is sent.
        api.registerApp(order.getAppid());
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackage_value();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        // Every PayReq field is copied unchanged from the server's order; nothing is signed
        // locally.
        api.sendReq(req);
    }

    /** Pays with Alipay off the main thread and reports the outcome on the main thread. */
    public static void startAliPay(Context context, AliPayChargeRespBean.DataBean order, PayCallBackListener listener) {
        // Falls back to the top activity when given a non-activity context, since PayTask takes an
        // Activity.
        Activity activity = context instanceof Activity ? (Activity) context : Utils.getTopActivity();
        long orderId = order.getOrder_id();
        new Thread(() -> {
            // payV2 blocks until the user finishes, hence the worker thread; true asks Alipay to
            // show its loading view.
            Map<String, String> result = new PayTask(activity).payV2(order.getOrder_info(), true);
            String status = result.get("resultStatus");
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("9000".equals(status)) {
                    listener.onPaySuccess(orderId);
                } else if ("6001".equals(status)) {
                    listener.onPayCancel(orderId);
                } else {
                    // Status 9000 maps to success and 6001 to cancel; any other status is parsed
                    // as the error code with the memo as message, and a missing status gives -1.
                    listener.onPayFailure(status == null ? -1 : Integer.parseInt(status), result.get("memo"), orderId);
                }
            });
        }).start();
    }
}
