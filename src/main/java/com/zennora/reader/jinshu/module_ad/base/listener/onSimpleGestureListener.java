/*
 * Reports a fling between two motion events, with an int fling type.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.MotionEvent;

public interface onSimpleGestureListener {
    void onFling(MotionEvent e1, MotionEvent e2, int flingType);
}
