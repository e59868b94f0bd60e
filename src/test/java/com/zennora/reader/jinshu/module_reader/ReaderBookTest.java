/*
 * Tests the reader's data layer against a local BackendServer. ReaderRepository fetches chapter
 * lists and book details, shelves a book, reports progress and keeps local bookmarks.
 * ChapterLoader reads chapter text from the backend or from a preloaded file, and replaces a file
 * whose md5 check fails. Repository calls answer asynchronously through callbacks that append to
 * CopyOnWriteArrayLists. await polls these lists while idling the main looper. Its App is also the
 * application for ReadViewTest and ReaderEngineTest.
 */
package com.zennora.reader.jinshu.module_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterLoader;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReaderBookTest.App.class, shadows = ShadowMMKV.class)
public class ReaderBookTest {
    /**
     * Based on ReaderApplication rather than WsReaderApplication, and connected to a new
     * BackendServer before the base onCreate.
     */
    public static class App extends ReaderApplication {
        @Override
        public void onCreate() {
            BackendServer.connectApp(BackendServer.start());
            super.onCreate();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits for the first callback and returns its chapter list; these tests rely on that first
     * result carrying data.
     */
    private static List<ChapterEntity> openBook(int bookId) throws InterruptedException {
        List<DataResult<VolumeAndChapterBean>> results = new CopyOnWriteArrayList<>();
        ReaderRepository.getInstance().fetchVolumesAndChapters(bookId, false, results::add);
        await(() -> !results.isEmpty());
        return results.get(0).getData().getChapters();
    }

    @Test
    public void openingABookLoadsItsChaptersAndTheChapterTextFromTheBackend() throws Exception {
        List<ChapterEntity> chapters = openBook(101);
        assertEquals(5, chapters.size());
        assertEquals("第三章 风雪", chapters.get(2).name);

        // setCurrentChapterId is called before each loadChapter. A load straight from the backend
        // reports loadSource 1, while the preloaded-file case below expects 3.
        ChapterLoader loader = new ChapterLoader(101, null, false);
        loader.setCurrentChapterId(1001);
        ChapterContent content = loader.loadChapter(chapters.get(0), null, null, null);
        assertEquals("清晨，少年背起行囊走下山去。", content.text);
        assertEquals(1, content.loadSource);
        loader.release();
    }

    @Test
    public void aShelvedBooksDetailSaysItIsOnTheShelf() throws Exception {
        List<DataResult<Integer>> collected = new CopyOnWriteArrayList<>();
        ReaderRepository.getInstance().requestCollect(2, 102, 1, collected::add);
        await(() -> !collected.isEmpty());
        List<DataResult<BookDetailEntity>> details = new CopyOnWriteArrayList<>();
        // The detail may arrive more than once, so the test waits for any result that shows the
        // book shelved rather than checking only the first.
        ReaderRepository.getInstance().fetchBookDetail(102, true, details::add);
        await(() -> details.stream().anyMatch(d -> d.getData() != null && d.getData().getIs_collect_book() == 1));
    }

    @Test
    public void theNextChapterIsPreloadedToItsFileAndOpensFromIt() throws Exception {
        List<ChapterEntity> chapters = openBook(102);
        ChapterLoader loader = new ChapterLoader(102, null, false);
        loader.setCurrentChapterId(2001);
        // Loading chapter 2001 is what writes chapter 2002's file, which is awaited. Evicting the
        // in-memory text cache afterwards forces the next load to read that file, so its
        // loadSource becomes 3.
        loader.loadChapter(chapters.get(0), null, null, null);
        await(() -> ChapterLoader.readChapterFile(102, 2002) != null);
        ChapterLoader.getTextCache().evictAll();

        loader.setCurrentChapterId(2002);
        ChapterContent next = loader.loadChapter(chapters.get(1), null, null, null);
        assertEquals("多年后他们在巷口重逢。", next.text);
        assertEquals(3, next.loadSource);
        loader.release();
    }

    @Test
    public void theReadingProgressIsReportedToTheBackend() throws Exception {
        BackendServer.records("read_progress").clear(); // the reader pages of other tests report theirs too
        List<DataResult<String>> results = new CopyOnWriteArrayList<>();
        ReaderRepository.getInstance().reportReadProgress(101, 1002, 5, 1, 3, 2, "2026-12-14 03:00:00", 50f,
                3, 1002, 0, 0L, 1, results::add);
        await(() -> !results.isEmpty());
        assertTrue(results.get(0).getStatus().isSuccess());
        // The backend keeps each report as a record with an items array; the first item of the
        // first record must carry chapter 1002 at offset 5.
        JsonObject sent = BackendServer.records("read_progress").get(0).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(1002, sent.get("chapter_id").getAsInt());
        assertEquals(5, sent.get("chapter_offset").getAsInt());
    }

    @Test
    public void aChapterFileThatFailsItsMd5IsDroppedAndReloadedFromTheBackend() throws Exception {
        List<ChapterEntity> chapters = openBook(101);
        // The file is overwritten with other text, and the cache is evicted so the loader meets
        // the file. The file fails its md5, so the text comes from the backend (loadSource 1), and
        // the file is rewritten with that text.
        ChapterLoader.writeChapterFile(101, 1002, "tampered");
        ChapterLoader.getTextCache().evictAll();

        ChapterLoader loader = new ChapterLoader(101, null, false);
        loader.setCurrentChapterId(1002);
        ChapterContent content = loader.loadChapter(chapters.get(1), null, null, null);
        assertEquals("渡口的船夫看了他一眼。", content.text);
        assertEquals(1, content.loadSource);
        assertNotNull(ChapterLoader.readChapterFile(101, 1002));
        assertEquals("渡口的船夫看了他一眼。", ChapterLoader.readChapterFile(101, 1002).text);
        loader.release();
    }

    /**
     * Every mark is for book 102, chapter 2001; only the offset changes, and the helper waits
     * until the add has answered.
     */
    private static void addBookMark(int offset) throws InterruptedException {
        BookMarkEntity mark = new BookMarkEntity();
        mark.book_id = 102;
        mark.chapter_id = 2001;
        mark.chapter_offset = offset;
        List<DataResult<Boolean>> done = new CopyOnWriteArrayList<>();
        ReaderRepository.getInstance().addBookMark(mark, done::add);
        await(() -> !done.isEmpty());
    }

    @Test
    public void aBookmarkAddedAfterAnotherIsRemovedKeepsTheRest() throws Exception {
        addBookMark(10);
        addBookMark(20);
        addBookMark(30);
        List<DataResult<Boolean>> removed = new CopyOnWriteArrayList<>();
        // Removes the mark at offset 10 between adds, then adds 40, so the remaining offsets must
        // read back sorted as 20, 30, 40. The read is done on a separate thread and collected with
        // get().
        ReaderRepository.getInstance().removeBookMark(102, 2001, 10, 10, removed::add);
        await(() -> !removed.isEmpty());
        addBookMark(40);
        assertEquals(Arrays.asList(20, 30, 40), Executors.newSingleThreadExecutor().submit(() -> ReaderRepository.getInstance()
                .getLocalBookMarks(102).stream().map(m -> m.chapter_offset).sorted().collect(Collectors.toList())).get());
    }
}
