/*
 * Covers app start. A test application connects to a local backend before the real onCreate runs.
 * Tests then drive SplashActivity's consent dialog, the splash ad path, routing, and the requester
 * that stores switcher and tab configs in MMKV. The start of MainActivity is detected by polling
 * the application's started-activity queue. Config tests swap in a MockWebServer and reconnect to
 * a newly started backend in finally. The remaining tests build MainActivity to check the bottom
 * bar, the theater tabs read from stored config, and that recreation keeps a single first-tab
 * page.
 */
package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.SplashActivity;
import com.zennora.reader.wangshu.ui.WsReaderApplication;
import com.zennora.reader.wangshu.ui.activity.MainActivity;
import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment;
import com.zennora.reader.wangshu.view.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = WsStartTest.App.class, shadows = ShadowMMKV.class)
public class WsStartTest {
    public static class App extends WsReaderApplication {
        @Override
        public void onCreate() {
            // Connected before super.onCreate, so everything the application sets up during
            // creation already sees the backend address.
            BackendServer.connectApp(BackendServer.start());
            super.onCreate();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // Each round advances 20 ms of simulated time and sleeps 20 ms of real time, so short
            // timers and background replies both get a chance to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent awaitMainStarted() throws InterruptedException {
        // Peeking does not consume the intent; only once one exists is it taken and checked to
        // target MainActivity.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void firstStartAsksConsentSavesTheDeviceAuthAndOpensTheMainScreenWithItsBottomBar() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Tapping agree is followed by the device auth; afterwards the stored agree flag, token
        // and server device id are all checked.
        splash.getWindow().getDecorView().findViewById(R.id.privacy_agree_new).performClick();

        Intent main = awaitMainStarted();
        assertTrue(MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false));
        assertFalse(UserAccountUtils.getToken().isEmpty());
        assertFalse(UserAccountUtils.getServerDeviceId().isEmpty());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bar = activity.findViewById(R.id.ws_main_page_navigation);
        // The bottom navigation must hold five children.
        assertEquals(5, bar.getChildCount());
    }

    @Test
    public void thePrivacyDialogsAgreeButtonCallsOnAgreeAndItsDeclineButtonOnDecline() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View agree = splash.getWindow().getDecorView().findViewById(R.id.privacy_agree_new);
        View dialog = agree;
        while (!(dialog instanceof PrivacyPolicyDialog)) dialog = (View) dialog.getParent();
        List<String> calls = new ArrayList<>();
        ((PrivacyPolicyDialog) dialog).setListener(new PrivacyPolicyDialog.OnPrivatePolicyClickListener() {
            @Override
            public void onDecline() {
                calls.add("decline");
            }

            @Override
            public void onAgree() {
                calls.add("agree");
            }
        });
        // Agree and then decline are tapped on the same dialog; the list must hold each call once,
        // in that order.
        agree.performClick();
        dialog.findViewById(R.id.privacy_cancel_new).performClick();
        assertEquals(List.of("agree", "decline"), calls);
    }

    @Test
    public void nextStartSkipsTheDialogAndShowsTheSplashAdUntilItClosesIntoTheMainScreen() throws Exception {
        // With consent stored and post-consent init run by hand, the splash must skip the dialog,
        // so the agree button is absent.
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);
        ReaderApplication.getInstance().initAfterPrivacyAgreed();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getWindow().getDecorView().findViewById(R.id.privacy_agree_new));
        ViewGroup adContainer = splash.findViewById(R.id.fl_container);
        // One child in the ad container means the splash ad is shown; the main screen is awaited
        // after it.
        await(() -> adContainer.getChildCount() == 1);
        awaitMainStarted();
    }

    @Test
    public void theContainerRouteOpensTheMainScreen() throws Exception {
        ARouter.getInstance().build("/main/activity/container").navigation(RuntimeEnvironment.getApplication());
        awaitMainStarted();
    }

    @Test
    public void theSwitcherAnswersValuesAreKeptUnderTheKeysTheirReadersUse() throws Exception {
        MockWebServer server = new MockWebServer();
        // The response has no max value for the favourite setting, and its ad switch is the number
        // 1, which must be kept as a true boolean.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{\"quit_reader_dialog_interval_seconds\":300,"
                + "\"favorite_manual_playlet_min\":2,\"ad_video_info\":{\"ad_reward_video_count_down_switch\":1,\"ad_reward_video_count_down_time\":5}}}"));
        server.start();
        BackendServer.connectApp(server.url("/").toString());
        try {
            new WsMainRequester().loadSwitcherConfig();
            // Waits on one key and checks the rest after the backend is restored; all of them come
            // from this one response.
            await(() -> MMKVUtils.getInstance().getInt("mmkv_key_quit_reader_dialog_interval_seconds") == 300);
        } finally {
            server.shutdown();
            BackendServer.connectApp(BackendServer.start());
        }
        assertEquals(2, MMKVUtils.getInstance().getInt("mmkv_key_favorite_manual_playlet_min"));
        // The response carries no max value, so this key reads -1.
        assertEquals(-1, MMKVUtils.getInstance().getInt("mmkv_key_favorite_manual_playlet_max"));
        assertTrue(MMKVUtils.getInstance().getBoolean("mmkv_ad_reward_video_config_switch", false));
        assertEquals(5, MMKVUtils.getInstance().getInt("mmvk_ad_reward_video_config_count_down_time"));
    }

    @Test
    public void theConfigsTabListsAreKeptAndTheTheaterShowsThemOnTheNextStart() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{\"theater\":[{\"id\":2,\"name\":\"分类\"},"
                + "{\"id\":4,\"name\":\"推荐\",\"is_select\":1}],\"novel\":[{\"id\":7,\"name\":\"分类\"}]}}"));
        server.start();
        BackendServer.connectApp(server.url("/").toString());
        try {
            // The tab lists are stored as JSON strings; the novel list is parsed back with Gson to
            // check its first tab id.
            new WsMainRequester().loadTabConfig();
            await(() -> !MMKVUtils.getInstance().getString("mmkv_key_novel_tab_list").isEmpty());
        } finally {
            server.shutdown();
            BackendServer.connectApp(BackendServer.start());
        }
        List<com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean> novel = new Gson().fromJson(MMKVUtils.getInstance().getString("mmkv_key_novel_tab_list"),
                new TypeToken<List<com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean>>() { }.getType());
        assertEquals(7, novel.get(0).tabId); // the novel rank asks for its first tab

        // The new MainActivity reads the stored theater list, so its tab bar must show the two
        // stored tabs, with 推荐 second.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The container fragment is tagged f0, and index 1 of its fragments is the theater page.
        MainContainerFragment container = (MainContainerFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        TabLayout theater = container.fragments.get(1).requireView().findViewById(R.id.tab_layout);
        assertEquals(2, theater.getTabCount());
        assertEquals("推荐", ((TextView) theater.getTabAt(1).getCustomView().findViewById(R.id.ws_tv_tab_name)).getText().toString());
    }

    @Test
    public void aRecreatedMainPageKeepsOneFirstTabPage() throws Exception {
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);
        ReaderApplication.getInstance().initAfterPrivacyAgreed();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation restores saved fragments. Counting the children whose class matches the first
        // tab's page must give one, so a restored copy must not sit beside a new one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainContainerFragment container = (MainContainerFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        Class<?> home = container.fragments.get(0).getClass();
        assertEquals(1, container.getChildFragmentManager().getFragments().stream().filter(f -> f.getClass() == home).count());
    }
}
