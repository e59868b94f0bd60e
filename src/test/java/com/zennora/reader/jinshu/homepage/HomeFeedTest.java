/*
 * Checks the home feed data layer against the test application's backend. A refresh delivers a
 * successful, non-empty first page through LiveData. Two beans, a feed item with book detail and a
 * collection item, come back from a Parcel with their fields intact.
 */
package com.zennora.reader.jinshu.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionContentBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.http.RsaJsonConverterFactory;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class HomeFeedTest {

    @Test
    public void refreshLoadsTheFirstFeedPageFromTheBackend() throws Exception {
        HomeContentDataRequester requester = new HomeContentDataRequester();
        AtomicReference<DataResult<List<HomePageContentBean>>> got = new AtomicReference<>();
        // observeForever needs no lifecycle owner, and each posted result is stored in the
        // reference. The loop below drains the main looper for up to 10 s until one arrives.
        requester.getRefreshResult().observeForever(got::set);
        requester.refresh();
        for (long end = System.currentTimeMillis() + 10000; got.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(got.get().getStatus().isSuccess());
        List<HomePageContentBean> feed = got.get().getData();
        assertFalse(feed.isEmpty());
        // A positive id shows the item was actually parsed from the response rather than left at
        // its default.
        assertTrue(feed.get(0).feedId > 0);
    }

    @Test
    public void aFeedItemKeepsItsBookDetailThroughAParcel() {
        HomePageContentBean bean = new Gson().fromJson("{\"feed_id\":1,\"book_detail\":{\"id\":102,\"author_name\":\"林川\",\"audio_book_id\":7}}", HomePageContentBean.class);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes createFromParcel start at the first written byte;
        // otherwise reading would begin after the written data.
        parcel.setDataPosition(0);
        HomePageContentBean copy = HomePageContentBean.CREATOR.createFromParcel(parcel);
        assertEquals("林川", copy.mBookDetail.author_name);
        assertEquals(7, copy.mBookDetail.audio_book_id);
    }

    @Test
    public void aCollectionItemWithAnEmptyCreateTimeParsesAndKeepsItsFieldsThroughAParcel() {
        // Parsing uses the Gson from RsaJsonConverterFactory, and the test expects it to accept
        // this create_time. The field created maps to createdDataTime, and book_id maps to bookId.
        CollectionContentBean bean = RsaJsonConverterFactory.createGson().fromJson("{\"title\":\"动图标题\",\"type\":11,\"book_id\":\"25445\",\"create_time\":\"\",\"created\":\"昨天\"}", CollectionContentBean.class);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CollectionContentBean copy = CollectionContentBean.CREATOR.createFromParcel(parcel);
        assertEquals("25445", copy.bookId);
        assertEquals("昨天", copy.createdDataTime);
    }
}
