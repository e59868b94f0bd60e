/*
 * Robolectric test that opens CollectionPageActivity for collection 201 at feed 20101 against the
 * test application's backend. It waits until the page fragment's adapter holds three episodes,
 * then checks that the first episode's player fragment carries feed 20101 and starts playing. It
 * then asks for one more page and checks that the list is unchanged once loading reports finished.
 * Each wait uses HomeContentContainerTest.await, which pumps the main looper until the condition
 * holds or ten seconds pass.
 */
package com.zennora.reader.jinshu.homepage;

import static com.zennora.reader.jinshu.homepage.HomeContentContainerTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.homepage.data.bean.ContentCollectionBean;
import com.zennora.reader.jinshu.homepage.ui.CollectionPageActivity;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionVideoPlayFragment;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class CollectionPageTest {

    @Test
    public void aCollectionPageOpensWithItsEpisodesAndPlaysTheFirst() throws Exception {
        String url = "https://video.example/201/1.mp4";
        // The shadowed MediaMetadataRetriever has no real media to read, so a duration of 15000 ms
        // is registered for the episode URL. Without it the retriever has no duration for that
        // source.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, Collections.emptyMap()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        // Only collection_id and position_order are given, so Gson leaves every other field of the
        // bean at its default.
        ContentCollectionBean collection = new Gson().fromJson("{\"collection_id\":201,\"position_order\":1}", ContentCollectionBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionPageActivity.class)
                .putExtra("extra_feed_id", 20101L).putExtra("collection_page_bean", collection);
        CollectionPageActivity activity = Robolectric.buildActivity(CollectionPageActivity.class, intent).setup().get();
        CollectionPageFragment page = (CollectionPageFragment) activity.getSupportFragmentManager().getFragments().get(0);

        await(() -> page.adapter.getItemCount() == 3);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so this
        // lookup finds the fragment for position 0 once it is attached.
        await(() -> page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0)) != null);
        CollectionVideoPlayFragment episode = (CollectionVideoPlayFragment) page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0));
        assertEquals(20101L, episode.contentBean.feedId);
        await(() -> episode.videoView.isPlaying());

        page.onLoadMore(null); // past the last episode: nothing more, the list stays as it is
        await(() -> page.viewStates.loadMoreFinished.get());
        assertEquals(3, page.adapter.getItemCount());
    }
}
