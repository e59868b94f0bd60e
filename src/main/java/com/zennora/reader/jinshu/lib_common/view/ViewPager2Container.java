/*
 * Frame around a ViewPager2 child that, during intercept, controls whether its parent may take the
 * touch stream. On a down event it blocks the parent. Once a move passes the touch slop on either
 * axis, it keeps blocking only if the drag runs mostly along the pager's orientation and the pager
 * can still scroll that way. Its own intercept result is always FrameLayout's default.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a ViewPager2 nested in a scrolling parent: while a drag goes along the pager and the pager
 * can still move that way, the parent is kept from taking the gesture.
 */
public class ViewPager2Container extends FrameLayout {

    /**
     * Device-scaled distance a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private float startX, startY;

    public ViewPager2Container(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 pager = findPager();
        // With no pager child, or with user input turned off on it, the parent is left free to
        // intercept.
        if (pager == null || !pager.isUserInputEnabled()) return super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - startX, dy = ev.getY() - startY;
            boolean horizontal = pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
            float along = horizontal ? dx : dy, across = horizontal ? dy : dx;
            if (Math.abs(along) > touchSlop || Math.abs(across) > touchSlop) {
                // A positive offset along the pager is a drag toward earlier pages, checked as
                // direction -1; for example, dx=+40 and dy=5 on a horizontal pager at its first
                // page gives canScroll false, so the parent may take the gesture.
                int direction = along > 0 ? -1 : 1;
                boolean canMove = horizontal ? pager.canScrollHorizontally(direction) : pager.canScrollVertically(direction);
                getParent().requestDisallowInterceptTouchEvent(Math.abs(along) > Math.abs(across) && canMove);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private ViewPager2 findPager() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager2) return (ViewPager2) child;
        }
        return null;
    }
}
