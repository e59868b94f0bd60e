/*
 * Checks drama favourites across the local database and the backend. firstFeedDrama signs in a
 * guest and takes the first drama of the feed's first page. The first test follows it both locally
 * and on the server, lists it through FavoriteRequest, then removes it from both. The second
 * follows it only on the server and expects an empty favourites page to fill itself from the
 * server and save the drama locally. The last checks that pull-to-refresh stays enabled after the
 * tab is hidden and shown again.
 */
package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.database.repository.TheaterFavriteDbRepository;
import com.zennora.reader.wangshu.domain.request.FavoriteRequest;
import com.zennora.reader.wangshu.domain.request.RecommentRequester;
import com.zennora.reader.wangshu.domain.request.VideoPlayRequester;
import com.zennora.reader.wangshu.ui.fragment.FavoriteFragment;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class TheaterFavoriteTest {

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

    private static int localCount() {
        try {
            // The count is read on a separate thread and the test blocks on get() for the result.
            // Any failure there becomes an assertion error.
            return Executors.newSingleThreadExecutor().submit(() -> TheaterFavriteDbRepository.getInstance().getFavoriteCount()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean onServer(long collectionId) {
        // True when any favourite record the backend holds names this collection id.
        return BackendServer.records("favorites").stream().anyMatch(r -> r.get("collection_id").getAsLong() == collectionId);
    }

    private static RecommentContentBean firstFeedDrama() throws Exception {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        RecommentRequester feed = new RecommentRequester();
        List<Pair<Integer, DataResult<List<RecommentContentBean>>>> pages = new CopyOnWriteArrayList<>();
        // observeForever needs no lifecycle owner, so results are collected without a UI.
        feed.getRecommentResult().observeForever(pages::add);
        feed.loadFirstPage(1);
        await(() -> !pages.isEmpty());
        // Each emission pairs a page number with the result. The first must be page 1.
        assertEquals(1, (int) pages.get(0).first);
        RecommentContentBean drama = pages.get(0).second.getData().get(0);
        // Item type 4 marks a drama entry. An ad or other entry here would break the follow steps.
        assertEquals(4, drama.itemType);
        // The title is compared with the local list later, so it must not be empty.
        assertFalse(drama.collectionTitle.isEmpty());
        return drama;
    }

    @Test
    public void aDramaFollowedFromTheFeedIsListedAndRemoved() throws Exception {
        RecommentContentBean drama = firstFeedDrama();
        // Saves the drama locally first, then sends the follow to the server. The wait requires
        // both to land.
        SaveFavoriteDetailUtils.saveRecommendFavorite(drama);
        new VideoPlayRequester().collectAndNotify(drama.collectionId, drama.feedId, drama.positionOrder);
        await(() -> onServer(drama.collectionId) && localCount() == 1);

        FavoriteRequest request = new FavoriteRequest();
        List<DataResult<List<CollectionDetailEntity>>> listed = new CopyOnWriteArrayList<>();
        request.getRefreshResult().observeForever(listed::add);
        // refresh emits the local favourites list once through the refresh result.
        request.refresh();
        await(() -> !listed.isEmpty());
        List<CollectionDetailEntity> favorites = listed.get(0).getData();
        assertEquals(1, favorites.size());
        assertEquals(drama.collectionId, favorites.get(0).collectionId);
        assertEquals(drama.collectionTitle, favorites.get(0).title);

        List<DataResult<Boolean>> removed = new CopyOnWriteArrayList<>();
        request.getRemoveResult().observeForever(removed::add);
        // deleteIds runs before removeFavorites. Afterwards the server record and the local row
        // must both be gone.
        request.deleteIds(favorites);
        request.removeFavorites(favorites);
        await(() -> !removed.isEmpty() && !onServer(drama.collectionId));
        // The removal result must report success.
        assertTrue(removed.get(0).getData());
        assertEquals(0, localCount());
    }

    @Test
    public void theServersFollowsFillTheEmptyFavouritesPage() throws Exception {
        RecommentContentBean drama = firstFeedDrama();
        new VideoPlayRequester().collectAndNotify(drama.collectionId, drama.feedId, drama.positionOrder);
        await(() -> onServer(drama.collectionId));
        // Only the server knows the follow. The local table is still empty.
        assertEquals(0, localCount());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FavoriteFragment page = FavoriteFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        // With no local rows, the page fills from the server's follows. The saved row brings the
        // local count to 1.
        await(() -> page.adapter.getItemCount() == 1);
        assertEquals(drama.collectionId, page.adapter.getItem(0).collectionId);
        assertEquals(1, localCount());
    }

    @Test
    public void pullToRefreshStillWorksAfterTheTabWasLeftAndShownAgain() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FavoriteFragment page = FavoriteFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        // Hiding then showing the fragment mimics leaving the tab and coming back.
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.refreshLayout.isEnabled());
    }
}
