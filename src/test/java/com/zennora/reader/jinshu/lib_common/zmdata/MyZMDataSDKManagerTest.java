/*
 * Follows one app_start event from ReaderApplication.initAfterPrivacyAgreed to the report URL and
 * then out of the local event store. The URL in MyZMDataSDKManager is pointed at a MockWebServer
 * before init runs. The request body is read as a JSON array whose first item must be the
 * app_start event with an appId and a device brand. The test then polls PlainEventManager until no
 * event is left. The empty App subclass lets the config name an application class for this test.
 */
package com.zennora.reader.jinshu.lib_common.zmdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.eventstore.EventUris;
import app.eventstore.PlainEventManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyZMDataSDKManagerTest.App.class, shadows = ShadowMMKV.class)
public class MyZMDataSDKManagerTest {
    public static class App extends ReaderApplication {
    }

    @Test
    public void appStartReachesTheReportUrlAsABatchAndIsDeletedLocally() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        try (MockWebServer server = new MockWebServer()) {
            // A bare 200 reply is all the upload needs before the local copy is deleted.
            server.enqueue(new MockResponse().setResponseCode(200));
            // This is set before init so that the first upload already goes to the mock server.
            MyZMDataSDKManager.reportUrl = server.url("/dc/fcompb.pgs").toString();
            app.initAfterPrivacyAgreed();

            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/dc/fcompb.pgs", request.getPath());
            // Events are sent as a JSON array, that is, as a batch.
            JSONObject event = new JSONArray(request.getBody().readUtf8()).getJSONObject(0);
            assertEquals("app_start", event.getString("event"));
            assertTrue(event.getString("appId").startsWith("YOUR_CDA_APP_ID"));
            assertTrue(event.getJSONObject("device").has("brand"));

            PlainEventManager store = new PlainEventManager(app);
            // Polls up to 100 times at 20 ms intervals, about two seconds in total, because the
            // stored event is deleted only after the reply arrives.
            for (int i = 0; i < 100 && store.loadEvents(EventUris.getInstance().eventsUri, 1) != null; i++) {
                Thread.sleep(20);
            }
            assertNull(store.loadEvents(EventUris.getInstance().eventsUri, 1));
        }
    }
}
