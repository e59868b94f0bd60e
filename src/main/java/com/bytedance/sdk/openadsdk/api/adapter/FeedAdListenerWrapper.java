/*
 * Receives events from a bridge after a feed ad request and forwards them to a
 * TTAdNative.FeedAdListener. On code 1002 with a successful result, it reads the list under key
 * 20030, wraps each Bridge element in a FeedAdImpl and passes the list to onFeedAdLoad. On code
 * 1001 it calls onError, using its own code and message when the result is null. FeedAdImpl builds
 * on NativeAdImpl's bridge and cached value set: it reads feed values from the value set and sends
 * video reports and listeners through bridge calls. onEvent always ends by returning the base
 * class's result, which is null.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.api.adapter.listener.VideoRewardListenerWrapper;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;

public class FeedAdListenerWrapper extends BaseListenerWrapper<TTAdNative.FeedAdListener> {
    public FeedAdListenerWrapper(TTAdNative.FeedAdListener feedAdListener) {
        super(feedAdListener);
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        // A 1002 event with a null result reaches the else-if and is ignored because its code is
        // not 1001; a 1002 result that is not a success is also dropped without calling onError.
        if (code == 1002 && result != null) {
            if (result.isSuccess()) {
                ValueSet success = result.values();
                if (success != null) {
                    // If key 20030 is absent this is null, and toFeedAds returns null unchanged,
                    // so onFeedAdLoad can receive null rather than an empty list.
                    List<?> list = success.objectValue(20030, List.class);
                    // With no listener, the conversion is skipped entirely, so no FeedAdImpl
                    // objects are created.
                    if (listener != null) {
                        List<TTFeedAd> nativeAds = toFeedAds(list);
                        listener.onFeedAdLoad(nativeAds);
                    }
                }
            }

        } else if (code == 1001) {
            if (listener != null) {
                // Example: a null result gives onError(-10000, "unknown error"); otherwise the
                // result's own code and message are passed through.
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() : "unknown error");
            }

        }
        return super.onEvent(code, result);
    }


    /**
     * Adapts the external calls of {@link TTFeedAd} to the Bridge mode.
     */
    public static class FeedAdImpl extends NativeAdListenerWrapper.NativeAdImpl implements TTFeedAd {

        /**
         * A null bridge is accepted; hasBridge and hasValueSet then report false, so the getters
         * below return 0 or null and the setters do nothing.
         */
        public FeedAdImpl(Bridge bridge) {
            super(bridge);
        }

        @Override
        public int getAdViewHeight() {
            // Height comes from key 6106 and width from key 6105; both fall back to 0 when there
            // is no cached value set.
            return hasValueSet() ? valueSet.intValue(6106) : 0;
        }

        @Override
        public int getAdViewWidth() {
            return hasValueSet() ? valueSet.intValue(6105) : 0;
        }

        @Override
        public CustomizeVideo getCustomVideo() {
            if (hasValueSet()) {
                // Video reporting goes through a separate Bridge stored under key 6104, not
                // through the ad's own bridge; without it null is returned.
                Bridge mBridge = valueSet.objectValue(6104, Bridge.class);
                if (mBridge != null) {
                    return new CustomizeVideo() {

                        @Override
                        public String getVideoUrl() {
                            // The URL is read from the nested bridge's values on each call, so
                            // nothing is cached in this anonymous object.
                            ValueSet mValueSet = mBridge.values();
                            return mValueSet == null ? null : mValueSet.stringValue(1028);
                        }

                        @Override
                        public void reportVideoAutoStart() {
                            mBridge.call(1034, null, null);
                        }

                        @Override
                        public void reportVideoBreak(long position) {
                            // Every position-bearing report puts the position under key 20054;
                            // pause, continue, break and error differ only in the call code sent.
                            ValueSet valueSet = com.bytedance.sdk.openadsdk.api.ParamBuilder.create().add(20054, position).build();
                            mBridge.call(1033, valueSet, null);
                        }

                        @Override
                        public void reportVideoContinue(long position) {
                            ValueSet valueSet = com.bytedance.sdk.openadsdk.api.ParamBuilder.create().add(20054, position).build();
                            mBridge.call(1031, valueSet, null);
                        }

                        @Override
                        public void reportVideoError(long position, int what, int extra) {
                            // what and extra use keys 20051 and 20050, the same pair
                            // reportVideoStartError sends without a position.
                            ValueSet valueSet = com.bytedance.sdk.openadsdk.api.ParamBuilder
                                    .create()
                                    .add(20054, position)
                                    .add(20051, what)
                                    .add(20050, extra)
                                    .build();
                            mBridge.call(1036, valueSet, null);
                        }

                        @Override
                        public void reportVideoFinish() {
                            mBridge.call(1032, null, null);
                        }

                        @Override
                        public void reportVideoPause(long position) {
                            ValueSet valueSet = com.bytedance.sdk.openadsdk.api.ParamBuilder.create().add(20054, position).build();
                            mBridge.call(1030, valueSet, null);
                        }

                        @Override
                        public void reportVideoStart() {
                            mBridge.call(1029, null, null);
                        }

                        @Override
                        public void reportVideoStartError(int what, int extra) {
                            ValueSet valueSet = com.bytedance.sdk.openadsdk.api.ParamBuilder
                                    .create()
                                    .add(20051, what)
                                    .add(20050, extra)
                                    .build();
                            mBridge.call(1035, valueSet, null);
                        }

                    };
                }
            }
            return null;
        }

        @Override
        public double getVideoDuration() {
            // Returns 0.0 when the ad has no cached value set.
            return hasValueSet() ? valueSet.doubleValue(6103) : 0;
        }

        @Override
        public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> clickOrCreativeViews, TTNativeAd.AdInteractionListener listener, MediationViewBinder mediaViewBinder) {
        }

        @Override
        public void setVideoAdListener(VideoAdListener listener) {
            if (hasBridge()) {
                // The caller's listener is wrapped in FeedVideoListenerAdapter before going to the
                // bridge under key 20034; with no bridge the listener is never registered and no
                // error is raised.
                ValueSet valueSet = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20034, new FeedVideoListenerAdapter(listener))
                        .build();
                bridge.call(6101, valueSet, null);
            }
        }

        @Override
        public void setVideoRewardListener(VideoRewardListener listener) {
            if (hasBridge()) {
                // Same pattern as setVideoAdListener, but with VideoRewardListenerWrapper and call
                // code 6102.
                ValueSet valueSet = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20034, new VideoRewardListenerWrapper(listener))
                        .build();
                bridge.call(6102, valueSet, null);
            }
        }

    }

    /**
     * Converts the list of bridges to TTFeedAd.
     */
    private List<TTFeedAd> toFeedAds(List<?> bridgeList) {
        // Stays null only when the input list is null; an empty input, or one holding no Bridge
        // objects, yields an empty list.
        List<TTFeedAd> ads = null;
        if (bridgeList != null) {
            ads = new ArrayList<>();
            for (int i = 0; i < bridgeList.size(); i++) {
                // Elements that are not Bridge are skipped and order is kept; for example
                // [bridgeA, "x", bridgeB] yields two FeedAdImpl objects, A then B.
                if (bridgeList.get(i) instanceof Bridge) {
                    ads.add(new FeedAdImpl((Bridge) bridgeList.get(i)));
                }
            }
        }

        return ads;
    }

}
