/*
 * Decides when an ad view counts as shown. A pre-draw listener installed by initMonitor rechecks
 * visibility before every frame until recycleMonitor removes it. A check reports only while the
 * Monitor flag is open and nothing has been reported since the last flushMonitor, so each ad
 * yields at most one onAdViewShow.
 */
package com.zennora.reader.jinshu.module_ad.base.monitor;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zennora.reader.jinshu.module_ad.base.listener.OnAdViewMonitorListener;

/**
 * Watches an ad view and reports it once as shown when at least half of it is on screen.
 */
public class ViewVisibleControl implements ViewTreeObserver.OnPreDrawListener {
    private final View mView;
    private final OnAdViewMonitorListener mListener;
    private final Monitor mMonitor = new Monitor();
    private final Rect mRect = new Rect();
    /**
     * True once the current ad is reported; only flushMonitor sets it back.
     */
    private boolean mReported;

    public ViewVisibleControl(View view, OnAdViewMonitorListener listener) {
        mView = view;
        mListener = listener;
    }

    public static class Monitor {
        /**
         * Off by default; while it is off, every check returns without reporting.
         */
        private boolean openMonitoring;

        public void setOpenMonitoring(boolean openMonitoring) {
            this.openMonitoring = openMonitoring;
        }
    }

    public Monitor getMonitor() {
        return mMonitor;
    }

    public void initMonitor() {
        mView.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public void recycleMonitor() {
        mView.getViewTreeObserver().removeOnPreDrawListener(this);
    }

    /** Starts over for a new ad: it is reported again once visible (unless already shown). */
    public void flushMonitor(boolean shown) {
        mReported = shown;
        needCheckingShowing();
    }

    public void needCheckingShowing() {
        // isShown needs the view and all of its ancestors to be visible and attached, and
        // getGlobalVisibleRect returns false when no part of the view is on screen.
        if (!mMonitor.openMonitoring || mReported || !mView.isShown() || !mView.getGlobalVisibleRect(mRect)) {
            return;
        }
        // Products are computed as long so large views cannot overflow an int. For example, a
        // 1080x600 view with 1080x300 visible gives 2*324000 = 648000 >= 648000, so it is
        // reported. A zero-size view is never reported.
        long area = (long) mView.getWidth() * mView.getHeight();
        if (area > 0 && 2L * mRect.width() * mRect.height() >= area) {
            mReported = true;
            mListener.onAdViewShow(mView);
        }
    }

    @Override
    public boolean onPreDraw() {
        needCheckingShowing();
        // Returning true lets the frame draw whatever the check found.
        return true;
    }
}
