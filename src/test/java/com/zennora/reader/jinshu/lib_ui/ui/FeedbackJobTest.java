/*
 * Tests the two feedback paths: the not-interested action on the more sheet, and the report form
 * in FeedbackActivity. setUp points the shared RetrofitClient at a MockWebServer, so the report
 * tests see the real request path and body. The not-interested test listens on LiveDataBus under
 * ui_feedback_delete and expects the card's feedId and a closed sheet. The report tests open the
 * page with a feed id extra, pick a type and send. They then use awaitMain to wait for either the
 * done panel or the failure toast, because the reply is only applied once the main looper runs.
 */
package com.zennora.reader.jinshu.lib_ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.lib_ui.databinding.UiActivityFeedbackBindingImpl;
import com.zennora.reader.jinshu.lib_ui.ui.view.FeedbackPopView;
import com.zennora.reader.jinshu.lib_ui.utils.UtilsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FeedbackJobTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        server.start();
        // getInstance first creates the static retrofit field, which is then rebuilt with the mock
        // base URL.
        RetrofitClient.getInstance();
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void notInterestedOnTheMoreSheetDropsTheCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Long> dropped = new ArrayList<>();
        // observeForever needs no lifecycle owner, and every posted id is collected in order.
        LiveDataBus.getInstance().getTypedLiveData("ui_feedback_delete", Long.class).observeForever(dropped::add);
        DiscoverItemBean item = new DiscoverItemBean();
        item.feedId = 42;

        UtilsKt.showFeedbackPop(activity, item);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The sheet is the newest child of the decor view.
        FeedbackPopView pop = (FeedbackPopView) decor.getChildAt(decor.getChildCount() - 1);
        pop.binding.noLoveArea.performClick();
        // Idling the main looper delivers the LiveData post and the dismissal before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(42L), dropped);
        assertFalse(pop.isShow());
    }

    @Test
    public void reportIsPostedAndThePageShowsItsDonePanel() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":\"ok\"}"));
        UiActivityFeedbackBindingImpl binding = openReport(42);

        binding.typeButtonTwo.performClick();
        binding.contentEdit.setText("spam");
        binding.sendButton.performClick();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v2/feed/report", request.getPath());
        // The whole body is compared exactly: feed_id comes from the intent extra, type 2 comes
        // from typeButtonTwo, and content is the typed text.
        assertEquals("{\"feed_id\":42,\"type\":2,\"content\":\"spam\"}", request.getBody().readUtf8());
        // The done panel appears only after the reply is handled, so the test waits instead of
        // asserting at once.
        awaitMain(() -> binding.submitButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.sendButton.getVisibility());
    }

    @Test
    public void rejectedReportKeepsTheForm() throws Exception {
        // A non-zero code counts as a rejection even though the HTTP status is 200.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"message\":\"busy\"}"));
        UiActivityFeedbackBindingImpl binding = openReport(7);

        binding.typeButtonOne.performClick();
        // No text is typed, and the request still goes out, as the next assertion shows.
        binding.sendButton.performClick();

        assertTrue(server.takeRequest(10, TimeUnit.SECONDS) != null);
        awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        // This is the toast the page shows for a rejected report.
        assertEquals("提交失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, binding.sendButton.getVisibility());
        assertEquals(View.GONE, binding.submitButton.getVisibility());
    }

    private UiActivityFeedbackBindingImpl openReport(long feedId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("feedback_feed_id", feedId);
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        return DataBindingUtil.findBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void awaitMain(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Checks every 20 ms for ten seconds, idling the main looper before each check so that
        // queued UI work runs, and throws if the condition never becomes true.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }
}
