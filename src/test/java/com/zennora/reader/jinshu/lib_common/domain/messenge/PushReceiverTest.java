/*
 * Robolectric test that, after privacy consent, a push client id is saved under
 * mmkv_key_push_client_id and posted to /v3/push/clientId. Its App is a plain ReaderApplication
 * with no backend connected. RetrofitClient.retrofit points at a MockWebServer holding one empty
 * reply for the upload and is restored at the end.
 */
package com.zennora.reader.jinshu.lib_common.domain.messenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
@Config(application = PushReceiverTest.App.class, shadows = ShadowMMKV.class)
public class PushReceiverTest {
    public static class App extends ReaderApplication {
    }

    @Test
    public void pushIdFromSdkIsSavedAndUploadedAfterConsent() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.start();
        RetrofitClient.getInstance();
        // The original retrofit is kept so it can be put back afterwards. It is not restored if an
        // assertion fails first.
        Retrofit retrofit = RetrofitClient.retrofit;
        RetrofitClient.retrofit = retrofit.newBuilder().baseUrl(server.url("/")).build();
        ShadowProcess.setPid(4242);

        ReaderApplication.getInstance().initAfterPrivacyAgreed();
        // Idling runs the main-looper work that consent queued. The upload itself is awaited below
        // with a time limit.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(MMKVUtils.getInstance().getString("mmkv_key_push_client_id").isEmpty());
        // takeRequest waits up to ten seconds and returns null if no request came, so a missing
        // upload fails on getPath with a NullPointerException.
        RecordedRequest upload = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v3/push/clientId", upload.getPath());
        RetrofitClient.retrofit = retrofit;
        server.shutdown();
    }
}
