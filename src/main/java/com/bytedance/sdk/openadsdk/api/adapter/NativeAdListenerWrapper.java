/*
 * Receives events from a bridge after a native ad request and forwards them to a
 * TTAdNative.NativeAdListener, wrapping each loaded Bridge in a NativeAdImpl. NativeAdImpl
 * implements TTNativeAd on top of that Bridge: its constructor caches bridge.values() once, and
 * the getters read fixed keys from that snapshot, returning 0 or null when it is missing. Most
 * other methods, such as view registration, bidding results, dislike, download, render and
 * destroy, build a ValueSet with ParamBuilder and pass it to bridge.call with their own code.
 * Nested bridges taken from the value set back the ComplianceInfo, DislikeInfo,
 * DownloadStatusController and image objects. NativeImage is a value holder for the image fields
 * read off those bridges.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.api.adapter.dislike.DislikeCallbackWrapper;
import com.bytedance.sdk.openadsdk.api.adapter.download.DownloadListenerWrapper;
import com.bytedance.sdk.openadsdk.api.adapter.listener.InteractionListenerWrapper;
import com.bytedance.sdk.openadsdk.api.adapter.render.ExpressRenderListenerWrapper;
import com.bytedance.sdk.openadsdk.api.dislike.AdDislikeImpl;
import com.bytedance.sdk.openadsdk.api.dislike.FilterWordImpl;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeDefaultImpl;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdListenerWrapper extends BaseListenerWrapper<TTAdNative.NativeAdListener> {

    public NativeAdListenerWrapper(TTAdNative.NativeAdListener nativeAdListener) {
        super(nativeAdListener);
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        // A null result on code 1002 is ignored, as is a 1002 result that is not a success; only
        // code 1001 reaches onError.
        if (code == 1002 && result != null) {
            if (result.isSuccess()) {
                ValueSet success = result.values();
                if (success != null) {
                    // A missing key gives null here, which toNativeAds returns as is, so
                    // onNativeAdLoad may receive null.
                    List<?> list = success.objectValue(20030, List.class);
                    if (listener != null) {
                        List<TTNativeAd> nativeAds = toNativeAds(list);
                        listener.onNativeAdLoad(nativeAds);
                    }
                }
            }

        } else if (code == 1001) {
            if (listener != null) {
                // Example: a null result yields onError(-10000, "unknown error"); otherwise the
                // result's own code and message are used.
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() : "unknown error");
            }

        }
        return super.onEvent(code, result);
    }

    /**
     * Converts the list of bridges to TTNativeAd.
     */
    private List<TTNativeAd> toNativeAds(List<?> bridgeList) {
        // Null only when the input is null; an empty list, or one with no Bridge elements, gives
        // an empty list, and non-Bridge elements are skipped in order.
        List<TTNativeAd> ads = null;
        if (bridgeList != null) {
            ads = new ArrayList<>();
            for (int i = 0; i < bridgeList.size(); i++) {
                if (bridgeList.get(i) instanceof Bridge) {
                    ads.add(new NativeAdImpl((Bridge) bridgeList.get(i)));
                }
            }
        }

        return ads;
    }


    /**
     * Adapts the external calls of TTNativeAd to the Bridge mode.
     * Extended by {@link FeedAdListenerWrapper.FeedAdImpl} to implement the feed ad interface.
     */
    public static class NativeAdImpl implements TTNativeAd {
        /**
         * May be null; the action methods guard on hasBridge and then do nothing, while the
         * getters depend only on valueSet.
         */
        public final Bridge bridge;
        /**
         * Filled once in the constructor and never refreshed by this class; stays null when there
         * is no bridge or bridge.values() returns null. FeedAdImpl reads it directly.
         */
        public ValueSet valueSet;

        public NativeAdImpl(Bridge bridge) {
            this.bridge = bridge;
            // The guard keeps a null bridge from causing a NullPointerException during
            // construction.
            if (hasBridge()) {
                this.valueSet = bridge.values();
            }
        }

        public boolean hasBridge() {
            return bridge != null;
        }

        /**
         * Getters check this rather than hasBridge, since a bridge can exist while its value set
         * is null.
         */
        public boolean hasValueSet() {
            return valueSet != null;
        }

        @Override
        public Bitmap getAdLogo() {
            return hasValueSet() ? valueSet.objectValue(6058, Bitmap.class) : null;
        }

        @Override
        public View getAdView() {
            return hasValueSet() ? valueSet.objectValue(6081, View.class) : null;
        }

        @Override
        public int getAppCommentNum() {
            return hasValueSet() ? valueSet.intValue(6063) : 0;
        }

        @Override
        public int getAppScore() {
            return hasValueSet() ? valueSet.intValue(6062) : 0;
        }

        @Override
        public int getAppSize() {
            return hasValueSet() ? valueSet.intValue(6064) : 0;
        }

        @Override
        public String getButtonText() {
            return hasValueSet() ? valueSet.stringValue(6061) : null;
        }

        @Override
        public ComplianceInfo getComplianceInfo() {
            if (hasValueSet()) {
                // Compliance data sits behind its own Bridge under key 6071; each getter of the
                // returned object calls that bridge again, so no value is cached.
                Bridge adapter = valueSet.objectValue(6071, Bridge.class);
                if (adapter != null) {
                    return new ComplianceInfo() {

                        @Override
                        public String getAppName() {
                            return adapter.call(6052, null, String.class);
                        }

                        @Override
                        public String getAppVersion() {
                            return adapter.call(6053, null, String.class);
                        }

                        @Override
                        public String getDeveloperName() {
                            return adapter.call(6054, null, String.class);
                        }

                        @Override
                        public String getPermissionUrl() {
                            return adapter.call(60561, null, String.class);
                        }

                        @Override
                        public Map<String, String> getPermissionsMap() {
                            return adapter.call(6056, null, Map.class);
                        }

                        @Override
                        public String getPrivacyUrl() {
                            return adapter.call(6055, null, String.class);
                        }
                    };
                }
            }
            return null;
        }

        @Override
        public String getDescription() {
            return hasValueSet() ? valueSet.stringValue(6060) : null;
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            // The activity travels under key 20033, and the Bridge returned by call 6072 is
            // wrapped in AdDislikeImpl without a null check on it.
            if (hasBridge()) {
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create().add(20033, activity).build();
                Bridge mBridge = bridge.call(6072, v, Bridge.class);
                return new AdDislikeImpl(mBridge);
            }
            return null;
        }

        @Override
        public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog) {
            // The custom dialog variant sends the dialog under key 20014 with call code 6200, then
            // wraps the returned Bridge the same way.
            if (hasBridge()) {
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20014, dialog)
                        .build();
                Bridge mBridge = bridge.call(6200, v, Bridge.class);
                return new AdDislikeImpl(mBridge);
            }
            return null;
        }


        @Override
        public DislikeInfo getDislikeInfo() {
            if (hasValueSet()) {
                // Null is returned both when there is no value set and when key 6070 holds no
                // Bridge.
                Bridge none = valueSet.objectValue(6070, Bridge.class);
                if (none == null) {
                    return null;
                }
                return new DislikeInfo() {

                    @Override
                    public List<FilterWord> getFilterWords() {
                        // An empty or missing list gives null; a non-empty list whose elements are
                        // all non-Bridge gives an empty list, because the skipping happens after
                        // the size check.
                        List<?> list = none.call(6030, null, List.class);
                        if (list != null && list.size() > 0) {
                            List<FilterWord> innerList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) instanceof Bridge) {
                                    Bridge bridge = (Bridge) list.get(i);
                                    innerList.add(new FilterWordImpl(bridge));
                                }
                            }
                            return innerList;
                        }
                        return null;
                    }

                    @Override
                    public PersonalizationPrompt getPersonalizationPrompt() {
                        // Each call fetches the prompt Bridge again; null is returned when call
                        // 6035 yields none.
                        Bridge prompt = none.call(6035, null, Bridge.class);
                        if (prompt != null) {
                            return new PersonalizationPrompt() {

                                @Override
                                public String getName() {
                                    return prompt.call(6033, null, String.class);
                                }

                                @Override
                                public String getUrl() {
                                    return prompt.call(6031, null, String.class);
                                }
                            };
                        }
                        return null;
                    }
                };
            }
            return null;
        }

        @Override
        public DownloadStatusController getDownloadStatusController() {
            if (hasValueSet()) {
                // The controller is backed by a Bridge under key 6073; its two methods send calls
                // 6093 and 6092 with no parameters.
                Bridge none = valueSet.objectValue(6073, Bridge.class);
                if (none != null) {
                    return new DownloadStatusController() {
                        @Override
                        public void cancelDownload() {
                            none.call(6093, null, null);
                        }

                        @Override
                        public void changeDownloadStatus() {
                            none.call(6092, null, null);
                        }
                    };
                }
            }
            return null;
        }

        @Override
        public TTImage getIcon() {
            if (hasValueSet()) {
                // Each image field is fetched by its own call on the nested bridge; note the
                // NativeImage constructor takes height before width.
                Bridge mBridge = valueSet.objectValue(6066, Bridge.class);
                if (mBridge != null) {
                    int height = mBridge.call(6047, null, null);
                    int width = mBridge.call(6048, null, null);
                    String url = mBridge.call(6049, null, null);
                    double duration = mBridge.call(6050, null, null);
                    return new NativeImage(height, width, url, duration);
                }
            }
            return null;
        }

        @Override
        public List<TTImage> getImageList() {
            if (hasValueSet()) {
                // Returns null when key 6067 is absent, and an empty list when the list holds no
                // Bridge elements; each Bridge is read the same way as in getIcon.
                List<?> list = valueSet.objectValue(6067, List.class);
                if (list != null) {
                    List<TTImage> images = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof Bridge) {
                            Bridge mBridge = (Bridge) list.get(i);
                            int height = mBridge.call(6047, null, null);
                            int width = mBridge.call(6048, null, null);
                            String url = mBridge.call(6049, null, null);
                            double duration = mBridge.call(6050, null, null);
                            images.add(new NativeImage(height, width, url, duration));
                        }
                    }
                    return images;
                }
            }
            return null;
        }

        @Override
        public int getImageMode() {
            return hasValueSet() ? valueSet.intValue(6069) : 0;
        }

        @Override
        public int getInteractionType() {
            return hasValueSet() ? valueSet.intValue(6068) : 0;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return hasValueSet() ? valueSet.objectValue(6082, Map.class) : null;
        }

        @Override
        public MediationNativeManager getMediationManager() {
            // Not backed by the bridge: a new MediationNativeDefaultImpl is created on every call,
            // even when there is no bridge or value set.
            return new MediationNativeDefaultImpl();
        }

        @Override
        public String getSource() {
            return hasValueSet() ? valueSet.stringValue(6065) : null;
        }

        @Override
        public String getTitle() {
            return hasValueSet() ? valueSet.stringValue(6059) : null;
        }


        @Override
        public TTImage getVideoCoverImage() {
            if (hasValueSet()) {
                // Same field reads as getIcon, taken from the Bridge under key 6057.
                Bridge mBridge = valueSet.objectValue(6057, Bridge.class);
                if (mBridge != null) {
                    int height = mBridge.call(6047, null, null);
                    int width = mBridge.call(6048, null, null);
                    String url = mBridge.call(6049, null, null);
                    double duration = mBridge.call(6050, null, null);
                    return new NativeImage(height, width, url, duration);
                }
            }
            return null;
        }

        @Override
        public void loss(Double price, String loss_reason, String winBidder) {
            if (hasBridge()) {
                // Price, reason and winning bidder go under keys 20023, 20024 and 20025; setPrice
                // and win reuse key 20023 for their price.
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20023, price)
                        .add(20024, loss_reason)
                        .add(20025, winBidder)
                        .build();
                bridge.call(6089, v, null);
            }
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, TTNativeAd.AdInteractionListener listener) {
            if (hasBridge()) {
                // In this overload clickViews go under 20018 and creativeViews under 20019. The
                // overloads that also take clickOrCreativeViews shift clickViews to 20020 and
                // creativeViews to 20018 and put clickOrCreativeViews under 20019. Each overload
                // sends its own call code from 6074 to 6078.
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20015, container)
                        .add(20018, clickViews)
                        .add(20019, creativeViews)
                        .add(20034, new InteractionListenerWrapper(listener))
                        .build();
                bridge.call(6075, v, null);
            }
        }

        @Override
        public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> clickOrCreativeViews, TTNativeAd.AdInteractionListener listener, MediationViewBinder binder) {
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> clickOrCreativeViews, List<View> extraViews, View slideView, TTNativeAd.AdInteractionListener listener) {
            if (hasBridge()) {
                // The fullest overload: it adds extraViews under 20021 to the slideView under
                // 20022 and is sent as code 6078.
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20015, container)
                        .add(20020, clickViews)
                        .add(20018, creativeViews)
                        .add(20019, clickOrCreativeViews)
                        .add(20021, extraViews)
                        .add(20022, slideView)
                        .add(20034, new InteractionListenerWrapper(listener))
                        .build();
                bridge.call(6078, v, null);
            }
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> clickOrCreativeViews, View slideView, TTNativeAd.AdInteractionListener listener) {
            if (hasBridge()) {
                // Like the 6078 overload but without extraViews, sent as code 6077.
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20015, container)
                        .add(20020, clickViews)
                        .add(20018, creativeViews)
                        .add(20019, clickOrCreativeViews)
                        .add(20022, slideView)
                        .add(20034, new InteractionListenerWrapper(listener))
                        .build();
                bridge.call(6077, v, null);
            }
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View slideView, TTNativeAd.AdInteractionListener listener) {
            if (hasBridge()) {
                // Uses the short key layout of the 6075 overload plus the slideView under 20022,
                // sent as code 6076.
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20015, container)
                        .add(20018, clickViews)
                        .add(20019, creativeViews)
                        .add(20022, slideView)
                        .add(20034, new InteractionListenerWrapper(listener))
                        .build();
                bridge.call(6076, v, null);
            }
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, View clickView, TTNativeAd.AdInteractionListener listener) {
            if (hasBridge()) {
                // The single clickable view goes under its own key, 20016, instead of a list key.
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20015, container)
                        .add(20016, clickView)
                        .add(20034, new InteractionListenerWrapper(listener))
                        .build();
                bridge.call(6074, v, null);
            }
        }

        @Override
        public void render() {
            if (hasBridge()) {
                // Sent with no parameters; the render result is not returned here.
                bridge.call(6083, null, null);
            }
        }

        @Override
        public void setActivityForDownloadApp(Activity activity) {
            if (hasBridge()) {
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create().add(20033, activity).build();
                bridge.call(6080, v, null);
            }
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            if (hasBridge()) {
                // The callback is wrapped in DislikeCallbackWrapper under 20034 and sent together
                // with the activity under 20033.
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20034, new DislikeCallbackWrapper(callback))
                        .add(20033, activity)
                        .build();
                bridge.call(6085, v, null);
            }
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
            if (hasBridge()) {
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create().add(20014, dialog).build();
                // Unlike the other actions, this passes void.class as the expected return type;
                // the result is discarded either way.
                bridge.call(6086, v, void.class);
            }
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            if (hasBridge()) {
                // The download listener is wrapped before being sent under key 20034, the key each
                // listener-passing call here uses.
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20034, new DownloadListenerWrapper(listener))
                        .build();
                bridge.call(6079, v, null);
            }
        }

        @Override
        public void setExpressRenderListener(TTNativeAd.ExpressRenderListener listener) {
            if (hasBridge()) {
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create()
                        .add(20034, new ExpressRenderListenerWrapper(listener))
                        .build();
                bridge.call(6084, v, null);
            }
        }

        @Override
        public void setPrice(Double price) {
            if (hasBridge()) {
                // Sends only the price under 20023 with code 6090; win sends the same key with
                // code 6088.
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create().add(20023, price).build();
                bridge.call(6090, v, null);
            }
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            if (hasBridge()) {
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create().add(20033, activity).build();
                bridge.call(6087, v, null);
            }
        }

        @Override
        public void win(Double price) {
            if (hasBridge()) {
                ValueSet v = com.bytedance.sdk.openadsdk.api.ParamBuilder.create().add(20023, price).build();
                bridge.call(6088, v, null);
            }
        }

        @Override
        public void destroy() {
            if (hasBridge()) {
                // This class clears neither bridge nor valueSet, so the getters keep reading the
                // snapshot taken at construction.
                bridge.call(6091, null, null);
            }
        }
    }

    /**
     * Holds the fields read from an image bridge; it has no setters.
     */
    public static final class NativeImage extends TTImage {
        private final int width;
        private final int height;
        private final String imageUrl;
        private double duration;

        /**
         * Parameter order is height then width, the reverse of the field order; callers in this
         * file pass them in that order.
         */
        public NativeImage(int height, int width, String url, double duration) {
            this.height = height;
            this.width = width;
            this.imageUrl = url;
            this.duration = duration;
        }

        @Override
        public double getDuration() {
            return duration;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public boolean isValid() {
            // Needs positive height and width and a non-empty URL; duration is not checked.
            // Example: 0x100 with a URL is invalid, and 100x50 with "" is invalid.
            return height > 0 && width > 0 && imageUrl != null && imageUrl.length() > 0;
        }
    }

}
