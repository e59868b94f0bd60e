/*
 * Loads one chapter's text for the reader and prefetches chapters after it. loadChapter tries four
 * sources in order: the entity's own text, the shared three-entry LRU textCache, the on-disk
 * chapter file (decrypted and md5-checked), and finally a blocking server fetch that also writes
 * the file and fills the cache. After a successful cache, file or server load it queues
 * preloadChapter for the next seq id on a single-thread executor. currentChapterId and cancelled
 * are shared with those preload tasks, and each step rechecks them. A task for a chapter the
 * reader has left, or one running after release, therefore stops early.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.utils.FileUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.StorageManager;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContent;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContentBean;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterPreloadConfigBean;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.BaseThreadFactory;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.BookDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ChapterLoader {
    public int bookId;
    public ChapterLoadListener listener;
    public ExecutorService executor;
    /**
     * Server response for the chapter being fetched in loadChapter; cleared once its content is
     * used or when a cache or file hit makes it stale.
     */
    public volatile BookReadRespBean.DataBean loadedData;
    /**
     * Id of the chapter the reader is on; preload tasks and the server branch of loadChapter
     * compare against it and give up when it changes. Starts at 0 and is -1 after release.
     */
    public AtomicInteger currentChapterId = new AtomicInteger();
    /**
     * Set once by release and never reset here. Afterwards loadChapter returns null,
     * setCurrentChapterId is ignored and preload tasks stop.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    public ChapterPreloadConfigBean preloadConfig;
    /**
     * Static, so every loader shares these three entries keyed by chapter id. Each entry holds a
     * chapter's decrypt output, and release empties the cache for all loaders.
     */
    public static final LruCache<Integer, ChapterTextWrap> textCache = new LruCache<>(3);

    public interface ChapterLoadListener {
    }

    public @interface ChapterLoadSource {
    }

    /**
     * Returns true on a case-insensitive match of the stored md5 with the md5 of wrap.rawText, and
     * also when no check is possible (null entity, empty md5 or null wrap). Only a present,
     * differing md5 yields false.
     */
    public static boolean isMd5Match(int bookId, ChapterEntity chapterEntity, ChapterTextWrap wrap) {
        boolean tipBookBroken = true;
        if (
                chapterEntity != null &&
                        !TextUtils.isEmpty(chapterEntity.md5)
                        && wrap != null
        ) {
            tipBookBroken = chapterEntity.md5.equalsIgnoreCase(wrap.getText());
        }

        // a chapter file whose md5 does not match is deleted
        if (!tipBookBroken) {
            // Deleting inside the check means the next load of this chapter misses the file and
            // falls through to the server.
            FileUtils.deleteFile(StorageManager.getBookTextDir(bookId) + File.separator + chapterEntity.chapter_id + ".txt");
        }
        return tipBookBroken;
    }

    /**
     * Returns the file <bookTextDir>/<chapterId>.txt as UTF-8 text, still in the stored form that
     * callers pass to BookDecoder.decrypt; null when the file is missing or reading throws.
     */
    public static ChapterContentBean readChapterFile(int bookId, int chapterId) {
        String path = StorageManager.getBookTextDir(bookId) + File.separator + chapterId + ".txt";
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        ChapterContentBean data = new ChapterContentBean();
        FileInputStream fileIn = null;
        try {
            int fLen = (int) file.length();
            fileIn = new FileInputStream(file);
            byte[] buffer = new byte[fLen];
            fileIn.read(buffer);
            String str = new String(buffer, "UTF-8");
            data.text = str;
            return data;
        } catch (Throwable t) {
        } finally {
            FileUtils.closeQuietly(fileIn);
        }
        return null;
    }

    /**
     * Overwrites the chapter file (append false). A failed write is swallowed, so its only effect
     * is that a later load fetches the chapter again.
     */
    public static void writeChapterFile(int bookId, int chapterId, String str) {

        String path = StorageManager.getBookTextDir(bookId) + File.separator + chapterId + ".txt";
        File file = new File(path);
        try {
            FileUtils.writeFile(str, file.getAbsolutePath(), false);
        } catch (Exception e) {

        }
        return;
    }

    public ChapterLoader(int bookId, ChapterLoadListener listener, boolean isNight) {
        this.bookId = bookId;
        this.listener = listener;
        // One worker thread with a one-slot queue and DiscardOldestPolicy: while a task runs and
        // another waits, a new submission drops the waiting one, so only the newest pending
        // preload survives.
        this.executor = new ThreadPoolExecutor(
                1,
                1,
                0,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(1),
                new BaseThreadFactory("chapter-loader"),
                new ThreadPoolExecutor.DiscardOldestPolicy()
        );
        initPreloadConfig(isNight);
    }

    @WorkerThread
    public ChapterContent loadChapter(@NonNull ChapterEntity chapterEntity, String tag, String text, ViewHelper viewHelper) {
        if (cancelled.get()) return null;
        ChapterContent content = null;
        // load source 1: text from the entity or the server, 2: memory cache, 3: chapter file
        if (!TextUtils.isEmpty(chapterEntity.text)) {
            content = new ChapterContent(chapterEntity.text, 1, null, null);
        } else {
            // Chapter ids 0 and 1 skip the memory cache and the file and always go to the server.
            if (chapterEntity.chapter_id > 1) {
                ChapterTextWrap wrap = textCache.get(chapterEntity.chapter_id);
                ChapterContentBean contentBean = null;
                //1.open from memory, chapter not first && loaded && have been decoded
                if (wrap != null && !TextUtils.isEmpty(wrap.rawText)) {
                    LogUtils.d("tagReaderOak", "load md5: " + chapterEntity.md5 + " _ " + wrap.getText());

                    content = new ChapterContent(wrap.rawText, 2, null, null);
                    loadedData = null;
                    // Marking this chapter current before queuing makes the preload task's guard
                    // match this chapter id.
                    currentChapterId.set(chapterEntity.chapter_id);
                    LogUtils.d("tagReaderOak", "从内存的预加载: " + new Gson().toJson(content.text));
                    if (!cancelled.get() && currentChapterId.get() == chapterEntity.chapter_id) {
                        preloadChapter(chapterEntity.seq_id + 1, chapterEntity.chapter_id);
                    }
                    return content;
                } else if ((contentBean = readChapterFile(bookId, chapterEntity.chapter_id)) != null
                        && !TextUtils.isEmpty(contentBean.text)) {
                    ArrayList<Exception> ex = new ArrayList<>();
                    String ciphertext = BookDecoder.getInstance().decrypt(contentBean.text, ex);
                    wrap = new ChapterTextWrap(ciphertext, bookId, chapterEntity.chapter_id);
                    // A failed md5 check has already deleted the file, so control falls through to
                    // the server fetch.
                    if (!TextUtils.isEmpty(wrap.rawText) && isMd5Match(bookId, chapterEntity, wrap)) {
                        content = new ChapterContent(wrap.rawText, 3, null, null);
                        loadedData = null;
                        textCache.put(chapterEntity.chapter_id, wrap);
                        currentChapterId.set(chapterEntity.chapter_id);
                        LogUtils.d("tagReaderOak", "从磁盘的预加载: " + new Gson().toJson(content.data));
                        if (!cancelled.get() && currentChapterId.get() == chapterEntity.chapter_id) {
                            preloadChapter(chapterEntity.seq_id + 1, chapterEntity.chapter_id);
                        }
                        return content;
                    }
                }
            }

            // The loading UI is shown only around the blocking network fetch.
            if (viewHelper != null) {
                viewHelper.showLoading();
            }
            loadedData = ReaderRepository.getInstance().fetchBookReadSync(
                    bookId,
                    chapterEntity.chapter_id,
                    chapterEntity.seq_id
            );
            if (viewHelper != null) {
                viewHelper.dismissLoading();
            }

            // currentChapterId is not set before this test, so the caller must already have called
            // setCurrentChapterId with this chapter id. Otherwise the fetched content is dropped
            // and null is returned; the same happens if release ran during the fetch.
            if (
                    currentChapterId.get() == chapterEntity.chapter_id
                            && !cancelled.get()
                            && loadedData != null
                            && !TextUtils.isEmpty(loadedData.getContent())
            ) {
                // The file keeps the content as received, which is the form that readChapterFile
                // plus decrypt expects.
                writeChapterFile(bookId, loadedData.getChapter_id(), loadedData.getContent());
                ArrayList<Exception> ex = new ArrayList<>();
                String str = BookDecoder.getInstance().decrypt(loadedData.getContent(), ex);
                textCache.put(loadedData.getChapter_id(), new ChapterTextWrap(str, bookId, loadedData.getChapter_id()));
                content = new ChapterContent(str, 1, loadedData, null);
                loadedData = null;
                // Copying name, id and seq_id from the response makes the next preload start after
                // the seq id the server returned.
                chapterEntity.name = content.data.getName();
                chapterEntity.chapter_id = content.data.getChapter_id();
                chapterEntity.seq_id = content.data.getSeq_id();
                currentChapterId.set(chapterEntity.chapter_id);
                if (!cancelled.get() && currentChapterId.get() == chapterEntity.chapter_id) {
                    preloadChapter(chapterEntity.seq_id + 1, chapterEntity.chapter_id);
                }
                LogUtils.d("tagReaderOak", "从服务器加载: " + new Gson().toJson(content.data));
            }
        }
        return content;
    }

    /**
     * Count from the secondary config: 0 without config and 1 whenever the flag is true. Otherwise
     * it is wifiCount for network type 1, mobileCount for type 4 and defaultCount for any other
     * type. preloadChapters passes its isInitial flag here.
     */
    public final int getNextPreloadCount(boolean isNight) {
        if (preloadConfig == null || preloadConfig.secondaryConfig == null) {
            return 0;
        } else {
            if (isNight) {
                return 1;
            }
            switch (NetworkUtils.getNetworkType(ReaderApplication.getInstance())) {
                case 1:
                    return preloadConfig.secondaryConfig.wifiCount;
                case 4:
                    return preloadConfig.secondaryConfig.mobileCount;
                default:
                    return preloadConfig.secondaryConfig.defaultCount;
            }
        }
    }

    /**
     * Same rule as getNextPreloadCount, applied to primaryConfig; preloadChapters uses this value
     * as its stop count.
     */
    public final int getPrevPreloadCount(boolean isNight) {
        if (preloadConfig == null || preloadConfig.primaryConfig == null) {
            return 0;
        } else {
            if (isNight) {
                return 1;
            }
            switch (NetworkUtils.getNetworkType(ReaderApplication.getInstance())) {
                case 1:
                    return preloadConfig.primaryConfig.wifiCount;
                case 4:
                    return preloadConfig.primaryConfig.mobileCount;
                default:
                    return preloadConfig.primaryConfig.defaultCount;
            }
        }
    }

    /**
     * True only when the chapter file exists, decrypts to non-empty text and passes isMd5Match;
     * ids below 1 and null entities give false. With thenCache the decrypted wrap also goes into
     * textCache.
     */
    public final boolean loadCachedChapter(ChapterEntity chapterEntity, boolean thenCache) {
        ChapterContentBean contentBean = null;
        if (chapterEntity == null || chapterEntity.chapter_id < 1) {
            return false;
        }
        if ((contentBean = readChapterFile(bookId, chapterEntity.chapter_id)) != null
                && !TextUtils.isEmpty(contentBean.text)) {
            ArrayList<Exception> ex = new ArrayList<>();
            String ciphertext = BookDecoder.getInstance().decrypt(contentBean.text, ex);
            ChapterTextWrap wrap = new ChapterTextWrap(ciphertext, bookId, chapterEntity.chapter_id);
            if (TextUtils.isEmpty(wrap.rawText)) {
                return false;
            }
            if (!isMd5Match(bookId, chapterEntity, wrap)) {
                return false;
            }
            if (thenCache) {
                textCache.put(chapterEntity.chapter_id, wrap);
            }
            return true;
        }
        return false;
    }

    public void preloadChapter(int sequenceId, int chapterId) {
        preloadChapters(sequenceId, chapterId, false);
    }

    /**
     * Queues one task that calls queryChapters(sequenceId, max(next, prev)) and walks the result,
     * counting each chapter found on disk or fetched. It stops once that count reaches the prev
     * count. Example: next 3 and prev 2 request 3 and stop after 2, while prev 0 stops after the
     * first.
     */
    public final void preloadChapters(final int sequenceId, final int chapterId,boolean isInitial) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int nextPre = getNextPreloadCount(isInitial);
                int prevPre = getPrevPreloadCount(isInitial);
                if (nextPre <= 0 && prevPre <= 0) {
                    return;
                }
                int needPreload = Math.max(nextPre, prevPre);
                // Nothing is preloaded offline, not even chapters already on disk, and the task
                // ends if the reader has moved to another chapter.
                if (NetworkUtils.isNetworkConnected() && currentChapterId.get() == chapterId && !cancelled.get()) {
                    BookDbRepository bookDbRepository = new BookDbRepository(bookId);
                    List<ChapterEntity> chapterEntities = bookDbRepository.queryChapters(sequenceId, needPreload);
                    if (chapterEntities == null || chapterEntities.isEmpty()) {
                        return;
                    }
                    if (currentChapterId.get() != chapterId || cancelled.get()) {
                        return;
                    }
                    int preloadedCount = 0;
                    for (int idx = 0; idx < chapterEntities.size(); idx++) {
                        // Rechecked before each chapter because fetches block and the reader may
                        // leave the chapter meanwhile.
                        if (currentChapterId.get() != chapterId || cancelled.get()) {
                            return;
                        }
                        ChapterEntity item = chapterEntities.get(idx);
                        LogUtils.d("tagReaderOak", "预加载啦啦啦： " + item.name);
                        // Only the first chapter is also placed in textCache; later ones are only
                        // verified on disk.
                        if (loadCachedChapter(item, idx == 0)) {
                            if (++preloadedCount >= prevPre) {
                                break;
                            }
                        } else {
                            if (currentChapterId.get() != chapterId || cancelled.get()) {
                                return;
                            }
                            BookReadRespBean.DataBean responseBean = ReaderRepository.getInstance().fetchBookReadSync(
                                    bookId,
                                    item.chapter_id,
                                    item.getSeq_id()
                            );
                            // A null response ends the whole batch rather than skipping to the
                            // next chapter.
                            if (responseBean == null) {
                                break;
                            }
                            writeChapterFile(bookId, responseBean.getChapter_id(), responseBean.getContent());
                            // only the first chapter also goes into the memory cache
                            if (idx == 0) {
                                ArrayList<Exception> ex = new ArrayList<>();
                                String ciphertext = BookDecoder.getInstance().decrypt(responseBean.getContent(), ex);
                                getTextCache().put(responseBean.getChapter_id(), new ChapterTextWrap(ciphertext, bookId, responseBean.getChapter_id()));
                            }
                            if (++preloadedCount >= prevPre) {
                                break;
                            }
                            if (currentChapterId.get() != chapterId || cancelled.get()) {
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * chapterId 0 matches the initial value of currentChapterId, so this preload runs only until
     * setCurrentChapterId moves it. The true flag makes both counts 1 when configs exist, so at
     * most one chapter is loaded.
     */
    public void preloadInitial() {
        preloadChapters(1, 0, true);
    }

    /**
     * Only logs the chapter name.
     */
    public void onChapterPreload(ChapterEntity entity, int idx, int state) {
        LogUtils.d("tagReaderOak", "预加载章节：" + entity.name);
    }

    /**
     * Ignored after release, so currentChapterId stays -1.
     */
    public void setCurrentChapterId(int chapterId) {
        if (cancelled.get()) {
            return;
        }
        currentChapterId.set(chapterId);
    }

    /**
     * cancelled is set first so tasks already running stop at their next check, and after shutdown
     * DiscardOldestPolicy silently drops new submissions. textCache is static, so this evicts
     * cached text for every loader.
     */
    public void release() {
        cancelled.set(true);
        executor.shutdown();
        currentChapterId.set(-1);
        textCache.evictAll();
    }

    /**
     * Preload counts come from ChapterPreloadConfigBean.applyDefaults, and both count getters read
     * them on every task.
     */
    public void initPreloadConfig(boolean isNight) {
        ChapterPreloadConfigBean bean = new ChapterPreloadConfigBean();
        bean.applyDefaults(isNight);
        preloadConfig = bean;
    }

    /**
     * Raw-typed accessor to the same static cache.
     */
    public static LruCache getTextCache() {
        return textCache;
    }

}
