/*
 * Shows a single chapter passed in as text, in a reader with no forward chapter navigation.
 * initArguments packs the bundle into an RBFIntentBean held by the fragment-scoped
 * ReaderPurenessFStates. Once ReadView reports its layout through onViewLaidOut,
 * loadChapterContent creates a BookPureness engine, fixes page mode 2 and loads a ChapterEntity
 * built from that bean. The fragment serves as helper for both the view and the engine: it hands
 * out the view's size and canvases, forwards timed page draws to the engine, and gates gestures
 * through scrollEnabled. onDestroy releases the engine and the view's bitmaps.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin.BookPureness;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

@Route(path = "/readerPureness/container")
public class ReaderPurenessFragment extends BaseFragment implements 
        ReadView.ReadViewHelper,
        BookPureness.ViewHelper {

    public ReaderPurenessFStates states;

    public BookPureness bookPureness;
    public ReadView readView;

    /**
     * Stays -1 when no chapter_id argument is given or its text cannot be parsed.
     */
    public int chapterId = -1;
    public int bookId = -1;

    public ClickProxy clickProxy;
    public boolean scrollEnabled = true;
    /**
     * Set from the success flag passed to onChapterReady.
     */
    public boolean animating = false;
    public String feedId;

    /**
     * These static accessors take the fragment explicitly; the nested task classes at the end of
     * the file go through them.
     */
    public static ReadView getReadView(ReaderPurenessFragment fragment) {
        return fragment.readView;
    }

    public static boolean setScrollEnabled(ReaderPurenessFragment fragment, boolean enabled) {
        fragment.scrollEnabled = enabled;
        return enabled;
    }

    public static BookPureness getBookPureness(ReaderPurenessFragment fragment) {
        return fragment.bookPureness;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is created here, so this method must run before initListener, which registers
        // on it.
        return new DataBindingConfig(R.layout.reader_pureness_fragment,BR.vm,states)
                .addBindingParam(BR.helper, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(ReaderPurenessFStates.class);
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("book_id")) {
                bookId = bundle.getInt("book_id", 0);
            }

            if (bundle.containsKey("chapter_id") ) {
                // chapter_id may come as an int, as the activity puts it, or as a String.
                Object chapterValue = bundle.get("chapter_id");
                String chapterStr = chapterValue instanceof String ? (String) chapterValue : null;
                if (chapterValue instanceof Integer) {
                    chapterId = (Integer) chapterValue;
                } else if (!TextUtils.isEmpty(chapterStr)) {
                    // For example, "123" gives 123 and "abc" falls back to -1. An empty string
                    // leaves chapterId unchanged.
                    try {
                        chapterId = Integer.parseInt(chapterStr);
                    } catch (Exception e) {
                        chapterId = -1;
                    }
                }
            }
            // Each optional key falls back to 0 or an empty string. param_from therefore defaults
            // to 0 here, not the activity's -1, and the activity's pureness route never sends
            // param_from.
            int chapterOffset = bundle.containsKey("chapter_offset") ? bundle.getInt("chapter_offset", 0) : 0;
            String bookName = bundle.containsKey("book_name") ? bundle.getString("book_name", "") : "";
            String chapterContent = bundle.containsKey("chapter_content") ? bundle.getString("chapter_content", "") : "";
            String chapterTitle = bundle.containsKey("chapter_title") ? bundle.getString("chapter_title", "") : "";
            int paramFrom = bundle.containsKey("param_from") ? bundle.getInt("param_from", 0) : 0;
            if(bundle.containsKey("feed_id")) {
                feedId = bundle.getString("feed_id","");
            }
            // Relies on initViewModel having already assigned states.
            states.paramFrom.set(paramFrom);
            // The constructor takes paramFrom before chapterTitle, and feedId last; feedId is null
            // when the bundle had no feed_id.
            states.intentBean.set(new RBFIntentBean(bookId, chapterId, chapterOffset, bookName, chapterContent, paramFrom, chapterTitle,feedId));

        }
    }

    @Override
    public void initListener() {
        clickProxy.setOnClickListener(this::onRootClick);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getWidth() {
        // Valid only once onViewLaidOut has stored the view. Before the view is measured, the
        // value is 0.
        return readView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return readView.getMeasuredHeight();
    }

    @Override
    public void onChapterReady(boolean isSuccess) {
        animating = isSuccess;
    }
    
    @Override
    public boolean isTapConsumed(float x, float y) {
        // Reports every tap point as consumed.
        return true;
    }

    @Override
    public void onViewLaidOut(ReadView view, int width, int height) {
        this.readView = view;
        // Loading waits for this callback; loadChapterContent returns early while readView is
        // still null.
        loadChapterContent();
    }

    @Override
    public void startAnimation(AnimationProvider.Direction direction, boolean fromUser, int animationSpeed) {

    }

    @Override
    public void onPageTurnEnd(boolean reset, AnimationProvider.Direction direction) {
        // On a reset the flip is cancelled, the engine redraws its pages and scrolling is turned
        // back on. The animation duration is cleared in every case.
        if (reset && bookPureness != null) {
            this.readView.cancelFlip();
            bookPureness.redrawPages();

            if (!scrollEnabled) {
                scrollEnabled = true;
            }
        }
        this.readView.setAnimationDurationTime(0);
        refreshPageView();
    }

    @Override
    public boolean isLoadingNextChapter() {
        return false;
    }

    public final void refreshPageView() {

    }

    @Override
    public void onTouchRelease(MotionEvent event) {
    }

    @Override
    public void onProgress(int pro, int max) {
    }

    @Override
    public void onCenterTap(float rawX, float rawY) {
    }

    @Override
    public void onPageChanged() {
        refreshPageView();
    }

    @Override
    public void onChapterLoading() {

    }

    @Override
    public void onBackgroundChanged(int fillColor) {
            // Posting to the view runs the color change on the UI thread, whatever thread the
            // callback arrived on.
            readView.post(new Runnable() {
                @Override
                public void run() {
                    readView.setCornerFillColor(fillColor);
                }
            });
    }

    @Override
    public boolean isEnableGesture() {
        return scrollEnabled;
    
    }

    /**
     * Each call builds a fresh BookPureness with chapter index -1. An empty chapterContent only
     * shows a toast and loads nothing.
     */
    public void loadChapterContent() {
        if (readView == null) {
            return;
        }
        if (!TextUtils.isEmpty(states.intentBean.get().chapterContent)) {
            LogUtils.d("tagReaderOakPureness","chapter content: " + states.intentBean.get().chapterContent);

            bookPureness = new BookPureness(bookId, -1, states.paramFrom.get(), this);

            // The second argument is not read by applyPageMode, so this call only sets page mode 2
            // on the view.
            applyPageMode(2, true);

            ChapterEntity chapterEntity = new ChapterEntity();
            chapterEntity.text = (states.intentBean.get().chapterContent);
            chapterEntity.name = states.intentBean.get().chapterName;
            chapterEntity.chapter_id = states.intentBean.get().chapterId;

            if (states.intentBean.get().fromType == 1) {
               // Starts laying out the chapter from position 0.
               bookPureness.loadChapterAsync(chapterEntity, 0);

            } else {
                bookPureness.loadChapterAsync(chapterEntity, 0);
            }

        } else {
            ToastUtils.show("当前文本内容为空！");
        }
    }

    public final void applyPageMode(int pageMode, boolean refreshPages) {
        // Does nothing until both the view model and the laid-out view exist.
        if (states == null || readView == null) {
            return;
        }

        readView.setPageMode(pageMode);
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        // Returns false until the engine exists; after that, the engine decides.
        return bookPureness != null && bookPureness.hasPrevPage();
    }

    @Override
    public Canvas getFrontCanvas() {
        // The front canvas holds the page currently shown; the back canvas is the view's animation
        // canvas.
        return readView.getShownCanvas();
    }

    @Override
    public Canvas getBackCanvas() {
        return readView.getAnimationCanvas();
    }

    @Override
    public boolean handleTouchEvent(MotionEvent event, boolean wrongScroll) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        // Returns true while scrolling is disabled, so no scroll is passed on.
        if (!scrollEnabled) {
            return true;
        }

        // A positive distanceX on page index 0 is also reported as handled.
        if (distanceX > 0 && bookPureness != null
                && bookPureness.getCurrentPage() != null
                && bookPureness.getCurrentPage().pageIndex == 0) {
            return true;
        }

        if (readView == null) {
            return false;
        }

        // A vertical move larger than 10 returns true. For example, distanceY of -12 gives true,
        // and 8 gives false.
        return Math.abs(distanceY) > 10;
    }

    public void releaseReader() {
        if (bookPureness != null) {
            bookPureness.release();
        }
        if (readView != null) {
            readView.recycleBitmaps();
        }
        // Resetting the flag means a reused fragment starts with gestures enabled.
        scrollEnabled = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseReader();
    }

    @Override
    public void invalidate() {
        // Posting to the view runs the redraw on the UI thread.
        readView.post(new Runnable() {
            @Override
            public void run() {
                readView.invalidate();
            }
        });
    }

    @Override
    public void drawNextPage(Canvas front, Canvas animation, int lineOffset) {
        // The canvases are ignored; the engine moves forward by lineOffset lines on its own.
        if (bookPureness != null) {
            bookPureness.nextPageTimed(lineOffset);
        }
    }

    @Override
    public void drawPrevPage(Canvas front, Canvas animation, int lineOffset) {
        if (bookPureness != null) {
            bookPureness.prevPageTimed(lineOffset);
        }
    }

    @Override
    public void drawCurrentPage(Canvas front, Canvas animation, boolean isScrolling) {

    }

    @Override
    public boolean initNextPage(Canvas front, Canvas animation) {
        return false;
    }

    @Override
    public boolean initPrevPage(Canvas front, Canvas animation) {
        return false;
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    private void onRootClick(View view) {
        // Any click arriving while the host activity is gone or finishing stops here.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
    }

    /**
     * Both fields must be set before the task runs. It redraws only dirtyRect of the fragment's
     * ReadView.
     */
    static class RedrawDirtyRectTask implements Runnable {

        public Rect dirtyRect;
        public ReaderPurenessFragment fragment;

        @Override
        public void run() {
            fragment.getReadView(fragment).invalidate(dirtyRect);
        }
    }

    /**
     * Sets the fragment's scroll flag on subscribe and emits nothing to the emitter.
     */
    static class SetScrollEnabledOnSubscribe implements ObservableOnSubscribe<Object> {

        public boolean enabled;
        public ReaderPurenessFragment fragment;

        @Override
        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
            fragment.setScrollEnabled(fragment, enabled);
        }

    }

    /**
     * Requires bookPureness to be created before the task runs; it asks the engine to refresh.
     */
    static class RefreshPagesTask implements Runnable {

        public ReaderPurenessFragment fragment;

        @Override
        public void run() {
            fragment.getBookPureness(fragment).refresh();
        }
    }
}
