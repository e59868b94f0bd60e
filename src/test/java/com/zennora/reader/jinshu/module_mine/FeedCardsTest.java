/*
 * Tests the personal center's post list and the more sheet on a collected feed, with
 * WsStartTest.App as the application and backend records the tests add themselves. postBy inserts
 * feed records and the page is hosted in an activity. findList then walks the view tree to the
 * RecyclerView whose holders are read.
 */
package com.zennora.reader.jinshu.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_ui.ui.view.FeedbackPopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.PicHVH;
import com.zennora.reader.jinshu.module_mine.ui.activity.PersonalCenterActivity;
import com.zennora.reader.jinshu.module_mine.ui.fragment.FeedItemFragment;
import com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment;
import com.zennora.reader.wangshu.WsStartTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = WsStartTest.App.class, shadows = ShadowMMKV.class)
public class FeedCardsTest {

    /**
     * The feeds and collects records are emptied after each test, so one test's added posts and
     * collects do not appear in the next.
     */
    @After
    public void clear() {
        BackendServer.records("feeds").clear();
        BackendServer.records("collects").clear();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper on each pass. The final assert fails the
     * test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Adds a picture post (feed_type 2, one 800x600 image) by uid directly to the feeds records.
     * Its nickname is 剧迷 followed by the uid, which the assertions then look for.
     */
    private static void postBy(String uid, long feedId) {
        BackendServer.records("feeds").add(JsonParser.parseString("{\"uid\":\"" + uid + "\",\"feed_id\":" + feedId + ",\"user_id\":\"" + uid
                + "\",\"nickname\":\"剧迷" + uid + "\",\"title\":\"书评\",\"content\":\"看完了\",\"tags\":[],\"feed_type\":2,\"pic\":{\"list\":[{\"image_url\":\"https://img.example/p.png\","
                + "\"width\":800,\"height\":600}]}}").getAsJsonObject());
    }

    /**
     * Hosts the fragment in a fresh activity through commitNow, so the fragment's view exists when
     * this returns.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void personalCenterShowsTheUsersPostsAsCards() throws Exception {
        postBy("10002", 501);
        postBy("10001", 502);
        // The page shows the profile named by the userId extra. Post 502 by 10001 must therefore
        // not be counted among the list's items.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("userId", "10002");
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        PersonalCenterFragment page = (PersonalCenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertFalse(activity.isFinishing());

        await(() -> page.tabFragment.adapter != null && page.tabFragment.adapter.getItemCount() == 3); // data.json's two posts by 10002 and this one
        assertEquals("剧迷10002", page.state.nickName.get());
        RecyclerView list = findList(page.tabFragment.requireView());
        // Holders exist only after layout, hence a second wait. Row 0 must be a PicHVH showing the
        // author's nickname.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        PicHVH card = (PicHVH) list.findViewHolderForAdapterPosition(0);
        assertEquals("剧迷10002", ((TextView) card.itemView.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void notInterestedOnACardsMoreSheetDropsItFromTheCollectedFeeds() throws Exception {
        // Signs in first so the collect record can carry this account's uid, which ties post 601
        // to the user's collected feeds.
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        postBy("10002", 601);
        JsonObject collect = JsonParser.parseString("{\"subject_id\":\"601\",\"api\":\"/v2/\"}").getAsJsonObject();
        collect.addProperty("uid", login.get(0).getData().getUserInfo().getId());
        BackendServer.records("collects").add(collect);
        FeedItemFragment page = new FeedItemFragment();
        AppCompatActivity activity = host(page);
        RecyclerView list = findList(page.requireView());
        await(() -> list.findViewHolderForAdapterPosition(0) != null);

        ((PicHVH) list.findViewHolderForAdapterPosition(0)).getBinding().moreButton.performClick();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The sheet is expected to be the last child of the decor view after the more button is
        // tapped. If it is not, the cast throws.
        FeedbackPopView sheet = (FeedbackPopView) decor.getChildAt(decor.getChildCount() - 1);
        // Choosing not interested must remove the card, so the wait below holds until the adapter
        // is empty.
        sheet.binding.noLoveArea.performClick();

        await(() -> page.adapter.getItemCount() == 0);
    }

    /**
     * Depth-first search that returns the first RecyclerView in the tree, the root included, or
     * null when there is none.
     */
    private static RecyclerView findList(android.view.View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
