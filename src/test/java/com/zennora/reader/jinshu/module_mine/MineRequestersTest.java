/*
 * Checks the mine module's requesters against the in-process BackendServer. Each test signs in,
 * seeds or changes backend records where needed, and fires a load or update. It then waits for the
 * requester's LiveData result to leave null before reading it. await drains the main looper and
 * sleeps 20 ms in turns, for up to ten seconds, because replies are posted from background work.
 * The last test only parses JSON with Gson and needs no backend.
 */
package com.zennora.reader.jinshu.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.FollowWrapperBean;
import com.zennora.reader.jinshu.module_mine.data.bean.HistoryAllBean;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelClassifyRepository;
import com.zennora.reader.jinshu.module_mine.domain.request.AccountRequester;
import com.zennora.reader.jinshu.module_mine.domain.request.BookListRequester;
import com.zennora.reader.jinshu.module_mine.domain.request.FollowListRequester;
import com.zennora.reader.jinshu.module_mine.domain.request.HistoryRequester;
import com.zennora.reader.jinshu.module_mine.domain.request.MineRequester;
import com.zennora.reader.jinshu.module_mine.domain.request.PersonalCenterRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class MineRequestersTest {

    /**
     * Here idle runs only tasks already due and never moves the looper's clock. A condition that
     * never holds fails the assertion after about ten seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the user id reported in autoLogin's first result, which later seeds records and
     * requests.
     */
    private static String signIn() throws InterruptedException {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        return login.get(0).getData().getUserInfo().getId();
    }

    @Test
    public void profileEditIsSavedThroughTheBackend() throws Exception {
        signIn();
        AccountRequester requester = new AccountRequester();
        // A gender of 2, an avatar URL and a birthday are sent as well. Only nickname, intro and
        // avatar are compared on the saved UserInfo.
        requester.updateUserInfo("新昵称", "新签名", 2, "https://img.example/a/2.png", "2000-01-01");
        await(() -> requester.userInfoResult.getValue() != null);

        UserInfo saved = requester.userInfoResult.getValue().getData();
        assertEquals("新昵称", saved.getNickname());
        assertEquals("新签名", saved.getIntro());
        assertEquals("https://img.example/a/2.png", saved.getAvatar());
    }

    @Test
    public void historyListsWhatTheBackendKeeps() throws Exception {
        JsonObject seen = new JsonObject();
        // The history row is keyed to the signed-in uid so the requester's load returns it.
        seen.addProperty("uid", signIn());
        seen.addProperty("collection_id", "201");
        seen.addProperty("feed_id", "20101");
        BackendServer.records("history").add(seen);

        HistoryRequester requester = new HistoryRequester();
        requester.loadHistory();
        await(() -> requester.historyResult.getValue() != null);

        // The one seeded row has a feed_id and must come back as a DiscoverItemBean.
        List<Object> list = requester.historyResult.getValue().getData().list;
        assertEquals(1, list.size());
        assertTrue(list.get(0) instanceof DiscoverItemBean);
    }

    @Test
    public void aBookCollectedThroughTheNovelPagesShowsInTheCollectionList() throws Exception {
        String uid = signIn();
        // Book 101 is collected through the novel repository, not written straight to the backend.
        // The wait matches the resulting collects record by uid and subject_id.
        NovelClassifyRepository.getInstance().requestCollectState(2, 101, 1);
        await(() -> BackendServer.records("collects").stream().anyMatch(r -> uid.equals(r.get("uid").getAsString()) && r.get("subject_id").getAsInt() == 101));

        BookListRequester requester = new BookListRequester();
        // The uid string is parsed to an int for loadBookList. The result must include book 101
        // with remainNum 5.
        requester.loadBookList(Integer.parseInt(uid));
        await(() -> requester.bookListResult.getValue() != null);
        assertTrue(requester.bookListResult.getValue().getData().stream().anyMatch(b -> b.bookId == 101 && b.remainNum == 5));

        BookListRequester audio = new BookListRequester();
        // A second requester loaded with 3 must not list book 101.
        audio.loadBookList(3);
        await(() -> audio.bookListResult.getValue() != null);
        assertTrue(audio.bookListResult.getValue().getData().stream().noneMatch(b -> b.bookId == 101));
    }

    @Test
    public void aUserFollowedInHisPersonalCenterIsInTheFollowingList() throws Exception {
        signIn();
        PersonalCenterRequester personal = new PersonalCenterRequester();
        // Following user 10002 first gives the following list a row to show.
        personal.follow(10002);
        await(() -> personal.getFollowResult().getValue() != null);

        FollowListRequester requester = new FollowListRequester();
        requester.loadFollowList("");
        await(() -> requester.followListResult.getValue() != null);
        // The first row must be the followed user, with isFollow 1.
        FollowWrapperBean row = requester.followListResult.getValue().getData().list.get(0);
        assertEquals("剧迷10002", row.nickName);
        assertEquals(1, row.followItemBean.isFollow);
    }

    @Test
    public void publishedPostsAreNotListedInReview() throws Exception {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        // A password login is used instead of autoLogin. The account's posts then decide the
        // counts below: none in review and three published.
        LoginRepository.getInstance().loginByPassword("13800000001", "secret1", login::add);
        await(() -> !login.isEmpty());
        MineRequester requester = new MineRequester();
        // The second argument selects the list: 0 must come back empty and 1 must hold three
        // posts.
        requester.loadPublishList("0", 0);
        await(() -> requester.publishListResult.getValue() != null);
        assertTrue(requester.publishListResult.getValue().getData().getItems().isEmpty());

        MineRequester published = new MineRequester();
        published.loadPublishList("0", 1);
        await(() -> published.publishListResult.getValue() != null);
        assertEquals(3, published.publishListResult.getValue().getData().getItems().size());
    }

    @Test
    public void historyItemsWithoutAFeedIdAreBooks() {
        // The single item has book_id and no feed_id. Parsing must still produce a
        // CollectionItemBean with bookId 101, which the cast checks.
        HistoryAllBean.Data data = new Gson().fromJson("{\"list\":[{\"book_id\":101,\"title\":\"山河长歌\"}]}", HistoryAllBean.Data.class);
        assertEquals(101, ((CollectionItemBean) data.list.get(0)).bookId);
    }
}
