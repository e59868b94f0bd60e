/*
 * Checks the RouterHelper route table. A registered path starts its activity and passes along the
 * extras given to the builder, while an unknown path returns null and starts nothing. The test
 * runs with AppBackendTest.App as the application and MMKV shadowed.
 */
package com.zennora.reader.jinshu.lib_common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.module_search.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class RouteTablesTest {

    @Test
    public void aBuiltRouteStartsItsPageAndAnUnregisteredOneIsNotFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getInstance().build("/search/main/container").withString("search_key", "drama").navigation(activity);
        // Robolectric records started activities on the application shadow, and this call also
        // takes the Intent off that queue.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("drama", started.getStringExtra("search_key"));

        // The first call already drained the queue, so the null check on the next line shows that
        // the unregistered path started nothing.
        assertNull(RouterHelper.getInstance().build("/write/main/container").navigation(activity));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
