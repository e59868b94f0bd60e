/*
 * Renders one paginated reader page onto an Android Canvas and records the tap rectangles that
 * drawing produces. drawPage is the entry point. Under the shared lock it paints the background, a
 * header, a body chosen by pageType, and then the footer with source label, progress, battery and
 * time. The body is one of: text lines, a chapter block drawn by ChapterHelper, an error screen,
 * an off-shelf notice or a book cover view. DrawHelper supplies every metric, paint and bitmap,
 * while ChapterHelper supplies chapter names, sequence numbers, bookmark lookups and extra chapter
 * drawing. The hit tests only answer usefully after a draw has filled the rectangles, and
 * resetRects clears them at the start of each drawPage.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Page {

    /**
     * Callbacks the page draws through: layout metrics, paints by numeric type, background and
     * icon bitmaps, battery state and the host Activity. Within this class getPaint is asked for
     * type 8 for body lines, 12 for title lines, 16 for header and footer text, 32 for the error
     * screen and 64 for the off-shelf screen.
     */
    public interface DrawHelper {
        boolean isStatusBarShown();
        boolean isImmersive();
        boolean isBottomPaddingEnabled();

        int getTextColor();
        Paint getPaint(int type);
        void onDrawStart();
        void onDrawEnd();

        int getSourceType();
        float getHorizontalMargin();

        Bitmap getBackground();
        float getStatusBarHeight();
        float getContentWidth();

        float getTitleLineHeight();
        float getTextLineHeight();
        float getTitleParagraphSpacing();
        float getTitleLineSpacing();
        float getParagraphSpacing();
        float getLineSpacing();
        float getContentTopInset();
        float getContentTop();
        float getContentTopExtra();
        float getBottomPadding();

        float getInfoBarOffset();
        BatteryInfo getBatteryInfo();
        float getBatteryLength();
        float getBatteryHeight();
        float getBatteryStrokeWidth();
        float getVerticalMargin();

        String getTitle();
        float getInfoTextHeight();
        Bitmap getBookmarkBitmap();
        Bitmap getArrowBitmap();

        boolean isCurrentChapter(int chapterId);
        boolean isShowCoverButton();
        Activity getActivity();

        // called when the cover resources finished loading
        void refresh();
    }

    /**
     * Chapter-level services. hasBookMark is queried with this page's startCharIndex and
     * endCharIndex, and getSeqId and getMaxReadSeqId feed the percentage in drawProgress.
     * drawChapter draws extra chapter content into a given top and height and returns a count that
     * drawPage stores in lineCount. onChapterPageChanged is called at the end of drawPage only
     * when forceUpdateSource is true.
     */
    public interface ChapterHelper {
        void onChapterPageChanged(int part, int startLine, int sourceType);

        int drawChapter(float top, float height, Canvas canvas, boolean forceUpdateSource, int chapterId, float margin);

        String getChapterName();

        int getMaxReadSeqId();

        boolean hasBookMark(int startIndex, int endIndex);

        int getSeqId();
    }

    /**
     * Main-thread handler that draw uses to post drawing requested from other threads;
     * cancelPending clears everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Laid-out text lines of this page. drawContent walks them in order, advancing a character
     * counter from startCharIndex by each line's text length, to match lines against the
     * read-aloud range.
     */
    public List<Line> lines = new ArrayList<>();
    public int part;
    public int startLine;
    public int totalPages;
    public int pageIndex;
    public int validPageCount;
    public int validPageIndex;
    public int borderType;
    public boolean noBottomBar = false;

    public int pageWidth;
    public int pageHeight;

    public int bookType;
    public int bookId;
    public int chapterId;
    public int lineCount;
    /**
     * Character range of the page within its chapter text; passed to hasBookMark and used as the
     * base offset for read-aloud highlighting.
     */
    public int startCharIndex;
    public int endCharIndex;
    public int chapterSeq;

    /**
     * Selects the body drawn by drawPage. 7 draws the cover view and suppresses header and footer,
     * -1 the error screen and 5 the off-shelf notice. 0 gets header and footer only, 4 progress
     * only, and 3 text plus chapter lines from ChapterHelper. Any other value draws text lines,
     * when present, with bookmark icon and progress; the default 2 falls into that last group.
     */
    public int pageType = 2;
    public int errorCode;
    public RectF retryRect = null;
    public RectF settingsRect = null;
    public RectF fixRetryRect = null;
    public Rect iconRect = null;
    public Rect backgroundRect = null;
    public Rect backRect = null;
    public Rect topMenuRect = null;
    public Path path = new Path();
    /**
     * Zero-length array used only as a monitor. The helper setters and the main draw methods
     * synchronize on it, so a helper is not replaced partway through drawPage.
     */
    public final byte[] lock = new byte[0];

    public ChapterHelper chapterHelper;
    public DrawHelper drawHelper;
    public float lineGap;
    public boolean chapterOffShelf = false;
    public Bitmap coverBitmap;
    /**
     * Formats a fraction after drawProgress multiplies it by 100, keeping one decimal: 0.25
     * becomes "25.0".
     */
    public static final DecimalFormat percentFormat = new DecimalFormat("#0.0");
    /**
     * 24-hour clock text for the footer; the instance is static and shared by all pages.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public BookDetailEntity bookDetail;
    public Rect bookstoreRect = null;
    public BookCoverAdapter coverAdapter;
    public BookCoverView bookCoverView;
    /**
     * Pixel corners of the marked text range found by drawContent. Start is the top-left of the
     * first marked character; end is the right edge and spacing bottom of the last marked line.
     * resetRects puts both back to (0,0), and (0,0) also means "start not yet found".
     */
    public Point highlightStart = new Point();
    public Point highlightEnd = new Point();
    public boolean showFixRetry = false;
    /**
     * Fixed 8dp inset added to the header baseline and to the first text line's top.
     */
    public final int margin;

    /**
     * Stores the layout results as given; no range checks are made on the indices, sizes or page
     * counters.
     */
    public Page(List<Line> lines, int startIndex, int endIndex,
                float lineGap, int pageType, int part, int startLine, int totalPages,
                int width, int height, int chapterId, int bookType, int chapterSeq, int bookId) {
        startCharIndex = startIndex;
        endCharIndex = endIndex;
        this.lineGap = lineGap;
        this.lines = lines;

        this.pageType = pageType;
        this.part = part;
        this.startLine = startLine;
        this.totalPages = totalPages;
        this.pageWidth = width;
        this.pageHeight = height;
        this.chapterId = chapterId;
        this.chapterSeq = chapterSeq;
        this.bookType = bookType;
        this.bookId = bookId;

        margin = ScreenUtils.dpToPx(8.0F);

        // Only pages created as type 7 get a cover adapter. A page switched to 7 later through
        // setPageType has none, and drawCoverPage then returns without drawing.
        if (this.pageType == 7) {
            // The callback reads drawHelper when loading finishes, not when it is created, so a
            // helper set after construction still receives refresh; if none is set by then, the
            // notification is dropped.
            ResourceLoadSuccessCallback successCallback = new ResourceLoadSuccessCallback() {
                @Override
                public void onLoadSuccess() {
                    if (drawHelper != null) {
                        drawHelper.refresh();
                    }
                }
            };
            coverAdapter = new BookCoverAdapter(ReaderApplication.getInstance(), successCallback);
        }

    }

    public int getBorderType() {
        return borderType;
    }

    public void setBorderType(int borderType) {
        this.borderType = borderType;
    }

    /** Drops the cover bitmap and view this page holds. */
    public void recycle() {
        coverBitmap = null;
        bookCoverView = null;
    }

    public int getPageType() {
        return this.pageType;
    }

    /**
     * Returns whether ChapterHelper reports a bookmark inside this page's character range, the
     * same test drawTopRightIcon uses before showing the bookmark icon.
     */
    public boolean hasChapterContent() {
        return this.chapterHelper.hasBookMark(this.startCharIndex, this.endCharIndex);
    }

    /**
     * Tag and content hit tests delegate to the view made by the latest drawCoverView; before the
     * first cover draw and after recycle they report no hit.
     */
    public boolean isFirstTagHit(float x, float y) {
        if (bookCoverView == null) return false;
        return bookCoverView.isFirstTagHit(x, y);
    }

    public boolean isFourthTagHit(float x, float y) {
        if (bookCoverView == null) return false;
        return bookCoverView.isFourthTagHit(x, y);
    }

    public boolean isContentMoreHit(float x, float y) {
        if (bookCoverView == null) return false;
        return bookCoverView.isContentMoreHit(x, y);
    }

    public boolean isSecondTagHit(float x, float y) {
        if (bookCoverView == null) return false;
        return bookCoverView.isSecondTagHit(x, y);
    }

    public boolean isThirdTagHit(float x, float y) {
        if (bookCoverView == null) return false;
        return bookCoverView.isThirdTagHit(x, y);
    }

    /**
     * The button rectangles below are filled by drawError and zeroed by resetRects, so once a
     * non-error page redraws, an empty rectangle contains no point.
     */
    public boolean isFixRetryHit(float x, float y) {
        if (fixRetryRect == null) return false;
        return fixRetryRect.contains(x, y);
    }

    /**
     * The point is truncated to whole pixels before testing it against the float rectangle.
     */
    public boolean isRetryHit(float x, float y) {
        if (retryRect == null) return false;
        return retryRect.contains((int) x, (int) y);
    }

    public boolean isSettingsHit(float x, float y) {
        if (this.settingsRect == null) return false;
        return this.settingsRect.contains((int) x, (int) y);
    }

    /**
     * The tap area extends the drawn icon by 16dp left and right and 8dp above and below, so a
     * 24dp-wide icon accepts taps over 56dp of width.
     */
    public boolean isBackHit(float x, float y) {
        if (backRect == null) return false;
        Rect rect = new Rect(backRect.left - ScreenUtils.dpToPx(16.0F), backRect.top - ScreenUtils.dpToPx(8.0F),
                backRect.right + ScreenUtils.dpToPx(16.0F), backRect.bottom + ScreenUtils.dpToPx(8.0F));
        return rect.contains((int) x, (int) y);
    }

    /**
     * The top menu uses the opposite padding: 8dp left and right, 16dp above and below.
     */
    public boolean isTopMenuHit(float x, float y) {
        if (topMenuRect == null) return false;
        Rect rect = new Rect(topMenuRect.left - ScreenUtils.dpToPx(8.0F), topMenuRect.top - ScreenUtils.dpToPx(16.0F),
                topMenuRect.right + ScreenUtils.dpToPx(8.0F), topMenuRect.bottom + ScreenUtils.dpToPx(16.0F));
        return rect.contains((int) x, (int) y);
    }

    public boolean isShowFixRetry() {
        return showFixRetry;
    }

    /**
     * Delegates drawing of extra chapter content below prevLineBottom; pages whose part is below 2
     * draw nothing and return 0. The height passed is what remains: pageHeight minus
     * prevLineBottom, contentTop and any active bottom padding. For example, 2000 - 1400 - 60 - 40
     * leaves 500 pixels.
     */
    public final int drawChapterLines(float prevLineBottom, Canvas canvas, boolean forceUpdateSource, int chapterId) {
        float contentTop = drawHelper.getContentTop();
        if (this.part < 2) return 0;
        return this.chapterHelper.drawChapter(prevLineBottom, this.getPageHeight() - prevLineBottom - contentTop - (this.hasBottomPadding() ? this.drawHelper.getBottomPadding() : 0), canvas, forceUpdateSource, chapterId, this.drawHelper.getHorizontalMargin());
    }

    /**
     * Discards every Runnable queued by draw, so a canvas captured by a pending post is not
     * painted later.
     */
    public void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Repaints the background slice under the bookmark icon, erasing the icon in place, and
     * returns iconRect as is, which is null before any icon was placed. The same rectangle serves
     * as source and destination, so the background bitmap must share the canvas coordinates.
     */
    @MainThread
    public Rect drawBackground(Canvas canvas) {
        synchronized (lock) {
            if (this.drawHelper == null
                    || this.chapterHelper == null
                    || canvas == null
                    || iconRect == null) return iconRect;
            Bitmap background = this.drawHelper.getBackground();
            if (background == null || background.isRecycled()) return iconRect;
            canvas.drawBitmap(background, iconRect, iconRect, null);
            return iconRect;
        }
    }

    /**
     * Zeroes each hit rectangle that already exists, plus the highlight corners. Taps on areas
     * from the previous draw then stop matching, and drawContent can record a fresh highlight
     * start. Rectangles that are still null stay null.
     */
    public final void resetRects() {
        if (this.retryRect != null) {
            this.retryRect.set(0, 0, 0, 0);
        }
        if (this.settingsRect != null) {
            this.settingsRect.set(0, 0, 0, 0);
        }
        if (this.fixRetryRect != null) {
            this.fixRetryRect.set(0, 0, 0, 0);
        }
        if (this.iconRect != null) {
            this.iconRect.set(0, 0, 0, 0);
        }
        if (this.bookstoreRect != null) {
            this.bookstoreRect.set(0, 0, 0, 0);
        }
        if (this.topMenuRect != null) {
            this.topMenuRect.set(0, 0, 0, 0);
        }
        if (this.backRect != null) {
            this.backRect.set(0, 0, 0, 0);
        }
        highlightStart.set(0, 0);
        highlightEnd.set(0, 0);

    }

    public void setCoverBitmap(Bitmap bitmap) {
        this.coverBitmap = bitmap;
    }

    public void setBookDetail(BookDetailEntity bookDetail) {
        this.bookDetail = bookDetail;
    }

    public void setChapterHelper(ChapterHelper chapterHelper) {
        synchronized (lock) {
            this.chapterHelper = chapterHelper;
        }
    }

    public void setDrawHelper(DrawHelper drawHelper) {
        synchronized (lock) {
            this.drawHelper = drawHelper;
        }
    }

    public void setLineGap(float lineGap) {
        this.lineGap = lineGap;
    }

    public void setChapterOffShelf(boolean chapterOffShelf) {
        this.chapterOffShelf = chapterOffShelf;
    }

    public void setNoBottomBar(boolean noBottomBar) {
        this.noBottomBar = noBottomBar;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setShowFixRetry(boolean showFixRetry) {
        this.showFixRetry = showFixRetry;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Full redraw under the lock; it returns silently when the canvas or either helper is missing,
     * and then neither onDrawStart nor onDrawEnd is called. The order matters: rectangles are
     * cleared before the parts refill them, and the background goes first so later parts paint
     * over it. onChapterPageChanged fires only after onDrawEnd.
     */
    @MainThread
    public final void drawPage(Canvas canvas, boolean forceUpdateSource, int chapterId) {
        LogUtils.d("tagReaderOak", "do draw page: " + this.pageType);
        synchronized (lock) {
            if (canvas == null || this.chapterHelper == null || this.drawHelper == null) return;
            this.drawHelper.onDrawStart();
            // Must precede the drawing below, which refills the rectangles for this page.
            resetRects();
            Bitmap background = this.drawHelper.getBackground();
            if (!(background == null || background.isRecycled())) {
                Paint backgroundPaint = new Paint();
                backgroundPaint.setAntiAlias(true);
                backgroundPaint.setFilterBitmap(true);
                canvas.drawBitmap(background, 0, 0, backgroundPaint);
            }

            // The header shows the book title from DrawHelper for types 1, -1, 0 and 5, and the
            // chapter name for all other non-cover types.
            if (this.pageType != 7) {
                this.drawHeader(
                        canvas,
                        (1 == this.pageType
                                || -1 == this.pageType
                                || 0 == this.pageType
                                || 5 == this.pageType) ? this.drawHelper.getTitle() : this.chapterHelper.getChapterName(),
                        this.pageType
                );
            }

            if (this.pageType == -1) {
                drawError(canvas, forceUpdateSource, chapterId);
            } else if (this.pageType == 5) {
                drawOffShelf(canvas);
                if (!isChapterOffShelf()) {
                    drawTopRightIcon(canvas);
                    drawProgress(canvas);
                }
            } else if (this.pageType != 0) {
                // Types 0 reach no body at all; type 4 draws only the progress text, even when it
                // has lines.
                if (this.pageType == 4) {
                    drawProgress(canvas);
                } else if (this.lines == null || this.lines.isEmpty()) {
                    // An empty line list on a type-3 page still lets ChapterHelper draw, starting
                    // at the content top plus the status bar height when the bar is shown. A null
                    // list draws no body here.
                    if (this.lines != null && this.pageType == 3) {
                        this.lineCount = this.drawChapterLines(this.drawHelper.getContentTop() + (this.drawHelper.isStatusBarShown() ? this.drawHelper.getStatusBarHeight() : 0), canvas, forceUpdateSource, chapterId);
                        this.drawTopRightIcon(canvas);
                        this.drawProgress(canvas);
                    } else if (this.pageType == 7) {
                        this.drawCoverPage(canvas, forceUpdateSource, chapterId);
                    }
                } else {
                    // drawContent returns the y just past the last line, which becomes the top of
                    // the chapter block on type-3 pages.
                    float bottom = this.drawContent(canvas);
                    if (this.pageType == 3) {
                        this.lineCount = this.drawChapterLines(bottom, canvas, forceUpdateSource, chapterId);
                    }
                    this.drawTopRightIcon(canvas);
                    this.drawProgress(canvas);
                }
            }

            // Footer items are skipped for the cover page, whose view fills the canvas.
            if (this.pageType != 7) {
                this.drawSourceName(canvas);
                this.drawBattery(canvas, false);
                this.drawTime(canvas, false);
            }

            this.drawHelper.onDrawEnd();
            // Reported after onDrawEnd, with the part, startLine and the helper's current source
            // type.
            if (forceUpdateSource) {
                this.chapterHelper.onChapterPageChanged(this.part, this.startLine, this.drawHelper.getSourceType());
            }

        }
    }

    /**
     * Draws at once on the main thread; from any other thread it posts the draw to the main
     * looper. For book types whose page mode ReaderSetting supports, the posted task first asks
     * drawHelper whether this page's chapterId is still current and drops the draw if not. For
     * other book types it draws unconditionally. The chapterId argument, not the field, is
     * forwarded to drawPage.
     */
    public void draw(final Canvas canvas, final boolean forceUpdateSource, int chapterId) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.drawPage(canvas, forceUpdateSource, chapterId);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ReaderSetting.getInstance().isPageModeSupported(bookType)) {
                        if (drawHelper != null && drawHelper.isCurrentChapter(Page.this.chapterId)) {
                            drawPage(canvas, forceUpdateSource, chapterId);
                        }
                    } else {
                        drawPage(canvas, forceUpdateSource, chapterId);
                    }
                }
            });
        }
    }

    /**
     * Draws the battery at the bottom right and returns its bounds widened by one pixel per side.
     * It returns an empty Rect when something needed is missing or the page is a cover. With flush
     * true, the background under those bounds is restored first, so the icon can be redrawn alone
     * without traces of the previous level.
     */
    @MainThread
    public Rect drawBattery(Canvas canvas, boolean flush) {
        synchronized (lock) {
            if (canvas == null || this.drawHelper == null || this.chapterHelper == null || !this.isPageValid() || this.pageType == 7)
                return new Rect(0, 0, 0, 0);

            BatteryInfo batteryInfo = this.drawHelper.getBatteryInfo();
            float batteryLineWidth = this.drawHelper.getBatteryStrokeWidth();
            float batteryLength = this.drawHelper.getBatteryLength();
            float batteryWidth = this.drawHelper.getBatteryHeight();
            float pageOverPlus = this.drawHelper.getHorizontalMargin();
            float battery_page_top_overplus = this.drawHelper.getInfoBarOffset();
            float battery_intent = this.drawHelper.getVerticalMargin();
            float bottomOverPlus = hasBottomPadding() ? this.drawHelper.getBottomPadding() : 0;

            Paint mPaint = this.drawHelper.getPaint(16);
            float battery_width = 0;

            // The fill fraction is level divided by scale; a scale of 0 or less leaves it at 0 and
            // the body empty. Level 45 with scale 100 gives 0.45.
            if (batteryInfo.scale > 0) {
                battery_width = batteryInfo.level / (float) batteryInfo.scale;
            }

            // The body ends at the right content margin. Its bottom edge lies 0.5dp below the
            // footer baseline (page height minus vertical margin, info bar offset and any bottom
            // padding) that drawSourceName and drawProgress use.
            float rectLeftTopX = this.pageWidth - pageOverPlus - batteryLength;
            float rectLeftTopY = this.getPageHeight() - battery_intent - (battery_page_top_overplus + batteryWidth - ScreenUtils.dpToPx(0.5f)) - bottomOverPlus;
            float rectRightDownX = rectLeftTopX + batteryLength;
            float rectRightDownY = rectLeftTopY + batteryWidth;

            // Widened one pixel past the truncated coordinates on every side, so the flush copy
            // covers the edge pixels of the outline.
            Rect rect = new Rect((int) rectLeftTopX - 1, (int) rectLeftTopY - 1, (int) rectRightDownX + 1, (int) rectRightDownY + 1);
            if (flush) {
                Bitmap background = this.drawHelper.getBackground();
                if (!(background == null || background.isRecycled())) {
                    canvas.drawBitmap(background, rect, rect, null);
                }
            }

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(batteryLineWidth);
            canvas.drawRect(rectLeftTopX, rectLeftTopY, rectRightDownX, rectRightDownY, mPaint);
            mPaint.setStyle(Paint.Style.FILL);


            // Terminal nub on the right, twice the stroke width wide and inset one eighth of the
            // body height at top and bottom.
            canvas.drawRect(rectRightDownX, rectLeftTopY + batteryWidth / 8,
                    rectRightDownX + batteryLineWidth * 2, rectRightDownY - batteryWidth / 8, mPaint);

            //充电符号
            if (batteryInfo.charging) {
                // When charging, a bolt made of a bar, a triangle and three rectangles replaces
                // the level fill. Every offset scales with l_offset, the body length minus five
                // stroke widths.
                float l_offset = (batteryLength - batteryLineWidth * 5);
                canvas.drawRect(
                        rectLeftTopX + batteryLineWidth * 2.5f,
                        rectLeftTopY + batteryWidth / 2 - batteryLineWidth * 1 / 2, rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9 + batteryLineWidth * 1,
                        rectLeftTopY + batteryWidth / 2 + batteryLineWidth * 1 / 2, mPaint);
                path.reset();// 清除上一次的操作
                path.moveTo(rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9, rectLeftTopY + batteryWidth / 2);
                path.lineTo(rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9 + l_offset / 6 + 1, rectLeftTopY + batteryLineWidth * 1 + batteryLineWidth * 1.5f);
                path.lineTo(rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9 + l_offset / 6 + 1, rectLeftTopY + batteryWidth - batteryLineWidth * 1 - batteryLineWidth * 1.5f);
                path.close(); // 使这些点构成封闭的多边形
                canvas.drawPath(path, mPaint);

                canvas.drawRect(
                        rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9 + l_offset / 6,
                        rectLeftTopY + batteryLineWidth * 1 + batteryLineWidth * 1.5f, rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9 + l_offset / 6 + l_offset / 2,
                        rectLeftTopY + batteryWidth - batteryLineWidth * 1 - batteryLineWidth * 1.5f, mPaint);

                canvas.drawRect(
                        rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9 + l_offset / 6 + l_offset / 2,
                        rectLeftTopY + batteryLineWidth * 1 + batteryLineWidth * 2.2f, rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9 + l_offset / 6 + l_offset / 2 + l_offset / 9,
                        rectLeftTopY + batteryLineWidth * 1 + batteryLineWidth * 2.2f + batteryLineWidth * 1, mPaint);

                canvas.drawRect(
                        rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9 + l_offset / 6 + l_offset / 2,
                        rectLeftTopY + batteryWidth - batteryLineWidth * 1 - batteryLineWidth * 2.2f - batteryLineWidth * 1,
                        rectLeftTopX + batteryLineWidth * 2.5f + l_offset * 2 / 9 + l_offset / 6 + l_offset / 2 + l_offset / 9,
                        rectLeftTopY + batteryWidth - batteryLineWidth * 1 - batteryLineWidth * 2.2f, mPaint);

            } else {
                // The level fill is inset two stroke widths on each side, so its full width is
                // length minus four strokes: length 40, stroke 2 and level 0.5 give 16 pixels.
                canvas.drawRect(
                        rectLeftTopX + batteryLineWidth * 1 * 2, rectLeftTopY + batteryLineWidth * 1 * 2,
                        rectLeftTopX + batteryLineWidth * 1 * 2 + (batteryLength - batteryLineWidth * 1 * 2 * 2) * battery_width, rectRightDownY - batteryLineWidth * 1 * 2, mPaint);
            }
            return rect;
        }
    }

    /**
     * Header row: back icon on the left, top-menu view on the right (skipped for type 4), and the
     * title between them cut to fit. It takes no lock and reads drawHelper without a null check,
     * relying on drawPage calling it inside the lock after that check.
     */
    @MainThread
    public final void drawHeader(Canvas canvas, String bookName, int pageType) {
        if (TextUtils.isEmpty(bookName)) {
            bookName = "";
        }
        Paint mPaint = this.drawHelper.getPaint(16);
        float page_overplus = this.drawHelper.getHorizontalMargin();  //  内容左偏移
        float title_pagetop_intent = this.drawHelper.getVerticalMargin();  //  标题点到页顶端
        float title_y_overplus = this.drawHelper.getInfoTextHeight();  //  标题y偏移
        float title_page_top_overplus = this.drawHelper.getInfoBarOffset();
        float statusHeight = 0;
        // In immersive mode the status bar height is added only while the bar is shown; otherwise
        // it is always added.
        if (this.drawHelper.isImmersive()) {
            if (this.drawHelper != null && this.drawHelper.isStatusBarShown()) {
                statusHeight = statusHeight + this.drawHelper.getStatusBarHeight();
            }
        } else {
            statusHeight = this.drawHelper.getStatusBarHeight();
        }
        // Title baseline. With status 60, vertical margin 40, info bar offset 10, info text height
        // 30 and the 8dp margin at 24 pixels, the result is 60 + 40 - 10 + 30 + 24 = 144.
        float title_y_position = statusHeight + title_pagetop_intent - title_page_top_overplus + title_y_overplus + margin;


        int width1 = 0;
        if (pageType != 4) {
            width1 = drawTopMenu(canvas, title_y_position, mPaint);
        }
        int width2 = drawBackIcon(canvas, title_y_position, mPaint);


        // The title gets the content width minus the menu width and 2dp; breakText then also
        // subtracts the back icon width.
        float canWidth = this.drawHelper.getContentWidth() - width1 - ScreenUtils.dpToPx(2.0F);

        // breakText counts how many leading characters fit; a longer title is cut to that count
        // through StringUtils.truncate.
        int count = mPaint.breakText(bookName, true, canWidth - width2, null);
        if (bookName.length() > count) {
            bookName = StringUtils.truncate(bookName, count);
        }

        // The title starts at margin + icon width - 6dp, which is the back icon's right edge,
        // because drawBackIcon places the icon's left at margin - 6dp.
        canvas.drawText(bookName, page_overplus + width2 - ScreenUtils.dpToPx(6.0F), title_y_position, mPaint);
    }

    /**
     * Places the bookmark bitmap with its right edge on the right content margin and its top at 0,
     * but only when hasBookMark reports a mark in this page's range. iconRect is zeroed first, so
     * with no bookmark, a missing helper or an unusable bitmap, the returned rectangle is empty.
     */
    @MainThread
    public Rect drawTopRightIcon(Canvas canvas) {
        if (this.iconRect == null) {
            this.iconRect = new Rect(0, 0, 0, 0);
        } else {
            this.iconRect.set(0, 0, 0, 0);
        }

        if (this.chapterHelper == null || canvas == null || this.drawHelper == null) return this.iconRect;
        if (!this.chapterHelper.hasBookMark(this.startCharIndex, this.endCharIndex)) return this.iconRect;

        Bitmap bitmap = this.drawHelper.getBookmarkBitmap();
        if (bitmap == null || bitmap.isRecycled()) return this.iconRect;
        float pageoverPlus = this.drawHelper.getHorizontalMargin();
        int startX = (int) (this.pageWidth - pageoverPlus);
        int startY = 0;
        int endX = startX - bitmap.getWidth();
        int endY = startY + bitmap.getHeight();
        this.iconRect.set(endX, startY, startX, endY);
        canvas.drawBitmap(bitmap, this.iconRect.left, this.iconRect.top, null);

        return this.iconRect;
    }


    /**
     * Places the bookmark at a caller-chosen top. It first copies the background into the icon
     * area, then draws the icon, and records the same bounds in backgroundRect and iconRect.
     * Unlike drawTopRightIcon, it does not consult hasBookMark.
     */
    @MainThread
    public Rect drawIconAt(Canvas canvas, float topY) {
        synchronized (this.lock) {
            if (this.iconRect == null) {
                this.iconRect = new Rect(0, 0, 0, 0);
            } else {
                this.iconRect.set(0, 0, 0, 0);
            }

            if (this.backgroundRect == null) {
                this.backgroundRect = new Rect(0, 0, 0, 0);
            } else {
                this.backgroundRect.set(0, 0, 0, 0);
            }

            if (this.drawHelper == null || this.chapterHelper == null || canvas == null)
                return this.iconRect;

            Bitmap mBackGround = this.drawHelper.getBackground();
            Bitmap mIcon = this.drawHelper.getBookmarkBitmap();

            float page_overplus = this.drawHelper.getHorizontalMargin();
            int mTitleRight = (int) (this.pageWidth - page_overplus - mIcon.getWidth());
            int mY_1 = (int) topY;

            this.backgroundRect.set(mTitleRight, mY_1, mTitleRight + mIcon.getWidth(), mY_1 + mIcon.getHeight());
            if (!(mBackGround == null || mBackGround.isRecycled())) {
                canvas.drawBitmap(mBackGround, this.backgroundRect, this.backgroundRect, null);
            }

            this.iconRect.set(mTitleRight, mY_1,
                    mTitleRight + mIcon.getWidth(), mY_1 + mIcon.getHeight());
            canvas.drawBitmap(mIcon, this.iconRect.left, mY_1, null);

            return this.iconRect;
        }
    }


    /**
     * Centers a fixed label horizontally on the footer baseline. The label is picked from the app
     * flavor AppUtils reports; flavors not listed get the final default.
     */
    @MainThread
    public void drawSourceName(Canvas canvas) {
        if (canvas == null || this.drawHelper == null || !this.isPageValid())
            return;
        Paint mPaint = this.drawHelper.getPaint(16);
        float right_margin = this.drawHelper.getVerticalMargin();
        float source_name_pagebottom_overplus = this.drawHelper.getInfoBarOffset();
        float bottomOverPlus = hasBottomPadding() ? this.drawHelper.getBottomPadding() : 0;
        String name;
        if (AppUtils.getCurrentApp() == AppUtils.APP.JINSHU) {
            name = "墨页";
        } else if (AppUtils.getCurrentApp() != AppUtils.APP.WANGSHU) {
            if (AppUtils.getCurrentApp() == AppUtils.APP.FANYUE) {
                name = "晨览";
            } else if (AppUtils.getCurrentApp() == AppUtils.APP.TIANMAN) {
                name = "糖画";
            } else if (AppUtils.getCurrentApp() == AppUtils.APP.YUEYIN) {
                name = "声卷";
            } else if (AppUtils.getCurrentApp() == AppUtils.APP.ZHUIXIANG) {
                name = "拾光";
            } else if (AppUtils.getCurrentApp() == AppUtils.APP.QINGHUI) {
                name = "竹简";
            } else if (AppUtils.getCurrentApp() == AppUtils.APP.QIEZI) {
                name = "橙果文库";
            } else if (AppUtils.getCurrentApp() == AppUtils.APP.XIANGTING) {
                name = "耳朵电台";
            } else if (AppUtils.getCurrentApp() == AppUtils.APP.KOUDAISHUWO) {
                name = "掌中文苑";
            } else {
                name = "云读";
            }
        } else {
            name = "云读";
        }
        float sw = mPaint.measureText(name);
        mPaint.setColor(this.drawHelper.getTextColor());
        canvas.drawText(name,
                this.pageWidth / 2f - sw / 2,
                this.getPageHeight() - right_margin - source_name_pagebottom_overplus - bottomOverPlus,
                mPaint);
    }

    /**
     * Draws the cover only when a cover adapter exists; whether the cover shows its button comes
     * from DrawHelper.
     */
    @MainThread
    public final void drawCoverPage(Canvas canvas, boolean forceUpdateSource, int chapterId) {
        if (coverAdapter == null) return;
        boolean showAddBook = this.drawHelper.isShowCoverButton();
        drawCoverView(canvas, forceUpdateSource, chapterId, showAddBook);
    }

    /**
     * Error body: a wrapped message at the page's horizontal center, a code line in parentheses
     * below it, and two buttons side by side. It fills settingsRect and, depending on
     * showFixRetry, either fixRetryRect or retryRect; the other one keeps what resetRects left.
     */
    @MainThread
    public final void drawError(Canvas canvas, boolean forceUpdateSource, int chapterId) {
        Paint mPaint = this.drawHelper.getPaint(32);
        float title_y_overplus = this.drawHelper.getLineSpacing();

        // Message choice: the fix-retry text when showFixRetry is set, the offline text when
        // NetworkUtils reports no connection, and the general failure text otherwise. The
        // fix-retry flag wins over connectivity.
        String str = "当前网络较差，章节内容获取失败";
        if (showFixRetry) {
            str += "，-请设置网络或重启应用再次尝试";
        }

        if (isShowFixRetry()) {
            str = "请点击修复重试按钮，应用会重新打开并再次尝试";
        } else if (!NetworkUtils.isNetworkConnected()) {
            str = "加载失败，请检查网络后重试";
        }

        String error = "";
        // Each known errorCode maps to one fixed code string; any other value, including 0, leaves
        // it empty, and the line then reads "()".
        switch (errorCode) {
            case 1:
                error = "2510004";
                break;
            case 2:
                error = "2510005";
                break;
            case 3:
                error = "2510006";
                break;
            case 4:
                error = "2510007";
                break;
            case 5:
                error = "2510008";
                break;
            case 6:
                error = "2510009";
                break;
            case -1:
                error = "2510001";
                break;
            case -2:
                error = "2510002";
                break;
            case -3:
                error = "2510003";
                break;
        }

        String errorText = "(" + error + ")";

        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        int text_height = fontMetrics.bottom - fontMetrics.top;

        // Anchor y is half the page height minus half a text height, measured with the paint's
        // metrics before the text size below is applied. It is the baseline of the last message
        // line.
        int y = (this.getPageHeight() - text_height) / 2;
        mPaint.setTextSize(ScreenUtils.spToPx(16.0F));
        mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_666666));
        int max_width = this.pageWidth - ScreenUtils.dpToPx(30.0F) * 2;
        List<String> ts = new ArrayList<>();
        String[] lines = null;
        // A hyphen acts as a forced break: each hyphen-separated piece is wrapped on its own, and
        // the hyphen itself is dropped.
        if (!TextUtils.isEmpty(str) && str.contains("-")) {
            try {
                lines = str.split("-");
            } catch (Exception ex) {
                lines = null;
            }
        }
        if (lines != null && lines.length > 0) {
            for (String text : lines) {
                // Wraps greedily by width: breakText returns how many leading characters fit in
                // the page width minus 30dp on each side, and those characters become one line.
                while (!text.isEmpty()) {
                    int count = mPaint.breakText(text, true, max_width, null);
                    ts.add(text.substring(0, count));
                    text = text.substring(count);
                }
            }
        } else {
            while (!str.isEmpty()) {
                int count = mPaint.breakText(str, true, max_width, null);
                ts.add(str.substring(0, count));
                str = str.substring(count);
            }
        }

        int size = ts.size();

        // Lines are drawn from the last one upward, each one text height above the next. Three
        // lines of height h sit at y - 2h, y - h and y, so the block grows upward from the anchor.
        for (int i = size - 1; i >= 0; i--) {
            String text = ts.get(i);
            canvas.drawText(text, this.pageWidth / 2f,
                    y - (fontMetrics.bottom - fontMetrics.top) * (size - i - 1), mPaint);
        }
        // The code line sits one text height below the anchor.
        canvas.drawText(errorText, this.pageWidth / 2f, fontMetrics.bottom - fontMetrics.top + y, mPaint);

        if (this.settingsRect == null) {
            this.settingsRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (this.retryRect == null) {
            this.retryRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (this.fixRetryRect == null) {
            this.fixRetryRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(ScreenUtils.dpToPx(13.0F));
        mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_666666));
        mPaint.setSubpixelText(true);
        // The negated ascent is a positive distance from glyph top to baseline. It offsets the
        // buttons below the message and centers their labels.
        float retStartY = -mPaint.getFontMetrics().ascent; //ascent()是负值

        int retryMargin = ScreenUtils.dpToPx(10.0F);
        int mButtonWidth = ScreenUtils.dpToPx(120.0F);
        int mBtnHeight = ScreenUtils.dpToPx(35.0F);
        int mRetryTop = ScreenUtils.dpToPx(20.0F);
        int radius = ScreenUtils.dpToPx(8.0F);

        mPaint.setStrokeWidth(ScreenUtils.dpToPx(0.5f));

        // Both branches share one layout. Each button is 120x35dp with 8dp corners, and its top is
        // 20dp below the anchor plus ascent and line spacing. The left button ends 10dp left of
        // center and the right one starts 10dp right of it. Only the right button's rectangle and
        // label differ. A label baseline of top + (height + ascent)/2 puts the glyphs near the
        // vertical middle.
        if (isShowFixRetry()) {
            int retryRight = this.pageWidth / 2 - retryMargin;
            int retryTop = (int) (y + retStartY + title_y_overplus) + mRetryTop;
            mPaint.setStyle(Paint.Style.STROKE);
            this.settingsRect.set(retryRight - mButtonWidth, retryTop,
                    retryRight, retryTop + mBtnHeight);
            canvas.drawRoundRect(settingsRect, radius, radius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText("设置网络", retryRight - mButtonWidth +
                    mButtonWidth / 2f, retryTop + (mBtnHeight + retStartY) / 2, mPaint);

            mPaint.setStyle(Paint.Style.STROKE);
            retryRight = this.pageWidth / 2 + retryMargin;
            this.fixRetryRect.set(retryRight, retryTop, retryRight + mButtonWidth, retryTop + mBtnHeight);
            canvas.drawRoundRect(fixRetryRect, radius, radius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText("修复重试", retryRight + mButtonWidth / 2f,
                    retryTop + (mBtnHeight + retStartY) / 2, mPaint);
        } else {
            int retryRight = this.pageWidth / 2 - retryMargin;
            int retryTop = (int) (y + retStartY + title_y_overplus) + mRetryTop;
            mPaint.setStyle(Paint.Style.STROKE);
            this.settingsRect.set(retryRight - mButtonWidth, retryTop,
                    retryRight, retryTop + mBtnHeight);
            canvas.drawRoundRect(settingsRect, radius, radius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText("设置网络", retryRight - mButtonWidth +
                    mButtonWidth / 2f, retryTop + (mBtnHeight + retStartY) / 2, mPaint);

            mPaint.setStyle(Paint.Style.STROKE);
            retryRight = this.pageWidth / 2 + retryMargin;
            this.retryRect.set(retryRight, retryTop, retryRight + mButtonWidth, retryTop + mBtnHeight);
            canvas.drawRoundRect(retryRect, radius, radius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText("重试", retryRight + mButtonWidth / 2f,
                    retryTop + (mBtnHeight + retStartY) / 2, mPaint);
        }
    }

    /**
     * Builds a new BookCoverView on every draw and binds it through the adapter. It measures and
     * lays the view out at exactly the screen width and the canvas height (less any active bottom
     * padding), then draws it at the origin. Any coverBitmap is handed to the adapter before the
     * background load starts, and the view stays in bookCoverView for the tag hit tests.
     */
    @MainThread
    public final void drawCoverView(Canvas canvas, boolean forceUpdateSource, int chapterId, boolean needShowBtn) {
        int vw = ScreenUtils.getScreenWidth();
        int vh = canvas.getHeight();
        if (hasBottomPadding()) {
            vh -= (int) this.drawHelper.getBottomPadding();
        }

        this.coverAdapter.setBookInfo(this.bookDetail, needShowBtn, vh);
        if (this.coverBitmap != null) {
            this.coverAdapter.setCoverBitmap(this.coverBitmap);
        }
        this.coverAdapter.loadBackground();

        bookCoverView = new BookCoverView(ReaderApplication.getInstance());

        this.coverAdapter.bindView(bookCoverView, ViewFactory.ViewType.BOOK_COVER_RELEASE);

        bookCoverView.measure(View.MeasureSpec.makeMeasureSpec(vw, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(vh, View.MeasureSpec.EXACTLY));

        bookCoverView.layout(0, 0, vw, vh);
        canvas.save();
        canvas.translate(0, 0);
        bookCoverView.draw(canvas);
        canvas.restore();
    }

    public int getChapterId() {
        return chapterId;
    }

    /**
     * Footer left: "pageIndex/totalPages", then the book percentage 16dp to its right. It takes no
     * lock and reads both helpers without null checks; drawPage calls it inside the lock after
     * checking them.
     */
    @MainThread
    public final void drawProgress(Canvas canvas) {
        if (!this.isPageValid()) return;
        Paint mPaint = this.drawHelper.getPaint(16);
        float page_overplus = this.drawHelper.getHorizontalMargin();
        float right_margin = this.drawHelper.getVerticalMargin();
        float source_name_pagebottom_overplus = this.drawHelper.getInfoBarOffset();

        int chapterSeq = this.chapterHelper.getSeqId(); // 章节序号
        int chapterCount = this.chapterHelper.getMaxReadSeqId(); // 章节总数

        float bottomOverPlus = this.hasBottomPadding() ? this.drawHelper.getBottomPadding() : 0;
        String text = pageIndex + "/" + totalPages;
        float w1 = mPaint.measureText(text);

        canvas.drawText(text,
                page_overplus,
                this.getPageHeight() - right_margin - source_name_pagebottom_overplus - bottomOverPlus,
                mPaint);

        float sl = ScreenUtils.dpToPx(16.0F);

        float percent = 0;
        float percent1 = 0;
        float percent2 = 0;

        // Earlier chapters count as whole and the current one by page: (seq - 1)/count +
        // pageIndex/(count * totalPages). Chapter 3 of 10 at page 5 of 10 gives 0.2 + 0.05, shown
        // as "25.0%". A chapter count of 0 or less shows "0.0%".
        if (chapterCount > 0) {
            percent1 = (chapterSeq - 1) / (chapterCount * 1.0f);
            percent2 = pageIndex / (chapterCount * totalPages * 1.0f);
            percent = percent2 + percent1;
        }

        text = percentFormat.format(percent * 100.0f) + "%";

        canvas.drawText(text,
                page_overplus + w1 + sl,
                this.getPageHeight() - right_margin - source_name_pagebottom_overplus - bottomOverPlus,
                mPaint);
    }

    /**
     * Two layouts keyed on chapterOffShelf. When it is false, a notice and a reason line are
     * centered on the page. When it is true, the notice is placed 141dp below the header baseline
     * position, with a bookstore link near the bottom whose tap area goes into bookstoreRect.
     */
    @MainThread
    public final void drawOffShelf(Canvas canvas) {
        if (canvas == null || this.drawHelper == null) return;
        float lineWidth = ScreenUtils.dpToPx(7.0F);
        float textWidth = ScreenUtils.dpToPx(16.0F);
        float btn_height = ScreenUtils.dpToPx(26.0F);
        float bookstore_below_height = ScreenUtils.dpToPx(2.0F);
        float bookstore_width = ScreenUtils.dpToPx(141.0F);
        ScreenUtils.dpToPx(151.0F);

        Paint mPaint = this.drawHelper.getPaint(64);
        if (!isChapterOffShelf()) {
            float center_x = (this.pageWidth / 2f);
            float center_y = (this.getPageHeight() / 2f);

            mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_333333));
            canvas.drawText("该章节已下架", center_x, center_y, mPaint);
            float textLength = mPaint.measureText("该章节已下架");
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float tH = -fm.descent - fm.ascent;

            mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_999999));

            mPaint.setStrokeWidth(ScreenUtils.dpToPx(0.5f));
            float leftStartXStart = ScreenUtils.dpToPx(24.0F);
            leftStartXStart = leftStartXStart < 0 ? 0 : leftStartXStart;
            if (leftStartXStart > 0) {
                fm = mPaint.getFontMetrics();
                // Puts the side lines near the vertical middle of the glyphs, at the baseline
                // minus half of (ascent minus half the descent). Each line is 24dp long and sits
                // 7dp from the text ends.
                float ay1 = (Math.abs(fm.ascent) - (Math.abs(fm.descent) / 2)) / 2f;
                ay1 = center_y - ay1;
                float leftStartXEnd = center_x - (textLength / 2) - leftStartXStart - lineWidth;
                canvas.drawLine(leftStartXEnd, ay1, leftStartXEnd + leftStartXStart, ay1, mPaint);

                float rightStartXStart = center_x + (textLength / 2) + lineWidth;
                canvas.drawLine(rightStartXStart, ay1, rightStartXStart + leftStartXStart, ay1, mPaint);
            }

            mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_999999));
            mPaint.setTextSize(ScreenUtils.spToPx(13.0F));
            // The reason baseline sits one glyph height (ascent minus descent) plus 16dp below the
            // notice baseline.
            canvas.drawText("下架原因：内容不符合国家审核规范", center_x, center_y + tH + textWidth, mPaint);

        } else {
            float back_record_margin = this.drawHelper.getVerticalMargin();

            float title_y_overplus = this.drawHelper.getInfoTextHeight();
            float title_page_top_overplus = this.drawHelper.getInfoBarOffset();

            float center_x = (this.pageWidth / 2f);
            this.getPageHeight();

            float statusHeight = 0;
            if (this.drawHelper.isImmersive()) {
                if (this.drawHelper.isStatusBarShown()) {
                    statusHeight = statusHeight + this.drawHelper.getStatusBarHeight();
                }
            } else {
                statusHeight = this.drawHelper.getStatusBarHeight();
            }

            // The header baseline formula of drawHeader without its 8dp margin, shifted down by
            // the 141dp constant.
            float title_y_position =
                    statusHeight +
                            back_record_margin
                            - title_page_top_overplus
                            + title_y_overplus
                            + bookstore_width;
            mPaint.setTextSize(ScreenUtils.spToPx(15.0F));
            mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_333333));

            canvas.drawText("该书籍已下架", center_x, title_y_position, mPaint);

            float textLength = mPaint.measureText("该书籍已下架");
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float tH = -fm.descent - fm.ascent;

            mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_999999));

            float leftStartXStart = ScreenUtils.dpToPx(24.0F);
            leftStartXStart = leftStartXStart < 0 ? 0 : leftStartXStart;
            if (leftStartXStart > 0) {
                fm = mPaint.getFontMetrics();
                float ay1 = (Math.abs(fm.ascent) - (Math.abs(fm.descent) / 2)) / 2f;
                ay1 = title_y_position - ay1;
                float leftStartXEnd = center_x - (textLength / 2) - leftStartXStart - lineWidth;
                canvas.drawLine(leftStartXEnd, ay1, leftStartXEnd + leftStartXStart, ay1, mPaint);

                float rightStartXStart = center_x + (textLength / 2) + lineWidth;
                canvas.drawLine(rightStartXStart, ay1, rightStartXStart + leftStartXStart, ay1, mPaint);
            }

            mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_999999));
            mPaint.setTextSize(ScreenUtils.spToPx(13.0F));
            canvas.drawText("下架原因：内容不符合国家审核规范", center_x, title_y_position + tH + textWidth, mPaint);

            mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.reader_red_main));
            mPaint.setTextSize(ScreenUtils.spToPx(15.0F));

            String tag = "去书城看看";
            float w3 = mPaint.measureText(tag);
            Paint.FontMetrics fmm = mPaint.getFontMetrics();
            float tH3 = -fmm.descent - fmm.ascent;

            // Link baseline: page height minus info text height, vertical margin and 26dp. The
            // underline goes 2dp below it, and the arrow bitmap sits right after the text,
            // centered on the glyphs.
            title_y_position = this.getPageHeight() - this.drawHelper.getInfoTextHeight() - back_record_margin - btn_height;
            canvas.drawText(tag, center_x, title_y_position, mPaint);

            mPaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.reader_red_main));
            mPaint.setStrokeWidth(ScreenUtils.dpToPx(0.5f));

            canvas.drawLine(center_x - w3 / 2, title_y_position + bookstore_below_height,
                    center_x + w3 / 2, title_y_position + bookstore_below_height, mPaint);

            float bookstore_width_line = ScreenUtils.spToPx(104.0F);
            float bookstore_height_line = ScreenUtils.spToPx(25.0F);
            Bitmap arrowBitmap = this.drawHelper.getArrowBitmap();

            if (!(arrowBitmap == null || arrowBitmap.isRecycled())) {
                canvas.drawBitmap(arrowBitmap, center_x + w3 / 2, title_y_position - arrowBitmap.getHeight() / 2f - tH3 / 2, mPaint);
            }
            if (bookstoreRect == null) {
                bookstoreRect = new Rect();
            }
            Rect rect = bookstoreRect;
            // Tap area is 104sp wide, centered on the link, and reaches 25sp above the baseline
            // and 25sp plus 2dp below it.
            rect.set((int) (center_x - bookstore_width_line / 2), (int) (title_y_position - bookstore_height_line),
                    (int) (center_x + bookstore_width_line / 2), (int) (title_y_position + bookstore_height_line + bookstore_below_height));
        }
    }


    /**
     * Draws the page's lines top to bottom and returns the y past the last line and its trailing
     * spacing. Each baseline is the running top plus the line height, and the next top adds
     * paragraph or line spacing plus lineGap. Title lines use paint 12 and support only read-aloud
     * highlight. Body lines use paint 8 and may carry a mark range, a link range, or be justified
     * character by character.
     */
    @MainThread
    public final float drawContent(Canvas canvas) {
        float titleLineHeight = this.drawHelper.getTitleLineHeight();
        float textLineHeight = this.drawHelper.getTextLineHeight();
        float titleParagraphSpacing = this.drawHelper.getTitleParagraphSpacing();
        float titleLineSpacing = this.drawHelper.getTitleLineSpacing();
        float lineSpacing = this.drawHelper.getLineSpacing();
        float paragraphSpan = this.drawHelper.getParagraphSpacing();
        float contentTop = this.drawHelper.getContentTop();
        float left_margin_overplus = this.drawHelper.getHorizontalMargin();

        float offset = contentTop;
        if (this.drawHelper.isStatusBarShown()) {
            offset = offset + this.drawHelper.getStatusBarHeight();
        }
        // A null list returns 0.
        if (this.lines == null) return 0;

        int count = lines.size();

        // First top: content top (plus the status bar when shown) minus inset and extra, plus the
        // 8dp margin and 12dp. For example, 100 + 60 - 20 - 0 + 24 + 36 = 200 pixels.
        float offsetY = offset - this.drawHelper.getContentTopInset() - this.drawHelper.getContentTopExtra() + margin + ScreenUtils.dpToPx(12.0F);
        int charIndex = this.startCharIndex; // 开始index
        int drawnCount = 0;
        // count was read before the loop, so drawing stops after that many lines even if the list
        // grows meanwhile.
        for (int i = 0; i < this.lines.size(); i++) {
            Line line = this.lines.get(i);
            float start;
            if (line.isTitle) {
                Paint mPaint = this.drawHelper.getPaint(12);
                start = offsetY + titleLineHeight;

                if (!TextUtils.isEmpty(line.text)) {
                    CurrentTtsPlayBean currentTtsPlayBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayBean();
                    // Highlights only while the current read-aloud item targets this chapter and
                    // its book id equals either this page's bookType or its bookId. Title offsets
                    // are compared without the part shift that drawLineChars applies.
                    if (currentTtsPlayBean != null && currentTtsPlayBean.getTtsContent() != null && ((currentTtsPlayBean.getBookId() == bookType || currentTtsPlayBean.getBookId() == bookId) && currentTtsPlayBean.getChapterId() == chapterId)) {
                        int textStart = currentTtsPlayBean.getTtsContent().getStartIndex(); // 朗读起始索引
                        int textEnd = currentTtsPlayBean.getTtsContent().getEndIndex(); // 朗读结束索引

                        // 当前章节需要朗读的部分
                        if ((line.text.length() + charIndex) >= textStart && charIndex <= textEnd) {
                            int first = 0;
                            if (charIndex < textStart) {
                                first = Math.abs(textStart - charIndex);
                            }

                            // first is the offset in the line of the first highlighted character;
                            // span is bounded by the line end and by textEnd measured from the
                            // running index. The guard skips the line when either bound falls
                            // outside the text.
                            int span = Math.min(line.text.length() - first - 1, textEnd - charIndex);
                            if (!(span < 0 || span < first || first >= line.text.length() || (first + span) > line.text.length())) {
                                float[] widths = new float[line.text.length()];
                                mPaint.getTextWidths(line.text, widths);
                                float xOffset = left_margin_overplus;
                                char[] chars = line.text.toCharArray();
                                for (int k = 0; k < chars.length; k++) {
                                    if (k > first + span) {
                                        break;
                                    }
                                    if (k >= first) {
                                        // Full-width indent spaces on a paragraph-start line keep
                                        // their advance but get no highlight.
                                        if (!line.isParagraphStart || !"　".equals(String.valueOf(chars[k]))) {
                                            drawHighlight(canvas, xOffset, start, new float[]{widths[k]}, titleLineHeight);
                                        }
                                    }
                                    xOffset += widths[k];
                                }
                            }
                        }
                    }

                }
                canvas.drawText(line.text, left_margin_overplus, start, mPaint);
                offsetY = start + ((line.isParagraphEnd ? titleParagraphSpacing : titleLineSpacing) + lineGap);
            } else {
                Paint mPaint = this.drawHelper.getPaint(8);

                // A mark range counts only when both ends lie inside the text and are ordered.
                // Start is set on the first marked line after a reset, and every marked line moves
                // the end, so after the loop the pair spans the whole marked area.
                if (line.markStart >= 0 && line.markEnd >= 0 && line.markStart <= line.markEnd && line.markStart < line.text.length() && line.markEnd < line.text.length()) {
                    float yEnd = offsetY + textLineHeight + (line.isParagraphEnd ? paragraphSpan : lineSpacing) + lineGap;
                    float xStart = 0;
                    if (highlightStart.x == 0 && highlightStart.y == 0) {
                        xStart = mPaint.measureText(line.text.substring(0, line.markStart));
                        highlightStart.set((int) (left_margin_overplus + xStart), (int) (offsetY));
                    }
                    // On later marked lines xStart stays 0, so xEnd is the left margin plus the
                    // width of the marked substring. yEnd adds the line's trailing spacing.
                    float xEnd = left_margin_overplus + xStart + mPaint.measureText(line.text.substring(line.markStart, line.markEnd + 1));
                    highlightEnd.set((int) xEnd, (int) (yEnd));
                }

                start = offsetY + textLineHeight;
                // Link lines split into the text before, inside and after the inclusive link
                // range, drawn as three runs without justification or read-aloud highlight. A
                // range 2..4 in "abcdefg" gives "ab", "cde" and "fg".
                if (line.linkStart >= 0 && line.linkEnd >= 0 && line.linkStart <= line.linkEnd && line.linkStart < line.text.length() && line.linkEnd < line.text.length()) {
                    String s1 = line.text.substring(0, line.linkStart);
                    String s2 = line.text.substring(line.linkStart, line.linkEnd + 1);
                    String s3 = line.text.substring(line.linkEnd + 1);
                    float w1 = 0;
                    float w2 = 0;

                    if (!TextUtils.isEmpty(s1)) {
                        w1 = mPaint.measureText(s1);
                        canvas.drawText(s1, left_margin_overplus, start, mPaint);
                    }

                    if (!TextUtils.isEmpty(s2)) {
                        int oldColor = mPaint.getColor();
                        float oldStroke = mPaint.getStrokeWidth();
                        w2 = mPaint.measureText(s2);
                        // The link run gets the link color and a 0.5dp underline 2dp under its
                        // baseline. The paint's color and stroke are restored afterwards, so the
                        // rest of the line and later lines keep their style.
                        mPaint.setColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_link_text_color));
                        canvas.drawText(s2, left_margin_overplus + w1, start, mPaint);
                        mPaint.setStrokeWidth(ScreenUtils.dpToPx(0.5f));
                        canvas.drawLine(left_margin_overplus + w1, start + ScreenUtils.dpToPx(2.0F), left_margin_overplus + w1 + w2, start + ScreenUtils.dpToPx(2.0F), mPaint);
                        mPaint.setColor(oldColor);
                        mPaint.setStrokeWidth(oldStroke);
                    }

                    if (!TextUtils.isEmpty(s3)) {
                        canvas.drawText(s3, left_margin_overplus + w1 + w2, start, mPaint);
                    }
                } else {
                    // no link line draw char
                    drawLineChars(canvas, start, left_margin_overplus, mPaint, line, textLineHeight, charIndex);
                }

                // Body spacing mirrors titles: paragraphSpan after a paragraph's last line,
                // lineSpacing otherwise, each plus lineGap.
                offsetY = start + (line.isParagraphEnd ? (lineGap + paragraphSpan) : (lineSpacing + lineGap));
            }
            drawnCount++;
            // Keeps charIndex equal to startCharIndex plus the lengths of all lines drawn so far,
            // the offset every read-aloud comparison uses.
            charIndex += line.text.length();
            if (drawnCount >= count) break;
        }
        return offsetY;
    }

    /**
     * Paints one highlight rectangle whose width is the sum of widths, reaching from 5dp below the
     * baseline up one line height. The color is translucent white in night mode and otherwise is
     * picked by background index, with a fallback for unlisted indices. A new Paint is made on
     * each call.
     */
    public void drawHighlight(Canvas canvas, float startX, float startY, float[] widths, float lineCSpace) {
        Paint paint = new Paint();
        int bgIndex = ReaderSetting.getInstance().getBgIndex();
        if (ReaderSetting.getInstance().isNightMode()) {
            paint.setARGB(77, 255, 255, 255);
        } else {
            if (bgIndex == 1) {
                paint.setARGB(180, 179, 216, 181);
            } else if (bgIndex == 2) {
                paint.setARGB(180, 216, 192, 121);
            } else if (bgIndex == 3) {
                paint.setARGB(180, 162, 199, 141);
            } else if (bgIndex == 7) {
                paint.setARGB(51, 255, 255, 255);
            } else if (bgIndex == 4) {
                paint.setARGB(180, 194, 144, 142);
            } else if (bgIndex == 0) {
                paint.setARGB(180, 190, 152, 92);
            } else if (bgIndex == 6) {
                paint.setARGB(180, 216, 152, 81);
            } else {
                paint.setARGB(180, 179, 216, 181);
            }
        }
        float startY1 = startY - lineCSpace + ScreenUtils.dpToPx(5.0F);
        float stopX = startX;
        for (int i = 0; i < widths.length; i++) {
            // Subtracting the negated width adds it, so stopX ends at startX plus the total width.
            stopX -= -widths[i];
        }
        canvas.drawRect(startX, startY1, stopX, startY + ScreenUtils.dpToPx(5.0F), paint);
    }

    /**
     * Draws one body line without a link. A paragraph's last line is drawn as one string from the
     * left margin. Other lines are justified by spreading the spare width between characters
     * through drawLineWord. The read-aloud bounds stay -1 unless the current item targets this
     * chapter and book.
     */
    public final void drawLineChars(Canvas canvas, float start, float left_margin_overplus, Paint mPaint, Line line, float lineCSpace, int charIndex) {
        int textEnd = -1;
        int textStart = -1;

        if (!TextUtils.isEmpty(line.text)) {
            CurrentTtsPlayBean currentTtsPlayBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayBean();
            if (currentTtsPlayBean != null && currentTtsPlayBean.getTtsContent() != null && ((currentTtsPlayBean.getBookId() == bookType || currentTtsPlayBean.getBookId() == bookId) && currentTtsPlayBean.getChapterId() == chapterId)) {
                textStart = currentTtsPlayBean.getTtsContent().getStartIndex(); // 朗读起始索引
                textEnd = currentTtsPlayBean.getTtsContent().getEndIndex(); // 朗读结束索引
                // On pages whose part is above 1, both read-aloud bounds move up by one before
                // being compared with line offsets.
                if (this.part > 1) {
                    textStart++;
                    textEnd++;
                }
            }
        }

        int count = line.text.length();
        float[] widths = new float[count];
        mPaint.getTextWidths(line.text, widths);
        float textWidth = 0;
        for (int k = 0; k < count; k++) {
            textWidth += widths[k];
        }
        float xOffset = left_margin_overplus;
        float xGap = 0;
        int mab = 0;
        // Justification gap: content width minus natural text width, split over the
        // inter-character slots. Content 300, text 280 and 11 characters give 2 pixels per gap. A
        // paragraph start opening with two full-width spaces keeps those spaces at natural width,
        // so the spare width is split over count minus 3 slots and mab counts the two unspaced
        // characters.
        if (line.isParagraphEnd) {
            xOffset = xOffset + 0;
        } else if (line.isParagraphStart && line.text.startsWith("　　")) {
            mab = 2;
            xGap = (this.drawHelper.getContentWidth() - textWidth) / (count - 1 - 2);
        } else {
            xGap = (this.drawHelper.getContentWidth() - textWidth) / (count - 1);
        }

        if (line.isParagraphEnd) {
            if (line.text.length() + charIndex >= textStart && charIndex <= textEnd) {
                int first = 0; // 在开始朗读位置的索引
                if (charIndex < textStart) {
                    first = Math.abs(textStart - charIndex);
                }
                // first is the first highlighted offset inside this line, and first + span bounds
                // the last one. span is clipped both to the line's end and to textEnd. Example:
                // charIndex 100, textStart 103, textEnd 105 and a line of length 10 give first = 3
                // and span = min(6, 5) = 5, so offsets 3..5 are highlighted, as the loop stops
                // once k exceeds first + span or charIndex + k passes textEnd.
                int span = Math.min(line.text.length() - first - 1, textEnd - charIndex);
                if (!(span < 0 || span < first || first >= line.text.length() || (first + span) > line.text.length())) {
                    float[] widths1 = new float[line.text.length()];
                    mPaint.getTextWidths(line.text, widths1);
                    float xOffset1 = xOffset;
                    char[] chars = line.text.toCharArray();

                    for (int k = 0; k < chars.length; k++) {
                        if (k > first + span || charIndex + k > textEnd) {
                            break;
                        }
                        if (k >= first) {
                            if (!line.isParagraphStart || !"　".equals(String.valueOf(chars[k]))) {
                                drawHighlight(canvas, xOffset1, start, new float[]{widths1[k]}, lineCSpace);
                            }
                        }
                        xOffset1 += widths1[k];
                    }
                }
            }
            // A paragraph's last line keeps natural spacing and starts at the margin.
            canvas.drawText(line.text, xOffset, start, mPaint);
        } else {
            xOffset = drawLineWord(canvas, start, textStart, textEnd, mPaint, line, widths, xGap, mab, xOffset, lineCSpace, charIndex);
        }
    }

    /**
     * Draws each character at xOffset and advances by its width, adding xGap except for the first
     * mab characters. A character whose offset charIndex + k lies within the inclusive read-aloud
     * range is highlighted. For justified characters the highlight reaches left over the preceding
     * gap, so neighbours join; indent characters use only their own width. Returns the x after the
     * last character.
     */
    private float drawLineWord(Canvas canvas, float start, int textStart, int textEnd, Paint mPaint, Line line, float[] widths, float xGap,
                               int mab, float xOffset, float lineCSpace, int charIndex) {
        char[] chars = line.text.toCharArray();
        for (int k = 0; k < chars.length; k++) {

            String str = String.valueOf(chars[k]);
            int charLocation = k + charIndex;

            // indentation spaces of a paragraph start are never highlighted
            if (!line.isParagraphStart || !"　".equals(str)) {
                if (charLocation <= textEnd && charLocation >= textStart) {
                    float offset = xOffset;
                    if (mab > 0) {
                        offset = xOffset;
                    } else {
                        offset = xOffset - xGap;
                    }
                    float[] rdWidths = new float[1];

                    if (mab > 0) {
                        rdWidths[0] = widths[k];
                    } else {
                        rdWidths[0] = widths[k] + xGap;
                    }

                    drawHighlight(canvas, offset, start, rdWidths, lineCSpace);
                }
            }
            canvas.drawText(str, xOffset, start, mPaint);

            if (mab > 0) {
                xOffset += widths[k];
                --mab;
            } else {
                xOffset += widths[k] + xGap;
            }


        }
        return xOffset;
    }

    /**
     * Draws the clock left of the battery on the footer baseline and returns its bounds widened by
     * one pixel; flush restores the background under them first, as in drawBattery. x is the page
     * width minus margin, battery length, one stroke, text width and 20: 1080 - 40 - 50 - (3 + 90
     * + 20) puts the text start at 877.
     */
    @MainThread
    public Rect drawTime(Canvas canvas, boolean flush) {
        if (!this.isPageValid() || this.pageType == 7)
            return new Rect(0, 0, 0, 0);

        Rect rect_time;
        float battery_length;
        float battery_line_width;
        float battery_page_right_overplus;
        float source_name_pagebottom_overplus;
        float battery_y_overplus;
        float bottomOverPlus;
        // Gap between clock and battery in raw pixels, not scaled by density.
        float battery_time_overplus = 20; //时间和电池的间距
        float textWidth;

        synchronized (lock) {
            if (canvas == null || this.chapterHelper == null || this.drawHelper == null)
                return new Rect(0, 0, 0, 0);

            battery_length = this.drawHelper.getBatteryLength();
            battery_line_width = this.drawHelper.getBatteryStrokeWidth();
            battery_page_right_overplus = this.drawHelper.getHorizontalMargin();
            source_name_pagebottom_overplus = this.drawHelper.getInfoBarOffset();
            battery_y_overplus = this.drawHelper.getInfoTextHeight();
            bottomOverPlus = this.hasBottomPadding() ? this.drawHelper.getBottomPadding() : 0;

            Paint mPaint = this.drawHelper.getPaint(16);

            String time = timeFormat.format(new Date());
            textWidth = mPaint.measureText(time);

            float rectLeftTopX = this.pageWidth - battery_page_right_overplus - battery_length - (battery_line_width + textWidth + battery_time_overplus);
            float rectLeftTopY = this.getPageHeight() - this.drawHelper.getVerticalMargin() - source_name_pagebottom_overplus - bottomOverPlus;

            // The bounds run from the baseline up by infoTextHeight, covering glyphs drawn upward
            // from it.
            rect_time = new Rect((int) rectLeftTopX - 1, (int) (rectLeftTopY - battery_y_overplus) - 1,
                    (int) (rectLeftTopX + textWidth) + 1,
                    (int) rectLeftTopY + 1);
            if (flush) {
                Bitmap mBackGround = this.drawHelper.getBackground();
                if (!(mBackGround == null || mBackGround.isRecycled())) {
                    canvas.drawBitmap(mBackGround, rect_time, rect_time, null);
                }
            }

            canvas.drawText(time, rectLeftTopX, rectLeftTopY, mPaint);

        }
        return rect_time;
    }

    /**
     * Decodes the back icon from resources on each call and places it at the left margin less 6dp,
     * its top 2dp above the font top for titleY. It then draws the icon and recycles the decoded
     * bitmap. It returns the width so the title can start after it, or 0 when the helper or canvas
     * is missing or decoding or placement throws.
     */
    public final int drawBackIcon(Canvas canvas, float titleY, Paint mPaint) {

        if (this.drawHelper == null) return 0;
        if (canvas == null) return 0;
        Bitmap back_icon;
        int back_width;
        try {
            back_icon = BitmapFactory.decodeResource(ReaderApplication.getInstance().getResources(), R.mipmap.icon_reader_back);
            if (back_icon == null) return 0;
            if (backRect == null) {
                backRect = new Rect(0, 0, 0, 0);
            }
            int back_height = back_icon.getHeight();
            back_width = back_icon.getWidth();


            Paint.FontMetricsInt mFM = mPaint.getFontMetricsInt();
            float fontHeight = -mFM.top;

            backRect.left = (int) this.drawHelper.getHorizontalMargin() - ScreenUtils.dpToPx(6.0F);
            backRect.top = (int) (titleY - fontHeight - ScreenUtils.dpToPx(2.0F));
            backRect.right = backRect.left + back_width;
            backRect.bottom = backRect.top + back_height;
        } catch (Throwable ex) {
            return 0;
        }
        try {
            canvas.drawBitmap(back_icon, backRect.left, backRect.top, null);
            back_icon.recycle();
        } catch (Throwable ex) {
            // a failed draw still reserves the icon width
        }
        return back_width;

    }

    /**
     * Inflates the top-menu layout on each call, measures it unconstrained and renders it through
     * the drawing cache. It draws right-aligned at the right content margin, top 1dp above the
     * font top for baseline y, and topMenuRect keeps the bounds for isTopMenuHit. Returns the
     * measured width so drawHeader can shrink the title, or 0 when the cache bitmap is null.
     */
    public final int drawTopMenu(Canvas canvas, float y, Paint mPaint) {
        if (this.drawHelper == null) return 0;
        if (canvas == null) return 0;

        Activity activity = this.drawHelper.getActivity();
        View top_menu_page_view = LayoutInflater.from(activity).inflate(R.layout.reader_top_menu, null, false);

        top_menu_page_view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        int top_menu_page_view_width = top_menu_page_view.getMeasuredWidth();
        int top_menu_page_view_height = top_menu_page_view.getMeasuredHeight();
        top_menu_page_view.layout(0, 0, top_menu_page_view_width, top_menu_page_view_height);
        top_menu_page_view.buildDrawingCache();


        Bitmap top_menu_back_draw = top_menu_page_view.getDrawingCache();

        if (top_menu_back_draw == null) return 0;
        if (topMenuRect == null) {
            topMenuRect = new Rect(0, 0, 0, 0);
        }
        Paint.FontMetricsInt mFM = mPaint.getFontMetricsInt();
        float fontHeight = -mFM.top;

        topMenuRect.left = (int) (this.pageWidth - top_menu_page_view_width - this.drawHelper.getHorizontalMargin());
        topMenuRect.top = (int) (y - fontHeight - ScreenUtils.dpToPx(1.0F));
        topMenuRect.right = topMenuRect.left + top_menu_page_view_width;
        topMenuRect.bottom = topMenuRect.top + top_menu_page_view_height;

        canvas.drawBitmap(top_menu_back_draw, topMenuRect.left, topMenuRect.top, null);
        // Recycled right after drawing; the inflated view is not kept.
        top_menu_back_draw.recycle();
        return top_menu_page_view_width;

    }

    public int getBookType() {
        return bookType;
    }

    /**
     * Appends whole lines until more than 20 characters are collected, so the result can be
     * longer: two 15-character lines give 30. A null or empty list gives "".
     */
    public String getPreviewText() {
        if (this.lines == null || this.lines.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (Line line : this.lines) {
            builder.append(line.text);
            if (builder.length() > 20) break;
        }
        return String.valueOf(builder);
    }

    public boolean isChapterOffShelf() {
        return chapterOffShelf;
    }

    /**
     * Returns true unconditionally, so the validity checks in the footer methods never stop
     * drawing.
     */
    public final boolean isPageValid() {
        return true;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    /**
     * Bottom padding applies only when a helper exists, the helper enables it, and this page has
     * not been flagged with noBottomBar. Footer positions, the chapter block height and the cover
     * height subtract it under this test.
     */
    public boolean hasBottomPadding() {
        return this.drawHelper != null
                && this.drawHelper.isBottomPaddingEnabled() && !this.noBottomBar;
    }

}
