/*
 * Robolectric tests for the mine module's pages that check what they show and where their taps
 * lead, using data served from BackendServer. A test that needs a user first signs in through
 * LoginRepository.autoLogin. It then seeds records into BackendServer.records under a collection
 * name, builds the activity or hosts the fragment, and waits with await until the views show those
 * records. await polls a condition while advancing the main looper, so results delivered from
 * other threads can reach the views. It fails the test after about ten seconds. Navigation is
 * checked through the intents the shadow application records as started, which nextStarted reads
 * back one at a time.
 */
package com.zennora.reader.jinshu.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.NoMoreHistoryBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityJinshuAvatarBinding;
import com.zennora.reader.jinshu.module_mine.databinding.MineHandlePublishFragmentBinding;
import com.zennora.reader.jinshu.module_mine.databinding.MineMainFragmentBinding;
import com.zennora.reader.jinshu.module_mine.databinding.MineManageExamineFragmentBinding;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineJinShuAvatarActivity;
import com.zennora.reader.jinshu.module_mine.ui.adapter.HistoryTypeAdapter;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity;
import com.zennora.reader.jinshu.module_mine.ui.fragment.BookItemFragment;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineMainFragment;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineManageExamineFragment;
import com.zennora.reader.jinshu.module_mine.view.HistoryStyleBindingKt;
import com.zennora.reader.jinshu.module_mine.view.HistoryTextVH;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingDarkModeActivity;
import com.zennora.reader.wangshu.WsStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Every test runs under WsStartTest.App with the ShadowMMKV shadow installed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WsStartTest.App.class, shadows = ShadowMMKV.class)
public class MinePagesTest {

    /**
     * Each round advances the main looper's clock by 20 ms, which runs delayed posts that fall due
     * in that window, then sleeps 20 ms of real time so background threads can move on. The loop
     * stops once done is true or 10000 ms of wall time have passed. The final assertTrue evaluates
     * done once more, so a condition that turns true right at the deadline still passes.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns and removes the oldest intent the shadow application recorded as started, or null if
     * there is none. Each call consumes one intent, so the calls must match the starts in order.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theSettingRouteOpensTheHubWhoseRowsOpenTheirPages() {
        // Under Robolectric the navigation is only recorded, so the test reads the resulting
        // intent back instead of looking for a page.
        ARouter.getInstance().build("/mine/container/setting").navigation(RuntimeEnvironment.getApplication());
        Intent setting = nextStarted();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());

        // The hub is built from the routed intent so it receives whatever extras the route put on
        // it. setup runs it through create, start and resume.
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the rows lie one below another, not stacked on each other
        assertTrue(hub.findViewById(R.id.civ_dark_mode).getTop() > hub.findViewById(R.id.civ_account_safe).getBottom() - 1);
        hub.findViewById(R.id.civ_dark_mode).performClick();
        assertEquals(SettingDarkModeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The switch recreates the page: the background of the page now on screen. */
    private static int shownBackground() {
        // Idling first lets a recreate posted by the switch finish, so the resumed activity found
        // next is the new instance.
        shadowOf(Looper.getMainLooper()).idle();
        // The page is looked up from the lifecycle monitor instead of a kept reference because
        // recreation replaces the instance. If nothing is resumed, next() throws and the test
        // fails.
        Activity page = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        // The cast requires the decor view's background to be a ColorDrawable; any other drawable
        // fails the test with a ClassCastException.
        return ((ColorDrawable) page.getWindow().getDecorView().getBackground()).getColor();
    }

    @Test
    public void theDarkModeSwitchTurnsThePageDarkAndBack() {
        // The built controller is not kept because the first click recreates the activity.
        Robolectric.buildActivity(SettingDarkModeActivity.class).setup();
        int day = shownBackground();
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next()
                .findViewById(R.id.dark_area).performClick();
        int night = shownBackground();
        // Luminance runs from 0.0 for black to 1.0 for white, so night must be nearly black and
        // day nearly white.
        assertTrue(Color.luminance(night) < 0.1f && Color.luminance(day) > 0.9f);

        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next()
                .findViewById(R.id.un_dark_area).performClick();
        // The colours must be exactly equal: turning dark mode off has to restore the original day
        // colour, not just any light colour.
        assertEquals(day, shownBackground());
    }

