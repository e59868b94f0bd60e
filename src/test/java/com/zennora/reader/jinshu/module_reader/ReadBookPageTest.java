/*
 * Runs end-to-end Robolectric tests of the reading screen against a local BackendServer, which the
 * App connects before its own startup. Each test first stores the privacy agreement and finishes
 * initialisation, then opens the reader through its ARouter route. openReader turns the started
 * intent into a real ReadBookActivity and returns the ReadBookFragment inside it. The tests then
 * drive the screen with taps, button clicks and back presses. await polls each expected state
 * while pushing the main looper forward. The assertions check UI state, files on disk and the
 * records the backend kept.
 */
package com.zennora.reader.jinshu.module_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.utils.FileUtils;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.utils.StorageManager;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.AdPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import com.zennora.reader.wangshu.ui.WsReaderApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReadBookPageTest.App.class, shadows = ShadowMMKV.class)
public class ReadBookPageTest {
    /**
     * Connects the app to a freshly started BackendServer before the base onCreate runs, so
     * anything the application sets up there already has the local server's address.
     */
    public static class App extends WsReaderApplication {
        @Override
        public void onCreate() {
            BackendServer.connectApp(BackendServer.start());
            super.onCreate();
        }
    }

    /**
     * The flag is written before initAfterPrivacyAgreed is called, so the initialisation runs with
     * the agreement already stored, ahead of every test.
     */
    @Before
    public void agreePrivacy() {
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);
        ReaderApplication.getInstance().initAfterPrivacyAgreed();
    }

    /**
     * Each pass moves the paused main looper's clock on by 20 ms, so delayed main-thread work
     * runs, and sleeps 20 ms so worker threads progress. After 15 s the loop stops and the final
     * assertTrue fails the test if the condition is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Joins the page's line texts with no separator; a null page or a page with no lines yet gives
     * an empty string, so await can poll before any page is laid out.
     */
    private static String text(Page page) {
        StringBuilder out = new StringBuilder();
        if (page != null && page.lines != null) {
            for (Line line : page.lines) out.append(line.text);
        }
        return out.toString();
    }

    /**
     * Robolectric records the activity that ARouter starts instead of running it, so the intent is
     * taken from getNextStartedActivity, checked to target ReadBookActivity and built through
     * setup (create, start, resume). The cast assumes fl_reader holds a ReadBookFragment.
     */
    private static ReadBookFragment openReader(int bookId, int chapterId) throws Exception {
        ARouter.getInstance().build("/reader/main/container").withInt("book_id", bookId).withInt("chapter_id", chapterId)
                .navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), started.getComponent().getClassName());
        ReadBookActivity activity = Robolectric.buildActivity(ReadBookActivity.class, started).setup().get();
        return (ReadBookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_reader);
    }

    /** Taps the right of the page once the next page is there. */
    private static void tapRight(ReadBookFragment fragment) throws Exception {
        await(() -> fragment.book.isNextPageAvailable());
        Thread.sleep(350); // the reader ignores a tap within 300 ms of the last one
        View view = fragment.readView;
        // The tap lands at 90% of the view's width and half its height. DOWN and UP share the same
        // down time, with UP 50 ms later at the same point, so the view sees a tap rather than a
        // drag.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() * 0.9f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theReaderRouteShowsTheChapterTextATapOnTheRightTurnsThePageAndPastTheAdFreeChaptersTheReaderAdShows() throws Exception {
        // Book 102 opened at chapter 2002. The ad view must start GONE, and two right taps later
        // the current page is an AdPage with the ad view shown.
        ReadBookFragment fragment = openReader(102, 2002);
        await(() -> fragment.book != null && text(fragment.book.getCurrentPage()).contains("多年后他们在巷口重逢。"));
        assertEquals(View.GONE, fragment.readerAdView.getVisibility());
        tapRight(fragment);
        await(() -> text(fragment.book.getCurrentPage()).contains("雨停了，他们一起走回城南。"));
        // the bottom bar shows over the page: the canvas the book draws into is still the one the page shows
        await(() -> fragment.requireView().findViewById(R.id.draw_bg_layout).getVisibility() == View.VISIBLE);
        assertSame(fragment.readView.getShownCanvas(), fragment.book.frontCanvas);
        tapRight(fragment);
        await(() -> fragment.book.getCurrentPage() instanceof AdPage && fragment.readerAdView.getVisibility() == View.VISIBLE);
        await(() -> fragment.readerAdView.binding.adSingleNewPage.getVisibility() == View.VISIBLE);

        // the reading position reaches other modules (the shelf) through the ReaderApi provider
        Future<String> status = Executors.newSingleThreadExecutor().submit(() -> ReaderApiUtil.getReadStatusJson(Collections.singletonList(102)));
        await(status::isDone);
        assertTrue(status.get().contains("\"chapter_id\":2003"));
    }

    @Test
    public void theDownloadButtonStoresTheBookWhichThenReadsWithTheNetworkOff() throws Exception {
        ReadBookFragment online = openReader(102, 2002);
        await(() -> online.book != null && text(online.book.getCurrentPage()).contains("多年后他们在巷口重逢。"));
        // the button acts once the chapter list and the book's detail are there
        await(() -> online.states.downloadStatus.get() == 2 && online.states.volumeAndChapter.get() != null
                && online.states.bookDetail.get() != null);
        // Emptying the book's text directory first means the later file checks can only pass if
        // the download wrote those files.
        File texts = new File(StorageManager.getBookTextDir(102));
        FileUtils.clearDir(texts.getPath(), false);
        View button = online.requireView().findViewById(R.id.download_ll);
        // a failed download gives the button back
        BackendServer.connectApp("http://127.0.0.1:1/");
        button.performClick();
        await(() -> !online.states.downloading && online.states.downloadStatus.get() == 2);
        assertEquals("网络异常，下载失败", ShadowToast.getTextOfLatestToast());
        BackendServer.connectApp(BackendServer.start());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the button ignores a tap within 500 ms of the last
        button.performClick();
        // the download (a zip of the book's chapters) leaves every chapter's file where the reader reads it
        await(() -> online.states.downloadStatus.get() == 5
                && IntStream.rangeClosed(2001, 2005).allMatch(id -> new File(texts, id + ".txt").exists()));
        assertEquals("缓存完成", online.states.downloadText.get());
        online.requireActivity().finish();

        // The offline run needs both conditions: the shadowed default network reports inactive and
        // the backend address is unreachable. Clearing bookReaderService goes with each connectApp
        // call, so the repository does not keep the service instance it already holds.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        BackendServer.connectApp("http://127.0.0.1:1/");
        ReaderRepository.getInstance().bookReaderService = null;
        try {
            // Chapter 2005 can only show its text here from the files the download left.
            ReadBookFragment offline = openReader(102, 2005);
            await(() -> offline.book != null && text(offline.book.getCurrentPage()).contains("灯下，她把信读了一遍又一遍。"));
        } finally {
            BackendServer.connectApp(BackendServer.start());
            ReaderRepository.getInstance().bookReaderService = null;
        }
    }

    @Test
    public void backOnAnUnshelvedBookAsksToShelveItAndTheAnswerIsKept() throws Exception {
        // Removing any collect record for book 101 makes the book start unshelved, which is what
        // makes the back press ask.
        BackendServer.records("collects").removeIf(r -> r.get("subject_id").getAsInt() == 101);
        MMKVUtils.getInstance().putInt("mmkv_key_favorite_manual_novel_min", 0);
        MMKVUtils.getInstance().putInt("mmkv_key_favorite_manual_novel_max", 3);
        ReadBookFragment fragment = openReader(101, 1001);
        await(() -> fragment.book != null && text(fragment.book.getCurrentPage()).contains("清晨") && fragment.states.bookDetail.get() != null);
        await(() -> fragment.states.bookDetail.get().getIs_collect_book() == 0); // the backend's detail, past a stored copy another test shelved
        ReadBookActivity activity = (ReadBookActivity) fragment.requireActivity();

        // The first back press must not finish the activity; it shows a dialog whose tv_confirm is
        // looked up on the window's decor view. Confirming shelves the book both in the fragment's
        // detail and in the backend's collect records, then finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.tv_confirm);
        assertFalse(activity.isFinishing());
        confirm.performClick();
        await(activity::isFinishing);
        assertEquals(1, fragment.states.bookDetail.get().getIs_collect_book());
        assertTrue(BackendServer.records("collects").stream().anyMatch(r -> r.get("subject_id").getAsInt() == 101));
    }
}
