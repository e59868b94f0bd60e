/*
 * Checks OtherActivity's SMS login, its switch to password login and its number-length check, plus
 * the status codes LoginRepository returns for two password failures. In the SMS flow the test
 * types a number and waits for the backend's sms record. It enters that code, taps apply_layer,
 * then taps send_next once it is clickable. The page must then finish with a stored token.
 */
package com.zennora.reader.jinshu.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_login.ui.OtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class OtherActivityTest {

    /**
     * Gives up after 500 passes; the closing assert fails the test when the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // counted in real sleeps: the UI's frames move Robolectric's clock, which currentTimeMillis reads
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the code from the last sms record for this number, or null when none exists yet.
     */
    private static String codeSentTo(String mobile) {
        String code = null;
        for (JsonObject r : BackendServer.records("sms")) {
            if (mobile.equals(r.get("mobile").getAsString())) code = r.get("code").getAsString();
        }
        return code;
    }

    /**
     * Types the number and taps send without idling, so each caller decides when the queued work
     * runs.
     */
    private static OtherActivity startWithPhone(String mobile) {
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.sms_phone_edit)).setText(mobile);
        activity.findViewById(R.id.send_id_and_hint).performClick();
        return activity;
    }

    @Test
    public void smsCodeFromTheBackendLogsTheUserIn() throws Exception {
        // Token and login flag are cleared first, so a login can only come from this flow.
        UserAccountUtils.setToken("");
        UserAccountUtils.setLoggedIn(false);
        OtherActivity activity = startWithPhone("13800138000");
        await(() -> codeSentTo("13800138000") != null);

        ((EditText) activity.findViewById(R.id.sms_code_edit)).setText(codeSentTo("13800138000"));
        activity.findViewById(R.id.apply_layer).performClick();
        // send_next is awaited until it becomes clickable, after the code has been entered and
        // apply_layer tapped, and only then clicked.
        await(activity.findViewById(R.id.send_next)::isClickable);
        activity.findViewById(R.id.send_next).performClick();

        await(activity::isFinishing);
        assertTrue(UserAccountUtils.isLogin());
        assertFalse(UserAccountUtils.getToken().isEmpty());
    }

    @Test
    public void aWrongPasswordAndAnUnregisteredPhoneGetTheCodesThePageTellsApart() throws Exception {
        // Both requests are issued together. A wrong password on 13800000001 must yield 6025 and
        // the unregistered 13900000009 must yield 6026, so the two failures carry different codes.
        List<DataResult<UserInfoAndToken>> wrong = new CopyOnWriteArrayList<>(), unknown = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().loginByPassword("13800000001", "wrong", wrong::add);
        LoginRepository.getInstance().loginByPassword("13900000009", "secret1", unknown::add);
        await(() -> !wrong.isEmpty() && !unknown.isEmpty());
        assertEquals("6025", wrong.get(0).getStatus().getCode());
        assertEquals("6026", unknown.get(0).getStatus().getCode());
    }

    @Test
    public void passwordLoginIsReachedByItsLinkAndItsFieldsAreHinted() {
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class).setup().get();
        TextView link = activity.findViewById(R.id.to_secret);
        assertEquals("密码登录", link.getText().toString());
        // After the link is tapped and the looper idled, the phone and password fields must show
        // and the sms code field must be hidden.
        link.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EditText phone = activity.findViewById(R.id.login_phone_edit);
        EditText password = activity.findViewById(R.id.login_secret_edit);
        assertTrue(phone.isShown() && password.isShown());
        assertFalse(activity.findViewById(R.id.sms_code_edit).isShown());
        assertEquals("请输入手机号", phone.getHint().toString());
        assertEquals("请输入密码", password.getHint().toString());
    }

    @Test
    public void aPhoneNumberNotElevenDigitsLongIsRefusedBeforeAnyRequest() throws Exception {
        // The number of sms records is taken first. A 10-digit number must raise the length toast
        // and, after a 300 ms pause, leave that number unchanged.
        int sent = BackendServer.records("sms").size();
        startWithPhone("1380013800");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("手机号应为11位", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(sent, BackendServer.records("sms").size());
    }
}