    @Test
    public void theAvatarPickerShowsPicksThatCanBeChosen() throws Exception {
        MineJinShuAvatarActivity page = Robolectric.buildActivity(MineJinShuAvatarActivity.class).setup().get();
        // The first child of the content frame is the inflated layout root, from which
        // DataBindingUtil recovers the binding the activity set.
        View root = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = DataBindingUtil.<MineActivityJinshuAvatarBinding>getBinding(root).recyclerView;
        await(() -> {
            // The list is measured and laid out again at a fixed 720 by 1280 on every poll, so its
            // children get attached as soon as the adapter has items.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return list.getChildCount() > 0;
        });
        // The last attached row is used, and its nonzero height shows that the row was really laid
        // out.
        View pick = list.getChildAt(list.getChildCount() - 1);
        assertTrue(pick.getHeight() > 0);
        pick.performClick();
        // getChildAdapterPosition maps the tapped view back to its item. The click must copy that
        // item's URL into state.avatarUrl.
        assertEquals(page.adapter.getItem(list.getChildAdapterPosition(pick)).getUrl(), page.state.avatarUrl.get());
    }

    @Test
    public void historyPageListsTheBackendsHistoryAndClearsIt() throws Exception {
        // A CopyOnWriteArrayList is used because the login callback may add to it from another
        // thread while await reads it.
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        JsonObject seen = new JsonObject();
        // The history record carries the signed-in user's id so that it belongs to this user.
        seen.addProperty("uid", login.get(0).getData().getUserInfo().getId());
        seen.addProperty("collection_id", "201");
        seen.addProperty("feed_id", "20101");
        // The record is added before the page is built, so it is already there when the page first
        // loads its data.
        BackendServer.records("history").add(seen);

        // With the choreographer paused, frame callbacks run only as the looper clock advances,
        // which await does in 20 ms steps.
        ShadowChoreographer.setPaused(true);
        HistoryAllActivity page = Robolectric.buildActivity(HistoryAllActivity.class).setup().get();
        // Two items are expected for one seeded entry: the entry itself and a trailing
        // NoMoreHistoryBean row, whose types the next lines check.
        await(() -> page.adapter.getItemCount() == 2);
        assertTrue(page.adapter.getItem(0) instanceof DiscoverItemBean);
        assertTrue(page.adapter.getItem(1) instanceof NoMoreHistoryBean);

        page.findViewById(R.id.button_clear_history).performClick();
        await(() -> page.adapter.getItemCount() == 0);
        // JsonObject equality compares content, so this checks that clearing also removed the
        // record from the backend, not just from the list.
        assertFalse(BackendServer.records("history").contains(seen));
    }

