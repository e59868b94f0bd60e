/*
 * Watches a RecyclerView's scrolling and, while a fling is settling, sends it a synthetic
 * ACTION_CANCEL touch 20 ms after the latest scroll step. attachRecyclerView stores the view and
 * registers scrollListener. The listener records the scroll state and reposts cancelTouchRunnable,
 * and both share the scrollState and recyclerView fields. release unregisters and nulls handler,
 * listener and view, so a later attach registers nothing.
 */
package com.zennora.reader.jinshu.module_comment.utils;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil  {

    public RecyclerView recyclerView;
    /**
     * -1 means no scroll state reported yet; it is reset to -1 whenever a cancel is sent.
     */
    public int scrollState = -1;
    public Handler handler = new Handler();
    public final Runnable cancelTouchRunnable = new Runnable() {
        @Override
        public void run() {
            if (recyclerView != null){
                // Clearing the state first stops onScrolled from reposting until a new state
                // change reports settling again.
                scrollState = -1;
                // 发送取消事件
                MotionEvent cancelEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL,
                        0, 0, 0);
                // The cancel makes the view drop any touch gesture still in progress at that
                // moment.
                recyclerView.dispatchTouchEvent(cancelEvent);
            }

        }
    };
    public RecyclerView.OnScrollListener  scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Removing first keeps at most one pending cancel; it fires 20 ms after the latest
            // settling scroll step unless another step arrives sooner.
            if (handler != null && cancelTouchRunnable != null){
                // 延迟发送取消事件
                handler.removeCallbacks(cancelTouchRunnable);
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING){
                    handler.postDelayed(cancelTouchRunnable, 20);
                }

            }


        }
    };



    public void release() {
        if (handler != null && cancelTouchRunnable != null) {
            handler.removeCallbacks(cancelTouchRunnable);
            handler = null;
        }
        if (recyclerView != null && scrollListener != null){
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView = null;
            scrollListener = null;
        }

    }

    /**
     * Requires a non-null view; after release, scrollListener is null, so the view is stored but
     * not listened to.
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (scrollListener != null){
            recyclerView.addOnScrollListener(scrollListener);
        }

    }
}
