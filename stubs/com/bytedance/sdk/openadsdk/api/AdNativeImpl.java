// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.adapter.DrawFeedAdListenerAdapter;
import com.bytedance.sdk.openadsdk.api.adapter.FeedAdListenerWrapper;
import com.bytedance.sdk.openadsdk.api.adapter.FullScreenVideoListenerAdapter;
import com.bytedance.sdk.openadsdk.api.adapter.RewardVideoAdListenerAdapter;

import java.util.Collections;

/** Loads placeholder ads: the app's listeners get them through the SDK's bridge wrappers; no fill before init or without a code id. */
public class AdNativeImpl implements TTAdNative {
    public static final int NO_FILL = 20001;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public AdNativeImpl(Context context) {
        this.context = context;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }

    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    public static Result result(boolean success, int code, String message, ValueSet values) {
        return new Result() {
            @Override
            public boolean isSuccess() {
                return success;
            }

            @Override
            public int code() {
                return code;
            }

            @Override
            public String message() {
                return message;
            }

            @Override
            public ValueSet values() {
                return values;
            }
        };
    }

    private static boolean fills(AdSlot slot) {
        return TTAdSdk.isInitSuccess() && slot != null && !TextUtils.isEmpty(slot.getCodeId());
    }

    /** Reports 1002 (loaded) with the ad under key, then each of the further codes; 1001 on no fill. */
    private void load(AdSlot slot, EventListener wrapper, int key, boolean list, int... then) {
        post(() -> {
            if (!fills(slot)) {
                wrapper.onEvent(1001, result(false, NO_FILL, "no fill", null));
                return;
            }
            AdBridge ad = new AdBridge(placeholder(context));
            // This always gives exactly one ad, whatever count the slot asked for, while CSJ may
            // return several.
            Result loaded = result(true, 0, null, ParamBuilder.create().add(key, list ? Collections.singletonList(ad) : ad).build());
            wrapper.onEvent(1002, loaded);
            for (int code : then) {
                wrapper.onEvent(code, loaded);
            }
        });
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        load(slot, new FeedAdListenerWrapper(listener), 20030, true);
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        load(slot, new DrawFeedAdListenerAdapter(listener), 20030, true);
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, new RewardVideoAdListenerAdapter(listener), 20003, false, 1004);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, new FullScreenVideoListenerAdapter(listener), 20002, false, 1004);
    }

    /**
     * The timeout is never used here, while CSJ fails the load once it passes.
     */
    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        post(() -> {
            if (!fills(slot)) {
                listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill"));
                return;
            }
            SplashAdImpl ad = new SplashAdImpl(placeholder(context));
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }

    /**
     * The timeout is ignored and onTimeout is never called here, while CSJ calls it when the
     * timeout ends.
     */
    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        post(() -> {
            if (fills(slot)) {
                listener.onSplashAdLoad(new SplashAdImpl(placeholder(context)));
            } else {
                listener.onError(NO_FILL, "no fill");
            }
        });
    }

    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        loadSplashAd(slot, listener, 0);
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> {
            if (fills(slot)) {
                listener.onNativeExpressAdLoad(Collections.singletonList(new ExpressAdImpl(placeholder(context))));
            } else {
                listener.onError(NO_FILL, "no fill");
            }
        });
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        // This gives the same placeholder as a native express load, while CSJ loads draw-format
        // express ads here.
        loadNativeExpressAd(slot, listener);
    }
}