    @Test
    public void aHistoryRowReboundWithoutATitleKeepsAllEightContentLines() {
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(host);
        host.setContentView(list);
        // The holder is made directly by the text delegate for TYPE_TEXT, with no RecyclerView.
        // The FrameLayout is passed as its parent.
        HistoryTextVH row = HistoryStyleBindingKt.getTextAdapter().onCreate(host, list, HistoryTypeAdapter.TYPE_TEXT);
        // The row is attached so that it takes part in layout passes.
        list.addView(row.itemView);
        DiscoverItemBean titled = new DiscoverItemBean();
        titled.title = "一行标题";
        titled.content = "正文";
        HistoryStyleBindingKt.getTextAdapter().onBind(row, 0, titled);
        // Advancing the clock 100 ms runs the layout that sets the content's line limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With a one-line title present, the content is limited to 7 lines.
        assertEquals(7, row.getBinding().textContent.getMaxLines());

        // the same holder, recycled for an entry without a title, then laid out again
        DiscoverItemBean untitled = new DiscoverItemBean();
        untitled.title = "";
        untitled.content = "正文";
        // The same holder is rebound at position 1, as RecyclerView does when it recycles a row.
        HistoryStyleBindingKt.getTextAdapter().onBind(row, 1, untitled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With an empty title the content must take all 8 lines, so the limit has to be recomputed
        // on rebind instead of keeping the 7 from the last bind.
        assertEquals(8, row.getBinding().textContent.getMaxLines());
    }

    @Test
    public void theCollectionListShowsACollectedBookAsARowThatOpensTheReader() throws Exception {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        JsonObject kept = new JsonObject();
        kept.addProperty("uid", login.get(0).getData().getUserInfo().getId());
        kept.addProperty("subject_type", "2");
        kept.addProperty("subject_id", "101");
        kept.addProperty("create_time", 1700000000);
        // The collect record is seeded for the signed-in user before the list page is built.
        BackendServer.records("collects").add(kept);

        CollectionListActivity page = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        // Pager pages are found by the "f" plus item id tag that FragmentStateAdapter gives its
        // fragments. The wait ends once the first page is a BookItemFragment whose list shows
        // exactly one row.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0)) instanceof BookItemFragment
                && ((BookItemFragment) page.getSupportFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0))).adapter.getRecyclerView().getChildCount() == 1);
        // The tab layout must start at or below the bottom of the back button, so the header does
        // not overlap it.
        assertTrue(page.findViewById(R.id.discover_tab_layout).getTop() >= page.findViewById(R.id.button_back).getBottom());
        RecyclerView list = ((BookItemFragment) page.getSupportFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(0))).adapter.getRecyclerView();
        View row = list.getChildAt(0);
        assertTrue(row.getHeight() > 0 && row.getHeight() < list.getHeight() / 2); // a row, not a page
        // The jump area inside the row, not the row itself, is what starts ReadBookActivity.
        row.findViewById(R.id.novel_jump_area).performClick();
        assertEquals(ReadBookActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void savingTheProfileShowsTheNewNameOnTheHub() throws Exception {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineMainFragment hub = new MineMainFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, hub).commitNow();
        // The edit button starts MineProfileEditActivity. Its intent is read back with nextStarted
        // to build the editor.
        hub.getView().findViewById(R.id.btn_edit).performClick();

        MineProfileEditActivity edit = Robolectric.buildActivity(MineProfileEditActivity.class, nextStarted()).setup().get();
        ((EditText) edit.findViewById(R.id.nickname_edit)).setText("书虫小明");
        edit.findViewById(R.id.save_button).performClick();
        // findViewsWithText appends to shown, so once the name has appeared the list stays
        // non-empty on later polls.
        ArrayList<View> shown = new ArrayList<>();
        await(() -> {
            hub.getView().findViewsWithText(shown, "书虫小明", View.FIND_VIEWS_WITH_TEXT);
            // The save must both close the editor and make the new nickname appear somewhere in
            // the hub's view tree.
            return edit.isFinishing() && !shown.isEmpty();
        });
    }

    /**
     * Waits for the first autoLogin callback and returns the user id as a string. If the login
     * result carries no data, getData throws here.
     */
    private static String signIn() throws Exception {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        return String.valueOf(login.get(0).getData().getUserInfo().getId());
    }

    /**
     * Seeds a feeds record owned by uid, setting both uid and user_id, with feed type 1 and an
     * empty title. A null state leaves the state field out entirely. The same object is returned
     * so the caller can later remove it by equality.
     */
    private static JsonObject postBy(String uid, long feedId, String state) {
        JsonObject post = new JsonObject();
        post.addProperty("uid", uid);
        post.addProperty("user_id", uid);
        post.addProperty("feed_id", feedId);
        post.addProperty("feed_type", 1);
        post.addProperty("title", "");
        post.addProperty("content", "写了一段");
        if (state != null) post.addProperty("state", state);
        BackendServer.records("feeds").add(post);
        return post;
    }

    /**
     * Hosts the fragment in the content frame of a bare AppCompatActivity and commits it
     * synchronously, so its view exists on return.
     */
    private static AppCompatActivity host(androidx.fragment.app.Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void theHubShowsAMaleUsersGenderIcon() throws Exception {
        signIn();
        MineMainFragment hub = new MineMainFragment();
        host(hub);
        // Setting the observable gender directly lets the binding update the icon without a
        // backend call.
        hub.states.gender.set(1);
        ImageView icon = DataBindingUtil.<MineMainFragmentBinding>getBinding(hub.getView()).ivGenderIcon;
        await(() -> icon.getVisibility() == View.VISIBLE && icon.getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void refreshingTheReviewListAfterItsOnlyPostLeftShowsItEmpty() throws Exception {
        // A post in state "2" by the signed-in user is expected to appear once in the review list.
        JsonObject post = postBy(signIn(), 701, "2");
        MineManageExamineFragment page = MineManageExamineFragment.newInstance();
        host(page);
        await(() -> page.adapter.getItemCount() == 1);

        // Removing the record and calling onRefresh with the page's own SmartRefreshLayout
        // simulates a pull-to-refresh after the post is gone.
        BackendServer.records("feeds").remove(post);
        page.onRefresh(DataBindingUtil.<MineManageExamineFragmentBinding>getBinding(page.getView()).smartRefreshLayout);
        // The list must empty out and the empty flag must be set; an empty list alone is not
        // enough.
        await(() -> page.adapter.getItemCount() == 0 && page.state.empty.get());
    }

    @Test
    public void refreshingThePublishedListAfterItsOnlyPostLeftShowsItEmpty() throws Exception {
        // The post is seeded without a state field and is expected to appear once in the published
        // list.
        JsonObject post = postBy(signIn(), 702, null);
        MineHandlePublishFragment page = MineHandlePublishFragment.newInstance();
        host(page);
        await(() -> page.adapter.getItemCount() == 1);

        BackendServer.records("feeds").remove(post);
        page.onRefresh(DataBindingUtil.<MineHandlePublishFragmentBinding>getBinding(page.getView()).refreshLayout);
        // After the refresh, the adapter must be empty and pageState must have moved to 1.
        await(() -> page.adapter.getItemCount() == 0 && page.state.pageState.get() == 1);
    }
}
