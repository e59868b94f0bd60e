/*
 * Robolectric test of ReaderApplication startup. Its App starts the in-process backend and counts
 * calls to initApp and initAdSdk. This shows initApp runs once during onCreate, while the ad SDK
 * waits for privacy consent and starts only once however often consent is given.
 */
package com.zennora.reader.jinshu.lib_common;

import com.zennora.reader.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReaderApplicationTest.App.class, shadows = ShadowMMKV.class)
public class ReaderApplicationTest {
    public static class App extends ReaderApplication {
        @Override
        public void onCreate() {
            BackendServer.connectApp(BackendServer.start());
            super.onCreate();
        }
        /**
         * Each counter is incremented only after its super call returns, so a throwing super call
         * leaves the count unchanged.
         */
        int initAppCalls;
        int adSdkCalls;

        @Override
        public void initApp() {
            super.initApp();
            initAppCalls++;
        }

        @Override
        public void initAdSdk() {
            super.initAdSdk();
            adSdkCalls++;
        }
    }

    @Test
    public void startsWithMmkvAndWaitsForConsentBeforeAdSdk() {
        // The Robolectric application is the App above, and both ReaderApplication.getInstance and
        // Utils.getApp must return that same object.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, ReaderApplication.getInstance());
        assertSame(app, Utils.getApp());
        assertEquals(1, app.initAppCalls);
        assertEquals(0, app.adSdkCalls);

        // A put followed by a get checks the settings store works after startup; ShadowMMKV
        // replaces MMKV in this configuration.
        MMKVUtils.getInstance().putString("k", "v");
        assertEquals("v", MMKVUtils.getInstance().getString("k"));

        app.initAfterPrivacyAgreed();
        // The second consent call must not start the ad SDK again, so adSdkCalls stays at 1.
        app.initAfterPrivacyAgreed();
        assertEquals(1, app.adSdkCalls);
    }
}
