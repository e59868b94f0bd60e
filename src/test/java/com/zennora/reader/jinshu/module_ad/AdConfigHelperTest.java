/*
 * Serves one canned ad config from a MockWebServer and points the shared Retrofit instance at it.
 * It then checks three things: that AdConfigHelper requests the config, that the getters expose
 * its fields, and that the config is written to the MMKV-backed cache. The fetch finishes
 * asynchronously, so the test polls the main looper until adConfig is set.
 */
package com.zennora.reader.jinshu.module_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AdConfigHelperTest {

    @Test
    public void configFetchedFromTheBackendIsAppliedAndCached() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // MMKVUtils needs initialising because loadCachedConfig, asserted last, reads what
        // fetchConfig stored, and ShadowMMKV from the @Config class backs that store.
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{\"reader_banner_ad\":{\"on_off\":1,\"no_ad_chapters\":5},"
                    + "\"ad_openscreen_info\":{\"cold_status\":0,\"hot_status\":1,\"hot_timeout\":60000}}}"));
            // getInstance runs first so that RetrofitClient.retrofit exists before it is rebuilt
            // with the mock server's base URL. Every later request in this test goes to that
            // server.
            RetrofitClient.getInstance();
            RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build();
            AdConfigHelper helper = AdConfigHelper.getInstance();
            // The helper is a singleton, so a config left by an earlier test is cleared here;
            // otherwise the wait loop below would end at once.
            helper.adConfig = null;

            helper.fetchConfig();

            assertEquals("/v3/ad/conf", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            // Polls for up to 10 seconds, idling the main looper on each pass so that posted
            // results get delivered. The assertions then read cold_status 0 as cold open screen
            // off and hot_timeout as 60000.
            for (long end = System.currentTimeMillis() + 10000; helper.adConfig == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(helper.isReaderBannerEnabled());
            assertEquals(5, helper.getReaderBannerNoAdChapters());
            assertFalse(helper.isColdOpenScreenEnabled());
            assertEquals(60000, helper.getHotTimeout());
            assertEquals(5, helper.loadCachedConfig().getReader_banner_ad().getNo_ad_chapters());
        }
    }
}
