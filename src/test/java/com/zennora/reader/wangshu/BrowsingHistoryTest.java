/*
 * Checks that the browsing-history page lists watched dramas newest first. It signs in a guest
 * through OrderHistoryTest's shared helpers, records history for two dramas one after the other
 * against the backend, then opens the page and reads the order of its history list.
 */
package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;

import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.repository.RecommentDataRepository;
import com.zennora.reader.wangshu.ui.activity.BrowsingHistoryActivity;
import com.zennora.reader.wangshu.ui.fragment.CommonCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class BrowsingHistoryTest {

    @Test
    public void theHistoryPageListsWhatWasWatchedNewestFirst() throws Exception {
        OrderHistoryTest.signIn();
        // Callbacks can arrive off the test thread, so they go into a copy-on-write list. Each add
        // is awaited before the next starts, which makes 201 strictly older than 202.
        List<DataResult<String>> added = new CopyOnWriteArrayList<>();
        for (long collectionId : new long[] {201, 202}) {
            int before = added.size();
            RecommentDataRepository.getInstance().addCollectionHistory(collectionId, 0, 1, added::add);
            OrderHistoryTest.await(() -> added.size() > before);
        }

        BrowsingHistoryActivity page = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        CommonCardFragment history = (CommonCardFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_history);
        // The fragment loads its list asynchronously, so the order is checked only once both
        // entries are present.
        OrderHistoryTest.await(() -> history.adapter.getItemCount() == 2);
        assertEquals(202, history.adapter.getItems().get(0).collectionId);
        assertEquals(201, history.adapter.getItems().get(1).collectionId);
    }
}
