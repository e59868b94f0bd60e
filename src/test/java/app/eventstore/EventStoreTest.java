/*
 * Tests PlainEventManager and EncryptedEventManager against the events URI of the app's content
 * provider. Each test inserts events, loads a batch and checks it. loadEvents returns a String
 * array whose element 0 is handed to deleteEvents and whose element 1 is the JSON array text of
 * the events, or null when nothing is left. Rows inserted straight through the ContentResolver,
 * with data set to JSON, a tab and "1", are not rows a manager wrote, and loading leaves them out.
 */
package app.eventstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The events URI is built from the package name, the same way the managers resolve it.
     */
    private final Uri events = EventUris.init(context.getPackageName()).eventsUri;

    @Test
    public void writesReadsAndDeletesThroughTheProvider() throws Exception {
        PlainEventManager store = new PlainEventManager(context);
        // The first insert into the empty store returns 0.
        assertEquals(0, store.insertEvent(events, new JSONObject().put("event", "a")));
        store.insertEvent(events, new JSONObject().put("event", "b"));

        // The limit of 10 is above the two rows, so both land in one batch.
        String[] batch = store.loadEvents(events, 10);
        JSONArray array = new JSONArray(batch[1]);
        assertEquals(2, array.length());
        assertEquals("a", array.getJSONObject(0).getString("event"));
        // Loaded events carry a "reportTime" field that was not part of the inserted JSON.
        assertTrue(array.getJSONObject(1).has("reportTime"));

        store.deleteEvents(events, batch[0]);
        // Once the batch is deleted, loadEvents returns null rather than an empty array.
        assertNull(store.loadEvents(events, 10));
    }

    @Test
    public void rowWithWrongHashIsLeftOut() throws Exception {
        ContentValues bad = new ContentValues();
        // The text after the tab is not what a manager writes, so this row is dropped on load.
        bad.put("data", "{\"event\":\"forged\"}\t1");
        // created_time 1 places this row before the real one.
        bad.put("created_time", 1L);
        context.getContentResolver().insert(events, bad);
        PlainEventManager store = new PlainEventManager(context);
        store.insertEvent(events, new JSONObject().put("event", "real"));

        JSONArray array = new JSONArray(store.loadEvents(events, 10)[1]);
        assertEquals(1, array.length());
        assertEquals("real", array.getJSONObject(0).getString("event"));
    }

    @Test
    public void plainBatchEndingInALeftOutRowIsStillAnArray() throws Exception {
        PlainEventManager store = new PlainEventManager(context);
        store.insertEvent(events, new JSONObject().put("event", "real"));
        ContentValues bad = new ContentValues();
        bad.put("data", "{\"event\":\"forged\"}\t1");
        // Long.MAX_VALUE makes this dropped row the last one of the batch, so the test checks that
        // the array text is still closed properly.
        bad.put("created_time", Long.MAX_VALUE);
        context.getContentResolver().insert(events, bad);

        JSONArray array = new JSONArray(store.loadEvents(events, 10)[1]);
        assertEquals(1, array.length());
        assertEquals("real", array.getJSONObject(0).getString("event"));
    }

    @Test
    public void encryptedBatchEndingInALeftOutRowIsStillAnArray() throws Exception {
        EncryptedEventManager store = new EncryptedEventManager(context);
        store.insertEvent(events, new JSONObject().put("event", "real"));
        ContentValues bad = new ContentValues();
        bad.put("data", "{\"event\":\"forged\"}\t1");
        bad.put("created_time", Long.MAX_VALUE);
        context.getContentResolver().insert(events, bad);

        JSONArray array = new JSONArray(store.loadEvents(events, 10)[1]);
        assertEquals(1, array.length());
        assertEquals("real", array.getJSONObject(0).getString("event"));
    }

    @Test
    public void encryptedStoreKeepsNoPlainText() throws Exception {
        EncryptedEventManager store = new EncryptedEventManager(context);
        store.insertEvent(events, new JSONObject().put("event", "secret"));

        try (Cursor cursor = context.getContentResolver().query(events, null, null, null, null)) {
            cursor.moveToFirst();
            String stored = cursor.getString(cursor.getColumnIndexOrThrow("data"));
            // A fixed prefix for a fixed event holds only because encrypting the same text gives
            // the same output on every run.
            assertTrue(stored.startsWith("CRlq8VJBO4X1c"));
            assertFalse(stored.contains("secret"));
        }
        assertEquals("secret", new JSONArray(store.loadEvents(events, 10)[1]).getJSONObject(0).getString("event"));
    }
}
