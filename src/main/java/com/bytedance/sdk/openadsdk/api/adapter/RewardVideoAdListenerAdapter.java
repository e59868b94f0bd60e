/*
 * Turns rewarded video ad events from the bridge into listener calls, wrapping the Bridge found
 * under key 20003 in an AdImpl. A successful 1002 is a load and 1001 is an error. 1003 is a cache
 * notice without the ad, and 1004 is one with the ad. Each event then goes on to super.onEvent.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.api.adapter.ad.impl.AdImpl;

/**
 * 激励视频广告 监听回调
 */
public class RewardVideoAdListenerAdapter extends BaseListenerWrapper<TTAdNative.RewardVideoAdListener> {

    public RewardVideoAdListenerAdapter(TTAdNative.RewardVideoAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        if (code == 1002 && result != null && result.isSuccess()) {
            ValueSet values = result.values();
            if (values != null) {
                Bridge bridge = values.objectValue(20003, Bridge.class);

                if (listener != null) {
                    listener.onRewardVideoAdLoad(new AdImpl(bridge));
                }
            }
        } else if (code == 1001) {
            if (listener != null) {
                // A null result is reported as -10000 with "unknown error".
                listener.onError(result == null ? -10000 : result.code(), result == null ? "unknown error" : result.message());
            }
        } else if (code == 1003) {
            if (listener != null) {
                // This is called even when the result is null.
                listener.onRewardVideoCached();
            }
        } else if (code == 1004) {
            // Unlike 1002, success is not checked here. Only null results or values are skipped.
            ValueSet values = result == null ? null : result.values();
            if (values != null) {
                Bridge bridge = values.objectValue(20003, Bridge.class);
                if (listener != null) {
                    listener.onRewardVideoCached(new AdImpl(bridge));
                }
            }
        }
        return super.onEvent(code, result);
    }
}
