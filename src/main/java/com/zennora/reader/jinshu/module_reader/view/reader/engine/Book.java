/*
 * Lays out a book's chapters into screen pages and drives reading them: text is measured with
 * Android paints and split into Page objects, the current page is drawn on the front canvas and
 * the page being left on the back canvas, and turns, chapter jumps and font changes move through
 * them. Chapter loading runs on worker threads inside a lock on chapterIdHolder, which also holds
 * the id of the wanted chapter; a worker drops its result when that id has changed. Pages shown
 * through showPageInChapter update, store and report the reading status. The constructor prepares
 * paints and metrics, buildPagesAsync opens the book, and destroy releases threads and bitmaps.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.novelapi.NovelApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContent;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReadThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.TypefaceUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Serves as the Page.DrawHelper that supplies paints, colors, bitmaps and layout metrics to Page
 * drawing, and as the ChapterLoader.ChapterLoadListener. Most fields are public and are read and
 * written directly by the nested runnables and by both the UI thread and worker threads.
 */
public class Book implements Page.DrawHelper, ChapterLoader.ChapterLoadListener {
    /**
     * Static, so every Book shares one worker handler: each constructor starts a new HandlerThread
     * and replaces it, changeFontSize recreates it when its thread has died, and destroy quits its
     * looper.
     */
    public static Handler workHandler;
    @ColorInt
    public int textColor;
    /**
     * When true, buildErrorChapter turns on the button set by setShowFixRetry for every error
     * code, not only for negative ones.
     */
    public boolean showRetryAlways;
    @ColorInt
    public int secondaryTextColor;
    @ColorInt
    public int titleColor;
    @ColorInt
    public int lineColor;
    /**
     * Full-screen page background, rebuilt by rebuildPageBitmap at screenWidth x screenHeight; the
     * old one is recycled first, and destroy recycles it too. buildPagesAsync paints it over the
     * front canvas to clear it.
     */
    public Bitmap backgroundBitmap;
    public Bitmap cachedBitmap;
    @ColorInt
    public int backgroundColor;
    public float horizontalPadding;//正文左右边距
    public float verticalPadding;//顶部,底部距离
    public float titleParagraphSpacing;
    public float titleLineSpacing;
    /**
     * Text sizes in pixels, set by updateLayoutMetrics from fixed sp values; applyTextStyle picks
     * one per style flag, e.g. smallTextSize for flag 0x10 and captionTextSize for 0x800.
     */
    public float smallTextSize;
    public float captionTextSize;
    public float headerTextSize;
    public float baseTextSize;//内容文字基础大小
    public float subTitleTextSize;
    public float footerTextSize;
    public String bookName;
    public BookDetailEntity bookDetail;
    public Bitmap coverBitmap;
    public float largeTextSize;
    public float mediumTextSize;
    public float smallerTextSize;
    /**
     * Full font height (bottom minus top) of textPaint under style 16, which uses smallTextSize;
     * getInfoTextHeight returns it and getInfoBarOffset centers on it.
     */
    public float titleHeight;
    /**
     * Descent of textPaint under style 16, returned by getContentTopInset.
     */
    public float statusTextDescent;
    /**
     * Full font height of title style 12 (title typeface at baseTextSize x 1.15);
     * splitChapterPages advances by it for each title line and getTitleLineHeight returns it.
     */
    public float titleAscent;
    /**
     * Full font height of body style 8; splitChapterPages advances by it for each body line.
     */
    public float titleLineHeight;
    /**
     * Descent of body style 8, returned by getContentTopExtra.
     */
    public float titleDescent;
    /**
     * Reading position that is saved to the database. showPageInChapter rewrites its fields each
     * time a page is shown and loadChapter writes its chapter_id, so it must be non-null before
     * either runs; buildPagesAsync loads it from UserDbRepository or creates a fresh one.
     */
    public BookReadStatusEntity readStatus;
    /**
     * Gap between the top and ascent lines of body style 8, returned by getContentTop.
     */
    public float textAscent;
    /**
     * 电池尺寸
     */
    public float batteryBorderWidth;
    public float batteryWidth;
    public float batteryHeight;
    /**
     * The chapter being read and the one read before it. swapPages exchanges them together with
     * the pages, and recycleOldChapter resets previousChapter before it is overwritten.
     */
    public Chapter currentChapter;
    public Chapter previousChapter;
    public float pageNumberHeight;
    public Page currentPage;
    /**
     * Computed by computeSpacing(level, true), i.e. with the 0.4 ratio, and added after every line
     * of a body paragraph except its last.
     */
    public float lineSpacingA;//行间距
    public Page previousPage;
    /**
     * Computed by computeSpacing(level, false), i.e. with the 1.05 ratio, and added after the last
     * line of each body paragraph.
     */
    public float lineSpacingB;//段间距
    public BatteryInfo batteryInfo;
    /**
     * Seq ids of the first and last entries of the chapter list, set by updateSeqRange and
     * updateChapterList. Page-turn checks compare the current chapter's seq id against them, and
     * updateChapterList reads a lastSeqId of 0 as a list that has not been loaded yet.
     */
    public int firstSeqId;
    public int lastSeqId;
    /**
     * Written from two sources: the size of the stored chapter list in buildPagesAsync and the
     * server's chapter count in loadChapter. loadChapter also uses it as a fallback max read seq
     * id.
     */
    public int chapterCount;
    /**
     * Height available for page text; splitChapterPages also subtracts the bottom ad height from
     * it when the banner is enabled.
     */
    public float contentHeight;
    /**
     * The direction passed to the last loadChapter; AutoChapterTurnRunnable moves to the next
     * chapter when it is positive and to the previous one when it is negative.
     */
    public int autoTurnDirection;
    /**
     * Width handed to breakText in splitChapterPages, so any change here alters where every line
     * breaks.
     */
    public float contentWidth;
    public float statusBarHeight;//状态栏高度
    public Paint textPaint;
    public Paint strokePaint;
    public Paint titlePaint;
    public Bitmap temporaryBitmap;
    public TextPaint textPaintAa;
    /**
     * Last style flags applied to textPaint and titlePaint. applyTextStyle and
     * applyTitlePaintStyle return early when asked for the same flags, so a paint changed in
     * between keeps those changes until different flags arrive.
     */
    public int textStyleFlags;
    public int titleStyleFlags;
    public Typeface typeface;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Monitor held around the first decode in buildPagesAsync, nested inside the chapterIdHolder
     * lock.
     */
    public final AtomicBoolean loadLock = new AtomicBoolean(false);
    /**
     * Id of the chapter the reader currently wants, and the monitor every chapter worker
     * synchronizes on. Each jump sets it before queuing work, and each worker applies its decoded
     * chapter only if that chapter's id still equals it.
     */
    public final AtomicInteger chapterIdHolder = new AtomicInteger(0);
    public ChapterEntity currentChapterEntity = null;
    /**
     * Handshake between a worker and the drawing side: the worker sets it before displayChapter
     * and sleeps in 2 ms steps until onDrawEnd or a failed displayChapterPage clears it.
     */
    public final AtomicBoolean pageLoading = new AtomicBoolean(false);
    /**
     * Read by AutoPageTurnRunnable: when set and jumpToEnd is not, the saved offset is reset to 0
     * so the chapter opens on its first page; it is cleared after a successful show.
     */
    public boolean pageTurning = false;
    /**
     * Set by AutoChapterTurnRunnable before goToPrevChapter so the previous chapter opens on its
     * last page instead of its first; the code that consumes it sets it back to false.
     */
    public boolean jumpToEnd = false;
    public AutoPageTurnRunnable autoPageTurnRunnable = null;
    public AutoChapterTurnRunnable autoChapterTurnRunnable = null;
    /**
     * 1 after a forward turn and -1 after a backward one.
     */
    public int turnDirection = 0;
    /**
     * When true, buildPagesAsync opens on the shelf-removed page, and loadChapter returns that
     * page for content whose loadSource is 1.
     */
    public boolean closed = false;
    /** Whether a book with no read record opens on its cover page (it can still be paged back to). */
    public boolean showCover = true;
    /**
     * Created lazily by loadChapter and replaced by a new instance on every buildPagesAsync.
     * goToNextChapter, goToPrevChapter, openChapterWithContent and updateReadSetting call it
     * directly, so it must exist before they run.
     */
    public ChapterLoader chapterLoader = null;
    /**
     * Becomes true the first time loadChapter receives content with loadSource 3 and then stays
     * true.
     */
    public boolean adLoaded = false;
    /**
     * Time of the last page report, -1 until the first one; reportReadDuration measures each
     * page's reading time from it.
     */
    public long readStartTime = -1L;
    /**
     * Turn-timing statistics kept by timedNextPage and timedPrevPage and only logged; a minimum of
     * 0 means no sample yet.
     */
    public long maxNextTimeMs = 0L;
    public long minNextTimeMs = 0L;
    public long avgNextTimeMs = 0L;
    public long nextCount = 0L;
    public long maxPreTimeMs = 0L;
    public long minPreTimeMs = 0L;
    public long avgPreTimeMs = 0L;
    public long preCount = 0L;
    public int bottomOffset = 0;
    public final int bookId;
    public final int bookSource;
    /**
     * Canvases from viewHelper: the front one shows the current page, the back one the page being
     * left (previousPage). destroy sets both to null, and the draw paths check them before use.
     */
    public Canvas frontCanvas;
    public Canvas backCanvas;
    public final ViewHelper viewHelper;
    public int screenWidth;
    public int screenHeight;
    /**
     * Bookmark icon loaded once in the constructor; updateBookMark draws nothing while it is null
     * or recycled.
     */
    public Bitmap markBitmap;
    /**
     * Set only at the end of the constructor, after paints and metrics exist.
     */
    public boolean ready;

    /**
     * The order of steps matters: the screen size must be known before rebuildPageBitmap sizes the
     * background, rebuildPageBitmap must set lineColor before initStrokePaint reads it, and
     * textPaint must exist before updateLayoutMetrics styles and measures it.
     */
    public Book(int bookId, int bookSource, ViewHelper viewHelper) {
        this.bookId = bookId;
        this.bookSource = bookSource;
        frontCanvas = viewHelper.getFrontCanvas();
        backCanvas = viewHelper.getBackCanvas();
        this.viewHelper = viewHelper;
        // Each Book starts its own worker thread and overwrites the shared static handler with one
        // bound to it.
        HandlerThread handlerThread = new HandlerThread("book_work_handler");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
        screenWidth = viewHelper.getScreenWidth();
        screenHeight = viewHelper.getScreenHeight();
        // false because there is no current page to redraw yet; this call also sets the text and
        // line colors.
        rebuildPageBitmap(false);
        initTextPaint();
        initStrokePaint();
        initTextPaintAa();
        initTitlePaint();
        updateLayoutMetrics();
        // The bookmark icon is read from resources as a BitmapDrawable and only its bitmap is
        // kept.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ReaderApplication.getInstance().getResources()
                .getDrawable(R.mipmap.reader_mark);
        if (bitmapDrawable != null) {
            markBitmap = bitmapDrawable.getBitmap();
        }
        this.ready = true;
    }

    @Override
    public Activity getActivity() {
        return viewHelper.getCurrentActivity();
    }

    public Page getPreviousPageField() {
        return previousPage;
    }

    /**
     * Lets the caller pass the report type that showPageInChapter records along with the
     * direction.
     */
    public final void updateReadProgressWithType(int direction, int type) {
        showPageInChapter(currentChapter, currentPage, direction, type);
    }

    /**
     * Centers the info text inside the top or bottom padding band: with verticalPadding 60 and
     * titleHeight 20 the offset is (60 - 20) / 2 = 20.
     */
    @Override
    public float getInfoBarOffset() {
        return (getVerticalMargin() - titleHeight) / 2.0F;
    }

    /**
     * Finds the chapter before the current one by asking viewHelper.loadPrevChapterEntity with a
     * resolved seq id. The seq id comes from currentChapter and falls back to
     * currentChapterEntity; without a viewHelper the result is null.
     */
    public ChapterEntity getPrevChapterEntity() {
        Chapter chapter = this.currentChapter;
        int seqId = 0;
        int currentSeqId;
        if (chapter != null) {
            currentSeqId = chapter.seqId;
        } else {
            currentSeqId = 0;
        }
        // In page mode a seq id of 0 counts as real, so only a negative one falls back to the
        // entity; outside page mode 0 falls back as well.
        if (ReaderSetting.getInstance().isPageModeSupported(this.bookId)) {
            if (currentSeqId < 0) {
                ChapterEntity chapterEntity = this.currentChapterEntity;
                if (chapterEntity != null) {
                    currentSeqId = chapterEntity.seq_id;
                }
            }
        } else if (currentSeqId <= 0) {
            ChapterEntity chapterEntity = this.currentChapterEntity;
            if (chapterEntity != null) {
                currentSeqId = chapterEntity.seq_id;
            }
        }
        // In page mode a negative seq id is passed as 0; outside page mode a non-positive one is
        // replaced by firstSeqId. Example: outside page mode with no chapter and no entity,
        // currentSeqId is 0 and the lookup starts from firstSeqId.
        if (ReaderSetting.getInstance().isPageModeSupported(this.bookId)) {
            if (currentSeqId >= 0) {
                seqId = currentSeqId;
            }
        } else if (currentSeqId <= 0) {
            seqId = firstSeqId;
        } else {
            seqId = currentSeqId;
        }
        ViewHelper viewHelper = this.viewHelper;
        if (viewHelper == null) {
            return null;
        }
        return viewHelper.loadPrevChapterEntity(seqId);
    }

    public void showPageAt(Chapter chapter, Page page, int direction) {
        showPageInChapter(chapter, page, direction, 0);
    }

    @Override
    public float getBatteryStrokeWidth() {
        return batteryBorderWidth;
    }

