package com.zennora.reader.jinshu.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class HomeContainerTest {

    @Test
    public void withoutTabsOrACachedListTheRetryPageShowsAndRetryAsksAgain() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomePageHomeContainerFragment fragment = new HomePageHomeContainerFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();

        for (long end = System.currentTimeMillis() + 10000; !fragment.states.selectedState.get() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        CommonDefaultView page = fragment.requireView().findViewById(R.id.default_view);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(CommonDefaultView.CommonShowType.TYPE_ENTRY, page.showType);

        fragment.onRetry();
        assertEquals("/v3/home/conf", server.takeRequest().getPath());
        assertEquals("/v3/home/conf", server.takeRequest().getPath());
        server.shutdown();
    }
}
