/*
 * Drives SearchActivity under Robolectric against the test backend application, with MMKV replaced
 * by ShadowMMKV. The tests check four things: a search key in the launch intent fills the first
 * result page; the favour button on a result row reaches the backend's favorites records; a
 * collect-status broadcast flips a shown match; and the history keeps words newest first without
 * duplicates. open starts the activity, and await pumps the main looper until a background result
 * has been delivered.
 */
package com.zennora.reader.jinshu.module_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;


import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean;
import com.zennora.reader.jinshu.module_search.ui.SearchActivity;
import com.zennora.reader.jinshu.module_search.ui.fragment.SearchResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class SearchActivityTest {

    /**
     * Sets the video-tab flag before the activity is built, so setup already sees it. setup() runs
     * create, start and resume, so the result fragments exist when this returns.
     */
    private static SearchActivity open(String keyword) {
        MMKVUtils.getInstance().putBoolean("mmkv_key_tab_video_show", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_key", keyword);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper so results posted from network
     * threads get delivered, then sleeps 20 ms so those threads can progress. The final assertTrue
     * fails the test once the deadline passes without the condition holding.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aSearchKeyShowsTheMatchingDramaOnTheResultTab() throws Exception {
        SearchActivity activity = open("逆袭");
        SearchResultFragment page = activity.resultFragments.get(0);
        // Results arrive asynchronously, so the match list is still empty right after open
        // returns.
        await(() -> !page.matches.isEmpty());
        // The adapter holds general items, and the cast expects the first row to be a Match.
        SearchResultBean.Match match = (SearchResultBean.Match) page.adapter.getItems().get(0);
        assertEquals("逆袭归来", match.getCollection_name());
        assertEquals("video", match.getType());
        assertTrue(activity.mSearchStates.showResult.get());
    }

    @Test
    public void theFavourButtonOfAResultAddsTheDramaToTheFavourites() throws Exception {
        SearchResultFragment page = open("错嫁").resultFragments.get(0);
        await(() -> !page.matches.isEmpty());
        RecyclerView list = page.getView().findViewById(R.id.result_rv);
        // The view holder for row 0 exists only after the RecyclerView has laid out that row.
        // Otherwise findViewHolderForAdapterPosition returns null.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favor_ll).performClick();

        // The first match flips to favoured only after the backend answers. The backend record is
        // then expected to carry collection id "202" for that match.
        await(() -> page.matches.get(0).getIs_collect() == 1);
        assertTrue(BackendServer.records("favorites").stream().anyMatch(r -> "202".equals(r.get("collection_id").getAsString())));
    }

    @Test
    public void aDramaFavouredOrNotOnAnotherPageShowsSoOnTheResults() throws Exception {
        SearchResultFragment page = open("逆袭").resultFragments.get(0);
        await(() -> !page.matches.isEmpty());
        SearchResultBean.Match match = page.matches.get(0);
        int favoured = match.getIs_collect();
        // Sends the opposite of the current state. For example, favoured 0 sends IS_COLLECT_KEY
        // true, and the match should then read 1 - 0 = 1. The id is sent as a long parsed from the
        // match's string id.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("com.action.video.collect.status.change")
                .putExtra("COLLECT_ID_KEY", Long.parseLong(match.getCollection_id())).putExtra("IS_COLLECT_KEY", favoured == 0));
        // Local broadcasts are handled on the main looper, so one idle is enough before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1 - favoured, match.getIs_collect());
    }

    @Test
    public void aSearchWithoutTheVideoTabKeepsTheWordInTheHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_key", "逆袭");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("逆袭"), activity.loadHistory());
    }

    @Test
    public void deletingAShownHistoryWordKeepsTheHiddenOnes() {
        SearchActivity activity = open("逆袭");
        // After the three searches the history reads 山河, 错嫁, 逆袭, newest first.
        activity.search("错嫁");
        activity.search("山河");
        activity.findViewById(R.id.clear_key_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = activity.findViewById(R.id.history_rv);
        // Row 0 holds the newest word, 山河. The expected list shows that only that word is removed.
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_history_iv).performClick();
        assertEquals(Arrays.asList("错嫁", "逆袭"), activity.loadHistory());
    }

    @Test
    public void searchingAgainMovesTheWordToTheFrontOfTheHistory() {
        // Searching a word already present moves it to the front instead of adding it twice. [逆袭]
        // becomes [错嫁, 逆袭] and then [逆袭, 错嫁].
        SearchActivity activity = open("逆袭");
        activity.search("错嫁");
        activity.search("逆袭");
        assertEquals(Arrays.asList("逆袭", "错嫁"), activity.loadHistory());
    }
}
