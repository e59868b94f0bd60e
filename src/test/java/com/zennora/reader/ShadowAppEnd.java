/*
 * Robolectric shadow of Application whose onTerminate closes every activity the activity thread
 * still holds, each through the ActivityController that built it, and then resets ShadowMMKV and
 * the LiveDataBus map, in that order.
 */
package com.zennora.reader;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.ActivityThread;
import android.app.Application;
import android.os.IBinder;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityThread.ActivityThreadReflector;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/**
 * Named for every test in robolectric.properties. Robolectric ends each test with the Application's
 * onTerminate: here every activity the test built and left open is destroyed, so none of its pages
 * observes the app's static LiveDataBus, broadcasts or timers in the next test, and then the
 * in-memory settings store is emptied, the pages' last writes included, and so is the bus, whose last
 * values a page observing from onResume would still get (a drama followed in one test showed as followed in the next).
 */
@Implements(Application.class)
public class ShadowAppEnd extends ShadowApplication {
    @Implementation
    protected void onTerminate() {
        ActivityThread thread = (ActivityThread) RuntimeEnvironment.getActivityThread();
        // The tokens are copied into a new list first, so closing an activity, which may change
        // the thread's activity map, does not disturb this iteration.
        for (IBinder token : new ArrayList<>(reflector(ActivityThreadReflector.class, thread).getActivities().keySet())) {
            // Each activity's shadow keeps its ActivityController in a field named controller.
            // close runs whatever lifecycle steps remain up to destroy, from whatever state the
            // test left the activity in.
            ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(thread.getActivity(token)), "controller");
            controller.close();
        }
        ShadowMMKV.reset();
        LiveDataBus.getInstance().liveDataMap.clear();
    }
}
