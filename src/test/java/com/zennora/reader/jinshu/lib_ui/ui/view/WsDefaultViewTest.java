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
    public void retryButtonReloadsOnlyInTheRetryState() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WsDefaultView view = new WsDefaultView(activity);
        AtomicInteger retries = new AtomicInteger();
        view.setClickCallback(retries::incrementAndGet);

        view.showDefaultType(CommonDefaultView.CommonShowType.TYPE_EMPTY);
        assertEquals(View.GONE, view.wsBinding.actionButton.getVisibility());
        view.wsBinding.defaultPageText.performClick();
        assertEquals(0, retries.get());

        view.showDefaultType(CommonDefaultView.CommonShowType.TYPE_ENTRY);
        view.wsBinding.actionButton.performClick();
        assertEquals(1, retries.get());
        assertEquals(View.VISIBLE, view.wsBinding.loadingAnimation.getVisibility());
        assertEquals(View.GONE, view.wsBinding.actionButton.getVisibility());
    }
}
