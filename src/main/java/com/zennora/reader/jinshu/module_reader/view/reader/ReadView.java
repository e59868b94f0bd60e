/*
 * Draws a reader page and animates page turns between two off-screen bitmaps, started by drags,
 * taps in screen thirds or nextPage/prevPage calls. onSizeChanged creates the bitmaps and their
 * canvases and builds the AnimationProvider for the page mode; a ReadViewHelper fills the canvases
 * with page content and decides whether a turn may start. onDown resets per-gesture state,
 * onScroll fixes the direction once and then moves the touch point, and the release in
 * onTouchEvent either completes or cancels the turn. computeScroll feeds Scroller positions to the
 * provider and calls onPageTurnEnd when the Scroller reaches its final point. setHelper must come
 * before the first layout, because onLayout calls the helper without a null check.
 */
package com.zennora.reader.jinshu.module_reader.view.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.LeftRightCoverAnimation;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.LeftRightSlideAnimation;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.NoneAnimation;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.SimulationAnimation;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

public class ReadView extends View implements GestureDetector.OnGestureListener {
    /**
     * Built in init with a linear interpolator; each new provider receives it in updateAnimation,
     * and computeScroll polls it.
     */
    public Scroller scroller;
    public GestureDetector gestureDetector;
    /**
     * animationCanvas draws into currentBitmap and shownCanvas into nextBitmap; the helper
     * receives them as its bgCanvas and fgCanvas arguments. Both bitmaps are replaced on every
     * size change.
     */
    public Bitmap currentBitmap;
    public Bitmap nextBitmap;
    public Canvas animationCanvas;
    public Canvas shownCanvas;
    // 广告条布局
    public ReaderAdView readerAdView;
    public AnimationProvider animationProvider;
    /**
     * Finger position recorded in onDown; handleTouchRelease measures the drag distance from it.
     */
    public float downX;
    public float downY;
    // 是否已经决定移动方向
    public boolean scrollDecided = false;
    // 是否允许该滑动
    public boolean scrollAllowed = false;
    /**
     * Null until setHelper; most gesture paths check it, but onLayout, nextPage, prevPage and the
     * later steps of onScroll call it directly.
     */
    public ReadViewHelper helper = null;
    // 是否状态应该切换
    public boolean tapHandled = false;
    // 高度与宽度
    public int viewHeight;
    /**
     * 0 until onSizeChanged stores the first positive size; onMeasure reports these values as the
     * view's own size.
     */
    public int viewWidth;
    /**
     * Hold the first nonzero measured size; while either is still 0, every onLayout calls
     * helper.onViewLaidOut again.
     */
    public int layoutHeight = 0;
    public int layoutWidth = 0;
    /**
     * True when a release cancels the turn so the page returns; passed to onPageTurnEnd as
     * turnBacked.
     */
    public boolean turnBack = false;
    // 翻页模式
    public int pageMode = -1;
    /**
     * Kept so that a SimulationAnimation built later for page mode 3 also gets this color.
     */
    @ColorInt
    public int cornerFillColor = Color.BLACK;
    // 是否有触摸的过程
    public boolean touchDown = false;
    // 是否是水平翻页
    public boolean horizontal = true;
    //  向后翻页是否处于准备
    public boolean flipBackReady = false;
    //  向前翻页是否处于准备
    public boolean flipNextReady = false;
    // 是否正在进行翻页
    public boolean animating;
    // 已经开始点击了翻页
    public boolean animationStarted = false;
    //滑动阈值
    public int slideThreshold = 100;
    //为true时本次翻页被拦截
    public boolean canTurnPage;

    //来源类型
    public int fromType = -1;
    /**
     * While true, onTouchEvent only forwards UP/CANCEL to the helper and handles nothing else;
     * that UP/CANCEL clears the flag.
     */
    public boolean menuAutoHiding;
    /**
     * 单手模式
     */
    public boolean singleHandMode = false;
    /**
     * While true, onTouchEvent returns false after the helper callback, so no event reaches the
     * gesture detector.
     */
    public boolean topAnimationDoing;

    /**
     * Every constructor ends in init, so scroller and gestureDetector exist before any event
     * arrives.
     */
    public ReadView(Context context) {
        super(context);
        init(context, null);
    }

