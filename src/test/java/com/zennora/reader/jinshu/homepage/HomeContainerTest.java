/*
 * Robolectric tests of the home tab container when the tab config endpoint answers 500. The
 * container fragment falls back to its retry page, and HomeContainerRequester falls back to the
 * tabs it loaded last. Each test repoints the static RetrofitClient.retrofit at a local
 * MockWebServer, so requests after that get the server's queued replies. Every wait pumps the main
 * looper every 20 ms for up to ten seconds.
 */
package com.zennora.reader.jinshu.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zennora.reader.jinshu.homepage.data.bean.HomeTabBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContainerRequester;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class HomeContainerTest {

    @Test
    public void withoutTabsOrACachedListTheRetryPageShowsAndRetryAsksAgain() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two failing replies are queued: one for the load made when the fragment opens and one
        // for the retry.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        // Rebuilding from the existing retrofit keeps its converters and call adapters and changes
        // only the base URL.
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomePageHomeContainerFragment fragment = new HomePageHomeContainerFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();

        // The loop ends once selectedState turns true or ten seconds pass. No assertion follows
        // it, so a timeout shows up as a failure of the visibility checks below.
        for (long end = System.currentTimeMillis() + 10000; !fragment.states.selectedState.get() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        CommonDefaultView page = fragment.requireView().findViewById(R.id.default_view);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(CommonDefaultView.CommonShowType.TYPE_ENTRY, page.showType);

        fragment.onRetry();
        // takeRequest returns requests in arrival order and blocks until one is there. The first
        // is the load made on open, and the second is the one onRetry sent.
        assertEquals("/v3/home/conf", server.takeRequest().getPath());
        assertEquals("/v3/home/conf", server.takeRequest().getPath());
        server.shutdown();
    }

    /**
     * Loads tabs through a fresh requester and fails unless the result reports success.
     * observeForever lets the LiveData deliver without a lifecycle owner, and the observer is
     * never removed.
     */
    private static List<HomeTabBean> loadTabs() throws Exception {
        HomeContainerRequester requester = new HomeContainerRequester();
        AtomicReference<DataResult<List<HomeTabBean>>> got = new AtomicReference<>();
        requester.getTabResult().observeForever(got::set);
        requester.loadTabs();
        for (long end = System.currentTimeMillis() + 10000; got.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(got.get().getStatus().isSuccess());
        return got.get().getData();
    }

    @Test
    public void whenTheTabConfigFailsTheLastLoadedTabsAreUsed() throws Exception {
        // This first load goes to the test application's backend and succeeds, which gives the
        // later failing load a list to fall back on.
        assertEquals("推荐", loadTabs().get(0).tabName);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build();

        List<HomeTabBean> cached = loadTabs();
        // Exactly one request shows that the failing load asked the server once, without retrying,
        // before returning the earlier tabs.
        assertEquals(1, server.getRequestCount());
        assertEquals(2, cached.size());
        // The fallback list comes back with its first tab marked selected (isSelected 1).
        assertEquals(1, cached.get(0).isSelected);
        server.shutdown();
    }
}
