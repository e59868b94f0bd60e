/*
 * Opens the login holder page under Robolectric, with the backend test application and the MMKV
 * shadow, and checks that tapping the phone-login button hands over by closing this page.
 */
package com.zennora.reader.jinshu.module_mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class LoginHolderActivityTest {

    @Test
    public void withoutOneTapLoginThePopupHandsOverToPhoneLogin() {
        LoginHolderActivity activity = Robolectric.buildActivity(LoginHolderActivity.class).setup().get();
        // Drains the main looper so that work posted during setup has run before the button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // The click is expected to finish this page, so isFinishing is the only effect the test
        // checks.
        activity.findViewById(R.id.btn_to_phone_login).performClick();

        // ARouter starts the page on the context it was first set up with (another test's app in a whole run)
        assertTrue(activity.isFinishing());
    }
}
