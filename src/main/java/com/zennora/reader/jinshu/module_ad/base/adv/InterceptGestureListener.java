/*
 * Turns a single tap into a click on the given view and consumes horizontal or vertical flings,
 * while letting scrolls pass through. Returning true from onDown is what lets the detector deliver
 * the later tap and fling callbacks.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

public class InterceptGestureListener extends GestureDetector.SimpleOnGestureListener {

    private View mView;

    public InterceptGestureListener(View v) {
        mView = v;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A null view makes the tap a no-op, but the tap is still consumed.
        if (mView != null) {
            mView.performClick();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Returning false leaves scrolls unconsumed.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * The distance is in event coordinates (pixels); the velocity is in the detector's pixels per
     * second.
     */
    public final int FLING_MIN_DISTANCE = 100, FLING_MIN_VELOCITY = 200;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int deltaX, deltaY;
        // The starting event can be null, so the method gives up without consuming the fling.
        if (e1 == null || e2 == null) return false;

        deltaX = (int) (e2.getX() - e1.getX());
        deltaY = (int) (e2.getY() - e1.getY());
        // 快速向左或者向右的滑动。
        if (Math.abs(deltaX) > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
            if (velocityX > 0) {
                LogUtils.d("向右边");
            } else {
                LogUtils.d("向左边");
            }
            return true;
        }
        // Both the distance and the speed must exceed their thresholds; a 150-pixel drag at 100
        // px/s is not consumed.
        if (Math.abs(deltaY) > FLING_MIN_DISTANCE && Math.abs(velocityY) > FLING_MIN_VELOCITY) {
            if (velocityY > 0) {
                LogUtils.d("向上边");
            } else {
                LogUtils.d("向下边");
            }
            return true;
        }
        return false;
    }

    /**
     * Hit test in screen coordinates with inclusive edges, using the measured size. A view at
     * (100, 200) measuring 50×40 accepts x from 100 to 150 and y from 200 to 240.
     */
    private boolean inRangeOfView(View view, float startX, float startY) {
        if (view == null) {
            return false;
        }

        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int viewStartX = position[0];
        int viewStartY = position[1];
        int viewStopX = position[0] + view.getMeasuredWidth();
        int viewStopY = position[1] + view.getMeasuredHeight();

        if (startY >= viewStartY && startY <= viewStopY && startX >= viewStartX && startX <= viewStopX) {
            return true;
        }

        return false;
    }
}
