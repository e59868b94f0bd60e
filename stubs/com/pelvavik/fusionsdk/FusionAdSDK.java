// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeAdListener;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAdListener;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2Listener;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAdListener;
import com.pelvavik.fusionsdk.model.AdCode;
import com.pelvavik.fusionsdk.model.FusionConfig;

import java.util.Collections;

/** Init succeeds for a config with an app id; loads fill only after that. */
public class FusionAdSDK {
    private static volatile boolean initialized;

    public static void init(Context context, FusionConfig config, IFusionAdSDKListener listener) {
        initialized = !TextUtils.isEmpty(config.getAppId());
        PlaceholderAds.post(() -> {
            if (initialized) {
                listener.onSdkInitSuccess();
            } else {
                listener.onSdkInitFail();
            }
        });
    }

    static boolean isInitialized() {
        return initialized;
    }

    public static void loadSplashAd2(Activity activity, AdCode adCode, SplashAd2Listener listener) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(adCode)) {
                listener.onSplashAdLoad(new SplashAd2(activity, listener));
            } else {
                listener.onError(PlaceholderAds.NO_FILL, 0, "no fill");
            }
        });
    }

    public static void loadRewardVideoAd(Activity activity, AdCode adCode, RewardVideoAdListener listener) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(adCode)) {
                listener.onRewardVideoAdLoad(new RewardVideoAd(listener));
            } else {
                listener.onError(PlaceholderAds.NO_FILL, 0, "no fill");
            }
        });
    }

    public static void loadNativeAd(Activity activity, AdCode adCode, NativeAdListener listener) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(adCode)) {
                listener.onNativeAdLoad(Collections.singletonList(new NativeAd(activity, listener)));
            } else {
                listener.onError(PlaceholderAds.NO_FILL, 0, "no fill");
            }
        });
    }

    public static void loadNativeExpressVideoAd(Activity activity, AdCode adCode, NativeExpressVideoAdListener listener) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(adCode)) {
                listener.onNativeExpressVideoAdLoad(Collections.singletonList(new NativeExpressVideoAd(activity, listener)));
            } else {
                listener.onError(PlaceholderAds.NO_FILL, 0, "no fill");
            }
        });
    }
}
