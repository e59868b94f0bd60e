/*
 * Starts the push SDK twice within one Robolectric process and inspects the broadcasts the
 * application recorded. It keeps only those with the push-id action and requires exactly one,
 * carrying a non-empty client id.
 */
package com.zennora.reader.jinshu.module_push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushSDKTest {
    @Test
    public void pushIdIsRegisteredOncePerProcess() {
        // A fixed pid makes both start calls run as the same process, so the second call is a
        // repeat within it.
        ShadowProcess.setPid(4242);
        Application app = RuntimeEnvironment.getApplication();
        PushSDK.start(app, "ch", "iv", "key", "md5", "app1");
        PushSDK.start(app, "ch", "iv", "key", "md5", "app1");

        List<Intent> pushIds = new ArrayList<>();
        // getBroadcastIntents holds every broadcast sent in the test, so it is filtered down to
        // the push-id action.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.elbebex.push.action.GET_PUSH_ID".equals(intent.getAction())) {
                pushIds.add(intent);
            }
        }
        assertEquals(1, pushIds.size());
        assertFalse(pushIds.get(0).getStringExtra("push_client_id").isEmpty());
    }
}
