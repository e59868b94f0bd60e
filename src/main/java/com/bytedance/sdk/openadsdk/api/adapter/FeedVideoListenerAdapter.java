/*
 * Sends video playback events from the bridge to a feed ad's video listener. Codes 1020 to 1026
 * each map to one listener method. Ad events read a Bridge under key 20038 and wrap it in a
 * FeedAdImpl. The error event combines the result's code with an extra code, and the progress
 * event passes two long values. An event is dropped when the listener, the result or its values is
 * null. Every code, handled or not, then goes to super.onEvent.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * 信息流广告视频相关回调
 */
public class FeedVideoListenerAdapter extends BaseListenerWrapper<TTFeedAd.VideoAdListener> {

    public FeedVideoListenerAdapter(TTFeedAd.VideoAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        switch (code) {
            case 1020:
                if (listener != null && result != null){
                    ValueSet values = result.values();
                    if (values != null){
                        // A new FeedAdImpl is built for each callback, so wrappers received in
                        // different callbacks are never the same object and can't be compared by
                        // identity.
                        Bridge bridge = values.objectValue(20038, Bridge.class);
                        listener.onVideoLoad(new FeedAdListenerWrapper.FeedAdImpl(bridge));
                    }
                }
                break;
            case 1021:
                if (listener != null && result != null){
                    ValueSet values = result.values();
                    if (values != null){
                        // The extra code comes from the value set, while the main error code comes
                        // from the result itself. The main code is passed as the first argument.
                        int extraCode = values.intValue(20050);
                        int errorCode = result.code();
                        listener.onVideoError(errorCode, extraCode);
                    }
                }
                break;
            case 1022:
                if (listener != null && result != null){
                    ValueSet values = result.values();
                    if (values != null){
                        Bridge bridge = values.objectValue(20038, Bridge.class);
                        listener.onVideoAdStartPlay(new FeedAdListenerWrapper.FeedAdImpl(bridge));
                    }
                }
                break;
            case 1023:
                if (listener != null && result != null){
                    ValueSet values = result.values();
                    if (values != null){
                        Bridge bridge = values.objectValue(20038, Bridge.class);
                        listener.onVideoAdPaused(new FeedAdListenerWrapper.FeedAdImpl(bridge));
                    }
                }
                break;
            case 1024:
                if (listener != null && result != null){
                    ValueSet values = result.values();
                    if (values != null){
                        Bridge bridge = values.objectValue(20038, Bridge.class);
                        listener.onVideoAdContinuePlay(new FeedAdListenerWrapper.FeedAdImpl(bridge));
                    }
                }
                break;
            case 1025:
                if (listener != null && result != null){
                    ValueSet values = result.values();
                    if (values != null){
                        // Both values are passed on exactly as read, with no unit conversion.
                        long currentPlayTime = values.longValue(20052);
                        long duration = values.longValue(20053);
                        listener.onProgressUpdate(currentPlayTime, duration);
                    }
                }
                break;
            case 1026:
                if (listener != null && result != null){
                    ValueSet values = result.values();
                    if (values != null){
                        Bridge bridge = values.objectValue(20038, Bridge.class);
                        listener.onVideoAdComplete(new FeedAdListenerWrapper.FeedAdImpl(bridge));
                    }
                }
                break;
        }
        // Codes outside 1020 to 1026 match no case and reach only the base handler.
        return super.onEvent(code, result);
    }

}
