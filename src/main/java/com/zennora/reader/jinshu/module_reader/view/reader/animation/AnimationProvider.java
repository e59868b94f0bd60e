/*
 * Base for the page-turn effects. The owning view supplies the start and touch points from
 * gestures, the direction, the cancel flag and a Scroller. Subclasses draw each frame in
 * drawAnimation from those fields. startAnimation only starts the scroller: the fields themselves
 * do not change until setTouchPoint is called again.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Scroller;

import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;

/**
 * Page-turn animation of ReadView. curBitmap holds the page being left (back canvas), nextBitmap
 * the page shown after the turn (front canvas); the scroller moves the touch point to the end.
 */
public abstract class AnimationProvider {
    /**
     * none means no turn is chosen. In the subclasses, next and prev decide which bitmap is drawn
     * on top.
     */
    public enum Direction { none, next, prev }

    /**
     * value gives each type an int code; for example, click is 2.
     */
    public enum TYPE {
        none(0), flip(1), click(2);
        private final int value;

        TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public final Bitmap curBitmap;
    public final Bitmap nextBitmap;
    public final int width;
    public final int height;
    public final View view;
    public float startX, startY, touchX, touchY;
    public Direction direction = Direction.none;
    public boolean cancel;
    public Scroller scroller;
    /**
     * In milliseconds, as Scroller.startScroll takes it. NoneAnimation pins it to 0.
     */
    public int animationDuration = 400;

    public AnimationProvider(Bitmap curBitmap, Bitmap nextBitmap, int width, int height, View view) {
        this.curBitmap = curBitmap;
        this.nextBitmap = nextBitmap;
        this.width = width;
        this.height = height;
        this.view = view;
    }

    public abstract void drawAnimation(Canvas canvas, ReaderAdView adView);

    /**
     * Draws nextBitmap alone, whatever the direction or cancel flag.
     */
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(nextBitmap, 0, 0, null);
    }

    /** Where the touch point ends: a full width past the start, or back at it when cancelled. */
    public float targetX() {
        if (cancel) return startX;
        // With width 1080 and startX 900: next gives -180, prev gives 1980, and a cancelled turn
        // gives 900.
        return direction == Direction.next ? startX - width : startX + width;
    }

    public int startAnimation() {
        int duration = animationDuration;
        // Only x moves, since dy is 0. With touchX 700 and a target of -180, the scroller runs dx
        // -880 starting from 700. setScroller must have been called first.
        scroller.startScroll((int) touchX, (int) touchY, (int) (targetX() - touchX), 0, duration);
        return duration;
    }

    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
    }

    public void setTouchPoint(float x, float y) {
        touchX = x;
        touchY = y;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setScroller(Scroller scroller) {
        this.scroller = scroller;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }
}
