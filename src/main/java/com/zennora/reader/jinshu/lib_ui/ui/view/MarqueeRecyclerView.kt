/*
 * Scrolls a RecyclerView sideways by itself in small steps and pauses when the user touches it. A
 * private Runnable scrolls 1.4 dp converted to pixels and posts itself again after 10 ms, as long
 * as both scrollEnabled and autoScrolling are true. startAutoScroll sets both flags and posts the
 * task. stopAutoScroll clears only autoScrolling and removes any pending post. An item touch
 * listener stops scrolling on touch down and restarts it on up, cancel or outside events.
 * Attaching to the window and ON_RESUME start it, while detaching and ON_PAUSE stop it; the
 * lifecycle methods run only once the view observes a Lifecycle.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils

import java.lang.ref.WeakReference

class MarqueeRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : RecyclerView(context, attrs), LifecycleObserver {
    var TAG = "MarqueeRecyclerView"

    /**
     * 页面自动滚动相关，是否滚动
     */
    private var autoScrolling: Boolean = false

    /**
     * 用于自动滚动开始，避免误触开启自动滚动
     */
    private var scrollEnabled: Boolean = false // 默认不滚动

    private var touchSlop: Int = 0
    var eventCancelResume = false
    var move_x = 0F
    var move_y = 0F
    /**
     * Created on first use and then reused, so startAutoScroll, stopAutoScroll and the task's own
     * re-post all refer to one Runnable instance, which is what lets removeCallbacks cancel a
     * pending post.
     */
    private val autoPollTask by lazy {
        AutoPollTask(this)
    }

    /**
     * 系统状态
     */
    private var savedState: Parcelable? = null

    /**
     * Expose the two private flags to the nested AutoPollTask and the touch listener, which both
     * receive the view as an argument.
     */
    companion object {
        fun isScrollEnabled(mRecyclerView: MarqueeRecyclerView): Boolean {
            return mRecyclerView.scrollEnabled
        }

        fun isAutoScrolling(mRecyclerView: MarqueeRecyclerView): Boolean {
            return mRecyclerView.autoScrolling
        }
    }

    init {
        // The listener only watches gestures: every branch returns false, so it never claims a
        // touch and RecyclerView's own dragging still works.
        addOnItemTouchListener(object : OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    // Scrolling restarts here and on cancel or up only if scrollEnabled is set;
                    // the first startAutoScroll call sets it and nothing clears it afterwards.
                    MotionEvent.ACTION_OUTSIDE -> {
                        if (isScrollEnabled(this@MarqueeRecyclerView)) {
                            startAutoScroll()
                        }
                        Log.d(TAG, "onInterceptTouchEvent: ACTION_OUTSIDE")
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // 手动触摸后，自动运行停止
                        move_x = e.x
                        move_y = e.y

                        // 自动停止
                        if (isAutoScrolling(this@MarqueeRecyclerView)) {
                            // Touch down halts the auto-scroll so a manual drag is not mixed with
                            // the 1.4 dp steps; it resumes on up or cancel.
                            stopAutoScroll()
                        }
                        if (rv.childCount > 0)
                            Log.d(TAG, "onInterceptTouchEvent: ACTION_DOWN++" + rv.childCount)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        if (isScrollEnabled(this@MarqueeRecyclerView)) {
                            startAutoScroll()
                        }
                        Log.d(TAG, "onInterceptTouchEvent: ACTION_CANCEL -> " + e.x + " , " + e.y)
                    }
                    MotionEvent.ACTION_UP -> {
                        if (isScrollEnabled(this@MarqueeRecyclerView)) {
                            startAutoScroll()
                        }
                        Log.d(TAG, "onInterceptTouchEvent: ACTION_UP")
                        return false
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

        })
        // 配置
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    private class AutoPollTask internal constructor(reference: MarqueeRecyclerView) : Runnable {
        /**
         * The view is held weakly, so a queued post does not by itself keep the view reachable.
         */
        private val viewRef: WeakReference<MarqueeRecyclerView> = WeakReference(reference)

        override fun run() {
            val recyclerView: MarqueeRecyclerView? = viewRef.get()
            // Both flags are checked again on every tick, so a run that fires after stopAutoScroll
            // ends without scrolling or posting again.
            if (recyclerView != null && isAutoScrolling(recyclerView) && isScrollEnabled(recyclerView)) {
                try {
                    // At 1.4 dp per 10 ms tick the speed is at most about 140 dp per second, and
                    // slower when frames or the handler lag.
                    recyclerView.scrollBy(ScreenUtils.dpToPx(1.4F), 0)
                    // Posting the same lazy instance again keeps a single chain of callbacks,
                    // which stopAutoScroll can remove.
                    recyclerView.postDelayed(recyclerView.autoPollTask, 10)
                } catch (e: Exception) {
                    Log.e("MarqueeRecyclerView", "Exception : stop!!! - > $e")
                    // Any failure in a tick removes the pending post and ends the chain, but both
                    // flags keep their values.
                    recyclerView.removeCallbacks(recyclerView.autoPollTask)
                }
            }
        }
    }

    /**
     * 开始自动滚动
     */
    fun startAutoScroll() {
        if (autoScrolling) {
            // Removing the pending post first keeps two chains from running at once, which would
            // double the speed.
            stopAutoScroll() // 移除上次停止时防止postDelayed
        }
        // Setting scrollEnabled here is what arms the touch listener's restart branches.
        scrollEnabled = true
        autoScrolling = true
        Log.e(TAG, "rv -> postDelayed -> 开始滚动")
        // The first step waits 10 ms, the same gap as every later tick.
        postDelayed(autoPollTask, 10)
    }

    /**
     * 停止自动滚动
     */
    fun stopAutoScroll() {
        // Only autoScrolling is cleared; scrollEnabled stays true, so a later up or cancel event
        // can resume scrolling.
        autoScrolling = false
        try {
            removeCallbacks(autoPollTask)
            Log.e(TAG, "rv ->  removeCallbacks -> 停止滚动")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.e(TAG, "rv -> Lifecycle -> onAttachedToWindow")
        // Scrolling starts on every attach, so the view resumes by itself when it is put back into
        // a window.
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        // For a StaggeredGridLayoutManager, its state is captured before super detaches the view
        // and is kept in savedState.
        if (layoutManager is StaggeredGridLayoutManager) {
            val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
            savedState = staggeredGridLayoutManager.onSaveInstanceState() // 保存
        }
        super.onDetachedFromWindow()
        Log.e(
                TAG,
                "rv -> Lifecycle -> onDetachedFromWindow 保存 saveStates  $savedState"
        )
        // Stopping here removes the queued tick, so no chain keeps running for a view that has
        // left the window.
        stopAutoScroll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    /**
     * Once the view observes a Lifecycle, resume and pause mirror attach and detach, so scrolling
     * also halts while the screen is paused even though the view stays attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.d(TAG, "Lifecycle -> onResume")
        startAutoScroll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.d(TAG, "Lifecycle -> onPause")
        stopAutoScroll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, "Lifecycle -> onDestroy")
    }
}
