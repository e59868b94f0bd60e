/*
 * Runs the ad module's splash, reward video, draw feed and banner flows end to end under
 * Robolectric. Every backend call is answered by a MockWebServer dispatcher that logs each path
 * and body. Setup points the shared Retrofit at that server, empties the process-wide draw ad
 * cache, starts LianAdSdk, and waits until the SDK reports success and the strategy profile is
 * stored. Listener callbacks append to events, and the tests check either their order or the
 * logged request bodies.
 */
package com.zennora.reader.jinshu.module_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.base.AdOptions;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.data.repository.AdReportRepository;
import com.zennora.reader.jinshu.module_ad.gromore.CSJGroMoreAdNativeAd;
import com.zennora.reader.jinshu.module_ad.gromore.CSJGroMoreNativeAdvAdapterImpl;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.jinshu.module_ad.manager.BannerCacheManager;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.jinshu.module_ad.strategy.profile.ProfileProperties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Ads through the strategy profile the backend sends: CSJ is set up with an app id, KS is not. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AdFlowsTest {
    /**
     * app_keys gives di 8 the ak 5001 and gives di 64 an empty ak. Slots 69 and 71 put dsp 64 in
     * the first layer at deal price 20 and dsp 8 after it. Slot 71 uses priorities 10 and 20,
     * leaving gaps between layers that the fallback must still cross.
     */
    private static final String PROFILE = "{\"code\":0,\"data\":{\"app_keys\":[{\"di\":8,\"ak\":\"5001\"},{\"di\":64,\"ak\":\"\"}],\"slots\":["
            + slot("1", "{\"dsp_id\":8,\"pl_slot_id\":\"csj-1\",\"priority\":1,\"group\":1,\"deal_price\":10}")
            + "," + slot("64", "{\"dsp_id\":8,\"pl_slot_id\":\"csj-64\",\"priority\":1,\"group\":1,\"deal_price\":10}")
            + "," + slot("67", "{\"dsp_id\":8,\"pl_slot_id\":\"csj-67\",\"priority\":1,\"group\":1,\"deal_price\":10}")
            + "," + slot("69", "{\"dsp_id\":64,\"pl_slot_id\":\"ks-69\",\"priority\":1,\"group\":1,\"deal_price\":20},"
            + "{\"dsp_id\":8,\"pl_slot_id\":\"csj-69\",\"priority\":2,\"group\":1,\"deal_price\":10}")
            + "," + slot("71", "{\"dsp_id\":64,\"pl_slot_id\":\"ks-71\",\"priority\":10,\"group\":1,\"deal_price\":20},"
            + "{\"dsp_id\":8,\"pl_slot_id\":\"csj-71\",\"priority\":20,\"group\":1,\"deal_price\":10}") + "]}}";
    /**
     * Canned bodies keyed by request path. Any other path gets a code 0 reply with an empty
     * result.
     */
    private static final Map<String, String> REPLIES = new HashMap<>();

    static {
        REPLIES.put("/v3/ad/profile", PROFILE);
        REPLIES.put("/v3/rewardvideo/startreport", "{\"code\":0,\"result\":{\"order_id\":\"o-1\"}}");
        REPLIES.put("/v3/report2", "{\"code\":0,\"result\":{\"stop_report\":false}}");
        REPLIES.put("/v3/rewardvideo/endreport", "{\"code\":0,\"result\":{\"unlock_num\":2}}");
    }

    /**
     * Synchronized because the dispatcher adds entries from MockWebServer's threads while the test
     * thread reads the list.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Callback names in arrival order; several tests compare its exact contents.
     */
    private final List<String> events = new ArrayList<>();
    private MockWebServer server;
    private Application app;

    /**
     * Builds one scene entry. slot_id is the scene, map_slot_id is the scene with the prefix m-,
     * and dspSlots is spliced in raw as the body of the dsp_slots array. For example, slot("1", x)
     * gives slot_id 1 and map_slot_id m-1.
     */
    private static String slot(String scene, String dspSlots) {
        return "{\"slot_id\":\"" + scene + "\",\"map_slot_id\":\"m-" + scene + "\",\"req_mode\":8,\"req_timeout\":5000,\"dsp_slots\":[" + dspSlots + "]}";
    }

    @Before
    public void startSdk() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKVUtils.getInstance().init(app);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each request is logged as its path, a space, then its body. Tests search
                // requests.toString() for exact JSON fragments such as the startreport body.
                requests.add(request.getPath() + " " + request.getBody().readUtf8());
                String reply = REPLIES.get(request.getPath());
                return new MockResponse().setBody(reply != null ? reply : "{\"code\":0,\"result\":{}}");
            }
        });
        server.start();
        RetrofitClient.getInstance();
        // Rebuilds the shared Retrofit with only the base URL changed, so the ad code's requests
        // reach this server.
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build();

        // the draw ad cache is kept for the process: drop the ads and loaders that earlier tests' pages left in it
        AdDrawCacheManager.getInstance().adCache.clear();
        AdDrawCacheManager.getInstance().loaders.clear();
        // Resets the loading flag together with the emptied caches, so no state from an earlier
        // test's load remains.
        AdDrawCacheManager.getInstance().isLoading.set(false);
        // Starts the SDK for user u1. Initialisation and the profile fetch finish later, which is
        // why the next line waits.
        LianAdSdk.init(app, "u1", new AdOptions.Builder().setPkgName(app.getPackageName()).build());

        // Polls for up to 15 s until TTAdSdk reports success and ProfileProperties holds the slot
        // for m-69, which means the profile reply has been parsed and saved.
        await(() -> TTAdSdk.isInitSuccess() && new ProfileProperties(app).getDspAdSlotInfo("m-69") != null);
        // The profile request body must carry a req_id. The full request log serves as the failure
        // message.
        assertTrue(requests.toString(), requests.toString().contains("/v3/ad/profile {\"req_id\":"));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AdReportRepository.getInstance().adService = null; // it keeps this server's address for later tests' ads
    }

    @Test
    public void splashIsLoadedShownAndClosed() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        SplashCacheManager.getInstance().loadSplashAd(new WeakReference<>(activity), new WeakReference<>(container),
                new SplashCacheManager.SplashAdCacheListener() {
                    @Override
                    public void onAdLoaded() {
                        events.add("loaded");
                    }

                    @Override
                    public void onAdFailed(int errorCode, String errorMsg) {
                        events.add("failed " + errorMsg);
                    }

                    @Override
                    public void onAdClose() {
                        events.add("closed");
                    }

                    @Override
                    public void onAdClick() {
                        events.add("click");
                    }
                });
        // Waits for the first callback, then checks that the splash view was added to the
        // container.
        await(() -> !events.isEmpty());
        assertEquals(1, container.getChildCount());
        // Advancing the main looper clock by five seconds runs the delayed main-thread work that
        // leads to onAdClose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Exactly loaded then closed, with no failure or click in between.
        assertEquals("[loaded, closed]", events.toString());
    }

    @Test
    public void rewardVideoGrantsItsRewardAndTheUnlockIsReported() throws Exception {
        // One-element arrays let the lambdas store results that the test thread then reads.
        final String[] order = new String[1];
        final int[] unlocked = new int[1];
        // Prize type 1 and collection c1 appear verbatim in the logged startreport body. The
        // reply's order id o-1 is then passed into the ecpm and end reports.
        AdReportRepository.getInstance().reportAdStart(1, "c1", result -> order[0] = result.getData().getOrder_id());
        await(() -> order[0] != null);

        // On play, reports the ecpm under order o-1 with the slot that played. On close, reports
        // the end and keeps the returned unlock_num.
        showReward("64", (ecpm, codeId) -> AdReportRepository.getInstance().reportAdEcpm(ecpm, order[0], codeId, result -> events.add("ecpm reported")),
                () -> AdReportRepository.getInstance().reportAdEnd(order[0], result -> unlocked[0] = result.getData().getUnlock_num()));
        await(() -> unlocked[0] > 0 && events.contains("ecpm reported"));

        assertTrue(events.toString(), events.containsAll(Arrays.asList("play csj-64", "reward", "close", "ecpm reported")));
        // 2 is the unlock_num from the canned endreport reply.
        assertEquals(2, unlocked[0]);
        String reports = requests.toString();
        assertTrue(reports, reports.contains("/v3/rewardvideo/startreport {\"prize_type\":1,\"collection_id\":\"c1\"}"));
        // The ecpm report ties the order to the slot that played, csj-64.
        assertTrue(reports, reports.contains("\"slot_request_id\":\"o-1\",\"slot_id\":\"csj-64\""));
        assertTrue(reports, reports.contains("/v3/rewardvideo/endreport {\"order_id\":\"o-1\"}"));
    }

    @Test
    public void aNetworkWithoutFillFallsThroughToTheNextLayer() throws Exception {
        // Scene 69 lists dsp 64 first, yet the expected events show only csj-69 playing and no
        // failure, so the empty layer is passed over without reaching the listener.
        showReward("69", (ecpm, codeId) -> {
        }, () -> {
        });
        await(() -> events.contains("close"));

        assertEquals("[play csj-69, reward, close]", events.toString());
    }

    @Test
    public void layersWhosePrioritiesAreNotConsecutiveAreAllTried() throws Exception {
        // Same layout as scene 69 but with priorities 10 and 20; again only the csj-71 play is
        // expected.
        showReward("71", (ecpm, codeId) -> {
        }, () -> {
        });
        await(() -> events.contains("close"));

        assertEquals("[play csj-71, reward, close]", events.toString());
    }

    @Test
    public void drawAdIsCachedThenRenderedIntoTheFeed() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The preload for scene 67 calls its listener once an ad is cached.
        AdDrawCacheManager.getInstance().preloadAd("67", activity, () -> events.add("ready"));
        await(() -> events.contains("ready"));
        assertTrue(AdDrawCacheManager.getInstance().hasCachedAd("67"));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        // A dynamic proxy records the name of every AdDrawListener method called. The test
        // therefore waits only for onRenderSuccess and ignores the interface's other callbacks.
        AdDrawCacheManager.getInstance().renderAd("67", container, new HashMap<>(), (AdDrawListener) Proxy.newProxyInstance(
                AdDrawListener.class.getClassLoader(), new Class<?>[]{AdDrawListener.class}, (proxy, method, args) -> events.add(method.getName())));
        await(() -> events.contains("onRenderSuccess"));

        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aSecondPreloadOfTheSceneTellsItsOwnListener() throws Exception {
        Activity first = Robolectric.setupActivity(Activity.class);
        AdDrawCacheManager.getInstance().preloadAd("67", first, () -> events.add("first ready"));
        await(() -> events.contains("first ready"));
        AdDrawCacheManager.getInstance().adCache.clear(); // the feed has shown the cached ads

        Activity second = Robolectric.setupActivity(Activity.class);
        // A second preload from another activity must notify its own listener. The exact list
        // below shows that each listener fired once.
        AdDrawCacheManager.getInstance().preloadAd("67", second, () -> events.add("second ready"));
        await(() -> events.contains("second ready"));

        assertEquals("[first ready, second ready]", events.toString());
    }

    @Test
    public void bannerLoadsForTwoScenesAtOnceEachReachTheirOwnCaller() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Both loads start before either finishes. Each listener must receive the slot for its own
        // scene, not the other scene's.
        BannerCacheManager.getInstance().loadBannerAd(new WeakReference<>(activity), "1", false, bannerListener("reader"));
        BannerCacheManager.getInstance().loadBannerAd(new WeakReference<>(activity), "64", false, bannerListener("playlet"));
        await(() -> events.size() == 2);

        // Sorted because the two loads may finish in either order.
        Collections.sort(events);
        assertEquals("[playlet csj-64, reader csj-1]", events.toString());
    }

    @Test
    public void aGroMoreFeedVideoStillTellsItsMediaListenerOnceItsViewsAreRegistered() {
        TTFeedAd.VideoAdListener[] onAd = new TTFeedAd.VideoAdListener[1]; // the ad keeps one video listener
        // The proxied TTFeedAd captures the video listener the adapter installs, reports video
        // image mode, and returns 0 for int methods and null for all others.
        TTFeedAd ad = (TTFeedAd) Proxy.newProxyInstance(TTFeedAd.class.getClassLoader(), new Class<?>[]{TTFeedAd.class}, (proxy, method, args) -> {
            if (method.getName().equals("setVideoAdListener")) onAd[0] = (TTFeedAd.VideoAdListener) args[0];
            return method.getName().equals("getImageMode") ? (Object) TTAdConstant.IMAGE_MODE_VIDEO : method.getReturnType() == int.class ? (Object) 0 : null;
        });
        Activity activity = Robolectric.setupActivity(Activity.class);
        CSJGroMoreNativeAdvAdapterImpl adapter = new CSJGroMoreNativeAdvAdapterImpl(new TKBean(8, "", "5001", "67", "m-67", "csj-67", 8, 0, 10), 0, ad, 10);
        IMedia media = new CSJGroMoreAdNativeAd(adapter, ad).getMedia(activity);
        media.setListener((NativeAdMediaListener) Proxy.newProxyInstance(NativeAdMediaListener.class.getClassLoader(),
                new Class<?>[]{NativeAdMediaListener.class}, (proxy, method, args) -> events.add(method.getName())));
        FrameLayout container = new FrameLayout(activity);
        // Views are registered after setListener. The test checks that the media listener still
        // receives video events after this call.
        media.registerViewForInteraction(container, false, true, new ArrayList<>(), null, null, container, null, null, null, null, null, null, null);

        // Fires the captured SDK callbacks by hand. They must reach the media listener as
        // onVideoStart and then onVideoCompleted.
        onAd[0].onVideoAdStartPlay(ad);
        onAd[0].onVideoAdComplete(ad);
        assertEquals("[onVideoStart, onVideoCompleted]", events.toString());
    }

    /**
     * Shows a reward ad for the scene on a fresh activity. Listener callbacks are logged to events
     * and forwarded to the given hooks.
     */
    private void showReward(String scene, BiConsumer<String, String> onPlay, Runnable onClose) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RewardCacheManager.getInstance().showRewardAd(scene, activity, new HashMap<>(), new RewardCacheManager.RewardListener() {
            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
                events.add("failed " + errorMsg);
            }

            @Override
            public void onAdVideoPlay(String ecpm, String codeId) {
                // codeId is the slot that played, for example csj-64, and the tests compare it.
                events.add("play " + codeId);
                onPlay.accept(ecpm, codeId);
            }

            @Override
            public void onAdClose(boolean playCompleted) {
                events.add("close");
                onClose.run();
            }

            @Override
            public void onReward() {
                events.add("reward");
            }
        }, false);
    }

    /**
     * Tags each banner result with the caller name and the slot id, so the test can tell which
     * load reached which listener.
     */
    private BannerCacheManager.BannerAdListener bannerListener(String caller) {
        return new BannerCacheManager.BannerAdListener() {
            @Override
            public void onAdLoaded(String sceneId, LianAdvNativeAd ad) {
                events.add(caller + " " + ad.getPlatformAdId());
            }

            @Override
            public void onAdFailed(String sceneId, int code, String message) {
                events.add(caller + " failed " + sceneId);
            }
        };
    }

    /**
     * Polls about every 20 ms of real time, advancing the main looper clock by 100 ms each round
     * so posted and delayed callbacks run. Fails with "timed out" after 15 s.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
