/*
 * Checks the mine screen's bindings and navigation under Robolectric, with MMKV shadowed.
 * MineFragment is hosted in a bare AppCompatActivity. Its data binding is fetched from the view
 * and flushed with executePendingBindings before any text or visibility is read. Nickname changes
 * arrive through a login LiveData event and through an edit activity's result; both need the main
 * looper idled before reading. The pager test replaces the page list twice and checks which
 * fragments stay attached. The settings test taps agreement rows found by their text.
 */
package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.wangshu.databinding.WsActivityMineBinding;
import com.zennora.reader.wangshu.databinding.WsFragmentMineBindingImpl;
import com.zennora.reader.wangshu.ui.activity.AccountSettingActivity;
import com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment;
import com.zennora.reader.wangshu.ui.fragment.MineFavoriteFragment;
import com.zennora.reader.wangshu.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class MineTabTest {

    @Test
    public void theMineTabShowsTheSignedInUser() {
        // An eight-digit id; with no nickname set, the row shows it masked, e.g. 10086123 becomes
        // 10****23.
        UserAccountUtils.setUserId("10086123");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment fragment = MineFragment.newInstance();
        // commitNow attaches the fragment's view synchronously, so getBinding on the next line
        // finds a view.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        WsFragmentMineBindingImpl binding = DataBindingUtil.getBinding(fragment.getView());
        binding.executePendingBindings();
        assertEquals("用户：10****23", binding.nicknameView.getText().toString());
        assertEquals(View.VISIBLE, binding.nicknameView.getVisibility());
        assertEquals(View.GONE, binding.titleTextView.getVisibility());

        // postValue delivers through the main looper, hence the idle before rebinding. The posted
        // nickname then replaces the masked id.
        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class)
                .postValue(new Gson().fromJson("{\"id\":\"7\",\"nickname\":\"阿明\"}", UserInfo.class));
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        assertEquals("阿明", binding.nicknameView.getText().toString());
    }

    @Test
    public void theMineScreenBindingHoldsTheHeadBarAndTheAvatarFrame() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WsActivityMineBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.ws_activity_mine, null, false);
        // The generated field names do not match the ids; these asserts pin which layout id each
        // field is bound to.
        assertEquals(R.id.ws_mine_frame_head_bar, binding.headerLayout.getId());
        assertEquals(R.id.ws_mine_frame_avatar, binding.orderLayout.getId());
    }

    @Test
    public void aSavedProfileEditOpenedFromTheMineTabIsShownOnReturn() {
        UserAccountUtils.setUserId("10086123");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment fragment = MineFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        WsFragmentMineBindingImpl binding = DataBindingUtil.getBinding(fragment.getView());
        // The first text row opens the profile editor for a result. Saving is simulated by writing
        // new values to account storage and returning RESULT_OK, after which the fragment must
        // reread them.
        binding.firstTextView.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;

        UserAccountUtils.setNickname("书虫小明");
        UserAccountUtils.setIntroduce("爱读书");
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        assertEquals("书虫小明", binding.nicknameView.getText().toString());
        assertEquals("爱读书", binding.secondTextView.getText().toString());
    }

    @Test
    public void pagesSetAgainReplaceTheShownOnes() {
        // Both tab switches are on, so the fragment starts with its own favourite and book pages.
        MMKVUtils.getInstance().putBoolean("mmkv_key_tab_video_show", true);
        MMKVUtils.getInstance().putBoolean("mmkv_key_tab_novel_show", true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment fragment = MineFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        DataBindingUtil.getBinding(fragment.getView()).executePendingBindings();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.favoriteFragment.isAdded() || fragment.bookFragment.isAdded());

        MineFavoriteFragment dramas = MineFavoriteFragment.newInstance();
        BookMineCollectionFragment books = BookMineCollectionFragment.newInstance();
        // A new list must detach the previous page fragments, not just add the new pages beside
        // them.
        fragment.pagerAdapter.setData(Arrays.asList(dramas, books));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dramas.isAdded() && dramas.requireView().isShown() || books.isAdded() && books.requireView().isShown());
        assertFalse(fragment.favoriteFragment.isAdded() || fragment.bookFragment.isAdded());

        BookMineCollectionFragment fewer = BookMineCollectionFragment.newInstance();
        fragment.pagerAdapter.setData(Collections.singletonList(fewer)); // one page fewer
        shadowOf(Looper.getMainLooper()).idle();
        // The shorter list must remove both earlier pages and show the single new one.
        assertTrue(fewer.requireView().isShown() && !dramas.isAdded() && !books.isAdded());
    }

    @Test
    public void theSettingRowsOpenTheAgreementsAndDialTheContactNumber() {
        AccountSettingActivity page = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        DataBindingUtil.findBinding(root.findViewById(R.id.ws_mine_ll_user_agreement)).executePendingBindings();
        // Each row pairs a visible label with the data string of the intent that tapping the row
        // must start.
        String[][] rows = {{"用户协议", "https://agreement.example/static/read/i/tot_user_agreement.html?package=xiangting"},
                {"个人信息收集清单", "https://agreement.example/static/read/i/tot_privacy.html?package=xiangting"},
                {"第三方信息共享清单", "https://agreement.example/static/read/i/tot_sdk.html?package=xiangting"},
                {"联系客服", "tel:4000000000"}};
        for (String[] row : rows) {
            ArrayList<View> found = new ArrayList<>();
            // The label is a child view; the click goes to its parent, which is the row itself.
            root.findViewsWithText(found, row[0], View.FIND_VIEWS_WITH_TEXT);
            ((View) found.get(0).getParent()).performClick();
            // Each tap takes exactly one started intent off the queue, so the rows are checked in
            // order.
            assertEquals(row[1], shadowOf(page).getNextStartedActivity().getDataString());
        }
    }
}
