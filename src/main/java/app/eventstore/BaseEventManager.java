/*
 * Subclasses supply insert and load, and this base class provides shared helpers around one
 * ContentResolver taken at construction. checkDatabase reads ids oldest first and deletes a fixed
 * batch through deleteEvents once the row cap is reached. parseData validates stored row text
 * before it is handed on.
 */
package app.eventstore;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Common part of the event stores: checks the table before writes, unwraps the "json\thash" rows
 * and deletes rows up to a sent id.
 */
public abstract class BaseEventManager {
    /** Above this many rows the oldest DELETE_BATCH rows are dropped before a write. */
    static final int MAX_EVENTS = 10000;
    static final int DELETE_BATCH = 100;

    /**
     * Log tag; it is protected and non-final, so subclasses may replace it.
     */
    protected String tag = "BaseEventManager";
    protected final ContentResolver contentResolver;

    BaseEventManager(Context context) {
        contentResolver = context.getContentResolver();
    }

    public abstract int insertEvent(Uri uri, JSONObject jsonObject);

    public abstract String[] loadEvents(Uri uri, int count);

    /** 0 when the table can take a write; -2 when it cannot be read. Trims the oldest rows when full. */
    int checkDatabase(Uri uri) {
        // Only _id is read, oldest first, so cursor positions count from the oldest row;
        // try-with-resources skips close for a null cursor.
        try (Cursor cursor = contentResolver.query(uri, new String[]{"_id"}, null, null, "_id ASC")) {
            if (cursor == null) {
                return -2;
            }
            // Example: with ids 1 to 10000, position 99 holds id 100, so rows 1 to 100 are deleted
            // and 9900 remain; if the move fails, no trim happens.
            if (cursor.getCount() >= MAX_EVENTS && cursor.moveToPosition(DELETE_BATCH - 1)) {
                deleteEvents(uri, cursor.getString(0));
            }
            return 0;
        } catch (Exception e) {
            // Any failure in the query or the trimming delete, including a provider that throws,
            // reports -2.
            return -2;
        }
    }

    /** Strips and checks the hash of a "json\thash" row; null when it does not match. */
    String parseData(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        int index = data.lastIndexOf('\t');
        if (index < 0) {
            return data;
        }
        String json = data.substring(0, index);
        // The check value is the decimal String.hashCode of the JSON part; e.g. "{}\t3938" yields
        // "{}". lastIndexOf keeps tabs inside the JSON, and a row with no tab is returned
        // unchecked.
        return String.valueOf(json.hashCode()).equals(data.substring(index + 1)) ? json : null;
    }

    public void deleteEvents(Uri uri, String id) {
        // Inclusive delete: every row whose id is at or below the given one is removed.
        contentResolver.delete(uri, "_id <= ?", new String[]{id});
    }
}
