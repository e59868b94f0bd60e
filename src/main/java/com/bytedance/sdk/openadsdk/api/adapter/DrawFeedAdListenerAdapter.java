/*
 * Turns bridge events into calls on a draw feed ad load listener, and wraps each loaded ad so its
 * draw-specific setters become bridge calls. onEvent handles a successful 1002 by reading a list
 * under key 20030, turning each Bridge in it into a DrawFeedAdImpl and passing the list to the
 * listener. It handles 1001 as an error. Every event is then handed to the base class's onEvent,
 * and its value is returned.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import android.graphics.Bitmap;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.api.ParamBuilder;
import com.bytedance.sdk.openadsdk.api.adapter.listener.DrawVideoListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw 信息流广告回调
 */
public class DrawFeedAdListenerAdapter extends BaseListenerWrapper<TTAdNative.DrawFeedAdListener> {

    public DrawFeedAdListenerAdapter(TTAdNative.DrawFeedAdListener listener) {
        super(listener);
    }

    /**
     * Returns null for a null input, and otherwise a new list. Elements that are not Bridge
     * instances are skipped silently, so a list of three holding one String gives two ads.
     */
    private List<TTDrawFeedAd> toDrawFeedAds(List<?> bridges){
        List<TTDrawFeedAd> feedAds = null;
        if (bridges != null){
            feedAds = new ArrayList<>();
            for (int i = 0; i < bridges.size(); i++) {
                if (bridges.get(i) instanceof Bridge){
                    feedAds.add(new DrawFeedAdImpl((Bridge) bridges.get(i)));
                }
            }
        }
        return feedAds;
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        if (code == 1002 && result != null && result.isSuccess()) {
            ValueSet values = result.values();
            if (values != null) {
                // If this value is null, toDrawFeedAds returns null and the listener receives null
                // rather than an empty list.
                List<?> adImpls = values.objectValue(20030, List.class);
                if (this.listener != null) {
                    List<TTDrawFeedAd> drawFeedAds = toDrawFeedAds(adImpls);
                    listener.onDrawFeedAdLoad(drawFeedAds);
                }
            }
        } else if (code == 1001) {
            if (listener != null) {
                // A null result is reported as code -10000 with "unknown error".
                listener.onError(result == null ? -10000 : result.code(), result == null ? "unknown error" : result.message());
            }
        }
        return super.onEvent(code, result);
    }


    public static class DrawFeedAdImpl extends FeedAdListenerWrapper.FeedAdImpl implements TTDrawFeedAd{

        public DrawFeedAdImpl(Bridge bridge) {
            super(bridge);
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
            // Each setter does nothing, without error, when no bridge is attached.
            if (this.hasBridge()){
                bridge.call(6108, ParamBuilder.create().add(20056, canInterruptVideoPlay).build(), null);
            }
        }

        @Override
        public void setPauseIcon(Bitmap bitmap, int iconSize) {
            if (this.hasBridge()){
                bridge.call(6109, ParamBuilder.create().add(20057, bitmap).add(20058, iconSize).build(), null);
            }
        }

        @Override
        public void setDrawVideoListener(DrawVideoListener listener) {
            if (this.hasBridge()){
                // The caller's listener is wrapped in a DrawVideoListenerAdapter before it crosses
                // the bridge.
                bridge.call(6110, ParamBuilder.create().add(20034, new DrawVideoListenerAdapter(listener)).build(), null);
            }
        }
    }
}
