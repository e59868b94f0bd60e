// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api.adapter.dislike;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerWrapper;

public class DislikeCallbackWrapper extends BaseListenerWrapper<TTAdDislike.DislikeInteractionCallback> {
    public DislikeCallbackWrapper(TTAdDislike.DislikeInteractionCallback listener) {
        super(listener);
    }
}
