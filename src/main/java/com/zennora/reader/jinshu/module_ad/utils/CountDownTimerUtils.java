/*
 * A builder-style countdown: set the duration, the interval and a FinishDelegate, then call
 * start(). Both start() and cancel() post to the main looper. The CountDownTimer is therefore
 * created, replaced and stopped only on the main thread, and calls from any thread take effect in
 * the order they were posted.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

/**
 * A restartable countdown on the main thread that calls its FinishDelegate when it runs out.
 */
public class CountDownTimerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private long mMillisInFuture;
    /**
     * Ticks default to one second. onTick does nothing, so the interval matters only to
     * CountDownTimer itself.
     */
    private long mCountDownInterval = 1000;
    private FinishDelegate mFinishDelegate;
    private CountDownTimer mTimer;

    public interface FinishDelegate {
        void onFinish();
    }

    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        mCountDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        mFinishDelegate = finishDelegate;
        return this;
    }

    public CountDownTimerUtils start() {
        // The fields are read when the posted block runs, not when start() is called, so a setter
        // called right after start() still applies.
        MAIN.post(() -> {
            if (mTimer != null) {
                // Cancelling the old timer first makes a second start() restart the countdown
                // rather than leave two running.
                mTimer.cancel();
            }
            mTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (mFinishDelegate != null) {
                        mFinishDelegate.onFinish();
                    }
                }
            }.start();
        });
        return this;
    }

    public void cancel() {
        MAIN.post(() -> {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        });
    }
}
