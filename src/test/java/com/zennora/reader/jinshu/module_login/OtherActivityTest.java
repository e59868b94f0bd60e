package com.zennora.reader.jinshu.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_login.ui.OtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class OtherActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        // counted in real sleeps: the UI's frames move Robolectric's clock, which currentTimeMillis reads
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String codeSentTo(String mobile) {
        String code = null;
        for (JsonObject r : BackendServer.records("sms")) {
            if (mobile.equals(r.get("mobile").getAsString())) code = r.get("code").getAsString();
        }
        return code;
    }

    private static OtherActivity startWithPhone(String mobile) {
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.sms_phone_edit)).setText(mobile);
        activity.findViewById(R.id.send_id_and_hint).performClick();
        return activity;
    }

    @Test
    public void smsCodeFromTheBackendLogsTheUserIn() throws Exception {
        UserAccountUtils.setToken("");
        UserAccountUtils.setLoggedIn(false);
        OtherActivity activity = startWithPhone("13800138000");
        await(() -> codeSentTo("13800138000") != null);

        ((EditText) activity.findViewById(R.id.sms_code_edit)).setText(codeSentTo("13800138000"));
        activity.findViewById(R.id.apply_layer).performClick();
        await(activity.findViewById(R.id.send_next)::isClickable);
        activity.findViewById(R.id.send_next).performClick();

        await(activity::isFinishing);
        assertTrue(UserAccountUtils.isLogin());
        assertFalse(UserAccountUtils.getToken().isEmpty());
    }

    @Test
    public void aPhoneNumberNotElevenDigitsLongIsRefusedBeforeAnyRequest() throws Exception {
        int sent = BackendServer.records("sms").size();
        startWithPhone("1380013800");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("手机号应为11位", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(sent, BackendServer.records("sms").size());
    }
}
