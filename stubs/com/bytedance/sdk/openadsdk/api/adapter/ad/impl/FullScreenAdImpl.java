// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api.adapter.ad.impl;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.api.AdNativeImpl;

import java.util.Map;

/** A placeholder full-screen video: showing it plays through at once (shown, completed, closed). */
public class FullScreenAdImpl implements TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public FullScreenAdImpl(Bridge bridge) {
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        // Ignores the activity and plays no video; the real SDK plays it full screen before these
        // callbacks.
        AdNativeImpl.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }
}
