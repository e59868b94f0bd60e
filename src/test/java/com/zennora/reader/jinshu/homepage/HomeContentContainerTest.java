package com.zennora.reader.jinshu.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageVideoFragment;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class HomeContentContainerTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static HomePageContentContainerFragment open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomePageContentContainerFragment container = HomePageContentContainerFragment.newInstance(0, 0);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, container).commitNow();
        return container;
    }

    @Test
    public void theContentContainerShowsTheFeedFromTheBackend() throws Exception {
        HomePageContentContainerFragment container = open();

        await(() -> container.adapter.getItemCount() > 0);
        assertFalse(container.states.emptyShown.get());
        await(() -> container.getChildFragmentManager().findFragmentByTag("f" + container.adapter.getItemId(0)) != null);
        Fragment page = container.getChildFragmentManager().findFragmentByTag("f" + container.adapter.getItemId(0));
        HomePageVideoFragment card = (HomePageVideoFragment) page;
        assertEquals(container.adapter.contentList.get(0).feedId, card.contentBean.feedId);
        await(() -> card.videoStates.mediaPlayInfo.get() != null);
        assertEquals(card.contentBean.mVideoBean.mShortVideoBean.get(0).videoUrl, card.videoStates.mediaPlayInfo.get().url);
    }

    @Test
    public void nearTheEndOfTheFeedTheNextPageIsAppended() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String page = request.getBody().readUtf8().contains("\"page\":2") ? "3" : "1";
                int next = Integer.parseInt(page) + 1;
                return new MockResponse().setBody("{\"code\":0,\"result\":[{\"feed_id\":" + page + ",\"feed_type\":1},{\"feed_id\":" + next + ",\"feed_type\":1}]}");
            }
        });
        server.start();
        RetrofitClient.getInstance();
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build();
        HomePageContentContainerFragment container = open();
        // Two items: the first page shown is already within five of the end.
        await(() -> container.adapter.getItemCount() == 4);
        assertEquals(1L, container.adapter.contentList.get(0).feedId);
        assertEquals(4L, container.adapter.contentList.get(3).feedId);
        ((ViewPager2) container.requireView().findViewById(R.id.view_pager)).setCurrentItem(3, false);
        await(() -> container.getChildFragmentManager().findFragmentByTag("f" + container.adapter.getItemId(3)) != null);
        server.shutdown();
    }
}
