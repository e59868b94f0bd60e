package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.wangshu.ui.activity.AccountDeleteVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class AccountDeleteTest {

    private static void submit(View root, String code) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) root.findViewById(R.id.ws_et_account_delete_verify_code)).setText(code);
        root.findViewById(R.id.ws_tv_account_delete_verify_submit).performClick();
    }

    @Test
    public void theSentCodeDeletesTheAccountAndAWrongOneIsRefused() throws Exception {
        OrderHistoryTest.signIn();
        UserAccountUtils.setLoggedIn(true);
        int sent = BackendServer.records("logoff_codes").size();
        AccountDeleteVerifyActivity page = Robolectric.buildActivity(AccountDeleteVerifyActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        DataBindingUtil.findBinding(root.findViewById(R.id.ws_tv_account_delete_verify_submit)).executePendingBindings();

        root.findViewById(R.id.ws_tv_account_delete_verify_get).performClick();
        OrderHistoryTest.await(() -> BackendServer.records("logoff_codes").size() == sent + 1
                && BackendServer.records("logoff_codes").get(sent).has("code"));
        String code = BackendServer.records("logoff_codes").get(sent).get("code").getAsString();

        submit(root, "9999".equals(code) ? "1000" : "9999");
        OrderHistoryTest.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(root, code);
        OrderHistoryTest.await(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserAccountUtils.isLogin());
        assertEquals("", UserAccountUtils.getToken());
    }
}
