// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api.adapter.render;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerWrapper;
import com.bytedance.sdk.openadsdk.api.adapter.listener.InteractionListenerWrapper;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class ExpressRenderListenerWrapper extends BaseListenerWrapper<TTNativeAd.ExpressRenderListener> {
    public ExpressRenderListenerWrapper(TTNativeAd.ExpressRenderListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        if (code == InteractionListenerWrapper.RENDERED && listener != null) {
            View view = result.values().objectValue(6081, View.class);
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
        } else if (code == InteractionListenerWrapper.SHOW && listener instanceof MediationExpressRenderListener) {
            ((MediationExpressRenderListener) listener).onAdShow();
        }
        return super.onEvent(code, result);
    }
}
