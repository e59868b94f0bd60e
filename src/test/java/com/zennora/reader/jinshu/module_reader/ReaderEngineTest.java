/*
 * Tests the Book engine through Screen, a ViewHelper that stands in for the reading screen. Screen
 * draws into two 1080×1920 bitmaps and records every page handed to drawPage in shown. It finds
 * neighbouring chapters by seq_id in the fetched list and single chapters through
 * BookDbRepository. The test opens chapter 1001, waits until the last drawn page belongs to it and
 * moves to the next chapter. It then reads the stored read status back from UserDbRepository.
 * ReadViewTest reuses Screen with its canvases replaced.
 */
package com.zennora.reader.jinshu.module_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReaderBookTest.App.class, shadows = ShadowMMKV.class)
public class ReaderEngineTest {

    /** The reading screen's side of the engine: draws into bitmaps, keeps the chapter list, finds a chapter in the database. */
    static class Screen implements ViewHelper {
        /**
         * Both canvases have the same 1080×1920 size that getScreenWidth and getScreenHeight
         * report, so the engine's layout and its drawing surface agree.
         */
        final Canvas front = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        final Canvas back = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        /**
         * A CopyOnWriteArrayList lets await read the latest page while the engine appends to it.
         */
        final List<Page> shown = new CopyOnWriteArrayList<>();
        final List<ChapterEntity> chapters;

        Screen(List<ChapterEntity> chapters) {
            this.chapters = chapters;
        }

        /**
         * A linear scan by seq_id that returns null when none matches, so asking past the first or
         * last chapter gives null.
         */
        private ChapterEntity bySeq(int seqId) {
            for (ChapterEntity chapter : chapters) if (chapter.seq_id == seqId) return chapter;
            return null;
        }

        /**
         * The next and previous chapters are the ones whose seq_id is one above or one below the
         * given value.
         */
        public ChapterEntity loadNextChapterEntity(int seqId) { return bySeq(seqId + 1); }
        public ChapterEntity loadPrevChapterEntity(int seqId) { return bySeq(seqId - 1); }
        public ChapterEntity getChapterEntity(int bookId, int chapterId) { return new BookDbRepository(bookId).getChapter(chapterId); }
        public void drawPage(Chapter chapter, Page page) { shown.add(page); }
        public String getPageCode() { return "reader"; }
        public int getAdPageOffset() { return 0; }
        public boolean hasDisplayCutout() { return false; }
        public void dismissLoading() { }
        public int getScreenHeight() { return 1920; }
        public int getScreenWidth() { return 1080; }
        public Activity getCurrentActivity() { return activity; }
        public Canvas getFrontCanvas() { return front; }
        public Canvas getBackCanvas() { return back; }
        public void invalidate() { }
        public void startLoading() { }
        public void showLoading() { }
        public void updateChapterInfo(int seqId, int count) { }
        public void setContentReady(boolean ready) { }
        public void setBackgroundColor(int color) { }
        public void onChapterLoaded() { }
        public void setAdShowing(boolean showing) { }
        public String getReferPath() { return ""; }
        public void invalidateRect(int chapterId, Rect rect) { }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Unlike the reader page helper, there is no null check, so it is only called on pages already
     * known to be drawn with lines.
     */
    private static String text(Page page) {
        StringBuilder out = new StringBuilder();
        for (Line line : page.lines) out.append(line.text);
        return out.toString();
    }

    /**
     * Only the most recently drawn page counts, so an earlier page of another chapter does not
     * satisfy the wait.
     */
    private static boolean showing(Screen screen, int chapterId) {
        return !screen.shown.isEmpty() && screen.shown.get(screen.shown.size() - 1).chapterId == chapterId;
    }

    @Test
    public void aBookOpensOnItsChapterTurnsToTheNextAndKeepsTheReadingPosition() throws Exception {
        List<DataResult<VolumeAndChapterBean>> loaded = new CopyOnWriteArrayList<>();
        ReaderRepository.getInstance().fetchVolumesAndChapters(101, false, loaded::add);
        await(() -> !loaded.isEmpty());
        List<ChapterEntity> chapters = loaded.get(0).getData().getChapters();
        ChapterEntity first = chapters.get(0);

        Screen screen = new Screen(chapters);
        Book book = new Book(101, 0, screen);
        book.openChapter(first, true, 0);
        await(() -> showing(screen, 1001));
        assertTrue(text(screen.shown.get(screen.shown.size() - 1)).contains("清晨，少年背起行囊走下山去。"));

        book.goToNextChapter();
        await(() -> showing(screen, 1002));
        assertTrue(text(screen.shown.get(screen.shown.size() - 1)).contains("渡口的船夫看了他一眼。"));

        // The status is read on its own thread and awaited. Chapter 1002 must be stored with
        // seq_id 2, one after the first chapter.
        Future<BookReadStatusEntity> status = Executors.newSingleThreadExecutor().submit(() -> new UserDbRepository().getReadStatus(101));
        await(status::isDone);
        assertEquals(1002, status.get().chapter_id);
        assertEquals(2, status.get().seq_id);
    }
}