    public ReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public Canvas getShownCanvas() {
        return shownCanvas;
    }

    public Canvas getAnimationCanvas() {
        return animationCanvas;
    }

    public void setHelper(ReadViewHelper helper) {
        this.helper = helper;
    }


    /**
     * Reads and clears the provider's cancel flag, so it returns true only once after each
     * setCancel(true); requires an animationProvider.
     */
    public boolean cancelFlip() {
        if (animationProvider.isCancel()) {
            animationProvider.setCancel(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Jumps a running turn to its end with the same cleanup as the final frame in computeScroll,
     * then puts the provider's touch point on the Scroller's final point so drawStatic shows the
     * finished position. Does nothing when no scroll is running.
     */
    public void abortScrollAnimation() {
        if (this.scroller != null && !this.scroller.isFinished()) {
            this.scroller.abortAnimation();
            this.animating = false;
            this.flipNextReady = false;
            this.flipBackReady = false;
            this.invalidate();
            if (this.helper != null) {
                animationStarted = false;
                this.helper.onPageTurnEnd(this.turnBack, this.animationProvider.getDirection());
            }
            this.animationProvider.setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
        }
    }

    /**
     * Drops the canvases and recycles both bitmaps but keeps the references; onDraw then draws
     * nothing because isRecycled is true, and a later size change creates new bitmaps without
     * copying the recycled ones.
     */
    public void recycleBitmaps() {
        animationCanvas = null;
        shownCanvas = null;
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        if (nextBitmap != null && !nextBitmap.isRecycled()) {
            nextBitmap.recycle();
        }
    }

    /**
     * Turns to the next page without a touch, starting at the bottom-right corner (screen width,
     * viewHeight) and drawing with the none shadow type. initNextPage runs only while
     * flipNextReady is clear; if it returned true, the method stops before any animation.
     */
    public void nextPage() {
        animationProvider.setStartPoint(ScreenUtils.getScreenWidth(), viewHeight);
        animationProvider.setTouchPoint(ScreenUtils.getScreenWidth(), viewHeight);
        animationProvider.setDirection(AnimationProvider.Direction.next);
        if (!flipNextReady) {
            flipNextReady = true;
            animationStarted = true;
            canTurnPage = helper.initNextPage(this.animationCanvas, this.shownCanvas);
        }
        if (canTurnPage) return;
        this.helper.drawNextPage(this.animationCanvas, this.shownCanvas, AnimationProvider.TYPE.none.getValue());
        this.animationProvider.setCancel(false);
        int duration = this.animationProvider.startAnimation();
        this.helper.startAnimation(AnimationProvider.Direction.next, true, duration);
        this.turnBack = false;
        this.animating = true;
        this.invalidate();
    }

    /**
     * Mirror of nextPage that starts at the bottom-left corner (0, viewHeight) and uses
     * initPrevPage and drawPrevPage.
     */
    public void prevPage() {
        animationProvider.setStartPoint(0, viewHeight);
        animationProvider.setTouchPoint(0, viewHeight);
        animationProvider.setDirection(AnimationProvider.Direction.prev);
        if (!flipBackReady) {
            flipBackReady = true;
            animationStarted = true;
            canTurnPage = helper.initPrevPage(this.animationCanvas, this.shownCanvas);
        }
        if (canTurnPage) return;
        this.helper.drawPrevPage(this.animationCanvas, this.shownCanvas, AnimationProvider.TYPE.none.getValue());
        this.animationProvider.setCancel(false);
        int duration = this.animationProvider.startAnimation();
        this.helper.startAnimation(AnimationProvider.Direction.prev, true, duration);
        this.turnBack = false;
        this.animating = true;
        this.invalidate();
    }

    /**
     * The framework calls this while drawing. While the Scroller runs, each frame moves the touch
     * point, and the invalidate schedules the next frame. On the frame where the current position
     * equals the final one, the ready flags are cleared so the next turn calls init*Page again,
     * and the helper learns whether the page turned or went back.
     */
    @Override
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            this.animationProvider.setTouchPoint(x, y);
            if (scroller.getFinalX() == x && scroller.getFinalY() == y) {
                this.animating = false;
                this.flipNextReady = false;
                this.flipBackReady = false;
                if (this.helper != null) {
                    animationStarted = false;
                    this.helper.onPageTurnEnd(this.turnBack, this.animationProvider.getDirection());
                }
            }
            this.invalidate();
        }

    }

    /**
     * Decides on finger up or cancel whether a dragged turn completes or springs back. Example,
     * horizontal with width 1080, so slideThreshold is 108, direction next, downX 900: a release
     * at 700 gives deltaX -200 and the turn completes. A release at 850 gives deltaX -50, short of
     * the threshold, and the turn cancels. The second and third branches act the same, so any
     * release that misses the threshold cancels.
     */
    public final void handleTouchRelease(MotionEvent event) {
        // A center tap sets tapHandled during this same UP, because the detector runs before this
        // method; that release then skips helper.onTouchRelease and all of the turn logic.
        if (this.tapHandled) {
            this.tapHandled = false;
            return;
        } else {
            if (this.helper != null) {
                this.helper.onTouchRelease(event);
            }
            this.tapHandled = false;
        }
        float x = event.getX();
        float y = event.getY();
        // Only gestures where onScroll fixed a direction that the helper allowed get past here;
        // for all others the release does nothing more.
        if (this.scrollDecided && this.helper != null && scrollAllowed) {
            float deltaX = x - this.downX;
            float deltaY = y - this.downY;
            if (this.animationProvider.getDirection() == AnimationProvider.Direction.next) {
                this.animationProvider.setTouchPoint(x, y);
                if ((horizontal &&
                        deltaX < 0 && -deltaX >= slideThreshold)
                        || (!horizontal && deltaY < 0 && -deltaY >= slideThreshold)) {
                    this.animationProvider.setCancel(false);
                    int duration = this.animationProvider.startAnimation();
                    this.helper.startAnimation(AnimationProvider.Direction.next, true, duration);
                    this.turnBack = false;
                    this.animating = true;
                    this.invalidate();
                } else if ((horizontal && deltaX >= 0) ||
                        (!horizontal && deltaY >= 0)) {
                    // Cancelling redraws the current page before animating back; goNext false and
                    // turnBack true tell the helper, and later onPageTurnEnd, that the page stays.
                    this.animationProvider.setCancel(true);
                    this.helper.drawCurrentPage(this.animationCanvas, this.shownCanvas, true);
                    int duration = this.animationProvider.startAnimation();
                    this.helper.startAnimation(AnimationProvider.Direction.next, false, duration);
                    this.animating = true;
                    this.turnBack = true;
                    this.invalidate();
                } else {
                    this.animationProvider.setCancel(true);
                    this.helper.drawCurrentPage(this.animationCanvas, this.shownCanvas, true);
                    int duration = this.animationProvider.startAnimation();
                    this.helper.startAnimation(AnimationProvider.Direction.next, false, duration);
                    this.animating = true;
                    this.turnBack = true;
                    this.invalidate();
                }
            } else if (this.animationProvider.getDirection() == AnimationProvider.Direction.prev) {
                if ((horizontal && deltaX > 0
                        && deltaX >= slideThreshold) ||
                        (!horizontal && deltaY > 0 && deltaY >= slideThreshold)) {
                    // animating is not set here because the onScroll call that allowed this drag
                    // already set it to true.
                    this.animationProvider.setCancel(false);
                    int duration = this.animationProvider.startAnimation();
                    this.helper.startAnimation(AnimationProvider.Direction.prev, true, duration);
                    this.turnBack = false;
                    this.invalidate();
                } else if ((horizontal && deltaX <= 0) ||
                        (!horizontal && deltaY <= 0)) {
                    this.animationProvider.setCancel(true);
                    this.helper.drawCurrentPage(this.animationCanvas, this.shownCanvas, true);
                    int duration = this.animationProvider.startAnimation();
                    this.helper.startAnimation(AnimationProvider.Direction.prev, false, duration);
                    this.animating = true;
                    this.turnBack = true;
                    this.invalidate();
                } else {
                    this.animationProvider.setCancel(true);
                    this.helper.drawCurrentPage(this.animationCanvas, this.shownCanvas, true);
                    int duration = this.animationProvider.startAnimation();
                    this.helper.startAnimation(AnimationProvider.Direction.prev, false, duration);
                    this.animating = true;
                    this.turnBack = true;
                    this.invalidate();
                }
            }
        }
    }

    /**
     * Single-hand mode is read from ReaderSetting once here; later changes come through
     * setSingleHandMode.
     */
    public final void init(Context context, AttributeSet attr) {
        this.scroller = new Scroller(context, new LinearInterpolator(), true);
        this.gestureDetector = new GestureDetector(context, this);
        this.singleHandMode = ReaderSetting.getInstance().isSingleHandMode();
    }

    /**
     * Splits the turn axis into thirds with integer division. For width 1080 the center is 360 < x
     * < 720, x <= 360 is the prev zone and x >= 720 the next zone, so the boundary points belong
     * to the side zones.
     */
    public final boolean isInCenterZone(float x, float y) {
        if (horizontal) {
            return !(x <= viewWidth / 3 || x >= viewWidth * 2 / 3);
        } else {
            return !(y <= viewHeight / 3 || y >= viewHeight * 2 / 3);
        }
    }

    public boolean isInNextZone(float x, float y) {
        if (horizontal) {
            return x >= viewWidth * 2 / 3;
        } else {
            return y >= viewHeight * 2 / 3;
        }
    }


    public final boolean isInPrevZone(float x, float y) {
        if (horizontal) {
            return x <= viewWidth / 3;
        } else {
            return y <= viewHeight / 3;
        }
    }

    /**
     * EXACTLY returns the spec size, AT_MOST the smallest of default, spec and max, and
     * UNSPECIFIED the smaller of default and max. onMeasure passes viewWidth or viewHeight as both
     * default and max; these are 0 before the first onSizeChanged, so only an EXACTLY spec gives a
     * nonzero size at that point.
     */
    public final int measureSize(int defaultSize, int maxSize, int measureSpec) {
        int result = defaultSize;
        int spcMode = MeasureSpec.getMode(measureSpec);
        int spcSize = MeasureSpec.getSize(measureSpec);
        switch (spcMode) {
            case MeasureSpec.EXACTLY:
                result = spcSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(Math.min(defaultSize, spcSize), maxSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.min(defaultSize, maxSize);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Rebuilds the provider when the page mode changes, and always when isResizeBitmap is true, so
     * the new provider receives the current bitmaps and size. Modes 0 to 3 select none, cover,
     * slide and simulation; any other value, including the initial -1, falls to simulation without
     * the corner fill color. Every branch sets horizontal to true.
     */
    public void updateAnimation(int pageMode, boolean isResizeBitmap) {
        if (this.pageMode == pageMode && !isResizeBitmap) {
            return;
        }
        this.pageMode = pageMode;
        switch (this.pageMode) {
            case 0:
                animationProvider = new NoneAnimation(currentBitmap, nextBitmap, viewWidth, viewHeight, this);
                horizontal = true;
                break;
            case 1:
                animationProvider = new LeftRightCoverAnimation(currentBitmap, nextBitmap, viewWidth, viewHeight, this);
                horizontal = true;
                break;
            case 2:
                animationProvider = new LeftRightSlideAnimation(currentBitmap, nextBitmap, viewWidth, viewHeight, this);
                horizontal = true;
                break;
            case 3:
                animationProvider = new SimulationAnimation(currentBitmap, nextBitmap, viewWidth, viewHeight, this);
                ((SimulationAnimation) animationProvider).setCornerFillColor(cornerFillColor);
                horizontal = true;
                break;
            default:
                animationProvider = new SimulationAnimation(currentBitmap, nextBitmap, viewWidth, viewHeight, this);
                horizontal = true;
                break;
        }
        animationProvider.setScroller(scroller);
    }

    /**
     * Rebuilds both bitmaps at the current size without a size change, copying the old content at
     * the top-left; it does nothing until both bitmaps exist. fromType 1 forces ARGB_4444;
     * otherwise ReaderSetting supplies the config, which depends on whether the page background is
     * an image.
     */
    public void recreateBitmaps() {
        if (currentBitmap == null || nextBitmap == null) return;
        Bitmap tmpCurrent = currentBitmap;
        Bitmap tmpNext = nextBitmap;
        LogUtils.d("tagReaderOak", "onSizeChange: " + ReaderSetting.getInstance().getDebugInfo());
        Bitmap.Config config;
        if (fromType == 1) {
            config = Bitmap.Config.ARGB_4444;
        } else {
            if (PageMode.isImageBackground()) {
                config = ReaderSetting.getInstance().getAlternateBitmapConfig();
            } else {
                config = ReaderSetting.getInstance().getBitmapConfig();
            }
        }
        currentBitmap = Bitmap.createBitmap(viewWidth, viewHeight, config);
        animationCanvas = new Canvas(currentBitmap);
        if (tmpCurrent != null && !tmpCurrent.isRecycled()) {
            animationCanvas.drawBitmap(tmpCurrent, 0, 0, null);
        }
        nextBitmap = Bitmap.createBitmap(viewWidth, viewHeight, config);
        shownCanvas = new Canvas(nextBitmap);
        if (tmpNext != null && !tmpNext.isRecycled()) {
            shownCanvas.drawBitmap(tmpNext, 0, 0, null);
        }
        // The provider is rebuilt before the old bitmaps are recycled, so from here on drawing
        // uses only the new ones.
        updateAnimation(this.pageMode, true);
        if (tmpCurrent != null && !tmpCurrent.isRecycled()) {
            tmpCurrent.recycle();
        }
        if (tmpNext != null && !tmpNext.isRecycled()) {
            tmpNext.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Without a helper, returning false leaves the DOWN to super.onTouchEvent. Otherwise it aborts
     * any running turn so the new gesture starts from a settled page, then records the down point
     * and clears the per-gesture direction state.
     */
    @Override
    public boolean onDown(MotionEvent ev) {
        if (this.helper == null) {
            return false;
        }
        touchDown = true;
        this.abortScrollAnimation();
        this.downX = ev.getX();
        this.downY = ev.getY();
        this.scrollDecided = false;
        this.turnBack = false;
        return true;
    }

    /**
     * Draws nothing until both bitmaps exist and are not recycled. During a turn the provider
     * draws the animation together with the ad banner view; otherwise it draws the static page.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (nextBitmap == null || nextBitmap.isRecycled()) return;
        if (currentBitmap == null || currentBitmap.isRecycled()) return;
        if (this.animating) {
            this.animationProvider.drawAnimation(canvas, readerAdView);
        } else {
            this.animationProvider.drawStatic(canvas);
        }

    }

    /**
     * Notifies the helper only until a layout with a nonzero measured size has been recorded.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (layoutHeight == 0 || layoutWidth == 0) {
            layoutHeight = getMeasuredHeight();
            layoutWidth = getMeasuredWidth();
            helper.onViewLaidOut(this, getWidth(), getHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(this.viewWidth, this.viewWidth, widthMeasureSpec);
        int height = measureSize(this.viewHeight, this.viewHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    /**
     * The scroll is consumed when helper.onScroll returns true. On the first scroll of a gesture
     * the direction is chosen: distanceX is the previous x minus the current x, so a value below
     * -10 means the finger moved right by more than 10 px and turns back. Any other first move,
     * even a tiny one, turns forward. Later scrolls only move the touch point.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        if (this.helper == null || this.helper.onScroll(e1, e2, distanceX, distanceY)) {
            return true;
        }

        if (!this.scrollDecided) {

            if (this.horizontal) {
                if (distanceX < -10) {
                    if (this.helper.hasPrevious()) {
                        // Keeps parent views from intercepting the rest of the drag while this
                        // view turns the page; at the first page it lets them intercept instead.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        this.animationProvider.setStartPoint(e1.getX(), e1.getY());
                        this.animationProvider.setDirection(AnimationProvider.Direction.prev);
                        this.animationProvider.setCancel(false);
                        if (!flipBackReady) {
                            flipBackReady = true;
                            animationStarted = true;
                            canTurnPage = helper.initPrevPage(this.animationCanvas, this.shownCanvas);
                        }
                        if (canTurnPage) return true;
                        this.helper.drawPrevPage(this.animationCanvas, this.shownCanvas, AnimationProvider.TYPE.flip.getValue());
                        scrollAllowed = true;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        scrollAllowed = false;
                    }
                } else {
                    // In this horizontal next branch, initNextPage runs before hasNext is checked,
                    // unlike the prev branch above.
                    if (!flipNextReady) {
                        flipNextReady = true;
                        animationStarted = true;
                        canTurnPage = helper.initNextPage(this.animationCanvas, this.shownCanvas);
                    }
                    if (canTurnPage) return true;
                    if (this.helper.hasNext()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        this.animationProvider.setStartPoint(e1.getX(), e1.getY());
                        this.animationProvider.setDirection(AnimationProvider.Direction.next);
                        this.helper.drawNextPage(this.animationCanvas, this.shownCanvas, AnimationProvider.TYPE.flip.getValue());
                        this.animationProvider.setCancel(false);
                        scrollAllowed = true;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        scrollAllowed = false;
                    }
                }
                // Set even when the turn is not allowed, so later scrolls in this gesture neither
                // retry nor move any page.
                this.scrollDecided = true;
            } else {
                // Vertical mode applies the same rules to distanceY and leaves parent interception
                // alone.
                if (distanceY < -10) {
                    if (this.helper.hasPrevious()) {
                        this.animationProvider.setStartPoint(e1.getX(), e1.getY());
                        this.animationProvider.setDirection(AnimationProvider.Direction.prev);
                        this.animationProvider.setCancel(false);
                        if (!flipBackReady) {
                            flipBackReady = true;
                            animationStarted = true;
                            canTurnPage = helper.initPrevPage(this.animationCanvas, this.shownCanvas);
                        }
                        if (canTurnPage) return true;
                        this.helper.drawPrevPage(this.animationCanvas, this.shownCanvas, AnimationProvider.TYPE.flip.getValue());
                        scrollAllowed = true;
                    } else {
                        scrollAllowed = false;
                    }
                    this.scrollDecided = true;
                } else {
                    if (!this.scrollDecided) {
                        if (!flipNextReady) {
                            flipNextReady = true;
                            animationStarted = true;
                            canTurnPage = helper.initNextPage(this.animationCanvas, this.shownCanvas);
                        }
                        if (canTurnPage) return true;
                        if (this.helper.hasNext()) {
                            this.animationProvider.setStartPoint(e1.getX(), e1.getY());
                            this.animationProvider.setDirection(AnimationProvider.Direction.next);
                            this.helper.drawNextPage(this.animationCanvas, this.shownCanvas, AnimationProvider.TYPE.flip.getValue());
                            this.animationProvider.setCancel(false);
                            scrollAllowed = true;
                        } else {
                            scrollAllowed = false;
                        }
                        this.scrollDecided = true;
                    }
                }
            }
        }
        // Each scroll after the decision moves the provider's touch point to the finger and
        // redraws.
        if (this.scrollDecided && scrollAllowed) {
            this.animationProvider.setTouchPoint(e2.getX(), e2.getY());
            this.turnBack = false;
            this.animating = true;
            this.invalidate();
        }

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }


    /**
     * Fling speed plays no part; whether a turn completes depends only on the release distance in
     * handleTouchRelease.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {

        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * Handles taps the helper does not consume. A tap in the center third calls onCenterTap. A tap
     * in the next third turns forward, and so does any tap outside the center in single-hand mode,
     * because that check comes before the prev zone. A tap in the prev third turns back when a
     * previous page exists. Tap turns use the click shadow type and start at the bottom edge at
     * the tap's x.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        touchDown = false;
        if (this.helper != null && !this.helper.isTapConsumed(e.getX(), e.getY())) {
            // With gestures disabled, the tap is consumed without any action.
            if (!this.helper.isEnableGesture()) return true;
            if (isInCenterZone(e.getX(), e.getY())) {
                this.tapHandled = true;
                this.helper.onCenterTap(e.getX(), e.getY());
            } else if (isInNextZone(e.getX(), e.getY()) || singleHandMode) {
                if (!flipNextReady) {
                    flipNextReady = true;
                    animationStarted = true;
                    canTurnPage = helper.initNextPage(this.animationCanvas, this.shownCanvas);
                }
                if (canTurnPage) return true;
                if (this.helper.hasNext()) {
                    // While the next chapter is loading, the tap is consumed; flipNextReady stays
                    // set until the release in onTouchEvent clears it.
                    boolean startingNextPage = this.helper.isLoadingNextChapter();
                    if (startingNextPage) {
                        return true;
                    }
                    this.animationProvider.setStartPoint(e.getX(), viewHeight);
                    this.animationProvider.setTouchPoint(e.getX(), viewHeight);
                    this.animationProvider.setDirection(AnimationProvider.Direction.next);
                    this.helper.drawNextPage(this.animationCanvas, this.shownCanvas, AnimationProvider.TYPE.click.getValue());
                    this.animationProvider.setCancel(false);
                    int duration = this.animationProvider.startAnimation();
                    this.helper.startAnimation(AnimationProvider.Direction.next, true, duration);
                    this.turnBack = false;
                    this.animating = true;
                    this.invalidate();
                }
            } else if (isInPrevZone(e.getX(), e.getY()) && this.helper.hasPrevious()) {
                this.animationProvider.setStartPoint(e.getX(), viewHeight);
                this.animationProvider.setTouchPoint(e.getX(), viewHeight);
                this.animationProvider.setDirection(AnimationProvider.Direction.prev);
                if (!flipBackReady) {
                    flipBackReady = true;
                    animationStarted = true;
                    canTurnPage = helper.initPrevPage(this.animationCanvas, this.shownCanvas);
                }
                if (canTurnPage) return true;
                this.helper.drawPrevPage(this.animationCanvas, this.shownCanvas, AnimationProvider.TYPE.click.getValue());
                this.animationProvider.setCancel(false);
                int duration = this.animationProvider.startAnimation();
                this.helper.startAnimation(AnimationProvider.Direction.prev, true, duration);
                this.turnBack = false;
                this.animating = true;
                this.invalidate();
            }
        }

        return true;
    }

    /**
     * Ignores an unchanged size and non-positive sizes. For width 1080, slideThreshold becomes
     * 108. The bitmaps are recreated with the old content copied at the top-left, and the provider
     * is rebuilt before the old bitmaps are recycled.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (this.viewWidth != width || this.viewHeight != height) {
            if (width <= 0 || height <= 0) {
                return;
            }
            this.viewWidth = width;
            this.viewHeight = height;
            this.slideThreshold = width / 10;
            Bitmap tmpCurrent = this.currentBitmap;
            Bitmap tmpNext = this.nextBitmap;
            Bitmap.Config config;
            if (fromType == 1) {
                config = Bitmap.Config.ARGB_4444;
            } else {
                if (PageMode.isImageBackground()) {
                    config = ReaderSetting.getInstance().getAlternateBitmapConfig();
                } else {
                    config = ReaderSetting.getInstance().getBitmapConfig();
                }
            }
            this.currentBitmap = Bitmap.createBitmap(viewWidth, viewHeight, config);
            this.animationCanvas = new Canvas(currentBitmap);
            if (tmpCurrent != null && !tmpCurrent.isRecycled()) {
                this.animationCanvas.drawBitmap(tmpCurrent, 0, 0, null);
            }
            this.nextBitmap = Bitmap.createBitmap(viewWidth, viewHeight, config);
            this.shownCanvas = new Canvas(nextBitmap);
            if (tmpNext != null && !tmpNext.isRecycled()) {
                this.shownCanvas.drawBitmap(tmpNext, 0, 0, null);
            }
            this.updateAnimation(pageMode, true);
            if (tmpCurrent != null && !tmpCurrent.isRecycled()) {
                tmpCurrent.recycle();
            }
            if (tmpNext != null && !tmpNext.isRecycled()) {
                tmpNext.recycle();
            }
        }
    }

    /**
     * The helper sees each UP or CANCEL with this gesture's menuAutoHiding value before the flag
     * is cleared; a top animation or menu hiding then swallows the event. Otherwise the detector
     * runs first, so tap callbacks on UP happen before handleTouchRelease. On UP/CANCEL,
     * canTurnPage, flipNextReady and flipBackReady are reset whether or not the detector handled
     * the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (helper != null) {
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                helper.handleTouchEvent(event, menuAutoHiding);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            menuAutoHiding = false;
        }
        if (topAnimationDoing) {
            return false;
        }
        if (menuAutoHiding) {
            return false;
        }
        if (this.gestureDetector.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                    event.getAction() == MotionEvent.ACTION_UP) {
                this.handleTouchRelease(event);
                touchDown = false;
                canTurnPage = false;
                flipNextReady = false;
                flipBackReady = false;
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_UP) {
            touchDown = false;
            this.handleTouchRelease(event);
            canTurnPage = false;
            flipNextReady = false;
            flipBackReady = false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置翻页的动画速度
     */
    public void setAnimationDurationTime(int time) {
        // Ignored until a provider exists; the getter below returns 0 in that case.
        if (animationProvider != null) animationProvider.setAnimationDuration(time);
    }

    /**
     * 获得翻页的动画速度
     */
    public int getAnimationDurationTime() {
        return animationProvider != null ? animationProvider.getAnimationDuration() : 0;
    }

    public void setPageMode(int pageMode) {
        // Does nothing when the mode is unchanged, because isResizeBitmap is false.
        this.updateAnimation(pageMode, false);
    }

    public void setCornerFillColor(@ColorInt int cornerFillColor) {
        // Stored for providers built later; applied at once only when the current provider is a
        // SimulationAnimation.
        this.cornerFillColor = cornerFillColor;
        if (this.animationProvider != null && animationProvider instanceof SimulationAnimation) {
            ((SimulationAnimation) animationProvider).setCornerFillColor(cornerFillColor);
        }
    }

    public void setReaderAdView(ReaderAdView readerAdView) {
        this.readerAdView = readerAdView;
    }

    public void setFromType(int tag) {
        this.fromType = tag;
    }

    public void setMenuAutoHiding(boolean isAutoHiding) {
        this.menuAutoHiding = isAutoHiding;
    }

    public void setSingleHandMode(boolean singleHandMode) {
        this.singleHandMode = singleHandMode;
    }

    public void setTopAnimationDoing(boolean topAnimationDoing) {
        this.topAnimationDoing = topAnimationDoing;
    }

    /**
     * Supplies page content and receives turn events; the view passes animationCanvas and
     * shownCanvas as bgCanvas and fgCanvas.
     */
    public interface ReadViewHelper {

        void onViewLaidOut(ReadView readView, int width, int height);

        /**
         * Called once per turn attempt, while the matching ready flag is clear; returning true
         * blocks the turn until the next release resets canTurnPage.
         */
        boolean initNextPage(Canvas bgCanvas, Canvas fgCanvas);

        boolean initPrevPage(Canvas bgCanvas, Canvas fgCanvas);

        void onTouchRelease(MotionEvent e);

        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        boolean isTapConsumed(float x, float y);

        void onCenterTap(float x, float y);

        void drawCurrentPage(Canvas bgCanvas, Canvas fgCanvas, boolean checkNext);

        /**
         * shadow receives an AnimationProvider.TYPE value: none from nextPage/prevPage, flip from
         * drags, click from taps.
         */
        void drawPrevPage(Canvas bgCanvas, Canvas fgCanvas, int shadow);

        void drawNextPage(Canvas bgCanvas, Canvas fgCanvas, int shadow);

        boolean isEnableGesture();

        boolean hasPrevious();

        boolean hasNext();

        boolean isLoadingNextChapter();

        /**
         * goNext is false when a release cancels the turn and the page springs back.
         */
        void startAnimation(AnimationProvider.Direction direction, boolean goNext, int fadeDuration);

        void onPageTurnEnd(boolean turnBacked, AnimationProvider.Direction direction);

        /**
         * Receives every UP and CANCEL, even while menu hiding or a top animation blocks the
         * view's own handling.
         */
        boolean handleTouchEvent(MotionEvent event, boolean menuAutoHiding);
    }

}
