// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api.adapter.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerWrapper;
import com.bytedance.sdk.openadsdk.api.adapter.FeedAdListenerWrapper;

public class InteractionListenerWrapper extends BaseListenerWrapper<TTNativeAd.AdInteractionListener> {
    public static final int SHOW = 1009;
    public static final int RENDERED = 1010;

    public InteractionListenerWrapper(TTNativeAd.AdInteractionListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        if (code == SHOW && listener != null) {
            listener.onAdShow(new FeedAdListenerWrapper.FeedAdImpl(result.values().objectValue(20038, Bridge.class)));
        }
        return super.onEvent(code, result);
    }
}
