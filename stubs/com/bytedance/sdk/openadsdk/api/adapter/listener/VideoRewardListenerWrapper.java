// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api.adapter.listener;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerWrapper;

public class VideoRewardListenerWrapper extends BaseListenerWrapper<TTFeedAd.VideoRewardListener> {
    public VideoRewardListenerWrapper(TTFeedAd.VideoRewardListener listener) {
        super(listener);
    }
}
