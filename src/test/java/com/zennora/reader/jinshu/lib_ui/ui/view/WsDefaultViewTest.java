/*
 * Drives WsDefaultView through two display types and checks which child views each one shows and
 * whether the click callback fires. Utils is initialised with the Robolectric application before
 * the view is created.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WsDefaultViewTest {

    @Test
    public void wangshuEmptyStatesShowTheEmptyTipAndErrorStatesRetry() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WsDefaultView view = new WsDefaultView(activity);
        AtomicInteger retries = new AtomicInteger();
        view.setClickCallback(retries::incrementAndGet);
        view.setEmptyDataTips("暂无订单记录~");

        // Type 5 is expected to show the text passed to setEmptyDataTips, with both the loading
        // animation and the action button hidden. A tap on that text must not count as a retry.
        view.showDefaultType(5);
        assertEquals("暂无订单记录~", view.wsBinding.defaultPageText.getText().toString());
        assertEquals(View.GONE, view.wsBinding.loadingAnimation.getVisibility());
        assertEquals(View.GONE, view.wsBinding.actionButton.getVisibility());
        view.wsBinding.defaultPageText.performClick();
        assertEquals(0, retries.get());

        // Type 4 brings up the action button. One tap calls the callback once and replaces the
        // button with the loading animation.
        view.showDefaultType(4);
        view.wsBinding.actionButton.performClick();
        assertEquals(1, retries.get());
        assertEquals(View.VISIBLE, view.wsBinding.loadingAnimation.getVisibility());
        assertEquals(View.GONE, view.wsBinding.actionButton.getVisibility());
    }
}
