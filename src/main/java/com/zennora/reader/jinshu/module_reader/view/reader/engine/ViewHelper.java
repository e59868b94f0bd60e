/*
 * Declares everything the reading engine needs from its host view. It covers fetching chapter
 * entities by seqId or by book and chapter id, drawing a page onto front and back canvases, and
 * reporting screen size, cutout and the current activity. It also toggles loading, ad and
 * content-ready state, and invalidates either the whole view or one chapter's rectangle.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

/** What the reading engine (Book, ChapterLoader) asks of the view showing it. */
public interface ViewHelper {
    ChapterEntity loadNextChapterEntity(int seqId);

    void drawPage(@NonNull Chapter chapter, @NonNull Page page);

    String getPageCode();

    int getAdPageOffset();

    ChapterEntity loadPrevChapterEntity(int seqId);

    boolean hasDisplayCutout();

    void dismissLoading();

    int getScreenHeight();

    Activity getCurrentActivity();

    Canvas getFrontCanvas();

    void invalidate();

    void startLoading();

    void updateChapterInfo(int seqId, int count);

    void setContentReady(boolean ready);

    int getScreenWidth();

    void setBackgroundColor(@ColorInt int color);

    void onChapterLoaded();

    void setAdShowing(boolean showing);

    Canvas getBackCanvas();

    void showLoading();

    String getReferPath();

    ChapterEntity getChapterEntity(int bookId, int chapterId);

    /**
     * Takes a chapter id along with the rectangle, so a redraw can be limited to one area of one
     * chapter.
     */
    void invalidateRect(int chapterId, Rect rect);
}
