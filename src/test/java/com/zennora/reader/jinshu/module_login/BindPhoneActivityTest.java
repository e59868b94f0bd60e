/*
 * Drives BindPhoneActivity's number and code steps, reading the code the backend sent from its sms
 * records. The right code must end in a login with status UNBIND. A wrong code must keep the
 * SMS_CODE step and leave boundHint empty.
 */
package com.zennora.reader.jinshu.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.longer.verifyedittext.PhoneCode;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_login.ui.BindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class BindPhoneActivityTest {

    /**
     * Returns the code from the last sms record for this number, or null when none has been sent
     * yet. Later records overwrite earlier ones in the loop.
     */
    private static String codeSentTo(String mobile) {
        String code = null;
        for (JsonObject r : BackendServer.records("sms")) {
            if (mobile.equals(r.get("mobile").getAsString())) code = r.get("code").getAsString();
        }
        return code;
    }

    @Test
    public void theGroupedNumberGetsTheCodeAndTheCodeSignsIn() throws Exception {
        UserAccountUtils.setLoggedIn(false);
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_edit)).setText("13800138001");
        // The typed digits are grouped 3-4-4 in states.phoneNumber, so 13800138001 becomes 138
        // 0013 8001. The sms record is still matched by the plain digits.
        assertEquals("138 0013 8001", activity.states.phoneNumber);
        activity.findViewById(R.id.send_next).performClick();

        // Runs up to 500 passes of 20 ms. Each pass idles the looper. Once a code exists and
        // smsCode is still empty, the code is typed exactly once, and the loop then waits for the
        // login.
        for (int i = 0; i < 500 && !UserAccountUtils.isLogin(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String code = codeSentTo("13800138001");
            if (code != null && activity.states.smsCode.isEmpty()) {
                ((PhoneCode) activity.findViewById(R.id.phone_code)).setText(code);
            }
            Thread.sleep(20);
        }
        assertTrue(UserAccountUtils.isLogin());
        assertEquals(BindPhoneActivity.StatusType.UNBIND, activity.states.statusType.get());
    }

    @Test
    public void aWrongCodeKeepsTheCodeStepAndClaimsNoBinding() throws Exception {
        UserAccountUtils.setLoggedIn(false);
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_edit)).setText("13800138002");
        activity.findViewById(R.id.send_next).performClick();
        for (int i = 0; i < 500 && codeSentTo("13800138002") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ((PhoneCode) activity.findViewById(R.id.phone_code)).setText("111111".equals(codeSentTo("13800138002")) ? "222222" : "111111");
        // A fixed wait of 50 passes is used, because no state change marks the rejection to wait
        // for.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(UserAccountUtils.isLogin());
        assertEquals(BindPhoneActivity.StatusType.SMS_CODE, activity.states.statusType.get());
        assertEquals("", activity.states.boundHint.get());
    }
}
