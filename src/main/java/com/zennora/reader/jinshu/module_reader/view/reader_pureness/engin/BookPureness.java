/*
 * Lays out and renders plain-text chapters for a page-turning reader on Android. A chapter's text
 * is split into pages: each source line is broken to the content width with subPaint, and rows are
 * stacked until the running top would pass the content height. The pages go into a ChapterPureness
 * and are drawn onto the front or back canvas that the ViewHelper supplies. Layout metrics
 * (paddings, font heights, line and paragraph gaps) are recomputed by initDimensions before every
 * decode, so the paints must exist before it runs. Page turns move currentPage and previousPage
 * and redraw both canvases, and the ViewHelper is asked to invalidate and is told about loading,
 * readiness, page changes and progress.
 */
package com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContent;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReadThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.TypefaceUtil;

import java.io.BufferedReader;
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

/**
 * Implements PagePureness.DrawHelper, so pages read paints and metrics from it while drawing. The
 * public fields are shared mutable state: the layout and paging methods write them and those
 * callbacks read them. Within this class the only synchronized blocks are the two in
 * loadChapterAsync.
 */
public class BookPureness implements PagePureness.DrawHelper {
    // 页面切换锁
    public final AtomicBoolean lock = new AtomicBoolean(false);
    // 章节装载锁
    public final AtomicInteger pageProgress = new AtomicInteger(100);
    /**
     * Cleared when switchChapter finds nothing to show and when recycle runs; this class never
     * sets it to true.
     */
    public final AtomicBoolean isBusy = new AtomicBoolean(false);
    public boolean isAnimating = false;
    public boolean isCancelled = false;
    // 翻页方向 1 下一页 -1 上一页
    public int scrollDirection = 0;
    public boolean isPreloadingNext = false;
    public boolean isPreloadingPrev = false;

    // 翻页耗时统计
    public long maxNextTime = 0L;
    public long minNextTime = 0L;
    public long avgNextTime = 0L;
    public long nextTimeCount = 0L;
    public long maxPreTime = 0L;
    public long minPreTime = 0L;
    public long avgPreTime = 0L;
    public long preTimeCount = 0L;

    // 坐标偏移
    public int pageOffset = 0;

    public int bookId;
    public int bookPart;
    public int pageStyle;
    public int chapterIndex;
    public int decodingChapterIndex;
    public boolean firstPageFlag;
    /**
     * Both canvases are taken from the ViewHelper once, in the constructor. release nulls them,
     * after which each drawing path below either returns early or skips its draw call.
     */
    public Canvas frontCanvas;
    public Canvas backCanvas;
    /**
     * currentPage is the page on the front canvas; previousPage is the page it replaced, which is
     * drawn on the back canvas during a turn and swapped back in by redrawPages.
     */
    public PagePureness currentPage;
    public PagePureness previousPage;
    /**
     * switchChapter moves the old currentChapter here before showing a new one, so this holds the
     * chapter that was current before the last switch; release resets both.
     */
    public ChapterPureness nextChapter;
    public ChapterPureness currentChapter;
    /**
     * Full-page bitmap filled by reloadBackground and painted onto the front canvas when a load
     * starts. release recycles it without clearing the field, and reloadBackground recreates it
     * whenever it finds it recycled.
     */
    public Bitmap background;

    public TextPaint textPaint;
    public Paint paint;
    public Paint subPaint;
    //电池描边画笔
    public Paint strokePaint;

    public Typeface typeface;
    // 字号
    public float textSize;
    public float titleTextSize;
    public float infoTextSize;
    // 最小号字体
    public float smallTextSize;
    // 最大字号
    public float largeTextSize;
    public float headingSize;
    public float contentSize;
    public float subTitleSize;
    public float captionSize;
    // 左右边距
    public float horizontalPadding;
    // 上下边距
    public float verticalPadding;
    public float extraSpace;
    // 段落间距
    public float paragraphSpacing;
    // 行间距
    public float lineSpacing;
    @ColorInt
    public int textColor;
    @ColorInt
    public int batteryColor;
    @ColorInt
    public int infoColor;
    @ColorInt
    public int bgColor;
    // 章节名区域高度
    public float titleHeight;

    // 行间距
    public float lineGap;
    // 段落间距
    public float paragraphGap;
    // 头部区
    public float statusBarHeight;
    // 正文区
    public float contentWidth;
    public float contentHeight;
    // 字行高 行距 行上下框距离
    public float lineHeight;
    public float lineAscent;
    public float lineDescent;
    // 字高 上下框距离
    public float fontHeight;
    public float fontDescent;
    public float bottomTextHeight;
    /**
     * Last style bits applied to paint and subPaint; applyPaintStyle and applySubPaintStyle
     * compare against these to skip re-applying an unchanged style.
     */
    public int paintFlags;
    public int subPaintFlags;

    // 背景线条颜色
    @ColorInt
    public int pageMode;
    public boolean isReady;
    public ViewHelper viewHelper;
    public int pageWidth;
    public int pageHeight;
    /**
     * Within this class it is only recycled and cleared, by release.
     */
    public Bitmap cacheBitmap;

    //电池边框宽度
    public float batteryBorderWidth;
    //电池宽度
    public float batteryWidth;
    //电池头部的宽度
    public float batteryHeadHeight;