    /**
     * Shows a page and records it as the reading position. It does nothing unless readStatus,
     * chapter and page are all non-null; the page is drawn on the main thread, readStatus is
     * rewritten from the chapter and page, the read is reported, the status is stored, and
     * NovelApiUtil.syncReadProgress is called for the book.
     */
    public void showPageInChapter(Chapter chapter, Page page, int direction, int type) {
        if (readStatus != null && chapter != null && page != null) {
            if (viewHelper == null) {
                return;
            }
            // drawPage must run on the main thread, so calls from workers post it there through
            // ThreadUtil.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                viewHelper.drawPage(chapter, page);
            } else {
                ThreadUtil.subscribeOnMainThread(emitter -> viewHelper.drawPage(chapter, page));
            }
            int chapter_id = chapter.chapterId;
            int seq_id = chapter.seqId;
            int now_offset = page.startCharIndex;
            int lastSeqId = this.lastSeqId;
            float progress;
            if (lastSeqId > 0) {
                // Progress is the chapter's seq id as a share of the last one: seq 25 of lastSeqId
                // 200 gives 12.5, stored as percent 12 and progress 12.5. Without a chapter list
                // (lastSeqId 0) it is 0, so nothing is divided by zero.
                progress = seq_id * 100.0F / lastSeqId;
            } else {
                progress = 0.0F;
            }
            String chapter_name = chapter.getChapterName();
            String last_read_time = AppUtil.formatNow();
            BookReadStatusEntity status = readStatus;
            status.chapter_id = chapter_id;
            status.chapter_offset = now_offset;
            status.last_read_time = last_read_time;
            status.book_id = bookId;
            status.chapter_name = chapter_name;
            status.percent = (int) progress;
            status.progress = progress;
            status.seq_id = seq_id;
            status.chapter_count = chapterCount;
            reportPageRead(page, direction, type, progress, chapter_id, now_offset);
            // On the main thread the database writes go to an IO thread through ThreadUtil; on a
            // worker they run inline, since the caller is already off the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadUtil.subscribeOnIoObserveMain(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // A missing chapter count is filled from the stored book detail before
                        // saving, when that detail exists.
                        if (readStatus.chapter_count <= 0) {
                            BookDetailEntity bookDetailEntity = new BookDbRepository(bookId).getBookDetail(bookId);
                            if (bookDetailEntity != null) {
                                readStatus.chapter_count = bookDetailEntity.getChapter_count();
                            }
                        }
                        new UserDbRepository().saveReadStatus(readStatus);
                    }
                }, null);
            } else {
                if (readStatus.chapter_count <= 0) {
                    BookDetailEntity bookDetailEntity = new BookDbRepository(bookId).getBookDetail(bookId);
                    if (bookDetailEntity != null) {
                        readStatus.chapter_count = bookDetailEntity.getChapter_count();
                    }
                }
                new UserDbRepository().saveReadStatus(readStatus);
            }
            NovelApiUtil.syncReadProgress(bookId);
        }
    }

    @Override
    public String getTitle() {
        return bookName;
    }

    /**
     * Returns baseTextSize x ratio x level factor, truncated to whole pixels. With baseTextSize 48
     * and font level 3 (factor 1.0) the title form gives (int) 19.2 = 19 and the body form (int)
     * 50.4 = 50.
     */
    public final float computeSpacing(int level, boolean isTitle) {
        float factor = getSpacingFactor(level, isTitle);
        float size;
        float ratio;
        if (isTitle) {
            size = baseTextSize;
            ratio = 0.4F;
        } else {
            size = baseTextSize;
            ratio = 1.05F;
        }
        return (int) (size * ratio * factor);
    }

    public void setShowCover(boolean showCover) {
        this.showCover = showCover;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public float getBatteryLength() {
        return batteryWidth;
    }

    /**
     * True when a chapter after the current one exists within lastSeqId; the seq id is resolved as
     * in getPrevChapterEntity. Example: seq 199 with lastSeqId 200 gives true and seq 200 gives
     * false; with no chapter list (lastSeqId 0) it is always false. Each false path after the list
     * check calls notifyChapterState(true).
     */
    public boolean hasNextChapterPage() {
        int lastSeqId = this.lastSeqId;
        boolean canTurnToNextPage = false;
        if (lastSeqId > 0) {
            Chapter chapter = this.currentChapter;
            int seqId;
            if (chapter != null) {
                seqId = chapter.seqId;
            } else {
                seqId = 0;
            }
            if (ReaderSetting.getInstance().isPageModeSupported(this.bookId)) {
                if (seqId < 0) {
                    ChapterEntity chapterEntity = this.currentChapterEntity;
                    if (chapterEntity != null) {
                        seqId = chapterEntity.seq_id;
                    }
                }
            } else if (seqId <= 0) {
                ChapterEntity chapterEntity = this.currentChapterEntity;
                if (chapterEntity != null) {
                    seqId = chapterEntity.seq_id;
                }
            }
            // Page mode accepts seq 0, while outside page mode the seq id must be positive.
            if (ReaderSetting.getInstance().isPageModeSupported(this.bookId)) {
                if (seqId >= 0) {
                    if (seqId < this.lastSeqId) {
                        canTurnToNextPage = true;
                    }
                    if (!canTurnToNextPage) {
                        notifyChapterState(true);
                    }
                    return canTurnToNextPage;
                }
                notifyChapterState(true);
                return false;
            }
            if (seqId > 0) {
                if (seqId < this.lastSeqId) {
                    canTurnToNextPage = true;
                }
                if (!canTurnToNextPage) {
                    notifyChapterState(true);
                }
                return canTurnToNextPage;
            }
            notifyChapterState(true);
        }
        return false;
    }

    public void setReadStartTime(long time) {
        readStartTime = time;
    }

    @Override
    public Bitmap getBookmarkBitmap() {
        return markBitmap;
    }

    public boolean isNextPageAvailable() {
        return canTurnToNextPage();
    }

    /**
     * Resets this.typeface to TypefaceUtil.getDefaultTypeface() and sets it on textPaint and
     * titlePaint. If setting it throws, that paint gets a null typeface, which Android treats as
     * the default, and ReaderSetting's last sync time is set to -1.
     */
    public void applyTypeface(Typeface typeface) {
        Typeface defaultTypeface = this.typeface = TypefaceUtil.getDefaultTypeface();
        try {
            textPaint.setTypeface(defaultTypeface);
        } catch (Exception e) {
            textPaint.setTypeface(null);
            ReaderSetting.getInstance().setLastSyncTime(-1L);
        }
        try {
            titlePaint.setTypeface(this.typeface);
        } catch (Exception e) {
            titlePaint.setTypeface(null);
            ReaderSetting.getInstance().setLastSyncTime(-1L);
        }
    }

    @Override
    public float getContentTopInset() {
        return statusTextDescent;
    }

    /**
     * The code treats pageIndex as 1-based, so pageIndex >= totalPages means the last page of the
     * chapter, where a turn needs a next chapter: on page 5 of 5 in seq 10 with lastSeqId 200 it
     * returns true; in seq 200 it returns false and calls notifyChapterState(true). A lastSeqId
     * below 1 is only logged.
     */
    public final boolean canTurnToNextPage() {
        if (currentChapter != null && this.currentPage != null) {
            if (lastSeqId < 1) {
                Log.e("\u6249\u9875\u7ffb\u9875\u6392\u67e5", "maxSeqId\u5c0f\u4e8e1");
            }
            Page currentPage = this.currentPage;
            int pageCount = currentPage.totalPages;
            if (currentPage.pageIndex >= pageCount) {
                if (currentChapter.seqId < lastSeqId) {
                    return true;
                }
                notifyChapterState(true);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Splits without special margins, reserving the bottom ad band when the reader banner is
     * enabled.
     */
    public final Chapter splitChapter(ChapterEntity chapterEntity, ChapterContent chapterContent) {
        return splitChapterPages(chapterEntity, chapterContent, null, true, isBottomPaddingEnabled());
    }

    @Override
    public float getInfoTextHeight() {
        return titleHeight;
    }

    /**
     * True when a chapter before the current one is in range. With firstSeqId 1 and the reader on
     * seq 1, page mode gives true (it allows seq >= firstSeqId) and other modes give false (they
     * need seq > firstSeqId). A firstSeqId of 0 or less always gives false.
     */
    public boolean hasPrevChapterInRange() {
        int firstSeqId = this.firstSeqId;
        boolean inRange = false;
        if (firstSeqId > 0) {
            Chapter chapter = this.currentChapter;
            int seqId;
            if (chapter != null) {
                seqId = chapter.seqId;
            } else {
                seqId = 0;
            }
            if (ReaderSetting.getInstance().isPageModeSupported(this.bookId)) {
                if (seqId < 0) {
                    ChapterEntity chapterEntity = this.currentChapterEntity;
                    if (chapterEntity != null) {
                        seqId = chapterEntity.seq_id;
                    }
                }
                return seqId > 0 && seqId >= this.firstSeqId ? true : inRange;
            }
            if (seqId <= 0) {
                ChapterEntity chapterEntity = this.currentChapterEntity;
                if (chapterEntity != null) {
                    seqId = chapterEntity.seq_id;
                }
            }
            if (seqId > 0 && seqId > this.firstSeqId) {
                inRange = true;
            }
        }
        return inRange;
    }

    /**
     * Breaks chapter text into pages by filling lines greedily: each paragraph is cut into lines
     * that fit contentWidth as measured by titlePaint, their heights and spacings are summed, and
     * a page closes as soon as one more line would not fit. Ad pages may then be inserted at a
     * configured interval. Any exception yields a single error page with code -3. specialMargins
     * maps an extra top margin to the number of pages that get it and is used up as pages are
     * made.
     */
    public Chapter splitChapterPages(ChapterEntity chapterEntity, ChapterContent chapterContent,
            TreeMap<Float, Integer> specialMargins, boolean z, boolean reserveBottomAd) {
        try {
            float pageHeight = this.contentHeight;
            // The bottom ad band is taken off the usable height of every page.
            if (reserveBottomAd) {
                pageHeight -= getBottomPadding();
            }
            // Title spacing depends on the current baseTextSize and titleAscent, so it is
            // refreshed before measuring.
            updateTitleSpacing();
            boolean nameEmpty = StringUtils.isEmpty(chapterEntity.name);
            int adOffset = 1;
            // Drops the chapter name and the one character after it from the start of the text,
            // because a title line is added separately below. Example: name "Ch 1" and text "Ch
            // 1\nHello" leave "Hello".
            if (!nameEmpty && chapterContent.text.startsWith(chapterEntity.name)) {
                chapterContent.text = chapterContent.text.substring(chapterEntity.name.length() + 1);
            }
            String text = chapterContent.text;
            // The first line becomes a "{chapter_name:...}" marker followed by CRLF;
            // isChapterTitleLine later finds it and swaps in the real name, so the title is laid
            // out in the title style.
            String source = convertText(String.format("{chapter_name:%s}", chapterEntity.name) + "\r\n" + text);
            // readLine splits on \n, \r or \r\n, so each paragraph arrives as its own string
            // without line terminators.
            BufferedReader reader = new BufferedReader(new StringReader(source));
            List<Line> lines = new ArrayList<>();
            List pages = new ArrayList<>();
            // Each page starts with 20 dp of used height plus its special margin, if any.
            float margin = pollSpecialMargin(specialMargins);
            float usedHeight = ScreenUtils.dpToPx(20.0F) + margin;
            if (shouldMarkAdRead(chapterEntity)) {
                LogUtils.i("update2", "split pages,  set adRead to true  ");
            }
            // Character offsets count only characters placed in lines; line terminators are not
            // counted.
            int pageStart = 0;
            int charCount = 0;
            while (true) {
                String paragraph = reader.readLine();
                if (paragraph == null) {
                    break;
                }
                // Body paragraphs that are not blank get the full-width indent; an empty paragraph
                // adds no line and no height.
                boolean isTitle = isChapterTitleLine(paragraph);
                if (!isTitle && paragraph.trim().length() > 0) {
                    paragraph = formatParagraph(paragraph);
                }
                if (isTitle) {
                    String name = chapterEntity.name;
                    if (name == null) {
                        name = "";
                    }
                    paragraph = convertText(name);
                }
                // titlePaint is only used to measure here: flags 12 give the title style and 8 the
                // body style, so breakText counts characters at the size that will be drawn.
                applyTitlePaintStyle((isTitle ? 4 : 0) | 8);
                float lineHeight;
                // Title lines advance by the title font height, body lines by the body font
                // height.
                if (isTitle) {
                    lineHeight = this.titleAscent;
                } else {
                    lineHeight = titleLineHeight;
                }
                boolean paragraphStart = true;
                while (paragraph.length() > 0) {
                    float width = this.contentWidth;
                    // breakText measures forward and returns how many leading characters fit in
                    // contentWidth; the loop keeps cutting that many off until the paragraph is
                    // used up.
                    int breakText = titlePaint.breakText(paragraph, true, width, null);
                    charCount += breakText;
                    // The arguments after the text are the title flag, whether this is the
                    // paragraph's first line, and whether it is its last (true when this line
                    // takes the rest of it).
                    Line line = new Line(paragraph.substring(0, breakText), isTitle, paragraphStart,
                            paragraph.length() == breakText, -1, -1, -1, -1);
                    lines.add(line);
                    if (paragraphStart) {
                        paragraphStart = false;
                    }
                    paragraph = paragraph.substring(breakText);
                    float spacing;
                    // Spacing after a line: titleParagraphSpacing after the last title line,
                    // titleLineSpacing between title lines, lineSpacingB after the last body line
                    // of a paragraph and lineSpacingA between body lines.
                    if (isTitle && paragraph.length() <= 0) {
                        spacing = titleParagraphSpacing + 0.0F;
                    } else if (isTitle) {
                        spacing = titleLineSpacing;
                    } else if (paragraph.length() <= 0) {
                        spacing = lineSpacingB;
                    } else {
                        spacing = lineSpacingA;
                    }
                    // Example: with a page height of 1800, a start of 60, body lines of 50 and
                    // lineSpacingA 19, each line adds 69. After 24 lines the used height is 1716
                    // and one more fits (1766), but after 25 it is 1785 and 1835 exceeds 1800, so
                    // the page closes with 25 lines.
                    usedHeight += lineHeight + spacing;
                    // 放不下下一行时结束当前页
                    if (usedHeight + lineHeight > pageHeight) {
                        // A full page is type 2 and covers characters pageStart through charCount;
                        // computePageOffset returns 0, so its line gap is 0.
                        Page page = new Page(lines, pageStart, charCount, 0.0F, 2, 1, 1, 1, screenWidth, screenHeight,
                                chapterEntity.chapter_id, bookId, chapterEntity.seq_id, bookSource);
                        page.setLineGap(computePageOffset(page, usedHeight - margin, spacing));
                        pages.add(page);
                        // The next page takes the next special margin, if any remain.
                        margin = pollSpecialMargin(specialMargins);
                        usedHeight = ScreenUtils.dpToPx(20.0F) + margin;
                        lines = new ArrayList<>();
                        // The next page starts one past this page's end, e.g. a page ending at 812
                        // is followed by one starting at 813.
                        pageStart = charCount + 1;
                    }
                }
                // Makes sure the last line on the open page ends its paragraph; when a page was
                // just closed the list is empty and nothing changes.
                if (lines.size() > 0) {
                    lines.get(lines.size() - 1).isParagraphEnd = true;
                }
            }
            // Leftover lines become the last page, whose line gap is set to 0 directly.
            if (lines.size() > 0) {
                Page page = new Page(lines, pageStart, charCount, 0.0F, 2, 1, 1, 1, screenWidth, screenHeight,
                        chapterEntity.chapter_id, bookId, chapterEntity.seq_id, bookSource);
                page.setLineGap(0.0F);
                pages.add(page);
            }
            Chapter chapter = new Chapter(chapterEntity, bookId, bookSource, firstSeqId, lastSeqId);
            chapter.setContentExtra(chapterContent.getContentExtra());
            LogUtils.d("tagReaderOak", "set ad pages: " + chapterEntity.getSeq_id());
            // 按配置间隔在正文页之间插入广告页
            if (AdConfigHelper.getInstance().isReaderInsertEnabled()
                    && chapterEntity.getSeq_id() > AdConfigHelper.getInstance().getReaderInsertNoAdChapters()) {
                // Ad pages are added only when insertion is enabled and the chapter's seq id is
                // above the configured number of ad-free chapters. An ad page follows each text
                // page whose index plus adOffset divides by the interval: with interval 3 and the
                // default adOffset 1, after the pages at indexes 2, 5 and 8. A nonzero
                // viewHelper.getAdPageOffset replaces that offset.
                ViewHelper viewHelper = this.viewHelper;
                if (viewHelper != null) {
                    int pageOffset = viewHelper.getAdPageOffset();
                    int interval = AdConfigHelper.getInstance().getReaderInsertAdInterval();
                    if (pageOffset != 0) {
                        adOffset = pageOffset;
                    }
                    if (interval > 0) {
                        List pagesWithAd = new ArrayList<>();
                        for (int index = 0; index < CollectionUtils.sizeOf(pages); index++) {
                            Page page = (Page) pages.get(index);
                            pagesWithAd.add(page);
                            // An ad page starts and ends at the preceding page's end offset, so an
                            // offset lookup that walks pages in order stops at the text page
                            // first.
                            if ((index + adOffset) % interval == 0) {
                                int endOffset;
                                pagesWithAd.add(new AdPage(null, endOffset = page.endCharIndex, endOffset, 0.0F, 1, 1, 1,
                                        screenWidth, screenHeight, chapterEntity.chapter_id, bookId,
                                        chapterEntity.seq_id, bookSource));
                            }
                        }
                        // The page list is replaced in place by the merged one; with an interval
                        // of 0 or less the pages stay as they were.
                        pages.clear();
                        pages.addAll(pagesWithAd);
                    }
                }
            }
            chapter.setPages(pages, this);
            return chapter;
        } catch (Exception e) {
            Log.e("Book", "split pages exception", e);
            try {
                String path = getChapterFilePath(bookId, chapterEntity.chapter_id);
                new File(path).delete();
            } catch (Exception e2) {}
            return buildErrorChapter(chapterEntity, chapterEntity.chapter_id, -3);
        }
    }

    @Override
    public float getBatteryHeight() {
        return batteryHeight;
    }

    public boolean isPrevPageAvailable() {
        return canTurnToPrevPage();
    }

    /**
     * Sets textPaint's typeface, alignment, size and color for a style given as bit flags. Bits
     * are tested in a fixed order (4, 0x10, 0x800, 0x20, 0x40, 0x80, 0x100, 0x200, 0x400, 8) and
     * the first set bit wins; flags 0 match no branch and only change the cached value, which
     * makes the next call re-apply its style.
     */
    public final void applyTextStyle(int flags) {
        // Leaving the 0x10 style puts the default typeface back even when the call returns early
        // below.
        if ((this.textStyleFlags & 0x10) > 0) {
            textPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
        }
        if (this.textStyleFlags == flags) {
            return;
        }
        this.textStyleFlags = flags;
        // Example: 12 is 4 | 8, so the title branch runs and, because bit 8 is also set, the size
        // becomes baseTextSize x 1.15; flag 4 alone keeps the previous size.
        if ((flags & 4) > 0) {
            if (typeface == null) {
                textPaint.setTypeface(TypefaceUtil.getTitleTypeface());
            } else {
                textPaint.setTypeface(TypefaceUtil.getTitleTypeface());
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
            if ((this.textStyleFlags & 8) > 0) {
                textPaint.setTextSize(baseTextSize * 1.15F);
            }
            textPaint.setColor(textColor);
            return;
        }
        if ((flags & 0x10) > 0) {
            textPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(smallTextSize);
            textPaint.setColor(secondaryTextColor);
            return;
        }
        if ((flags & 0x800) > 0) {
            textPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(captionTextSize);
            textPaint.setColor(titleColor);
            return;
        }
        if ((flags & 0x20) > 0) {
            applyTypeface(typeface);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(headerTextSize);
            textPaint.setColor(textColor);
            return;
        }
        if ((flags & 0x40) > 0) {
            applyTypeface(typeface);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(subTitleTextSize);
            textPaint.setColor(textColor);
            return;
        }
        if ((flags & 0x80) > 0) {
            textPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(footerTextSize);
            textPaint.setColor(textColor);
            return;
        }
        if ((flags & 0x100) > 0) {
            textPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(largeTextSize);
            textPaint.setColor(textColor);
            return;
        }
        if ((flags & 0x200) > 0) {
            textPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(mediumTextSize);
            textPaint.setColor(textColor);
            return;
        }
        if ((flags & 0x400) > 0) {
            textPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(smallerTextSize);
            textPaint.setColor(secondaryTextColor);
            return;
        }
        // Flag 8 alone is the body style; it goes through applyTypeface, which sets the default
        // typeface.
        if ((flags & 8) > 0) {
            applyTypeface(typeface);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(baseTextSize);
            textPaint.setColor(textColor);
        }
    }

    /**
     * True when a backward turn is possible. The code treats pageIndex as 1-based, so from page 2
     * on it is always true; on the first page a previous chapter must exist. In page mode, unless
     * the current page is the type 7 cover page, the first chapter (seq == firstSeqId) may still
     * turn back; elsewhere the seq id must be above firstSeqId.
     */
    public final boolean canTurnToPrevPage() {
        if (currentChapter != null) {
            Page currentPage = this.currentPage;
            if (currentPage != null) {
                if (currentPage.pageIndex <= 1) {
                    if (ReaderSetting.getInstance().isPageModeSupported(bookId) && this.currentPage.pageType != 7) {
                        if (currentChapter.seqId >= firstSeqId) {
                            return true;
                        }
                    } else if (currentChapter.seqId > firstSeqId) {
                        return true;
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same scheme as applyTextStyle for titlePaint with fewer bits; splitChapterPages uses it to
     * measure lines in the style they will be drawn in. The last flags are cached in
     * titleStyleFlags.
     */
    public final void applyTitlePaintStyle(int flags) {
        if ((textStyleFlags & 0x10) > 0) {
            titlePaint.setTypeface(TypefaceUtil.getDefaultTypeface());
        }
        if (this.titleStyleFlags == flags) {
            return;
        }
        this.titleStyleFlags = flags;
        if ((flags & 4) > 0) {
            Typeface typeface = this.typeface;
            if (typeface == null) {
                titlePaint.setTypeface(TypefaceUtil.getTitleTypeface());
            } else {
                titlePaint.setTypeface(TypefaceUtil.getTitleTypeface());
            }
            titlePaint.setTextAlign(Paint.Align.LEFT);
            if ((this.titleStyleFlags & 8) > 0) {
                titlePaint.setTextSize(baseTextSize * 1.15F);
            }
            return;
        }
        if ((flags & 0x10) > 0) {
            titlePaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            titlePaint.setTextAlign(Paint.Align.LEFT);
            titlePaint.setTextSize(smallTextSize);
            return;
        }
        if ((flags & 0x20) > 0) {
            applyTypeface(this.typeface);
            titlePaint.setTextAlign(Paint.Align.CENTER);
            titlePaint.setTextSize(headerTextSize);
            return;
        }
        if ((flags & 0x80) > 0) {
            titlePaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            titlePaint.setTextAlign(Paint.Align.LEFT);
            titlePaint.setTextSize(footerTextSize);
            titlePaint.setColor(textColor);
            return;
        }
        if ((flags & 8) > 0) {
            applyTypeface(this.typeface);
            titlePaint.setTextAlign(Paint.Align.LEFT);
            titlePaint.setTextSize(baseTextSize);
        }
    }

    /**
     * Reads lineColor, so it must run after rebuildPageBitmap has set that.
     */
    public final void initStrokePaint() {
        (strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getLineColor());
    }

    /**
     * Reloads theme colors and repaints the page background. The previous background bitmap is
     * recycled and a new one made at screen size: ARGB_8888 for image themes, RGB_565 otherwise,
     * which takes half the memory per pixel. With redraw set the current page is drawn again on
     * the front canvas.
     */
    public void rebuildPageBitmap(boolean redraw) {
        if (this.viewHelper != null) {
            textColor = PageMode.getFontColor();
        } else {
            textColor = PageMode.getFontColor();
        }
        secondaryTextColor = PageMode.getInfoFontColor();
        try {
            titleColor = Color.parseColor(ReaderSetting.getInstance().getDefaultColorHex());
        } catch (Exception e) {
            titleColor = Color.WHITE;
        }
        lineColor = PageMode.getBgLineColor();
        // Falls back to ScreenUtils sizes when viewHelper supplied none.
        if (screenWidth <= 0) {
            screenWidth = ScreenUtils.getScreenWidth();
        }
        if (screenHeight <= 0) {
            screenHeight = ScreenUtils.getScreenHeight();
        }
        Bitmap bitmap = backgroundBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (PageMode.isImageBackground()) {
            backgroundBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        } else {
            backgroundBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565);
        }
        ViewHelper viewHelper = this.viewHelper;
        if (viewHelper != null) {
            frontCanvas = viewHelper.getFrontCanvas();
            backCanvas = this.viewHelper.getBackCanvas();
        }
        Canvas canvas = new Canvas(backgroundBitmap);
        BackgroundColorBean backgroundColorBean = PageMode.createBackgroundColors();
        // An image theme is scaled to the whole screen and its bitmap recycled once copied, and
        // backgroundColor becomes the white resource color; a solid theme fills with its own
        // color.
        if (backgroundColorBean.getBgBitmap() != null && !backgroundColorBean.getBgBitmap().isRecycled()) {
            canvas.drawBitmap(backgroundColorBean.getBgBitmap(), null, new Rect(0, 0, screenWidth, screenHeight), null);
            backgroundColorBean.recycle();
            backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.white);
        } else {
            canvas.drawColor(backgroundColorBean.getBgColor());
            backgroundColor = backgroundColorBean.getBgColor();
        }
        ViewHelper helper = this.viewHelper;
        if (helper != null) {
            helper.setBackgroundColor(backgroundColor);
        }
        // applyTextStyle(0) clears the cached style so the redraw re-applies text styles with the
        // new colors.
        if (redraw && currentPage != null && this.viewHelper != null && frontCanvas != null) {
            applyTextStyle(0);
            currentPage.draw(frontCanvas, false, 9);
            this.viewHelper.invalidate();
        }
    }

    public final void initTextPaint() {
        (textPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setTextAlign(Paint.Align.LEFT);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
    }

    /**
     * Stores the battery state and, on the main thread, redraws the battery on both pages; only
     * the front page's battery rectangle is invalidated. Does nothing once frontCanvas is gone,
     * e.g. after destroy.
     */
    public void setBatteryInfo(int level, int scale, boolean isCharging) {
        if (frontCanvas == null) {
            return;
        }
        if (this.batteryInfo == null) {
            this.batteryInfo = new BatteryInfo();
        }
        BatteryInfo batteryInfo = this.batteryInfo;
        batteryInfo.level = level;
        batteryInfo.scale = scale;
        batteryInfo.charging = isCharging;
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (previousPage != null && backCanvas != null) {
                    previousPage.drawBattery(backCanvas, true);
                }
                if (currentPage != null) {
                    Rect updateRect = currentPage.drawBattery(frontCanvas, true);
                    if (viewHelper != null && updateRect != null) {
                        viewHelper.invalidateRect(currentPage.getChapterId(), updateRect);
                    }
                }
            }
        });
    }

    /**
     * Recomputes sizes and metrics from resources and reader settings. Sizes are set first, then
     * textPaint is put into each style in turn and its font metrics read, because height, descent
     * and ascent depend on that style's size and typeface.
     */
    public void updateLayoutMetrics() {
        Resources resources = ReaderApplication.getInstance().getResources();
        horizontalPadding = resources.getDimension(R.dimen.reader_horizontal_padding);
        verticalPadding = resources.getDimension(R.dimen.reader_vertical_padding_new);
        baseTextSize = ScreenUtils.spToPx(ReaderSetting.getInstance().getFontSize());
        footerTextSize = ScreenUtils.spToPx(15.0F);
        smallTextSize = ScreenUtils.spToPx(10.0F);
        captionTextSize = ScreenUtils.spToPx(10.5F);
        headerTextSize = ScreenUtils.spToPx(18.0F);
        subTitleTextSize = ScreenUtils.spToPx(15.0F);
        largeTextSize = ScreenUtils.spToPx(22.0F);
        mediumTextSize = ScreenUtils.spToPx(16.0F);
        smallerTextSize = ScreenUtils.spToPx(12.0F);
        applyTextStyle(12);
        titleAscent = getTextHeight(textPaint);
        applyTextStyle(8);
        titleLineHeight = getTextHeight(textPaint);
        titleDescent = getDescent(textPaint);
        textAscent = getAscentOffset(textPaint);
        applyTextStyle(16);
        titleHeight = getTextHeight(textPaint);
        statusTextDescent = getDescent(textPaint);
        applyTextStyle(16);
        applyTextStyle(256);
        pageNumberHeight = getTextHeight(textPaint);
        applyTextStyle(512);
        applyTextStyle(1024);
        statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // Example: screen 2400, verticalPadding 60 and status bar 80 give 2400 - 120 = 2280 in
        // full screen and 2200 outside it; a display cutout in full screen also subtracts the
        // status bar, giving 2200 as well.
        if (ReaderSetting.getInstance().isFullScreen()) {
            contentHeight = screenHeight - verticalPadding * 2.0F;
            ViewHelper viewHelper = this.viewHelper;
            if (viewHelper != null && viewHelper.hasDisplayCutout()) {
                contentHeight -= getStatusBarHeight();
            }
        } else {
            contentHeight = screenHeight - statusBarHeight - verticalPadding * 2.0F;
        }
        updateTitleSpacing();
        int level = ReaderSetting.getInstance().getFontSize();
        // Spacings use the font level from ReaderSetting, not a pixel size; see getSpacingFactor.
        lineSpacingA = computeSpacing(level, true);
        lineSpacingB = computeSpacing(level, false);
        updateContentWidth(horizontalPadding);
        batteryBorderWidth = resources.getDimension(R.dimen.reader_board_battery_border_width);
        batteryWidth = ScreenUtils.dpToPx(16.0F);
        batteryHeight = ScreenUtils.dpToPx(8.0F);
    }

    /**
     * Applies a newly loaded chapter list; it is ignored when null, empty or when its first entry
     * is null. It updates the seq range of the book and the current chapter, replaces a current
     * entity whose id is below 0 with the list entry of the same chapter_id, and on the first load
     * (lastSeqId still 0) asks the loader to preload the following chapter.
     */
    public void updateChapterList(VolumeAndChapterBean bean) {
        if (bean != null && !CollectionUtils.isEmpty(bean.getChapters()) && bean.getChapters().get(0) != null) {
            List<ChapterEntity> chapters = bean.getChapters();
            boolean firstLoad = lastSeqId == 0;
            LogUtils.d("tagReaderOak", "up date chapterlist : " + firstSeqId + " - " + lastSeqId);
            ChapterEntity firstChapter = chapters.get(0);
            firstSeqId = firstChapter.getSeq_id();
            lastSeqId = chapters.get(chapters.size() - 1).getSeq_id();
            Chapter chapter = this.currentChapter;
            if (chapter != null) {
                chapter.setOffset(firstSeqId);
                this.currentChapter.setMaxReadSeqId(lastSeqId);
            }
            ChapterEntity chapterEntity = this.currentChapterEntity;
            if (chapterEntity != null && chapterEntity.getId() < 0) {
                for (ChapterEntity item : chapters) {
                    if (this.currentChapterEntity.chapter_id == item.chapter_id) {
                        this.currentChapterEntity = item;
                        break;
                    }
                }
            }
            ChapterLoader chapterLoader = this.chapterLoader;
            // Preloads seq + 1 after the current chapter, or after the list's first chapter when
            // none is open yet.
            if (chapterLoader != null && firstLoad) {
                Chapter current = this.currentChapter;
                if (current != null) {
                    chapterLoader.preloadChapter(current.seqId + 1, current.chapterId);
                } else {
                    chapterLoader.preloadChapter(firstChapter.getSeq_id() + 1, firstChapter.getChapter_id());
                }
            }
        }
    }

    public final void initTitlePaint() {
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setDither(true);
        titlePaint.setSubpixelText(true);
    }

    /**
     * Requires a non-empty list, as get(0) throws otherwise; buildPagesAsync calls it only when
     * the stored list has entries.
     */
    public final void updateSeqRange(List<ChapterEntity> chapterItems) {
        firstSeqId = chapterItems.get(0).seq_id;
        lastSeqId = chapterItems.get(chapterItems.size() - 1).seq_id;
    }

    public final void initTextPaintAa() {
        (textPaintAa = new TextPaint()).setAntiAlias(true);
        textPaintAa.setDither(true);
        textPaintAa.setAntiAlias(true);
        textPaintAa.setSubpixelText(true);
    }

    /**
     * Re-lays out the current chapter after a reading setting changes, on the read-thread executor
     * under the chapterIdHolder lock. Line spacings are recomputed and the current entity fetched
     * again, decoded and shown; the worker then waits for the draw to finish before telling
     * viewHelper the chapter is loaded.
     */
    public void updateReadSetting() {
        LogUtils.d("updateReadSetting", "data: ");
        ReadThreadUtil.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (chapterIdHolder) {
                    int level = ReaderSetting.getInstance().getFontSize();
                    lineSpacingA = computeSpacing(level, true);
                    lineSpacingB = computeSpacing(level, false);
                    if (currentChapterEntity != null && viewHelper != null) {
                        chapterIdHolder.set(currentChapterEntity.chapter_id);
                        chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
                        currentChapterEntity = viewHelper.getChapterEntity(bookId, chapterIdHolder.get());
                        Chapter chapter = decodeChapter(currentChapterEntity, 1);
                        // The decoded chapter is used only if no other chapter was chosen in the
                        // meantime.
                        if (viewHelper != null && chapter != null && chapterIdHolder.get() == chapter.chapterId) {
                            currentChapter = chapter;
                            // A chapter change resets the saved offset to 0 so the chapter opens
                            // on its first page.
                            if (readStatus.chapter_id != currentChapter.chapterId) {
                                readStatus.chapter_id = currentChapter.chapterId;
                                readStatus.chapter_offset = 0;
                                readStatus.chapter_name = currentChapterEntity.name;
                            }
                            // pageLoading is set before displayChapter so the wait below only ends
                            // once onDrawEnd, or displayChapterPage when it cannot draw, clears
                            // it.
                            pageLoading.set(true);
                            displayChapter(currentChapter, 1);
                            // 等待页面绘制完成
                            while (pageLoading.get()) {
                                try {
                                    Thread.sleep(2L);
                                } catch (InterruptedException e) {}
                            }
                            viewHelper.onChapterLoaded();
                            viewHelper.updateChapterInfo(currentChapter.seqId, lastSeqId);
                            notifyPageChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds the bookmark to the current chapter and, when its offset falls within the current
     * page's range, draws the corner icon and invalidates only that rectangle.
     */
    public void showBookMark(BookMarkEntity bookMarkEntity) {
        if (bookMarkEntity != null && viewHelper != null) {
            Chapter chapter = this.currentChapter;
            if (chapter != null) {
                chapter.addBookMark(bookMarkEntity);
                Page page = this.currentPage;
                if (page != null) {
                    int chapter_offset = bookMarkEntity.chapter_offset;
                    if (chapter_offset >= page.startCharIndex && chapter_offset <= page.endCharIndex) {
                        Canvas canvas = this.frontCanvas;
                        if (canvas != null) {
                            Rect rect = page.drawTopRightIcon(canvas);
                            if (rect != null) {
                                viewHelper.invalidateRect(this.currentPage.getChapterId(), rect);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the cover and hands it to cover pages (type 7, made by buildCoverChapter): a current
     * cover page is refreshed at once, otherwise cover pages in the current chapter are updated
     * without a redraw. With no current page the bitmap is only kept for the next
     * buildCoverChapter.
     */
    public void setCoverBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            coverBitmap = bitmap;
            Page page = this.currentPage;
            if (page != null) {
                if (7 == page.pageType) {
                    page.setCoverBitmap(bitmap);
                    refresh();
                } else {
                    Chapter chapter = this.currentChapter;
                    if (chapter != null) {
                        for (Page item : chapter.getPages()) {
                            if (item != null && item.getPageType() == 7) {
                                item.setCoverBitmap(coverBitmap);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws the clock area of both pages on the main thread; only the front page's time
     * rectangle is invalidated.
     */
    public void refreshPage() {
        if (frontCanvas != null && backCanvas != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (previousPage != null) {
                        previousPage.drawTime(backCanvas, true);
                    }
                    if (currentPage != null) {
                        Rect rect = currentPage.drawTime(frontCanvas, true);
                        if (viewHelper != null && rect != null) {
                            viewHelper.invalidateRect(currentPage.getChapterId(), rect);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a one-page chapter holding the type 7 cover page with the current book detail and
     * cover bitmap. When the entity gives no chapter id of 1 or more, the passed id is used.
     */
    public final Chapter buildCoverChapter(ChapterEntity chapterEntity, int chapterId) {
        Chapter chapter = new Chapter(chapterEntity, bookId, bookSource, firstSeqId, lastSeqId);
        if (chapter.chapterId < 1) {
            chapter.chapterId = chapterId;
        }
        Page page = new Page(null, 0, 0, 0.0F, 7, 1, 1, 1, screenWidth, screenHeight, chapterId, bookId, 0, bookSource);
        page.setBookDetail(bookDetail);
        page.setCoverBitmap(coverBitmap);
        page.setLineGap(computePageOffset(page, 0.0F, 0.0F));
        List<Page> pages = new ArrayList<>();
        pages.add(page);
        chapter.setPages(pages, this);
        return chapter;
    }

    /**
     * Same pattern as setCoverBitmap, for the book detail shown on cover pages.
     */
    public void setBookDetail(BookDetailEntity bookDetailEntity) {
        if (bookDetailEntity != null) {
            bookDetail = bookDetailEntity;
            Page page = this.currentPage;
            if (page != null) {
                if (7 == page.pageType) {
                    page.setBookDetail(bookDetailEntity);
                    refresh();
                } else {
                    Chapter chapter = this.currentChapter;
                    if (chapter != null) {
                        for (Page item : chapter.getPages()) {
                            if (item != null && item.getPageType() == 7) {
                                item.setBookDetail(bookDetail);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a one-page chapter with a type -1 page carrying errorCode. Codes used in this class:
     * 6 for missing content, empty content offline or a failed first decode, -2 for empty content
     * online, -3 when splitting throws and 5 when the chapter entry cannot be found.
     */
    public final Chapter buildErrorChapter(ChapterEntity chapterEntity, int chapterId, int errorCode) {
        Chapter chapter = new Chapter(chapterEntity, bookId, bookSource, firstSeqId, lastSeqId);
        int currentId = chapter.chapterId;
        boolean showRetry = true;
        if (currentId < 1) {
            chapter.chapterId = chapterId;
        }
        Page page = new Page(null, 0, 0, 0.0F, -1, 1, 1, 1, screenWidth, screenHeight, chapterId, bookId, 0, bookSource);
        page.setErrorCode(errorCode);
        // The button shows when showRetryAlways is set or the code is negative: code 6 without
        // showRetryAlways hides it, code -3 shows it.
        page.setShowFixRetry(!showRetryAlways && errorCode >= 0 ? false : showRetry);
        page.setLineGap(computePageOffset(page, 0.0F, 0.0F));
        List<Page> pages = new ArrayList<>();
        pages.add(page);
        chapter.setPages(pages, this);
        return chapter;
    }

    /**
     * Updates the title and, for current pages of type 1, -1, 0 or 5, invalidates the view so they
     * are drawn again. An equal non-empty name changes nothing.
     */
    public void setBookName(String str) {
        if (TextUtils.isEmpty(bookName) || !bookName.equals(str)) {
            bookName = str;
            Page page = this.currentPage;
            if (page != null) {
                int type = page.pageType;
                if (1 == type || -1 == type || type == 0 || 5 == type) {
                    ViewHelper viewHelper = this.viewHelper;
                    if (viewHelper != null) {
                        viewHelper.invalidate();
                    }
                }
            }
        }
    }

    /**
     * One-page chapter with a type 0 page shown while the real chapter decodes; its chapter id is
     * 0 when no entity is given.
     */
    public final Chapter buildLoadingChapter(ChapterEntity chapterEntity) {
        Chapter chapter = new Chapter(chapterEntity, bookId, bookSource, firstSeqId, lastSeqId);
        if (ReaderSetting.getInstance().isPageModeSupported(bookId)) {
            Page page = new Page(null, 0, 0, 0.0F, 0, 1, 1, 1, screenWidth, screenHeight,
                    chapterEntity != null ? chapterEntity.chapter_id : 0, bookId, 0, bookSource);
            page.setLineGap(computePageOffset(page, 0.0F, 0.0F));
            List<Page> pages = new ArrayList<>();
            pages.add(page);
            chapter.setPages(pages, this);
        } else {
            Page page = new Page(null, 0, 0, 0.0F, 0, 1, 1, 1, screenWidth, screenHeight,
                    chapterEntity != null ? chapterEntity.chapter_id : 0, bookId, 0, bookSource);
            page.setLineGap(computePageOffset(page, 0.0F, 0.0F));
            List<Page> pages = new ArrayList<>();
            pages.add(page);
            chapter.setPages(pages, this);
        }
        return chapter;
    }

    /**
     * Page mode accepts chapter id 0, which is what the cover uses; otherwise a positive id and a
     * current entity are needed.
     */
    public boolean isChapterReady() {
        if (ReaderSetting.getInstance().isPageModeSupported(bookId)) {
            return chapterIdHolder.get() >= 0;
        }
        return chapterIdHolder.get() > 0 && currentChapterEntity != null;
    }

    /**
     * One-page chapter with a type 5 page flagged as removed from the shelf.
     */
    public final Chapter buildShelfRemovedChapter(ChapterEntity chapterEntity, int chapterId, boolean removed) {
        Chapter chapter = new Chapter(chapterEntity, bookId, bookSource, firstSeqId, lastSeqId);
        if (chapter.chapterId < 1) {
            chapter.chapterId = chapterId;
        }
        Page page = new Page(null, 0, 0, 0.0F, 5, 1, 1, 1, screenWidth, screenHeight, chapterId, bookId, 0, bookSource);
        page.setChapterOffShelf(removed);
        page.setLineGap(computePageOffset(page, 0.0F, 0.0F));
        List<Page> pages = new ArrayList<>();
        pages.add(page);
        chapter.setPages(pages, this);
        return chapter;
    }

    /**
     * Detects the "{chapter_name:...}" marker anywhere in a line through find; a null line is
     * never a title.
     */
    public final boolean isChapterTitleLine(String str) {
        if (str == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("\\{chapter_name:[\\S\\s]+\\}").matcher(str);
        return matcher != null && matcher.find();
    }

    /**
     * titleLineSpacing is baseTextSize x 0.6 x factor and titleParagraphSpacing adds the title
     * font height to it. With baseTextSize 48, level 3 (factor 1.0) and titleAscent 70 they are
     * 28.8 and 98.8.
     */
    public final void updateTitleSpacing() {
        float factor = getSpacingFactor(ReaderSetting.getInstance().getFontSize(), true);
        float titleAscent = this.titleAscent;
        titleParagraphSpacing = (titleLineSpacing = baseTextSize * 1.5F * 0.4F * factor) * 1.0F + titleAscent;
    }

    /**
     * Tag hit tests apply only to the type 7 cover page; any other page reports no hit.
     */
    public boolean isClickFirstTag(Page page, float x, float y) {
        if (page != null && page.pageType == 7) {
            return page.isFirstTagHit(x, y);
        }
        return false;
    }

    public boolean isClickSecondTag(Page page, float x, float y) {
        if (page != null && page.pageType == 7) {
            return page.isSecondTagHit(x, y);
        }
        return false;
    }

    /**
     * Exchanges the current and previous pages on the main thread. When the new current page
     * belongs to another chapter the chapters are exchanged too and the chapter info updated;
     * chapterIdHolder and the loader then follow the new current chapter. A type 0 loading page is
     * not redrawn and does not save progress.
     */
    @MainThread
    public void swapPages() {
        if (this.frontCanvas != null && backCanvas != null && this.viewHelper != null) {
            Page current = this.currentPage;
            Page previous = this.previousPage;
            this.currentPage = previous;
            this.previousPage = current;
            // The pages have already been exchanged when this check fails, and the method then
            // only logs.
            if (previous != null && this.currentChapter != null) {
                int pageChapterId = previous.getChapterId();
                Chapter chapter = this.currentChapter;
                if (pageChapterId != chapter.chapterId) {
                    Chapter swapped = this.currentChapter = previousChapter;
                    previousChapter = chapter;
                    this.viewHelper.updateChapterInfo(swapped.seqId, lastSeqId);
                }
                // With no current chapter the current entity's id is used instead.
                Chapter now = this.currentChapter;
                if (now != null) {
                    chapterIdHolder.set(now.chapterId);
                    ChapterLoader chapterLoader = this.chapterLoader;
                    if (chapterLoader != null) {
                        chapterLoader.setCurrentChapterId(this.currentChapter.chapterId);
                    }
                } else {
                    ChapterEntity chapterEntity = this.currentChapterEntity;
                    if (chapterEntity != null) {
                        chapterIdHolder.set(chapterEntity.chapter_id);
                        ChapterLoader chapterLoader = this.chapterLoader;
                        if (chapterLoader != null) {
                            chapterLoader.setCurrentChapterId(this.currentChapterEntity.chapter_id);
                        }
                    }
                }
                Page page = this.currentPage;
                if ((page == null || page.pageType != 0) && page != null) {
                    Canvas canvas = this.frontCanvas;
                    if (canvas != null) {
                        page.draw(canvas, false, 3);
                        ViewHelper viewHelper = this.viewHelper;
                        if (viewHelper != null) {
                            viewHelper.invalidate();
                            this.viewHelper.onChapterLoaded();
                            updateReadProgress(0);
                        }
                    }
                }
                return;
            }
            Log.e("Book", "current page and chapter are null");
        }
    }

    public boolean isClickBackArea(Page page, float x, float y) {
        if (page == null) {
            return false;
        }
        return page.isBackHit(x, y);
    }

    /**
     * Runs the re-layout on the shared worker thread: queued work is dropped first, and a new
     * thread is started if the old one has died, e.g. after destroy quit its looper.
     */
    public void changeFontSize(float fontSize) {
        workHandler.removeCallbacksAndMessages(null);
        if (!workHandler.getLooper().getThread().isAlive()) {
            HandlerThread handlerThread = new HandlerThread("book_work_handler");
            handlerThread.start();
            workHandler = new Handler(handlerThread.getLooper());
        }
        // The runnable's constructor runs here on the calling thread and pins chapterIdHolder to
        // the current chapter before the work is queued.
        workHandler.post(new ChangeFontSizeRunnable(fontSize));
    }

    public boolean isClickDescriptionArea(Page page, float x, float y) {
        if (page != null && page.pageType == 7) {
            return page.isContentMoreHit(x, y);
        }
        return false;
    }

    public boolean isClickThirdTag(Page page, float x, float y) {
        if (page != null && page.pageType == 7) {
            return page.isThirdTagHit(x, y);
        }
        return false;
    }

    public boolean isClickFourthTag(Page page, float x, float y) {
        if (page != null && page.pageType == 7) {
            return page.isFourthTagHit(x, y);
        }
        return false;
    }

    @Override
    public boolean isImmersive() {
        return ReaderSetting.getInstance().isFullScreen();
    }

    /**
     * The status bar shows outside immersive mode, and in immersive mode only with a display
     * cutout.
     */
    @Override
    public boolean isStatusBarShown() {
        return !isImmersive() || hasDisplayCutout();
    }

    /**
     * The cover's button shows only when the book detail is known and the book is not in the
     * shelf.
     */
    @Override
    public boolean isShowCoverButton() {
        return bookDetail != null && !bookDetail.isIn_bookshelf();
    }

    @Override
    public int getSourceType() {
        return bookSource;
    }

    public boolean hasDisplayCutout() {
        ViewHelper viewHelper = this.viewHelper;
        return viewHelper != null && viewHelper.hasDisplayCutout();
    }

    public boolean isClickRetryArea(Page page, float x, float y) {
        if (page == null) {
            return false;
        }
        return page.isRetryHit(x, y);
    }

    public boolean isCurrentPageClickable() {
        Page page = this.currentPage;
        return page != null && page.isPageValid();
    }

    @Override
    public float getVerticalMargin() {
        return verticalPadding;
    }

    public boolean isClickReloadArea(Page page, float x, float y) {
        if (page == null) {
            return false;
        }
        return page.isFixRetryHit(x, y);
    }

    public boolean isClickSettingsArea(Page page, float x, float y) {
        if (page == null) {
            return false;
        }
        return page.isSettingsHit(x, y);
    }

    @Override
    public float getLineSpacing() {
        return lineSpacingA;
    }

    public boolean isClickMenuArea(Page page, float x, float y) {
        if (page == null) {
            return false;
        }
        return page.isTopMenuHit(x, y);
    }

    @Override
    public float getContentTop() {
        return textAscent;
    }

    /**
     * Tears down in order: the loader is released, the worker queue cleared and its looper quit
     * (never the main looper), main-thread callbacks and auto-turn runnables dropped, canvases set
     * to null so later draws skip, chapters reset and bitmaps recycled.
     */
    public void destroy() {
        ChapterLoader chapterLoader = this.chapterLoader;
        if (chapterLoader != null) {
            chapterLoader.release();
        }
        workHandler.removeCallbacksAndMessages(null);
        Looper looper = workHandler.getLooper();
        if (looper != null && Looper.getMainLooper() != looper) {
            looper.quit();
        }
        mainHandler.removeCallbacksAndMessages(null);
        autoPageTurnRunnable = null;
        autoChapterTurnRunnable = null;
        frontCanvas = null;
        backCanvas = null;
        Chapter current = this.currentChapter;
        if (current != null) {
            current.reset();
        }
        Chapter previous = this.previousChapter;
        if (previous != null) {
            previous.reset();
        }
        Bitmap bitmap = backgroundBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        Bitmap cached = cachedBitmap;
        if (cached != null && !cached.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    public int getTurnDirection() {
        return turnDirection;
    }

    /**
     * Example: a 1080 px screen with 48 px padding and bottomOffset 0 gives 1080 - 96 = 984.
     */
    public final void updateContentWidth(float padding) {
        contentWidth = screenWidth - padding * 2.0F - bottomOffset;
    }

    @Override
    public float getTitleLineSpacing() {
        return titleLineSpacing;
    }

    // 去掉段首空白后补两个全角空格缩进
    public final String formatParagraph(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Example: two ASCII spaces followed by "Hello" become two full-width spaces followed by
        // "Hello"; a line of only spaces becomes empty and gets no indent.
        StringBuilder builder = new StringBuilder(str);
        while (builder.length() > 0) {
            char charAt = builder.charAt(0);
            if (charAt != ' ' && charAt != '\u3000') {
                break;
            }
            builder.deleteCharAt(0);
        }
        if (builder.length() > 0) {
            builder.insert(0, '\u3000');
            builder.insert(0, '\u3000');
        }
        return builder.toString();
    }

    /**
     * Makes a bookmark for the current page, or returns null for error (-1), loading (0) and cover
     * (7) pages or when no chapter is open. The mark stores the page's start offset, chapter name
     * and preview text.
     */
    public BookMarkEntity createBookMark() {
        if (viewHelper != null && this.currentChapter != null) {
            Page page = this.currentPage;
            if (page != null && page.getPageType() != -1 && this.currentPage.getPageType() != 0
                    && this.currentPage.getPageType() != 7) {
                BookMarkEntity bookMarkEntity = new BookMarkEntity();
                bookMarkEntity.book_id = bookId;
                Chapter chapter = this.currentChapter;
                bookMarkEntity.chapter_id = chapter.chapterId;
                Page current = this.currentPage;
                int startOffset = current.startCharIndex;
                // A page starting at 0 that has text is stored with offset 1, e.g. a page covering
                // 0..420 gives 1.
                bookMarkEntity.chapter_offset = startOffset == 0 && current.endCharIndex > startOffset ? 1 : startOffset;
                bookMarkEntity.chapter_name = chapter.getChapterName();
                bookMarkEntity.content = this.currentPage.getPreviewText();
                return bookMarkEntity;
            }
        }
        return null;
    }

    @Override
    public float getParagraphSpacing() {
        return lineSpacingB;
    }

    /**
     * Decodes without iv and key.
     */
    public final Chapter decodeChapter(ChapterEntity chapterEntity, int direction) {
        return loadChapter(chapterEntity, direction, null, null);
    }

    /**
     * Jumps to the start of the next chapter. A loading page is drawn at once, then the chapter is
     * decoded on the read-thread executor and its first page replaces the loading page if
     * chapterIdHolder still names it. With no next entity it only ends the loading state.
     */
    public void goToNextChapter() {
        if (this.viewHelper == null) {
            return;
        }
        cancelAutoTurn();
        ChapterEntity chapterEntity = getNextChapterEntity();
        currentChapterEntity = chapterEntity;
        if (chapterEntity == null) {
            ViewHelper viewHelper = this.viewHelper;
            if (viewHelper != null) {
                viewHelper.onChapterLoaded();
            }
            return;
        }
        // chapterIdHolder is set before work is queued, so any older worker still running fails
        // its id check and drops its result.
        chapterIdHolder.set(chapterEntity.chapter_id);
        chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
        // The chapter about to leave previousChapter is reset before the pointers shift.
        recycleOldChapter();
        previousChapter = currentChapter;
        this.previousPage = currentPage;
        currentPage = (currentChapter = buildLoadingChapter(currentChapterEntity)).getPages().get(0);
        if (this.previousPage != null && this.backCanvas != null) {
            this.previousPage.draw(this.backCanvas, false, 0);
        }
        if (this.frontCanvas != null) {
            currentPage.draw(this.frontCanvas, true, 0);
        }
        this.viewHelper.invalidate();
        ReadThreadUtil.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (chapterIdHolder) {
                    Chapter chapter = decodeChapter(currentChapterEntity, 1);
                    if (viewHelper != null && chapter != null && chapterIdHolder.get() == chapter.chapterId) {
                        currentChapter = chapter;
                        List<Page> pages = currentChapter.getPages();
                        if (pages.size() > 0) {
                            currentPage = pages.get(0);
                        }
                        if (frontCanvas != null) {
                            currentPage.draw(frontCanvas, true, 0);
                        }
                        viewHelper.invalidate();
                        viewHelper.onChapterLoaded();
                        updateReadProgress(2);
                        // A type -1 error page is passed to the loader's onChapterPreload with
                        // offset 0.
                        if (chapterLoader != null && currentPage != null && currentPage.pageType == -1) {
                            chapterLoader.onChapterPreload(currentChapterEntity, 0, currentChapter.chapterId);
                        }
                        if (viewHelper != null && currentChapter != null) {
                            viewHelper.updateChapterInfo(currentChapter.seqId, lastSeqId);
                            notifyPageChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public Bitmap getBackground() {
        return backgroundBitmap;
    }

    @Override
    public boolean isCurrentChapter(int chapterId) {
        return chapterIdHolder.get() == chapterId;
    }

    /**
     * Loads and pages one chapter: typeface and metrics are refreshed so the layout matches
     * current settings, the loader fetches the content (with iv and key when given), and the text
     * is split into pages. Returns an error chapter for missing or empty content, the
     * shelf-removed chapter when closed and loadSource is 1, and null when chapterIdHolder moves
     * to another chapter between the checks.
     */
    public Chapter loadChapter(ChapterEntity chapterEntity, int direction, String iv, String key) {
        if (chapterEntity == null) {
            return null;
        }
        LogUtils.d("tagReaderOak",
                "decode chapter: " + chapterEntity.chapter_id + " - " + chapterEntity.seq_id + " - "
                + chapterEntity.name + " - " + chapterEntity.text);
        applyTypeface(typeface);
        updateLayoutMetrics();
        if (chapterLoader == null) {
            chapterLoader = new ChapterLoader(bookId, this, true);
        }
        ChapterContent chapterContent = chapterLoader.loadChapter(chapterEntity, iv, key, viewHelper);
        int errorCode = 6;
        if (chapterContent == null) {
            return buildErrorChapter(chapterEntity, chapterEntity.chapter_id, 6);
        }
        // Claims chapterIdHolder for this chapter and copies it into readStatus, which must be
        // non-null here.
        chapterIdHolder.set(chapterEntity.chapter_id);
        readStatus.chapter_id = chapterIdHolder.get();
        BookReadRespBean.DataBean data = chapterContent.data;
        if (data != null) {
            this.chapterCount = data.getChapter_count();
        }
        this.autoTurnDirection = direction;
        // Only the first content with loadSource 3 sets adLoaded.
        if (!adLoaded && chapterContent.loadSource == 3) {
            adLoaded = true;
            notifyChapterState(false);
        }
        if (viewHelper != null && chapterIdHolder.get() == chapterEntity.chapter_id) {
            if (closed && 1 == chapterContent.loadSource) {
                viewHelper.setAdShowing(false);
                viewHelper.setContentReady(true);
                return buildShelfRemovedChapter(chapterEntity, chapterEntity.chapter_id, true);
            }
            if (viewHelper != null && chapterIdHolder.get() == chapterEntity.chapter_id) {
                // Empty text gives code -2 when the network is connected and 6 when it is not.
                if (TextUtils.isEmpty(chapterContent.text)) {
                    int checkNet = NetworkUtils.isNetworkConnected() ? -2 : errorCode;
                    return buildErrorChapter(chapterEntity, chapterEntity.chapter_id, checkNet);
                }
                Chapter chapter = splitChapter(chapterEntity, chapterContent);
                // A chapter without a max read seq id takes chapterCount, when that is known.
                if (chapter.getMaxReadSeqId() <= 0) {
                    int chapterCount = this.chapterCount;
                    if (chapterCount > 0) {
                        chapter.setMaxReadSeqId(chapterCount);
                    }
                }
                if (viewHelper != null && chapterIdHolder.get() == chapterEntity.chapter_id) {
                    return chapter;
                }
            }
        }
        return null;
    }

    public void nextPage() {
        timedNextPage(0);
    }

    @Override
    public float getTextLineHeight() {
        return titleLineHeight;
    }

    public final boolean displayChapter(Chapter chapter, int drawType) {
        return displayChapterPage(chapter, drawType, 0);
    }

    /**
     * Times one forward turn and keeps max, min and a running average in whole milliseconds.
     * Example: an average of 10 over 3 turns and a new turn of 18 ms give (3 x 10 + 18) / 4 = 12.
     */
    public void timedNextPage(int type) {
        long startTime = System.currentTimeMillis();
        doNextTurnPageAction(type);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > maxNextTimeMs) {
            maxNextTimeMs = duration;
        }
        // 0 stands for no sample, so a turn measured at 0 ms leaves the minimum open for the next
        // one.
        long minTime = minNextTimeMs;
        if (minTime == 0L) {
            minNextTimeMs = duration;
        } else if (duration < minTime) {
            minNextTimeMs = duration;
        }
        long count = nextCount + 1L;
        nextCount = count;
        avgNextTimeMs = ((count - 1L) * avgNextTimeMs + duration) / count;
        LogUtils.i("duration", "maxNextTime:" + maxNextTimeMs + " minNextTime:" + minNextTimeMs + " avgNextTime:"
                + avgNextTimeMs + " current:" + duration);
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalPadding;
    }

    /**
     * Picks the page of the chapter that holds the saved offset and draws it on the front canvas.
     * Pages are searched in order for the first whose start-to-end range contains the offset; if
     * none does, the last page is taken when the offset lies past it, otherwise the first. Returns
     * false and clears pageLoading when the chapter has no pages or nothing can be drawn.
     */
    public final boolean displayChapterPage(Chapter chapter, int drawType, int offsetType) {
        if (viewHelper != null && chapter != null && chapter.getPages() != null && !chapter.getPages().isEmpty()) {
            // The outgoing chapter and page become the previous ones before the new page is
            // chosen.
            this.previousChapter = currentChapter;
            previousPage = this.currentPage;
            BookReadStatusEntity readStatus = this.readStatus;
            int offset;
            if (readStatus == null) {
                offset = 0;
            } else {
                offset = readStatus.chapter_offset;
            }
            // A saved position in a different nonzero chapter takes the last page's end as the
            // offset, so the chapter opens on its last page.
            if (readStatus != null) {
                int chapter_id = readStatus.chapter_id;
                if (chapter_id != 0 && chapter_id != chapter.getChapterId()) {
                    offset = chapter.getPages().get(chapter.getPageCount() - 1).endCharIndex;
                }
            }
            // Example: with pages 0..400 and 401..812, offset 500 selects the second page, and
            // offset 900, past every range, the last one.
            boolean found = false;
            for (Page page : chapter.getPages()) {
                if (offset >= page.startCharIndex && offset <= page.endCharIndex) {
                    this.currentPage = page;
                    found = true;
                    break;
                }
            }
            if (this.currentPage == null || !found) {
                int lastIndex = chapter.getPages().size() - 1;
                if (offset > chapter.getPages().get(lastIndex).endCharIndex) {
                    this.currentPage = chapter.getPages().get(lastIndex);
                } else {
                    this.currentPage = chapter.getPages().get(0);
                }
            }
            Page page = this.currentPage;
            if (page != null && viewHelper != null) {
                Canvas canvas = this.frontCanvas;
                if (canvas != null) {
                    page.draw(canvas, true, drawType);
                    viewHelper.invalidate();
                    return true;
                }
            }
            pageLoading.set(false);
            return false;
        }
        pageLoading.set(false);
        return false;
    }

    /**
     * Turns one page forward. On a chapter's last page it shows a loading page, decodes the next
     * chapter on the read-thread executor and then shows its first page; otherwise the next page
     * of the same chapter is drawn at once and progress saved.
     */
    public void doNextTurnPageAction(int type) {
        if (!isNextPageAvailable()) {
            return;
        }
        turnDirection = 1;
        Page page = this.currentPage;
        int pageCount = page.totalPages;
        int pageIndex = page.pageIndex;
        // pageIndex is 1-based, so reaching totalPages means the end of the chapter.
        if (pageIndex >= pageCount) {
            cancelAutoTurn();
            ViewHelper viewHelper = this.viewHelper;
            if (viewHelper != null) {
                viewHelper.startLoading();
            }
            ChapterEntity chapterEntity = getNextChapterEntity();
            this.currentChapterEntity = chapterEntity;
            if (chapterEntity == null) {
                LogUtils.d("Book", "has next chapter, but can't get " + bookId + "||" + currentChapter.chapterId);
                ViewHelper helper = this.viewHelper;
                if (helper != null) {
                    helper.onChapterLoaded();
                }
                return;
            }
            chapterIdHolder.set(chapterEntity.chapter_id);
            ChapterLoader chapterLoader = this.chapterLoader;
            if (chapterLoader != null) {
                chapterLoader.setCurrentChapterId(this.currentChapterEntity.chapter_id);
            }
            recycleOldChapter();
            previousChapter = currentChapter;
            this.previousPage = this.currentPage;
            this.currentPage = (currentChapter = buildLoadingChapter(this.currentChapterEntity)).getPages().get(0);
            if (this.previousPage != null && this.backCanvas != null) {
                this.previousPage.draw(this.backCanvas, false, 0);
            }
            if (this.frontCanvas != null && this.currentPage != null) {
                this.currentPage.draw(this.frontCanvas, true, 0);
            }
            // A page without lines, such as the loading page, calls startLoading again.
            if (this.currentPage == null || this.currentPage.lines == null) {
                ViewHelper helper = this.viewHelper;
                if (helper != null) {
                    helper.startLoading();
                }
            }
            this.viewHelper.invalidate();
            ReadThreadUtil.getInstance().getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (chapterIdHolder) {
                        Chapter chapter = decodeChapter(currentChapterEntity, 1);
                        // The decoded chapter is applied only while chapterIdHolder still names
                        // it; otherwise the loading state just ends.
                        if (Book.this.viewHelper != null && chapter != null && chapterIdHolder.get() == chapter.chapterId) {
                            currentChapter = chapter;
                            currentPage = currentChapter.getPages().get(0);
                            if (frontCanvas != null && currentPage != null) {
                                currentPage.draw(frontCanvas, true, 0);
                                if (Book.this.chapterLoader != null && currentPage.pageType == -1) {
                                    Book.this.chapterLoader.onChapterPreload(currentChapterEntity, 0, currentChapter.chapterId);
                                }
                            }
                            Book.this.viewHelper.invalidate();
                            Book.this.viewHelper.onChapterLoaded();
                            updateReadProgressWithType(1, type);
                            if (Book.this.viewHelper != null && currentChapter != null) {
                                Book.this.viewHelper.updateChapterInfo(currentChapter.seqId, lastSeqId);
                                notifyPageChanged();
                            }
                            return;
                        }
                        if (Book.this.viewHelper != null) {
                            Book.this.viewHelper.onChapterLoaded();
                        }
                    }
                }
            });
        } else {
            this.previousPage = page;
            // As pageIndex is 1-based, using it as a list index gives the next page: from page 3
            // the entry at index 3, which is the fourth page.
            if (pageIndex >= 0 && pageIndex <= currentChapter.getPages().size() - 1) {
                int index = this.currentPage.pageIndex;
                if (index >= 0 && index < currentChapter.getPages().size()) {
                    this.currentPage = currentChapter.getPages().get(this.currentPage.pageIndex);
                }
                if (this.backCanvas != null && this.previousPage != null) {
                    this.previousPage.draw(this.backCanvas, false, 0);
                }
                if (this.frontCanvas != null && this.currentPage != null) {
                    this.currentPage.draw(this.frontCanvas, true, 0);
                }
                this.viewHelper.invalidate();
                updateReadProgressWithType(1, type);
            }
        }
    }

    @Override
    public float getContentTopExtra() {
        return titleDescent;
    }

    public BookDetailEntity getBookDetail() {
        return bookDetail;
    }

    @Override
    public float getTitleParagraphSpacing() {
        return titleParagraphSpacing;
    }

    public BookReadStatusEntity getReadStatusEntity() {
        return readStatus;
    }

    public void openChapter(ChapterEntity chapterEntity, boolean persist, int direction) {
        openChapterWithContent(chapterEntity, persist, direction, null, null);
    }

    @Override
    public float getContentWidth() {
        return contentWidth;
    }

    @WorkerThread
    public final List<ChapterEntity> loadChapterList(int bookId) {
        return new BookDbRepository(bookId).getChapterList();
    }

    /**
     * Opens a chapter the user picked. Without a read status the whole book is opened through
     * buildPagesAsync; otherwise the entry is looked up again on the read-thread executor, loaded
     * with iv and key and shown. A missing entry gives an error page with code 5.
     */
    public void openChapterWithContent(ChapterEntity chapterEntity, boolean persist, int direction, String iv, String key) {
        if (chapterEntity != null) {
            ViewHelper viewHelper = this.viewHelper;
            if (viewHelper != null) {
                if (readStatus == null) {
                    buildPagesAsync(chapterEntity.chapter_id, 0, true, false, false);
                    return;
                }
                viewHelper.startLoading();
                chapterIdHolder.set(chapterEntity.chapter_id);
                chapterLoader.setCurrentChapterId(chapterEntity.chapter_id);
                ReadThreadUtil.getInstance().getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (chapterIdHolder) {
                            prepareChapterData();
                            currentChapterEntity = Book.this.viewHelper.getChapterEntity(bookId, chapterIdHolder.get());
                            if (currentChapterEntity == null) {
                                currentChapter = buildErrorChapter(null, chapterIdHolder.get(), 5);
                                displayChapter(currentChapter, 0);
                                if (Book.this.viewHelper != null) {
                                    Book.this.viewHelper.setContentReady(true);
                                    Book.this.viewHelper.onChapterLoaded();
                                }
                                return;
                            }
                            Chapter chapter = loadChapter(currentChapterEntity, direction, iv, key);
                            if (Book.this.viewHelper != null && chapter != null && chapterIdHolder.get() == chapter.chapterId) {
                                previousChapter = currentChapter;
                                previousPage = currentPage;
                                currentChapter = chapter;
                                // With persist set, or a different chapter, the saved offset goes
                                // back to 0 so displayChapter opens the first page.
                                if (persist || readStatus.chapter_id != currentChapter.chapterId) {
                                    readStatus.chapter_id = currentChapter.chapterId;
                                    readStatus.chapter_offset = 0;
                                    readStatus.chapter_name = currentChapter.getChapterName();
                                }
                                displayChapter(currentChapter, 0);
                                Book.this.viewHelper.onChapterLoaded();
                                if (Book.this.viewHelper != null && currentChapter != null) {
                                    Book.this.viewHelper.updateChapterInfo(currentChapter.seqId, lastSeqId);
                                    updateReadProgress(2);
                                    notifyPageChanged();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public float getStatusBarHeight() {
        return statusBarHeight;
    }

    // 取出下一个特殊页边距并减少其剩余次数
    public final float pollSpecialMargin(TreeMap<Float, Integer> specialMargins) {
        // TreeMap walks keys in ascending order, so the smallest margin with a positive count is
        // used first. Example: {10: 2, 30: 1} yields 10, 10, 30 and then 0; entries whose count is
        // not positive are skipped but kept.
        if (specialMargins != null && !specialMargins.isEmpty()) {
            Iterator<Map.Entry<Float, Integer>> iterator = specialMargins.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Float, Integer> entry = iterator.next();
                if (entry != null && entry.getValue() > 0) {
                    int remaining = entry.getValue() - 1;
                    if (remaining <= 0) {
                        iterator.remove();
                    } else {
                        entry.setValue(remaining);
                    }
                    return entry.getKey();
                }
            }
        }
        return 0.0F;
    }

    /**
     * Opens the book: the front canvas is cleared to the background, then on an RxJava IO thread
     * under the chapterIdHolder lock the read status is loaded, the chapter to show is chosen, and
     * the cover is shown or that chapter decoded and shown. Failures are signalled with the
     * messages "buildShelfRemovedPageChapter" and "buildFailedPageChapter", which the error
     * consumer turns into pages on the main thread.
     */
    public void buildPagesAsync(final int target_chapter_id, final int offset, final boolean target_chapter_need_load,
            final boolean selected, final boolean is_shelf_start_read_local_chapter) {
        Canvas canvas = this.frontCanvas;
        if (canvas != null) {
            canvas.drawBitmap(backgroundBitmap, 0.0F, 0.0F, null);
        }
        viewHelper.invalidate();
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                LogUtils.d("tagReaderOak", "11111start ---> " + Thread.currentThread());
                synchronized (chapterIdHolder) {
                    if (viewHelper == null) {
                        return;
                    }
                    viewHelper.startLoading();
                    if (closed) {
                        // Emitting the error ends this block; the error consumer shows the
                        // shelf-removed page.
                        emitter.onError(new Throwable("buildShelfRemovedPageChapter"));
                        return;
                    }
                    BookDbRepository bookDbRepository = new BookDbRepository(bookId);
                    UserDbRepository userDbRepository = new UserDbRepository();
                    // The stored status replaces any current one; a book never read gets a new
                    // status with only book_id set.
                    readStatus = userDbRepository.getReadStatus(bookId);
                    if (readStatus == null) {
                        readStatus = new BookReadStatusEntity();
                        readStatus.book_id = bookId;
                    }
                    // A new loader is created on every open.
                    chapterLoader = new ChapterLoader(bookId, Book.this, true);
                    // A selected target always wins: its offset is used when positive, and the old
                    // offset is dropped when the chapter differs. An unselected target is used
                    // only when no chapter is saved yet; e.g. a saved chapter 12 and an unselected
                    // target 55 keep chapter 12.
                    if (target_chapter_id > 0 && selected) {
                        if (readStatus.chapter_id != target_chapter_id) {
                            readStatus.chapter_offset = 0;
                        }
                        readStatus.chapter_id = target_chapter_id;
                        if (offset > 0) {
                            readStatus.chapter_offset = offset;
                        }
                        chapterIdHolder.set(target_chapter_id);
                        chapterLoader.setCurrentChapterId(target_chapter_id);
                    } else if (target_chapter_id > 0) {
                        if (readStatus.chapter_id <= 0) {
                            readStatus.chapter_id = target_chapter_id;
                            readStatus.chapter_offset = offset <= 0 ? 0 : offset;
                        }
                        chapterIdHolder.set(readStatus.chapter_id);
                        chapterLoader.setCurrentChapterId(readStatus.chapter_id);
                    } else if (readStatus.chapter_id > 0) {
                        chapterIdHolder.set(readStatus.chapter_id);
                        chapterLoader.setCurrentChapterId(readStatus.chapter_id);
                    }
                    boolean pageModeSupported = ReaderSetting.getInstance().isPageModeSupported(bookId);
                    ChapterEntity firstChapter = null;
                    boolean isShelfStartReadDefaultOrOnline;
                    // 书架打开且没有阅读记录时先显示封面页
                    if (showCover && pageModeSupported && !is_shelf_start_read_local_chapter && chapterIdHolder.get() == 0
                            && !target_chapter_need_load) {
                        // All five conditions must hold: showCover set, page mode on, not a local
                        // shelf start, no chapter chosen (id 0), and no target chapter that must
                        // load.
                        currentChapter = buildCoverChapter(null, 0);
                        viewHelper.setAdShowing(true);
                        displayChapter(currentChapter, 0);
                        viewHelper.setContentReady(true);
                        viewHelper.onChapterLoaded();
                        isShelfStartReadDefaultOrOnline = true;
                    } else {
                        isShelfStartReadDefaultOrOnline = false;
                    }
                    // chapterCount here is the number of stored chapters; with none, the seq range
                    // and preload are skipped.
                    chapterCount = getChapterListSize(bookId);
                    if (chapterCount > 0) {
                        updateSeqRange(loadChapterList(bookId));
                        prepareChapterData();
                        if (chapterCount > 0 && isShelfStartReadDefaultOrOnline) {
                            chapterLoader.preloadInitial();
                        }
                    }
                    if (viewHelper == null) {
                        return;
                    }
                    // Without a saved chapter, reading starts at the list's first chapter, or at a
                    // new entity holding only the current id and firstSeqId when the list is
                    // empty.
                    if (readStatus.chapter_id <= 0 && !isShelfStartReadDefaultOrOnline) {
                        List<ChapterEntity> chapterEntities = bookDbRepository.getChapterList();
                        if (!CollectionUtils.isEmpty(chapterEntities)) {
                            firstChapter = chapterEntities.get(0);
                        }
                        if (firstChapter == null) {
                            firstChapter = new ChapterEntity();
                            firstChapter.chapter_id = chapterIdHolder.get();
                            firstChapter.seq_id = firstSeqId;
                        }
                        if (viewHelper == null) {
                            return;
                        }
                        chapterIdHolder.set(firstChapter.chapter_id);
                        chapterLoader.setCurrentChapterId(firstChapter.chapter_id);
                    }
                    if (viewHelper == null) {
                        return;
                    }
                    if (!isShelfStartReadDefaultOrOnline) {
                        // The entry is looked up through viewHelper, then the database, and is
                        // otherwise created holding only the current id and firstSeqId.
                        currentChapterEntity = viewHelper.getChapterEntity(bookId, chapterIdHolder.get());
                        if (currentChapterEntity == null) {
                            currentChapterEntity = bookDbRepository.getChapter(chapterIdHolder.get());
                        }
                        if (currentChapterEntity == null) {
                            currentChapterEntity = new ChapterEntity();
                            currentChapterEntity.chapter_id = chapterIdHolder.get();
                            currentChapterEntity.seq_id = firstSeqId;
                        }
                    }
                    if (viewHelper == null) {
                        return;
                    }
                    if (!isShelfStartReadDefaultOrOnline) {
                        synchronized (loadLock) {
                            Chapter chapter = decodeChapter(currentChapterEntity, 1);
                            if (viewHelper != null && chapter != null && chapterIdHolder.get() == chapter.chapterId) {
                                currentChapterEntity.name = chapter.getChapterName();
                                currentChapterEntity.chapter_id = chapter.chapterId;
                                currentChapterEntity.seq_id = chapter.seqId;
                                currentChapterEntity.is_audio_chapter = chapter.isAudioChapter() ? 1 : 0;
                                currentChapter = chapter;
                                displayChapter(currentChapter, 0);
                                viewHelper.setAdShowing(true);
                                viewHelper.setContentReady(true);
                                viewHelper.onChapterLoaded();
                            } else {
                                // A failed or outdated decode ends the block with the failure
                                // signal.
                                emitter.onError(new Throwable("buildFailedPageChapter"));
                                return;
                            }
                        }
                    } else {
                        viewHelper.setContentReady(true);
                        viewHelper.setAdShowing(true);
                    }
                    if (viewHelper != null && currentChapter != null) {
                        // Here the total passed to the chapter info is chapterCount, not lastSeqId
                        // as in the turn methods.
                        viewHelper.updateChapterInfo(currentChapter.seqId, chapterCount);
                        updateReadProgress(2);
                        notifyPageChanged();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {}
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any other error message is ignored, and both known ones do nothing once
                // viewHelper is null.
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    String message = throwable.getMessage();
                    if (!message.equals("buildFailedPageChapter")) {
                        if (message.equals("buildShelfRemovedPageChapter")) {
                            if (viewHelper == null) {
                                return;
                            }
                            currentChapter = buildShelfRemovedChapter(null, target_chapter_id, true);
                            viewHelper.setAdShowing(false);
                            displayChapter(currentChapter, 0);
                            viewHelper.setContentReady(true);
                            viewHelper.onChapterLoaded();
                        }
                    } else {
                        if (viewHelper == null) {
                            return;
                        }
                        currentChapter = buildErrorChapter(null, target_chapter_id, 6);
                        viewHelper.setAdShowing(false);
                        displayChapter(currentChapter, 0);
                        viewHelper.setContentReady(true);
                        viewHelper.onChapterLoaded();
                    }
                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {}
        });
    }

    @Override
    public void refresh() {
        // Draws the current page again with draw type -1.
        Canvas canvas = this.frontCanvas;
        if (canvas != null && viewHelper != null) {
            Page page = this.currentPage;
            if (page != null) {
                page.draw(canvas, true, -1);
                viewHelper.invalidate();
            }
        }
    }

    /**
     * Backward chapter jump. A missing previous entity ends the jump, in page mode as outside it.
     */
    public void goToPrevChapter() {
        if (this.viewHelper == null) {
            return;
        }
        cancelAutoTurn();
        // A loading page is drawn now; the previous chapter is then decoded on the read-thread
        // executor and opened on its first page, or on its last when jumpToEnd is set.
        if ((this.currentChapterEntity = getPrevChapterEntity()) == null) {
            Log.e("Book", "there is't pre chapter, book_id: " + bookId + ", current_chapter_id: " + chapterIdHolder.get());
            ViewHelper viewHelper = this.viewHelper;
            if (viewHelper != null) {
                viewHelper.onChapterLoaded();
            }
            return;
        }
        boolean isFinishLoop;
        if (ReaderSetting.getInstance().isPageModeSupported(bookId)) {
            ChapterEntity chapterEntity = this.currentChapterEntity;
            isFinishLoop = chapterEntity == null;
            if (chapterEntity != null) {
                chapterIdHolder.set(chapterEntity.chapter_id);
                chapterLoader.setCurrentChapterId(this.currentChapterEntity.chapter_id);
            } else {
                chapterIdHolder.set(0);
                chapterLoader.setCurrentChapterId(0);
            }
        } else {
            chapterIdHolder.set(this.currentChapterEntity.chapter_id);
            chapterLoader.setCurrentChapterId(this.currentChapterEntity.chapter_id);
            isFinishLoop = false;
        }
        recycleOldChapter();
        previousChapter = currentChapter;
        this.previousPage = currentPage;
        currentPage = (currentChapter = buildLoadingChapter(this.currentChapterEntity)).getPages().get(0);
        if (this.previousPage != null && this.backCanvas != null) {
            this.previousPage.draw(this.backCanvas, false, 0);
        }
        if (this.frontCanvas != null) {
            currentPage.draw(this.frontCanvas, true, 0);
        }
        this.viewHelper.invalidate();
        boolean finalOne = isFinishLoop;
        ReadThreadUtil.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (chapterIdHolder) {
                    if (ReaderSetting.getInstance().isPageModeSupported(bookId)) {
                        if (finalOne) {
                            currentChapter = buildCoverChapter(currentChapterEntity, 0);
                        } else {
                            Chapter chapter = decodeChapter(currentChapterEntity, -1);
                            if (viewHelper == null || chapter == null || chapterIdHolder.get() != chapter.chapterId) {
                                if (viewHelper != null) {
                                    viewHelper.onChapterLoaded();
                                }
                                return;
                            }
                            currentChapter = chapter;
                        }
                    } else {
                        Chapter chapter = decodeChapter(currentChapterEntity, -1);
                        if (viewHelper == null || chapter == null || chapterIdHolder.get() != chapter.chapterId) {
                            if (viewHelper != null) {
                                viewHelper.onChapterLoaded();
                            }
                            return;
                        }
                        currentChapter = chapter;
                    }
                    // jumpToEnd opens the last page and stores its start offset as the saved
                    // position; the flag is then cleared.
                    if (jumpToEnd && currentChapter.getPages() != null && currentChapter.getPages().size() > 0) {
                        Page pageField = currentChapter.getPages().get(currentChapter.getPages().size() - 1);
                        if (pageField != null) {
                            readStatus.chapter_offset = pageField.startCharIndex;
                        }
                        currentPage = pageField;
                        jumpToEnd = false;
                    } else {
                        List<Page> pages = currentChapter.getPages();
                        if (pages.size() > 0) {
                            currentPage = pages.get(0);
                        }
                    }
                    if (frontCanvas != null && currentPage != null) {
                        currentPage.draw(frontCanvas, true, 0);
                    }
                    viewHelper.invalidate();
                    viewHelper.onChapterLoaded();
                    updateReadProgress(2);
                    if (viewHelper != null && currentChapter != null) {
                        viewHelper.updateChapterInfo(currentChapter.seqId, lastSeqId);
                        notifyPageChanged();
                    }
                }
            }
        });
    }

    @Override
    public float getTitleLineHeight() {
        return titleAscent;
    }

    /**
     * Number of chapters in the stored list, 0 when it is null or empty.
     */
    @WorkerThread
    public final int getChapterListSize(int bookId) {
        List<ChapterEntity> chapterEntities = new BookDbRepository(bookId).getChapterList();
        return !CollectionUtils.isEmpty(chapterEntities) ? chapterEntities.size() : 0;
    }

    public void prevPage() {
        timedPrevPage(0);
    }

    /**
     * Page drawing asks for a paint by style flags; the same textPaint is styled and returned each
     * time, so a caller must finish using it before asking for another style.
     */
    @Override
    public Paint getPaint(int flags) {
        applyTextStyle(flags);
        return textPaint;
    }

    public Chapter getCurrentChapter() {
        return currentChapter;
    }

    /**
     * Same statistics as timedNextPage, for backward turns.
     */
    public void timedPrevPage(int type) {
        long startTime = System.currentTimeMillis();
        doPrevTurnPageAction(type);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > maxPreTimeMs) {
            maxPreTimeMs = duration;
        }
        long minTime = minPreTimeMs;
        if (minTime == 0L) {
            minPreTimeMs = duration;
        } else if (duration < minTime) {
            minPreTimeMs = duration;
        }
        long count = preCount + 1L;
        preCount = count;
        avgPreTimeMs = ((count - 1L) * avgPreTimeMs + duration) / count;
        LogUtils.i("duration", "maxPreTime:" + maxPreTimeMs + " minPreTime:" + minPreTimeMs + " avgPreTime:"
                + avgPreTimeMs + " current:" + duration);
    }

    /**
     * Ends the wait of a worker that set pageLoading before displayChapter.
     */
    @Override
    public void onDrawEnd() {
        pageLoading.set(false);
    }

    public ChapterEntity getCurrentChapterEntity() {
        return currentChapterEntity;
    }

    /**
     * Turns one page back. On the first page it moves to the previous chapter and, once decoded,
     * opens its last valid page; in page mode a missing previous entry while on seq 0 or 1 leads
     * to the cover instead. Otherwise the previous page of the same chapter is drawn.
     */
    public void doPrevTurnPageAction(int type) {
        if (!isPrevPageAvailable()) {
            return;
        }
        turnDirection = -1;
        Page page = this.currentPage;
        int pageIndex = page.pageIndex;
        if (pageIndex <= 1) {
            cancelAutoTurn();
            ViewHelper viewHelper = this.viewHelper;
            if (viewHelper != null) {
                viewHelper.startLoading();
            }
            ChapterEntity chapterEntity = this.currentChapterEntity;
            int seq_id;
            if (chapterEntity != null) {
                seq_id = chapterEntity.seq_id;
            } else {
                seq_id = 0;
            }
            this.currentChapterEntity = getPrevChapterEntity();
            // The seq id was read before the lookup replaced currentChapterEntity; in page mode a
            // missing entry stops the turn only when that seq id is neither 0 nor 1.
            if (ReaderSetting.getInstance().isPageModeSupported(bookId)) {
                if (this.currentChapterEntity == null && seq_id != 1 && seq_id != 0) {
                    Log.e("Book", "has pre chapter, but can't get " + bookId + "||" + currentChapter.chapterId);
                    return;
                }
            } else if (this.currentChapterEntity == null) {
                Log.e("Book", "has pre chapter, but can't get " + bookId + "||" + currentChapter.chapterId);
                return;
            }
            boolean isFinishLoop;
            // In page mode a null entry means the cover comes next: chapterIdHolder becomes 0,
            // which isChapterReady accepts in page mode.
            if (ReaderSetting.getInstance().isPageModeSupported(bookId)) {
                ChapterEntity prevEntity = this.currentChapterEntity;
                isFinishLoop = prevEntity == null;
                if (prevEntity != null) {
                    chapterIdHolder.set(prevEntity.chapter_id);
                    ChapterLoader chapterLoader = this.chapterLoader;
                    if (chapterLoader != null) {
                        chapterLoader.setCurrentChapterId(this.currentChapterEntity.chapter_id);
                    }
                } else {
                    chapterIdHolder.set(0);
                    ChapterLoader chapterLoader = this.chapterLoader;
                    if (chapterLoader != null) {
                        chapterLoader.setCurrentChapterId(0);
                    }
                }
            } else {
                chapterIdHolder.set(this.currentChapterEntity.chapter_id);
                ChapterLoader chapterLoader = this.chapterLoader;
                if (chapterLoader != null) {
                    chapterLoader.setCurrentChapterId(this.currentChapterEntity.chapter_id);
                }
                isFinishLoop = false;
            }
            recycleOldChapter();
            previousChapter = currentChapter;
            this.previousPage = this.currentPage;
            this.currentPage = (currentChapter = buildLoadingChapter(this.currentChapterEntity)).getPages().get(0);
            if (this.previousPage != null && this.backCanvas != null) {
                this.previousPage.draw(this.backCanvas, false, 0);
            }
            if (this.frontCanvas != null && this.currentPage != null) {
                this.currentPage.draw(this.frontCanvas, true, 0);
            }
            this.viewHelper.invalidate();
            boolean finalOne = isFinishLoop;
            ReadThreadUtil.getInstance().getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (chapterIdHolder) {
                        if (ReaderSetting.getInstance().isPageModeSupported(bookId)) {
                            // The cover chapter is built with no entity and chapter id 0.
                            if (finalOne) {
                                currentChapter = buildCoverChapter(null, 0);
                            } else {
                                Chapter chapter = decodeChapter(currentChapterEntity, -1);
                                if (Book.this.viewHelper == null || chapter == null
                                        || chapterIdHolder.get() != chapter.chapterId) {
                                    if (Book.this.viewHelper != null) {
                                        Book.this.viewHelper.onChapterLoaded();
                                    }
                                    return;
                                }
                                currentChapter = chapter;
                            }
                        } else {
                            Chapter chapter = decodeChapter(currentChapterEntity, -1);
                            if (Book.this.viewHelper == null || chapter == null
                                    || chapterIdHolder.get() != chapter.chapterId) {
                                if (Book.this.viewHelper != null) {
                                    Book.this.viewHelper.onChapterLoaded();
                                }
                                return;
                            }
                            currentChapter = chapter;
                        }
                        // Opens on the page at index getValidPageCount() - 1 when that count is at
                        // least 1.
                        if (currentChapter.getValidPageCount() >= 1
                                && currentChapter.getValidPageCount() - 1 <= currentChapter.getPages().size()) {
                            currentPage = currentChapter.getPages().get(currentChapter.getValidPageCount() - 1);
                            if (frontCanvas != null && currentPage != null) {
                                currentPage.draw(frontCanvas, true, 0);
                            }
                            Book.this.viewHelper.invalidate();
                            Book.this.viewHelper.onChapterLoaded();
                            updateReadProgressWithType(-1, type);
                            if (Book.this.viewHelper != null && currentChapter != null) {
                                Book.this.viewHelper.updateChapterInfo(currentChapter.seqId, lastSeqId);
                                notifyPageChanged();
                            }
                        }
                    }
                }
            });
        } else {
            this.previousPage = page;
            // With a 1-based pageIndex, subtracting 2 gives the list index of the previous page:
            // from the fourth page (pageIndex 4) index 2, the third page.
            pageIndex -= 2;
            if (pageIndex >= 0 && pageIndex < currentChapter.getPages().size()) {
                this.currentPage = currentChapter.getPages().get(pageIndex);
            }
            if (this.previousPage != null && this.backCanvas != null) {
                this.previousPage.draw(this.backCanvas, false, 0);
            }
            if (this.frontCanvas != null && this.currentPage != null) {
                this.currentPage.draw(this.frontCanvas, true, 0);
            }
            this.viewHelper.invalidate();
            updateReadProgressWithType(-1, type);
        }
    }

    public Page getCurrentPage() {
        return currentPage;
    }

    @Override
    public float getBottomPadding() {
        return AdConfigHelper.getInstance().getAdBottomHeight();
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * Resets the chapter in previousChapter before it is replaced, unless it is also the current
     * chapter, so its pages are not kept after the pointer shift.
     */
    public final void recycleOldChapter() {
        Chapter chapter = this.currentChapter;
        int chapterId = chapter != null ? chapter.chapterId : -1;
        Chapter previous = this.previousChapter;
        if (previous != null && chapterId != previous.chapterId) {
            previous.reset();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Distance from the font's top line to its ascent line: with top -60 and ascent -52 it is 8.
     */
    public final float getAscentOffset(Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        return fontMetricsInt.ascent - fontMetricsInt.top;
    }

    /**
     * target_chapter_need_load is true, so a reload never opens on the cover.
     */
    public void reloadCurrentChapter() {
        Chapter chapter = this.currentChapter;
        buildPagesAsync(chapter != null ? chapter.chapterId : 0, 0, true, false, false);
    }

    /**
     * Loads the arrow icon on first use and again when the cached bitmap has been recycled.
     */
    @Override
    public Bitmap getArrowBitmap() {
        Bitmap bitmap = this.temporaryBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ReaderApplication.getInstance().getResources()
                    .getDrawable(R.mipmap.reader_temp_ic_get);
            if (bitmapDrawable != null) {
                this.temporaryBitmap = bitmapDrawable.getBitmap();
            }
        }
        return this.temporaryBitmap;
    }

    public final float getDescent(Paint paint) {
        return paint.getFontMetricsInt().descent;
    }

    /**
     * Records a bookmark change on the current chapter and redraws the corner icon when it touches
     * the current page. An endOffset of -1 means a single offset, which must lie within the page;
     * otherwise the range must overlap the page.
     */
    public void updateBookMark(int markType, int startOffset, int endOffset, boolean animate) {
        if (frontCanvas != null && backCanvas != null && viewHelper != null) {
            Bitmap bitmap = markBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                Chapter chapter = this.currentChapter;
                if (chapter != null) {
                    chapter.updateBookMark(markType, startOffset, endOffset);
                }
                Page page = this.currentPage;
                if (page == null) {
                    return;
                }
                if (endOffset == -1 && (startOffset < page.startCharIndex || startOffset > page.endCharIndex)) {
                    return;
                }
                if (endOffset != -1 && (page.startCharIndex > endOffset || page.endCharIndex < startOffset)) {
                    return;
                }
                // When animated the icon slides by up to its own height over 200 ms, drawing on
                // each update; the animation ends early once the page, paint or canvas is gone.
                if (animate) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ValueAnimator animator = ValueAnimator.ofInt(0, -markBitmap.getHeight());
                            animator.setDuration(200L);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    if (currentPage != null && textPaint != null && frontCanvas != null) {
                                        int intValue = (Integer) animation.getAnimatedValue();
                                        Rect rect = currentPage.drawIconAt(frontCanvas, intValue);
                                        viewHelper.invalidateRect(currentPage.getChapterId(), rect);
                                        return;
                                    }
                                    animation.end();
                                }
                            });
                            animator.start();
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (frontCanvas != null && viewHelper != null) {
                                Rect rect = currentPage.drawTopRightIcon(frontCanvas);
                                viewHelper.invalidateRect(currentPage.getChapterId(), rect);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Full font height from top to bottom: with top -60 and bottom 16 it is 76.
     */
    public final float getTextHeight(Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        return fontMetricsInt.bottom - fontMetricsInt.top;
    }

    /**
     * Sends a page-read event with position and page data, then reports reading time. Unless
     * direction is 2, it is replaced by the order of the previous and current chapters when their
     * seq ids differ: 1 when the previous one is lower, -1 otherwise. Errors while building or
     * sending the event are ignored.
     */
    public final void reportPageRead(Page page, int direction, int type, float progress, int chapterId, int offset) {
        try {
            JSONObject jSONObject = new JSONObject();
            // The progress is sent as a string with any comma turned into a dot.
            jSONObject.put("progress", String.valueOf(progress).replace(",", "."));
            jSONObject.put("chapter_id", chapterId);
            jSONObject.put("book_id", bookId);
            jSONObject.put("model", 0);
            jSONObject.put("begin_Offset", offset);
            jSONObject.put("page_index", page.pageIndex);
            jSONObject.put("page_count", page.totalPages);
            jSONObject.put("type", type);
            if (direction != 2) {
                Chapter previous = this.previousChapter;
                if (previous != null && currentChapter != null && previous.getSeqId() != currentChapter.getSeqId()) {
                    if (this.previousChapter.getSeqId() < currentChapter.getSeqId()) {
                        direction = 1;
                    } else {
                        direction = -1;
                    }
                }
            }
            jSONObject.put("direction", direction);
            jSONObject.put("page_type", page.pageType);
            NewStat.getInstance().recordCustomEvent(viewHelper.getPageCode(), viewHelper.getReferPath(), null,
                    "wkr250101", System.currentTimeMillis(), jSONObject);
        } catch (Exception e) {}
        reportReadDuration(page.pageType, chapterId);
    }

    @Override
    public boolean isBottomPaddingEnabled() {
        return AdConfigHelper.getInstance().isReaderBannerEnabled();
    }

    public int getLastSeqId() {
        return lastSeqId;
    }

    /**
     * Reports two times. The app-level time since ReaderApplication.readDurationStartTime is sent
     * and that start reset to now. The page time since readStartTime is sent only for reading
     * pages and when above 200 ms: 45 s is sent as 45000, five minutes as 30000, and 150 ms not at
     * all.
     */
    public void reportReadDuration(int pageType, int chapterId) {
        if (ReaderApplication.getInstance().readDurationStartTime > 0L) {
            JSONObject appDurationJson = new JSONObject();
            try {
                appDurationJson.put("duration",
                        String.valueOf(System.currentTimeMillis() - ReaderApplication.getInstance().readDurationStartTime));
            } catch (Exception e) {}
            NewStat.getInstance().recordCustomEvent(null, null, null, "wkr27010854", System.currentTimeMillis(), appDurationJson);
            ReaderApplication.getInstance().readDurationStartTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (isReadingPageType(pageType)) {
            long startTime = readStartTime;
            if (startTime > 0L && currentTimeMillis > 0L && currentTimeMillis - startTime > 200L) {
                long duration;
                // 超过两分钟按 30 秒计
                if (currentTimeMillis - startTime > 120000L) {
                    duration = 30000L;
                } else {
                    duration = currentTimeMillis - startTime;
                }
                LogUtils.i("\u9605\u8bfb\u65f6\u957f", "\u6b64\u6b21\u9605\u8bfb\u6beb\u79d2\uff1a" + duration);
                try {
                    JSONObject pageDurationJson = new JSONObject();
                    pageDurationJson.put("duration", duration);
                    pageDurationJson.put("book_id", bookId);
                    pageDurationJson.put("chapter_id", chapterId);
                    NewStat.getInstance().recordCustomEvent(this.viewHelper.getPageCode(), this.viewHelper.getReferPath(),
                            null, "wkr27010824", System.currentTimeMillis(), pageDurationJson);
                } catch (Exception e) {}
            }
        }
        // readStartTime moves to now on every call, so the next page is timed from this report.
        if (currentTimeMillis > 0L) {
            readStartTime = currentTimeMillis;
        }
    }

    /**
     * Created on first use, so page drawing always gets a BatteryInfo.
     */
    @Override
    public BatteryInfo getBatteryInfo() {
        if (batteryInfo == null) {
            batteryInfo = new BatteryInfo();
        }
        return batteryInfo;
    }

    /**
     * Finds the chapter after the current one through viewHelper.loadNextChapterEntity, resolving
     * the seq id as getPrevChapterEntity does, except that in page mode a seq id of 0 or less is
     * passed as 0.
     */
    public ChapterEntity getNextChapterEntity() {
        Chapter chapter = this.currentChapter;
        int seqId = 0;
        int currentSeqId;
        if (chapter != null) {
            currentSeqId = chapter.seqId;
        } else {
            currentSeqId = 0;
        }
        if (ReaderSetting.getInstance().isPageModeSupported(this.bookId)) {
            if (currentSeqId < 0) {
                ChapterEntity chapterEntity = this.currentChapterEntity;
                if (chapterEntity != null) {
                    currentSeqId = chapterEntity.seq_id;
                }
            }
        } else if (currentSeqId <= 0) {
            ChapterEntity chapterEntity = this.currentChapterEntity;
            if (chapterEntity != null) {
                currentSeqId = chapterEntity.seq_id;
            }
        }
        if (ReaderSetting.getInstance().isPageModeSupported(this.bookId)) {
            if (currentSeqId > 0) {
                seqId = currentSeqId;
            }
        } else if (currentSeqId <= 0) {
            seqId = firstSeqId;
        } else {
            seqId = currentSeqId;
        }
        ViewHelper viewHelper = this.viewHelper;
        if (viewHelper == null) {
            return null;
        }
        return viewHelper.loadNextChapterEntity(seqId);
    }

    /**
     * Removes any pending auto page turn or chapter turn from the main handler before a manual
     * chapter change.
     */
    public final void cancelAutoTurn() {
        AutoPageTurnRunnable pageTurnRunnable = this.autoPageTurnRunnable;
        if (pageTurnRunnable != null) {
            mainHandler.removeCallbacks(pageTurnRunnable);
            this.autoPageTurnRunnable = null;
        }
        AutoChapterTurnRunnable chapterTurnRunnable = this.autoChapterTurnRunnable;
        if (chapterTurnRunnable != null) {
            mainHandler.removeCallbacks(chapterTurnRunnable);
            this.autoChapterTurnRunnable = null;
        }
    }

    @Override
    public int getTextColor() {
        return secondaryTextColor;
    }

    public Chapter getPreviousChapter() {
        return previousChapter;
    }

    /**
     * Saves progress for the current page; callers here pass 2 for opens and chapter jumps, which
     * reportPageRead keeps as is, and 0 or 1 elsewhere.
     */
    public final void updateReadProgress(int direction) {
        showPageAt(currentChapter, currentPage, direction);
    }

    /**
     * Font-level factor for spacing: level 1 gives 0.05 for titles and 0.5 for body, level 2 gives
     * 0.5 and 0.7, level 4 gives 1.5 and 1.4, level 5 gives 1.8 for both, and any other level 1.0.
     */
    public final float getSpacingFactor(int level, boolean isTitle) {
        float factor = 0.5F;
        if (level != 1) {
            if (level != 2) {
                factor = level != 4 ? level != 5 ? 1.0F : 1.8F : isTitle ? 1.5F : 1.4F;
            } else if (!isTitle) {
                factor = 0.7F;
            }
        } else if (isTitle) {
            factor = 0.05F;
        }
        return factor;
    }

    /**
     * Returns 0 for every page, so each page built here gets a line gap of 0.
     */
    public final float computePageOffset(Page page, float usedHeight, float spacing) {
        return 0.0F;
    }

    public boolean shouldMarkAdRead(ChapterEntity chapterEntity) {
        return false;
    }

    public final void notifyChapterState(boolean reachedEnd) {}

    // 错误页和加载页不计入阅读时长
    public final boolean isReadingPageType(int pageType) {
        return pageType != -1 && pageType != 0;
    }

    @WorkerThread
    public final void prepareChapterData() {}

    public final void notifyPageChanged() {}

    public final String getChapterFilePath(int bookId, int chapterId) {
        return "";
    }

    @Override
    public void onDrawStart() {}

    public final String convertText(String str) {
        return str;
    }

    public boolean isDrawEnabled() {
        return true;
    }

    /**
     * Reloads and shows currentChapterEntity; its book field must be set before it is posted. With
     * jumpToEnd the saved offset becomes the last page's start, otherwise with pageTurning it
     * becomes 0, and both flags are cleared after a successful show.
     */
    public class AutoPageTurnRunnable implements Runnable {
        public Book book;

        @Override
        public void run() {
            if (book.currentChapterEntity == null) {
                return;
            }
            book.chapterIdHolder.set(book.currentChapterEntity.chapter_id);
            book.chapterLoader.setCurrentChapterId(book.currentChapterEntity.chapter_id);
            if (book.viewHelper == null) {
                return;
            }
            Chapter chapter = book.decodeChapter(book.currentChapterEntity, 1);
            if (book.viewHelper != null && chapter != null && book.chapterIdHolder.get() == chapter.chapterId) {
                book.currentChapter = chapter;
                if (book.readStatus != null) {
                    if (book.jumpToEnd && book.currentChapter.getPages() != null
                            && book.currentChapter.getPages().size() > 0) {
                        Page page = book.currentChapter.getPages().get(book.currentChapter.getPages().size() - 1);
                        if (page != null) {
                            book.readStatus.chapter_offset = page.startCharIndex;
                        }
                    } else if (book.pageTurning) {
                        book.readStatus.chapter_offset = 0;
                    }
                }
                book.displayChapter(book.currentChapter, 0);
                book.viewHelper.setContentReady(true);
                book.viewHelper.onChapterLoaded();
                if (book.viewHelper != null && book.currentChapter != null) {
                    book.viewHelper.updateChapterInfo(book.currentChapter.seqId, book.chapterCount);
                    book.updateReadProgress(1);
                    book.notifyPageChanged();
                    book.pageTurning = false;
                    book.jumpToEnd = false;
                }
                return;
            }
            if (book.viewHelper != null) {
                book.viewHelper.setContentReady(true);
                book.viewHelper.onChapterLoaded();
            }
        }
    }

    /**
     * Continues into the next chapter when the last load went forward and a next chapter exists,
     * or into the previous chapter's last page when it went backward; its book field must be set
     * before it is posted.
     */
    public class AutoChapterTurnRunnable implements Runnable {
        public Book book;

        @Override
        public void run() {
            if (book.autoTurnDirection > 0) {
                if (book.hasNextChapterPage()) {
                    book.goToNextChapter();
                }
            } else if (book.autoTurnDirection < 0 && book.hasPrevChapterInRange()) {
                book.jumpToEnd = true;
                book.goToPrevChapter();
            }
        }
    }

    /**
     * Applies a new font size on the worker thread: font metrics are read again under styles 12
     * and 8, content width and title spacing recomputed, and the current chapter re-decoded and
     * shown; like updateReadSetting it waits for the draw to end.
     */
    public class ChangeFontSizeRunnable implements Runnable {
        public float fontSize;

        /**
         * Runs on the calling thread, pinning chapterIdHolder and the loader to the current
         * chapter before the runnable is queued.
         */
        public ChangeFontSizeRunnable(float fontSize) {
            this.fontSize = fontSize;
            if (currentChapter != null) {
                chapterIdHolder.set(currentChapter.chapterId);
                if (chapterLoader != null) {
                    chapterLoader.setCurrentChapterId(currentChapter.chapterId);
                }
            }
        }

        @Override
        public void run() {
            synchronized (chapterIdHolder) {
                if (viewHelper == null) {
                    return;
                }
                baseTextSize = fontSize;
                applyTextStyle(12);
                titleAscent = getTextHeight(textPaint);
                applyTextStyle(8);
                titleLineHeight = getTextHeight(textPaint);
                titleDescent = getDescent(textPaint);
                updateContentWidth(horizontalPadding);
                updateTitleSpacing();
                // Re-layout needs a chapter id of 1 or more, so the page-mode cover with id 0 is
                // not re-decoded.
                if (chapterIdHolder.get() >= 1 && currentChapterEntity != null && currentChapter != null) {
                    viewHelper.startLoading();
                    Chapter chapter = decodeChapter(currentChapterEntity, 1);
                    if (viewHelper != null && chapter != null && chapter.chapterId == chapterIdHolder.get()) {
                        currentChapter = chapter;
                        pageLoading.set(true);
                        displayChapter(currentChapter, 2);
                        // 等待页面绘制完成
                        while (pageLoading.get()) {
                            try {
                                Thread.sleep(2L);
                            } catch (InterruptedException e) {}
                        }
                        viewHelper.onChapterLoaded();
                        viewHelper.updateChapterInfo(currentChapter.seqId, lastSeqId);
                        notifyPageChanged();
                    }
                }
            }
        }
    }

    /**
     * Re-decodes and shows the current chapter for a style change without waiting for the draw to
     * end; its book field must be set before it runs.
     */
    public class ChangeFontStyleRunnable implements Runnable {
        public Book book;

        @Override
        public void run() {
            synchronized (book.chapterIdHolder) {
                if (book.viewHelper == null) {
                    return;
                }
                if (book.chapterIdHolder.get() >= 1 && book.currentChapterEntity != null && book.currentChapter != null) {
                    book.viewHelper.startLoading();
                    Chapter chapter = book.decodeChapter(book.currentChapterEntity, 1);
                    if (book.viewHelper != null && chapter != null && chapter.chapterId == book.chapterIdHolder.get()) {
                        book.currentChapter = chapter;
                        book.pageLoading.set(true);
                        book.displayChapter(book.currentChapter, 2);
                        book.viewHelper.onChapterLoaded();
                    }
                }
            }
        }
    }
}
