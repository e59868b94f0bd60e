/*
 * Drives the home feed container fragment inside a bare AppCompatActivity under Robolectric. The
 * application from AppBackendTest serves the feed, except in the paging test, where a
 * MockWebServer takes its place. The helpers work together: open commits the container, await
 * polls while draining the main looper, card pages the ViewPager2 to the first item of a given
 * type and waits for its fragment, and tap sends touch events through the window. The tests then
 * check the page fragments, the next started activity, MMKV contents or the item beans.
 */
package com.zennora.reader.jinshu.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.zennora.reader.AppStart;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentAudioFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentVideoFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.ui.CollectionPageActivity;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePagePureTextFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageVideoFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePagePopView;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdOptions;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.PointSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class HomeContentContainerTest {

    /**
     * Polls for up to 10,000 ms, draining queued main-looper work and sleeping 20 ms between
     * checks, so results posted from background threads get delivered. The final assert fails the
     * test if the condition never became true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A finger's tap on the middle of the view, dispatched through its window as Android does. */
    public static void tap(View view) {
        // Coordinates are taken in window space because the events go to the root view. For
        // example, a 40x20 view at (100, 200) is hit at (120, 210).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Dispatching from the root lets each parent's intercept logic see the gesture before the
        // target does. The up event follows the down by 50 ms.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Work posted while handling the gesture runs here, before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the feed's first card of the given type and returns its page (paging on preloads the app's draw ads). */
    static Fragment card(HomePageContentContainerFragment container, int type) throws InterruptedException {
        // Initialised on every call, with options carrying this application's package name.
        LianAdSdk.init(RuntimeEnvironment.getApplication(), "u1", new AdOptions.Builder().setPkgName(RuntimeEnvironment.getApplication().getPackageName()).build());
        await(() -> container.adapter.getItemCount() > 0);
        // Linear scan for the first item of the requested type. If none exists, the index runs
        // past the list and get throws.
        int index = 0;
        while (container.adapter.contentList.get(index).itemType != type) index++;
        ((ViewPager2) container.requireView().findViewById(R.id.view_pager)).setCurrentItem(index, false);
        // The page fragment is looked up by "f" plus the adapter's item id, e.g. "f17" for item id
        // 17. setCurrentItem ran without smooth scrolling, so the fragment appears once the looper
        // has run.
        String tag = "f" + container.adapter.getItemId(index);
        await(() -> container.getChildFragmentManager().findFragmentByTag(tag) != null);
        return container.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The activity is fully set up first, and commitNow attaches the container synchronously, so
     * its view and adapter exist when this returns.
     */
    static HomePageContentContainerFragment open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomePageContentContainerFragment container = HomePageContentContainerFragment.newInstance(0, 0);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, container).commitNow();
        return container;
    }

    @Test
    public void theContentContainerShowsTheFeedFromTheBackend() throws Exception {
        HomePageContentContainerFragment container = open();

        await(() -> container.adapter.getItemCount() > 0);
        // A filled adapter must not leave the empty state showing.
        assertFalse(container.states.emptyShown.get());
        await(() -> container.getChildFragmentManager().findFragmentByTag("f" + container.adapter.getItemId(0)) != null);
        Fragment page = container.getChildFragmentManager().findFragmentByTag("f" + container.adapter.getItemId(0));
        // The cast requires the backend's first item to be a video card; any other card type
        // throws ClassCastException.
        HomePageVideoFragment card = (HomePageVideoFragment) page;
        assertEquals(container.adapter.contentList.get(0).feedId, card.contentBean.feedId);
        // Play info arrives asynchronously, so the test waits before comparing its URL with the
        // bound item's first short video.
        await(() -> card.videoStates.mediaPlayInfo.get() != null);
        assertEquals(card.contentBean.mVideoBean.mShortVideoBean.get(0).videoUrl, card.videoStates.mediaPlayInfo.get().url);
    }

    @Test
    public void nearTheEndOfTheFeedTheNextPageIsAppended() throws Exception {
        MockWebServer server = new MockWebServer();
        // Pages are told apart by the request body. A body containing "page":2 gets feed ids 3 and
        // 4; any other body gets 1 and 2, each with feed_type 1.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String page = request.getBody().readUtf8().contains("\"page\":2") ? "3" : "1";
                int next = Integer.parseInt(page) + 1;
                return new MockResponse().setBody("{\"code\":0,\"result\":[{\"feed_id\":" + page + ",\"feed_type\":1},{\"feed_id\":" + next + ",\"feed_type\":1}]}");
            }
        });
        server.start();
        // getInstance runs first so the shared Retrofit field exists before its base URL is
        // swapped to the mock server. Opening the container afterwards sends its requests there.
        RetrofitClient.getInstance();
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build();
        HomePageContentContainerFragment container = open();
        // Two items: the first page shown is already within five of the end.
        await(() -> container.adapter.getItemCount() == 4);
        // Ids 1 to 4 in order show that the second page was appended after the first rather than
        // replacing it.
        assertEquals(1L, container.adapter.contentList.get(0).feedId);
        assertEquals(4L, container.adapter.contentList.get(3).feedId);
        ((ViewPager2) container.requireView().findViewById(R.id.view_pager)).setCurrentItem(3, false);
        // Paging to the last item must still create its fragment after the list has grown.
        await(() -> container.getChildFragmentManager().findFragmentByTag("f" + container.adapter.getItemId(3)) != null);
        server.shutdown();
    }

    @Test
    public void aDramaCardsBottomStripTakesAFingerAndOpensTheCollection() throws Exception {
        MMKVUtils.getInstance().putBoolean("mmvk_key_novel_novice_guide_page", false); // the first-run guide would take the finger
        HomePageContentContainerFragment container = open();
        // Feed type 4 is expected to be a drama card rendered by the video fragment.
        HomePageVideoFragment card = (HomePageVideoFragment) card(container, 4);
        // A zero-height view would put the tap's centre outside the label, so layout must finish
        // first.
        await(() -> card.requireView().getHeight() > 0);

        tap(((HomepageContentVideoFragmentBindingImpl) DataBindingUtil.getBinding(card.requireView())).bottomView.binding.firstLabel);

        // Robolectric's shadow records started activities instead of launching them, and the next
        // one must be the collection page.
        assertEquals(CollectionPageActivity.class.getName(), shadowOf(card.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTextCardShowsItsPostAndACartoonsMoreSheetShowsTheCardsTitle() throws Exception {
        HomePageContentContainerFragment container = open();
        HomePagePureTextFragment text = (HomePagePureTextFragment) card(container, 1);
        // The post is expected as the first child of the card's container view.
        TextView post = (TextView) ((ViewGroup) text.requireView().findViewById(R.id.container)).getChildAt(0);
        assertEquals(text.contentBean.content, post.getText().toString());

        HomePageCartoonFragment cartoon = (HomePageCartoonFragment) card(container, 5);
        cartoon.onMoreClick(); // the card sets the sheet's data after showing it
        ViewGroup screen = (ViewGroup) cartoon.requireActivity().getWindow().getDecorView();
        // The sheet is taken as the last child of the decor view, where a newly shown overlay sits
        // on top.
        HomePagePopView sheet = (HomePagePopView) screen.getChildAt(screen.getChildCount() - 1);
        assertEquals(cartoon.contentBean.title, sheet.binding.contentView.getText().toString());
    }

    @Test
    public void aClosedFeedTakesNoMoreShelfNews() throws Exception {
        // The ActivityController is kept here, unlike in open, so the activity can be driven
        // through pause, stop and destroy.
        ActivityController<AppCompatActivity> page = Robolectric.buildActivity(AppCompatActivity.class).setup();
        HomePageContentContainerFragment container = HomePageContentContainerFragment.newInstance(0, 0);
        page.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, container).commitNow();
        // Waits for an item with a book id, because the shelf broadcast is keyed by that id.
        await(() -> container.adapter.contentList.stream().anyMatch(c -> c.bookId != null));
        HomePageContentBean book = container.adapter.contentList.stream().filter(c -> c.bookId != null).findFirst().get();
        int shelved = book.isCollect;
        // Tearing down the activity destroys the container before the broadcast is sent.
        page.pause().stop().destroy();

        // The broadcast carries the opposite shelf state, e.g. an isCollect of 0 sends true. The
        // id is the book id parsed to a long.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("com.action.novel.collect.status.change")
                .putExtra("COLLECT_ID_KEY", Long.parseLong(book.bookId)).putExtra("IS_COLLECT_KEY", shelved == 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The test still holds the bean, so an unchanged isCollect shows the destroyed container
        // no longer applies the news.
        assertEquals(shelved, book.isCollect);
    }

    static HomePageAudioFragment audioCard(String json) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The bean is parsed with plain Gson and handed to the fragment. commitNow runs its
        // creation before the caller reads any state.
        HomePageAudioFragment card = HomePageAudioFragment.newInstance(new Gson().fromJson(json, HomePageContentBean.class), 0, true);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, card).commitNow();
        return card;
    }

    @Test
    public void anAudioCardWithAnEmptyListShowsItsBackground() {
        HomePageAudioFragment card = audioCard("{\"feed_id\":1,\"feed_type\":3,\"chapter_id\":\"1\",\"audio\":{\"background_url\":\"http://x/bg.png\",\"list\":[]}}");
        // With an empty play list, the card's cover URL is expected to equal background_url.
        assertEquals("http://x/bg.png", card.contentStates.coverUrl.get());
    }

    @Test
    public void anAudioCardWithoutAChapterIsStoredForTheLeftSlide() {
        audioCard("{\"feed_id\":2,\"feed_type\":3,\"chapter_id\":\"\"}");
        // Creating the card alone writes its left-slide data to MMKV. The stored JSON is read back
        // and must carry feed 2 with chapter 0.
        CommonLandSlideLocalBean slide = new Gson().fromJson(MMKVUtils.getInstance().getString("mmkv_common_key_detail_left_slide_data"), CommonLandSlideLocalBean.class);
        assertEquals(2L, slide.feedId);
        assertEquals(0L, slide.chapterId);
    }

    @Test
    public void draggingTheAudioCardsBarPlaysOnFromTheChosenSecond() throws Exception {
        AppStart.registerMedia(); // 15 s audio
        HomePageContentContainerFragment container = open();
        HomePageAudioFragment audio = (HomePageAudioFragment) card(container, 3);
        PointSeekBar bar = ((HomepageContentAudioFragmentBindingImpl) DataBindingUtil.getBinding(audio.requireView())).seekBar;
        // Polls in 100 ms steps of simulated time until the bar's max equals the 15 s duration,
        // which means the player has prepared and set the bar's range in seconds.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return bar.getMax() == 15;
        });

        long time = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Down at a quarter, move to a half, up at three quarters of the width. With max 15, the
        // release point maps to about 15 × 0.75 = 11.25 s.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, bar.getWidth() * 3 / 4f, y, 0));
        // One simulated second of playback follows, so the position should land near 11.25 to
        // 12.25 s, inside the asserted range of 11 up to 13.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(audio.videoView.isPlaying());
        float at = audio.videoView.getShortVideoPlayer().player.getCurrentPlaybackTime();
        assertTrue("at " + at, at >= 11 && at < 13);
    }
}
