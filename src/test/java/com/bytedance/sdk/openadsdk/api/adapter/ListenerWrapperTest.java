/*
 * Tests the adapters that turn bridge events into callbacks on the app-facing ad listeners. An
 * event is an integer code plus a Result whose ValueSet holds values under integer keys. Every
 * listener callback appends its arguments to calls, and each test compares calls with the expected
 * sequence. RecordingBridge records each call(...) it receives and exposes a View and itself in
 * its values, so tests can check what a wrapper read and forwarded.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.api.ParamBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerWrapperTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private final List<Object> calls = new ArrayList<>();

    private final TTAdNative.FeedAdListener feedListener = new TTAdNative.FeedAdListener() {
        @Override
        public void onError(int code, String message) {
            // Errors are recorded as "code message"; for example, -10000 and "unknown error"
            // become "-10000 unknown error".
            calls.add(code + " " + message);
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            calls.add(ads);
        }
    };

    /**
     * Builds a Result with the given success flag, code and values. Its message is always "msg".
     */
    private static Result result(boolean success, int code, ValueSet values) {
        return new Result() {
            public boolean isSuccess() { return success; }
            public int code() { return code; }
            public String message() { return "msg"; }
            public ValueSet values() { return values; }
        };
    }

    /** Records the calls made on it; its values hold an ad view under 6081. */
    private class RecordingBridge implements Bridge {
        final View view = new View(RuntimeEnvironment.getApplication());

        @Override
        public <T> T call(int code, ValueSet params, Class<T> type) {
            // Records the call code and the params under 20054 (long), 20051 and 20050 (ints),
            // then returns null. reportVideoError(1500L, 7, 9) shows these keys carry its first,
            // second and third arguments.
            calls.add(Arrays.asList(code, params.longValue(20054), params.intValue(20051), params.intValue(20050)));
            return null;
        }

        @Override
        public ValueSet values() {
            // getAdView reads the View stored under 6081. The bridge also puts itself under 6104.
            return ParamBuilder.create().add(6081, view).add(6104, this).build();
        }
    }

    @Test
    public void feedLoadReachesTheAppListenerThroughTheWrapper() {
        // The init callbacks do nothing; the test checks only what reaches feedListener.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("5001").build(), new TTAdSdk.InitCallback() {
            public void success() { }
            public void fail(int code, String msg) { }
        });
        TTAdSdk.getAdManager().createAdNative(RuntimeEnvironment.getApplication())
                .loadFeedAd(new AdSlot.Builder().setCodeId("901").build(), feedListener);
        // Runs the tasks posted to the main looper, so the load callback has fired before the
        // assertions.
        ShadowLooper.idleMainLooper();

        List<?> ads = (List<?>) calls.get(0);
        assertEquals(1, ads.size());
        assertNotNull(((TTNativeAd) ads.get(0)).getAdView());
    }

    @Test
    public void loadKeepsOnlyBridgeEntriesInOrder() {
        RecordingBridge bridge = new RecordingBridge();
        // Event 1002 with a successful Result carries a list under 20030. Only the Bridge element
        // becomes an ad, and the String is skipped.
        new FeedAdListenerWrapper(feedListener).onEvent(1002,
                result(true, 0, ParamBuilder.create().add(20030, Arrays.asList("not an ad", bridge)).build()));

        List<?> ads = (List<?>) calls.get(0);
        assertEquals(1, ads.size());
        assertSame(bridge.view, ((TTFeedAd) ads.get(0)).getAdView());
    }

    @Test
    public void errorWithoutResultFallsBackToUnknownError() {
        // Event 1001 with a null Result falls back to code -10000 and "unknown error".
        new FeedAdListenerWrapper(feedListener).onEvent(1001, null);
        assertEquals(Arrays.asList("-10000 unknown error"), calls);
    }

    @Test
    public void failedLoadCallsNoListener() {
        // With success false and code 3, neither onError nor onFeedAdLoad is called.
        new FeedAdListenerWrapper(feedListener).onEvent(1002, result(false, 3, ParamBuilder.create().build()));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void customVideoErrorReportCarriesPositionWhatAndExtra() {
        // FeedAdImpl wraps the bridge directly, so getCustomVideo's report reaches
        // RecordingBridge.call as code 1036.
        TTFeedAd ad = new FeedAdListenerWrapper.FeedAdImpl(new RecordingBridge());
        ad.getCustomVideo().reportVideoError(1500L, 7, 9);
        assertEquals(Arrays.asList(Arrays.asList(1036, 1500L, 7, 9)), calls);
    }

    @Test
    public void cachedRewardAdIsReadFromItsOwnKey() {
        RecordingBridge bridge = new RecordingBridge();
        new RewardVideoAdListenerAdapter(new TTAdNative.RewardVideoAdListener() {
            public void onError(int code, String message) { calls.add("error"); }
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) { calls.add("load"); }
            public void onRewardVideoCached() { calls.add("cached"); }
            public void onRewardVideoCached(TTRewardVideoAd ad) { calls.add(ad); }
        }).onEvent(1004, result(true, 0, ParamBuilder.create().add(20003, bridge).build()));

        assertEquals(1, calls.size());
        assertTrue(calls.get(0) instanceof TTRewardVideoAd);
    }

    @Test
    public void videoProgressComesFromPositionAndDurationValues() {
        new FeedVideoListenerAdapter(new TTFeedAd.VideoAdListener() {
            public void onVideoLoad(TTFeedAd ad) { }
            public void onVideoError(int errorCode, int extraCode) { }
            public void onVideoAdStartPlay(TTFeedAd ad) { }
            public void onVideoAdPaused(TTFeedAd ad) { }
            public void onVideoAdContinuePlay(TTFeedAd ad) { }
            public void onProgressUpdate(long current, long duration) { calls.add(current + "/" + duration); }
            public void onVideoAdComplete(TTFeedAd ad) { }
        }).onEvent(1025, result(true, 0, ParamBuilder.create().add(20052, 3000L).add(20053, 15000L).build()));

        assertEquals(Arrays.asList("3000/15000"), calls);
    }

    @Test
    public void imageNeedsSizeAndUrlToBeValid() {
        // The images differ only in their first argument: 0 makes one invalid, while 50 with the
        // same URL and the same other values makes it valid.
        assertFalse(new NativeAdListenerWrapper.NativeImage(0, 100, "http://img", 0).isValid());
        assertTrue(new NativeAdListenerWrapper.NativeImage(50, 100, "http://img", 0).isValid());
    }
}
