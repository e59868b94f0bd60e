/*
 * Calls SearchResultRequest directly, with no screen, and checks that a novel search for "山河"
 * publishes a matching result through its LiveData.
 */
package com.zennora.reader.jinshu.module_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchType;
import com.zennora.reader.jinshu.module_search.domain.request.SearchResultRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class SearchTest {

    @Test
    public void searchingAKeywordFindsTheMatchingBook() throws Exception {
        SearchResultRequest request = new SearchResultRequest();
        AtomicReference<DataResult<SearchResultBean>> got = new AtomicReference<>();
        // observeForever needs no lifecycle owner; the observer keeps the latest DataResult it
        // receives.
        request.getSearchResult().observeForever(got::set);
        request.search("山河", SearchType.NOVEL, 0, 0);
        // Waits up to 10 seconds, idling the main looper so the posted value arrives. If it never
        // does, got.get() stays null and the next line throws.
        for (long end = System.currentTimeMillis() + 10000; got.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        SearchResultBean.Match match = got.get().getData().getMatches().get(0);
        assertEquals("山河长歌", match.getCollection_name());
        assertEquals("novel", match.getType());
        // The first match must have a hit type other than 1.
        assertTrue(match.getHit_type() != 1);
    }
}
