/*
 * Wraps one child placed inside a ViewPager2 and decides, touch by touch, whether the nearest
 * ViewPager2 ancestor may take over the gesture. onInterceptTouchEvent passes each event to
 * requestParentIntercept before the normal FrameLayout handling. On down it records the start
 * point and stops ancestors from intercepting. On move, once the weighted distance passes the
 * touch slop, it lets ancestors intercept gestures across the pager's axis and keeps them blocked
 * for gestures along it, because the child is treated as always able to scroll.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Walks up the parent chain on every access until it finds a ViewPager2, and returns null if
     * no ancestor is one; in that case requestParentIntercept does nothing.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    // Always treats the child as able to scroll in any direction
    private fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        return true
    }

    private fun requestParentIntercept(event: MotionEvent) {
        parentViewPager?.let { viewPager ->
            val orientation = viewPager.orientation

            if (!canScrollInDirection(orientation, -1F) && !canScrollInDirection(
                    orientation,
                    1F
                )
            ) {
                return
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = event.x
                    initialY = event.y
                    // Down always blocks interception first, so no ancestor can claim the gesture
                    // before its direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.x - initialX
                    val dy = event.y - initialY

                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // Movement along the pager's axis is halved: with a horizontal pager, dx 40
                    // and dy 30 give scaledDx 20 and scaledDy 30, so the gesture counts as
                    // perpendicular.
                    val scaledDx = dx.absoluteValue * if (isVpHorizontal) 0.5f else 1f
                    val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else 0.5f

                    // While both weighted distances stay within the slop nothing changes, so the
                    // block set on down stays in place.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // This is true exactly when the dominant weighted axis runs across the
                        // pager, which is vertical for a horizontal pager and horizontal for a
                        // vertical one.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // Gesture is perpendicular, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Gesture is parallel, query child if movement in that direction is possible
                            val movementDir = if (isVpHorizontal) dx else dy
                            if (canScrollInDirection(orientation, movementDir)) {
                                // Child can scroll, disallow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Child cannot scroll, allow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The intercept decision itself is left to FrameLayout; this override only sets the ancestors'
     * permission before it.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        requestParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
