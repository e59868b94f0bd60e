package com.zennora.reader.jinshu.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.NoMoreHistoryBean;
import com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingDarkModeActivity;
import com.zennora.reader.wangshu.WsStartTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = WsStartTest.App.class, shadows = ShadowMMKV.class)
public class MinePagesTest {

    @After
    public void clearStore() {
        ShadowMMKV.reset();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theSettingRouteOpensTheHubWhoseRowsOpenTheirPages() {
        ARouter.getInstance().build("/mine/container/setting").navigation(RuntimeEnvironment.getApplication());
        Intent setting = nextStarted();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());

        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        hub.findViewById(R.id.civ_dark_mode).performClick();
        assertEquals(SettingDarkModeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void historyPageListsTheBackendsHistoryAndClearsIt() throws Exception {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        JsonObject seen = new JsonObject();
        seen.addProperty("uid", login.get(0).getData().getUserInfo().getId());
        seen.addProperty("collection_id", "201");
        seen.addProperty("feed_id", "20101");
        BackendServer.records("history").add(seen);

        ShadowChoreographer.setPaused(true);
        HistoryAllActivity page = Robolectric.buildActivity(HistoryAllActivity.class).setup().get();
        await(() -> page.adapter.getItemCount() == 2);
        assertTrue(page.adapter.getItem(0) instanceof DiscoverItemBean);
        assertTrue(page.adapter.getItem(1) instanceof NoMoreHistoryBean);

        page.findViewById(R.id.button_clear_history).performClick();
        await(() -> page.adapter.getItemCount() == 0);
        assertFalse(BackendServer.records("history").contains(seen));
    }
}
