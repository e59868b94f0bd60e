/*
 * Checks the debounce window of NoDoubleClickListener using Robolectric's controllable
 * SystemClock. A click 499 ms after an accepted click is dropped, and a click 500 ms after it
 * passes. The dropped click does not restart the window.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NoDoubleClickListenerTest {
    private int clicks;

    @Test
    public void secondClickWithinWindowIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clicks++;
            }
        });
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        view.performClick();
        assertEquals(1, clicks);
        // One more millisecond makes 500 ms since the first accepted click, even though it is only
        // 1 ms after the dropped one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks);
    }
}
