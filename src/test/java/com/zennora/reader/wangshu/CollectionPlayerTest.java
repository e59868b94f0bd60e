/*
 * Exercises the short-drama collection page end to end against a local backend. A fresh guest
 * signs in and the ad SDK starts, then CollectionActivity opens a drama. Each test drives the
 * episode pager by setting the shared scroll position and polling fragment fields. Lock,
 * reward-unlock, VIP sheet, draw-ad and recommendation flows are checked through the backend's
 * recorded requests (unlocks, reward_orders, orders) as well as the views. Ad state that outlives
 * a test is reset after each one. The test that swaps in a MockWebServer reconnects the app to a
 * shared backend in a finally block.
 */
package com.zennora.reader.wangshu;

import static com.zennora.reader.jinshu.homepage.HomeContentContainerTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zennora.reader.AppStart;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdOptions;
import com.zennora.reader.jinshu.module_ad.data.bean.AdConfigBean;
import com.zennora.reader.jinshu.module_ad.data.repository.AdReportRepository;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.jinshu.module_ad.strategy.profile.ProfileProperties;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionPlayBindingImpl;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.fragment.AdDrawFragment;
import com.zennora.reader.wangshu.ui.fragment.CollectionFragment;
import com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment;
import com.zennora.reader.wangshu.view.VipChargeBottomView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Drama 201 of the backend has three episodes, two of them free. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class CollectionPlayerTest {

    /**
     * Polls for up to 15 seconds. Each round advances the main looper by 200 ms of simulated time
     * and sleeps 20 ms of real time, so background network threads can deliver results. The final
     * assert fails the test if the condition is still false at the deadline.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The app starts the ad SDK before any page; the unlock slot comes with the backend's ad profile. Each test signs in its own guest, so no unlock of another test reaches it. */
    @Before
    public void setUp() throws Exception {
        // A thread-safe list, because the login callback is read by await's polling on the main
        // thread.
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        LianAdSdk.init(RuntimeEnvironment.getApplication(), "u1", new AdOptions.Builder().setPkgName(RuntimeEnvironment.getApplication().getPackageName()).build());
        // Waits for both the SDK's init and the backend's ad profile to carry the slot info before
        // media is registered, so the unlock flow has its slot.
        await(() -> TTAdSdk.isInitSuccess() && new ProfileProperties(RuntimeEnvironment.getApplication()).getDspAdSlotInfo("m-64") != null);
        AppStart.registerMedia();
    }

    /** Ad state is process-wide: the report service keeps the backend's address and a draw-ad load left running blocks every scene's loads. */
    @After
    public void resetAdState() {
        // Nulling drops the kept service, so a later test does not reuse this test's backend
        // address.
        AdReportRepository.getInstance().adService = null;
        AdDrawCacheManager.getInstance().isLoading.set(false);
    }

    private static CollectionFragment open() throws InterruptedException {
        return open(201L, 3);
    }

    /**
     * Builds the activity through setup with the drama id as an extra. It then waits until the
     * pager adapter lists exactly the given episode count; any other count times out the await.
     */
    private static CollectionFragment open(long drama, int episodes) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("collection_id", drama);
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        CollectionFragment page = (CollectionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> page.adapter != null && page.adapter.getItemCount() == episodes);
        return page;
    }

    /** Moves to the locked third episode, where the lock pop opens. */
    private static void toLockedEpisode(CollectionFragment page) throws InterruptedException {
        // Index 2 is the third episode. Past the two free episodes the page must show a lock pop,
        // either the plain one or the V2 variant.
        page.states.scrollPosition.set(2);
        await(() -> page.lockShowing && (page.lockPopView != null || page.lockPopViewV2 != null));
    }

    /** A logged-in user with the VIP switch on moves to the locked third episode, whose lock pop has the member button. */
    private static CollectionFragment lockedWithVip() throws InterruptedException {
        // Both flags must be set for the V2 pop; vipSheet dereferences lockPopViewV2 directly.
        UserAccountUtils.setLoggedIn(true);
        MMKVUtils.getInstance().putBoolean("mmkv_show_or_hide_vip", true);
        CollectionFragment page = open();
        toLockedEpisode(page);
        return page;
    }

    /** Taps the lock pop's member button and waits for the VIP sheet's plans. */
    private static VipChargeBottomView vipSheet(CollectionFragment page) throws InterruptedException {
        page.lockPopViewV2.binding.viewLockButtonBgMember.performClick();
        // The sheet's plan list fills only after its request returns, so both the view and a
        // non-empty plan list are awaited.
        await(() -> page.vipChargeView != null && !page.vipChargeView.vipItems.isEmpty());
        return page.vipChargeView;
    }

    @Test
    public void openingADramaPlaysItsFirstEpisode() throws Exception {
        CollectionFragment page = open();
        await(() -> {
            // Pager child fragments are tagged "f" plus the adapter's item id; every test here
            // finds an episode's fragment this way.
            CollectionVideoPlayFragment episode = (CollectionVideoPlayFragment) page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0));
            return episode != null && episode.shortVideoView != null && episode.shortVideoView.isPlaying();
        });
        assertEquals(0, page.currentPosition);
        // A value of 2 means only the two free episodes are open; the third is still locked.
        assertEquals(2, page.maxUnlockNumber);
        // the player fills the page
        assertEquals(page.requireActivity().findViewById(android.R.id.content).getHeight(), page.requireView().getHeight());
        // the drama row and the favourite star show over the first episode
        android.view.View episode = page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0)).requireView();
        // The title joins the drama name, the current episode and the total count.
        assertEquals("逆袭归来 · 第1集 · 全3集", ((android.widget.TextView) episode.findViewById(R.id.tv_recomment_bottom_collection_title)).getText().toString());
        assertTrue(episode.findViewById(R.id.tv_recomment_bottom_collection_title).isShown() && episode.findViewById(R.id.layout_collection).isShown());
    }

    @Test
    public void draggingTheSeekBarShowsTheTimeGroupAndHidesTheDramaRow() throws Exception {
        CollectionFragment page = open();
        await(() -> page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0)) instanceof CollectionVideoPlayFragment
                && page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0)).getView() != null);
        CollectionVideoPlayFragment episode = (CollectionVideoPlayFragment) page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0));
        WsFragmentCollectionPlayBindingImpl binding = DataBindingUtil.getBinding(episode.requireView());

        // executePendingBindings applies the changed bound state at once, so visibility can be
        // read without waiting for a frame.
        episode.setSeeking(true);
        binding.executePendingBindings();
        assertEquals(android.view.View.VISIBLE, binding.mboundView5.getVisibility());
        assertFalse(episode.requireView().findViewById(R.id.layout_collection).isShown());

        episode.setSeeking(false);
        binding.executePendingBindings();
        assertEquals(android.view.View.GONE, binding.mboundView5.getVisibility());
        assertTrue(episode.requireView().findViewById(R.id.layout_collection).isShown());
    }

    @Test
    public void pagesPrependedByARefreshGoBeforeThePlayingEpisode() throws Exception {
        CollectionFragment page = open();
        // Kept so its fragment can still be found after the list shifts. Its tag is built from the
        // bean's hashCode, which here serves as its item id.
        RecommentContentBean playing = page.adapter.getItems().get(0);
        RecommentContentBean earlier = new RecommentContentBean();
        earlier.itemType = 1; // a default page

        // Prepending one item must move the current position from 0 to 1, so the same episode
        // stays on screen instead of the new page taking index 0.
        page.adapter.prependItems(Collections.singletonList(earlier));

        await(() -> page.currentPosition == 1);
        assertTrue(page.getChildFragmentManager().findFragmentByTag("f" + playing.hashCode()).requireView().isShown());
    }

    @Test
    public void skippingTheDrawAdPageMovesOnToTheEpisodeAfterIt() throws Exception {
        // The cached draw ad is awaited first, because the rate change below can only insert an ad
        // that is already loaded.
        CollectionFragment page = open(203L, 3); // 归乡记: two free episodes, no history from the other cases
        await(() -> AdDrawCacheManager.getInstance().hasCachedAd("67"));
        AdConfigBean.AdDrawConfigBean draw = AdConfigHelper.getInstance().adConfig.getAd_draw_config();
        int rate = draw.theaterCollectionRate;
        // After the rate change the adapter grows from 3 to 4 items: 第1集, 第2集, the ad, then 第3集.
        // The original rate is put back at the end.
        draw.theaterCollectionRate = 1; // the second episode puts the ad after it, before 第3集
        page.states.scrollPosition.set(1);
        await(() -> page.adapter.getItemCount() == 4);
        // After the insert, index 2 is the ad page.
        page.states.scrollPosition.set(2);
        await(() -> page.currentPosition == 2 && page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(2)) instanceof AdDrawFragment);
        android.view.View skip = page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(2)).requireView().findViewById(R.id.tv_ad_draw_skip);
        await(skip::isShown);

        tap(skip);

        await(() -> page.currentPosition == 3); // 第3集, not back on 第2集
        draw.theaterCollectionRate = rate;
    }

    @Test
    public void aLockedEpisodeIsUnlockedByARewardVideo() throws Exception {
        CollectionFragment page = open();
        toLockedEpisode(page);
        // The count is read before the tap, so the check after it counts only this unlock even
        // when earlier records exist.
        int unlocks = BackendServer.records("unlocks").size();

        tap(page.lockPopView.binding.tvLockButton);

        // maxUnlockNumber moving from 2 to 3 shows the third episode opened. The backend must also
        // hold a finished reward order for drama 201 and exactly one new unlock record.
        await(() -> page.maxUnlockNumber == 3);
        assertTrue(BackendServer.records("reward_orders").stream().anyMatch(r -> r.has("done") && "201".equals(r.get("collection_id").getAsString())));
        assertEquals(unlocks + 1, BackendServer.records("unlocks").size());
    }

    @Test
    public void aFingerBesideTheLockPopsButtonStartsNoAdAndItsCrossClosesIt() throws Exception {
        MMKVUtils.getInstance().putBoolean("mmkv_show_or_hide_vip", false); // the plain lock pop, whatever ran before
        CollectionFragment page = open(202L, 2); // closing goes back to the free episode: drama 201's history stays on its first
        page.states.scrollPosition.set(1);
        // Index 1 is drama 202's locked second episode. The plain pop is required here because the
        // taps below use lockPopView.
        await(() -> page.lockShowing && page.lockPopView != null);

        // The tap lands on the title beside the button; the null loading pop asserted later shows
        // it started no reward video.
        tap(page.lockPopView.binding.tvLockTitle);
        tap(page.lockPopView.binding.ivLockClose);

        assertFalse(page.lockPopView.isShow());
        assertNull(page.loadingPopView); // the reward video's loading never started
    }

    @Test
    public void leavingADramaOffersAllThreeRecommendationsSideBySide() throws Exception {
        CollectionFragment page = open();
        // The pop must exist before back is pressed, so that the back press can show it.
        await(() -> page.recommendBookPop != null);

        page.requireActivity().getOnBackPressedDispatcher().onBackPressed();

        // Three child views in the recycler means all three recommendations are laid out at once.
        await(() -> page.recommendBookPop.isShow() && page.recommendBookPop.binding.rvRecommend.getChildCount() == 3);
    }

    @Test
    public void aVipChargeTheBackendLeavesUnpaidKeepsTheEpisodeLocked() throws Exception {
        UserAccountUtils.setLoggedIn(true);
        MMKVUtils.getInstance().putBoolean("mmkv_show_or_hide_vip", true);
        CollectionFragment page = open();
        toLockedEpisode(page);

        page.lockPopViewV2.binding.viewLockButtonBgMember.performClick();
        VipChargeBottomView sheet = page.vipChargeView;
        await(() -> sheet != null && !sheet.vipItems.isEmpty());
        // Picks an option in the sheet, then the confirm text sends the order. The backend
        // confirms it but leaves it unpaid, so membership, the unlock count of 2 and the lock must
        // all stay as they were.
        sheet.binding.relativeLayout2.performClick();
        sheet.binding.excludeFontPaddingTextView1.performClick();

        await(() -> BackendServer.records("orders").stream().anyMatch(o -> o.has("confirmed")));
        assertFalse(UserAccountUtils.isMember());
        assertEquals(2, page.maxUnlockNumber);
        assertTrue(page.lockShowing);
    }

    @Test
    public void aSingleVipPlanNoneSelectedIsTheOneTheSheetSells() throws Exception {
        CollectionFragment page = lockedWithVip();
        // The one-off server answers only the VIP list path, with a single plan whose is_selected
        // is 0; every other path gets 404.
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return !request.getPath().startsWith("/v3/vip/list") ? new MockResponse().setResponseCode(404) : new MockResponse().setBody("{\"code\":0,\"result\":{"
                        + "\"vipitems\":[{\"id\":3,\"title\":\"季卡\",\"price\":9000,\"real_price\":4500,\"is_selected\":0}],\"payways\":[{\"code\":\"alipay\",\"icon\":\"alipay\"}]}}");
            }
        });
        server.start();
        // The app points at this server only while the sheet loads. The finally block shuts it
        // down and reconnects to a newly started backend, even if the wait fails.
        BackendServer.connectApp(server.url("/").toString());
        VipChargeBottomView sheet;
        try {
            sheet = vipSheet(page);
        } finally {
            server.shutdown();
            BackendServer.connectApp(BackendServer.start());
        }
        // Although no plan is flagged as selected, the row of the only plan must come up selected.
        assertTrue(sheet.binding.relativeLayout1.isSelected() && !sheet.binding.relativeLayout4.isSelected());
        sheet.binding.relativeLayout2.performClick();
        sheet.binding.excludeFontPaddingTextView1.performClick();

        // By now the app is back on the shared backend. An order there naming plan id 3, the one
        // the mock listed, shows the sheet sold its single plan.
        await(() -> BackendServer.records("orders").stream().anyMatch(o -> "3".equals(o.get("pay_way_item_id").getAsString())));
    }

    @Test
    public void theVipSheetsAgreementLinkOpensTheBrowser() throws Exception {
        VipChargeBottomView sheet = vipSheet(lockedWithVip());

        // The agreement text starts a view intent, which the test reads back from the application
        // shadow's started-activity queue.
        sheet.binding.excludeFontPaddingTextView2.performClick();

        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://reader.example/static/read/i/vip_shu.html", browser.getDataString());
    }
}
