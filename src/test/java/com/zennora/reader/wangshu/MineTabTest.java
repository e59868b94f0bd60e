package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.wangshu.databinding.WsFragmentMineBindingImpl;
import com.zennora.reader.wangshu.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class MineTabTest {

    @Test
    public void theMineTabShowsTheSignedInUser() {
        UserAccountUtils.setUserId("10086123");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment fragment = MineFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        WsFragmentMineBindingImpl binding = DataBindingUtil.getBinding(fragment.getView());
        binding.executePendingBindings();
        assertEquals("用户：10****23", binding.nicknameView.getText().toString());
        assertEquals(View.VISIBLE, binding.nicknameView.getVisibility());
        assertEquals(View.GONE, binding.titleTextView.getVisibility());

        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class)
                .postValue(new Gson().fromJson("{\"id\":\"7\",\"nickname\":\"阿明\"}", UserInfo.class));
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        assertEquals("阿明", binding.nicknameView.getText().toString());
    }
}
