/*
 * Turns full-screen video ad events from the bridge into listener calls, wrapping the Bridge found
 * under key 20002 in a FullScreenAdImpl. A successful 1002 reports a load, and 1001 an error. 1003
 * and 1004 are the two cache notices: the first has no arguments, the second passes the ad. All
 * events are then passed to super.onEvent.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.api.adapter.ad.impl.FullScreenAdImpl;

/**
 * 全屏视频广告 监听回调
 */
public class FullScreenVideoListenerAdapter extends BaseListenerWrapper<TTAdNative.FullScreenVideoAdListener> {

    public FullScreenVideoListenerAdapter(TTAdNative.FullScreenVideoAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        if (code == 1002 && result != null && result.isSuccess()) {
            ValueSet values = result.values();
            if (values != null) {
                Bridge bridge = values.objectValue(20002, com.bykv.vk.openvk.api.proto.Bridge.class);

                if (listener != null) {
                    listener.onFullScreenVideoAdLoad(new FullScreenAdImpl(bridge));
                }
            }
        } else if (code == 1001) {
            if (listener != null) {
                // A null result becomes code -10000 with "unknown error".
                listener.onError(result == null ? -10000 : result.code(), result == null ? "unknown error" : result.message());
            }
        } else if (code == 1003) {
            if (listener != null) {
                // This fires whatever the result is, including null.
                listener.onFullScreenVideoCached();
            }
        } else if (code == 1004) {
            // Unlike the load case, there is no isSuccess check here. Only null results or values
            // are skipped.
            ValueSet values = result == null ? null : result.values();
            if (values != null) {
                Bridge bridge = values.objectValue(20002, com.bykv.vk.openvk.api.proto.Bridge.class);
                if (listener != null) {
                    listener.onFullScreenVideoCached(new FullScreenAdImpl(bridge));
                }
            }
        }
        return super.onEvent(code, result);
    }
}
