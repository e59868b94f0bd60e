/*
 * Checks that the novel bookshelf combines the local database shelf with books collected on the
 * in-process BackendServer, and that the local shelf belongs to the signed-in user. localCount
 * runs the database count on its own thread and blocks for the answer. await drains the main
 * looper until a condition holds or ten seconds pass.
 */
package com.zennora.reader.jinshu.module_novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelClassifyRepository;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.database.repository.NovelBookShelfDbRepository;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRequester;
import com.zennora.reader.jinshu.module_novel.router.NovelApiImpl;
import com.zennora.reader.jinshu.module_novel.utils.SaveNovelBookDetailUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class NovelBookShelfTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each call starts a new single-thread executor and waits on the future. Any exception from
     * the query or from the wait becomes an AssertionError.
     */
    private static int localCount() {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> NovelBookShelfDbRepository.getInstance().getCount()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCollectedTagBookAndTheServerShelfAreListedOnTheBookshelf() throws Exception {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        UserAccountUtils.setUserId(login.get(0).getData().getUserInfo().getId()); // a local shelf no other test filled

        List<DataResult<NovelTagContentBean>> tagBooks = new CopyOnWriteArrayList<>();
        // The first book returned for the tag is saved to the local shelf, then book 102 is
        // collected on the server.
        NovelClassifyRepository.getInstance().loadTagContent(1, 11, 0, 0, 10, tagBooks::add);
        await(() -> !tagBooks.isEmpty());
        SaveNovelBookDetailUtils.saveTagItem(tagBooks.get(0).getData().getItems().get(0));
        NovelClassifyRepository.getInstance().requestCollectState(2, 102, 1L);
        // The wait needs both sides: exactly one book in the local database and a collects record
        // for 102.
        await(() -> localCount() == 1 && BackendServer.records("collects").stream().anyMatch((JsonObject r) -> r.get("subject_id").getAsInt() == 102));

        NovelRequester requester = new NovelRequester();
        List<DataResult<List<NovelBookDetailEntity>>> shelf = new CopyOnWriteArrayList<>();
        requester.getBookshelfBooks().observeForever(shelf::add);
        // The bookshelf LiveData is observed before initBookshelf runs, so the first delivered
        // value is caught.
        requester.initBookshelf();
        await(() -> !shelf.isEmpty());

        List<Integer> ids = new ArrayList<>();
        for (NovelBookDetailEntity book : shelf.get(0).getData()) ids.add(book.id);
        assertEquals(2, ids.size());
        // The first delivered shelf must hold exactly ids 101 and 102.
        assertTrue(ids.contains(101) && ids.contains(102));
        // The local count rising from 1 to 2 shows the merge also wrote the collected book into
        // the database.
        assertEquals(2, localCount());
    }

    @Test
    public void theLocalShelfOnlyListsTheSignedInUsersBooks() throws Exception {
        UserAccountUtils.setUserId("reader-a");
        // The book is inserted while reader-a is the user.
        new NovelApiImpl().insertLocalBook("{\"id\":103,\"name\":\"book\"}");
        await(() -> localCount() == 1);

        UserAccountUtils.setUserId("reader-b");
        NovelRequester requester = new NovelRequester();
        List<DataResult<List<NovelBookDetailEntity>>> shelf = new CopyOnWriteArrayList<>();
        requester.getBookshelfBooks().observeForever(shelf::add);
        // After switching to reader-b, refreshBookshelf must deliver an empty list.
        requester.refreshBookshelf();
        await(() -> !shelf.isEmpty());

        assertTrue(shelf.get(0).getData().isEmpty());
        // The local count falling to 0 shows reader-a's row was removed, not just hidden.
        assertEquals(0, localCount());
    }
}
