/*
 * Tests ReadView's tap zones without the reading fragment. Turns is a minimal ReadViewHelper: its
 * hasNext and hasPrevious ask a real Book, its drawNextPage and drawPrevPage move that Book, and
 * onCenterTap sets menuOpened. The test fetches book 101's chapters and lays out a 1080×1920
 * ReadView. It builds the Book over a ReaderEngineTest.Screen whose canvases are the view's own,
 * so the engine draws into what the view shows. Taps at x = 1000, 80 and 540 then check next page,
 * previous page and menu.
 */
package com.zennora.reader.jinshu.module_reader;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReaderBookTest.App.class, shadows = ShadowMMKV.class)
public class ReadViewTest {
    /**
     * Assigned by the test before any tap; the turn callbacks in Turns read it.
     */
    Book book;
    /**
     * Set only by Turns.onCenterTap, so it stays false unless the view routed a tap to the middle
     * zone.
     */
    boolean menuOpened;

    /** The reading screen's part between ReadView and the engine. */
    class Turns implements ReadView.ReadViewHelper {
        public void onViewLaidOut(ReadView readView, int width, int height) { }
        public boolean initNextPage(Canvas bgCanvas, Canvas fgCanvas) { return false; }
        public boolean initPrevPage(Canvas bgCanvas, Canvas fgCanvas) { return false; }
        public void onTouchRelease(MotionEvent e) { }
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }
        public boolean isTapConsumed(float x, float y) { return false; }
        public void onCenterTap(float x, float y) { menuOpened = true; }
        public void drawCurrentPage(Canvas bgCanvas, Canvas fgCanvas, boolean checkNext) { }
        public void drawPrevPage(Canvas bgCanvas, Canvas fgCanvas, int shadow) { book.prevPage(); }
        public void drawNextPage(Canvas bgCanvas, Canvas fgCanvas, int shadow) { book.nextPage(); }
        public boolean isEnableGesture() { return true; }
        public boolean hasPrevious() { return book.canTurnToPrevPage(); }
        public boolean hasNext() { return book.canTurnToNextPage(); }
        public boolean isLoadingNextChapter() { return false; }
        public void startAnimation(AnimationProvider.Direction direction, boolean goNext, int fadeDuration) { }
        public void onPageTurnEnd(boolean turnBacked, AnimationProvider.Direction direction) { }
        public boolean handleTouchEvent(MotionEvent event, boolean menuAutoHiding) { return false; }
    }

    /**
     * Unlike the reader page tests, idle runs only the main-thread work already due and does not
     * move the clock. The wait gives up after 10 s.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Both events sit at y = 900, near the vertical middle of the 1920-high view, with UP 50 ms
     * after DOWN at the same point, so only x decides the zone.
     */
    private static void tap(View view, float x) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 900, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 900, 0));
    }

    @Test
    public void aTapOnTheRightTurnsThePageOneOnTheLeftTurnsItBackAndTheMiddleOpensTheMenu() throws Exception {
        List<DataResult<VolumeAndChapterBean>> loaded = new CopyOnWriteArrayList<>();
        ReaderRepository.getInstance().fetchVolumesAndChapters(101, false, loaded::add);
        await(() -> !loaded.isEmpty());
        ReadView readView = new ReadView(RuntimeEnvironment.getApplication());
        readView.setHelper(new Turns());
        // Exact measure and layout give the view the 1080 width the tap positions assume: 1000
        // falls on the right, 80 on the left and 540 in the middle.
        readView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        readView.layout(0, 0, 1080, 1920);
        readView.setPageMode(1);
        // Swapping only the two canvases keeps Screen's chapter lookup and drawPage recording
        // while making the book paint into ReadView's shown and animation canvases.
        ReaderEngineTest.Screen screen = new ReaderEngineTest.Screen(loaded.get(0).getData().getChapters()) {
            public Canvas getFrontCanvas() { return readView.getShownCanvas(); }
            public Canvas getBackCanvas() { return readView.getAnimationCanvas(); }
        };
        book = new Book(101, 0, screen);
        book.openChapter(screen.chapters.get(0), true, 0);
        await(() -> book.getCurrentPage() != null && book.getCurrentPage().lines != null);
        Page first = book.getCurrentPage();

        tap(readView, 1000);
        // The turn animation is already under way as soon as the tap returns; the page change
        // itself is awaited afterwards.
        assertTrue(readView.animating);
        await(() -> book.getCurrentPage() != first && book.getCurrentPage().lines != null);
        assertNotSame(first, book.getCurrentPage());

        // Going back is checked by the first line's text rather than by object identity, so a
        // rebuilt Page for the same position also passes.
        String firstText = first.lines.get(0).text;
        tap(readView, 80);
        await(() -> book.getCurrentPage().lines != null && firstText.equals(book.getCurrentPage().lines.get(0).text));

        tap(readView, 540);
        assertTrue(menuOpened);
    }
}