    /**
     * Order matters. reloadBackground runs first with false, so it does not touch the still-null
     * paint. initDimensions runs last because applyPaintStyle uses paint and, for body styles,
     * calls applyTypeface, which also sets subPaint's typeface.
     */
    public BookPureness(int bookId, int bookPart, int pageStyle, ViewHelper viewHelper) {
        super();
        this.bookId = bookId;
        this.bookPart = bookPart;
        this.pageStyle = pageStyle;
        frontCanvas = viewHelper.getFrontCanvas();
        backCanvas = viewHelper.getBackCanvas();
        this.viewHelper = viewHelper;
        // If the view reports a size of zero or less, reloadBackground falls back to the screen
        // size before creating the background bitmap.
        pageWidth = viewHelper.getWidth();
        pageHeight = viewHelper.getHeight();
        reloadBackground(false);
        initPaint();
        initStrokePaint();
        initTextPaint();
        initTitlePaint();
        initDimensions();
        isReady = true;
    }

    public boolean isAdRead() {
        return false;
    }

    public boolean isAdChapter(final ChapterEntity entity) {
        return false;
    }

    public PagePureness getCurrentPage() {
        return currentPage;
    }

    public int getPageMode() {
        return pageMode;
    }

    /**
     * Distance from the font's top to its ascent line. Both are negative offsets from the
     * baseline, so the result is zero or positive; for example, top -60 and ascent -52 give 8.
     */
    public final float getFontAscent(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return (fm.ascent - fm.top);
    }

    public final float getFontDescent(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.descent;
    }

    /**
     * Full line box from top to bottom; for example, top -60 and bottom 16 give 76.
     */
    public final float getFontHeight(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return (fm.bottom - fm.top);
    }

    /***
     * 根据字号计算行间距或段间距
     */
    public final float computeSpacing(int indent, boolean spacing) {
        // computeFontSize always returns 1.0, so the result depends only on textSize: with
        // textSize 60px the spacing branch gives 24 and the other branch gives 63.
        float fontSize = computeFontSize(indent, spacing);
        float totalSpacing = 0;
        if (spacing) {
            totalSpacing = textSize * 0.4f * fontSize;
        } else {
            totalSpacing = textSize * 1.05f * fontSize;
        }
        // Truncated toward zero to whole pixels; for example, 0.4 × 61 = 24.4 becomes 24.
        totalSpacing = (int) totalSpacing;
        return totalSpacing;
    }


    /**
     * Needs both a loaded chapter and a current page, then compares the page's chapterIndex with
     * its pageIndex; scrollNext repeats this comparison, treating pageIndex as the upper bound.
     */
    public boolean hasNextPage() {
        if (currentChapter == null || currentPage == null) {
            return false;
        }
        return currentPage.chapterIndex < currentPage.pageIndex;
    }

    /**
     * Checks only the page's chapterIndex, so a page whose chapterIndex is 1 or lower has no
     * previous page; scrollPrev repeats the same test.
     */
    public boolean hasPrevPage() {
        if (currentPage == null) {
            return false;
        }
        return currentPage.chapterIndex > 1;
    }

