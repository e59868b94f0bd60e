/*
 * Runs the account-deletion verification screen against the test backend. The first test signs the
 * device in to get a user, requests a code recorded under logoff_codes, submits a wrong code, and
 * then the right one. The right code must log the user out and make the device sign in again as a
 * different user, announced on the "login_ready" bus. The second test points the app at an address
 * with no server and expects the failure toast. Both rely on OrderHistoryTest.await to poll for
 * asynchronous results.
 */
package com.zennora.reader.wangshu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.repository.DeviceAuthRepository;
import com.zennora.reader.wangshu.ui.activity.AccountDeleteVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class AccountDeleteTest {

    /**
     * Advances the looper a second first, so work posted by the previous step has run before the
     * code is typed and submitted.
     */
    private static void submit(View root, String code) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) root.findViewById(R.id.ws_et_account_delete_verify_code)).setText(code);
        root.findViewById(R.id.ws_tv_account_delete_verify_submit).performClick();
    }

    @Test
    public void theSentCodeDeletesTheAccountAndAWrongOneIsRefused() throws Exception {
        UserAccountUtils.setToken(""); // a first start: no token nor device id yet
        UserAccountUtils.setServerDeviceId("");
        // A thread-safe list, because the sign-in callback may run off the test thread while the
        // test polls it.
        List<DataResult<AuthRespBean.DataBean>> start = new CopyOnWriteArrayList<>();
        DeviceAuthRepository.getInstance().deviceAuth(false, start::add); // the device sign-in of the app's start
        OrderHistoryTest.await(() -> !start.isEmpty());
        // Keeps the signed-in id so it can be compared with the id the device gets after deletion.
        String deleted = UserAccountUtils.getUserId();
        UserAccountUtils.setLoggedIn(true);
        // Counts existing codes first, so the new code is the record at index sent.
        int sent = BackendServer.records("logoff_codes").size();
        AccountDeleteVerifyActivity page = Robolectric.buildActivity(AccountDeleteVerifyActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // Runs pending data binding so the bound views and handlers are in place before any click.
        DataBindingUtil.findBinding(root.findViewById(R.id.ws_tv_account_delete_verify_submit)).executePendingBindings();

        root.findViewById(R.id.ws_tv_account_delete_verify_get).performClick();
        // Waits for both the new record and its code field, since the record alone may not carry a
        // code yet.
        OrderHistoryTest.await(() -> BackendServer.records("logoff_codes").size() == sent + 1
                && BackendServer.records("logoff_codes").get(sent).has("code"));
        String code = BackendServer.records("logoff_codes").get(sent).get("code").getAsString();

        // Any value but the real code works as the wrong one: 9999, or 1000 when the real code
        // happens to be 9999.
        submit(root, "9999".equals(code) ? "1000" : "9999");
        OrderHistoryTest.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(root, code);
        OrderHistoryTest.await(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserAccountUtils.isLogin());
        // the device signs in anew: the pages that follow the user get the new device user, whose requests are served
        LiveData<UserInfo> ready = LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class);
        OrderHistoryTest.await(() -> ready.getValue() != null && UserAccountUtils.getUserId().equals(ready.getValue().getId()));
        // The device's new sign-in must produce a user different from the deleted one.
        assertNotEquals(deleted, UserAccountUtils.getUserId());
    }

    @Test
    public void aSubmitThatCannotReachTheServerSaysItFailed() throws Exception {
        AccountDeleteVerifyActivity page = Robolectric.buildActivity(AccountDeleteVerifyActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        DataBindingUtil.findBinding(root.findViewById(R.id.ws_tv_account_delete_verify_submit)).executePendingBindings();
        // Port 1 on the loopback address is not served. The finally block starts a fresh backend
        // and reconnects the app, so later tests are not left without a server.
        BackendServer.connectApp("http://127.0.0.1:1/"); // no server there
        try {
            submit(root, "1234");
            OrderHistoryTest.await(() -> page.getString(R.string.ws_account_delete_failed).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BackendServer.connectApp(BackendServer.start());
        }
    }
}
