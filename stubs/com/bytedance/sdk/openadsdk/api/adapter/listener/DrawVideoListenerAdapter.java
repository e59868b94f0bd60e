// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api.adapter.listener;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerWrapper;

public class DrawVideoListenerAdapter extends BaseListenerWrapper<TTDrawFeedAd.DrawVideoListener> {
    public DrawVideoListenerAdapter(TTDrawFeedAd.DrawVideoListener listener) {
        super(listener);
    }
}
