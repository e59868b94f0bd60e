/*
 * Checks that an ExpandableTextView set not to handle taps itself lets a tap reach its parent list
 * item's click listener. A real down and up sequence is dispatched to the parent instead of
 * calling performClick, so the text view's own touch handling decides where the tap ends up.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.expand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ExpandableTextViewTest {

    @Test
    public void aTapOnTextThatDoesNotHandleTapsReachesTheListItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout item = new FrameLayout(activity);
        AtomicInteger itemClicks = new AtomicInteger();
        item.setOnClickListener(v -> itemClicks.incrementAndGet());
        ExpandableTextView text = new ExpandableTextView(activity);
        text.setContent("一句推荐语");
        // With setNeedSelf(false), the text view is expected to leave the tap to its parent.
        text.setNeedSelf(false);
        item.addView(text, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(item);
        shadowOf(Looper.getMainLooper()).idle();

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, inside the 200 by 100 child, form a
        // single tap.
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, itemClicks.get());
    }
}
