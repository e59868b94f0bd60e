/*
 * Renders one reader page onto a Canvas, choosing by pageMode between an error page with two
 * tappable buttons, text lines followed by a chapter block, and a book cover view. Callers inject
 * a DrawHelper for metrics, paints and the background, and a ChapterHelper for the chapter area
 * and position recording. draw reads both under a shared lock and brackets its work with
 * prepareDraw and recycle. drawLines lays lines out top to bottom: titles are left-aligned, lines
 * with a link are split into runs, and the rest are justified through drawJustifiedLine. Button
 * bounds and selection points live in fields that resetRects zeroes at the start of each draw, and
 * drawAsync moves drawing onto the main thread through a shared Handler.
 */
package com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.BookCoverAdapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.BookCoverView;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ResourceLoadSuccessCallback;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ViewFactory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PagePureness {

    public boolean dirty = false;

    public static final DecimalFormat decimalFormat = new DecimalFormat("#0.0");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Absolute character index of the page's first character; drawLines adds each line's length to
     * it so drawJustifiedLine receives absolute positions.
     */
    public int charOffset;
    public List<Line> lines = new ArrayList<>();
    public int chapterIndex;
    public int pageIndex;
    public int bookId;
    public int pageId;
    public int chapterId;
    public float lineSpacing;
    public int pageCount;
    /**
     * Selects what draw renders: -1 is the error page, 0 and 5 draw nothing beyond the background,
     * 3 draws lines plus the chapter block, and 7 draws the book cover. The constructor overwrites
     * this default.
     */
    public int pageMode = 2;
    /**
     * Mapped to a fixed code string in drawErrorPage; values outside -3..-1 and 1..6 leave the
     * code empty, so it is shown as "()".
     */
    public int errorCode;
    public boolean networkError;
    public int totalPages;
    public int pageWidth;
    public BookCoverAdapter bookCoverAdapter;
    public BookCoverView bookCoverView;
    /**
     * Fixed 8dp offset added once to the first line's top in drawLines, separate from
     * DrawHelper.getTopPadding, which is added before each title.
     */
    public final int topPadding;
    public int pageHeight;
    public int progress;
    public int extraSpacing;

    public DrawHelper drawHelper;
    public ChapterHelper chapterHelper;
    /**
     * Result of ChapterHelper.drawPage from the most recent draw of a mode-3 page; other modes
     * leave it unchanged.
     */
    public int lastPageEnd;

    /**
     * Bound to the main looper, so drawAsync's posted work and clearCallbacks both act on the UI
     * thread's queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Bounds of the error page buttons. drawErrorPage creates them lazily and resetRects zeroes
     * them, so a page that no longer shows an error is left with empty rects.
     */
    public RectF fallbackRect = null;
    public RectF settingRect = null;
    public RectF retryRect = null;
    public Rect titleRect = null;
    public Rect footerRect = null;
    public Rect clipRect = null;
    public Path clipPath = new Path();

    /**
     * Monitor guarding the two helper references and draw, so a helper swap cannot land halfway
     * through a draw.
     */
    public final byte[] lock = new byte[0];

    /**
     * Stores the layout values as given. Only a page built in mode 7 gets a BookCoverAdapter, so
     * drawBookCover does nothing for any other page, even if setPageMode later changes it to 7.
     */
    public PagePureness(List<Line> lines, int charOffset, int extraSpacing, float lineSpacing,
                        int pageMode, int chapterIndex, int pageIndex, int totalPages,
                        int pageWidth, int pageHeight, int chapterId, int bookId, int pageId, int progress) {

        this.charOffset = charOffset;
        this.extraSpacing = extraSpacing;
        this.lineSpacing = lineSpacing;
        this.lines = lines;
        this.pageMode = pageMode;
        this.chapterIndex = chapterIndex;
        this.pageIndex = pageIndex;
        this.totalPages = totalPages;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.chapterId = chapterId;
        this.pageId = pageId;
        this.bookId = bookId;
        this.progress = progress;
        this.topPadding = ScreenUtils.dpToPx(8.0F);

        // 7: 书封页
        if (pageMode == 7) {

            // drawHelper is read when the resource finishes loading, not at construction, so a
            // helper set later through setDrawHelper still receives the refresh.
            ResourceLoadSuccessCallback callback = new ResourceLoadSuccessCallback() {
                @Override
                public void onLoadSuccess() {

                    if (drawHelper != null) {
                        drawHelper.refresh();
                    }
                }
            };

            bookCoverAdapter = new BookCoverAdapter(ReaderApplication.getInstance(), callback);
        }
    }


    public Rect visibleRect = null;
    /**
     * Selection anchors filled by drawLines. startPoint is written once per draw, at the first
     * selected line; endPoint is written by every selected line, so the last one wins. resetRects
     * sets both to (0,0), which drawLines treats as unset.
     */
    public Point startPoint = new Point(); // 开始选中的点
    public Point endPoint = new Point();   // 结束选中的点

    public boolean isNetworkError() {
        return networkError;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    /**
     * Always false, so drawChapter and drawCoverView never subtract the footer height.
     */
    public boolean hasFooter() {
        return false;
    }


    /**
     * Draws the chapter block below the lines and records the reading position; draw calls
     * recordPosition only when drawText is true.
     */
    public interface ChapterHelper {
        int drawPage(float startY, float maxHeight, Canvas canvas, boolean drawText, int textCount,
                     float textStartX);

        void recordPosition(int chapterIndex, int pageIndex, int pageCount);
    }

    /**
     * Drops every pending draw posted by drawAsync, along with anything else queued on this page's
     * handler.
     */
    public void clearCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Supplies metrics, paints and the background for drawing; draw calls prepareDraw before
     * painting and recycle once painting is done.
     */
    public interface DrawHelper {

        boolean isHeaderShown();

        float getHeaderHeight();

        float getBottomMargin();

        float getFooterHeight();

        float getBorderWidth();

        int getThemeType();

        float getTopPadding();

        float getBodyTop();

        float getParagraphHeight();

        float getTextHeight();

        float getLineHeight();

        float getParagraphLineHeight();

        float getLineSpacing();

        float getContentWidth();

        boolean isChapterLoaded(int chapterId);

        int getPageCount();

        float getTopOffset();

        float getTextStartX();

        boolean isCoverVisible();

        void prepareDraw();

        Paint getPaint(int type);

        Bitmap getBackground();

        void refresh();

        void recycle();

    }

    public int getPageMode() {
        return pageMode;
    }

    /**
     * Takes the lock, so the swap waits for any draw in progress.
     */
    public void setDrawHelper(DrawHelper drawHelper) {
        synchronized (lock) {
            this.drawHelper = drawHelper;
        }
    }

    public void setChapterHelper(ChapterHelper chapterHelper) {
        synchronized (lock) {
            this.chapterHelper = chapterHelper;
        }
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }


    /**
     * Returns without drawing when the canvas or either helper is missing. Otherwise it clears
     * stale hit rects, paints the background, draws according to the mode, calls recycle, and
     * reports the position when drawText is set.
     */
    @MainThread
    public final void draw(Canvas canvas, boolean drawText, int textCount) {
        synchronized (lock) {
            if (canvas == null || chapterHelper == null || drawHelper == null) {
                return;
            }

            drawHelper.prepareDraw();
            resetRects();

            // Theme type 1 clears the canvas to transparent instead of drawing a bitmap; a null or
            // recycled background leaves the canvas untouched.
            if (drawHelper.getThemeType() == 1) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            } else {
                Bitmap bg = drawHelper.getBackground();
                if (bg != null && !bg.isRecycled()) {
                    canvas.drawBitmap(bg, 0, 0, null);
                }
            }

            int pageMode = getPageMode();

            // -1: 错误页，5 和 0: 不绘制内容，3: 章节页，7: 书封页
            if (pageMode == -1) {
                drawErrorPage(canvas, drawText, textCount);

            } else if (pageMode != 5 && pageMode != 0) {
                // Non-empty lines are drawn first, and on a mode-3 page the chapter block starts
                // at the y where the last line ended.
                if (lines != null && !lines.isEmpty()) {
                    float contentHeight = drawLines(canvas);

                    if (this.pageMode == 3) {
                        lastPageEnd = drawChapter(contentHeight, canvas, drawText, textCount);
                    }

                } else if (lines != null && this.pageMode == 3) {
                    float startY = drawHelper.getBodyTop();
                    if (drawHelper.isHeaderShown()) {
                        startY += drawHelper.getHeaderHeight();
                    }
                    lastPageEnd = drawChapter(startY, canvas, drawText, textCount);

                } else if (this.pageMode == 7) {
                    drawBookCover(canvas, drawText, textCount);
                }
            }

            drawHelper.recycle();

            // The position is recorded inside the lock, after recycle, using the helper's page
            // count.
            if (drawText) {
                chapterHelper.recordPosition(chapterIndex, pageIndex, drawHelper.getPageCount());
            }
        }
    }


    @MainThread
    public final void drawBookCover(Canvas canvas, boolean drawText, int textCount) {
        if (bookCoverAdapter == null) {
            return;
        }
        drawCoverView(canvas, drawText, textCount, drawHelper.isCoverVisible());
    }

    @MainThread
    public final void drawErrorPage(Canvas canvas, boolean drawText, int textCount) {

        // Size, colour, alignment, style and stroke are all changed below on the Paint returned
        // here.
        Paint paint = drawHelper.getPaint(32);
        float lineHeight = drawHelper.getLineHeight();

        String message;
        if (networkError) {
            message = "当前网络较差，章节内容获取失败，-请设置网络或重启应用再次尝试";
        } else {
            message = "当前网络较差，章节内容获取失败";
        }

        // These checks run after the first choice and replace it. networkError selects the
        // repair-and-retry text; otherwise a missing connection selects the check-network text.
        // Only a connected page without a network error keeps the short failure text.
        if (isNetworkError()) {
            message = "请点击修复重试按钮，应用会重新打开并再次尝试";

        } else if (!NetworkUtils.isNetworkConnected()) {
            message = "加载失败，请检查网络后重试";
        }

        String errorCode = "";

        // Maps the numeric errorCode to the code string shown under the message; unmatched values
        // keep the empty string.
        switch (this.errorCode) {
            case -3:
                errorCode = "2510003";
                break;
            case -2:
                errorCode = "2510002";
                break;
            case -1:
                errorCode = "2510001";
                break;
            case 1:
                errorCode = "2510004";
                break;
            case 2:
                errorCode = "2510005";
                break;
            case 3:
                errorCode = "2510006";
                break;
            case 4:
                errorCode = "2510007";
                break;
            case 5:
                errorCode = "2510008";
                break;
            case 6:
                errorCode = "2510009";
                break;
        }

        errorCode = "(" + errorCode + ")";
        // The font height fm.bottom - fm.top is taken before the size is set to 16sp; centerY
        // places one line of that height at the page's vertical middle.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int centerY = (getPageHeight() - (fm.bottom - fm.top)) / 2;
        paint.setTextSize(ScreenUtils.spToPx(16.0F));
        paint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_666666));
        // The wrap width is the page width less 30dp on each side. For example, 1080px at density
        // 3 gives 1080 - 90 - 90 = 900px.
        int maxWidth = ((0 + pageWidth) - ScreenUtils.dpToPx(30.0f)) - ScreenUtils.dpToPx(30.0f);
        List<String> wrappedLines = new ArrayList<>();

        // 以 "-" 分段，每段单独换行
        String[] pieces = null;
        // A '-' in the message marks a forced break: each piece is wrapped on its own, and the
        // dash itself is dropped.
        if (!TextUtils.isEmpty(message) && message.contains("-")) {
            try {
                pieces = message.split("-");
            } catch (Exception unused) {
            }
        }

        if (pieces == null || pieces.length <= 0) {
            // If breakText returned 0 for a non-empty string, this loop would never end. It relies
            // on maxWidth fitting at least one character.
            while (!message.isEmpty()) {
                // breakText returns how many leading chars fit in maxWidth; those chars become one
                // line and the remainder is wrapped again.
                int count = paint.breakText(message, true, maxWidth, null);
                wrappedLines.add(message.substring(0, count));
                message = message.substring(count);
            }
        } else {
            for (String str : pieces) {
                while (!str.isEmpty()) {
                    int count = paint.breakText(str, true, maxWidth, null);
                    wrappedLines.add(str.substring(0, count));
                    str = str.substring(count);
                }
            }

        }

        // Lines are drawn bottom-up: the last wrapped line sits at centerY and each earlier one
        // sits one font height higher. With three lines, a height of 40 and centerY 500, the
        // baselines are 420, 460 and 500.
        for (int index = wrappedLines.size() - 1; index >= 0; index--) {
            canvas.drawText(wrappedLines.get(index), (pageWidth / 2) + 0, centerY - (((fm.bottom - fm.top) * ((wrappedLines.size() - index) - 1))), paint);
        }
        // The code string goes one font height below centerY, under the last message line.
        canvas.drawText(errorCode, pageWidth / 2, (centerY + (fm.bottom - fm.top)), paint);

        if (settingRect == null) {
            settingRect = new RectF(0, 0, 0, 0);
        }
        if (fallbackRect == null) {
            fallbackRect = new RectF(0, 0, 0, 0);
        }
        if (retryRect == null) {
            retryRect = new RectF(0, 0, 0, 0);
        }

        RectF rectRight;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtils.dpToPx(13.0F));
        paint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_ffe1e1e1));
        paint.setSubpixelText(true);

        // Ascent magnitude, used to push the buttons below the text and to centre each label
        // vertically at buttonTop + (btnHeight + ascent) / 2.
        float rectLeftTxtOffset = -paint.getFontMetrics().ascent;

        int normalButtonMargin = ScreenUtils.dpToPx(10.0F);
        final int btnWidth = ScreenUtils.dpToPx(120.0F);
        final int btnHeight = ScreenUtils.dpToPx(35.0F);
        final int BTN_RADIUS = ScreenUtils.dpToPx(8.0F);
        paint.setStrokeWidth(ScreenUtils.dpToPx(0.5F));
        final int TEXT_VS_MARGIN = ScreenUtils.dpToPx(20.0F);

        int textHeight = centerY;

        if (isNetworkError()) {

            // Buttons are 120x35dp with a 10dp gap on either side of centre. At density 3 on a
            // 1080px page, the left button spans 150–510px and the right one 570–930px.
            int leftButtonLeft = pageWidth / 2 - normalButtonMargin - btnWidth;
            int buttonTop = (int) (textHeight + rectLeftTxtOffset + lineHeight) + TEXT_VS_MARGIN;

            // 左侧圆角按钮（设置网络）
            paint.setStyle(Paint.Style.STROKE);
            settingRect.set(leftButtonLeft, buttonTop, leftButtonLeft + btnWidth, buttonTop + btnHeight);
            canvas.drawRoundRect(settingRect, BTN_RADIUS, BTN_RADIUS, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText("设置网络", leftButtonLeft + btnWidth / 2,
                    buttonTop + (btnHeight + rectLeftTxtOffset) / 2.0F,
                    paint);
            int rightButtonLeft = (pageWidth / 2) + normalButtonMargin;
            // 右侧按钮（修复重试）
            rectRight = retryRect;
            paint.setStyle(Paint.Style.STROKE);
            rectRight.set(rightButtonLeft, buttonTop, rightButtonLeft + btnWidth, buttonTop + btnHeight);
            canvas.drawRoundRect(rectRight, BTN_RADIUS, BTN_RADIUS, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText("修复重试", rightButtonLeft + btnWidth / 2, buttonTop + (btnHeight + rectLeftTxtOffset) / 2.0F, paint);

        } else {

            int leftButtonLeft = pageWidth / 2 - normalButtonMargin - btnWidth;
            int buttonTop = (int) (textHeight + rectLeftTxtOffset + lineHeight) + TEXT_VS_MARGIN;

            // 左侧圆角按钮（设置网络）
            paint.setStyle(Paint.Style.STROKE);
            settingRect.set(leftButtonLeft, buttonTop, leftButtonLeft + btnWidth, buttonTop + btnHeight);
            canvas.drawRoundRect(settingRect, BTN_RADIUS, BTN_RADIUS, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText("设置网络", leftButtonLeft + btnWidth / 2,
                    buttonTop + (btnHeight + rectLeftTxtOffset) / 2.0F,
                    paint);
            int rightButtonLeft = (pageWidth / 2) + normalButtonMargin;
            // 右侧按钮（重试）
            rectRight = fallbackRect;
            paint.setStyle(Paint.Style.STROKE);
            rectRight.set(rightButtonLeft, buttonTop, rightButtonLeft + btnWidth, buttonTop + btnHeight);
            canvas.drawRoundRect(rectRight, BTN_RADIUS, BTN_RADIUS, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText("重试", rightButtonLeft + btnWidth / 2, buttonTop + (btnHeight + rectLeftTxtOffset) / 2.0F, paint);

        }
    }

    @MainThread
    public final float drawLines(Canvas canvas) {

        final float topPadding = drawHelper.getTopPadding();
        final float lineSpacing = drawHelper.getLineSpacing();
        final float paraHeight = drawHelper.getParagraphHeight();
        final float textHeight = drawHelper.getTextHeight();
        final float lineHeight = drawHelper.getLineHeight();
        final float paraLineHeight = drawHelper.getParagraphLineHeight();
        float topOffset = drawHelper.getBodyTop();
        final float textStartX = drawHelper.getTextStartX();

        if (drawHelper.isHeaderShown()) {
            topOffset += drawHelper.getHeaderHeight();
        }
        if (lines == null) {
            return 0f;
        }
        final int lineCount = lines.size();

        // The first line's top is the body top plus the header, minus the helper's top offset and
        // border width, plus this page's 8dp topPadding and another 12dp.
        float startY = topOffset - drawHelper.getTopOffset() - drawHelper.getBorderWidth() + this.topPadding;
        startY += ScreenUtils.dpToPx(12.0F);

        float density = ReaderApplication.getInstance().getResources().getDisplayMetrics().density;


        // offset tracks the absolute index of the current line's first character.
        int offset = charOffset;
        int index = 0;


        for (int i = 0; i < lines.size(); i++) {

            int n = index + 1;
            Line line = lines.get(i);

            // Titles use paint type 12 and are drawn left-aligned after moving down by the
            // helper's top padding. The next line starts after the paragraph height (for a
            // paragraph end) or the text height, plus this.lineSpacing.
            if (line.isTitle) {
                Paint paint = drawHelper.getPaint(12);
                startY += topPadding;
                float textY = startY;
                canvas.drawText(line.text, textStartX, textY, paint);
                float paraLineHeight1 = line.isParagraphEnd ? paraHeight : textHeight;
                startY = textY + (paraLineHeight1 + this.lineSpacing);   // 总行高 = 字体 + 间距
            } else {

                Paint paint = drawHelper.getPaint(8);

                // 1. 选中区域的起止点
                if ((line.selectionStart >= 0 && line.selectionEnd >= 0 &&
                        line.selectionStart <= line.selectionEnd &&
                        line.selectionStart < line.text.length() && line.selectionEnd < line.text.length())) {

                    // Reached only when selectionStart..selectionEnd lies inside the text in
                    // order, with the end inclusive. Later selected lines keep startWidth at 0, so
                    // their endPoint.x is textStartX plus the selected run's width.
                    float startWidth;

                    if (startPoint.x == 0 && startPoint.y == 0) {
                        String prefixText1 = line.text.substring(0, line.selectionStart);
                        startWidth = paint.measureText(prefixText1);
                        startPoint.x = (int) (textStartX + startWidth);
                        startPoint.y = (int) (startY);
                    } else {
                        startWidth = 0f;
                    }

                    String selectedText = line.text.substring(line.selectionStart, line.selectionEnd + 1);
                    float endWidth = paint.measureText(selectedText);
                    endPoint.x = (int) (startWidth + textStartX + endWidth);
                    // endPoint.y is the bottom of this line: the baseline offset, the line or
                    // paragraph height, and this.lineSpacing.
                    endPoint.y = (int) (startY + lineSpacing + (line.isParagraphEnd ? paraLineHeight : lineHeight) + this.lineSpacing);

                }


                float textY = startY + lineSpacing;

                //处理链接
                if ((line.linkStart >= 0 && line.linkEnd >= 0 && line.linkStart <= line.linkEnd && line.linkStart < line.text.length() && line.linkEnd < line.text.length())) {

                    // The link end is inclusive. The line is drawn as three left-aligned runs, so
                    // lines containing a link are not justified.
                    String beforeLink = line.text.substring(0, line.linkStart);
                    String link = line.text.substring(line.linkStart, line.linkEnd + 1);
                    String afterLink = line.text.substring(line.linkEnd + 1);

                    float beforeWidth = 0;
                    float linkWidth = 0;

                    if (!TextUtils.isEmpty(beforeLink)) {
                        beforeWidth = paint.measureText(beforeLink);
                        canvas.drawText(beforeLink, textStartX, textY, paint);
                    }

                    if (!TextUtils.isEmpty(link)) {
                        // Colour and stroke width are restored afterwards because the same Paint
                        // draws the text that follows.
                        int originalColor = paint.getColor();
                        float originalStrokeWidth = paint.getStrokeWidth();

                        linkWidth = paint.measureText(link);
                        paint.setColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_link_text_color));
                        canvas.drawText(link, textStartX + beforeWidth, textY, paint);

                        paint.setStrokeWidth(ScreenUtils.dpToPx(0.5F));
                        // The underline sits 2dp below the baseline and spans the measured link
                        // width.
                        canvas.drawLine(textStartX + beforeWidth, textY + ScreenUtils.dpToPx(2f),
                                textStartX + beforeWidth + linkWidth, textY + ScreenUtils.dpToPx(2f),
                                paint);

                        paint.setColor(originalColor);
                        paint.setStrokeWidth(originalStrokeWidth);
                    }

                    if (!TextUtils.isEmpty(afterLink)) {
                        canvas.drawText(afterLink, textStartX + beforeWidth + linkWidth, textY, paint);
                    }

                } else {
                    // Lines without a link go through character-by-character justification.
                    drawJustifiedLine(canvas, textY, textStartX, paint, line, lineSpacing, offset);
                }
                // The next top is the baseline plus this.lineSpacing plus the line height. For
                // example, startY 100, helper spacing 10, this.lineSpacing 6 and lineHeight 40
                // give textY 110 and a next startY of 156.
                startY = textY + (line.isParagraphEnd ? this.lineSpacing + paraLineHeight : this.lineSpacing + lineHeight);
            }

            index = n;
            // Advancing by the text length keeps offset aligned with absolute character positions
            // for the next line.
            offset += line.text.length();
            if (index >= lineCount) {
                break;
            }
        }

        return startY;
    }

    /**
     * Spreads a line that does not end its paragraph across getContentWidth by adding an equal gap
     * after each character; a paragraph's last line is drawn as one string. offset is the absolute
     * index of the line's first char and is used for placing highlights.
     */
    public final void drawJustifiedLine(Canvas canvas, float textY, float textStartX, Paint paint,
                                        Line line, float lineSpacing, int offset) {

        TextUtils.isEmpty(line.text);

        final int lineLength = line.text.length();
        float[] widths = new float[lineLength];
        paint.getTextWidths(line.text, widths);

        // 1. 计算基础信息
        float totalTextWidth = 0;
        for (float w : widths) totalTextWidth += w;

        if (!line.isParagraphEnd) { // 普通文本行（需要两端对齐）
            float gap = 0;
            int indentCount = 0;

            // 2. 处理两端对齐逻辑
            if (line.isParagraphStart && line.text.startsWith("\u3000\u3000")) {
                indentCount = 2; // 两个全角空格
                int effectiveChars = lineLength - 1; // 字符间隙数
                // The two leading ideographic spaces advance by glyph width only, so the gap is
                // spread over the remaining lineLength - 1 - 2 gaps. For example, 12 chars, a
                // content width of 300 and a glyph total of 291 give (300 - 291) / 9 = 1.
                gap = (drawHelper.getContentWidth() - totalTextWidth) / (effectiveChars - indentCount);
            } else {
                int effectiveChars = lineLength - 1;
                // Without an indent, 11 chars, a content width of 300 and a glyph total of 290
                // give a gap of 10 / 10 = 1 per char.
                gap = (drawHelper.getContentWidth() - totalTextWidth) / effectiveChars;
            }

            // 3. 逐字绘制（两端对齐排版）
            char[] chars = line.text.toCharArray();
            float x = textStartX;
            for (int i = 0; i < chars.length; i++) {
                if (line.isParagraphStart && "\u3000".equals(String.valueOf(chars[i]))) {
                    // 缩进空格不参与高亮
                } else {
                    // 处理高亮，高亮位置固定为 -1
                    int absoluteCharIndex = (i + offset);
                    if (absoluteCharIndex <= -1 && absoluteCharIndex >= -1) {
                        // A highlight on a gapped char starts one gap to its left to cover the
                        // space before it; indent chars use their bare width.
                        float highlightLeft = (indentCount > 0) ? x : x - gap;
                        float charWidth = (indentCount > 0) ? widths[i] : widths[i] + gap;
                        drawHighlight(canvas, highlightLeft, textY, new float[]{charWidth}, lineSpacing);
                    }
                }
                // 绘制字符
                canvas.drawText(String.valueOf(chars[i]), x, textY, paint);
                // 更新X坐标
                float increment = (indentCount > 0) ? widths[i] : widths[i] + gap;
                x += increment;
                // indentCount counts down over the first two chars, so only those skip the gap.
                if (indentCount > 0) indentCount--;
            }
        } else { // 段落末行（不做两端对齐）
            // 处理高亮，高亮位置固定为 -1
            int lineAbsoluteStart = offset;
            int lineAbsoluteEnd = offset + line.text.length();
            if (lineAbsoluteEnd < -1 || lineAbsoluteStart > -1) {
                // 高亮不在此行
            } else {
                int highlightStart = (lineAbsoluteStart >= -1) ? 0 : Math.abs(-1 - lineAbsoluteStart);
                int highlightEnd = Math.min(line.text.length() - highlightStart - 1, -1 - lineAbsoluteStart);
                if (highlightEnd >= 0 && highlightEnd >= highlightStart && highlightStart < line.text.length()) {
                    int highlightLast = highlightStart + highlightEnd;
                    if (highlightLast <= line.text.length()) {
                        paint.getTextWidths(line.text, widths);
                        char[] chars = line.text.toCharArray();
                        float x = textStartX;
                        for (int i = 0; i < chars.length; i++) {
                            if (i > highlightLast) break;
                            if (i >= highlightStart) {
                                // 跳过缩进空格
                                if (!line.isParagraphStart || !"\u3000".equals(String.valueOf(chars[i]))) {
                                    drawHighlight(canvas, x, textY, new float[]{widths[i]}, lineSpacing);
                                }
                            }
                            x += widths[i];
                        }
                    }
                }
            }
            // 直接绘制整行
            canvas.drawText(line.text, textStartX, textY, paint);
        }
    }

    /**
     * Non-final with an empty body, so the calls from drawJustifiedLine draw nothing unless a
     * subclass overrides this method.
     */
    public void drawHighlight(Canvas canvas, float textStartX, float textY, float[] charWidths, float lineSpacing) {
    }

    /**
     * Draws the chapter block only when chapterIndex is at least 2, giving it the height left
     * between startY and the bottom margin. For example, a 2000 page, startY 600 and a margin of
     * 100 leave 1300. Returns drawPage's result, or 0 when the block is skipped.
     */
    @MainThread
    public final int drawChapter(float startY, Canvas canvas, boolean drawText, int textCount) {

        float bottomMargin = drawHelper.getBottomMargin();
        if (chapterIndex >= 2) {
            float footerHeight = hasFooter() ? drawHelper.getFooterHeight() : 0;
            float maxAvailable = getPageHeight() - startY - bottomMargin - footerHeight;
            return chapterHelper.drawPage(startY, maxAvailable,
                    canvas, drawText, textCount, drawHelper.getTextStartX());
        } else {
            return 0;
        }
    }


    /**
     * Lays out a BookCoverView obtained from ViewFactory at full screen width and canvas height,
     * then draws it straight into the page canvas. The adapter's display state is set before the
     * view is obtained and bound.
     */
    @MainThread
    public final void drawCoverView(Canvas canvas, boolean drawText, int textCount, boolean cover) {

        int viewWidth = ScreenUtils.getScreenWidth();
        int viewHeight = canvas.getHeight();

        if (hasFooter()) {
            viewHeight -= (int) drawHelper.getFooterHeight();
        }

        bookCoverAdapter.setDisplayState(cover, viewHeight);
        bookCoverView = (BookCoverView) ViewFactory.obtain(ReaderApplication.getInstance(), ViewFactory.ViewType.BOOK_COVER_RELEASE, bookCoverAdapter);
        if (bookCoverView == null) return;

        bookCoverAdapter.bindView(bookCoverView, ViewFactory.ViewType.BOOK_COVER_RELEASE);

        // EXACTLY specs force the view to the page size regardless of its own layout params.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY);

        bookCoverView.measure(widthSpec, heightSpec);
        bookCoverView.layout(0, 0, viewWidth, viewHeight);

        // save and restore keep any canvas state changed by the view's draw from affecting later
        // drawing.
        canvas.save();
        canvas.translate(0, 0);
        bookCoverView.draw(canvas);
        canvas.restore();
    }

    /**
     * Zeroes every existing hit rect and both selection points; draw calls it first so the bounds
     * reflect only what that draw paints.
     */
    public final void resetRects() {

        if (fallbackRect != null) {
            fallbackRect.set(0, 0, 0, 0);
        }

        if (settingRect != null) {
            settingRect.set(0, 0, 0, 0);
        }

        if (retryRect != null) {
            retryRect.set(0, 0, 0, 0);
        }

        if (titleRect != null) {
            titleRect.set(0, 0, 0, 0);
        }

        if (visibleRect != null) {
            visibleRect.set(0, 0, 0, 0);
        }

        if (footerRect != null) {
            footerRect.set(0, 0, 0, 0);
        }

        startPoint.set(0, 0);
        endPoint.set(0, 0);
    }

    /**
     * On the main thread it draws at once; elsewhere it posts to the main handler. The posted run
     * checks whether page mode is supported for bookId: if so it needs a helper and a loaded
     * chapter, and otherwise it draws unconditionally.
     */
    public void drawAsync(final Canvas canvas, final boolean drawText,
                          final int textCount) {

        if (Looper.myLooper() == Looper.getMainLooper()) {
            draw(canvas, drawText, textCount);

        } else {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Evaluated when the runnable runs, not when it is posted, so setting changes
                    // made in between take effect.
                    final boolean supportPageMode = ReaderSetting.getInstance().isPageModeSupported(bookId);

                    if (supportPageMode) {
                        if (drawHelper == null) {
                            return;
                        }

                        if (drawHelper.isChapterLoaded(chapterId)) {
                            draw(canvas, drawText, textCount);
                        }

                    } else {
                        draw(canvas, drawText, textCount);
                    }
                }
            });
        }
    }

    /**
     * Read only by drawErrorPage, so the new code shows on the next draw.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setNetworkError(boolean show) {
        this.networkError = show;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }
}
