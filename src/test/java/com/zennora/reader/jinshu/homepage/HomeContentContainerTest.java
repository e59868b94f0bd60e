package com.zennora.reader.jinshu.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageVideoFragment;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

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

    @Test
    public void theContentContainerShowsTheFeedFromTheBackend() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomePageContentContainerFragment container = HomePageContentContainerFragment.newInstance(0, 0);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, container).commitNow();

        await(() -> container.adapter.getItemCount() > 0);
        assertFalse(container.states.emptyShown.get());
        await(() -> container.getChildFragmentManager().findFragmentByTag("f" + container.adapter.getItemId(0)) != null);
        Fragment page = container.getChildFragmentManager().findFragmentByTag("f" + container.adapter.getItemId(0));
        HomePageVideoFragment card = (HomePageVideoFragment) page;
        assertEquals(container.adapter.contentList.get(0).feedId, card.contentBean.feedId);
        await(() -> card.videoStates.mediaPlayInfo.get() != null);
        assertEquals(card.contentBean.mVideoBean.mShortVideoBean.get(0).videoUrl, card.videoStates.mediaPlayInfo.get().url);
    }
}
