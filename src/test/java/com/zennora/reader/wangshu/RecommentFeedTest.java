/*
 * Checks the recommendation feed against the local backend. The ad SDK starts and fetches the ad
 * config. The test sets the theater draw-ad rate to 1, hosts RecommentFragment in a bare activity,
 * and checks the first page of dramas and the drama row over the playing item. Moving on with
 * selectNext must then insert a draw-ad entry and show it as an AdDrawFragment page.
 */
package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdOptions;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.jinshu.module_ad.strategy.profile.ProfileProperties;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.fragment.AdDrawFragment;
import com.zennora.reader.wangshu.ui.fragment.RecommentFragment;
import com.zennora.reader.wangshu.ui.fragment.VideoPlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class RecommentFeedTest {

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms per round. It asserts
     * at the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each child fragment "f" plus the item id.
     */
    private static Fragment page(RecommentFragment feed, int position) {
        return feed.getChildFragmentManager().findFragmentByTag("f" + feed.adapter.getItemId(position));
    }

    @Test
    public void theFeedShowsTheBackendsDramasAndADrawAdPageWhereTheConfigPutsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdConfigHelper config = AdConfigHelper.getInstance();
        // Clearing the shared config makes the non-null check below prove that this init fetched a
        // new one.
        config.adConfig = null;
        LianAdSdk.init(app, "u1", new AdOptions.Builder().setPkgName(app.getPackageName()).build());
        await(() -> TTAdSdk.isInitSuccess() && new ProfileProperties(app).getDspAdSlotInfo("m-66") != null && config.adConfig != null);
        // Rate 1 makes the feed insert a draw-ad entry right after the next drama selected.
        config.adConfig.getAd_draw_config().theaterRecommentRate = 1;

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecommentFragment feed = RecommentFragment.newInstance(1, false);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, feed).commitNow();
        await(() -> feed.adapter.getItemCount() > 0);
        assertEquals(10, feed.adapter.getItemCount()); // the first page of ten dramas
        assertEquals(201, feed.adapter.getData().get(0).collectionId);
        // The first page must be a playing drama and the scene-66 ad must be cached before an ad
        // page can be inserted.
        await(() -> page(feed, 0) instanceof VideoPlayFragment && AdDrawCacheManager.getInstance().hasCachedAd("66"));
        // the drama row shows over the playing drama (not only while the seek bar is dragged); a tap opens the drama
        View drama = page(feed, 0).requireView();
        assertEquals("逆袭归来 · 第1集 · 全3集", ((TextView) drama.findViewById(R.id.tv_recomment_bottom_collection_title)).getText().toString());
        assertTrue(drama.findViewById(R.id.tv_recomment_bottom_collection_title).isShown() && drama.findViewById(R.id.layout_collection).isShown());
        // A click on the row's background must open the drama's player page.
        drama.findViewById(R.id.iv_recomment_bottom_collection_bg).performClick();
        assertEquals(CollectionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        feed.selectNext(0);
        // Moving off index 0 inserts the ad entry, taking 10 items to 11. The new entry at index 2
        // has itemType 0.
        await(() -> feed.adapter.getItemCount() == 11);
        assertEquals(0, feed.adapter.getData().get(2).itemType);
        feed.selectNext(1);
        // Moving on from index 1 reaches index 2, which is now shown as the draw-ad page.
        await(() -> page(feed, 2) instanceof AdDrawFragment);
    }
}
