/*
 * Receives the WeChat Pay SDK's payment result in a portrait-only activity and turns it into app
 * actions. onCreate and onNewIntent both hand the current intent to wxApi.handleIntent, which
 * calls back onResp. On success it starts polling the server for the stored order's result. On
 * user cancel or a general error it confirms the order with the server, then shows a toast and
 * posts true on the pay-dismiss bus key. Every response, whatever its code, ends in finish().
 */
package com.zennora.reader.jinshu.lib_common.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only Android 8.0 (API 26) skips the portrait lock; on that release a fixed-orientation
        // request from a translucent activity can throw.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //声明只能竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // wxApi is created before the first handleIntent call, and onNewIntent relies on this
        // field already being set here.
        wxApi = WXAPIFactory.createWXAPI(this, PayUtils.getWechatAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls return it rather than the one that
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are ignored; only payment responses lead to any action.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Error codes other than these three cases make no server call and post no dismiss event;
        // they only reach finish().
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //支付成功
                LogUtils.d("微信支付回调", "用户完成支付");
                // Success from the client is not taken as final; the server-side result for the
                // stored order id is polled under the "wechat" channel.
                ChargeRepository.getInstance().pollPayResult(1, PayUtils.getOrderId(), "wechat");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //支付取消
                LogUtils.d("微信支付回调", "用户取消支付");
                // The toast and the dismiss event run only when confirmOrder delivers its result,
                // not right after the call.
                ChargeRepository.getInstance().confirmOrder(PayUtils.getOrderId(), new DataResult.Result<EmptyResponse>() {
                    @Override
                    public void onResult(DataResult<EmptyResponse> confirmResult) {
                        LogUtils.d("微信支付", "cancel结果：" + confirmResult.getData().isOk());
                        ToastUtils.show("支付取消");
                        LiveDataBus.getInstance().getLiveData("charge_main_land_fragment_pay_dismiss").postValue(true);
                    }
                });
                break;
            // A general error takes the same path as a user cancel, including the same toast text.
            case BaseResp.ErrCode.ERR_COMM:
                LogUtils.d("微信支付回调", "未知错误");
                ChargeRepository.getInstance().confirmOrder(PayUtils.getOrderId(), new DataResult.Result<EmptyResponse>() {
                    @Override
                    public void onResult(DataResult<EmptyResponse> confirmResult) {
                        LogUtils.d("微信支付", "cancel结果：" + confirmResult.getData().isOk());
                        ToastUtils.show("支付取消");
                        LiveDataBus.getInstance().getLiveData("charge_main_land_fragment_pay_dismiss").postValue(true);
                    }
                });
                break;
        }

        // Runs straight after the switch without waiting for the poll or confirm callbacks, which
        // do not touch this activity.
        finish();
    }
}