    /**
     * Stroke-only paint colored with the value that reloadBackground stores in pageMode from
     * PageMode.getBgLineColor, which is why reloadBackground must run first in the constructor.
     */
    public final void initStrokePaint() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getPageMode());
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        //设置分转颜色
        paint.setDither(true);
        //抗锯齿
        paint.setAntiAlias(true);
        // 次像素级别优化
        paint.setSubpixelText(true);
    }

    @Override
    public boolean isHeaderShown() {
        return viewHelper != null && viewHelper.isAttached();
    }

    /**
     * Recomputes every layout metric from resources and the current paint state; decodeChapter
     * calls it before each split so that setting or size changes take effect. Each applyPaintStyle
     * call configures the shared paint whose font metrics are read next, so each measurement must
     * follow its matching style call.
     */
    public void initDimensions() {
        Resources resources = ReaderApplication.getInstance().getResources();
        horizontalPadding = resources.getDimension(R.dimen.reader_horizontal_padding);
        verticalPadding = resources.getDimension(R.dimen.reader_vertical_padding_new);
        extraSpace = ScreenUtils.dpToPx(0.0f);
        textSize = ScreenUtils.spToPx(20);
        contentSize = ScreenUtils.spToPx(15.0f);
        infoTextSize = ScreenUtils.spToPx(10.0f);
        smallTextSize = ScreenUtils.spToPx(10.5f);
        titleTextSize = ScreenUtils.spToPx(18.0f);
        subTitleSize = ScreenUtils.spToPx(15.0f);
        largeTextSize = ScreenUtils.spToPx(22.0f);
        headingSize = ScreenUtils.spToPx(16.0f);
        captionSize = ScreenUtils.spToPx(12.0f);
        // Style 12 combines the bold title bit 4 with bit 8, so the title row is measured at 1.15
        // × textSize.
        applyPaintStyle(12);
        titleHeight = getFontHeight(paint);
        // Style 8 is the body text style at textSize; its metrics drive line breaking and the page
        // height.
        applyPaintStyle(8);
        lineHeight = getFontHeight(paint);
        lineDescent = getFontDescent(paint);
        lineAscent = getFontAscent(paint);
        // Style 16 is the header and footer style at infoTextSize.
        applyPaintStyle(16);
        fontHeight = getFontHeight(paint);
        fontDescent = getFontDescent(paint);
        applyPaintStyle(16);
        // Style 256 selects largeTextSize, whose height is kept as bottomTextHeight.
        applyPaintStyle(256);
        bottomTextHeight = getFontHeight(paint);
        applyPaintStyle(512);
        applyPaintStyle(1024);
        statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // With the animation setting on, the status bar height (getHeaderHeight) is subtracted
        // only when the view reports it is attached; with the setting off it is always subtracted.
        if (ReaderSetting.getInstance().isAnimationEnabled()) {
            contentHeight = pageHeight - verticalPadding - extraSpace;
            if (viewHelper != null && viewHelper.isAttached()) {
                contentHeight -= getHeaderHeight();
            }
        } else {
            contentHeight = pageHeight - statusBarHeight - verticalPadding - extraSpace;
        }
        // Must run after titleHeight is measured, because lineSpacing adds titleHeight.
        updateLineSpacing();
        lineGap = computeSpacing(3, true);
        paragraphGap = computeSpacing(3, false);
        // Uses the current pageOffset, which loadChapterAsync sets before decoding.
        setContentWidth(horizontalPadding);
        batteryBorderWidth = resources.getDimension(R.dimen.reader_board_battery_border_width);
        batteryWidth = ScreenUtils.dpToPx(16.0f);
        batteryHeadHeight = ScreenUtils.dpToPx(8.0f);
    }

    /**
     * Removes both side paddings plus pageOffset; for example, 1080 − 2 × 48 − 0 = 984.
     */
    public final void setContentWidth(float padding) {
        contentWidth = pageWidth - padding * 2 - pageOffset;
    }

    /**
     * paragraphSpacing is 0.6 × textSize (1.5 × 0.4 × a factor of 1), for example 36 for textSize
     * 60. lineSpacing adds titleHeight, for example 36 + 80 = 116. The splitter uses these two
     * gaps after title rows.
     */
    public final void updateLineSpacing() {
        float fontSize = computeFontSize(3, true);
        float lineSpacingMultiple = 1.5f;
        paragraphSpacing = textSize * lineSpacingMultiple * 0.4f * fontSize;
        lineSpacing = paragraphSpacing * 1.0f + titleHeight;
    }

    public final void initTitlePaint() {
        subPaint = new Paint();
        paint.setAntiAlias(true);
        subPaint.setTextAlign(Paint.Align.LEFT);
        //设置分转颜色
        subPaint.setDither(true);
        subPaint.setSubpixelText(true);
    }

    public final void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        //设置分转颜色
        textPaint.setDither(true);
        //抗锯齿
        textPaint.setAntiAlias(true);
        // 次像素级别优化
        textPaint.setSubpixelText(true);
    }

    @Override
    public void prepareDraw() {

    }

    /**
     * Shows the plain background at once, then decodes and paginates on the reader executor, so
     * layout runs off the calling thread. The chapter is always decoded with index 1 and opened
     * through switchChapter with animation 0.
     */
    public void loadChapterAsync(ChapterEntity chapter, int pageOffset) {
        this.pageOffset = pageOffset;
        if (frontCanvas != null) {
            frontCanvas.drawBitmap(background, 0, 0, null);
        }
        viewHelper.invalidate();
        ReadThreadUtil.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                // pageProgress serializes whole loads, and lock is held only while the current
                // chapter and page are replaced, so any other code that synchronizes on lock sees
                // either the old chapter or the new one.
                synchronized (pageProgress) {
                    if (viewHelper == null) {
                        return;
                    }
                    viewHelper.onChapterLoading();
                    synchronized (lock) {
                        currentChapter = decodeChapter(chapter, 1);
                        switchChapter(currentChapter, 0);
                        viewHelper.onChapterReady(true);
                        viewHelper.onPageChanged();
                    }
                    // Reports the chapter's seqId, or 0 when decoding returned null, together with
                    // the chapterIndex field.
                    viewHelper.onProgress(currentChapter != null ? currentChapter.seqId : 0,
                            chapterIndex);
                }
            }
        });
    }

    /***
     * 交换当前页与上一页并重绘
     */
    @MainThread
    public void redrawPages() {
        // Swaps the two page references and redraws the new current page on the front canvas with
        // flag false and mode 3.
        if (frontCanvas == null || backCanvas == null || viewHelper == null) {
            return;
        }
        PagePureness temp = currentPage;
        currentPage = previousPage;
        previousPage = temp;
        // The swap has already happened when this check fails, so a null previousPage leaves
        // currentPage null until the next switchChapter.
        if (currentPage == null || currentChapter == null) {
            Log.e("Book", "current page and chapter are null");
            return;
        }
        currentPage.drawAsync(frontCanvas, false, 3);
        if (viewHelper != null) {
            viewHelper.invalidate();
            viewHelper.onPageChanged();
        }
    }

    @Override
    public void refresh() {
        // Redraws the current page in place without changing which page is shown.
        if (frontCanvas == null || viewHelper == null || currentPage == null) {
            return;
        }
        currentPage.drawAsync(frontCanvas, true, -1);
        viewHelper.invalidate();
    }

    /**
     * Drops the canvases and resets both chapters, so drawing methods bail out afterwards.
     * background is recycled but not set to null, so a later reloadBackground rebuilds it;
     * cacheBitmap is both recycled and cleared.
     */
    public void release() {
        frontCanvas = null;
        backCanvas = null;
        if (currentChapter != null) {
            currentChapter.reset();
        }
        if (nextChapter != null) {
            nextChapter.reset();
        }
        if (background != null && !background.isRecycled()) {
            background.recycle();
        }
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }

    /**
     * Strips leading ASCII spaces and full-width U+3000 spaces, then puts exactly two U+3000 in
     * front. For example, two spaces then "text" and one U+3000 then "text" both become two U+3000
     * plus "text". A line made only of such spaces becomes empty, and empty or null input is
     * returned unchanged.
     */
    public final String indentParagraph(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str);
        // trim start
        while (sb.length() > 0) {
            char firstChar = sb.charAt(0);
            if (firstChar == ' ' || firstChar == '\u3000') {
                sb.deleteCharAt(0);
            } else {
                break;
            }
        }

        if (sb.length() > 0) {
            // indent with two full-width spaces
            sb.insert(0, '\u3000');
            sb.insert(0, '\u3000');
        }
        return sb.toString();
    }

    public final String normalizeText(final String text) {
        return text;
    }

    /**
     * Re-applies the typeface and recomputes dimensions before splitting, so pages use the current
     * settings, and records the requested index in decodingChapterIndex. Returns null for a null
     * entity or once viewHelper is gone. Empty text yields a single error page with code 1 rather
     * than an empty page list.
     */
    public final ChapterPureness decodeChapter(ChapterEntity chapterEntity, int chapterIndex) {
        if (chapterEntity == null) {
            return null;
        }
        LogUtils.d("tagReaderOak", "decode chapter: " + chapterEntity.chapter_id + " - " + chapterEntity.seq_id + " - " + chapterEntity.name + " - " + chapterEntity.text);
        applyTypeface(typeface);
        initDimensions();
        ChapterContent chapterContent = new ChapterContent(chapterEntity.text, 1, null, null);
        decodingChapterIndex = chapterIndex;
        if (viewHelper == null) {
            return null;
        }
        if (TextUtils.isEmpty(chapterContent.text)) {
            return createEmptyChapter(chapterEntity, chapterEntity.chapter_id, 1);
        }
        ChapterPureness chapter = splitChapter(chapterEntity, chapterContent);
        if (viewHelper == null) {
            return null;
        }
        return chapter;
    }

    /****
     * 切换章节
     */
    public final boolean switchChapter(final ChapterPureness chapter, int animation) {
        // A chapter without pages cannot be shown: the busy flag is cleared and false is returned
        // before any state changes.
        if (viewHelper == null || chapter == null || chapter.getPages() == null || chapter.getPages().isEmpty()) {
            isBusy.set(false);
            return false;
        }
        // The previously shown chapter and page are kept so the back canvas and redrawPages can
        // still reach them.
        nextChapter = currentChapter;
        previousPage = currentPage;
        boolean isFound = false;
        // Picks the first page whose charOffset is not positive and whose extraSpacing is not
        // negative.
        for (PagePureness page : chapter.getPages()) {
            if (page.charOffset > 0 || page.extraSpacing < 0) {
                continue;
            }
            currentPage = page;
            isFound = true;
            break;
        }
        // When no page matches, the last page is chosen if its extraSpacing is negative, otherwise
        // the first page; for example, three pages that all have negative extraSpacing select the
        // last one.
        if (currentPage == null || !isFound) {

            int idx = chapter.getPages().size() - 1;
            PagePureness lastPage = chapter.getPages().get(idx);

            if (lastPage.extraSpacing < 0) {
                PagePureness page = chapter.getPages().get(idx);
                currentPage = page;
            } else {
                currentPage = chapter.getPages().get(0);
            }
        }
        // If the view or the front canvas is gone, this returns false after currentPage has
        // already been updated, so the page changes without being drawn.
        if (currentPage == null || viewHelper == null || frontCanvas == null) {
            return false;
        }
        currentPage.drawAsync(frontCanvas, true, animation);
        viewHelper.invalidate();
        return true;
    }

    /**
     * Consumes one use of the smallest key whose count is positive: the count is decremented, the
     * entry is removed when it reaches zero, and the key is returned. For example, {12f=3} returns
     * 12 and leaves {12f=2}. Entries with a count of zero or less are skipped but kept. Returns 0
     * for a null or empty map, or when no count is positive.
     */
    public final float takeNextSpacing(TreeMap<Float, Integer> map) {
        if (map == null || map.isEmpty()) {
            return 0;
        }
        Iterator<Map.Entry<Float, Integer>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Float, Integer> entry = iterator.next();
            if (entry == null || entry.getValue() <= 0) {
                continue;
            }
            int countDown = entry.getValue();
            countDown = countDown - 1;
            if (countDown <= 0) {
                iterator.remove();
            } else {
                entry.setValue(countDown);
            }
            return entry.getKey();
        }
        return 0;
    }

    /**
     * Always returns 0, so every page built here gets a line spacing of 0 through setLineSpacing.
     */
    public final float computePageOffset(final PagePureness page, float lineTop, float lineGap) {
        return 0.0f;
    }

    /**
     * Splits with no spacing map, so takeNextSpacing returns 0 and each page starts 20dp from its
     * top. isAdRead is always false, so no footer height is removed.
     */
    public final ChapterPureness splitChapter(ChapterEntity chapter, ChapterContent page) {
        return splitChapterContent(chapter, page, null, true, isAdRead());
    }

    /***
     * 按章节 分页
     */
    public ChapterPureness splitChapterContent(ChapterEntity chapter, ChapterContent page,
                                                          TreeMap<Float, Integer> spacings, boolean keepOriginalPolicy, boolean adRead) {
        try {
            float contentHeight = this.contentHeight;
            // With adRead the footer height is taken from the usable height; getFooterHeight
            // returns 0 here.
            if (adRead) {
                contentHeight -= getFooterHeight();
            }
            // Refreshed because lineSpacing depends on titleHeight, which initDimensions may have
            // changed.
            updateLineSpacing();
            // Text that begins with the chapter name loses the name plus one more character, so
            // the title is not laid out twice; for example, name "Ch 1" and text "Ch 1" newline
            // "Body" leaves "Body". If the text is exactly the name, substring throws and the
            // catch below returns an error page with code -3.
            if (!TextUtils.isEmpty(chapter.name) && page.text.startsWith(chapter.name)) {
                page.text = page.text.substring(chapter.name.length() + 1);
            }
            String text = page.text;
            StringBuilder sb = new StringBuilder();
            // A {chapter_name:...} tag line is prepended so the loop below can recognize the title
            // row; a null or empty name adds no tag.
            if (!TextUtils.isEmpty(chapter.name)) {
                sb.append(String.format("{chapter_name:%s}", chapter.name));
                sb.append("\r\n");
            }
            text = normalizeText(sb.append(text).toString());
            // BufferedReader splits on \r, \n or \r\n, so the tag line ends cleanly and each
            // source line becomes one paragraph.
            BufferedReader br = new BufferedReader(new StringReader(text));
            List<Line> lineList = new ArrayList<>();
            // 返回的页
            List<PagePureness> pageList = new ArrayList<>();
            String line;
            // 附加段距
            float topSpacing = takeNextSpacing(spacings);
            // The first row starts 20dp below the page top, plus any extra spacing taken from the
            // map.
            float lineTop = ScreenUtils.dpToPx(20.0f) + topSpacing;
            if (isAdChapter(chapter)) {
                LogUtils.d("update2", "split pages,  set adRead to true  ");
            }
            // pageStart and charNo count the characters placed so far in the chapter; each page
            // records the range it covers.
            int pageStart = 0;
            int charNo = 0;
            boolean isChapterName;
            boolean head;
            while ((line = br.readLine()) != null) {
                // Any line containing the tag pattern is treated as the title, and its text is
                // replaced by chapter.name, or by an empty string when the name is null.
                isChapterName = isChapterNameTag(line);
                // Non-blank body lines get the two full-width space indent. String.trim does not
                // remove U+3000, so a line of only full-width spaces passes this check and is
                // reduced to empty.
                if (!isChapterName && line.trim().length() > 0) {
                    line = indentParagraph(line);
                }
                if (isChapterName) {
                    String title = "";
                    if (chapter.name != null) {
                        title = chapter.name;
                    }
                    line = normalizeText(title);
                }
                // Title rows are measured with style 12 (bold, 1.15 × textSize) and body rows with
                // style 8; applySubPaintStyle reconfigures only when the style changes.
                byte paintStyle = (byte) ((isChapterName ? 4 : 0) | 8);
                applySubPaintStyle(paintStyle);
                // Row height added per row: titleHeight for titles, lineHeight for body text.
                float padding = isChapterName ? titleHeight : lineHeight;
                head = true;
                // Empty lines produce no rows and so add no height.
                while (line.length() > 0) {
                    float lineWidth = contentWidth;
                    // breakText returns how many leading characters fit within contentWidth using
                    // subPaint's current style.
                    int idx = subPaint.breakText(line, true, lineWidth, null);
                    charNo += idx;
                    // Line arguments: the row text, the title flag, whether the row starts the
                    // paragraph, and whether it ends the source line.
                    lineList.add(new Line(line.substring(0, idx), isChapterName, head, line.length() == idx, -1, -1, -1, -1));
                    head = false;
                    line = line.substring(idx);
                    // 附加段距
                    float spacing;
                    // Gap after the row: lineSpacing after the last title row, paragraphSpacing
                    // between title rows, paragraphGap after a paragraph's last row, and lineGap
                    // inside a paragraph.
                    if (isChapterName && line.length() <= 0) {
                        spacing = lineSpacing;
                    } else if (isChapterName) {
                        spacing = paragraphSpacing;
                    } else if (line.length() <= 0) {
                        spacing = paragraphGap;
                    } else {
                        spacing = lineGap;
                    }
                    // lineTop advances by the row height plus gap. For example, with lineTop
                    // starting at 60, body rows of 80 + 24 and contentHeight 1000: after 8 rows
                    // lineTop is 892 and 972 still fits; after the 9th row it is 996 and 1076 does
                    // not fit, so that page holds 9 rows.
                    lineTop += padding + spacing;
                    boolean overflow = lineTop + padding > contentHeight;
                    // 分页
                    if (overflow) {
                        // The row that caused the overflow is already in lineList, so it stays on
                        // the closing page; the next page restarts at the top offset with a fresh
                        // list.
                        PagePureness currentPage = new PagePureness(lineList, pageStart, charNo, 0.0f, 2, 1, 1, 1,
                                pageWidth, pageHeight, chapter.chapter_id, this.bookId, chapter.seq_id, bookPart);
                        currentPage.setLineSpacing(computePageOffset(currentPage, lineTop - topSpacing, spacing));
                        pageList.add(currentPage);
                        // 附加段距
                        topSpacing = takeNextSpacing(spacings);
                        lineTop = ScreenUtils.dpToPx(20.0f) + topSpacing;
                        lineList = new ArrayList<>();
                        // The next page's start is one past the characters placed so far.
                        pageStart = charNo + 1;
                    }
                }
                // Marks the last row collected so far as ending a paragraph; after an empty source
                // line this re-marks the previous paragraph's last row.
                if (lineList.size() > 0) {
                    lineList.get(lineList.size() - 1).isParagraphEnd = true;
                }
            }
            // 末页
            if (lineList.size() > 0) {
                // Any remaining rows form the last page, which always gets line spacing 0.
                PagePureness lastPage = new PagePureness(lineList, pageStart, charNo, 0.0f, 2, 1, 1,
                        1, pageWidth, pageHeight, chapter.chapter_id, this.bookId, chapter.seq_id, bookPart);
                lastPage.setLineSpacing(0.0f);
                pageList.add(lastPage);
            }
            ChapterPureness result = new ChapterPureness(chapter, bookId, "");
            result.setPages(pageList, this);
            return result;
        } catch (Exception e) {
            // Any exception while splitting yields a single error page with code -3.
            Log.e("Book", "split pages exception", e);
            return createEmptyChapter(chapter, chapter.chapter_id, -3);
        }
    }

    /**
     * Builds a chapter with one page that has no lines and carries the error code. The page is
     * flagged as a network error when firstPageFlag is set or the code is negative: code -3 from a
     * split failure is always flagged, while code 1 for empty text is flagged only when
     * firstPageFlag is set.
     */
    public final ChapterPureness createEmptyChapter(ChapterEntity chapter, int chapterId, int errorCode) {
        ChapterPureness chapterPageList = new ChapterPureness(chapter, this.bookId, "");
        // Falls back to the given id when the chapter object reports an id below 1.
        if (chapterPageList.chapterId < 1) {
            chapterPageList.chapterId = chapterId;
        }
        PagePureness errorPage = new PagePureness(null, 0, 0, 0.0f, -1, 1, 1,
                1, pageWidth, pageHeight, chapterId, this.bookId, 0, bookPart);
        errorPage.setErrorCode(errorCode);
        errorPage.setNetworkError(firstPageFlag || errorCode < 0);
        errorPage.setLineSpacing(computePageOffset(errorPage, 0.0f, 0.0f));
        List<PagePureness> pages = new ArrayList<>();
        pages.add(errorPage);
        chapterPageList.setPages(pages, this);
        return chapterPageList;
    }

    /**
     * Matches "{chapter_name:" followed by at least one character and a closing brace anywhere in
     * the line; [\S\s] also matches spaces, so names containing spaces match. Null returns false.
     */
    public final boolean isChapterNameTag(String line) {
        if (line == null) {
            return false;
        }
        boolean result = false;
        // The pattern is compiled on every call, which during splitting means once per source
        // line.
        Pattern pattern = Pattern.compile("\\{chapter_name:[\\S\\s]+\\}");
        Matcher matcher = pattern.matcher(line);
        if (matcher != null) {
            result = matcher.find();
        }
        return result;
    }

    /**
     * Ignores its argument: it stores TypefaceUtil's default typeface in the typeface field and
     * installs it on paint and subPaint. If setting it throws, that paint's typeface is set to
     * null instead.
     */
    public void applyTypeface(Typeface typeface) {
        this.typeface = TypefaceUtil.getDefaultTypeface();
        try {
            paint.setTypeface(this.typeface);
        } catch (Exception e) {
            paint.setTypeface(null);
        }
        try {
            subPaint.setTypeface(this.typeface);
        } catch (Exception e) {
            subPaint.setTypeface(null);
        }
    }

    /**
     * Always returns 1.0, so computeSpacing and updateLineSpacing scale only with textSize.
     */
    public final float computeFontSize(int linePadding, boolean heightPolicy) {
        return 1.0f;
    }

    @Override
    public boolean isChapterLoaded(int chapterId) {
        return true;
    }

    /**
     * Returns the last scroll direction: 1 after a turn by scrollNext, -1 after one by scrollPrev,
     * 0 before any turn.
     */
    @Override
    public int getPageCount() {
        return scrollDirection;
    }

    @Override
    public Bitmap getBackground() {
        return background;
    }

    @Override
    public float getFooterHeight() {
        return 0;
    }

    /***
     * 翻到下一页并统计耗时
     */
    public void nextPageTimed(final int delay) {
        // Times one scrollNext call in milliseconds and updates the max, min and running mean. A
        // min of 0 means unset, so the first sample, or any sample after a 0 ms one, replaces it.
        long start = System.currentTimeMillis();
        scrollNext(delay);
        long diff = (System.currentTimeMillis() - start);
        if (diff > maxNextTime) {
            maxNextTime = diff;
        }
        if (minNextTime == 0) {
            minNextTime = diff;
        } else if (diff < minNextTime) {
            minNextTime = diff;
        }
        ++nextTimeCount;
        // Integer running mean: with a mean of 10 over 2 turns and a new 16 ms turn, (2 × 10 + 16)
        // / 3 = 12; integer division drops the fraction at each step.
        avgNextTime = (((nextTimeCount - 1) * avgNextTime) + diff) / nextTimeCount;
        LogUtils.d("duration", "maxNextTime:" + maxNextTime + " minNextTime:" + minNextTime + " avgNextTime:" + avgNextTime + " current:" + diff);
    }

    /**
     * Keeps the same statistics for scrollPrev in the Pre fields.
     */
    public void prevPageTimed(final int delay) {
        long start = System.currentTimeMillis();
        scrollPrev(delay);
        long diff = (System.currentTimeMillis() - start);
        if (diff > maxPreTime) {
            maxPreTime = diff;
        }
        if (minPreTime == 0) {
            minPreTime = diff;
        } else if (diff < minPreTime) {
            minPreTime = diff;
        }
        ++preTimeCount;
        avgPreTime = (((preTimeCount - 1) * avgPreTime) + diff) / preTimeCount;
        LogUtils.d("duration", "maxPreTime:" + maxPreTime + " minPreTime:" + minPreTime + " avgPreTime:" + avgPreTime + " current:" + diff);
    }

    /**
     * Moves to the following page of currentChapter, draws the old page on the back canvas and the
     * new one on the front, both with mode 0, then invalidates.
     */
    public void scrollNext(final int delay) {
        if (!hasNextPage()) {
            return;
        }
        scrollDirection = 1;
        int count = currentPage.pageIndex;
        // 下一页
        if (currentPage.chapterIndex < count) {
            previousPage = currentPage;
            // Reading the page list at chapterIndex itself gives the next page when chapterIndex
            // is the current page's 1-based position. When that index is outside the list,
            // previousPage has still been updated but nothing is drawn or invalidated.
            if (currentPage.chapterIndex >= 0 &&
                    currentPage.chapterIndex <= currentChapter.getPages().size() - 1) {
                if (currentPage.chapterIndex >= 0 && currentPage.chapterIndex < currentChapter.getPages().size()) {
                    currentPage = currentChapter.getPages().get(currentPage.chapterIndex);
                }
                if (backCanvas != null && previousPage != null) {
                    previousPage.drawAsync(backCanvas, false, 0);
                }
                if (frontCanvas != null && currentPage != null) {
                    currentPage.drawAsync(frontCanvas, true, 0);
                }
                viewHelper.invalidate();
            }
        }
    }

    /**
     * Goes back one page: with chapterIndex as the 1-based position, index chapterIndex − 2 is the
     * previous page, so position 3 reads index 1. If that index is outside the list, currentPage
     * stays put and is still drawn on the front canvas, with previousPage (now the same page)
     * drawn on the back.
     */
    public void scrollPrev(final int delay) {
        if (!hasPrevPage()) {
            return;
        }
        scrollDirection = -1;
        int localPosition = currentPage.chapterIndex;
        // 前一页
        if (localPosition > 1) {
            previousPage = currentPage;
            localPosition = localPosition - 2;
            if (localPosition >= 0 && localPosition < currentChapter.getPages().size()) {
                currentPage = currentChapter.getPages().get(localPosition);
            }
            if (previousPage != null && backCanvas != null) {
                previousPage.drawAsync(backCanvas, false, 0);
            }
            if (frontCanvas != null && currentPage != null) {
                currentPage.drawAsync(frontCanvas, true, 0);
            }
            viewHelper.invalidate();
        }
    }

    /**
     * Callback surface to the hosting view. It supplies the two canvases and the size at
     * construction, and receives invalidate requests plus loading, ready, page-changed, progress
     * and background-color notifications.
     */
    public interface ViewHelper {

        void onProgress(int chapterId, int chapterIndex);

        void onPageChanged();

        void onChapterReady(boolean isCurrent);

        void onChapterLoading();

        void invalidate();

        Canvas getFrontCanvas();

        Canvas getBackCanvas();

        int getWidth();

        int getHeight();

        boolean isAttached();

        void onBackgroundChanged(@ColorInt int color);
    }

    @Override
    public void recycle() {
        this.isBusy.set(false);
    }

    /**
     * Refreshes the text, info and battery colors and the background-line color, then paints the
     * current background into the shared bitmap. The bitmap is created at page size, or at screen
     * size when the size is still unknown, if it is absent or recycled. With resetBackground set,
     * the current page is redrawn at once.
     */
    public void reloadBackground(boolean resetBackground) {
        textColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_wap_content_color_default);
        infoColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_info_font_default);
        try {
            // A color string from the settings that cannot be parsed falls back to white.
            batteryColor = Color.parseColor(ReaderSetting.getInstance().getDefaultColorHex());
        } catch (Exception exception) {
            batteryColor = Color.WHITE;
        }
        pageMode = PageMode.getBgLineColor();
        if (background == null || background.isRecycled()) {
            if (pageWidth <= 0) {
                pageWidth = ScreenUtils.getScreenWidth();
            }
            if (pageHeight <= 0) {
                pageHeight = ScreenUtils.getScreenHeight();
            }
            // RGB_565 has no alpha channel, so the background bitmap is always opaque.
            background = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(background);

        BackgroundColorBean bitmap = PageMode.createBackgroundColors();
        // A background image is scaled to fill the page, and the bean's recycle is called once it
        // has been drawn; without an image the solid color is filled instead.
        if (bitmap.getBgBitmap() != null && !bitmap.getBgBitmap().isRecycled()) {
            canvas.drawBitmap(bitmap.getBgBitmap(), null, new Rect(0, 0, pageWidth, pageHeight), null);
            bitmap.recycle();
        } else {
            canvas.drawColor(bitmap.getBgColor());
        }
        bgColor = bitmap.getBgColor();
        if (viewHelper != null) {
            viewHelper.onBackgroundChanged(bgColor);
        }
        // applyPaintStyle(0) matches no style branch and only resets the cached flags, so the next
        // getPaint call reapplies its style with the new colors.
        if (resetBackground && currentPage != null && viewHelper != null && frontCanvas != null) {
            applyPaintStyle(0);
            currentPage.drawAsync(frontCanvas, false, 9);
            viewHelper.invalidate();
        }
    }

    @Override
    public boolean isCoverVisible() {
        return this.isReady;
    }

    @Override
    public int getThemeType() {
        return this.pageStyle;
    }

    /**
     * Several DrawHelper getters return fields under different names: getBorderWidth gives
     * lineAscent, getLineHeight gives lineGap, getLineSpacing gives lineHeight, getTextHeight
     * gives paragraphSpacing and getParagraphLineHeight gives paragraphGap. Changing either side
     * changes what pages draw.
     */
    @Override
    public float getBorderWidth() {
        return this.lineAscent;
    }

    @Override
    public float getLineHeight() {
        return this.lineGap;
    }

    @Override
    public float getLineSpacing() {
        return this.lineHeight;
    }

    /**
     * Configures the shared paint for a set of style bits and caches them in paintFlags. Bits are
     * checked in a fixed priority (4, 0x10, 0x800, 0x20, 0x40, 0x80, 0x100, 0x200, 0x400, then 8),
     * so only the first set bit takes effect, except that bit 8 also scales a bold title.
     */
    public final void applyPaintStyle(int style) {

        // If the previous style was a header or footer one, the default typeface is restored even
        // when the same style is requested again.
        if ((paintFlags & 0x10) > 0) {
            paint.setTypeface(TypefaceUtil.getDefaultTypeface());
        }
        // An unchanged style returns early, keeping whatever size and color the paint already has.
        if (paintFlags == style) {
            return;
        }
        paintFlags = style;
        //章节名paint
        if ((style & 4) > 0) {
            if (typeface == null) {
                paint.setTypeface(TypefaceUtil.getBoldTypeface());
            } else {
                paint.setTypeface(TypefaceUtil.getBoldTypeface());
            }
            paint.setTextAlign(Paint.Align.LEFT);
            // The title size needs bit 8 as well: style 12 gets 1.15 × textSize (69 for 60), while
            // style 4 alone keeps whatever size was set before.
            if ((paintFlags & 8) > 0) {
                paint.setTextSize(textSize * 1.15f);
            }
            paint.setColor(textColor);
            //页眉和脚paint
        } else if ((style & 0x10) > 0) {
            paint.setTypeface(TypefaceUtil.getDefaultTypeface());
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(infoTextSize);
            paint.setColor(infoColor);
        } else if ((style & 0x800) > 0) {
            paint.setTypeface(TypefaceUtil.getDefaultTypeface());
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(smallTextSize);
            paint.setColor(batteryColor);
        } else if ((style & 0x20) > 0) {
            // applyTypeface also resets subPaint's typeface as a side effect.
            applyTypeface(typeface);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(titleTextSize);
            paint.setColor(textColor);
        } else if ((style & 0x40) > 0) {
            applyTypeface(typeface);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(subTitleSize);
            paint.setColor(textColor);
        } else if ((style & 0x80) > 0) {
            paint.setTypeface(TypefaceUtil.getDefaultTypeface());
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(contentSize);
            paint.setColor(textColor);
        } else if ((style & 0x100) > 0) {
            paint.setTypeface(TypefaceUtil.getDefaultTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(largeTextSize);
            paint.setColor(textColor);
        } else if ((style & 0x200) > 0) {
            paint.setTypeface(TypefaceUtil.getDefaultTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(headingSize);
            paint.setColor(textColor);
        } else if ((style & 0x400) > 0) {
            paint.setTypeface(TypefaceUtil.getDefaultTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(captionSize);
            paint.setColor(infoColor);
        } else if ((style & 8) > 0) {
            applyTypeface(typeface);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
        }
    }

    /**
     * Returns the single shared paint, so a caller holding it sees it change on the next getPaint
     * call with another style.
     */
    @Override
    public Paint getPaint(int style) {
        applyPaintStyle(style);
        return paint;
    }

    @Override
    public float getTextHeight() {
        return this.paragraphSpacing;
    }

    @Override
    public float getParagraphLineHeight() {
        return this.paragraphGap;
    }

    /**
     * Same scheme for subPaint, which the splitter uses to measure rows, but with fewer bits (4,
     * 0x10, 0x20, 0x80, then 8). Only the 0x80 branch sets a color; breakText measurement does not
     * depend on color.
     */
    public final void applySubPaintStyle(int style) {

        // The check reads paintFlags, the main paint's cached style, not subPaintFlags.
        if ((paintFlags & 0x10) > 0) {
            subPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
        }
        if (subPaintFlags == style) {
            return;
        }
        subPaintFlags = style;
        if ((style & 4) > 0) {
            if (typeface == null) {
                subPaint.setTypeface(TypefaceUtil.getBoldTypeface());
            } else {
                subPaint.setTypeface(TypefaceUtil.getBoldTypeface());
            }
            subPaint.setTextAlign(Paint.Align.LEFT);
            if ((subPaintFlags & 8) > 0) {
                subPaint.setTextSize(textSize * 1.15f);
            }
        } else if ((style & 0x10) > 0) {
            subPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            subPaint.setTextAlign(Paint.Align.LEFT);
            subPaint.setTextSize(infoTextSize);
        } else if ((style & 0x20) > 0) {
            applyTypeface(typeface);
            subPaint.setTextAlign(Paint.Align.CENTER);
            subPaint.setTextSize(titleTextSize);
        } else if ((style & 0x80) > 0) {
            subPaint.setTypeface(TypefaceUtil.getDefaultTypeface());
            subPaint.setTextAlign(Paint.Align.LEFT);
            subPaint.setTextSize(contentSize);
            subPaint.setColor(textColor);
        } else if ((style & 8) > 0) {
            applyTypeface(typeface);
            subPaint.setTextAlign(Paint.Align.LEFT);
            subPaint.setTextSize(textSize);
        }
    }

    @Override
    public float getTopOffset() {
        return this.lineDescent;
    }

    @Override
    public float getParagraphHeight() {
        return this.lineSpacing;
    }

    /**
     * extraSpace is set to 0dp in initDimensions, so this returns 0.
     */
    @Override
    public float getBodyTop() {
        return this.extraSpace;
    }

    @Override
    public float getContentWidth() {
        return this.contentWidth;
    }

    @Override
    public float getTextStartX() {
        return this.horizontalPadding;
    }

    @Override
    public float getBottomMargin() {
        return this.verticalPadding;
    }

    @Override
    public float getTopPadding() {
        return this.titleHeight;
    }

    /**
     * Equals the status bar height, which initDimensions subtracts from contentHeight when the
     * view is attached and animation is enabled.
     */
    @Override
    public float getHeaderHeight() {
        return this.statusBarHeight;
    }
}
