/*
 * Each instance owns one main-looper Handler and one Runnable, so arming the timer again replaces
 * the pending one instead of stacking another.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.os.Handler;
import android.os.Looper;

/**
 * Adapter whose material arrives after the load answer: sendTimeOutEvent arms a main-thread timer
 * that calls timeOut() unless cancelEvent() runs first.
 */
public abstract class TimeOutAdAdapter extends BaseAdAdapter {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Stored once so removeCallbacks can match the exact posted instance; a fresh lambda on each
     * call would not match.
     */
    private final Runnable mTimeOut = this::timeOut;

    public abstract void timeOut();

    public void sendTimeOutEvent(long seconds) {
        // Cancelling first means only the latest delay counts; e.g. arming 5 and then 3 fires
        // once, 3 seconds after the second call.
        cancelEvent();
        mHandler.postDelayed(mTimeOut, seconds * 1000);
    }

    public void cancelEvent() {
        mHandler.removeCallbacks(mTimeOut);
    }
}
